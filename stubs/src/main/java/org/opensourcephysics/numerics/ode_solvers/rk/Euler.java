// OSP stand-in: the Euler method, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class Euler extends SolverEngine {
  public Euler() {
    super(1, new double[] {1}, null);
  }
}
