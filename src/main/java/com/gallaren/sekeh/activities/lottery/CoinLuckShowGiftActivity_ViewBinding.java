/*
 * Looks up each bound view of CoinLuckShowGiftActivity in a source view and assigns it to the
 * matching field, then sets them all to null on unbind. The constructor needs the inflated layout,
 * since each lookup requires its id to be present and of the given type. unbind may run only once
 * per binding.
 */
package com.gallaren.sekeh.activities.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CoinLuckShowGiftActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private CoinLuckShowGiftActivity target;

    public CoinLuckShowGiftActivity_ViewBinding(CoinLuckShowGiftActivity target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
        target.shine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'shine'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
        target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.bt_layer = Utils.findRequiredViewAsType(source, R.id.bt_layer, "field 'bt_layer'", RelativeLayout.class);
        // Here and below, field names differ from ids: R.id.background fills backgroung, R.id.link
        // fills btn_link and R.id.pay fills buttonNext.
        target.backgroung = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroung'", ImageView.class);
        target.btn_link = Utils.findRequiredViewAsType(source, R.id.link, "field 'btn_link'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.pay, "field 'buttonNext'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CoinLuckShowGiftActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views once they are unbound.
        target.icon = null;
        target.icon2 = null;
        target.shine = null;
        target.title = null;
        target.content2 = null;
        target.content1 = null;
        target.code = null;
        target.copy = null;
        target.bt_layer = null;
        target.backgroung = null;
        target.btn_link = null;
        target.back = null;
        target.buttonNext = null;
    }
}
