package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the simulation runtime's ControlDrawingPanel: a panel that draws its child elements
 * between its minimum and maximum, or scaled to them.
 */
public class ControlDrawingPanel extends ControlElement {
  /** The panel. */
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  /** Wraps a panel of another kind. */
  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  public Object getObject() { return panel; }

  protected void add(Object child, String position) { panel.addElement((Element) child); }

  protected void update() {
    super.update();
    panel.repaint();
  }

  protected void apply(String name, Object value) {
    switch (name) {
      case "autoscaleX": panel.autoscaleX = toBoolean(value); break;
      case "autoscaleY": panel.autoscaleY = toBoolean(value); break;
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      default:
    }
  }
}
