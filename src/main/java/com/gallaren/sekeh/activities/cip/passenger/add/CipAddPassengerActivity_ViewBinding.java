/*
 * Connects CipAddPassengerActivity's fields to views found under the given root and routes clicks
 * on four views to its onViewClicked. Each lookup is required, so a missing id throws with the
 * quoted field or method text in the message. The clickable views are kept only so unbind can
 * detach their listeners. unbind may run only once.
 */
package com.gallaren.sekeh.activities.cip.passenger.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CipAddPassengerActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private CipAddPassengerActivity target;

    private View txtBirthDateView;
    private View btnBackView;
    private View buttonNextView;
    private View layoutBtnView;

    public CipAddPassengerActivity_ViewBinding(CipAddPassengerActivity target, View source) {
        this.target = target;

        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        View dateView;
        // The same view serves as both the field and the click source, and it is checked to be an
        // EditText.
        target.txtBirthDate = Utils.castView(dateView = Utils.findRequiredView(source, R.id.txtBirthDate, "field 'txtBirthDate' and method 'onViewClicked'"), R.id.txtBirthDate, "field 'txtBirthDate'", EditText.class);
        txtBirthDateView = dateView;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so one tap cannot fire onViewClicked twice.
        txtBirthDateView.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.btnNextTitle = Utils.findRequiredViewAsType(source, R.id.btnNextTitle, "field 'btnNextTitle'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);

        View backView;
        target.btnBack = Utils.castView(backView = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'"), R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = backView;
        btnBackView.setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // mainTitle is display only; buttonNext and layoutBtn, bound next, have no fields in the
        // activity and are looked up only for their listeners.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        (buttonNextView = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'")).setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        (layoutBtnView = Utils.findRequiredView(source, R.id.layoutBtn, "method 'onViewClicked'")).setOnClickListener (new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the activity's fields first, then removes each listener so the views no longer hold
     * this binding or the activity.
     */
    @Override
    public void unbind() {
        CipAddPassengerActivity target = this.target;
        if (target == null) {
            // A second unbind throws here instead of failing later on null views.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.edtNationalCode = null;
            target.txtBirthDate = null;
            target.btnNextTitle = null;
            target.edtName = null;
            target.edtLastName = null;
            target.btnBack = null;
            target.mainTitle = null;

            this.txtBirthDateView.setOnClickListener (null);
            this.txtBirthDateView = null;
            this.btnBackView.setOnClickListener (null);
            this.btnBackView = null;
            this.buttonNextView.setOnClickListener (null);
            this.buttonNextView = null;
            this.layoutBtnView.setOnClickListener (null);
            this.layoutBtnView = null;
        }
    }
}
