package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the physics library's InteractiveTrace: a line through the points added at (x, y).
 * Earlier runs stay in memory, drawn in the memory colour.
 */
public class InteractiveTrace extends Element {
  /** The most points a run keeps; 0 keeps all. */
  public int maxPoints;
  /** How many earlier runs stay in memory. */
  public int memory;
  public Color memoryColor = Color.GRAY;
  /** Whether a point equal to the last one is left out. */
  public boolean norepeat;
  /** Whether a new point joins the last one. */
  public boolean connected = true;
  /** The runs in memory, oldest first, then the current run; each point is {x, y, joined}. */
  public final List<List<double[]>> runs = new ArrayList<List<double[]>>();

  public InteractiveTrace() {
    runs.add(new ArrayList<double[]>());
  }

  /** Adds the point (x, y) to the current run. */
  public synchronized void addPoint() {
    List<double[]> run = runs.get(runs.size()-1);
    double[] last = run.isEmpty() ? null : run.get(run.size()-1);
    if (norepeat && last!=null && last[0]==x && last[1]==y) return;
    run.add(new double[] { x, y, connected ? 1 : 0 });
    if (maxPoints>0 && run.size()>maxPoints) run.remove(0);
  }

  /** Moves the current run into memory, if it has points, and starts a new one. */
  public synchronized void toMemory() {
    if (runs.get(runs.size()-1).isEmpty()) return;
    runs.add(new ArrayList<double[]>());
    while (runs.size()>memory+1) runs.remove(0);
  }

  /** Clears the current run and the memory. */
  public synchronized void clear() {
    runs.clear();
    runs.add(new ArrayList<double[]>());
  }

  protected synchronized double[] bounds() {
    double[] bounds = null;
    for (List<double[]> run : runs) {
      for (double[] p : run) {
        if (bounds==null) bounds = new double[] { p[0], p[0], p[1], p[1] };
        bounds[0] = Math.min(bounds[0], p[0]);
        bounds[1] = Math.max(bounds[1], p[0]);
        bounds[2] = Math.min(bounds[2], p[1]);
        bounds[3] = Math.max(bounds[3], p[1]);
      }
    }
    return bounds;
  }

  public synchronized void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setStroke(new BasicStroke(lineWidth));
    for (int r = 0; r<runs.size(); r++) {
      g.setColor(r==runs.size()-1 ? lineColor : memoryColor);
      double[] last = null;
      for (double[] p : runs.get(r)) {
        double px = panel.xPix(p[0]), py = panel.yPix(p[1]);
        if (last!=null && p[2]==1) g.draw(new Line2D.Double(panel.xPix(last[0]), panel.yPix(last[1]), px, py));
        else g.fill(new java.awt.geom.Ellipse2D.Double(px-1, py-1, 2, 2));
        last = p;
      }
    }
  }
}
