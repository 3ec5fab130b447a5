/*
 * Runs the same model as an applet. A static block turns off loading of optional OSP tools before
 * any instance exists. init registers resource search paths and the three help pages, builds the
 * model, then calls initMoodle on its simulation.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

//-------------------------------------------------------------
// Class Reversible_ChemicalKineticsApplet
//
// Main class for Applet
//-------------------------------------------------------------
public class Reversible_ChemicalKineticsApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/lisboa/");
    ResourceLoader.addSearchPath(getCodeBase() + "users/lisboa/");
    ResourceLoader.addSearchPath("users/lisboa/");
    Reversible_ChemicalKinetics._addHtmlPageInfo("Outline", "_default_", "Outline", "./Reversible_ChemicalKinetics_Intro_1.html");
    Reversible_ChemicalKinetics._addHtmlPageInfo("Simulation Details", "_default_", "Simulation Details", "./Reversible_ChemicalKinetics_Intro_2.html");
    Reversible_ChemicalKinetics._addHtmlPageInfo("Activities", "_default_", "Activities", "./Reversible_ChemicalKinetics_Intro_3.html");
    // With a parent frame the view is created under the name frame inside it; otherwise no view
    // name or frame is given.
    if(getParentFrame()!=null) {

      _model = new Reversible_ChemicalKinetics("frame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();

    } else {

      _model = new Reversible_ChemicalKinetics(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();

    }
    _simulation.initMoodle();
  }

  /**
   * Reset and initialize requests are forwarded to the model, and stopping the applet tells the
   * simulation to exit.
   */
  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  public void stop() {
    _model.getSimulation().onExit();
  }


  
} // End of class Reversible_ChemicalKineticsApplet
