package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the simulation runtime's EjsControl: the view's values, its elements, and the calls
 * that their properties and actions name.
 */
public abstract class EjsControl {
  static int defaultScreen = -1;
  private final Object target;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, String> listeners = new HashMap<String, String>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /** Creates the view; bare calls go to the target. The view's name and main frame are not used here. */
  public EjsControl(Object target, String viewName, Frame mainFrame) {
    this.target = target;
  }

  /** Sets the screen where the windows open. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Names an object that calls can reach as "name.method()". */
  public void addTarget(String name, Object object) { targets.put(name, object); }

  /** Sets whether the user's changes reach the listeners. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** The code base for the user's resources: they come through the search path, so nothing. */
  public void setUserCodebase(URL codebase) { }

  /** Adds the elements to a menu: there is no elements menu here, so nothing. */
  public void addElementsMenuEntries() { }

  /** Adds an element under a name. */
  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  /** The element of that name. */
  public ControlElement getElement(String name) { return elements.get(name); }

  /** Sets the call to run when the user changes a variable. */
  public void addListener(String variable, String call) { listeners.put(variable, call); }

  /** The value of a variable as a double. */
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  /** The value of a variable as an int. */
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

  /** The value of a variable as a boolean. */
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  /** Sets a variable. */
  public void setValue(String variable, double value) { values.put(variable, value); }

  /** Sets a variable. */
  public void setValue(String variable, int value) { values.put(variable, value); }

  /** Sets a variable. */
  public void setValue(String variable, boolean value) { values.put(variable, value); }

  /** Copies the model's values into the view. */
  public abstract void propagateValues();

  /** Takes the model's values and shows them in every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Starts a new run of the elements that gather one. */
  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Clears what the elements gathered. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Stores a value the user changed and runs its listener. */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    String listener = listeners.get(variable);
    if (updateSimulation && listener!=null) call(listener);
  }

  /** Runs a call such as "_model.m()" or "apply(\"k\")" and returns its result. */
  Object call(String text) {
    int open = text.indexOf('(');
    int dot = text.lastIndexOf('.', open);
    Object object = dot<0 ? target : targets.get(text.substring(0, dot).trim());
    String name = text.substring(dot+1, open).trim();
    String argument = text.substring(open+1, text.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return object.getClass().getMethod(name).invoke(object);
      Method method = object.getClass().getMethod(name, String.class);
      return method.invoke(object, argument.replace("\"", ""));
    }
    catch (ReflectiveOperationException exc) { throw new IllegalStateException(text, exc); }
  }
}
