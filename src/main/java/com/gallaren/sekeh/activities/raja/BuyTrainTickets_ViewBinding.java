/*
 * Binds BuyTrainTickets' views for ButterKnife. The constructor looks up each required view by id,
 * casts it into the activity's field, and attaches debounced click listeners that forward to
 * onViewClicked. unbind reverses this, clearing the fields and listeners, and works once per
 * binding.
 */
package com.gallaren.sekeh.activities.raja;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class BuyTrainTickets_ViewBinding implements Unbinder {
    private BuyTrainTickets target;

    private View btnBackView;
    private View incView;
    private View decView;
    private View buttonNextView;

    /**
     * Utils.findRequiredView throws IllegalStateException naming the field when an id is missing
     * from source, so a layout without one of these views fails right here.
     */
    public BuyTrainTickets_ViewBinding(final BuyTrainTickets target, View source) {
        this.target = target;

        View view;
        target.btnOneWay = Utils.findRequiredViewAsType(source, R.id.btnOneWay, "field 'btnOneWay'", Button.class);
        target.btnTwoWay = Utils.findRequiredViewAsType(source, R.id.btnTwoWay, "field 'btnTwoWay'", Button.class);
        target.edtOrigin = Utils.findRequiredViewAsType(source, R.id.edtOrigin, "field 'edtOrigin'", EditText.class);
        target.edtDestination = Utils.findRequiredViewAsType(source, R.id.edtDestination, "field 'edtDestination'", EditText.class);
        target.edtRunDate = Utils.findRequiredViewAsType(source, R.id.edtRunDate, "field 'edtRunDate'", EditText.class);
        target.edtBackDate = Utils.findRequiredViewAsType(source, R.id.edtBackDate, "field 'edtBackDate'", EditText.class);
        target.tilBackDate = Utils.findRequiredView(source, R.id.tilBackDate, "field 'tilBackDate'");
        // Views that are both a field and a click target are looked up once, cast, and also kept
        // in a private field so unbind can remove their listener.
        view = Utils.findRequiredView(source, R.id.inc, "field 'inc' and method 'onViewClicked'");
        target.inc = Utils.castView(view, R.id.inc, "field 'inc'", ImageView.class);
        incView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dec, "field 'dec' and method 'onViewClicked'");
        target.dec = Utils.castView(view, R.id.dec, "field 'dec'", ImageView.class);
        decView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtSex = Utils.findRequiredViewAsType(source, R.id.edtSex, "field 'edtSex'", EditText.class);
        target.edtSeatCount = Utils.findRequiredViewAsType(source, R.id.edtSeatCount, "field 'edtSeatCount'", EditText.class);
        target.switchExcelent = Utils.findRequiredViewAsType(source, R.id.switchExcelent, "field 'switchExcelent'", SwitchCompat.class);
        target.txtExcelent = Utils.findRequiredView(source, R.id.txtExcelent, "field 'txtExcelent'");
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // buttonNext has no field in the activity. It is only looked up to attach the listener.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyTrainTickets target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOneWay = null;
        target.btnTwoWay = null;
        target.edtOrigin = null;
        target.edtDestination = null;
        target.edtRunDate = null;
        target.edtBackDate = null;
        target.tilBackDate = null;
        target.inc = null;
        target.dec = null;
        target.edtSex = null;
        target.edtSeatCount = null;
        target.switchExcelent = null;
        target.txtExcelent = null;
        target.btnBack = null;
        target.mainTitle = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        incView.setOnClickListener(null);
        incView = null;
        decView.setOnClickListener(null);
        decView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
