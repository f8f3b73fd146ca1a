/*
 * ButterKnife binding for WalletCashoutValidationActivity. The constructor assigns every bound
 * field from source and fails at bind time if an id is missing or has the wrong type. It also
 * forwards clicks on the next and back views to onViewClicked. Only those two views keep
 * listeners, so only they are remembered for unbind. unbind nulls each field and detaches both
 * listeners, and may run once.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gartavik.arclayout.ArcLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletCashoutValidationActivity_ViewBinding implements Unbinder {
    private WalletCashoutValidationActivity target;

    private View buttonNextView;
    private View btnBackView;

    public WalletCashoutValidationActivity_ViewBinding(WalletCashoutValidationActivity target, View source) {
        this.target = target;

        View view;
        // Views used only for display are fetched with findRequiredViewAsType, which looks up and
        // casts in one call.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        // For clickable views the plain lookup comes first, so the same View can be cast into the
        // field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        buttonNextView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself after the current
        // one. A fast double tap on next therefore reaches onViewClicked, and the presenter, only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.filterHistory = Utils.findRequiredViewAsType(source, R.id.filterHistory, "field 'filterHistory'", FrameLayout.class);
        target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
        target.MyTextView15 = Utils.findRequiredViewAsType(source, R.id.MyTextView15, "field 'MyTextView15'", TextView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        // The three rows are bound as plain View with no cast, because the activity only changes
        // their visibility.
        target.layout_shahabCode = Utils.findRequiredView(source, R.id.layout_shahabCode, "field 'layout_shahabCode'");
        target.layout_postalCode = Utils.findRequiredView(source, R.id.layout_postalCode, "field 'layout_postalCode'");
        target.layout_nationalCode = Utils.findRequiredView(source, R.id.layout_nationalCode, "field 'layout_nationalCode'");
        // These inputs feed getNationalCode, getPostalCode and getShahabCode in the activity.
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
        target.edtShahabCode = Utils.findRequiredViewAsType(source, R.id.edtShahabCode, "field 'edtShahabCode'", EditText.class);
    }

    @Override
    public void unbind() {
        WalletCashoutValidationActivity target = this.target;
        // A second call throws rather than clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.account = null;
        target.bankName = null;
        target.name = null;
        target.commission = null;
        target.amount = null;
        target.buttonNext = null;
        target.arc = null;
        target.btnBack = null;
        target.filterHistory = null;
        target.layoutNavigation = null;
        target.MyTextView15 = null;
        target.points = null;
        target.layout_shahabCode = null;
        target.layout_postalCode = null;
        target.layout_nationalCode = null;
        target.edtNationalCode = null;
        target.edtPostalCode = null;
        target.edtShahabCode = null;

        // Detaching the listeners drops the views' hold on the activity. Each listener captured it
        // from the constructor's target parameter, not from the field nulled above.
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
