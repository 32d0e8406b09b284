package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Stand-in for the physics library's PlottingPanel2D: a drawing panel with a frame of axes, their
 * numbers, a title above and a title for the x axis below.
 */
public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "";
  public String titleX = "";

  public PlottingPanel2D() {
    margin = 40;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.setColor(Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    int left = (int) xPix(shown[0]), right = (int) xPix(shown[1]);
    int top = (int) yPix(shown[3]), bottom = (int) yPix(shown[2]);
    g.drawRect(left, top, right-left, bottom-top);
    DecimalFormat format = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
    for (int axis = 0; axis<2; axis++) {
      double from = shown[2*axis], to = shown[2*axis+1], step = step(from, to);
      for (long i = (long) Math.ceil(from/step); i*step<=to+step/1e6; i++) {
        String label = format.format(i*step);
        int x = (int) xPix(i*step), y = (int) yPix(i*step), width = metrics.stringWidth(label);
        if (axis==0) g.drawLine(x, bottom, x, bottom-4);
        else g.drawLine(left, y, left+4, y);
        if (axis==0) g.drawString(label, x-width/2, bottom+metrics.getAscent()+2);
        else g.drawString(label, left-width-3, y+metrics.getAscent()/2);
      }
    }
    g.drawString(title, (getWidth()-metrics.stringWidth(title))/2, top-6);
    g.drawString(titleX, (getWidth()-metrics.stringWidth(titleX))/2, getHeight()-4);
  }

  /** A round step that puts about five numbers on a range. */
  private static double step(double from, double to) {
    double step = Math.pow(10, Math.floor(Math.log10((to-from)/5)));
    double count = (to-from)/step;
    return count>25 ? 5*step : count>10 ? 2*step : step;
  }
}
