package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/**
 * Stand-in for the simulation runtime's AbstractModel: the base of a model, whose run goes through
 * its Simulation.
 */
public abstract class AbstractModel {
  /** The command-line arguments of the program. */
  public String[] __theArguments;
  /** The applet that runs the model, or null. */
  public LauncherApplet __theApplet;
  /** The external applications: none here, a plain holder. */
  public ExternalApp _external = new ExternalApp();

  /** The model's view. */
  public abstract View getView();

  /** The simulation that runs the model. */
  public abstract Simulation getSimulation();

  /** Sets every variable to its start value. */
  public abstract void reset();

  /** Runs the initialization pages. */
  public abstract void initialize();

  /** Takes one step of the evolution. */
  public abstract void step();

  /** Runs the constraints. */
  public abstract void update();

  /** Lets go of what the model holds, on exit. */
  public abstract void _freeMemory();

  /** Whether the model runs in an applet. */
  public boolean _isApplet() { return __theApplet!=null; }

  /** The applet that runs the model, or null. */
  public LauncherApplet _getApplet() { return __theApplet; }

  /** Starts the run. */
  public void _play() { getSimulation().play(); }

  /** Pauses the run. */
  public void _pause() { getSimulation().pause(); }

  /** Whether the run is paused. */
  public boolean _isPaused() { return getSimulation().isPaused(); }

  /** Resets the model and its view. */
  public void _reset() { getSimulation().reset(); }

  /** Initializes the model and its view. */
  public void _initialize() { getSimulation().initialize(); }

  /** Stops the run, frees the model's memory and closes its windows. */
  public void _onExit() { getSimulation().onExit(); }
}
