/*
 * Drives the model through mouse gestures and widget changes on the event thread. drag sends
 * press, drag and release events at world coordinates turned into pixels. The tests check how the
 * model and view change when the ball is dropped near the spring end or away from it, when the
 * sliders move, and when the critical button is pressed.
 */
package users.ntnu.fkh.springdamping_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class DragTest extends StartedProgram {
  /** Drags the mouse in the drawing panel from one point to another, in world units. */
  private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
    mouse(MouseEvent.MOUSE_DRAGGED, (fromX+toX)/2, (fromY+toY)/2);
    mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
    mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
  }

  /** Sends a mouse event at a point, in world units at the panel's present scale. */
  private void mouse(int id, double x, double y) throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    onEdt(() -> {
      // Painting into a throwaway image first makes the panel work out its present scale, so xPix
      // and yPix convert world units at the panel's current size.
      panel.paint(new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
      int px = (int) Math.round(panel.xPix(x)), py = (int) Math.round(panel.yPix(y));
      panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, px, py, 1,
        false, MouseEvent.BUTTON1));
    });
  }

  @Test
  public void draggingTheBallToTheSpringHangsItThereAndStartsTheRun() throws Exception {
    // Dropped 0.2 to the right of the spring end, the ball still snaps onto it: x must equal x0
    // exactly, the hint text hides, the ball can no longer be dragged and the run starts.
    drag(model.x, model.y, model.x0+0.2, model.ys);
    assertFalse(model.free);
    assertEquals(model.x0, model.x, 0);
    assertFalse(view.text.visible);
    assertFalse(view.imageball.enabledPosition);
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  public void aBallLetGoAwayFromTheSpringStaysFree() throws Exception {
    drag(model.x, model.y, 3, -5);
    assertTrue(model.free);
    // A tolerance of 0.1 allows for the rounding of the drop point to whole pixels.
    assertEquals(3, model.x, 0.1);
    assertEquals(-5, model.y, 0.1);
    assertEquals(model.x, view.imageball.x, 0);
    assertTrue(model._isPaused());
  }

  @Test
  public void slidersSetTheModelSnapToTicksAndMoveTheCriticalBar() throws Exception {
    // An integer slider position of max*23/180 need not lie on a tick, yet k must come out exactly
    // 20. The critical bar then follows as 2*sqrt(20), about 8.94, with m still at its start value
    // of 1.
    onEdt(() -> view.sliderk.setValue(view.sliderk.getMaximum()*23/180));
    assertEquals(20, model.k, 0);
    assertEquals(2*Math.sqrt(20), model.b0, 1e-12);
    assertEquals("k=20.0", title(view.sliderk));
    assertEquals("b_critical=8.94", view.barb0.getString());
    onEdt(() -> view.sliderm.setValue(view.sliderm.getMaximum()/18));
    assertEquals(1.5, model.m, 0);
    assertEquals("m=1.5", title(view.sliderm));
    onEdt(() -> view.sliderb.setValue(view.sliderb.getMaximum()/4));
    assertEquals(model.b0/2, model.b, 1e-2);
    assertEquals(String.format("b=%.2f", model.b), title(view.sliderb));
  }

  @Test
  public void criticalButtonSetsBToTheCriticalValue() throws Exception {
    click(view.buttonset);
    assertEquals(model.b0, model.b, 0);
    assertEquals("b=6.32", title(view.sliderb));
    // The middle of the slider's range stands for b0, just as a quarter of it gave about b0/2 in
    // the slider test; 6.32 is 2*sqrt(10) rounded, for k=10 and m=1.
    assertEquals(view.sliderb.getMaximum()/2, view.sliderb.getValue());
  }
}
