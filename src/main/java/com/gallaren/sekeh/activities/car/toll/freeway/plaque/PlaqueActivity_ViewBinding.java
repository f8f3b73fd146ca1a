/*
 * Connects PlaqueActivity's title, car type, plate-number and letter fields to the views of its
 * layout. It also routes clicks on the letter field and on the next, favorites and back buttons to
 * the activity's onViewClicked. Each lookup is required, so a missing id fails at construction
 * with a message naming the field or method. unbind clears the fields and listeners exactly once.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaqueActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is what makes a second unbind fail.
     */
    private PlaqueActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so unbind can remove their
     * listeners, including those of the three buttons that have no field.
     */
    private View viewBtnFavorites;

    private View viewBtnBack;

    private View viewBtnNext;

    private View viewTxtCenterLetter;

    public PlaqueActivity_ViewBinding(PlaqueActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtCarType = Utils.findRequiredViewAsType(source, R.id.edtCarType, "field 'edtCarType'", TextView.class);
        target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
        // The letter field is both a bound field and a click target; the click opens the letter
        // picker.
        view = Utils.findRequiredView(source, R.id.txtCenterLetter, "field 'txtCenterLetter' and method 'onViewClicked'");
        target.txtCenterLetter = Utils.castView(view, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
        viewTxtCenterLetter = view;
        // A butterknife DebouncingOnClickListener drops a rapid repeat click before it reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
        // The next, favorites and back buttons are bound only for their clicks, with no activity
        // field.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
        viewBtnFavorites = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PlaqueActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are cleared so the activity no longer holds the views.
        target.txtTitle = null;
        target.edtCarType = null;
        target.edtLeftNumber = null;
        target.txtCenterLetter = null;
        target.edtRightNumber = null;
        target.edtCountryCode = null;

        // All four listeners are removed so the views no longer reference the activity.
        viewTxtCenterLetter.setOnClickListener(null);
        viewTxtCenterLetter = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnFavorites.setOnClickListener(null);
        viewBtnFavorites = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
