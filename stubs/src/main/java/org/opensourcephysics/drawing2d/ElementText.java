package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the physics library's ElementText: a text in its font, placed at its point as its
 * position says.
 */
public class ElementText extends Element {
  public String text = "";
  public Font font;

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (font!=null) g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    Rectangle2D.Double box = box(panel, metrics.stringWidth(text), metrics.getAscent());
    g.setColor(lineColor);
    g.drawString(text, (float) box.x, (float) (box.y+metrics.getAscent()));
  }
}
