// OSP stand-in: the ODE of an EJS evolution page.
package org.opensourcephysics.numerics.ode_solvers;

public interface EjsS_ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String solverName);
}
