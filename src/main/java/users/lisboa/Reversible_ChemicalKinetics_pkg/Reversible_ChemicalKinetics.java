/*
 * Simulates three species linked by reversible steps A⇌B⇌C, integrating their concentrations over
 * time with an adaptive ODE solver and feeding the results to an EJS view. The simulation
 * framework drives the model in phases. _resetModel sets default values and a fresh ODE wrapper.
 * _initializeModel copies the rate constants from kab0..kcb0, computes Keq and initializes the
 * solver. Repeated _stepModel and _updateModel calls then advance the inner ODE and copy the state
 * into dataRow for the table. The inner ODE class shares the fields A, B, C and t with the model,
 * pushing them into its state array before each step and reading them back after.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.CashKarp45;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

//---------------------------------------------------------------------
// Class Reversible_ChemicalKinetics
//
// Main class
//---------------------------------------------------------------------
public class Reversible_ChemicalKinetics extends Model {

  public Reversible_ChemicalKineticsSimulation _simulation = null;
  public Reversible_ChemicalKineticsView       _view = null;
  public Reversible_ChemicalKinetics _model = this;

  /**
   * Maps a help page name to its entries, one per locale; filled by _addHtmlPageInfo and read by
   * _getHtmlPageClassInfo. It is created in the static initializer, so it exists before main or
   * the applet register pages.
   */
  private static Map<String, Set<HtmlPageInfo>>  __htmlPagesMap; // Needed to set up the help
  public static void _addHtmlPageInfo(String pageName, String localeName, String label, String url) {
    Set<HtmlPageInfo> info = __htmlPagesMap.get(pageName);
    if(info==null) {
      info = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageName, info);
    }
    // An unknown locale name yields no item, so the entry is dropped, although the page key has
    // already been created with an empty set.
    LocaleItem item = LocaleItem.getLocaleItem(localeName);
    if(item!=null)
      info.add(new HtmlPageInfo(item, label, url));
  }
  /**
   * Returns the entry whose locale equals the requested one as soon as it is met; otherwise it
   * falls back to an entry marked as default, or null if the page is unknown or has neither.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem locale) {
    Set<HtmlPageInfo> info = __htmlPagesMap.get(pageName);
    if(info==null)
      return null;
    HtmlPageInfo defaultInfo = null;
    for(HtmlPageInfo item : info) {
      if(item.getLocaleItem().isDefaultItem())
        defaultInfo = item;
      if(item.getLocaleItem().equals(locale))
        return item;
    }
    return defaultInfo;
  }
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale) {
    return _getHtmlPageClassInfo(pageName, locale);
  }

  public static String _getEjsModel() { return "/users/lisboa/Reversible_ChemicalKinetics.xml"; }
  public static String _getModelDirectory() { return "users/lisboa/"; }
  public static  Dimension _getEjsAppletDimension() { return new Dimension(375,375); }

  /**
   * Each page name toggles one of the three enable flags read by _initializeModel, _stepModel and
   * _updateModel; an unmatched name only prints a warning.
   */
  public void _setPageEnabled(String pageName, boolean enabled){
    boolean found=false;
    if("Init Page".equals(pageName)) {
      found = true;
      _isEnabled_initialization1 = enabled;
    }
    if("Evol Page".equals(pageName)) {
      found = true;
      _isEnabled_evolution1 = enabled;
      // Turning evolution on or off marks the solver for reinitialization, so the next step does
      // not resume from stale internal solver data.
      _automaticResetSolvers();
    }
    if("FixRel Page".equals(pageName)) {
      found = true;
      _isEnabled_constraints1 = enabled;
    }
    if(!found) {
      System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
    }
  }


//---------------------------------------------------------------------
// _common_initialization
//---------------------------------------------------------------------
  public static boolean _common_initialization(String args[]) {
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if(args!=null) {
      for(int i=0; i<args.length; i++) {
        // -_lookAndFeel consumes the following argument as its value by advancing i; the two
        // decoration flags take no value.
        if( args[i].equals("-_lookAndFeel") ) {
          lookAndFeel=args[++i];
        } else if(args[i].equals("-_decorateWindows")) { decorateWindows=true;
        } else if(args[i].equals("-_doNotDecorateWindows")) { decorateWindows=false;
        }
      }
    }
    // Look and feel is applied only when requested, with the decoration choice taken from the same
    // arguments regardless of their order.
    if(lookAndFeel!=null){
      OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
    }
    ResourceLoader.addSearchPath("users/lisboa/");
    boolean pathSet = false;
    try {
      // Property reads are wrapped because System.getProperty may throw a SecurityException; a
      // failure just leaves the defaults in place.
      if("true".equals(System.getProperty("org.osp.launcher"))) {
        OSPRuntime.setLauncherMode(true);
      }
    } catch(Exception exc) {}
    try {
      if(System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("/Users/ejsuser/Documents/Workspace/EJS_Workspace/bin/config/");
        pathSet = true;
      }
    } catch(Exception _dummy_exception) {pathSet = false;}
    try {
      // A missing or non-numeric screen property makes parseInt throw, which is ignored, keeping
      // the default screen.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception _dummy_exception2) {}
    // The library path ends up set in both branches; the flag only avoids setting it twice.
    if(!pathSet) {
      Simulation.setPathToLibrary("/Users/ejsuser/Documents/Workspace/EJS_Workspace/bin/config/");
    }
    // Each help page is registered under the locale name _default_ only.
    _addHtmlPageInfo("Outline", "_default_", "Outline", "./Reversible_ChemicalKinetics_Intro_1.html"); // Needed to set up the help
    _addHtmlPageInfo("Simulation Details", "_default_", "Simulation Details", "./Reversible_ChemicalKinetics_Intro_2.html"); // Needed to set up the help
    _addHtmlPageInfo("Activities", "_default_", "Activities", "./Reversible_ChemicalKinetics_Intro_3.html"); // Needed to set up the help
    return true; // true by default
  }

//---------------------------------------------------------------------
// main program
//---------------------------------------------------------------------
  public static void main(String[] args) {
    // When initialization fails, a launched run just returns and leaves the host launcher running,
    // while a standalone run exits with status -1.
    if(!_common_initialization(args)) {if(OSPRuntime.isLauncherMode()) return; else System.exit(-1);}
    new Reversible_ChemicalKinetics(args);
  }

//---------------------------------------------------------------------
// getModelPane
//---------------------------------------------------------------------
  public static JComponent getModelPane(String[] args,JFrame frame) {
    if(!_common_initialization(args)) return null;
    // Builds the model with a view named frame hosted in the supplied JFrame, then returns that
    // top-level component for embedding.
    Reversible_ChemicalKinetics model = new Reversible_ChemicalKinetics("frame",frame,null,null,args,true);
    return (JComponent)model._getView().getComponent("frame");
  }

//---------------------------------------------------------------------
// Constructors
//---------------------------------------------------------------------
  public Reversible_ChemicalKinetics() {
    this(null,null,null,null,null,false);
  }

  public Reversible_ChemicalKinetics(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Arguments are stored before the simulation is created, and the simulation then processes them.
   * Control windows stay hidden while the view is being built.
   */
  public Reversible_ChemicalKinetics(String _viewname,
      Frame _frame,
      URL _codebase,
      LauncherApplet _applet,
      String[] _arguments,
      boolean _hasOwnFrame) {
    ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat format = NumberFormat.getInstance();
    if(format instanceof DecimalFormat) {
      DecimalFormat dformat = (DecimalFormat) format;
      DecimalFormatSymbols symbols = dformat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    _simulation = new Reversible_ChemicalKineticsSimulation(this,_viewname,_frame,_codebase,_hasOwnFrame);
    _simulation.processArguments(_arguments); // for command - line arguments
    ControlWindow.setKeepHidden(false);
  }


  public String _getClassEjsModel() { return _getEjsModel(); }
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }


  /**
   * Returns a new empty set on each call; this model declares no extra resources.
   */
  public static  Set<String> _getEjsResources() { return new HashSet<String>(); }


  static {
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap    = new HashMap<String,Set<HtmlPageInfo>>();
  }


public  View _getView() { return _view; }
public  Simulation _getSimulation() { return _simulation; }


public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Restores each model variable to its default and creates a new ODE wrapper, whose constructor
   * registers it under Evol Page and replaces any earlier entry in _privateOdesList. kab..kcb are
   * not set here; _initialization1 copies them from kab0..kcb0.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    A = 0.0000;
    B = 1.0000;
    C = 0.0000;
    t = 0.0000;
    dt = 0.0500;
    tol = 1e-8;
    // Six slots, filled by _constraints1: time, the three concentrations, the ratio C/A and
    // ln(Q/K).
    dataRow = new double[6];
    kab0 = 1.0000;
    kba0 = 10.0000;
    kbc0 = 5.0000;
    kcb0 = 0.1000;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers()  {
    for(EjsS_ODE odeElement : _privateOdesList.values()) {
      odeElement.initializeSolver();
    }
  }

  /**
   * If __shouldBreak is set during the initialization page, solver initialization is skipped;
   * otherwise the solvers start from the state and constants that page has just set.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) _initialization1();
    if(__shouldBreak) return;
    _initializeSolvers();
  }


  public void _automaticResetSolvers() {
    _ODEi_evolution1.automaticResetSolver();
  }

  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
  }
  /**
   * Advances the ODE by one dt when evolution is enabled; the ODE writes the new A, B, C and t
   * back into the model fields.
   */
  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) {
      _ODEi_evolution1.step();
    }
    if(__shouldBreak) return;
  }
  public void _updateModel() {
    __shouldBreak = false;
    // Runs after each step so dataRow reflects the newly computed state.
    if(_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  }

  public void _freeMemory() {
    getSimulation().setEnded(); // signals the simulation to stop
    // Release resources before the simulation is garbage collected.
    dataRow = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * ODEs keyed by page name, filled by the _ODE_evolution1 constructor. Hashtable throws on a null
   * key, and the lookups below catch that and return null or print a message.
   */
  protected Hashtable<String, EjsS_ODE> _privateOdesList =  new Hashtable<String, EjsS_ODE>();
  public EjsS_ODE _getODE(String name)  {
    try {
      return _privateOdesList.get(name);
    } catch (Exception _exc)  {
      return null;
    }
  }
  public InterpolatorEventSolver _getEventSolver(String name)  {
    try {
      // An unknown name makes get return null, and the resulting exception is caught, so null is
      // returned.
      return _privateOdesList.get(name).getEventSolver();
    } catch (Exception _exc)  {
      return null;
    }
  }
  public void _setSolverClass(String name, Class<?> solverClass)  {
    try {
      _privateOdesList.get(name).setSolverClass(solverClass);
    } catch (Exception _exc)  {
      System.err.println("There is no ODE with this name "+name);
    }
  }
  /**
   * Delegates keyword matching to the ODE and returns the fully qualified class name it chose, or
   * null for a null name, an unknown ODE or an unrecognised solver.
   */
  public String _setSolverClass(String name, String solverClass)  {
    if(solverClass==null) {
      System.err.println("Null solver class name!");
      return null;
    }
    try {
      return _privateOdesList.get(name).setSolverClass(solverClass);
    } catch (Exception _exc)  {
      System.err.println("There is no ODE with this name "+name);
      return null;
    }
  }


  public  double A=0.0000;
  public  double B=1.0000;
  public  double C=0.0000;
  /**
   * Rate constants used by getRate; _initialization1 sets them from kab0..kcb0.
   */
  public  double kab;
  public  double kba;
  public  double kbc;
  public  double kcb;
  public  double t=0.0000;
  public  double dt=0.0500;
  public  double tol=1e-8;
  public  double[] dataRow;
  /**
   * Equilibrium constant of the overall A⇌C conversion, kab0·kbc0/(kba0·kcb0); with the defaults
   * 1·5/(10·0.1) = 5.
   */
  public  double Keq;
  public  double kab0=1.0000;
  public  double kba0=10.0000;
  public  double kbc0=5.0000;
  public  double kcb0=0.1000;
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private _ODE_evolution1  _ODEi_evolution1;
  /**
   * Wraps the rate equations for an event-capable adaptive solver. The state array holds A, B, C,
   * t in that order, which __pushState, the unpacking in __privateStep and getRate must all keep.
   * Flags record that a reinitialization is needed, and the next step performs it.
   */
  private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
    private SolverEngine __solver=null;
    private InterpolatorEventSolver __eventSolver=null;
    private Class<?> __solverClass=null;
    private double[] __state=null;
    private boolean __ignoreErrors=false,__mustInitialize=true, __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;
    _ODE_evolution1() {
      // CashKarp45 is the default solver. It is instantiated at once, and the ODE is registered
      // under the page name used by _getODE and _setSolverClass.
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }
    public  InterpolatorEventSolver getEventSolver() { return __eventSolver; }
    public  void setSolverClass(Class<?> solverClass) {
      __solverClass = solverClass;
      __instantiateSolver();
    }

    /**
     * Matches keywords in the lowercased name in a fixed order. For example, euler-richardson
     * contains euler and rich and selects EulerRichardson, fehlberg78 contains 7 and selects
     * Fehlberg78, and dopri853 contains 8 and selects Dopri853. Both runge and rk4 select RK4.
     */
    public  String setSolverClass(String solverType) {
      String solverPackage = "org.opensourcephysics.numerics.ode_solvers.";
      solverType = solverType.trim().toLowerCase();
      String solverName = "";
      if(solverType.indexOf("euler")>=0) {
        if(solverType.indexOf("rich")>=0)        solverName = solverPackage +"rk.EulerRichardson";
        else                                    solverName = solverPackage +"rk.Euler";
      } else if(solverType.indexOf("verlet")>=0)  solverName = solverPackage +"symplectic.VelocityVerlet";
      else if(solverType.indexOf("runge")>=0)    solverName = solverPackage +"rk.RK4";
      else if(solverType.indexOf("rk4")>=0)     solverName = solverPackage +"rk.RK4";
      else if(solverType.indexOf("boga")>=0)    solverName = solverPackage +"rk.BogackiShampine23";
      else if(solverType.indexOf("cash")>=0)    solverName = solverPackage +"rk.CashKarp45";
      else if(solverType.indexOf("fehl")>=0) {
        if(solverType.indexOf("7")>=0)           solverName = solverPackage +"rk.Fehlberg78";
        else                                    solverName = solverPackage +"rk.Fehlberg8";
      } else if(solverType.indexOf("dorm")>=0||solverType.indexOf("dopri")>=0) {
        if(solverType.indexOf("8")>=0)           solverName = solverPackage +"rk.Dopri853";
        else                                    solverName = solverPackage +"rk.Dopri5";
      } else if(solverType.indexOf("radau")>=0)   solverName = solverPackage +"rk.Radau5";
      else {
        System.err.println("There is no solver with this name "+solverType);
        return null;
      }
      try {
        Class<?> solverClass = Class.forName(solverName);
        setSolverClass(solverClass);
      } catch(Exception _exc_)  { _exc_.printStackTrace();}
      return solverName;
    }
    /**
     * Replacing the engine rebuilds the state array from the current fields and sets
     * __mustInitialize, so initializeSolver applies dt and tolerances to the new engine on the
     * next step.
     */
    private void __instantiateSolver() {
      // A fresh zero array makes __pushState flag reinitialization whenever a current value is
      // non-zero, such as the default B = 1.
      __state = new double[4];
      __pushState();
      try {
        __solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
      } catch(Exception _exc_)  { _exc_.printStackTrace();}
      __eventSolver = new InterpolatorEventSolver(__solver,this);
      __mustInitialize = true;
    }
    public  void setEnabled(boolean enabled) { __isEnabled=enabled; }
    public  double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public  double getInternalStepSize()  { return __eventSolver.getInternalStepSize(); }
    // This is needed by VelocityVerletSavvy
    public  boolean isAccelerationIndependentOfVelocity() {return false;}
    /**
     * Loads the current state and dt, caps internal steps at 10000, removes events, disables
     * exceptions and uses tol for both tolerances. It leaves __mustReinitialize set, so the first
     * step also reinitializes.
     */
    public  void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.removeAllEvents();
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(tol,tol);
      __mustReinitialize = true;
      __mustInitialize = false;
    }
    /**
     * Copies A, B, C, t into the state array and flags reinitialization if any value differs from
     * the one last pushed. Values changed outside the solver, for example by a reset, therefore
     * restart the solver from them on the next step.
     */
    private void __pushState() {
      int stateIndex=0;
      if(__state[stateIndex] != A) { __mustReinitialize = true; }
      __state[stateIndex++] = A;
      if(__state[stateIndex] != B) { __mustReinitialize = true; }
      __state[stateIndex++] = B;
      if(__state[stateIndex] != C) { __mustReinitialize = true; }
      __state[stateIndex++] = C;
      if(__state[stateIndex] != t) { __mustReinitialize = true; }
      __state[stateIndex++] = t;
    }

    /**
     * A user reinitialization takes precedence over the automatic one in __privateStep, which
     * clears both flags after performing it.
     */
    public  void resetSolver() { // only update internal solver, not solver data
      __mustUserReinitialize = true;
    }
    public  void automaticResetSolver() { // only update internal solver, not solver data
      __mustReinitialize = true;
    }
    /**
     * Unless errors are being ignored, prints the message and asks the user: Yes ignores all later
     * errors, Cancel pauses the simulation, No continues. The solver is marked for
     * reinitialization in all three cases.
     */
    private void __errorAction() {
      if(__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      Component component = _view.getComponent(_simulation.getMainWindow());
      int answer = JOptionPane.showConfirmDialog(component,
          Simulation.getEjsString("ODEError.Continue"),
          Simulation.getEjsString("Error"),
          JOptionPane.YES_NO_CANCEL_OPTION);
      if(answer==JOptionPane.YES_OPTION) { // Switch to ignore errors mode
        __ignoreErrors = true;
      } else if(answer==JOptionPane.CANCEL_OPTION) {
        _pause();
      }
      __mustReinitialize = true;
    }
    public  double step() { //  Evolves a timestep
      return __privateStep(false);
    }
    public  double solverStep() { // Update solver and then compute step
      return __privateStep(true);
    }
    /**
     * Returns 0 without touching the state when disabled or when dt is zero. Step size, step cap
     * and tolerances are re-applied on every call so changes to dt or tol take effect at once. The
     * solver advances the array returned by getState in place, so the four values are read back
     * afterwards in the order they were pushed.
     */
    private double __privateStep(boolean updateFirst) {
      if(!__isEnabled) return 0.0;
      if(dt==0) return 0.0;
      if(__mustInitialize)  initializeSolver();
      // Set solver characteristics
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(tol,tol);
      __pushState();
      // Reinitialize if needed
      if(__mustUserReinitialize) {
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if(__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      } else if(__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if(__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      }
      // Do the stepping
      double retVal = 0;
      if(updateFirst)  retVal = __eventSolver.maxStep();
      else            retVal = __eventSolver.step();
      // Unpack states
      int stateIndex=0;
      A = __state[stateIndex++];
      B = __state[stateIndex++];
      C = __state[stateIndex++];
      t = __state[stateIndex++];
      // This check covers errors raised by the step itself, after those from reinitialization
      // above.
      if(__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
      return retVal;
    }
    public  double[] getState() { return __state; }
    /**
     * Evaluates derivatives at the state passed in by the solver, not at the model fields, because
     * the solver probes trial states within a step. The terms are first order: A→B at kab, B→A at
     * kba, B→C at kbc and C→B at kcb. The three concentration rates therefore sum to zero, so
     * A+B+C keeps its initial total (1 with the defaults). The last entry is the rate of t, 1.
     */
    public  void getRate(double[] state,double[] rate) {
      rate[rate.length-1] = 0.0;  // time rate for autonomous systems
      int stateIndex = -1;
      double A= state[++stateIndex];
      double B= state[++stateIndex];
      double C= state[++stateIndex];
      double t= state[++stateIndex];
      stateIndex = -1;
      rate [++stateIndex] = (kba*B - kab*A);
      rate [++stateIndex] = (-kba*B - kbc*B + kab*A + kcb*C);
      rate [++stateIndex] = (kbc*B - kcb*C);
      rate [++stateIndex] = 1.0;
    }

  } // End of _ODE_evolution1 class

  /**
   * Zeros the ratio and free-energy columns, copies the input rate constants into those used by
   * getRate, and computes Keq from the inputs.
   */
  public void _initialization1() {
    dataRow[4] = 0;
    dataRow[5] = 0;
    kab = kab0;
    kba = kba0;
    kbc = kbc0;
    kcb = kcb0;
    Keq = kab0*kbc0/(kba0*kcb0);
  } // End of _initialization1

  /**
   * Fills dataRow from the current state. The ratio columns are skipped at t = 0 because A starts
   * at 0 by default, where C/A would be 0/0; until then they keep the zeros from _initialization1.
   * dataRow[5] is ln(Q/K) with Q = C/A, which is 0 at equilibrium, e.g. Q = 5 against the default
   * Keq of 5.
   */
  public void _constraints1() {
    dataRow[0] = t;
    dataRow[1] = A;
    dataRow[2] = B;
    dataRow[3] = C;
    if (t>0) {
      dataRow[4] = C/A;
      dataRow[5] = -Math.log(Keq)+Math.log(C/A);
    }
  } // End of _constraints1

  public String _method_for_plottingPanel_BRmessage() {
    // Formats the current time with two decimals, e.g. time=1.25.
    return  "time="+ _format(t,"0.00");
  } // End of _method_for_plottingPanel_BRmessage

  public void _method_for_playButton_actionOn() {
    _play();
  } // End of _method_for_playButton_actionOn

  public void _method_for_playButton_actionOff() {
    _pause();
  } // End of _method_for_playButton_actionOff

  public void _method_for_resetButton_action() {
    _reset();
  } // End of _method_for_resetButton_action

  /**
   * Rate constants can be edited only while paused, and each edit reruns initialization so the new
   * constants and Keq take effect.
   */
  public boolean _method_for_field_kab_editable() {
    return  _isPaused();
  } // End of _method_for_field_kab_editable

  public void _method_for_field_kab_action() {
    _initialize();
  } // End of _method_for_field_kab_action

  public boolean _method_for_field_kba_editable() {
    return  _isPaused();
  } // End of _method_for_field_kba_editable

  public void _method_for_field_kba_action() {
    _initialize();
  } // End of _method_for_field_kba_action

  public boolean _method_for_field_kbc_editable() {
    return  _isPaused();
  } // End of _method_for_field_kbc_editable

  public void _method_for_field_kbc_action() {
    _initialize();
  } // End of _method_for_field_kbc_action

  public boolean _method_for_field_kcb_editable() {
    return  _isPaused();
  } // End of _method_for_field_kcb_editable

  public void _method_for_field_kcb_action() {
    _initialize();
  } // End of _method_for_field_kcb_action

  public boolean _method_for_dialog_resizable() {
    return  _isPaused();
  } // End of _method_for_dialog_resizable

  /**
   * Seven headings; after #, they follow dataRow order: t, A, B, C, the ratio Q and ln(Q/K).
   */
  public String[] _method_for_dataTable_columnNames() {
    String[] names = {"#", "t / s", "[A] / M", "[B] / M", "[C] / M", "Q", "G / RT"};
    return names;
  } // End of _method_for_dataTable_columnNames

  public String[] _method_for_dataTable_columnFormat() {
    String[] formats = {"0.#",  "0.0#", "0.0000", "0.0000", "0.0000",  "0.0000",  "0.0000"};
    return formats;
  } // End of _method_for_dataTable_columnFormat


} // End of class Reversible_ChemicalKinetics
