// EJS stand-in: the connection to a Moodle server, which is not rebuilt (plain stand-in).
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
