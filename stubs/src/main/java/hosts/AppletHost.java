// Host stand-in for a browser with an applet plug-in. Usage: hosts.AppletHost APPLET_CLASS [name=value ...]
package hosts;

import java.applet.*;
import java.awt.event.*;
import java.net.URL;
import java.util.*;

import javax.swing.*;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    for (int i = 1; i < args.length; i++) parameters.put(args[i].split("=")[0], args[i].substring(args[i].indexOf('=') + 1));
    open(args[0], parameters);
  }

  public static JApplet open(String className, Map<String, String> parameters) throws Exception {
    JApplet applet = (JApplet) Class.forName(className).getDeclaredConstructor().newInstance();
    URL codeBase = new URL(AppletHost.class.getProtectionDomain().getCodeSource().getLocation(), ".");
    applet.setStub(new AppletStub() {
      // Always true here; a browser reports an applet active only between start and stop.
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      // Returns null here, whereas a browser host supplies an AppletContext.
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame(className);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
    return applet;
  }
}
