// EJS stand-in: the applet that holds a simulation.
package org.colos.ejs.library;

import java.awt.*;

import javax.swing.*;

import org.opensourcephysics.display.OSPRuntime;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() {
    OSPRuntime.setLauncherMode(true);
  }

  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    model._getView().getConfigurableElement(name).setProperty("visible", "false");
    Component content = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getContentPane() : window;
    getContentPane().add(content);
  }
}
