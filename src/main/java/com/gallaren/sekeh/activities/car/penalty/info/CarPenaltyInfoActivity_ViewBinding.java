/*
 * Wires CarPenaltyInfoActivity's layout to the activity: the constructor fills the txtTitle and
 * edtNumber fields and attaches one debouncing click listener per button, and unbind reverses
 * both. All four buttons call the same onNextClicked, which picks the action from the clicked
 * view's id, and each button view is kept here so its listener can be detached later.
 */
package com.gallaren.sekeh.activities.car.penalty.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarPenaltyInfoActivity_ViewBinding implements Unbinder {

    private CarPenaltyInfoActivity target;

    private View btnBackView;
    private View buttonNextView;
    private View btnScanBarcodeView;
    private View btnFavoritesView;

    public CarPenaltyInfoActivity_ViewBinding(CarPenaltyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message, so a layout change fails at bind time rather than later.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onNextClicked'");
        btnBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap on any of these buttons gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onNextClicked'");
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnScanBarcode, "method 'onNextClicked'");
        btnScanBarcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onNextClicked'");
        btnFavoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarPenaltyInfoActivity target = this.target;
        // target is cleared before the views, so a second unbind throws; the activity's fields are
        // nulled so it keeps no references into the released layout.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.edtNumber = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        btnScanBarcodeView.setOnClickListener(null);
        btnScanBarcodeView = null;
        btnFavoritesView.setOnClickListener(null);
        btnFavoritesView = null;
    }
}
