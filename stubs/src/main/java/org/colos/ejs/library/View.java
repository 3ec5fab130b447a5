// EJS stand-in: what a simulation needs of its view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getConfigurableElement(String name);
  void update();
  void initialize();
}
