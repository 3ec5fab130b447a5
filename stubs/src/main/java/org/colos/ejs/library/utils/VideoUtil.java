// EJS stand-in: the video capture tool, not rebuilt (plain stand-in).
package org.colos.ejs.library.utils;

public class VideoUtil {
}
