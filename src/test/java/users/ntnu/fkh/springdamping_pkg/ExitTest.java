/*
 * Checks how the program ends and starts. Closing its window must stop the run, free the model and
 * dispose the window. main must use a look and feel named on the command line, and texts that have
 * no translation must fall back to their defaults.
 */
package users.ntnu.fkh.springdamping_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;

public class ExitTest extends StartedProgram {
  @Test
  public void closingTheWindowStopsTheRunFreesTheModelAndClosesIt() throws Exception {
    view.getElement("drawingFrame").setProperty("exit", "false");
    click(view.playPauseButton);
    // WINDOW_CLOSING is dispatched as the close box would send it. Afterwards step throws a
    // NullPointerException, which shows that the model's memory was let go.
    onEdt(() -> view.drawingFrame.dispatchEvent(new WindowEvent((JFrame) view.drawingFrame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
    assertFalse(view.drawingFrame.isDisplayable());
    assertThrows(NullPointerException.class, model::step);
  }

  @Test
  public void theLookAndFeelGivenOnTheCommandLineIsInUse() throws Exception {
    try {
      springdamping.main(new String[] { "-_lookAndFeel", "Nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue("decorated unless told not to", JFrame.isDefaultLookAndFeelDecorated());
    }
    finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
      // Frames opened by main are disposed here; the one StartedProgram built is left for its own
      // close step.
      for (Frame frame : Frame.getFrames()) if (frame!=view.drawingFrame) frame.dispose();
    }
  }

  @Test
  public void textsWithNoTranslationShowTheirDefaults() {
    // The translation keeps the enclosing quotes, but the element's value() strips them, so the
    // text shows without them.
    assertEquals("\"Drag to the spring\"", model._simulation.translateString("View.text.text", "\"Drag to the spring\""));
    assertEquals("Drag to the spring", view.text.text);
    assertEquals("Frame", ((JFrame) view.drawingFrame).getTitle());
    assertEquals("init", view.buttoninit.getText());
    assertNotNull("the image path is its default", view.imageball.image);
  }
}
