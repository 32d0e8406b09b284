package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Stand-in for the simulation runtime's ControlTrace: at each update, while "active", the trace
 * adds the point (x, y). Initializing the view moves the run into memory; resetting clears it all.
 */
public class ControlTrace extends ControlElement2D {
  private final InteractiveTrace trace;
  private boolean active = true;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }

  protected void apply(String name, Object value) {
    switch (name) {
      case "active": active = toBoolean(value); break;
      case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
      case "norepeat": trace.norepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.lineColor = toColor(value); break;
      case "stroke": trace.lineWidth = (float) toDouble(value); break;
      case "memory": trace.memory = (int) toDouble(value); break;
      case "memorycolor": trace.memoryColor = toColor(value); break;
      default: super.apply(name, value);
    }
  }

  protected void update() {
    super.update();
    if (active) trace.addPoint();
  }

  protected void initialize() { trace.toMemory(); }

  protected void reset() { trace.clear(); }
}
