// EJS stand-in: a table that appends a numbered row of the model's data at each update.
package org.colos.ejs.library.control.swing;

import java.util.function.Supplier;

import javax.swing.*;
import javax.swing.table.DefaultTableModel;

import org.colos.ejs.library.control.ControlElement;

public class ControlDataTable extends ControlElement {
  private final Supplier<double[]> row;
  private final String[] formats;
  private final DefaultTableModel rows;
  private final JTable table;

  public ControlDataTable(Supplier<double[]> row, String[] columnNames, String[] columnFormats) {
    this.row = row;
    formats = columnFormats;
    table = new JTable(rows = new DefaultTableModel(columnNames, 0));
    table.setDefaultEditor(Object.class, null);
    component = new JScrollPane(table);
  }

  @Override public void update() {
    double[] values = row.get();
    Object[] cells = new Object[values.length + 1];
    cells[0] = format(rows.getRowCount(), formats[0]);
    for (int i = 0; i < values.length; i++) cells[i + 1] = format(values[i], formats[i + 1]);
    rows.addRow(cells);
    table.scrollRectToVisible(table.getCellRect(rows.getRowCount() - 1, 0, true));
  }

  @Override public void reset() { rows.setRowCount(0); }
}
