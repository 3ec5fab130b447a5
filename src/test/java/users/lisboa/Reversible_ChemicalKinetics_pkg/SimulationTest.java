/*
 * Checks the simulation through its Swing parts: window and label texts, the three-tab description
 * window, play and pause with the data table, reset, the kab number field and a look-and-feel
 * argument. Each test builds a fresh model with EvolutionTest.newModel. Windows from earlier tests
 * may remain, so the description search keeps the last frame that matches.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.*;

import org.colos.ejs.library.control.swing.ControlTrace;
import org.junit.Test;

public class SimulationTest {
  @Test public void startShowsTheTextsOfSetViewLocaleAndTheDescription() throws Exception {
    Reversible_ChemicalKinetics model = EvolutionTest.newModel();
    assertEquals("Reversible Chemical Kinetics", ((JFrame) model._view.getComponent("frame")).getTitle());
    assertEquals("time / sec", model._view.getConfigurableElement("plottingPanel").getProperty("titleX"));
    assertEquals("  kcb = ", ((JLabel) model._view.getComponent("label_kcb")).getText());
    JTabbedPane pages = null;
    for (Window window : Window.getWindows()) {
      if (window instanceof JFrame && ((JFrame) window).getTitle().equals("Description")) pages = (JTabbedPane) ((JFrame) window).getContentPane().getComponent(0);
    }
    String[] titles = {"Outline", "Simulation Details", "Activities"};
    assertEquals(3, pages.getTabCount());
    for (int i = 0; i < 3; i++) {
      assertEquals(titles[i], pages.getTitleAt(i));
      JEditorPane page = (JEditorPane) ((JScrollPane) pages.getComponentAt(i)).getViewport().getView();
      // Each page must hold at least 30 characters; otherwise getText throws BadLocationException.
      // Its trimmed start must begin with the tab title.
      assertTrue(page.getDocument().getText(0, 30).trim().startsWith(titles[i]));
    }
  }

  @Test public void playPauseTableAndReset() throws Exception {
    Reversible_ChemicalKinetics model = EvolutionTest.newModel();
    model.kab0 = 3;
    model._play();
    Thread.sleep(300);
    assertFalse(model._isPaused());
    model._pause();
    double t = model.t;
    Thread.sleep(100);
    // If t stays the same for 100 ms after the pause, the animation thread has stopped stepping.
    assertTrue(model._isPaused() && t > 0 && t == model.t);
    JTable table = (JTable) ((JScrollPane) model._view.getComponent("dataTable")).getViewport().getView();
    int last = table.getRowCount() - 1;
    // Row 0 is added at t = 0 when the model starts, and each later row is 0.05 further on; for
    // example, six rows after the first give last = 6 and t = 0.3.
    assertEquals(t, 0.05 * last, 1e-9);
    String[] formats = model._method_for_dataTable_columnFormat();
    // The first column is the row index, then t, A, B, C and two more data values, each formatted
    // with the table's own pattern.
    double[] row = {last, t, model.A, model.B, model.C, model.dataRow[4], model.dataRow[5]};
    for (int i = 0; i < 7; i++) assertEquals(model._format(row[i], formats[i]), table.getValueAt(last, i));
    model._reset();
    // The zero tolerance means reset must restore these values exactly.
    assertArrayEquals(new double[] {0, 1, 0, 0, 1}, new double[] {model.A, model.B, model.C, model.t, model.kab0}, 0);
    assertEquals(5, model.Keq, 1e-12);
    // After reset, both the trace and the table hold only the single entry written when the model
    // starts again.
    assertEquals(1, ((ControlTrace) model._view.getConfigurableElement("traceA")).points.size());
    assertEquals(1, table.getRowCount());
  }

  @Test public void rateConstantFieldSetsTheModelOnlyWhilePaused() throws Exception {
    Reversible_ChemicalKinetics model = EvolutionTest.newModel();
    JTextField field = (JTextField) model._view.getComponent("field_kab");
    // invokeAndWait makes sure the posted action has run before the checks. Keq must go from its
    // start value of 5 to 10.
    SwingUtilities.invokeAndWait(() -> { field.setText("2"); field.postActionEvent(); });
    assertEquals(2, model.kab, 0);
    assertEquals(10, model.Keq, 1e-12);
    // Text that is not a number is refused, so kab0 must still hold 2 from the entry before.
    SwingUtilities.invokeAndWait(() -> { field.setText("two"); field.postActionEvent(); });
    assertEquals(2, model.kab0, 0);
    JButton play = (JButton) model._view.getComponent("playButton");
    // While running after the first click the field must be read-only, and the second click must
    // make it editable again.
    SwingUtilities.invokeAndWait(play::doClick);
    assertFalse(field.isEditable());
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(field.isEditable());
  }

  @Test public void lookAndFeelArgument() {
    // "-_lookAndFeel" takes the next argument, "Nimbus", as its value. "-_doNotDecorateWindows"
    // must leave frames without look-and-feel decorations.
    Reversible_ChemicalKinetics._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
  }
}
