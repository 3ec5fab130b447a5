// Host stand-in for the OSP Launcher. Usage: hosts.LauncherHost MODEL_CLASS [arguments ...]
package hosts;

import java.util.Arrays;

import javax.swing.*;

public class LauncherHost {
  public static void main(String[] args) throws Exception {
    open(args[0], Arrays.copyOfRange(args, 1, args.length)).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  public static JFrame open(String className, String[] args) throws Exception {
    JFrame frame = new JFrame(className);
    frame.add((JComponent) Class.forName(className).getMethod("getModelPane", String[].class, JFrame.class).invoke(null, args, frame));
    frame.pack();
    frame.setVisible(true);
    return frame;
  }
}
