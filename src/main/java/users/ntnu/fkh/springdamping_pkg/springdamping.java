/*
 * Models a mass hanging from a damped vertical spring and integrates it with a fourth-order
 * Runge-Kutta solver; the view's buttons, sliders and drag actions call back into this class. The
 * simulation object drives the cycle. reset() restores every field and builds a fresh solver, and
 * initialize() restarts time and the damping limit. step() advances ys, vy and t by dt, and
 * update() recomputes the drawn spring geometry and pauses once the motion dies out. The ball
 * starts free on the floor, and getF gives a nonzero force only after a drag attaches it to the
 * spring end. Public fields are shared directly with the view and are read or written by the
 * handlers.
 */
package users.ntnu.fkh.springdamping_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class contains the model part of the simulation.
 * It is responsible for storing the variables,
 * interacting with the numerical methods, and defining
 * all relevant actions.
 */
public class springdamping extends AbstractModel {
  /**
   * Also assigned inside springdampingSimulation's constructor, before the view is built, so
   * handlers can reach the simulation while the view is still being created.
   */
  public springdampingSimulation _simulation=null; 
  public springdampingView _view=null; 
  public springdamping _model=this;  // Convenience
  
  /**
   * One solver step per repaint: with dt=0.05 and the 20 frames per second set by the simulation,
   * one simulated second passes per real second when frames keep up.
   */
  public int _getStepsPerDisplay() { return 1 ; }

  /**
   * Returns the name of the model (that is the name of the XML file)
   */
  public static String _getEjsModel() { return "users/ntnu/fkh/springdamping.xml"; }

  /**
   * Returns the directory where the model is located (within the classpath)
   */
  public static String _getModelDirectory() { return "users/ntnu/fkh/"; }

  /**
   * Returns a set of strings with the names
   * of all the image files used by the simulation
   */
  public static java.util.Set<String> _getEjsResources() { 
    java.util.Set<String> resources = new java.util.HashSet<String>();
    resources.add("users/ntnu/fkh/_data/ballBlue16.gif"); return resources; 
  }

  public static void main (String[] args) {
    String lookAndFeel=null;
    boolean decorate = true;  // by default, look&feel and screen decorations are processed
    // Arguments are scanned in order; -_lookAndFeel takes the following argument as its value and
    // skips past it.
    if (args!=null) for (int i=0; i<args.length; i++) {
      if (args[i].equals("-_lookAndFeel"))         // If there is a Look&Feel definition
        lookAndFeel = args[++i];
      else if (args[i].equals("-_decorateWindows"))
        decorate = true;
      else if (args[i].equals("-_doNotDecorateWindows"))
        decorate = false;
    }
    // The decoration flag only matters together with a look-and-feel name; without one, neither is
    // applied.
    if (lookAndFeel!=null)  
      OSPRuntime.setLookAndFeel(decorate, lookAndFeel);
          
    ResourceLoader.addSearchPath(_getModelDirectory());
    boolean underOSPEjs = false;
    // When the osp_ejs property is present, the library path is set here and the later fallback is
    // skipped; a security exception while reading the property takes the non-EJS path instead.
    try {
  	if (System.getProperty("osp_ejs")!=null) {
  	  Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
  	  underOSPEjs=true;
  	}
    }
    catch (Exception _exc) { underOSPEjs = false; }
    // A missing or non-numeric screen property makes parseInt throw, which is ignored, so no
    // default screen is set.
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }
    catch(Exception exc) {}

    if (!underOSPEjs) {
      Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    }
    new springdamping(args);
  }

  /**
   * Default constructor with null arguments
   */
  public springdamping() {
    this(null, null, null, null, null, false);
  }

  /**
   * Creates the simulation with selected arguments
   */
  public springdamping(String[] _arguments) {
    this(null, null, null, null, _arguments, true);
  }

  public springdamping(String _xmlName, Frame _frame, URL _codebase,  
      LauncherApplet _applet, String[] _arguments, boolean _invokeEjsActions) { 
    __theArguments = _arguments;      
    __theApplet = _applet;

    // Format properties for this Locale
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) {
      DecimalFormatSymbols _symbols = ((DecimalFormat)_format).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat)_format).setDecimalFormatSymbols(_symbols);
    }            
    
    // Create the simulation
    _simulation = new springdampingSimulation(this, _xmlName, _frame, _codebase, _invokeEjsActions);  
    // The simulation's constructor already stored the view into _view; this reads it back through
    // the simulation with the concrete type.
    _view = (springdampingView) _simulation.getView();
    // Process arguments
    _simulation.processArguments(_arguments);
  }

  public View getView() { return _view; }  

  public Simulation getSimulation() { return _simulation; }
  
  /**
   * Called by initialize() after _initialization1, so the solver state is reloaded from the
   * freshly set ys, vy and t.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public String _externalInitCommand(String _command) { return ""; }

  public synchronized void _externalSetValues(boolean _first, ExternalApp _ext) { 
  }
  
  public synchronized void _externalGetValues(boolean _first, ExternalApp _ext) {       
  }
  
  // ----------------------------------------------------
  // --------------Internal class _ODE_evolution1 ---
  // ----------------------------------------------------

  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    /**
     * Layout is fixed as [ys, vy, t]; resetSolver, step and getRate must all keep this order.
     */
    private double _state[] = null;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      _state = new double[3];
    }

    /**
     * Loads the current fields into the state and replaces the RK4 instance, so nothing from
     * before a reset carries over; dt at this moment becomes the initial step size.
     */
    void resetSolver() {
  	  int _statePos=0;
  	  _state[_statePos++] = ys;
                  _state[_statePos++] = vy;
                  _state[_statePos++] = t;
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

    void step() {
      // The view may change dt between steps; the step size is updated only when it differs.
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
  	  // Fields are copied in before every step because drag actions and initialization write ys,
  	  // vy and t directly, not through the solver's array.
  	  int _statePos=0;
  	  _state[_statePos++] = ys;
                  _state[_statePos++] = vy;
                  _state[_statePos++] = t;
      __solver.step(); 
  	  // The advanced state is copied back so the constraints and the view see the new values.
  	  _statePos=0;
  	  ys = _state[_statePos++];
      vy = _state[_statePos++];
      t = _state[_statePos++];
    }

    // --- implements ODE

    public double[] getState() {
      return _state;
    }

    /**
     * The parameter names shadow the model's fields, so rates use the solver's trial state, not
     * the stored ys and vy.
     */
    public void getRate(double[] _state, double[] _rate) {
    	int _statePos=0, _dratePos=0;
      double ys = _state[_statePos++];
      double vy = _state[_statePos++];
      double t = _state[_statePos++];
      _rate[_dratePos++] = vy;
              // Also overwrites the fy field, so fy holds the latest rate evaluation within the
              // RK4 step. Example: attached at rest at ys=y0-L0 gives fy = (0 - 10 - 0)/1 = -10.
              _rate[_dratePos++] = fy = getF(ys,vy) / m;
              // Time is integrated as a third variable with rate 1, so t grows by the step size
              // each step.
              _rate[_dratePos++] = 1;
    }
  }

  // ----------------------------------------------------
  // --------------End of internal class _ODE_evolution1 ---
  // ----------------------------------------------------
          
  //Declaration of variables
  public double range = 20;
  /**
   * With range 20, the visible area spans -10 to 10 on both axes.
   */
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = 0.05;      
  /**
   * size=1, so the ball diameter D is 2.
   */
  public double size = range/20;
  public double size2 = size/2;
  public double D = size*2;
  public double stroke = 2;
  public double pi = Math.PI;
  public int npt = 600;
  public double g = 10;
  /**
   * R=3, so the spring top y0 is 10 - 4.5 = 5.5 and the natural length L0 is 6, which puts the
   * unstretched lower end at -0.5.
   */
  public double R = 3*size;
  public double x0 = 0;
  public double y0 = ymax-1.5*R;
  public double L0 = 2*R;
  public double L = L0;
  public double c = 0;
  public double cx,cy;
  public double r = 0.4*R;
  public int ntrace = 5;
  public double vmin = 0.001;
  public double x = 0;
  /**
   * Ball resting on the floor: its centre is at -10 + 1 = -9.
   */
  public double y = ymin+D/2;
  public double ys = y0-L;
  public double vy = 0;
  public boolean free = true;
  public double k = 10;
  public double m = 1;
  /**
   * Critical damping is 2*sqrt(m*k), about 6.32 for m=1 and k=10; b starts at a quarter of that,
   * about 1.58, so the default motion is underdamped.
   */
  public double b0 = 2*Math.sqrt(m*k);
  public double b = b0/4;
  public double fy = 0;
  private _ODE_evolution1 _ODEi_evolution1;


  public void _initialization1 () { // 1: Initialization of variables
    t = 0;
    vy = 0;
    // An attached spring goes back to natural length, so motion restarts from rest at ys=y0-L0.
    if (!free) {
      ys = y0-L0;
      vy = 0;
    }
    // Recomputed so that changes to m or k move both the critical value and slider b's maximum of
    // 2*b0.
    b0 = 2*Math.sqrt(m*k);
  }

  public void _constraints1 () { // 1: Spring geometry
  	if(!free) { 
  		// An attached ball hangs one radius below the spring end.
  		y = ys-D/2;
  		L = y0-ys;
  	}
  	// Positive when the spring is stretched beyond L0.
  	c = (y0-ys)-L0;                                                               //"c" is the spring compression/extension
  	// c is used as an angle in radians, offsetting the coil midpoint on a circle of radius r=1.2.
  	cx = r*Math.sin(c);                                     // x-coordinate of middle of the springs coils
  	cy = r*Math.cos(c);                                     // y-coordinate of middle of the springs coils
  	// After 5 simulated seconds, a speed below vmin=0.001 stops the run. A free ball keeps vy at
  	// 0, so it is also paused once t passes 5.
  	if (t>5 && Math.abs(vy)<vmin)  {
  		this._pause();                                        // The playPauseButton must be pressed to restart
  	}
  }          
          
          public double getF(double ys, double vy) {
          	if(!free) {
          		// The spring term is positive when stretched, pushing upward. With the defaults,
          		// equilibrium needs k*c = m*g, so c=1 and ys=-1.5.
          		double F = k*(y0-ys-L0)-m*g-b*vy;       // spring force minus weight and damping
          		return F;
          	}
          	else return 0;
          }

  public double _method_for_shapescale_y () {  return y0+R/2; }
  public double _method_for_arrow_y () {  return y0+R/2; }
  public double _method_for_spring_sizeY () {  return -L; }
  public void _method_for_imageball_dragAction () {
    // Each handler pauses the simulation loop while it changes fields and restarts it afterwards.
    _simulation.disableLoop();      

    // Attaches only if the ball's centre is less than D/2 = 1 from the spring end at (x0, ys); the
    // spring is then snapped to natural length.
    if (Math.sqrt((x-x0)*(x-x0)+(y-ys)*(y-ys))<D/2) {
      free=false;                          // the ball is attached to the spring
      x=x0; 
      ys=y0-L0;
    }            

    _simulation.enableLoop();
  }
  public void _method_for_imageball_releaseAction () {
    _simulation.disableLoop();      
    // Releasing a ball that was never attached leaves the run as it was.
    if (!free) {
      this._play();
    }

    _simulation.enableLoop();
  }
  public double _method_for_text_x () {  return x+D/1.8; }
  /**
   * Traces record only while attached and after time has begun.
   */
  public boolean _method_for_trace_active () {  return !free && t>0; }
  public boolean _method_for_trace_connected () {  return !free; }
  public boolean _method_for_tracevy_active () {  return !free && t>0; }
  public boolean _method_for_tracevy_connected () {  return !free; }
  public void _method_for_resetButton_action () {
    _simulation.disableLoop();      
    this._reset();
    _simulation.enableLoop();
  }
  public boolean _method_for_buttoninit_enabled () {  return this._isPaused(); }
  public void _method_for_buttoninit_action () {
    _simulation.disableLoop();      
    this._initialize();
    _simulation.enableLoop();
  }
  public void _method_for_playPauseButton_actionOn () {
    _simulation.disableLoop();      
    this._play();
    _simulation.enableLoop();
  }
  public void _method_for_playPauseButton_actionOff () {
    _simulation.disableLoop();      
    this._pause();
    _simulation.enableLoop();
  }
  public void _method_for_sliderk_dragaction () {
    _simulation.disableLoop();      
    this._initialize();
    _simulation.enableLoop();
  }
  public void _method_for_sliderm_dragaction () {
    _simulation.disableLoop();      
    this._initialize();
    _simulation.enableLoop();
  }
  public double _method_for_sliderb_maximum () {  return b0*2; }
  public void _method_for_sliderb_dragaction () {
    _simulation.disableLoop();      
    this._initialize();
    _simulation.enableLoop();
  }
  public void _method_for_buttonset_action () {
    _simulation.disableLoop();      
    // Sets critical damping without reinitializing, so the motion continues from its current
    // state.
    b = b0;
    _simulation.enableLoop();
  }

  /**
   * Repeats the field initializers in the same order, since later values depend on earlier ones,
   * e.g. y0 uses ymax and R. cx and cy are left for _constraints1 to recompute. The new solver
   * then captures these values.
   */
  public synchronized void reset() {
          range = 20;
          xmin = -range/2;
          xmax = range/2;
          ymin = -range/2;
          ymax = range/2;
          t = 0;
          dt = 0.05;  
          size = range/20;
          size2 = size/2;
          D = size*2;
          stroke = 2;
          pi = Math.PI;
          npt = 600;
          g = 10;
          R = 3*size;
          x0 = 0;
          y0 = ymax-1.5*R;
          L0 = 2*R;
          L = L0;
          c = 0;
          r = 0.4*R;
          ntrace = 5;
          vmin = 0.001;
          x = 0;
          y = ymin+D/2;
          ys = y0-L;
          vy = 0;
          free = true;
          k = 10;
          m = 1;
          b0 = 2*Math.sqrt(m*k);
          b = b0/4;
          fy = 0;
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  public synchronized void initialize() {
    _initialization1(); // 1 Initialization of variables
    _resetSolvers();
  }
  public synchronized void step() {
    _ODEi_evolution1.step();
  }
  public synchronized void update() {
    _constraints1(); // 1 Spring geometry
  }

  public void _freeMemory() {
    // reset() builds a new solver.
    _ODEi_evolution1 = null;
    System.gc();
  }
}
