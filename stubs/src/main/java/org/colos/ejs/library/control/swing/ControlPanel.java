package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime's ControlPanel: a panel that lays out its children as its
 * "layout" says ("border", "HBOX" or "GRID:rows,columns,hgap,vgap").
 */
public class ControlPanel extends ControlElement {
  /** The panel that holds the children. */
  protected final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void apply(String name, Object value) {
    if ("layout".equals(name)) panel.setLayout(layout(value.toString()));
    else if ("borderType".equals(name)) {
      int type = value.toString().startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED;
      panel.setBorder(BorderFactory.createEtchedBorder(type));
    }
  }

  /** Adds a child at its border position, such as "center" or "south". */
  protected void add(Object child, String position) {
    String place = position==null ? null : position.substring(0, 1).toUpperCase()+position.substring(1).toLowerCase();
    panel.add((java.awt.Component) child, place);
    panel.revalidate();
  }

  private LayoutManager layout(String text) {
    if (text.equals("border")) return new BorderLayout();
    if (text.equals("HBOX")) return new BoxLayout(panel, BoxLayout.X_AXIS);
    if (!text.startsWith("GRID:")) return new FlowLayout();
    int[] n = new int[4];
    String[] parts = text.substring(5).split(",");
    for (int i = 0; i<parts.length; i++) n[i] = Integer.parseInt(parts[i].trim());
    return new GridLayout(n[0], n[1], n[2], n[3]);
  }
}
