// EJS stand-in: a view made of named control elements.
package org.colos.ejs.library.control;

import java.awt.*;
import java.util.LinkedHashMap;
import java.util.Map;

public class EjsControl {
  private static int defaultScreen;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static Point getScreenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return screens[defaultScreen >= 0 && defaultScreen < screens.length ? defaultScreen : 0].getDefaultConfiguration().getBounds().getLocation();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public void update() { elements.values().forEach(ControlElement::update); }

  public void refresh() { elements.values().forEach(ControlElement::refresh); }

  /** Clears what the elements collected. */
  public void initialize() { elements.values().forEach(ControlElement::reset); }
}
