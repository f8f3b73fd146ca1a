/*
 * Wires NumberContract's views for ButterKnife: the constructor finds each required view in the
 * source, casts it and assigns it to the matching activity field. It also routes the pay and
 * buttonCards clicks to OnViewClicked through debouncing listeners. unbind reverses this, clearing
 * every field and both listeners, and it may run only once.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.CustomRadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NumberContract_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NumberContract target;
    /**
     * Kept only so unbind can remove the click listener from the pay view.
     */
    private View payView;
    private View cardsView;

    public NumberContract_ViewBinding(NumberContract target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'OnViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", RelativeLayout.class);
        payView = view;
        // DebouncingOnClickListener drops clicks that follow too closely, so a double tap on pay
        // does not query or pay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CustomRadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", CustomRadioButton.class);
        target.rb1_line = Utils.findRequiredViewAsType(source, R.id.rb1_line, "field 'rb1_line'", RelativeLayout.class);
        target.rb2_line = Utils.findRequiredViewAsType(source, R.id.rb2_line, "field 'rb2_line'", RelativeLayout.class);
        target.rb3_line = Utils.findRequiredViewAsType(source, R.id.rb3_line, "field 'rb3_line'", RelativeLayout.class);
        target.editViewSourceCard = Utils.findRequiredViewAsType(source, R.id.editViewSourceCard, "field 'editViewSourceCard'", EditText.class);
        target.dueAmount = Utils.findRequiredViewAsType(source, R.id.dueAmount, "field 'dueAmount'", TextView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
        target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
        target.amount_btn = Utils.findRequiredViewAsType(source, R.id.amount_btn, "field 'amount_btn'", EditText.class);
        target.lamount = Utils.findRequiredViewAsType(source, R.id.lamount, "field 'lamount'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        target.btp = Utils.findRequiredViewAsType(source, R.id.btp, "field 'btp'", TextView.class);
        target.imgbtnFavorites = Utils.findRequiredViewAsType(source, R.id.imgbtn_favorites, "field 'imgbtnFavorites'", ImageButton.class);

        // buttonCards only gets a click listener; the activity has no field for it, so its view is
        // kept in cardsView.
        view = Utils.findRequiredView(source, R.id.buttonCards, "method 'OnViewClicked'");
        cardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NumberContract target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so the binding no longer refers to the
            // activity.
            this.target = null;

            target.pay = null;
            target.textViewTitle = null;
            target.rb1 = null;
            target.rb2 = null;
            target.rb1_line = null;
            target.rb2_line = null;
            target.rb3_line = null;
            target.editViewSourceCard = null;
            target.dueAmount = null;
            target.txtAccount = null;
            target.totalAmount = null;
            target.amount_btn = null;
            target.lamount = null;
            target.btnBack = null;
            target.btnFaq = null;
            target.btp = null;
            target.imgbtnFavorites = null;

            // Removing the listeners drops the anonymous classes that still refer to the activity
            // through target.
            this.payView.setOnClickListener(null);
            this.payView = null;
            this.cardsView.setOnClickListener(null);
            this.cardsView = null;
        }
    }
}
