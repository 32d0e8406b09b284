/*
 * Connects the springdamping model to its view and sets up the run loop. The constructor registers
 * the model, builds the view, sets 20 frames per second with the model's steps per display, and
 * resets with autoplay off. It reports drawingFrame as both the only listed window and the main
 * one. It also applies translated titles, texts, images and slider formats to named view elements,
 * using the defaults passed to translateString when no translation is found. The static block
 * installs the full data tool.
 */
package users.ntnu.fkh.springdamping_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Simulation that connects the springdamping model with its view
 *
 */
class springdampingSimulation extends Simulation {
  public springdampingSimulation(springdamping _model, String _xmlName, Frame _frame, URL _codebase,  boolean _invokeActions) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // True only when osp_ejs equals "true", whereas the model's main accepts any non-null value;
      // an unreadable property counts as false.
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    }
    catch (Exception exc) {this.setUnderEjs(false);}
    this.setCodebase(_codebase);

    this.setModel(_model);
    // Set before the view is built, so view construction can reach the simulation through the
    // model.
    _model._simulation = this;      // To allow for all to access to all
    this.setView(_model._view = new springdampingView(this,_xmlName,_frame));

    // When running as an applet, the drawingFrame window is captured into the applet.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");

    // At 20 frames per second with one step of dt=0.05 per display, one simulated second passes
    // per real second.
    this.setFPS(20);
    this.setStepsPerDisplay(_model._getStepsPerDisplay());

    // Both branches reset with autoplay off; they differ only in which call comes first.
    if (_invokeActions)  {
      this.setAutoplay(false);
      this.reset();
    } 
    else {
      this.reset();
      this.setAutoplay(false);
    }
  }

  public ArrayList getWindowsList() {
    ArrayList list = new ArrayList();
    list.add("drawingFrame");
      return list;
  }      

  public String getMainWindow() {
    return "drawingFrame";
  }      
  
  /**
   * Each property is looked up under a View.<element>.<property> key, with the quoted literal used
   * when no translation exists; bare getElement calls set nothing.
   */
  protected void setViewLocale() {
    this.getView().getElement("drawingFrame").setProperty(
      "title",this.translateString("View.drawingFrame.title","\"Frame\"")).setProperty(
      "size",this.translateString("View.drawingFrame.size","\"861,497\""));

      this.getView().getElement("panel"); 

      this.getView().getElement("drawingPanel");
      this.getView().getElement("shapescale");
      this.getView().getElement("arrow");
      this.getView().getElement("spring");
      this.getView().getElement("imageball").setProperty(
        "imageFile",this.translateString("View.imageball.imageFile","\"./_data/ballBlue16.gif\""));
      this.getView().getElement("text").setProperty(
        "text",this.translateString("View.text.text","\"Drag to the spring\""));
      this.getView().getElement("plottingPanel").setProperty(
        "title",this.translateString("View.plottingPanel.title","\"y(t):gray, vy(t):red\"")).setProperty(
        "titleX",this.translateString("View.plottingPanel.titleX","\"t(s)\""));
      this.getView().getElement("trace");
      this.getView().getElement("tracevy");

      this.getView().getElement("panel2");

      this.getView().getElement("buttonsPanel");
      this.getView().getElement("resetButton").setProperty(
        "image",this.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
      this.getView().getElement("buttoninit").setProperty(
        "text",this.translateString("View.buttoninit.text","\"init\""));
      this.getView().getElement("playPauseButton").setProperty(
        "imageOn",this.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty(
        "imageOff",this.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));

      this.getView().getElement("panel3"); // Start Sliders panel

      this.getView().getElement("sliderk").setProperty(
        "format",this.translateString("View.sliderk.format","\"k=0.0\""));
      this.getView().getElement("sliderm").setProperty(
        "format",this.translateString("View.sliderm.format","\"m=0.0\""));
      this.getView().getElement("sliderb").setProperty(
        "format",this.translateString("View.sliderb.format","\"b=0.00\""));

      this.getView().getElement("panel4");

      this.getView().getElement("barb0").setProperty(
        "format",this.translateString("View.barb0.format","\"b_critical=0.00\""));
      this.getView().getElement("buttonset").setProperty(
        "text",this.translateString("View.buttonset.text","\"b=b_critical\""));

    // Called after the element properties above have been applied.
    super.setViewLocale();
  }      
  
  static { ToolForData.setTool(new ToolForDataFull()); }
 
}
