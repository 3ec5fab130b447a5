// EJS stand-in: one element of a view: its Swing component and its properties.
package org.colos.ejs.library.control;

import java.awt.*;
import java.text.*;
import java.util.*;

import javax.swing.*;

public abstract class ControlElement {
  protected EjsControl control;
  protected Component component;
  protected ControlElement parent;
  private String position = BorderLayout.CENTER;
  private final Map<String, String> properties = new HashMap<>();

  public Component getComponent() { return component; }
  public String getProperty(String name) { return properties.get(name); }

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    if (name.equals("parent")) {
      parent = control.getConfigurableElement(value);
      parent.add(this, position);
    } else if (name.equals("position")) { // of a border layout; set before the parent
      position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
    } else if (name.equals("size")) {
      String[] size = value.split(",");
      Dimension dimension = new Dimension(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
      if (component instanceof Window) component.setSize(dimension);
      else component.setPreferredSize(dimension);
    } else if (name.equals("tooltip")) {
      ((JComponent) component).setToolTipText(value);
    } else {
      set(name, value);
    }
    return this;
  }

  protected void set(String name, String value) {
    System.err.println("Unknown property " + name + " of " + getClass().getSimpleName());
  }

  protected void add(ControlElement child, String position) { ((Container) component).add(child.component, position); }

  public void update() { refresh(); }
  public void refresh() { }
  public void reset() { }

  public static String format(double value, String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
  }

  protected static Icon icon(String path) {
    return path == null ? null : new ImageIcon(ControlElement.class.getResource(path));
  }
}
