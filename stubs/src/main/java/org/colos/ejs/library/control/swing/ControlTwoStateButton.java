package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation runtime's ControlTwoStateButton: a button bound to a boolean variable
 * that shows "imageOn" and runs "actionOn" while it is true, else "imageOff" and "actionOff".
 */
public class ControlTwoStateButton extends ControlButton {
  private Icon imageOn;
  private Icon imageOff;
  private boolean on;

  protected void click() { action(on ? "actionOn" : "actionOff"); }

  protected void apply(String name, Object value) {
    switch (name) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = ResourceLoader.getIcon(value.toString()); break;
      case "imageOff": imageOff = ResourceLoader.getIcon(value.toString()); break;
      default: super.apply(name, value); return;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
