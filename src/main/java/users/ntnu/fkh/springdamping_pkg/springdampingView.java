/*
 * Builds and maintains the Swing window for a mass-on-spring simulation with damping, and links
 * each model variable to the view by name. The constructor resets the model, builds the element
 * tree on the Swing event thread through createControl, then registers one listener per variable.
 * Values flow both ways: propagateValues copies every model field and the simulation's play and
 * pause state into the view, while read(String) copies one named view value back into the matching
 * model field. Element properties given as variable names or model method calls stay bound to the
 * model. reset() reapplies only the fixed literal properties and then defers to the superclass.
 */
package users.ntnu.fkh.springdamping_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlSpring2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * This class creates and handles the view of the simulation.
 */
class springdampingView extends EjsControl implements View {

  /**
   * The simulation that owns this view. propagateValues reads its play and pause state, and it
   * supplies the translated strings used for titles, formats and image paths.
   */
  private springdampingSimulation _simulation;
  /**
   * The model whose public fields are read and written by name. It is taken from the simulation by
   * a cast, so the simulation must hold a springdamping instance or the constructor fails with
   * ClassCastException.
   */
  private springdamping _model;

  /**
   * The underlying objects of the named view elements. Each is assigned in createControl from its
   * element's getObject() and stays null until createControl has run.
   */
  public Component drawingFrame;
  public javax.swing.JPanel panel;
  public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public org.opensourcephysics.drawing2d.ElementShape shapescale;
  public org.opensourcephysics.drawing2d.ElementArrow arrow;
  public org.opensourcephysics.drawing2d.ElementSpring spring;
  public org.opensourcephysics.drawing2d.ElementImage imageball;
  public org.opensourcephysics.drawing2d.ElementText text;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.displayejs.InteractiveTrace trace;
  public org.opensourcephysics.displayejs.InteractiveTrace tracevy;
  public javax.swing.JPanel panel2;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton buttoninit;
  public javax.swing.JButton playPauseButton;
  public javax.swing.JPanel panel3;
  public javax.swing.JSlider sliderk;
  public javax.swing.JSlider sliderm;
  public javax.swing.JSlider sliderb;
  public javax.swing.JPanel panel4;
  public javax.swing.JProgressBar barb0;
  public javax.swing.JButton buttonset;

  /**
   * The order of construction matters. The model is reset and initialized before any control
   * exists, the element tree is built next, and the listeners are added only after every element
   * and both update() calls are done.
   */
  public springdampingView(final springdampingSimulation _simulation, final String _viewName, final Frame _mainFrame) {
    super(_simulation, _viewName, _mainFrame);
    this._simulation = _simulation;
    this._model = (springdamping) _simulation.getModel();
    // Registering both objects under these names lets action strings such as
    // "_model._method_for_resetButton_action()" and "_model._onExit()" be resolved against them.
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model); 
    _model.reset();
  	initialize();
    // --------- build the control components ------------
  	setUpdateSimulation(false);
    // When the jnlp.codebase property is unset, getProperty returns null, the URL constructor
    // throws, and the empty catch leaves the user codebase unset.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } 
    catch (Exception exc) { }
    update();
    // Swing components must be created on the event dispatch thread. invokeAndWait blocks until
    // createControl returns, so the menu entries and the second update() below always see the
    // complete element tree. An exception thrown inside createControl is printed and construction
    // carries on.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }}); } 
      catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); } 
      catch (InterruptedException exc) { exc.printStackTrace(); }
    }
    addElementsMenuEntries();
    // The second update pushes the model's values into the elements that createControl has just
    // created.
    update();
    setUpdateSimulation(true);
    
    // -------- add the listeners --------
     addListener("range","apply(\"range\")");
     addListener("xmin","apply(\"xmin\")");
     addListener("xmax","apply(\"xmax\")");
     addListener("ymin","apply(\"ymin\")");
     addListener("ymax","apply(\"ymax\")");
     addListener("t","apply(\"t\")");
     addListener("dt","apply(\"dt\")");
     addListener("size","apply(\"size\")");
     addListener("size2","apply(\"size2\")");
     addListener("D","apply(\"D\")");
     addListener("stroke","apply(\"stroke\")");
     addListener("pi","apply(\"pi\")");
     addListener("npt","apply(\"npt\")");
     addListener("g","apply(\"g\")");
     addListener("R","apply(\"R\")");
     addListener("x0","apply(\"x0\")");
     addListener("y0","apply(\"y0\")");
     addListener("L0","apply(\"L0\")");
     addListener("L","apply(\"L\")");
     addListener("c","apply(\"c\")");
     addListener("cx","apply(\"cx\")");
     addListener("cy","apply(\"cy\")");
     addListener("r","apply(\"r\")");
     addListener("ntrace","apply(\"ntrace\")");
     addListener("vmin","apply(\"vmin\")");
     addListener("x","apply(\"x\")");
     addListener("y","apply(\"y\")");
     addListener("ys","apply(\"ys\")");
     addListener("vy","apply(\"vy\")");
     addListener("free","apply(\"free\")");
     addListener("k","apply(\"k\")");
     addListener("m","apply(\"m\")");
     addListener("b0","apply(\"b0\")");
     addListener("b","apply(\"b\")");
     addListener("fy","apply(\"fy\")");
  }

  /**
   * Nothing is read in bulk. View values reach the model one variable at a time through
   * read(String).
   */
  public void read() { /** empty block */ }

  /**
   * Copies the view value registered under name into the model field of the same name. Each test
   * is independent and the comparison is case-sensitive, so "L" and "L0", or "r" and "R", reach
   * different fields. A name that matches no test, or a null name, changes nothing, because
   * equals(null) is false.
   */
  public void read(String name)  { 

    if("range".equals(name)) 
    _model.range = getDouble("range"); 

    if("xmin".equals(name)) 
    _model.xmin = getDouble("xmin"); 

    if("xmax".equals(name)) 
    _model.xmax = getDouble("xmax"); 

    if("ymin".equals(name)) 
    _model.ymin = getDouble("ymin"); 

    if("ymax".equals(name)) 
    _model.ymax = getDouble("ymax"); 

    if("t".equals(name)) 
    _model.t = getDouble("t"); 

    if("dt".equals(name)) 
    _model.dt = getDouble("dt"); 

    if("size".equals(name)) 
    _model.size = getDouble("size"); 

    if("size2".equals(name)) 
    _model.size2 = getDouble("size2"); 

    if("D".equals(name)) 
    _model.D = getDouble("D"); 

    if("stroke".equals(name)) 
    _model.stroke = getDouble("stroke"); 

    if("pi".equals(name)) 
    _model.pi = getDouble("pi"); 

    // npt and ntrace are read with getInt and free with getBoolean to match their model field
    // types. Every other variable is read as a double.
    if("npt".equals(name)) 
    _model.npt = getInt("npt"); 

    if("g".equals(name)) 
    _model.g = getDouble("g"); 

    if("R".equals(name)) 
    _model.R = getDouble("R"); 

    if("x0".equals(name)) 
    _model.x0 = getDouble("x0"); 

    if("y0".equals(name)) 
    _model.y0 = getDouble("y0"); 

    if("L0".equals(name)) 
    _model.L0 = getDouble("L0"); 

    if("L".equals(name)) 
    _model.L = getDouble("L"); 

    if("c".equals(name)) 
    _model.c = getDouble("c"); 

    if("cx".equals(name)) 
    _model.cx = getDouble("cx"); 

    if("cy".equals(name)) 
    _model.cy = getDouble("cy"); 

    if("r".equals(name)) 
    _model.r = getDouble("r"); 

    if("ntrace".equals(name)) 
    _model.ntrace = getInt("ntrace"); 

    if("vmin".equals(name)) 
    _model.vmin = getDouble("vmin"); 

    if("x".equals(name)) 
    _model.x = getDouble("x"); 

    if("y".equals(name)) 
    _model.y = getDouble("y"); 

    if("ys".equals(name)) 
    _model.ys = getDouble("ys"); 

    if("vy".equals(name)) 
    _model.vy = getDouble("vy"); 

    if("free".equals(name)) 
    _model.free = getBoolean("free"); 

    if("k".equals(name)) 
    _model.k = getDouble("k"); 

    if("m".equals(name)) 
    _model.m = getDouble("m"); 

    if("b0".equals(name)) 
    _model.b0 = getDouble("b0"); 

    if("b".equals(name)) 
    _model.b = getDouble("b"); 

    if("fy".equals(name)) 
    _model.fy = getDouble("fy"); 

  }

  /**
   * Copies the model's current state into the view variables, the reverse of read(String). The
   * first two entries come from the simulation, not the model; _isPaused is the variable that
   * drives playPauseButton's state.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("D", _model.D);
    setValue("stroke", _model.stroke);
    setValue("pi", _model.pi);
    setValue("npt", _model.npt);
    setValue("g", _model.g);
    setValue("R", _model.R);
    setValue("x0", _model.x0);
    setValue("y0", _model.y0);
    setValue("L0", _model.L0);
    setValue("L", _model.L);
    setValue("c", _model.c);
    setValue("cx", _model.cx);
    setValue("cy", _model.cy);
    setValue("r", _model.r);
    setValue("ntrace", _model.ntrace);
    setValue("vmin", _model.vmin);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("ys", _model.ys);
    setValue("vy", _model.vy);
    setValue("free", _model.free);
    setValue("k", _model.k);
    setValue("m", _model.m);
    setValue("b0", _model.b0);
    setValue("b", _model.b);
    setValue("fy", _model.fy);
  }

  // -------- Construct the interface --------

  private void createControl() {

    /** Frame **/
    {
      // Each child names its parent through the parent property, and the blocks below add every
      // parent before its children. This first frame is registered under a fixed name and kept
      // invisible at 100 by 100.
      ControlFrame controlframe = (ControlFrame)addElement(new ControlFrame(), "_TOP_SECRET_");
      controlframe.setProperty("waitForReset", "true");
      controlframe.setProperty("visible", "false");
      controlframe.setProperty("background", "green");
      controlframe.setProperty("size", "100,100");
    }
    /** drawingFrame +ControlFrame+*/
    {
      // The main window. Because exit is true and onExit is set, closing it runs _model._onExit().
      // The title and size are looked up by key through translateString, with the literal given as
      // the default.
      ControlFrame controlframe = (ControlFrame)addElement(new ControlFrame(), "drawingFrame");
      // This property is set on every element below. After an element's own action,
      // updateAfterModelAction() runs so that the view reflects any model change that the action
      // made.
      controlframe.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlframe.setProperty("exit", "true");
      controlframe.setProperty("onExit", "_model._onExit()");
      controlframe.setProperty("waitForReset", "true");
      controlframe.setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""));
      controlframe.setProperty("layout", "border");
      controlframe.setProperty("visible", "true");
      controlframe.setProperty("location", "0,0");
      controlframe.setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"861,497\""));
    }
    // Each block is followed by a lookup of the element's underlying object, which is stored in
    // the matching public field for direct access.
    drawingFrame = (Component)getElement("drawingFrame").getObject();
    /** panel +ControlPanel+*/
    {
      // panel fills the centre of drawingFrame. Its one-row grid places drawingPanel and
      // plottingPanel side by side, in the order they are added.
      ControlPanel controlpanel = (ControlPanel)addElement(new ControlPanel(), "panel");
      controlpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlpanel.setProperty("position", "center");
      controlpanel.setProperty("parent", "drawingFrame");
      controlpanel.setProperty("layout", "GRID:1,0,0,0");
    }
    panel = (javax.swing.JPanel)getElement("panel").getObject();
    /** drawingPanel +ControlDrawingPanel+*/
    {
      // Values such as "xmin" name model variables, so the world bounds follow the model.
      // Autoscaling is off so those bounds are used exactly as given, and square keeps one unit
      // the same length on both axes.
      ControlDrawingPanel controldrawingpanel = (ControlDrawingPanel)addElement(new ControlDrawingPanel(), "drawingPanel");
      controldrawingpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controldrawingpanel.setProperty("position", "center");
      controldrawingpanel.setProperty("parent", "panel");
      controldrawingpanel.setProperty("autoscaleX", "false");
      controldrawingpanel.setProperty("autoscaleY", "false");
      controldrawingpanel.setProperty("minimumX", "xmin");
      controldrawingpanel.setProperty("maximumX", "xmax");
      controldrawingpanel.setProperty("minimumY", "ymin");
      controldrawingpanel.setProperty("maximumY", "ymax");
      controldrawingpanel.setProperty("square", "true");
    }
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)getElement("drawingPanel").getObject();
    /** shapescale +ControlShape2D+*/
    {
      // A rectangle R by R at x0, with its y computed by a model method. The percent-wrapped value
      // names a model method whose result supplies the property.
      ControlShape2D controlshape2d = (ControlShape2D)addElement(new ControlShape2D(), "shapescale");
      controlshape2d.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlshape2d.setProperty("parent", "drawingPanel");
      controlshape2d.setProperty("x", "x0");
      controlshape2d.setProperty("y", "%_model._method_for_shapescale_y()%");
      controlshape2d.setProperty("sizeX", "R");
      controlshape2d.setProperty("sizeY", "R");
      controlshape2d.setProperty("lineColor", "BLACK");
      controlshape2d.setProperty("fillColor", "LIGHTGRAY");
      controlshape2d.setProperty("lineWidth", "stroke");
    }
    shapescale = (org.opensourcephysics.drawing2d.ElementShape)getElement("shapescale").getObject();
    /** arrow +ControlArrow2D+*/
    {
      // An arrow anchored at x0, with a model-computed y and components cx and cy, so its
      // direction and length track those model fields.
      ControlArrow2D controlarrow2d = (ControlArrow2D)addElement(new ControlArrow2D(), "arrow");
      controlarrow2d.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlarrow2d.setProperty("parent", "drawingPanel");
      controlarrow2d.setProperty("x", "x0");
      controlarrow2d.setProperty("y", "%_model._method_for_arrow_y()%");
      controlarrow2d.setProperty("sizeX", "cx");
      controlarrow2d.setProperty("sizeY", "cy");
      controlarrow2d.setProperty("lineColor", "BLUE");
      controlarrow2d.setProperty("fillColor", "BLUE");
    }
    arrow = (org.opensourcephysics.drawing2d.ElementArrow)getElement("arrow").getObject();
    /** spring +ControlSpring2D+*/
    {
      // With sizeX at zero the spring stays vertical from (x0, y0), and its length is computed by
      // a model method. Its radius comes from size and its coil count is fixed at 12.
      ControlSpring2D controlspring2d = (ControlSpring2D)addElement(new ControlSpring2D(), "spring");
      controlspring2d.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlspring2d.setProperty("parent", "drawingPanel");
      controlspring2d.setProperty("x", "x0");
      controlspring2d.setProperty("y", "y0");
      controlspring2d.setProperty("sizeX", "0");
      controlspring2d.setProperty("sizeY", "%_model._method_for_spring_sizeY()%");
      controlspring2d.setProperty("radius", "size");
      controlspring2d.setProperty("loops", "12");
    }
    spring = (org.opensourcephysics.drawing2d.ElementSpring)getElement("spring").getObject();
    /** imageball +ControlImage2D+*/
    {
      // The ball image is centred on (x, y) and drawn D by D in world units, because trueSize is
      // false. It can be moved only while free is true, and dragging and releasing it call model
      // methods that decide what the drag does to the model.
      ControlImage2D controlimage2d = (ControlImage2D)addElement(new ControlImage2D(), "imageball");
      controlimage2d.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlimage2d.setProperty("parent", "drawingPanel");
      controlimage2d.setProperty("x", "x");
      controlimage2d.setProperty("y", "y");
      controlimage2d.setProperty("trueSize", "false");
      controlimage2d.setProperty("sizeX", "D");
      controlimage2d.setProperty("sizeY", "D");
      controlimage2d.setProperty("enabledPosition", "free");
      controlimage2d.setProperty("sensitivity", "0");
      controlimage2d.setProperty("dragAction", "_model._method_for_imageball_dragAction()");
      controlimage2d.setProperty("releaseAction", "_model._method_for_imageball_releaseAction()");
      controlimage2d.setProperty("imageFile", _simulation.translateString("View.imageball.imageFile", "\"./_data/ballBlue16.gif\""));
      controlimage2d.setProperty("elementposition", "CENTERED");
    }
    imageball = (org.opensourcephysics.drawing2d.ElementImage)getElement("imageball").getObject();
    /** text +ControlText2D+*/
    {
      // The hint text sits at the ball's height y, anchored on its left at a model-computed x, and
      // it shows only while free is true. pixelSize makes the 18-point font a screen size rather
      // than a world size.
      ControlText2D controltext2d = (ControlText2D)addElement(new ControlText2D(), "text");
      controltext2d.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controltext2d.setProperty("parent", "drawingPanel");
      controltext2d.setProperty("x", "%_model._method_for_text_x()%");
      controltext2d.setProperty("y", "y");
      controltext2d.setProperty("pixelSize", "true");
      controltext2d.setProperty("visible", "free");
      controltext2d.setProperty("text", _simulation.translateString("View.text.text", "\"Drag to the spring\""));
      controltext2d.setProperty("font", "Monospaced,PLAIN,18");
      controltext2d.setProperty("elementposition", "WEST");
    }
    text = (org.opensourcephysics.drawing2d.ElementText)getElement("text").getObject();
    /** plottingPanel +ControlPlottingPanel+*/
    {
      // Autoscaled on both axes, so the plot range follows the traces instead of the drawing
      // panel's bounds.
      ControlPlottingPanel controlplottingpanel = (ControlPlottingPanel)addElement(new ControlPlottingPanel(), "plottingPanel");
      controlplottingpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlplottingpanel.setProperty("parent", "panel");
      controlplottingpanel.setProperty("autoscaleX", "true");
      controlplottingpanel.setProperty("autoscaleY", "true");
      controlplottingpanel.setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"y(t):gray, vy(t):red\""));
      controlplottingpanel.setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "\"t(s)\""));
    }
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)getElement("plottingPanel").getObject();
    /** trace +ControlTrace+*/
    {
      // Plots ys against t and keeps at most npt points, with norepeat set to avoid repeated
      // points. Whether points are added and whether they are joined are both decided by model
      // methods. memory and memorycolor, taken from ntrace and GRAY, control how earlier traces
      // are kept and shown.
      ControlTrace controltrace = (ControlTrace)addElement(new ControlTrace(), "trace");
      controltrace.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controltrace.setProperty("parent", "plottingPanel");
      controltrace.setProperty("x", "t");
      controltrace.setProperty("y", "ys");
      controltrace.setProperty("maxpoints", "npt");
      controltrace.setProperty("active", "%_model._method_for_trace_active()%");
      controltrace.setProperty("norepeat", "true");
      controltrace.setProperty("connected", "%_model._method_for_trace_connected()%");
      controltrace.setProperty("color", "DARKGRAY");
      controltrace.setProperty("stroke", "stroke");
      controltrace.setProperty("memory", "ntrace");
      controltrace.setProperty("memorycolor", "GRAY");
    }
    trace = (org.opensourcephysics.displayejs.InteractiveTrace)getElement("trace").getObject();
    /** tracevy +ControlTrace+*/
    {
      // The same setup for vy, drawn in RED with MAGENTA memory and with no stroke property,
      // matching the plot title's "vy(t):red".
      ControlTrace controltrace = (ControlTrace)addElement(new ControlTrace(), "tracevy");
      controltrace.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controltrace.setProperty("parent", "plottingPanel");
      controltrace.setProperty("x", "t");
      controltrace.setProperty("y", "vy");
      controltrace.setProperty("maxpoints", "npt");
      controltrace.setProperty("active", "%_model._method_for_tracevy_active()%");
      controltrace.setProperty("norepeat", "true");
      controltrace.setProperty("connected", "%_model._method_for_tracevy_connected()%");
      controltrace.setProperty("color", "RED");
      controltrace.setProperty("memory", "ntrace");
      controltrace.setProperty("memorycolor", "MAGENTA");
    }
    tracevy = (org.opensourcephysics.displayejs.InteractiveTrace)getElement("tracevy").getObject();
    /** panel2 +ControlPanel+*/
    {
      // panel2 runs along the bottom of drawingFrame. The buttons sit at its east edge, and
      // panel3, with the sliders and the b_critical controls, takes its centre.
      ControlPanel controlpanel = (ControlPanel)addElement(new ControlPanel(), "panel2");
      controlpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlpanel.setProperty("position", "south");
      controlpanel.setProperty("parent", "drawingFrame");
      controlpanel.setProperty("layout", "border");
    }
    panel2 = (javax.swing.JPanel)getElement("panel2").getObject();
    /** buttonsPanel +ControlPanel+*/
    {
      // HBOX lines up the three buttons horizontally in the order they are added: reset, init,
      // then play/pause.
      ControlPanel controlpanel = (ControlPanel)addElement(new ControlPanel(), "buttonsPanel");
      controlpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlpanel.setProperty("position", "east");
      controlpanel.setProperty("parent", "panel2");
      controlpanel.setProperty("layout", "HBOX");
      controlpanel.setProperty("borderType", "LOWERED_ETCHED");
    }
    buttonsPanel = (javax.swing.JPanel)getElement("buttonsPanel").getObject();
    /** resetButton +ControlButton+*/
    {
      ControlButton controlbutton = (ControlButton)addElement(new ControlButton(), "resetButton");
      controlbutton.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlbutton.setProperty("parent", "buttonsPanel");
      controlbutton.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
      controlbutton.setProperty("action", "_model._method_for_resetButton_action()");
    }
    resetButton = (javax.swing.JButton)getElement("resetButton").getObject();
    /** buttoninit +ControlButton+*/
    {
      // A model method enables or disables init, so its state can change on each update.
      ControlButton controlbutton = (ControlButton)addElement(new ControlButton(), "buttoninit");
      controlbutton.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlbutton.setProperty("parent", "buttonsPanel");
      controlbutton.setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""));
      controlbutton.setProperty("enabled", "%_model._method_for_buttoninit_enabled()%");
      controlbutton.setProperty("action", "_model._method_for_buttoninit_action()");
    }
    buttoninit = (javax.swing.JButton)getElement("buttoninit").getObject();
    /** playPauseButton +ControlTwoStateButton+*/
    {
      // A two-state button bound to _isPaused, which propagateValues sets from the simulation.
      // imageOn and actionOn belong to one state, imageOff and actionOff to the other.
      ControlTwoStateButton controltwostatebutton = (ControlTwoStateButton)addElement(new ControlTwoStateButton(), "playPauseButton");
      controltwostatebutton.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controltwostatebutton.setProperty("parent", "buttonsPanel");
      controltwostatebutton.setProperty("variable", "_isPaused");
      controltwostatebutton.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
      controltwostatebutton.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()");
      controltwostatebutton.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
      controltwostatebutton.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()");
    }
    playPauseButton = (javax.swing.JButton)getElement("playPauseButton").getObject();
    /** panel3 +ControlPanel+*/
    {
      ControlPanel controlpanel = (ControlPanel)addElement(new ControlPanel(), "panel3");
      controlpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlpanel.setProperty("position", "center");
      controlpanel.setProperty("parent", "panel2");
      controlpanel.setProperty("layout", "HBOX");
    }
    panel3 = (javax.swing.JPanel)getElement("panel3").getObject();
    /** sliderk +ControlSlider+*/
    {
      // A slider bound to k. With 19 ticks from 10 to 100, the ticks fall every (100 - 10) / 18 =
      // 5 units, and closest snaps the value to the nearest tick. Its drag action calls a model
      // method while the value changes.
      ControlSlider controlslider = (ControlSlider)addElement(new ControlSlider(), "sliderk");
      controlslider.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlslider.setProperty("parent", "panel3");
      controlslider.setProperty("variable", "k");
      controlslider.setProperty("minimum", "10.0");
      controlslider.setProperty("maximum", "100.0");
      controlslider.setProperty("format", _simulation.translateString("View.sliderk.format", "\"k=0.0\""));
      controlslider.setProperty("ticks", "19");
      controlslider.setProperty("closest", "true");
      controlslider.setProperty("dragaction", "_model._method_for_sliderk_dragaction()");
    }
    sliderk = (javax.swing.JSlider)getElement("sliderk").getObject();
    /** sliderm +ControlSlider+*/
    {
      // The same pattern for m: 19 ticks from 1 to 10 are (10 - 1) / 18 = 0.5 apart.
      ControlSlider controlslider = (ControlSlider)addElement(new ControlSlider(), "sliderm");
      controlslider.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlslider.setProperty("parent", "panel3");
      controlslider.setProperty("variable", "m");
      controlslider.setProperty("minimum", "1.0");
      controlslider.setProperty("maximum", "10.0");
      controlslider.setProperty("format", _simulation.translateString("View.sliderm.format", "\"m=0.0\""));
      controlslider.setProperty("ticks", "19");
      controlslider.setProperty("closest", "true");
      controlslider.setProperty("dragaction", "_model._method_for_sliderm_dragaction()");
    }
    sliderm = (javax.swing.JSlider)getElement("sliderm").getObject();
    /** sliderb +ControlSlider+*/
    {
      // The maximum of b comes from a model method, so the slider's range can move with the model.
      // No ticks are set, so b is not snapped.
      ControlSlider controlslider = (ControlSlider)addElement(new ControlSlider(), "sliderb");
      controlslider.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlslider.setProperty("parent", "panel3");
      controlslider.setProperty("variable", "b");
      controlslider.setProperty("minimum", "0.0");
      controlslider.setProperty("maximum", "%_model._method_for_sliderb_maximum()%");
      controlslider.setProperty("format", _simulation.translateString("View.sliderb.format", "\"b=0.00\""));
      controlslider.setProperty("dragaction", "_model._method_for_sliderb_dragaction()");
    }
    sliderb = (javax.swing.JSlider)getElement("sliderb").getObject();
    /** panel4 +ControlPanel+*/
    {
      // A one-column grid stacks barb0 above buttonset inside panel3, to the right of the three
      // sliders.
      ControlPanel controlpanel = (ControlPanel)addElement(new ControlPanel(), "panel4");
      controlpanel.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlpanel.setProperty("parent", "panel3");
      controlpanel.setProperty("layout", "GRID:0,1,0,0");
    }
    panel4 = (javax.swing.JPanel)getElement("panel4").getObject();
    /** barb0 +ControlBar+*/
    {
      // A bar showing b0 on a fixed scale from 0 to 2, labelled through the b_critical format.
      ControlBar controlbar = (ControlBar)addElement(new ControlBar(), "barb0");
      controlbar.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlbar.setProperty("parent", "panel4");
      controlbar.setProperty("variable", "b0");
      controlbar.setProperty("minimum", "0.0");
      controlbar.setProperty("maximum", "2.0");
      controlbar.setProperty("format", _simulation.translateString("View.barb0.format", "\"b_critical=0.00\""));
    }
    barb0 = (javax.swing.JProgressBar)getElement("barb0").getObject();
    /** buttonset +ControlButton+*/
    {
      // The button labelled b=b_critical runs a model method, and its effect on b is defined in
      // the model.
      ControlButton controlbutton = (ControlButton)addElement(new ControlButton(), "buttonset");
      controlbutton.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
      controlbutton.setProperty("parent", "panel4");
      controlbutton.setProperty("text", _simulation.translateString("View.buttonset.text", "\"b=b_critical\""));
      controlbutton.setProperty("action", "_model._method_for_buttonset_action()");
    }
    buttonset = (javax.swing.JButton)getElement("buttonset").getObject();
  }

  /**
   * Reapplies the fixed properties from createControl so the view returns to how it was built.
   * Properties bound to model variables or model methods are left out because update refreshes
   * them from the model, which is why sliderb gets no maximum here. super.reset() runs last, once
   * the literal properties are back in place.
   */
  public void reset() {
    // Titles, formats and image paths go through translateString again, so the translation in
    // effect at reset time is the one that is shown.
    getElement("drawingFrame").setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""));
    getElement("drawingFrame").setProperty("visible", "true");
    getElement("panel");
    getElement("drawingPanel").setProperty("autoscaleX", "false");
    getElement("drawingPanel").setProperty("autoscaleY", "false");
    getElement("drawingPanel").setProperty("square", "true");
    getElement("shapescale").setProperty("lineColor", "BLACK");
    getElement("shapescale").setProperty("fillColor", "LIGHTGRAY");
    getElement("arrow").setProperty("lineColor", "BLUE");
    getElement("arrow").setProperty("fillColor", "BLUE");
    getElement("spring").setProperty("sizeX", "0");
    getElement("spring").setProperty("loops", "12");
    getElement("imageball").setProperty("trueSize", "false");
    getElement("imageball").setProperty("sensitivity", "0");
    getElement("imageball").setProperty("imageFile", _simulation.translateString("View.imageball.imageFile", "\"./_data/ballBlue16.gif\""));
    getElement("imageball").setProperty("elementposition", "CENTERED");
    getElement("text").setProperty("pixelSize", "true");
    getElement("text").setProperty("text", _simulation.translateString("View.text.text", "\"Drag to the spring\""));
    getElement("text").setProperty("font", "Monospaced,PLAIN,18");
    getElement("text").setProperty("elementposition", "WEST");
    getElement("plottingPanel").setProperty("autoscaleX", "true");
    getElement("plottingPanel").setProperty("autoscaleY", "true");
    getElement("plottingPanel").setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"y(t):gray, vy(t):red\""));
    getElement("plottingPanel").setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX", "\"t(s)\""));
    getElement("trace").setProperty("norepeat", "true");
    getElement("trace").setProperty("color", "DARKGRAY");
    getElement("trace").setProperty("memorycolor", "GRAY");
    getElement("tracevy").setProperty("norepeat", "true");
    getElement("tracevy").setProperty("color", "RED");
    getElement("tracevy").setProperty("memorycolor", "MAGENTA");
    getElement("panel2");
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("buttoninit").setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""));
    getElement("playPauseButton").setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"));
    getElement("playPauseButton").setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("panel3");
    getElement("sliderk").setProperty("minimum", "10.0");
    getElement("sliderk").setProperty("maximum", "100.0");
    getElement("sliderk").setProperty("format", _simulation.translateString("View.sliderk.format", "\"k=0.0\""));
    getElement("sliderk").setProperty("ticks", "19");
    getElement("sliderk").setProperty("closest", "true");
    getElement("sliderm").setProperty("minimum", "1.0");
    getElement("sliderm").setProperty("maximum", "10.0");
    getElement("sliderm").setProperty("format", _simulation.translateString("View.sliderm.format", "\"m=0.0\""));
    getElement("sliderm").setProperty("ticks", "19");
    getElement("sliderm").setProperty("closest", "true");
    getElement("sliderb").setProperty("minimum", "0.0");
    getElement("sliderb").setProperty("format", _simulation.translateString("View.sliderb.format", "\"b=0.00\""));
    getElement("panel4");
    getElement("barb0").setProperty("minimum", "0.0");
    getElement("barb0").setProperty("maximum", "2.0");
    getElement("barb0").setProperty("format", _simulation.translateString("View.barb0.format", "\"b_critical=0.00\""));
    getElement("buttonset").setProperty("text", _simulation.translateString("View.buttonset.text", "\"b=b_critical\""));
    super.reset();
  }

}
