package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/**
 * Stand-in for the physics library's ElementArrow: an arrow from (x, y) to (x+sizeX, y+sizeY).
 */
public class ElementArrow extends Element {
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x1 = panel.xPix(x), y1 = panel.yPix(y);
    double x2 = panel.xPix(x+sizeX), y2 = panel.yPix(y+sizeY);
    double angle = Math.atan2(y2-y1, x2-x1), head = Math.min(8, Math.hypot(x2-x1, y2-y1)/2);
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x2, y2);
    tip.lineTo(x2-head*Math.cos(angle-0.4), y2-head*Math.sin(angle-0.4));
    tip.lineTo(x2-head*Math.cos(angle+0.4), y2-head*Math.sin(angle+0.4));
    tip.closePath();
    g.setColor(fillColor!=null ? fillColor : lineColor);
    g.fill(tip);
  }
}
