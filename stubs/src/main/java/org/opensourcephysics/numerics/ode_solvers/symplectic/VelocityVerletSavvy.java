// OSP stand-in: an ODE that tells Verlet solvers whether its acceleration depends on velocity.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
  boolean isAccelerationIndependentOfVelocity();
}
