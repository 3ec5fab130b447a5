// EJS stand-in: a number field; on Enter it sets the value and calls its action, or refuses what is not a number.
package org.colos.ejs.library.control.swing;

import java.awt.Toolkit;
import java.util.function.*;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlNumberField extends ControlElement {
  private final DoubleSupplier value;
  private final BooleanSupplier editable;
  private String pattern = "0.0#";

  public ControlNumberField(DoubleSupplier value, DoubleConsumer setter, BooleanSupplier editable, Runnable action) {
    this.value = value;
    this.editable = editable;
    JTextField field = new JTextField();
    field.addActionListener(event -> {
      if (!field.isEditable()) return;
      try {
        setter.accept(Double.parseDouble(field.getText()));
        action.run();
      } catch (NumberFormatException exc) {
        Toolkit.getDefaultToolkit().beep();
      }
      refresh();
    });
    component = field;
  }

  @Override protected void set(String name, String value) {
    if (!name.equals("format")) super.set(name, value);
    else pattern = value;
    refresh();
  }

  @Override public void refresh() {
    ((JTextField) component).setText(format(value.getAsDouble(), pattern));
    ((JTextField) component).setEditable(editable.getAsBoolean());
  }
}
