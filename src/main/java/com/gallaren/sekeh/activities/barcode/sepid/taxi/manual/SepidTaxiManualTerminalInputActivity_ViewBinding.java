/*
 * Connects the activity's title and terminal-id views to its fields and gives the back, next and
 * scan buttons debounced click listeners that all call onViewClicked, where the button's id
 * chooses the action. The three button views are kept so that unbind can remove their listeners
 * and clear every reference again.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.manual;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SepidTaxiManualTerminalInputActivity_ViewBinding implements Unbinder {
  private SepidTaxiManualTerminalInputActivity target;

  private View backButton;

  private View nextButton;

  private View scanBarcodeButton;

  public SepidTaxiManualTerminalInputActivity_ViewBinding(
      final SepidTaxiManualTerminalInputActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method that the required-view lookup reports if
    // the id is not found.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtTerminalId = Utils.findRequiredViewAsType(source, R.id.edtTerminalId, "field 'edtTerminalId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener ignores repeated taps in quick succession, so one tap on next sends
    // one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScanBarcode, "method 'onViewClicked'");
    scanBarcodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SepidTaxiManualTerminalInputActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtTerminalId = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through these
    // anonymous classes.
    backButton.setOnClickListener(null);
    backButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
    scanBarcodeButton.setOnClickListener(null);
    scanBarcodeButton = null;
  }
}
