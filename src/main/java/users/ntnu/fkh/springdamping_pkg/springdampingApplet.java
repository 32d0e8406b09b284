package users.ntnu.fkh.springdamping_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class extends LauncherApplet only to add a _reset function
 * to fill the buttons that have to execute it
 *
 */
public class springdampingApplet extends LauncherApplet {
  static { OSPRuntime.loadExportTool=false; }

  public void init () {
    super.init();

    // The codebase-relative path is added before the plain model directory.
    ResourceLoader.addSearchPath(this.getCodeBase()+springdamping._getModelDirectory());
    ResourceLoader.addSearchPath(springdamping._getModelDirectory());

    // Inside a parent frame the view is built under the "drawingFrame" name. Otherwise it is built
    // with no name.
    if (getParentFrame()!=null && getParentFrame() instanceof Frame)  // In case the applet is running inside a frame
      _model = new springdamping("drawingFrame", getParentFrame(), getCodeBase(),this, null, true);
    else                                                               // the usual case
      _model = new springdamping(null, null, getCodeBase(), this, null, true);                
    _simulation = _model.getSimulation();
    _view = _model.getView();
    _simulation.initEmersion();
  }
  
  public void _reset() {
    _model._reset();
  }
  public void _initialize() {
    _model._initialize();
  }
  /**
   * Leaving the page ends the model through _onExit.
   */
  public void stop() {
    _model._onExit();
  }

}
