/*
 * Wires the views of a MellatContractActivity layout into that activity's fields by id and routes
 * clicks on four views to its OnViewClicked method, using ButterKnife's runtime helpers. The
 * constructor looks up each required view under the given source view and casts it to the field's
 * type. It also keeps each clickable view in a private field of this binder. unbind reverses all
 * of this: it nulls the activity's fields, detaches the four click listeners and drops the target,
 * so it works once per constructed binder.
 */
package com.gallaren.sekeh.activities.insurance.mellat.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.CustomRadioButton;

public class MellatContractActivity_ViewBinding implements Unbinder {
    private MellatContractActivity target;
    /**
     * Clickable views are kept here only so unbind can remove their listeners; buttonCards is the
     * one clickable view with no matching activity field.
     */
    private View payView;
    private View favoritesView;
    private View backView;
    private View cardsView;

    public MellatContractActivity_ViewBinding(final MellatContractActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the quoted description
        // goes into that error message, so the layout must contain every id used here.
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'OnViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", RelativeLayout.class);
        payView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on
        // pay reaches OnViewClicked once; all four listeners share this behaviour.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CustomRadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", CustomRadioButton.class);
        target.deptMonth = Utils.findRequiredViewAsType(source, R.id.dept_month, "field 'deptMonth'", RelativeLayout.class);
        target.deptAll = Utils.findRequiredViewAsType(source, R.id.dept_all, "field 'deptAll'", RelativeLayout.class);
        // The contractNumber field is bound to the view with id editViewSourceCard, so renaming
        // that id in the layout requires changing this line as well.
        target.contractNumber = Utils.findRequiredViewAsType(source, R.id.editViewSourceCard, "field 'contractNumber'", EditText.class);
        target.dueAmount = Utils.findRequiredViewAsType(source, R.id.dueAmount, "field 'dueAmount'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
        target.amount_btn = Utils.findRequiredViewAsType(source, R.id.amount_btn, "field 'amount_btn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        // btnFaq is bound as a field only; no click listener is attached to it here.
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_favorites, "field 'imgbtnFavorites' and method 'OnViewClicked'");
        target.imgbtnFavorites = Utils.castView(view, R.id.imgbtn_favorites, "field 'imgbtnFavorites'", ImageButton.class);
        favoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
        target.textBtnPay = Utils.findRequiredViewAsType(source, R.id.btp, "field 'textBtnPay'", AppCompatTextView.class);
        target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amountLayout, "field 'amountLayout'", RelativeLayout.class);
        // buttonCards has no field, so the activity can tell a click on it apart only by the
        // clicked view's id inside OnViewClicked.
        view = Utils.findRequiredView(source, R.id.buttonCards, "method 'OnViewClicked'");
        cardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MellatContractActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the guard above also catches a
        // repeated call.
        this.target = null;

        target.pay = null;
        target.textViewTitle = null;
        target.rb1 = null;
        target.rb2 = null;
        target.deptMonth = null;
        target.deptAll = null;
        target.contractNumber = null;
        target.dueAmount = null;
        target.totalAmount = null;
        target.amount_btn = null;
        target.btnBack = null;
        target.btnFaq = null;
        target.imgbtnFavorites = null;
        target.textBtnPay = null;
        target.amountLayout = null;

        // Each anonymous listener holds the activity, so removing them keeps the views from
        // holding it after unbind.
        payView.setOnClickListener(null);
        payView = null;
        backView.setOnClickListener(null);
        backView = null;
        favoritesView.setOnClickListener(null);
        favoritesView = null;
        cardsView.setOnClickListener(null);
        cardsView = null;
    }
}
