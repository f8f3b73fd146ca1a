/*
 * Links a GoldGiftHolder to its gridIcon view. ButterKnife.bind, called in the holder's
 * constructor, finds this class by the holder's binary name plus _ViewBinding.
 */
package com.gallaren.sekeh.adapter.gameAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

/**
 * Fills gridIcon from the row. Any layout passed to GoldGiftAdapter must contain R.id.gridIcon.
 */
public class GoldGiftAdapter$GoldGiftHolder_ViewBinding implements Unbinder {
    private GoldGiftAdapter.GoldGiftHolder target;

    public GoldGiftAdapter$GoldGiftHolder_ViewBinding(GoldGiftAdapter.GoldGiftHolder target, View source) {
        this.target = target;

        target.gridIcon = Utils.findRequiredViewAsType(
                source, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoldGiftAdapter.GoldGiftHolder target = this.target;
        // A second unbind is refused because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridIcon = null;
    }
}
