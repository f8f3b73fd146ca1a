/*
 * Wires ShoppingActivity's seven bound view fields to their layout views by id and clears them
 * again. The constructor looks up each required view and throws if an id is missing or has the
 * wrong type, with the quoted field name in the message. unbind can run once: it drops the target
 * reference and nulls every field.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ShoppingActivity_ViewBinding implements Unbinder {
    private ShoppingActivity target;

    public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
        this.target = target;

        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
        target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.btnName = Utils.findRequiredViewAsType(source, R.id.name_btn, "field 'btnName'", EditText.class);
        target.btnAmount = Utils.findRequiredViewAsType(source, R.id.amount_btn, "field 'btnAmount'", EditText.class);
        target.orgListSelect = Utils.findRequiredViewAsType(source, R.id.btn_Orgs, "field 'orgListSelect'", ImageButton.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.pay, "field 'buttonNext'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShoppingActivity target = this.target;
        // target is nulled right after this check, so a second unbind call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonClose = null;
        target.buttonFaq = null;
        target.textViewTitle = null;
        target.btnName = null;
        target.btnAmount = null;
        target.orgListSelect = null;
        target.buttonNext = null;
    }
}
