/*
 * Wires SepidTaxiInquiryActivity's views to its fields and routes five buttons to onViewClicked
 * through ButterKnife's DebouncingOnClickListener, which ignores a click that arrives while a
 * previous click is still being handled. The binding keeps a reference to each clicked view so
 * unbind can later remove their listeners. unbind clears both the activity's fields and these
 * references, and it may run only once.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SepidTaxiInquiryActivity_ViewBinding implements Unbinder {
    private SepidTaxiInquiryActivity target;

    /**
     * These views are held only so unbind can detach their click listeners. The increment,
     * decrement, back and next buttons have no field on the activity.
     */
    private View nextView;
    private View backView;
    private View decrementView;
    private View incrementView;
    private View desireAmountView;
    /**
     * activity is captured by each anonymous click listener below, so every click calls
     * onViewClicked on this activity instance.
     */
    public SepidTaxiInquiryActivity_ViewBinding(SepidTaxiInquiryActivity activity, View source) {
        this.target = activity;

            activity.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
            activity.txtPlaque = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlaque'", TextView.class);
            activity.txtCarInfo = Utils.findRequiredViewAsType(source, R.id.txtCarInfo, "field 'txtCarInfo'", TextView.class);
            activity.txtRoute = Utils.findRequiredViewAsType(source, R.id.txtRoute, "field 'txtRoute'", TextView.class);
            activity.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
            activity.imgDriver = Utils.findRequiredViewAsType(source, R.id.imgDriver, "field 'imgDriver'", ImageView.class);
            activity.txtPassengerCount = Utils.findRequiredViewAsType(source, R.id.txtPassengerCount, "field 'txtPassengerCount'", TextView.class);
            activity.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
            View view;
            // The desire-amount button is both a bound field and a click source. It is looked up
            // once as a plain View and then cast, so both roles share one lookup.
            view = Utils.findRequiredView(source, R.id.btnDesireAmount, "field 'btnDesireAmount' and method 'onViewClicked'");
            activity.btnDesireAmount = Utils.castView(view, R.id.btnDesireAmount, "field 'btnDesireAmount'", Button.class);
            desireAmountView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.onViewClicked(v);
                }
            });
            // The two layouts are bound as plain Views because the activity only toggles their
            // visibility.
            activity.layoutVehicle = Utils.findRequiredView(source, R.id.layoutVehicle, "field 'layoutVehicle'");
            activity.layoutRoute = Utils.findRequiredView(source, R.id.layoutRoute, "field 'layoutRoute'");

            // This button is bound only for its click. The View is kept in incrementView so unbind
            // can reach it.
            view = Utils.findRequiredView(source, R.id.btnIncCount, "method 'onViewClicked'");
                this.incrementView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.onViewClicked(v);
                }
            });

            // The decrement button follows the same click-only pattern as the increment button.
            view = Utils.findRequiredView(source, R.id.btnDecCount, "method 'onViewClicked'");
                this.decrementView = view;
             view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.onViewClicked(v);
                }
            });

            // The back button is also bound only for its click. onViewClicked finishes the
            // activity for this id.
            view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
                this.backView =view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.onViewClicked(v);
                }
            });

            // The Next button is bound only for its click. onViewClicked starts payment with the
            // current amount for this id.
            view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
                this.nextView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    activity.onViewClicked(v);
                }
            });
    }

    @Override
    public void unbind() {
        SepidTaxiInquiryActivity target = this.target;
        // A second unbind throws because target was already nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtPlaque = null;
        target.txtCarInfo = null;
        target.txtRoute = null;
        target.txtDriverName = null;
        target.imgDriver = null;
        target.txtPassengerCount = null;
        target.edtAmount = null;
        target.btnDesireAmount = null;
        target.layoutVehicle = null;
        target.layoutRoute = null;

        // Removing the listeners drops their captured activity reference. The view fields are then
        // nulled so the binding holds no views either.
        this.desireAmountView.setOnClickListener(null);
        this.desireAmountView = null;

        this.incrementView.setOnClickListener(null);
        this.incrementView = null;

        this.decrementView.setOnClickListener(null);
        this.decrementView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;

        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
