/*
 * ButterKnife binder for ActivityFootBallica. The constructor finds each annotated view by id in
 * the source view and assigns it to the matching activity field; the library call throws if a view
 * is missing or has a different type. unbind clears those fields and drops the target, so a second
 * call throws. chargeList and linearLayout are not bound here.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ActivityFootBallica_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private ActivityFootBallica target;


    public ActivityFootBallica_ViewBinding(ActivityFootBallica target, View source) {
        this.target = target;

        // imageButtonMyPhone is declared as a plain View, so it needs no type cast, unlike the
        // other lookups.
        target.imageButtonMyPhone = Utils.findRequiredView(source, R.id.imageButtonMyPhone, "field 'imageButtonMyPhone'");
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", ImageView.class);
        target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'editTextPhoneNumber'", EditText.class);
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", EditText.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ActivityFootBallica target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call hits the
        // exception above.
        this.target = null;

        target.imageButtonMyPhone = null;
        target.contact = null;
        target.editTextPhoneNumber = null;
        target.credit = null;
        target.buttonNext = null;
        target.rial = null;
        target.btnBack = null;
        target.mainTitle = null;
        target.btnFaq = null;
    }
}
