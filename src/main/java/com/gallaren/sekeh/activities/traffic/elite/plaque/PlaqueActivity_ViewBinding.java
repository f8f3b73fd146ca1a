/*
 * Connects the fields and click handlers of a PlaqueActivity to the views under a given root, and
 * undoes that in unbind. The constructor looks up each view by id as required, casts it to the
 * field's type and assigns it to the activity. The five clickable views are also kept here so
 * their listeners can be removed later. Every click listener forwards to the activity's
 * onViewClicked, which tells the views apart by id.
 */
package com.gallaren.sekeh.activities.traffic.elite.plaque;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class PlaqueActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already gone.
     */
    private PlaqueActivity target;

    /**
     * Kept only so unbind can remove the click listener from each view.
     */
    private View txtCityView;
    private View txtCenterLetterView;
    private View btnBackView;
    private View btnFavoritesView;
    private View btnNextView;

    public PlaqueActivity_ViewBinding(final PlaqueActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txtCity, "field 'txtCity' and method 'onViewClicked'");
        target.txtCity = Utils.castView(view, R.id.txtCity, "field 'txtCity'", TextView.class);
        txtCityView = view;
        // A debouncing listener is used on every clickable view, so rapid repeat clicks are
        // filtered before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtCenterLetter, "field 'txtCenterLetter' and method 'onViewClicked'");
        target.txtCenterLetter = Utils.castView(view, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
        txtCenterLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
        // Back, favorites and next get only a click listener, since the activity has no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
        btnFavoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Can run only once: a second call throws IllegalStateException because target is already
     * null.
     */
    @Override
    public void unbind() {
        PlaqueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the null check above stops a repeated call.
        this.target = null;

        target.txtTitle = null;
        target.txtCity = null;
        target.edtLeftNumber = null;
        target.txtCenterLetter = null;
        target.edtRightNumber = null;
        target.edtCountryCode = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // callbacks into the activity.
        txtCityView.setOnClickListener(null);
        txtCityView = null;
        txtCenterLetterView.setOnClickListener(null);
        txtCenterLetterView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnFavoritesView.setOnClickListener(null);
        btnFavoritesView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
