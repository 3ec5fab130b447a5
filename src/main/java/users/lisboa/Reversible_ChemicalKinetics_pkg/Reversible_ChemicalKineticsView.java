/*
 * Builds the simulation's window as a tree of named elements, each attached to its parent through
 * the "parent" property. A frame holds a central plot with traces of A, B and C against t, a
 * bottom bar with play/pause and reset buttons, and a top row of labelled number fields for kab0,
 * kba0, kbc0 and kcb0. A separate dialog shows a data table. Elements read and write the model's
 * fields through lambdas and call its methods through references.
 */
package users.lisboa.Reversible_ChemicalKinetics_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.*;

//---------------------------------------------------------------------
// Class Reversible_ChemicalKineticsView
//
// The view: its elements and their bindings to the model
//---------------------------------------------------------------------
public class Reversible_ChemicalKineticsView extends EjsControl implements View {

  public Reversible_ChemicalKineticsView(Reversible_ChemicalKineticsSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    // The cast requires the simulation's model to be a Reversible_ChemicalKinetics; any other
    // model throws ClassCastException here.
    Reversible_ChemicalKinetics _model = (Reversible_ChemicalKinetics) _sim.getModel();
    // The flag is true only when this frame is the element named for replacement and an owner
    // frame is given; "dialog" as the name gives false.
    addElement(new ControlFrame("frame".equals(_replaceName) && _replaceOwnerFrame!=null), "frame");
    addElement(new ControlPlottingPanel(_model::_method_for_plottingPanel_BRmessage), "plottingPanel")
      .setProperty("position", "center").setProperty("parent", "frame");
    // The lambdas read t and A on each call, so the trace follows the model's current values, not
    // those at construction.
    addElement(new ControlTrace(() -> _model.t, () -> _model.A), "traceA")
      .setProperty("parent", "plottingPanel").setProperty("color", "black");
    addElement(new ControlTrace(() -> _model.t, () -> _model.B), "traceB")
      .setProperty("parent", "plottingPanel").setProperty("color", "blue");
    addElement(new ControlTrace(() -> _model.t, () -> _model.C), "traceC")
      .setProperty("parent", "plottingPanel").setProperty("color", "red");
    addElement(new ControlPanel(), "panel_bottom")
      .setProperty("position", "south").setProperty("parent", "frame");
    addElement(new ControlTwoStateButton(_model::_isPaused, _model::_method_for_playButton_actionOn, _model::_method_for_playButton_actionOff), "playButton")
      .setProperty("parent", "panel_bottom");
    addElement(new ControlButton(_model::_method_for_resetButton_action), "resetButton")
      .setProperty("parent", "panel_bottom");
    addElement(new ControlPanel(), "panel_top")
      .setProperty("layout", "hbox").setProperty("position", "north").setProperty("parent", "frame");
    addElement(new ControlLabel(), "label_kab").setProperty("parent", "panel_top");
    // The field reads and writes kab0 directly, and the model decides whether it is editable and
    // what runs on its action.
    addElement(new ControlNumberField(() -> _model.kab0, _value -> _model.kab0 = _value,
      _model::_method_for_field_kab_editable, _model::_method_for_field_kab_action), "field_kab").setProperty("parent", "panel_top");
    addElement(new ControlLabel(), "label_kba").setProperty("parent", "panel_top");
    addElement(new ControlNumberField(() -> _model.kba0, _value -> _model.kba0 = _value,
      _model::_method_for_field_kba_editable, _model::_method_for_field_kba_action), "field_kba").setProperty("parent", "panel_top");
    addElement(new ControlLabel(), "label_kbc").setProperty("parent", "panel_top");
    addElement(new ControlNumberField(() -> _model.kbc0, _value -> _model.kbc0 = _value,
      _model::_method_for_field_kbc_editable, _model::_method_for_field_kbc_action), "field_kbc").setProperty("parent", "panel_top");
    addElement(new ControlLabel(), "label_kcb").setProperty("parent", "panel_top");
    addElement(new ControlNumberField(() -> _model.kcb0, _value -> _model.kcb0 = _value,
      _model::_method_for_field_kcb_editable, _model::_method_for_field_kcb_action), "field_kcb").setProperty("parent", "panel_top");
    addElement(new ControlDialog(_model::_method_for_dialog_resizable), "dialog")
      .setProperty("location", "380,0");
    // Column names and formats are computed once here, while rows come from dataRow on each read,
    // so later changes to the names do not reach the table.
    addElement(new ControlDataTable(() -> _model.dataRow, _model._method_for_dataTable_columnNames(), _model._method_for_dataTable_columnFormat()), "dataTable")
      .setProperty("position", "center").setProperty("parent", "dialog");
  }

} // End of class Reversible_ChemicalKineticsView
