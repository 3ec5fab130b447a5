// EJS stand-in: a button that shows and calls its "On" side while its state is on, else its "Off" side.
package org.colos.ejs.library.control.swing;

import java.util.function.BooleanSupplier;

public class ControlTwoStateButton extends ControlButton {
  private final BooleanSupplier on;

  public ControlTwoStateButton(BooleanSupplier on, Runnable actionOn, Runnable actionOff) {
    super(() -> (on.getAsBoolean() ? actionOn : actionOff).run());
    this.on = on;
  }

  @Override protected void set(String name, String value) { refresh(); }

  @Override public void refresh() {
    String state = on.getAsBoolean() ? "On" : "Off";
    super.set("text", getProperty("text" + state));
    super.set("image", getProperty("image" + state));
  }
}
