/*
 * Runs the damped spring in real time on the Simulation's Swing timer. The tests compare the
 * result with the exact solution and the plotted traces, and check the automatic pause past five
 * seconds and what the reset and init buttons restore. attach hangs the ball on the spring without
 * mouse events; run plays for a wall-clock time, so the number of steps taken varies.
 */
package users.ntnu.fkh.springdamping_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RunTest extends StartedProgram {
  /** Hangs the ball on the spring, as a drag onto its end does. */
  private void attach() throws Exception {
    onEdt(() -> {
      model.x = model.x0;
      model.y = model.ys;
      model._method_for_imageball_dragAction();
    });
  }

  /** Runs for a while, then pauses with the button. */
  private void run(long millis) throws Exception {
    click(view.playPauseButton);
    Thread.sleep(millis);
    click(view.playPauseButton);
  }

  @Test
  public void playPauseButtonRunsAndPausesAndShowsWhatItOffers() throws Exception {
    assertEquals("play.gif", image(view.playPauseButton));
    click(view.playPauseButton);
    assertTrue(model._simulation.isPlaying());
    assertEquals("pause.gif", image(view.playPauseButton));
    click(view.playPauseButton);
    assertTrue(model._isPaused());
    assertEquals("play.gif", image(view.playPauseButton));
  }

  @Test
  public void theRunFollowsTheDampedSpringAndPlotsIt() throws Exception {
    attach();
    run(1500);
    // gamma is the decay rate b/2m and omega the damped angular frequency. expected is the
    // underdamped solution that starts one unit above the rest point with zero velocity: at t=0 it
    // gives rest+1 and a zero slope.
    double gamma = model.b/(2*model.m), omega = Math.sqrt(model.k/model.m-gamma*gamma), t = model.t;
    double rest = model.y0-model.L0-model.m*model.g/model.k;
    double expected = rest+Math.exp(-gamma*t)*(Math.cos(omega*t)+gamma/omega*Math.sin(omega*t));
    assertTrue("steps were taken: t = "+t, t>0.5);
    assertEquals(expected, model.ys, 1e-4);
    assertEquals(model.ys-model.D/2, view.imageball.y, 1e-12);
    assertEquals(-model.L, view.spring.sizeY, 1e-12);
    // Both traces must hold one point per step taken, which is t/dt rounded, and the last velocity
    // point must be (t, vy).
    int points = (int) Math.round(t/model.dt);
    assertEquals(points, view.trace.runs.get(0).size());
    assertEquals(points, view.tracevy.runs.get(0).size());
    double[] last = view.tracevy.runs.get(0).get(points-1);
    assertEquals(t, last[0], 1e-12);
    assertEquals(model.vy, last[1], 1e-12);
  }

  @Test
  public void theRunPausesOnceItHasDiedOutAfterFiveSeconds() throws Exception {
    onEdt(() -> model.t = 4.9);
    click(view.playPauseButton);
    waitForPause();
    // Started from 4.9, the run must stop on its own at t=5.05, just past five seconds, and the
    // button must offer play again.
    assertEquals(5.05, model.t, 1e-9);
    assertEquals("play.gif", image(view.playPauseButton));
  }

  @Test
  public void resetButtonPutsEverythingBackToTheStart() throws Exception {
    attach();
    run(300);
    onEdt(view.buttoninit::doClick);
    run(300);
    click(view.resetButton);
    assertTrue(model._isPaused());
    assertEquals(0, model.t, 0);
    assertTrue(model.free);
    assertEquals(-0.5, model.ys, 1e-12);
    // After the reset the free ball is back at y=-9 while the spring end returns to -0.5, so the
    // ball's place does not follow ys here.
    assertEquals(-9, view.imageball.y, 1e-12);
    assertTrue(view.text.visible);
    assertEquals(1, view.trace.runs.size());
    assertTrue(view.trace.runs.get(0).isEmpty());
  }

  @Test
  public void initButtonWorksWhilePausedAndKeepsEarlierRuns() throws Exception {
    attach();
    click(view.playPauseButton);
    Thread.sleep(200);
    assertFalse(view.buttoninit.isEnabled());
    click(view.playPauseButton);
    assertTrue(view.buttoninit.isEnabled());
    for (int i = 0; i<7; i++) {
      click(view.buttoninit);
      assertEquals(0, model.t, 0);
      assertEquals(0, model.vy, 0);
      assertEquals(model.y0-model.L0, model.ys, 1e-12);
      run(300);
    }
    // One run before the loop plus seven inits would make eight runs; six remain, so the traces
    // keep no more than six.
    assertEquals("five runs in memory and the current one", 6, view.trace.runs.size());
    assertEquals(6, view.tracevy.runs.size());
  }
}
