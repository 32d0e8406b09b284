package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime's View: what the simulation calls on the view of a model.
 */
public interface View {
  /** Copies every view value into the model. */
  void read();

  /** Copies one view value into the model. */
  void read(String variable);

  /** Copies the model's values into the view. */
  void propagateValues();

  /** Sets the elements back to their start. */
  void reset();

  /** Starts a new run of the elements that gather one. */
  void initialize();

  /** Shows the model's values in every element. */
  void update();

  /** The element of that name. */
  ControlElement getElement(String name);
}
