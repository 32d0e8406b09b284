package org.colos.ejs.library.external;

/**
 * Stand-in for the simulation runtime's ExternalApp. No external application is connected here, so
 * this is a plain holder.
 */
public class ExternalApp {
  /** Sends the initial conditions to the external application: there is none, so nothing. */
  public void resetIC() { }
}
