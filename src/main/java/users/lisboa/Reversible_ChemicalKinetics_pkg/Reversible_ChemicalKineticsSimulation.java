/*
 * Connects a generated model, view and simulation runner, then tunes how the simulation plays and
 * what its view shows. The constructor gives the model back-references to this simulation and its
 * view, sets frame rate and steps per display, resets, builds the description panel and applies a
 * locale. setViewLocale pushes titles, labels, number formats, sizes and icons onto view elements
 * looked up by name, and those names must match the generated view. getWindowsList and
 * getMainWindow name the two windows, with "frame" as main. initMoodle attaches a Moodle
 * connection only when the applet supplies every required parameter.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class Reversible_ChemicalKineticsSimulation extends Simulation {
    private Reversible_ChemicalKineticsView mMainView;

    public Reversible_ChemicalKineticsSimulation(Reversible_ChemicalKinetics _model, String _viewname, Frame frame, URL _codebase, boolean _isStandAlone) {
        videoUtil = new VideoUtil();
        // Try to set ejs property, if fail then this is not launched by Ejs
        try{ setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc){ setUnderEjs(false); }
        setCodebase(_codebase);
        setModel(_model);
        _model._simulation = this;
        // The view is kept in mMainView as well as on the model so that setViewLocale can look up
        // its elements by name.
        mMainView = _model._view = new Reversible_ChemicalKineticsView(this, _viewname, frame);
        setView(_model._view);
        // When run as an applet, the window captured is "frame", the same name getMainWindow
        // returns.
        if(_model._isApplet()) _model._getApplet().captureWindow(_model, "frame");
        setFPS(20);
        setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        // Both branches reset and turn autoplay off; they differ only in which of the two happens
        // first.
        if(_isStandAlone) {setAutoplay (false); reset ();}
        else { reset (); setAutoplay (false);}
        addDescriptionPage("Outline", 679, 297, true);
        addDescriptionPage("Simulation Details", 679, 297, true);
        addDescriptionPage("Activities", 679, 297, true);
        // The panel is rebuilt only after all three pages have been added.
        recreateDescriptionPanel();
    // CODE to localize strings
        if (_model._getApplet() != null &&
            _model._getApplet().getParameter("locale") != null) {
          setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
        }
        else {
          setLocaleItem(getLocaleItem(), false);
        }
      }

  @Override
  public List<String> getWindowsList() {
    // Each entry must match a window element name in the view; "dialog" is the window holding the
    // data table.
    List<String> _varNames = new ArrayList<String>();
    _varNames.add("frame");
    _varNames.add("dialog");
    return _varNames;
  }

  @Override
  public String getMainWindow() {
    return "frame";
  }

  @Override
  protected void setViewLocale () {
    mMainView.getConfigurableElement("frame").setProperty("title", "Reversible Chemical Kinetics")
      .setProperty("size", "375,353");
    mMainView.getConfigurableElement("plottingPanel").setProperty("titleX", "time / sec")
      .setProperty("titleY", "Concentrations / M")
      .setProperty("BLmessage", "A-black  B-blue  C-red");
    mMainView.getConfigurableElement("traceA");
    mMainView.getConfigurableElement("traceB");
    mMainView.getConfigurableElement("traceC");
    mMainView.getConfigurableElement("panel_bottom");
    mMainView.getConfigurableElement("playButton").setProperty("tooltip", "Play/Pause")
      .setProperty("textOn", "").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("textOff", "").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    mMainView.getConfigurableElement("resetButton")
      .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("tooltip", "Reset");
    mMainView.getConfigurableElement("panel_top");
    mMainView.getConfigurableElement("label_kab").setProperty("text", "kab = ");
    // The pattern "0.00#" always shows two decimals and a third only when it is nonzero, so 0.5
    // shows as 0.50 and 0.1234 as 0.123.
    mMainView.getConfigurableElement("field_kab").setProperty("format", "0.00#")
      .setProperty("size", "50,24");
    mMainView.getConfigurableElement("label_kba").setProperty("text", "  kba = ");
    mMainView.getConfigurableElement("field_kba").setProperty("format", "0.00#")
      .setProperty("size", "50,24");
    mMainView.getConfigurableElement("label_kbc").setProperty("text", "  kbc = ");
    mMainView.getConfigurableElement("field_kbc").setProperty("format", "0.00#")
      .setProperty("size", "50,24");
    mMainView.getConfigurableElement("label_kcb").setProperty("text", "  kcb = ");
    mMainView.getConfigurableElement("field_kcb").setProperty("format", "0.00#")
      .setProperty("size", "50,24");
    mMainView.getConfigurableElement("dialog").setProperty("title", "Numerical Results")
      .setProperty("size", "361,350");
    mMainView.getConfigurableElement("dataTable");
    // The superclass step runs after this view's own properties have been set.
    super.setViewLocale();
  }

  @Override
  public LauncherApplet initMoodle() {
    LauncherApplet applet = super.initMoodle();
    // All six parameters must be present; if any is missing, the applet is still returned but no
    // new connection is created.
    if (applet != null && applet.getParameter("moodle_upload_file")    != null &&
        applet.getParameter("ejsapp_id")              != null && applet.getParameter("user_id")          != null &&
        applet.getParameter("context_id")             != null && applet.getParameter("language")         != null &&
        applet.getParameter("username")               != null) {
      moodle = new MoodleConnection(applet, this) ;
    }
    return applet;
  } 
}
