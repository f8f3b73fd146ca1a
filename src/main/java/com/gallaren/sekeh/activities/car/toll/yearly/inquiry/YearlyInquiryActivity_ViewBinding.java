/*
 * Binds YearlyInquiryActivity's annotated fields to views in the inflated layout and routes clicks
 * on six views to onViewClicked, in the form ButterKnife generates. The constructor looks up each
 * required view and fails with the quoted field or method description when one is missing or of
 * the wrong type. It keeps every clickable view so unbind can detach its listener. unbind must run
 * once, after which the activity's bound fields are null.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YearlyInquiryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private YearlyInquiryActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View viewTxtCenterLetter;
    private View viewBtnBack;
    private View viewBtnNext;
    private View viewBtnFaq;
    private View viewBtnVinFavorite;
    private View viewBtnPlaqueFavorite;

    public YearlyInquiryActivity_ViewBinding(final YearlyInquiryActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
        // txtCenterLetter is both a field and a click target, so it is looked up once as a plain
        // view, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.txtCenterLetter, "field 'txtCenterLetter' and method 'onViewClicked'");
        target.txtCenterLetter = Utils.castView(view, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
        viewTxtCenterLetter = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives in quick succession
        // after another, so a double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
        target.edtVin = Utils.findRequiredViewAsType(source, R.id.edtVin, "field 'edtVin'", EditText.class);
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        target.edtMotorNumber = Utils.findRequiredViewAsType(source, R.id.edtMotorNo, "field 'edtMotorNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
        viewBtnFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both favorite buttons route to the same handler, which treats them alike.
        view = Utils.findRequiredView(source, R.id.btnVinFavortie, "method 'onViewClicked'");
        viewBtnVinFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPlaqueFavorite, "method 'onViewClicked'");
        viewBtnPlaqueFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        YearlyInquiryActivity target = this.target;
        // A second unbind throws instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.txtTitle = null;
        target.edtLeftNumber = null;
        target.txtCenterLetter = null;
        target.edtRightNumber = null;
        target.edtCountryCode = null;
        target.edtVin = null;
        target.edtNationalCode = null;
        target.edtMotorNumber = null;

        // Removing each listener drops the anonymous listener and, with it, the reference to the
        // target activity.
        viewTxtCenterLetter.setOnClickListener(null);
        viewTxtCenterLetter = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnFaq.setOnClickListener(null);
        viewBtnFaq = null;
        viewBtnVinFavorite.setOnClickListener(null);
        viewBtnVinFavorite = null;
        viewBtnPlaqueFavorite.setOnClickListener(null);
        viewBtnPlaqueFavorite = null;
    }
}
