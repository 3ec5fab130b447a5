/*
 * Checks the model's time stepping against a reference solution computed in the test, then checks
 * other solvers, page switches and the solver's error report. newModel builds a fresh model after
 * the shared setup. assertExactAt steps a model forward and compares A, B and C with that
 * reference. The comparison uses the model's actual t, which may pass the requested time.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import static org.junit.Assert.*;

import org.junit.Test;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;

public class EvolutionTest {
  static Reversible_ChemicalKinetics newModel() {
    // Runs the shared setup with no arguments before each model is built.
    Reversible_ChemicalKinetics._common_initialization(null);
    return new Reversible_ChemicalKinetics(new String[0]);
  }

  /** Steps the model to the time; compares it with exp(Mt)(0, 1, 0), a Taylor series over small steps. */
  static void assertExactAt(Reversible_ChemicalKinetics model, double time) {
    // The 1e-9 margin stops rounding in t from forcing one more step when t lands just under the
    // target.
    while (model.t < time - 1e-9) {
      model._stepModel();
      model._updateModel();
    }
    double[][] m = {{-1, 10, 0}, {1, -15, 0.1}, {0, 5, -0.1}};
    double[] y = {0, 1, 0};
    // Splits [0, t] into 20000 substeps of h = t/20000 and applies the Taylor series of exp(Mh),
    // cut after the 11th power, to each substep. At t = 80, h = 0.004, so Mh is small and the
    // dropped terms are far below the 1e-6 tolerance.
    for (int s = 0; s < 20000; s++) {
      double[] term = y.clone();
      for (int k = 1; k < 12; k++) {
        double[] next = new double[3];
        // Computes next = M·term·h/k, so after k passes term is (Mh)^k/k!·y; the flat index i
        // gives row i/3 and column i%3.
        for (int i = 0; i < 9; i++) next[i / 3] += m[i / 3][i % 3] * term[i % 3] * model.t / 20000 / k;
        for (int i = 0; i < 3; i++) y[i] += next[i];
        term = next;
      }
    }
    assertArrayEquals(y, new double[] {model.A, model.B, model.C}, 1e-6);
    assertEquals(1, model.A + model.B + model.C, 1e-9);
  }

  /**
   * By t = 80 the mixture is expected to have settled: the fifth data value must equal Keq and the
   * sixth must be 0.
   */
  @Test(timeout = 20000) public void evolutionFollowsTheExactSolutionToEquilibrium() {
    Reversible_ChemicalKinetics model = newModel();
    assertExactAt(model, 1);
    assertExactAt(model, 5);
    assertExactAt(model, 80);
    assertEquals(model.Keq, model.dataRow[4], 1e-6);
    assertEquals(0, model.dataRow[5], 1e-6);
  }

  /**
   * Each named solver must be accepted and still match the reference at t = 1. An unknown solver
   * name, a null name or an unknown page must give null. After the page is turned off, a step must
   * leave t at 0.
   */
  @Test(timeout = 20000) public void otherSolversAndPages() {
    for (String name : new String[] {"rk4", "Bogacki-Shampine", "Dopri5"}) {
      Reversible_ChemicalKinetics model = newModel();
      assertNotNull(name, model._setSolverClass("Evol Page", name));
      assertExactAt(model, 1);
    }
    Reversible_ChemicalKinetics model = newModel();
    assertNull(model._setSolverClass("Evol Page", "no such solver"));
    assertNull(model._setSolverClass("Evol Page", (String) null));
    assertNull(model._setSolverClass("No Page", "rk4"));
    model._setPageEnabled("Evol Page", false);
    model._stepModel();
    assertEquals(0, model.t, 0);
  }

  /**
   * Setting kab to 1e9 is expected to push the solver past its limit on internal steps, and the
   * error message must name that limit, 10000.
   */
  @Test public void tooManyInternalStepsIsReported() {
    Reversible_ChemicalKinetics model = newModel();
    InterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    model.kab = 1e9;
    solver.step();
    assertNotEquals(InterpolatorEventSolver.ERROR.NO_ERROR, solver.getErrorCode());
    assertTrue(solver.getErrorMessage().contains("10000"));
  }
}
