// EJS stand-in: a trace that adds the model's point (x, y) at each update.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.util.*;
import java.util.function.DoubleSupplier;

import org.colos.ejs.library.control.ControlElement;

public class ControlTrace extends ControlElement {
  private final DoubleSupplier x, y;
  public final List<double[]> points = new Vector<>();
  Color color = Color.black;

  public ControlTrace(DoubleSupplier x, DoubleSupplier y) {
    this.x = x;
    this.y = y;
  }

  @Override protected void set(String name, String value) {
    try {
      color = (Color) Color.class.getField(value).get(null); // color: a name such as red
    } catch (ReflectiveOperationException exc) {
      super.set(name, value);
    }
  }

  @Override public void update() {
    points.add(new double[] {x.getAsDouble(), y.getAsDouble()});
    parent.getComponent().repaint();
  }

  @Override public void reset() {
    points.clear();
    parent.getComponent().repaint();
  }
}
