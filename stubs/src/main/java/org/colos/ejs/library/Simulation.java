package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Stand-in for the simulation runtime's Simulation: joins a model and its view and runs the model's
 * steps in a loop on the event thread.
 */
public abstract class Simulation {
  /** Translates the texts of the view. */
  protected TranslatorUtilClass translatorUtil;
  /** The video tool: a plain holder here. */
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean loopEnabled = true;
  private final Timer timer = new Timer(100, e -> loop());

  /** The folder of the runtime's library: no library files are read here, so nothing. */
  public static void setPathToLibrary(String path) { }

  /** Whether the program runs under the authoring tool: no such tool here, so nothing. */
  public void setUnderEjs(boolean underEjs) { }

  /** The code base of the program: resources come through the search path, so nothing. */
  public void setCodebase(URL codebase) { }

  /** Reads extra arguments: the program has none, so nothing. */
  public void processArguments(String[] args) { }

  /** Starts emersion of the applet's windows: no such feature here, so nothing. */
  public void initEmersion() { }

  /** Sets the model. */
  public void setModel(AbstractModel model) { this.model = model; }

  /** The model. */
  public AbstractModel getModel() { return model; }

  /** Sets the view once it is built and applies its translated texts. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  /** The view. */
  public View getView() { return view; }

  /** Sets how many frames a second the loop shows. */
  public void setFPS(int fps) {
    timer.setDelay(1000/fps);
    timer.setInitialDelay(1000/fps);
  }

  /** Sets how many steps the model takes each frame. */
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** Sets whether a reset starts the run. */
  public void setAutoplay(boolean play) { autoplay = play; }

  /** Holds the loop while an action runs. */
  public void disableLoop() { loopEnabled = false; }

  /** Lets the loop go on after an action. */
  public void enableLoop() { loopEnabled = true; }

  /** Whether the loop runs. */
  public boolean isPlaying() { return timer.isRunning(); }

  /** Whether the loop is paused. */
  public boolean isPaused() { return !timer.isRunning(); }

  /** The translation of a text of the view, else its default. */
  public String translateString(String key, String defaultText) {
    return translatorUtil.translateString(key, defaultText);
  }

  /** Applies the translated texts to the view: the base has none of its own. */
  protected void setViewLocale() { }

  /** The names of the windows to close on exit. */
  public List<String> getWindowsList() { return new ArrayList<String>(); }

  /** Starts the loop. */
  public void play() { timer.start(); }

  /** Stops the loop. */
  public void pause() { timer.stop(); }

  /** Pauses and sets the model and the view back to their start. */
  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  /** Initializes the model and the view. */
  public void initialize() {
    model.initialize();
    view.initialize();
    model.update();
    view.update();
  }

  /** Stops the loop, frees the model's memory and closes its windows. */
  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) {
      Object window = view.getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }

  /** Copies a value the user changed in the view into the model. */
  public void apply(String variable) { view.read(variable); }

  /** Shows the model's values after an action: the constraints, then the view. */
  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** One frame: the model's steps, its constraints and the view. */
  private void loop() {
    if (!loopEnabled) return;
    for (int i = 0; i<stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }
}
