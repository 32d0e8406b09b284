package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/**
 * Stand-in for the physics library's RK4: each step is one step of commons-math3's classical
 * Runge-Kutta integrator on the state that the ODE owns.
 */
public class RK4 {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;
  private ClassicalRungeKuttaIntegrator integrator;
  private double stepSize;

  /** Creates a solver for an ODE. */
  public RK4(final ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return ode.getState().length; }

      public void computeDerivatives(double t, double[] state, double[] rate) { ode.getRate(state, rate); }
    };
  }

  /** Sets the step size before the first step. */
  public void initialize(double dt) { setStepSize(dt); }

  /** Steps the ODE's state by one step. */
  public void step() {
    // Unlike the library's RK4, step returns nothing here, not the size of the step taken.
    double[] state = ode.getState();
    integrator.integrate(equations, 0, state, stepSize, state);
  }

  /** The step size. */
  public double getStepSize() { return stepSize; }

  /** Sets the step size. */
  public void setStepSize(double dt) {
    stepSize = dt;
    integrator = new ClassicalRungeKuttaIntegrator(dt);
  }
}
