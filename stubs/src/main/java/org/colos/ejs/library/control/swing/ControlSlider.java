package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime's ControlSlider: a slider bound to a variable between
 * "minimum" and "maximum", showing it in its "format". With "ticks" and "closest" the value snaps to
 * the nearest tick. Moving it sets the variable, then runs "dragaction".
 */
public class ControlSlider extends ControlElement {
  private static final int STEPS_PER_TICK = 10;
  private final JSlider slider = new JSlider(0, 1000, 0);
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum;
  private double maximum = 1;
  private double value;
  private int ticks;
  private boolean closest;
  private boolean showing;
  private DecimalFormat format;

  public ControlSlider() {
    slider.setBorder(border);
    slider.setMajorTickSpacing(STEPS_PER_TICK);
    slider.addChangeListener(event -> { if (!showing) moved(); });
  }

  public Object getObject() { return slider; }

  protected void apply(String name, Object v) {
    switch (name) {
      case "variable": value = toDouble(v); break;
      case "minimum": minimum = toDouble(v); break;
      case "maximum": maximum = toDouble(v); break;
      case "ticks": ticks = (int) toDouble(v); break;
      case "closest": closest = toBoolean(v); break;
      case "format": format = toFormat(v); break;
      default: return;
    }
    show();
  }

  /** Takes the value where the user put the knob. */
  private void moved() {
    value = minimum+slider.getValue()*(maximum-minimum)/slider.getMaximum();
    if (closest && ticks>1) {
      double step = (maximum-minimum)/(ticks-1);
      value = minimum+Math.round((value-minimum)/step)*step;
    }
    show();
    set("variable", value);
    action("dragaction");
  }

  /** Puts the knob at the value and shows it. */
  private void show() {
    showing = true;
    slider.setMaximum(ticks>1 ? (ticks-1)*STEPS_PER_TICK : 1000);
    slider.setPaintTicks(ticks>1);
    slider.setValue((int) Math.round((value-minimum)/(maximum-minimum)*slider.getMaximum()));
    border.setTitle(format==null ? "" : format.format(value));
    slider.repaint();
    showing = false;
  }
}
