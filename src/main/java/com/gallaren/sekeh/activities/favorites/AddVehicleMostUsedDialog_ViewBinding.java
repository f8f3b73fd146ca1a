/*
 * Connects AddVehicleMostUsedDialog to its inflated layout. The constructor finds each required
 * view, assigns the nine bound fields and sends clicks on the next and scan buttons to
 * onViewClicked(View), which tells them apart by id. unbind nulls those fields and detaches both
 * listeners; it does not touch the center letter's listener, which the dialog sets itself. A
 * missing id or a wrong view class makes the lookup throw.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddVehicleMostUsedDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  private AddVehicleMostUsedDialog target;

  /**
   * Holds the next button so that unbind can remove its listener.
   */
  private View viewSource;

  /**
   * Holds the scan button so that unbind can remove its listener.
   */
  private View viewSource2;

  public AddVehicleMostUsedDialog_ViewBinding(final AddVehicleMostUsedDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.edtVin = Utils.findRequiredViewAsType(source, R.id.edit_vin, "field 'edtVin'", TextView.class);
    target.edtBarcode = Utils.findRequiredViewAsType(source, R.id.edit_barcode, "field 'edtBarcode'", EditText.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edtTitle'", EditText.class);
    target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
    target.txtCenterLetter = Utils.findRequiredViewAsType(source, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
    target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
    // The next button is only a click source here, not a bound field.
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scan button has no bound field in this dialog, so it is found only for its listener.
    view = Utils.findRequiredView(source, R.id.btnScanBarcode, "method 'onViewClicked'");
    viewSource2 = view;
    // Debouncing ignores further clicks on any debounced view until the current click has been
    // handled, so one tap gives one permission check or one next action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddVehicleMostUsedDialog target = this.target;
    // A repeated unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageLogo = null;
    target.edtVin = null;
    target.edtBarcode = null;
    target.edtTitle = null;
    target.edtLeftNumber = null;
    target.txtCenterLetter = null;
    target.edtRightNumber = null;
    target.edtCountryCode = null;

    // Removing the listeners drops their references to the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
