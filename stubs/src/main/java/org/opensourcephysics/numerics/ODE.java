package org.opensourcephysics.numerics;

/**
 * Stand-in for the physics library's ODE: a system of first-order equations that owns its state.
 */
public interface ODE {
  /** The state, which a solver steps in place. */
  double[] getState();

  /** Writes the rates of a state. */
  void getRate(double[] state, double[] rate);
}
