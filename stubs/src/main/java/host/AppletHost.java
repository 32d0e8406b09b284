package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stand-in for an applet host, a page's part: gives the applet a code base (where its classes are),
 * puts it in a window, calls init() and start(), and stop() when the window closes. Usage:
 * AppletHost CLASS [WIDTH HEIGHT].
 */
public class AppletHost implements AppletStub {
  private final URL codeBase;

  private AppletHost(URL codeBase) { this.codeBase = codeBase; }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    show(applet, args.length>2 ? Integer.parseInt(args[1]) : 861, args.length>2 ? Integer.parseInt(args[2]) : 497);
  }

  /** Starts an applet in a window of the given size and returns the window. */
  public static JFrame show(final Applet applet, int width, int height) {
    applet.setStub(new AppletHost(applet.getClass().getProtectionDomain().getCodeSource().getLocation()));
    final JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    frame.setSize(width, height);
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codeBase; }

  public URL getCodeBase() { return codeBase; }

  /**
   * Every parameter gives null here; a page's host returns the value given in its applet tag.
   */
  public String getParameter(String name) { return null; }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
