package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for the simulation runtime's LauncherApplet: an applet that shows a model's window.
 */
public class LauncherApplet extends JApplet {
  /** The model the applet runs. */
  public AbstractModel _model;
  /** The model's simulation. */
  public Simulation _simulation;
  /** The model's view. */
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves the contents of the model's window of that name into the applet. */
  public void captureWindow(AbstractModel model, String name) {
    ((ControlFrame) model.getView().getElement(name)).capture(this);
  }
}
