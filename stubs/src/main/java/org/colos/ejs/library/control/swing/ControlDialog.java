// EJS stand-in: a non-modal dialog, resizable as its binding says.
package org.colos.ejs.library.control.swing;

import java.util.function.BooleanSupplier;

import javax.swing.JDialog;

public class ControlDialog extends ControlWindow {
  private final BooleanSupplier resizable;

  public ControlDialog(BooleanSupplier resizable) {
    super(new JDialog());
    this.resizable = resizable;
  }

  @Override protected void set(String name, String value) {
    if (name.equals("title")) ((JDialog) component).setTitle(value);
    else super.set(name, value);
  }

  @Override public void refresh() { ((JDialog) component).setResizable(resizable.getAsBoolean()); }
}
