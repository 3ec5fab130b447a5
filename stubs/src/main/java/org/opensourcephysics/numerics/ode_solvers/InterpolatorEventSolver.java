// OSP stand-in: steps an ODE by a fixed size in as many internal steps as needed; no events, no interpolation.
package org.opensourcephysics.numerics.ode_solvers;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, TOO_MANY_STEPS }

  private final SolverEngine engine;
  private final EjsS_ODE ode;
  private double[] state, next;
  private double stepSize, initialInternalStep, internalStep, absTol = 1e-6, relTol = 1e-6;
  private int maxInternalSteps = 10000;
  private ERROR error = ERROR.NO_ERROR;
  private String errorMessage = "";

  public InterpolatorEventSolver(SolverEngine engine, EjsS_ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    setStepSize(stepSize);
    setInternalStepSize(stepSize);
    reinitialize();
  }

  public void reinitialize() {
    state = ode.getState();
    next = new double[state.length];
    error = ERROR.NO_ERROR;
  }

  public void userReinitialize() {
    reinitialize();
    internalStep = initialInternalStep;
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double step) { initialInternalStep = internalStep = step; }
  public void setMaximumInternalSteps(int steps) { maxInternalSteps = steps; }
  public void setTolerances(double absolute, double relative) { absTol = absolute; relTol = relative; }
  public void setBestInterpolation(boolean best) { } // no interpolation here
  public void setEstimateFirstStep(boolean estimate) { } // the first internal step is the one set
  public void setEnableExceptions(boolean enable) { } // errors are only reported through getErrorCode()
  public void removeAllEvents() { } // no events here

  public double getIndependentVariableValue() { return state[state.length - 1]; }
  public double getInternalStepSize() { return internalStep; }
  public ERROR getErrorCode() { return error; }
  public String getErrorMessage() { return errorMessage; }

  public double step() { return advance(stepSize, false); }

  public double maxStep() { return advance(Double.POSITIVE_INFINITY, true); }

  private double advance(double span, boolean single) {
    error = ERROR.NO_ERROR;
    double done = 0;
    for (int count = 1; done < span; count++) {
      if (count > maxInternalSteps) {
        error = ERROR.TOO_MANY_STEPS;
        errorMessage = "Error: the solver needed more than " + maxInternalSteps + " internal steps at t = " + getIndependentVariableValue();
        break;
      }
      boolean last = internalStep >= span - done;
      double h = last ? span - done : internalStep;
      double err = engine.step(ode, state, h, next, absTol, relTol);
      if (engine.isAdaptive()) {
        double grown = h * engine.stepFactor(err);
        if (!last || grown < internalStep) internalStep = grown;
        if (!(err <= 1)) continue; // rejected: try again with the smaller step
      }
      System.arraycopy(next, 0, state, 0, state.length);
      done = last ? span : done + h;
      if (single) break;
    }
    return done;
  }
}
