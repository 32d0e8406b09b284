package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

/**
 * Stand-in for the simulation runtime's ControlFrame: a window whose contents are a ControlPanel.
 * Closing it runs "onExit", then ends the program where "exit" is true.
 */
public class ControlFrame extends ControlPanel {
  private final JFrame frame = new JFrame(screen());
  private boolean captured;

  public ControlFrame() {
    frame.setContentPane(panel);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        action("onExit");
        if (toBoolean(value("exit"))) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected void apply(String name, Object value) {
    switch (name) {
      case "title": frame.setTitle(value.toString()); break;
      case "visible": frame.setVisible(!captured && toBoolean(value)); break;
      case "background": panel.setBackground(toColor(value)); break;
      case "size":
        int[] size = toPair(value);
        frame.setSize(size[0], size[1]);
        break;
      case "location":
        int[] place = toPair(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x+place[0], screen.y+place[1]);
        break;
      default: super.apply(name, value);
    }
  }

  /** Moves the window's contents into an applet's pane; the window stays hidden from then on. */
  public void capture(RootPaneContainer pane) {
    captured = true;
    frame.setContentPane(new JPanel());
    frame.dispose();
    pane.setContentPane(panel);
    pane.getRootPane().revalidate();
  }
}
