// EJS stand-in: the base of the windows; those made visible while setKeepHidden(true) wait for false.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.util.ArrayList;
import java.util.List;

import javax.swing.*;

import org.colos.ejs.library.control.*;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<Window> waiting = new ArrayList<>();

  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    waiting.forEach(window -> window.setVisible(true));
    waiting.clear();
  }

  protected ControlWindow(Window window) {
    JPanel content = new JPanel(new BorderLayout());
    component = window == null ? content : window;
    if (window == null) return;
    ((RootPaneContainer) window).setContentPane(content);
    window.setLocation(EjsControl.getScreenOrigin());
    set("visible", "true");
  }

  @Override protected void set(String name, String value) {
    if (!(component instanceof Window)) return; // embedded: the host places and shows it
    Window window = (Window) component;
    if (name.equals("location")) {
      String[] xy = value.split(",");
      Point origin = EjsControl.getScreenOrigin();
      window.setLocation(origin.x + Integer.parseInt(xy[0]), origin.y + Integer.parseInt(xy[1]));
    } else if (!name.equals("visible")) {
      super.set(name, value);
    } else if (Boolean.parseBoolean(value) && keepHidden) {
      waiting.add(window);
    } else {
      waiting.remove(window);
      window.setVisible(Boolean.parseBoolean(value));
    }
  }
}
