/*
 * Runs the model inside two hosts. AppletHost opens it as an applet with page parameters.
 * LauncherHost puts its pane into a frame. The applet test checks where the plot is placed, the
 * locale, that the simulation got a Moodle link, that play moves time forward, and that the model
 * stays paused after the applet stops. The launcher test presses the first button of the pane's
 * south panel and looks for a dialog whose table has rows.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import static org.junit.Assert.*;

import java.awt.*;
import java.lang.reflect.Field;
import java.util.*;

import javax.swing.*;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

import hosts.AppletHost;
import hosts.LauncherHost;

public class HostTest {
  @Test public void appletRunsInItsHostAndStops() throws Exception {
    Map<String, String> parameters = new HashMap<>();
    for (String name : "locale moodle_upload_file ejsapp_id user_id context_id language username".split(" ")) parameters.put(name, "es");
    Reversible_ChemicalKineticsApplet applet = (Reversible_ChemicalKineticsApplet) AppletHost.open(Reversible_ChemicalKineticsApplet.class.getName(), parameters);
    assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("plottingPanel"), applet.getContentPane()));
    assertEquals(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());
    // The moodle field is protected in Simulation, so it is read through reflection.
    Field moodle = Simulation.class.getDeclaredField("moodle");
    moodle.setAccessible(true);
    assertNotNull(moodle.get(applet._simulation));
    Reversible_ChemicalKinetics model = (Reversible_ChemicalKinetics) applet._model;
    model._play();
    // The wait gives the animation thread time to step before t is checked.
    Thread.sleep(200);
    assertTrue(model.t > 0);
    // Once the applet has stopped, a new play request must leave the model paused.
    applet.stop();
    model._play();
    assertTrue(model._isPaused());
  }

  @Test public void launcherEmbedsThePaneAndItPlays() throws Exception {
    JFrame frame = LauncherHost.open(Reversible_ChemicalKinetics.class.getName(), new String[0]);
    // The frame's first content component is the model pane. Its BorderLayout centre holds the
    // plot, an anonymous JComponent whose enclosing class is ControlPlottingPanel.
    BorderLayout layout = (BorderLayout) ((Container) frame.getContentPane().getComponent(0)).getLayout();
    assertEquals(ControlPlottingPanel.class, layout.getLayoutComponent(BorderLayout.CENTER).getClass().getEnclosingClass());
    // The click runs on the event thread and finishes before the test waits 300 ms.
    SwingUtilities.invokeAndWait(((JButton) ((Container) layout.getLayoutComponent(BorderLayout.SOUTH)).getComponent(0))::doClick);
    Thread.sleep(300);
    int rows = 0;
    // Takes the row count from the last dialog in the window list; that dialog's content must be a
    // scroll pane holding a table.
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog) rows = ((JTable) ((JScrollPane) ((JDialog) window).getContentPane().getComponent(0)).getViewport().getView()).getRowCount();
    }
    assertTrue(rows > 1);
  }
}
