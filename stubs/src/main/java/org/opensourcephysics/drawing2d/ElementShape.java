package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the physics library's ElementShape: an ellipse of sizeX by sizeY, filled and
 * outlined.
 */
public class ElementShape extends Element {
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle2D.Double box = box(panel);
    Ellipse2D.Double ellipse = new Ellipse2D.Double(box.x, box.y, box.width, box.height);
    if (fillColor!=null) {
      g.setColor(fillColor);
      g.fill(ellipse);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(ellipse);
  }
}
