/*
 * Copies fifteen views from a CardStatmentActivity layout into the activity's fields and later
 * clears them. The constructor looks each one up by resource id in the given source view, and
 * casts all but two of them to a widget type. unbind sets every field back to null and marks the
 * binding spent, so it must follow construction and may run only once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;

import butterknife.internal.Utils;

public class CardStatmentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private CardStatmentActivity target;

    /**
     * Each lookup throws if the id is absent from source or, for the typed lookups, if the view is
     * not of the given class; the quoted text only names the field in that error. Lookups run top
     * to bottom, so the first failure leaves the later fields unassigned.
     */
    public CardStatmentActivity_ViewBinding(CardStatmentActivity target, View source) {
        this.target = target;

        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.imageButtonDelete = Utils.findRequiredViewAsType(source, R.id.imageButtonDelete, "field 'imageButtonDelete'", ImageView.class);
        target.imageButtonMenu = Utils.findRequiredViewAsType(source, R.id.imageButtonMenu, "field 'imageButtonMenu'", ImageButton.class);
        target.editTextPin = Utils.findRequiredViewAsType(source, R.id.editTextPin, "field 'editTextPin'", EditText.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.viewpagerCardHolder = Utils.findRequiredViewAsType(source, R.id.viewpagerCardHolder, "field 'viewpagerCardHolder'", RecyclerViewPager.class);
        // Found without a cast, so any view type with this id is accepted; the same holds for
        // layoutShowTransactions on the next line.
        target.layoutGetPin2 = Utils.findRequiredView(source, R.id.layoutGetPin2, "field 'layoutGetPin2'");
        target.layoutShowTransactions = Utils.findRequiredView(source, R.id.layoutShowTransactions, "field 'layoutShowTransactions'");
        target.recyclerViewLastTransactions = Utils.findRequiredViewAsType(source, R.id.recyclerViewLastTransactions, "field 'recyclerViewLastTransactions'", RecyclerView.class);
        target.textViewLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdateTime, "field 'textViewLastUpdateTime'", TextView.class);
        target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
        target.dialog1 = Utils.findRequiredViewAsType(source, R.id.dialog1, "field 'dialog1'", LinearLayout.class);
        target.card_year = Utils.findRequiredViewAsType(source, R.id.card_year, "field 'card_year'", TextView.class);
        target.card_cvv2 = Utils.findRequiredViewAsType(source, R.id.card_cvv2, "field 'card_cvv2'", EditText.class);
    }

    @Override
    public void unbind() {
        CardStatmentActivity target = this.target;
        // this.target is cleared just below, before the fields, so a repeated call stops here with
        // an exception instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that still reads these fields gets null, so the views
        // must not be used once unbound.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.imageButtonDelete = null;
        target.imageButtonMenu = null;
        target.editTextPin = null;
        target.buttonNext = null;
        target.viewpagerCardHolder = null;
        target.layoutGetPin2 = null;
        target.layoutShowTransactions = null;
        target.recyclerViewLastTransactions = null;
        target.textViewLastUpdateTime = null;
        target.remain = null;
        target.dialog1 = null;
        target.card_year = null;
        target.card_cvv2 = null;
    }
}
