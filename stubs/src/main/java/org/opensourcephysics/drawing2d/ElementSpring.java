package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Stand-in for the physics library's ElementSpring: a coil of "loops" turns of "radius" from (x, y)
 * to (x+sizeX, y+sizeY).
 */
public class ElementSpring extends Element {
  public double radius = 0.1;
  public int loops = 8;

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x1 = panel.xPix(x), y1 = panel.yPix(y);
    double dx = panel.xPix(x+sizeX)-x1, dy = panel.yPix(y+sizeY)-y1;
    double length = Math.max(Math.hypot(dx, dy), 1e-9), width = Math.abs(panel.xPix(radius)-panel.xPix(0));
    Path2D.Double coil = new Path2D.Double();
    coil.moveTo(x1, y1);
    int points = loops*16;
    for (int i = 1; i<=points; i++) {
      double s = (double) i/points, side = width*Math.sin(2*Math.PI*loops*s);
      coil.lineTo(x1+s*dx-side*dy/length, y1+s*dy+side*dx/length);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(coil);
  }
}
