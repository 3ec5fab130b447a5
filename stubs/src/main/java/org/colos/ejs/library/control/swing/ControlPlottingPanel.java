// EJS stand-in: a plotting panel: autoscaled traces, axes with tick labels, titles and messages.
package org.colos.ejs.library.control.swing;

import java.awt.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;

public class ControlPlottingPanel extends ControlElement {
  private final Supplier<String> brMessage;
  private final List<ControlTrace> traces = new ArrayList<>();
  private final double[] box = new double[4]; // xmin, xmax, ymin, ymax
  private int left, top, right, bottom;

  public ControlPlottingPanel(Supplier<String> brMessage) {
    this.brMessage = brMessage;
    component = new JComponent() {
      @Override protected void paintComponent(Graphics g) { paintPlot(g, getWidth(), getHeight()); }
    };
  }

  @Override protected void set(String name, String value) { component.repaint(); } // drawn from the properties

  @Override protected void add(ControlElement child, String position) { traces.add((ControlTrace) child); }

  @Override public void refresh() { setProperty("BRmessage", brMessage.get()); }

  private int toX(double x) { return left + (int) ((x - box[0]) / (box[1] - box[0]) * (right - left)); }
  private int toY(double y) { return bottom - (int) ((y - box[2]) / (box[3] - box[2]) * (bottom - top)); }

  private void paintPlot(Graphics g, int width, int height) {
    box[0] = box[2] = Double.MAX_VALUE;
    box[1] = box[3] = -Double.MAX_VALUE;
    for (ControlTrace trace : traces) {
      for (double[] p : trace.points.toArray(new double[0][])) {
        for (int i = 0; i < 4; i++) box[i] = i % 2 == 0 ? Math.min(box[i], p[i / 2]) : Math.max(box[i], p[i / 2]);
      }
    }
    for (int i = 0; i < 4; i += 2) {
      if (box[i] > box[i + 1]) box[i] = box[i + 1] = 0;
      if (box[i] == box[i + 1]) box[i + 1] += 1;
    }
    int line = g.getFontMetrics().getHeight();
    left = 3 * line + 10;
    top = line;
    right = width - line;
    bottom = height - 2 * line - 10;
    g.setColor(Color.white);
    g.fillRect(0, 0, width, height);
    g.setColor(Color.black);
    g.drawRect(left, top, right - left, bottom - top);
    for (int axis = 0; axis < 2; axis++) {
      double min = box[2 * axis], range = box[2 * axis + 1] - min;
      double step = Math.pow(10, Math.floor(Math.log10(range / 5)));
      step *= range / step > 25 ? 5 : range / step > 10 ? 2 : 1;
      String pattern = step < 1 ? "0." + "#".repeat((int) Math.ceil(-Math.log10(step))) : "0";
      for (double v = Math.ceil(min / step) * step; v <= min + range * (1 + 1e-9); v += step) {
        if (axis == 0) g.drawLine(toX(v), bottom, toX(v), bottom - 4);
        else g.drawLine(left, toY(v), left + 4, toY(v));
        drawText(g, format(v, pattern), axis == 0 ? toX(v) : left - 3, axis == 0 ? bottom + line : toY(v) + line / 3, 0.5 + axis / 2.0);
      }
    }
    drawText(g, getProperty("titleX"), (left + right) / 2, bottom + 2 * line, 0.5);
    drawText(g, getProperty("BLmessage"), 2, height - 4, 0);
    drawText(g, getProperty("BRmessage"), width - 2, height - 4, 1);
    ((Graphics2D) g).rotate(-Math.PI / 2);
    drawText(g, getProperty("titleY"), -(top + bottom) / 2, line, 0.5);
    ((Graphics2D) g).rotate(Math.PI / 2);
    g.clipRect(left, top, right - left, bottom - top);
    for (ControlTrace trace : traces) {
      g.setColor(trace.color);
      double[][] p = trace.points.toArray(new double[0][]);
      for (int i = 1; i < p.length; i++) g.drawLine(toX(p[i - 1][0]), toY(p[i - 1][1]), toX(p[i][0]), toY(p[i][1]));
    }
  }

  private static void drawText(Graphics g, String text, int x, int y, double align) {
    if (text != null) g.drawString(text, x - (int) (align * g.getFontMetrics().stringWidth(text)), y);
  }
}
