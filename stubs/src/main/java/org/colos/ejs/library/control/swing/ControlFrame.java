// EJS stand-in: the main window; closing it ends the program, or in launcher mode disposes it.
package org.colos.ejs.library.control.swing;

import javax.swing.*;

import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  public ControlFrame(boolean embedded) {
    super(embedded ? null : new JFrame());
    if (!embedded) ((JFrame) component).setDefaultCloseOperation(OSPRuntime.isLauncherMode() ? JFrame.DISPOSE_ON_CLOSE : JFrame.EXIT_ON_CLOSE);
  }

  @Override protected void set(String name, String value) {
    if (name.equals("title") && component instanceof JFrame) ((JFrame) component).setTitle(value);
    else super.set(name, value);
  }
}
