/*
 * Binds the bus filter sheet's four sort radio buttons, four departure-slot checkboxes and
 * discount switch for ButterKnife.bind(this, view). It also routes the Default and Apply buttons
 * to onViewClicked through debounced click listeners. The dialog's setupDialog binds before adding
 * its own check listeners, so all these fields are filled by then. unbind clears the fields and
 * listeners once; calling it a second time throws.
 */
package com.gallaren.sekeh.activities.ticket.bus.filter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterBottomSheetDialog_ViewBinding implements Unbinder {
    private FilterBottomSheetDialog target;

    private View btnDefaultView;

    private View btnApplyView;

    public FilterBottomSheetDialog_ViewBinding(final FilterBottomSheetDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has another type, naming the
        // field; resetFilters and filterAndSort rely on every one of these being present.
        target.rbFirstTime = Utils.findRequiredViewAsType(source, R.id.rbFirstTime, "field 'rbFirstTime'", AppCompatRadioButton.class);
        target.rbLastTime = Utils.findRequiredViewAsType(source, R.id.rbLastTime, "field 'rbLastTime'", AppCompatRadioButton.class);
        target.rbPriceHighToLow = Utils.findRequiredViewAsType(source, R.id.rbPriceHighToLow, "field 'rbPriceHighToLow'", AppCompatRadioButton.class);
        target.rbPriceLowToHigh = Utils.findRequiredViewAsType(source, R.id.rbPriceLowToHigh, "field 'rbPriceLowToHigh'", AppCompatRadioButton.class);
        target.cbBetween0And6 = Utils.findRequiredViewAsType(source, R.id.cbBetween0And6, "field 'cbBetween0And6'", AppCompatCheckBox.class);
        target.cbBetween6And12 = Utils.findRequiredViewAsType(source, R.id.cbBetween6And12, "field 'cbBetween6And12'", AppCompatCheckBox.class);
        target.cbBetween12And18 = Utils.findRequiredViewAsType(source, R.id.cbBetween12And18, "field 'cbBetween12And18'", AppCompatCheckBox.class);
        target.cbBetween18And24 = Utils.findRequiredViewAsType(source, R.id.cbBetween18And24, "field 'cbBetween18And24'", AppCompatCheckBox.class);
        target.switchDiscount = Utils.findRequiredViewAsType(source, R.id.switchDiscount, "field 'switchDiscount'", SwitchCompat.class);
        // Default and Apply share one handler, and onViewClicked chooses between them by view id.
        view = Utils.findRequiredView(source, R.id.btnDefault, "method 'onViewClicked'");
        btnDefaultView = view;
        // The debouncing listener keeps a rapid double tap from applying the filters or dismissing
        // the sheet twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApply, "method 'onViewClicked'");
        btnApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FilterBottomSheetDialog target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are set to null, resetFilters or filterAndSort on this dialog would
        // fail on the first view it touches.
        target.rbFirstTime = null;
        target.rbLastTime = null;
        target.rbPriceHighToLow = null;
        target.rbPriceLowToHigh = null;
        target.cbBetween0And6 = null;
        target.cbBetween6And12 = null;
        target.cbBetween12And18 = null;
        target.cbBetween18And24 = null;
        target.switchDiscount = null;

        // Dropping the listeners and button references means the buttons no longer keep the dialog
        // reachable.
        btnDefaultView.setOnClickListener(null);
        btnDefaultView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
