/*
 * Connects AddMostUsedDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it in the dialog's bound fields and attaches the click listeners; unbind undoes
 * this. A lookup throws when an id is missing or the view has the wrong class, so the layout must
 * contain every id listed here.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMostUsedDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds it null and throws.
   */
  private AddMostUsedDialog target;

  /**
   * Kept so that unbind can detach the scan button's listener.
   */
  private View viewSource;

  /**
   * Kept so that unbind can detach the next button's listener.
   */
  private View viewSource2;

  public AddMostUsedDialog_ViewBinding(final AddMostUsedDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    // The scan button is both a bound field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btnScanBarcode, "field 'btnScanBarcode' and method 'onViewClicked'");
    target.btnScanBarcode = Utils.castView(view, R.id.btnScanBarcode, "field 'btnScanBarcode'", AppCompatImageView.class);
    viewSource = view;
    // Debouncing listeners ignore further clicks on any debounced view until the current click has
    // been handled, so a double tap starts only one permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Scan taps reach the View overload, which starts the camera permission check.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Next taps reach the no-arg overload, which calls presenter.onNextClicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddMostUsedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call fails the check above.
    this.target = null;

    target.textTitle = null;
    target.imageLogo = null;
    target.textDesc = null;
    target.editValue = null;
    target.editTitle = null;
    target.btnScanBarcode = null;

    // Removing the listeners drops their references to the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
