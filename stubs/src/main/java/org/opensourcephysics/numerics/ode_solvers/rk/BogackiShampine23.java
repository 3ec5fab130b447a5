// OSP stand-in: the adaptive Bogacki-Shampine 3(2) method.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class BogackiShampine23 extends SolverEngine {
  public BogackiShampine23() {
    super(3, new double[] {2 / 9.0, 1 / 3.0, 4 / 9.0, 0},
        new double[] {7 / 24.0, 0.25, 1 / 3.0, 0.125},
        new double[] {0.5},
        new double[] {0, 0.75},
        new double[] {2 / 9.0, 1 / 3.0, 4 / 9.0});
  }
}
