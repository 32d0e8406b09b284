package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the simulation runtime's TranslatorUtilClass: translates the texts of a view from a
 * properties file named as the model's class, where one is on the class path.
 */
public class TranslatorUtilClass {
  private final Simulation simulation;

  /** Creates the translator of a simulation. */
  public TranslatorUtilClass(Simulation simulation) {
    this.simulation = simulation;
  }

  /** The translation of the key for the default locale, else the default text. */
  public String translateString(String key, String defaultText) {
    try {
      return ResourceBundle.getBundle(simulation.getModel().getClass().getName(), Locale.getDefault(),
        ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
    }
    catch (MissingResourceException exc) { return defaultText; }
  }
}
