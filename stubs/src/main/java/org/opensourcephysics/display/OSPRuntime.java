// OSP stand-in: look and feel and launcher mode.
package org.opensourcephysics.display;

import javax.swing.*;

public class OSPRuntime {
  // whether the OSP tools may be loaded; the stand-in has none
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
  private static boolean launcherMode;

  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name.equalsIgnoreCase("system") ? UIManager.getSystemLookAndFeelClassName()
        : name.equalsIgnoreCase("default") ? UIManager.getCrossPlatformLookAndFeelClassName() : name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel: " + name);
    }
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }
  public static boolean isLauncherMode() { return launcherMode; }
}
