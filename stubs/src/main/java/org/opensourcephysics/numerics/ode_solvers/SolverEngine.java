// OSP stand-in: the explicit Runge-Kutta engine, driven by each method's table; embedded weights make it adaptive.
package org.opensourcephysics.numerics.ode_solvers;

public abstract class SolverEngine {
  private final int order;
  private final double[] b, bLow;
  private final double[][] a;

  // order: of the error estimate; bLow: embedded weights, null for a fixed step; a: the tableau's rows
  protected SolverEngine(int order, double[] b, double[] bLow, double[]... a) {
    this.order = order;
    this.b = b;
    this.bLow = bLow;
    this.a = a;
  }

  boolean isAdaptive() { return bLow != null; }

  double stepFactor(double err) {
    double f = 0.9 * Math.pow(err, -1.0 / order);
    return f > 0 ? Math.max(0.1, Math.min(5, f)) : 0.1;
  }

  double step(EjsS_ODE ode, double[] y, double h, double[] out, double absTol, double relTol) {
    int n = y.length;
    double[][] k = new double[b.length][n];
    double[] stage = new double[n];
    for (int i = 0; i < b.length; i++) {
      for (int m = 0; m < n; m++) {
        double sum = 0;
        for (int j = 0; j < i; j++) sum += a[i - 1][j] * k[j][m];
        stage[m] = y[m] + h * sum;
      }
      ode.getRate(stage, k[i]);
    }
    double err = 0;
    for (int m = 0; m < n; m++) {
      double sum = 0, diff = 0;
      for (int i = 0; i < b.length; i++) {
        sum += b[i] * k[i][m];
        if (bLow != null) diff += (b[i] - bLow[i]) * k[i][m];
      }
      out[m] = y[m] + h * sum;
      err = Math.max(err, Math.abs(h * diff) / (absTol + relTol * Math.abs(y[m])));
    }
    return err;
  }
}
