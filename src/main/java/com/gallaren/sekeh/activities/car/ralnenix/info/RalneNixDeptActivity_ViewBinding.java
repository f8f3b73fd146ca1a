/*
 * Wires the plate-entry activity to its layout: each required view is looked up in the source
 * view, cast and stored in the activity's fields. Five views get debounced click listeners that
 * all forward to the activity's onViewClicked, which switches on the view id. References to those
 * clickable views are kept so unbind can detach their listeners. unbind clears every field once,
 * and calling it again throws.
 */
package com.gallaren.sekeh.activities.car.ralnenix.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RalneNixDeptActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private RalneNixDeptActivity target;

    /**
     * The five view fields exist only so unbind can remove their listeners later.
     */
    private View viewTxtCenterLetter;

    private View viewEdtCity;

    private View viewBtnNext;

    private View viewBtnBack;

    private View viewBtnFavorites;

    public RalneNixDeptActivity_ViewBinding(final RalneNixDeptActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
        // txtCenterLetter is both a bound field and a click target, so it is found once, then cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.txtCenterLetter, "field 'txtCenterLetter' and method 'onViewClicked'");
        target.txtCenterLetter = Utils.castView(view, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
        viewTxtCenterLetter = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edtCity, "field 'edtCity' and method 'onViewClicked'");
        target.edtCity = Utils.castView(view, R.id.edtCity, "field 'edtCity'", TextView.class);
        viewEdtCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // btnNext, btn_back and btnFavorites only take clicks; the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
        viewBtnFavorites = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RalneNixDeptActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.edtLeftNumber = null;
        target.txtCenterLetter = null;
        target.edtRightNumber = null;
        target.edtCountryCode = null;
        target.edtCity = null;

        // Removing the listeners drops the references they hold to the activity through the
        // captured target.
        viewTxtCenterLetter.setOnClickListener(null);
        viewTxtCenterLetter = null;
        viewEdtCity.setOnClickListener(null);
        viewEdtCity = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnFavorites.setOnClickListener(null);
        viewBtnFavorites = null;
    }
}
