/*
 * Supplies the five views of a CoinLotteryAdapter row (logo, background image, title, date and
 * description) when the holder's constructor calls ButterKnife.bind, which finds this class by the
 * holder's binary name plus _ViewBinding. Each lookup throws an error naming the quoted field if
 * the layout lacks that id or holds a different view type there.
 */
package com.gallaren.sekeh.adapter.gameAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CoinLotteryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CoinLotteryAdapter.ViewHolder target;

    public CoinLotteryAdapter$ViewHolder_ViewBinding(CoinLotteryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.gridIcon = Utils.findRequiredViewAsType(
                source, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
        target.imageBackground = Utils.findRequiredViewAsType(
                source, R.id.image_background, "field 'imageBackground'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(
                source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(
                source, R.id.text_date, "field 'textDate'", TextView.class);
        target.textDesc = Utils.findRequiredViewAsType(
                source, R.id.text_desc, "field 'textDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // Target is copied to a local before it is cleared, so one unbind call releases all five
        // fields and any later call fails the null check.
        CoinLotteryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridIcon = null;
        target.imageBackground = null;
        target.textTitle = null;
        target.textDate = null;
        target.textDesc = null;
    }
}
