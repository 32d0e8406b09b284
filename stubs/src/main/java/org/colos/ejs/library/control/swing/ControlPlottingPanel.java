package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the simulation runtime's ControlPlottingPanel: a drawing panel with axes, a title
 * and a title on its x axis.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void apply(String name, Object value) {
    if ("title".equals(name)) ((PlottingPanel2D) panel).title = value.toString();
    else if ("titleX".equals(name)) ((PlottingPanel2D) panel).titleX = value.toString();
    else super.apply(name, value);
  }
}
