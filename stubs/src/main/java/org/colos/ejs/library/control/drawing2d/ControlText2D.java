package org.colos.ejs.library.control.drawing2d;

import java.awt.Font;

import org.opensourcephysics.drawing2d.ElementText;

/**
 * Stand-in for the simulation runtime's ControlText2D: a text in a font given as "name,STYLE,size",
 * always sized in pixels.
 */
public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  protected void apply(String name, Object value) {
    if ("text".equals(name)) ((ElementText) element).text = value.toString();
    else if ("font".equals(name)) ((ElementText) element).font = Font.decode(value.toString().replace(',', '-'));
    else super.apply(name, value);
  }
}
