package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the simulation runtime's ControlElement: one element of a view, set by named
 * properties. A value in double quotes is a text, one in %...% a call made at every update, the name
 * of a view variable binds the property to it, and anything else is a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();

  /** Sets a property and applies it; "parent" puts the element into the element of that name. */
  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    if ("parent".equals(name)) control.getElement(value).add(getObject(), (String) value("position"));
    apply(name, value(name));
    return this;
  }

  /** The object that the element shows. */
  public abstract Object getObject();

  /** Applies the current value of a property to the object. */
  protected void apply(String name, Object value) { }

  /** Puts a child's object into this element at a position. */
  protected void add(Object child, String position) { }

  /** Starts a new run, when the view initializes. */
  protected void initialize() { }

  /** Clears what the element gathered, when the view resets. */
  protected void reset() { }

  /** Applies again each property bound to a variable or a call. */
  protected void update() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String text = entry.getValue();
      if (isCall(text) || control.values.containsKey(text)) apply(entry.getKey(), value(entry.getKey()));
    }
  }

  /** The current value of a property, or null where it is not set. */
  protected Object value(String name) {
    String text = properties.get(name);
    if (text==null) return null;
    if (text.length()>1 && text.startsWith("\"") && text.endsWith("\"")) return text.substring(1, text.length()-1);
    if (isCall(text)) return control.call(text.substring(1, text.length()-1));
    Object value = control.values.get(text);
    return value!=null ? value : text;
  }

  /** Sets the variable that a property is bound to, as the user changed it. */
  protected void set(String name, Object value) {
    String variable = properties.get(name);
    if (control.values.containsKey(variable)) control.variableChanged(variable, value);
  }

  /** Runs the call in an action property, then the element's second action. */
  protected void action(String name) {
    for (String call : new String[] { properties.get(name), properties.get("_ejs_SecondAction_") }) {
      if (call!=null) control.call(call);
    }
  }

  private static boolean isCall(String text) {
    return text.length()>1 && text.startsWith("%") && text.endsWith("%");
  }

  /** A value as a double. */
  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  /** A value as a boolean. */
  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
  }

  /** A colour by its name, such as RED or LIGHTGRAY. */
  protected static Color toColor(Object value) {
    String name = value.toString().toUpperCase().replace("LIGHT", "LIGHT_").replace("DARK", "DARK_");
    try { return (Color) Color.class.getField(name).get(null); }
    catch (ReflectiveOperationException exc) { return Color.BLACK; }
  }

  /** A number format such as "k=0.0", with a point for decimals. */
  protected static DecimalFormat toFormat(Object value) {
    return new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US));
  }

  /** Two numbers given as "a,b". */
  protected static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** The screen where windows open, or null for the default one. */
  protected static GraphicsConfiguration screen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int n = EjsControl.defaultScreen;
    return n>=0 && n<screens.length ? screens[n].getDefaultConfiguration() : null;
  }
}
