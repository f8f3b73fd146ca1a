/*
 * Connects AccountActivity to its layout. It looks up each required view in the source view,
 * assigns it to the activity's package-private fields, and sends clicks on the back, next,
 * favorites and terms views to the shared onViewClicked method. Those four views are also kept in
 * fields so that unbind can remove their listeners, and unbind clears every view field on the
 * activity.
 */
package com.gallaren.sekeh.activities.etf.registration.account;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private AccountActivity target;

    /**
     * The views that carry click listeners are kept here only so that unbind can detach those
     * listeners.
     */
    private View btnBackView;
    private View imageButtonMyPhoneView;
    private View btnNextView;
    private View termsView;

    /**
     * Utils.findRequiredView throws if an id is absent from the layout, and the quoted description
     * names the field and method in that error; all four clickable views share onViewClicked,
     * which branches on the view id.
     */
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // The debouncing listener drops repeated clicks delivered in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for views that need no click
        // handler.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'",
                TextView.class);
        target.edtSheba = Utils.findRequiredViewAsType(source, R.id.edit_sheba, "field 'edtSheba'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.imageButtonMyPhone,
                "field 'imageButtonMyPhone' and method 'onViewClicked'");
        target.imageButtonMyPhone = Utils.castView(view, R.id.imageButtonMyPhone, "field 'imageButtonMyPhone'",
                FrameLayout.class);
        imageButtonMyPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edit_rial, "field 'edtAmount'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", RelativeLayout.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.txtStockAmount = Utils.findRequiredViewAsType(source, R.id.amount_stock, "field 'txtStockAmount'",
                TextView.class);
        target.txtRemainAmount = Utils.findRequiredViewAsType(source, R.id.txtRemainAmount, "field " +
                        "'txtRemainAmount'",
                TextView.class);

        view = Utils.findRequiredView(source, R.id.text_term_conditions,
                "field 'textTermConditions' and method 'onViewClicked'");
        target.textTermConditions = Utils.castView(view, R.id.text_term_conditions, "field 'textTermConditions'", TextView.class);
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The radio button has no listener; its state is read only through isChecked when the next
        // button is pressed.
        target.rdTerms = Utils.findRequiredViewAsType(source, R.id.radio_terms, "field 'rdTerms'",
                AppCompatRadioButton.class);
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // Calling unbind twice fails here instead of dereferencing a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to the view tree.
        target.btnBack = null;
        target.txtTitle = null;
        target.edtSheba = null;
        target.imageButtonMyPhone = null;
        target.edtAmount = null;
        target.btnNext = null;
        target.txtStockAmount = null;
        target.txtRemainAmount = null;
        target.textTermConditions = null;
        target.rdTerms = null;

        // Listeners are detached because each anonymous listener still captures the activity as
        // target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        imageButtonMyPhoneView.setOnClickListener(null);
        imageButtonMyPhoneView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        termsView.setOnClickListener(null);
        termsView = null;
    }
}
