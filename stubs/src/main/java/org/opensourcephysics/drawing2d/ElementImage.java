package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the physics library's ElementImage: an image drawn in its box of sizeX by sizeY, or
 * at its own size in pixels where "trueSize".
 */
public class ElementImage extends Element {
  public Image image;
  public boolean trueSize;

  protected Rectangle2D.Double box(DrawingPanel2D panel) {
    if (!trueSize || image==null) return super.box(panel);
    return box(panel, image.getWidth(null), image.getHeight(null));
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle2D.Double box = box(panel);
    if (image!=null) g.drawImage(image, (int) box.x, (int) box.y, (int) box.width, (int) box.height, null);
  }
}
