package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Stand-in for the physics library's OSPRuntime: the look and feel of the program.
 */
public class OSPRuntime {
  /** Whether the data export tool loads: there is none here, a plain holder. */
  public static boolean loadExportTool = true;

  /**
   * Sets the look and feel given by class name or by installed name, such as "Nimbus", and whether
   * it decorates the windows. Returns false where there is none of that name.
   */
  public static boolean setLookAndFeel(boolean decorate, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    }
    catch (Exception exc) {
      System.err.println("No look and feel "+name+": "+exc);
      return false;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    return true;
  }
}
