/*
 * Connects NewCardActivity's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each of the thirteen views by id, and ButterKnife throws if one is
 * missing or has the wrong type. unbind nulls the same fields together with the target, so a
 * second unbind call throws.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class NewCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held until unbind; null afterwards marks the bindings as cleared.
     */
    private NewCardActivity target;

    /**
     * sourceView is the root searched for each id. The quoted field descriptions appear in the
     * error raised when a lookup fails.
     */
    public NewCardActivity_ViewBinding(NewCardActivity newCardActivity, View sourceView) {
        this.target = newCardActivity;
        newCardActivity.buttonClose = Utils.findRequiredViewAsType(sourceView, R.id.imageViewBack, "field 'buttonClose'", ImageButton.class);
        newCardActivity.textViewTitle = Utils.findRequiredViewAsType(sourceView, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        newCardActivity.editTextPan = Utils.findRequiredViewAsType(sourceView, R.id.editTextPan, "field 'editTextPan'", EditText.class);
        newCardActivity.editTextTitle = Utils.findRequiredViewAsType(sourceView, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
        newCardActivity.textViewPan = Utils.findRequiredViewAsType(sourceView, R.id.textViewPan, "field 'textViewPan'", TextView.class);
        newCardActivity.card_cvv2 = Utils.findRequiredViewAsType(sourceView, R.id.editTextCvv2, "field 'card_cvv2'", EditText.class);
        newCardActivity.textViewCvv2 = Utils.findRequiredViewAsType(sourceView, R.id.textViewCvv2, "field 'textViewCvv2'", TextView.class);
        newCardActivity.editTextExprDate = Utils.findRequiredViewAsType(sourceView, R.id.editTextExprDate, "field 'editTextExprDate'", TextView.class);
        newCardActivity.textViewExprDate = Utils.findRequiredViewAsType(sourceView, R.id.textViewExprDate, "field 'textViewExprDate'", TextView.class);
        newCardActivity.switchNfc = Utils.findRequiredViewAsType(sourceView, R.id.switchNfc, "field 'switchNfc'", SwitchCompat.class);
        // The next button field is bound to the view with id pay.
        newCardActivity.btnNext = Utils.findRequiredViewAsType(sourceView, R.id.pay, "field 'btnNext'", RelativeLayout.class);
        newCardActivity.switchDefult = Utils.findRequiredViewAsType(sourceView, R.id.switchDefult, "field 'switchDefult'", SwitchCompat.class);
        newCardActivity.imageCardScan = Utils.findRequiredViewAsType(sourceView, R.id.imageCardScan, "field 'imageCardScan'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewCardActivity newCardActivity = this.target;
        if (newCardActivity != null) {
            // The target is cleared before the fields, so any later call finds null and reaches
            // the exception.
            this.target = null;
            newCardActivity.buttonClose = null;
            newCardActivity.textViewTitle = null;
            newCardActivity.editTextPan = null;
            newCardActivity.editTextTitle = null;
            newCardActivity.textViewPan = null;
            newCardActivity.card_cvv2 = null;
            newCardActivity.textViewCvv2 = null;
            newCardActivity.editTextExprDate = null;
            newCardActivity.textViewExprDate = null;
            newCardActivity.switchNfc = null;
            newCardActivity.btnNext = null;
            newCardActivity.switchDefult = null;
            newCardActivity.imageCardScan = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
