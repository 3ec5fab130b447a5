// EJS stand-in: a button; after its action the view shows the model's values.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  public ControlButton(Runnable action) {
    JButton button = new JButton();
    button.addActionListener(event -> {
      action.run();
      control.refresh();
    });
    component = button;
  }

  @Override protected void set(String name, String value) {
    if (name.equals("text")) ((JButton) component).setText(value);
    else if (name.equals("image")) ((JButton) component).setIcon(icon(value));
    else super.set(name, value);
  }
}
