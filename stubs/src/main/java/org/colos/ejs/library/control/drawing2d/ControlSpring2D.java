package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

/**
 * Stand-in for the simulation runtime's ControlSpring2D: a spring from (x, y) along (sizeX, sizeY)
 * with "loops" coils of "radius".
 */
public class ControlSpring2D extends ControlElement2D {
  public ControlSpring2D() { super(new ElementSpring()); }

  protected void apply(String name, Object value) {
    if ("radius".equals(name)) ((ElementSpring) element).radius = toDouble(value);
    else if ("loops".equals(name)) ((ElementSpring) element).loops = (int) toDouble(value);
    else super.apply(name, value);
  }
}
