package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime's ControlBar: a bar that fills from "minimum" to "maximum" as
 * its variable, shown in its "format".
 */
public class ControlBar extends ControlElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);
  private double minimum;
  private double maximum = 1;
  private double value;
  private DecimalFormat format;

  public ControlBar() {
    bar.setStringPainted(true);
  }

  public Object getObject() { return bar; }

  protected void apply(String name, Object v) {
    switch (name) {
      case "variable": value = toDouble(v); break;
      case "minimum": minimum = toDouble(v); break;
      case "maximum": maximum = toDouble(v); break;
      case "format": format = toFormat(v); break;
      default: return;
    }
    bar.setValue((int) Math.round((value-minimum)/(maximum-minimum)*STEPS));
    bar.setString(format==null ? "" : format.format(value));
  }
}
