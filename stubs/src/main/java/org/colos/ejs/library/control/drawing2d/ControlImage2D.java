package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation runtime's ControlImage2D: the image of "imageFile", found through the
 * search path, drawn at sizeX by sizeY or, with "trueSize", at its own size in pixels.
 */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }

  protected void apply(String name, Object value) {
    if ("imageFile".equals(name)) {
      ImageIcon icon = ResourceLoader.getIcon(value.toString());
      ((ElementImage) element).image = icon==null ? null : icon.getImage();
    }
    else if ("trueSize".equals(name)) ((ElementImage) element).trueSize = toBoolean(value);
    else super.apply(name, value);
  }
}
