// EJS stand-in: a label.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  public ControlLabel() { component = new JLabel(); }

  @Override protected void set(String name, String value) {
    if (name.equals("text")) ((JLabel) component).setText(value);
    else super.set(name, value);
  }
}
