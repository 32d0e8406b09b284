package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stand-in for the physics library's DrawingPanel2D: draws its elements between the minimum and
 * maximum of each axis, or scaled to what they span, at one scale on both axes where "square". A
 * press on a draggable element drags it.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  public boolean autoscaleX;
  public boolean autoscaleY;
  public boolean square;
  /** Pixels kept free around the drawing. */
  protected int margin;
  /** The x and y ranges shown at the last scaling. */
  protected final double[] shown = new double[4];
  private final List<Element> elements = new ArrayList<Element>();
  private double scaleX;
  private double scaleY;
  private double originX;
  private double originY;
  private Element dragged;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        scale();
        dragged = null;
        for (Element element : elements) {
          if (element.visible && element.enabledPosition && element.dragHandler!=null
              && element.box(DrawingPanel2D.this).contains(event.getPoint())) dragged = element;
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (dragged!=null && dragged.enabledPosition) {
          dragged.dragHandler.accept(new double[] { xWorld(event.getX()), yWorld(event.getY()) });
        }
      }

      public void mouseReleased(MouseEvent event) {
        if (dragged!=null) dragged.dragHandler.accept(null);
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** Adds an element to draw. */
  public void addElement(Element element) {
    elements.add(element);
    repaint();
  }

  /** The pixel column of an x. */
  public double xPix(double x) { return originX+scaleX*x; }

  /** The pixel row of a y. */
  public double yPix(double y) { return originY-scaleY*y; }

  /** The x at a pixel column. */
  public double xWorld(double pixel) { return (pixel-originX)/scaleX; }

  /** The y at a pixel row. */
  public double yWorld(double pixel) { return (originY-pixel)/scaleY; }

  /** Works out the ranges shown and the scale for the panel's size. */
  protected void scale() {
    double[] range = { minimumX, maximumX, minimumY, maximumY };
    double[] span = null;
    for (Element element : elements) {
      double[] bounds = element.bounds();
      if (bounds==null) continue;
      if (span==null) span = bounds.clone();
      for (int i = 0; i<4; i++) span[i] = i%2==0 ? Math.min(span[i], bounds[i]) : Math.max(span[i], bounds[i]);
    }
    if (span!=null && autoscaleX) System.arraycopy(span, 0, range, 0, 2);
    if (span!=null && autoscaleY) System.arraycopy(span, 2, range, 2, 2);
    for (int i = 0; i<4; i += 2) {
      if (range[i+1]-range[i]<1e-9) {
        range[i] -= 1;
        range[i+1] += 1;
      }
    }
    System.arraycopy(range, 0, shown, 0, 4);
    scaleX = (getWidth()-2*margin)/(range[1]-range[0]);
    scaleY = (getHeight()-2*margin)/(range[3]-range[2]);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = getWidth()/2.0-scaleX*(range[0]+range[1])/2;
    originY = getHeight()/2.0+scaleY*(range[2]+range[3])/2;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    scale();
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(g2, this);
    }
    g2.dispose();
  }
}
