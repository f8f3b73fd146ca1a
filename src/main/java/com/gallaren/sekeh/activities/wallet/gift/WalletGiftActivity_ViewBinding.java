/*
 * Fills the four annotated view fields of WalletGiftActivity from the inflated layout and clears
 * them again in unbind. The constructor must run after the layout is set, because each
 * findRequiredViewAsType lookup fails when its id is absent or its view is of another type.
 */
package com.gallaren.sekeh.activities.wallet.gift;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class WalletGiftActivity_ViewBinding implements Unbinder {
    private WalletGiftActivity target;

    public WalletGiftActivity_ViewBinding(WalletGiftActivity target, View source) {
        this.target = target;

        target.editGift = Utils.findRequiredViewAsType(source, R.id.edit_gift, "field 'editGift'", AppCompatEditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletGiftActivity target = this.target;
        // A second unbind is rejected, so the binder can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editGift = null;
        target.btnNext = null;
        target.btnBack = null;
        target.mainTitle = null;
    }
}
