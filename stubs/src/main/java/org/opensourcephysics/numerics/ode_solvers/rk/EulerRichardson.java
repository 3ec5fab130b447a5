// OSP stand-in: the Euler-Richardson method, fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class EulerRichardson extends SolverEngine {
  public EulerRichardson() {
    super(2, new double[] {0, 1}, null, new double[] {0.5});
  }
}
