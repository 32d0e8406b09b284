/*
 * Runs the spring program as an applet inside an AppletHost window of 861 by 497 pixels. The host
 * sets the applet's stub and calls init and start before showing the window. The tests check that
 * the view is placed inside the applet and not in a window of its own, that reset brings back the
 * start value of k, and that stop ends the run while the host window stays open.
 */
package users.ntnu.fkh.springdamping_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.AppletHost;

public class AppletTest {
  private springdampingApplet applet;
  private JFrame host;
  private springdamping model;
  private springdampingView view;

  @Before
  public void start() {
    applet = new springdampingApplet();
    host = AppletHost.show(applet, 861, 497);
    // The applet's model field is typed as the runtime's AbstractModel, so the cast is needed to
    // reach springdamping's own fields such as k and _view.
    model = (springdamping) applet._model;
    view = model._view;
  }

  @After
  public void close() {
    host.dispose();
  }

  @Test
  public void initShowsTheWholeSimulationInsideTheApplet() throws Exception {
    assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel, applet));
    assertTrue(SwingUtilities.isDescendingFrom(view.sliderk, applet));
    assertFalse("no second window", view.drawingFrame.isShowing());
    assertTrue(applet.getParentFrame()==host);
    StartedProgram.click(view.playPauseButton);
    assertTrue(applet._simulation.isPlaying());
  }

  @Test
  public void resetRestoresTheStartValues() throws Exception {
    StartedProgram.onEdt(() -> {
      view.sliderk.setValue(view.sliderk.getMaximum());
      applet._reset();
    });
    assertEquals(10, model.k, 0);
    assertEquals("k=10.0", StartedProgram.title(view.sliderk));
  }

  @Test
  public void stopEndsTheRun() throws Exception {
    StartedProgram.click(view.playPauseButton);
    StartedProgram.onEdt(applet::stop);
    assertFalse(applet._simulation.isPlaying());
    assertTrue(host.isDisplayable());
  }
}
