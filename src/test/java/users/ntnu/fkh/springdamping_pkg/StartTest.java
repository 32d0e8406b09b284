/*
 * Starts the program through main and finds its window by the title Frame. It checks the window's
 * size, the texts of its widgets in the order they sit in the component tree, and the plot's
 * titles. It also checks that the drawing panel has equal scales on both axes and that a blue ball
 * is drawn at its start point.
 */
package users.ntnu.fkh.springdamping_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JSlider;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class StartTest {
  @Test
  public void mainShowsTheWindowWithTheStartValues() throws Exception {
    springdamping.main(new String[0]);
    JFrame frame = null;
    for (Frame f : Frame.getFrames()) if (f.isShowing() && "Frame".equals(f.getTitle())) frame = (JFrame) f;
    try {
      assertEquals(new Dimension(861, 497), frame.getSize());
      List<String> texts = new ArrayList<String>();
      List<DrawingPanel2D> panels = new ArrayList<DrawingPanel2D>();
      for (Component c : all(frame.getContentPane())) {
        if (c instanceof JSlider) texts.add(StartedProgram.title((JSlider) c));
        if (c instanceof JProgressBar) texts.add(((JProgressBar) c).getString());
        if (c instanceof JButton) texts.add(((JButton) c).getIcon()!=null ? StartedProgram.image((JButton) c) : ((JButton) c).getText());
        if (c instanceof DrawingPanel2D) panels.add((DrawingPanel2D) c);
      }
      // Buttons with an icon are listed by image file name and the others by their text. The
      // b_critical bar reads 6.32, which is 2*sqrt(10) for k=10 and m=1, and the start value of b,
      // 1.58, is a quarter of it.
      assertEquals("[reset.gif, init, play.gif, k=10.0, m=1.0, b=1.58, b_critical=6.32, b=b_critical]", texts.toString());
      assertEquals("y(t):gray, vy(t):red", ((PlottingPanel2D) panels.get(1)).title);
      assertEquals("t(s)", ((PlottingPanel2D) panels.get(1)).titleX);
      DrawingPanel2D drawing = panels.get(0);
      BufferedImage image = new BufferedImage(drawing.getWidth(), drawing.getHeight(), BufferedImage.TYPE_INT_RGB);
      StartedProgram.onEdt(() -> drawing.paint(image.getGraphics()));
      // yPix grows downward, so the vertical span is taken from -10 to 10 the other way round;
      // equal spans mean a world unit covers the same number of pixels on both axes.
      assertEquals(drawing.xPix(10)-drawing.xPix(-10), drawing.yPix(-10)-drawing.yPix(10), 1e-9);
      Color ball = new Color(image.getRGB((int) drawing.xPix(0), (int) drawing.yPix(-9)));
      assertTrue("the ball is blue: "+ball, ball.getBlue()>150 && ball.getRed()<100);
    }
    finally {
      frame.dispose();
    }
  }

  /**
   * Collects every component below the container depth first, each before its own children, which
   * sets the order of the texts asserted above.
   */
  private static List<Component> all(Container container) {
    List<Component> list = new ArrayList<Component>();
    for (Component c : container.getComponents()) {
      list.add(c);
      if (c instanceof Container) list.addAll(all((Container) c));
    }
    return list;
  }
}
