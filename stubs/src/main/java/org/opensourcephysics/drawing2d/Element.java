package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.function.Consumer;

/**
 * Stand-in for the physics library's base of 2D elements: a point, a size, colours and whether it
 * shows and can be dragged.
 */
public abstract class Element {
  public double x;
  public double y;
  public double sizeX = 1;
  public double sizeY = 1;
  public boolean visible = true;
  public boolean enabledPosition;
  public Color lineColor = Color.BLACK;
  public Color fillColor;
  public float lineWidth = 1;
  /** Where the point sits on the element: CENTERED, or a compass name such as WEST. */
  public String position = "CENTERED";
  /** Takes each point of a drag in world units, and null when it ends. */
  public Consumer<double[]> dragHandler;

  /** Draws the element on a panel. */
  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** The x and y range that the element spans, for autoscaling, or null. */
  protected double[] bounds() { return null; }

  /** The box of sizeX by sizeY world units, in pixels. */
  protected Rectangle2D.Double box(DrawingPanel2D panel) {
    return box(panel, Math.abs(panel.xPix(sizeX)-panel.xPix(0)), Math.abs(panel.yPix(sizeY)-panel.yPix(0)));
  }

  /** A box of width by height pixels, placed at the point as the position says. */
  protected Rectangle2D.Double box(DrawingPanel2D panel, double width, double height) {
    double left = panel.xPix(x)-(position.contains("WEST") ? 0 : position.contains("EAST") ? width : width/2);
    double top = panel.yPix(y)-(position.contains("NORTH") ? 0 : position.contains("SOUTH") ? height : height/2);
    return new Rectangle2D.Double(left, top, width, height);
  }
}
