/*
 * Looks up ten views of CoinLuck in a source view, assigns them to its fields, and sets the same
 * ten fields to null on unbind. Every id must exist in the source with the given type when the
 * constructor runs, and unbind works only once.
 */
package com.gallaren.sekeh.activities.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CoinLuck_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which object to clear; it is set to null by the first unbind.
     */
    private CoinLuck target;

    public CoinLuck_ViewBinding(CoinLuck target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
        target.shine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'shine'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.sekeh_bahar = Utils.findRequiredViewAsType(source, R.id.sekeh_bahar, "field 'sekeh_bahar'", RelativeLayout.class);
        target.view_game = Utils.findRequiredViewAsType(source, R.id.view_game, "field 'view_game'", RelativeLayout.class);
        target.bronze_container = Utils.findRequiredViewAsType(source, R.id.bronze_container, "field 'bronze_container'", ImageView.class);
        target.silver_container = Utils.findRequiredViewAsType(source, R.id.silver_container, "field 'silver_container'", ImageView.class);
        target.gold_container = Utils.findRequiredViewAsType(source, R.id.gold_container, "field 'gold_container'", ImageView.class);
        // Here the id and the field share the name backgroung.
        target.backgroung = Utils.findRequiredViewAsType(source, R.id.backgroung, "field 'backgroung'", ImageView.class);
    }

    @Override
    public void unbind() {
        CoinLuck target = this.target;
        // Calling unbind again throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field so CoinLuck stops holding its views after unbinding.
        target.icon = null;
        target.icon2 = null;
        target.shine = null;
        target.close = null;
        target.sekeh_bahar = null;
        target.view_game = null;
        target.bronze_container = null;
        target.silver_container = null;
        target.gold_container = null;
        target.backgroung = null;
    }
}
