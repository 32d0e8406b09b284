package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the simulation runtime's base of 2D drawable elements: the place, size, colours and
 * visibility of an element, and its dragging. A drag sets the "x" and "y" variables, then runs
 * "dragAction"; the release runs "releaseAction".
 */
public abstract class ControlElement2D extends ControlElement {
  /** The element that is drawn. */
  protected final Element element;

  /** Wraps an element and takes its drags. */
  protected ControlElement2D(Element element) {
    this.element = element;
    element.dragHandler = this::dragged;
  }

  public Object getObject() { return element; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabledPosition": element.enabledPosition = toBoolean(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      case "elementposition": element.position = value.toString(); break;
      default:
    }
  }

  /** Moves the element to a point, or ends the drag where the point is null. */
  private void dragged(double[] point) {
    if (point==null) {
      action("releaseAction");
      return;
    }
    set("x", point[0]);
    set("y", point[1]);
    action("dragAction");
  }
}
