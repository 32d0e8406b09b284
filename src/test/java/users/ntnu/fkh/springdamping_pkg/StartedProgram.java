package users.ntnu.fkh.springdamping_pkg;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Starts the program as its main does, and closes it after each test.
 */
abstract class StartedProgram {
  springdamping model;
  springdampingView view;

  @Before
  public void start() throws Exception {
    // The constructor loads images such as the ball, so the model's folder must be searched before
    // it runs.
    ResourceLoader.addSearchPath(springdamping._getModelDirectory());
    model = new springdamping(new String[0]);
    view = model._view;
    // Validating gives the components their sizes before tests read pixel positions.
    onEdt(view.drawingFrame::validate);
  }

  @After
  public void close() throws Exception {
    // Stops the timer and disposes of the windows, so no run goes on into the next test.
    onEdt(() -> model._onExit());
  }

  /** Runs on the event thread and waits for it. */
  static void onEdt(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  /** Clicks a button on the event thread. */
  static void click(JButton button) throws Exception {
    onEdt(button::doClick);
  }

  /** The file name of a button's image. */
  static String image(JButton button) {
    String url = ((ImageIcon) button.getIcon()).getDescription();
    return url.substring(url.lastIndexOf('/')+1);
  }

  /** The text shown above a slider. */
  static String title(javax.swing.JComponent component) {
    return ((TitledBorder) component.getBorder()).getTitle();
  }

  /** Waits until the run pauses, at most ten seconds, and its frame ends. */
  void waitForPause() throws Exception {
    // 200 tries of 50 ms make the ten-second limit.
    for (int i = 0; i<200 && model._simulation.isPlaying(); i++) Thread.sleep(50);
    // An empty task waits for the event thread to finish the events queued before it, including
    // the last frame.
    onEdt(() -> { });
  }
}
