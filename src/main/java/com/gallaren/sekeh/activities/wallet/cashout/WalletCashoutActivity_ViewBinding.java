/*
 * ButterKnife binding for WalletCashoutActivity. The constructor looks up each required view in
 * source, stores it in the activity's fields, and routes clicks on the back, next and favorites
 * views to onViewClicked. Those three views are also kept here so unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletCashoutActivity_ViewBinding implements Unbinder {
    private WalletCashoutActivity target;

    private View btnBackView;
    private View buttonNextView;
    private View favoritesView;

    public WalletCashoutActivity_ViewBinding(WalletCashoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is absent
        // from the layout, so a missing view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself after the current
        // one. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These edit and text views get no listener, so they are only assigned to the activity,
        // not remembered here.
        target.editSheba = Utils.findRequiredViewAsType(source, R.id.edit_sheba, "field 'editSheba'", EditText.class);
        target.editRial = Utils.findRequiredViewAsType(source, R.id.edit_rial, "field 'editRial'", EditText.class);
        target.editPayerId = Utils.findRequiredViewAsType(source, R.id.editPayerId, "field 'editPayerId'", EditText.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_favorites, "field 'imgbtnFavorites' and method 'onViewClicked'");
        target.imgbtnFavorites = Utils.castView(view, R.id.imgbtn_favorites, "field 'imgbtnFavorites'", ImageButton.class);
        favoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WalletCashoutActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.buttonNext = null;
        target.editSheba = null;
        target.editRial = null;
        target.editPayerId = null;
        target.mainTitle = null;
        target.imgbtnFavorites = null;

        // Removing the listeners drops the views' references to the activity, which each listener
        // captured from the constructor's target parameter.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        favoritesView.setOnClickListener(null);
        favoritesView = null;
    }
}
