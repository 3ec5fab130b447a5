// EJS stand-in: the translation tool, not rebuilt (plain stand-in).
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
