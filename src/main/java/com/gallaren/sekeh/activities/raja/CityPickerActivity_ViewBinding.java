/*
 * Connects CityPickerActivity's view fields to the inflated layout and sends back-button clicks
 * through a debouncing listener to OnViewClicked. The constructor fails on any missing or wrongly
 * typed view, and unbind undoes the work once.
 */
package com.gallaren.sekeh.activities.raja;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View btnBackView;

  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    View view;
    target.rclCities = Utils.findRequiredViewAsType(source, R.id.rclCities, "field 'rclCities'", RecyclerView.class);
    target.rclRecentsLayout = Utils.findRequiredView(source, R.id.layoutRecents, "field 'rclRecentsLayout'");
    target.rclRecents = Utils.findRequiredViewAsType(source, R.id.rclRecents, "field 'rclRecents'", RecyclerView.class);
    target.edtFilter = Utils.findRequiredViewAsType(source, R.id.edtFilter, "field 'edtFilter'", EditText.class);
    // The back button is looked up once and serves both as the btnBack field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCities = null;
    target.rclRecentsLayout = null;
    target.rclRecents = null;
    target.edtFilter = null;
    target.btnBack = null;
    target.mainTitle = null;

    // The listener is removed through the stored view, since target.btnBack is already null at
    // this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
