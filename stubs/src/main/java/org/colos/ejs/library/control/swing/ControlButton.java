package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation runtime's ControlButton: a button with a text or an image that runs
 * its "action".
 */
public class ControlButton extends ControlElement {
  /** The button. */
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> click());
  }

  public Object getObject() { return button; }

  /** Runs the action of a click. */
  protected void click() { action("action"); }

  protected void apply(String name, Object value) {
    switch (name) {
      case "text": button.setText(value.toString()); break;
      case "image": button.setIcon(ResourceLoader.getIcon(value.toString())); break;
      case "enabled": button.setEnabled(toBoolean(value)); break;
      default:
    }
  }
}
