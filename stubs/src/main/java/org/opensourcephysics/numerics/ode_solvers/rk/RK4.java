// OSP stand-in: the classic Runge-Kutta method, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class RK4 extends SolverEngine {
  public RK4() {
    super(4, new double[] {1 / 6.0, 1 / 3.0, 1 / 3.0, 1 / 6.0}, null,
        new double[] {0.5}, new double[] {0, 0.5}, new double[] {0, 0, 1});
  }
}
