// EJS stand-in: the base of a model; its controls hand over to the simulation.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.utils.*;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale);
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public Simulation getSimulation() { return _getSimulation(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }

  public String _format(double value, String pattern) { return ControlElement.format(value, pattern); }
}
