/*
 * Looks up imageCoin and textTitle in a CoinGuideAdapter row for ButterKnife.bind, which finds
 * this class by the holder's binary name plus _ViewBinding. Both views must exist with the
 * expected types, or the lookup throws an error that names the quoted field.
 */
package com.gallaren.sekeh.adapter.gameAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CoinGuideAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoinGuideAdapter.ViewHolder target;

    public CoinGuideAdapter$ViewHolder_ViewBinding(CoinGuideAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageCoin = Utils.findRequiredViewAsType(
                source, R.id.image_coin, "field 'imageCoin'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(
                source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CoinGuideAdapter.ViewHolder target = this.target;
        // A repeated unbind is rejected because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCoin = null;
        target.textTitle = null;
    }
}
