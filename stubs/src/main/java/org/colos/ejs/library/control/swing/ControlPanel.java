// EJS stand-in: a panel, its children in a centred row or, with layout "hbox", across its width.
package org.colos.ejs.library.control.swing;

import java.awt.FlowLayout;

import javax.swing.*;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  public ControlPanel() { component = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 2)); }

  @Override protected void set(String name, String value) {
    if (name.equals("layout") && value.equals("hbox")) ((JPanel) component).setLayout(new BoxLayout((JPanel) component, BoxLayout.X_AXIS));
    else super.set(name, value);
  }
}
