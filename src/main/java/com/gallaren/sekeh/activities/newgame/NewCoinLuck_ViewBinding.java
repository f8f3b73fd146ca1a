/*
 * Binds the activity's view fields in ButterKnife's generated style: the constructor looks up each
 * of the twenty views by id inside source and assigns it to the matching NewCoinLuck field, and
 * unbind sets them all back to null. ButterKnife.bind on the activity finds this class by its
 * name, so the lookups here must stay in step with the @BindView fields there, one for each.
 */
package com.gallaren.sekeh.activities.newgame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class NewCoinLuck_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private NewCoinLuck target;

    public NewCoinLuck_ViewBinding(NewCoinLuck target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not found in source or the view is not of
        // the given class, naming the quoted field in the message.
        target.btn_a = Utils.findRequiredViewAsType(source, R.id.btn_a, "field 'btn_a'", LinearLayout.class);
        target.btn_b = Utils.findRequiredViewAsType(source, R.id.btn_b, "field 'btn_b'", LinearLayout.class);
        target.btn_c = Utils.findRequiredViewAsType(source, R.id.btn_c, "field 'btn_c'", LinearLayout.class);
        target.cloud1 = Utils.findRequiredViewAsType(source, R.id.cloud1, "field 'cloud1'", ImageView.class);
        target.cloud2 = Utils.findRequiredViewAsType(source, R.id.cloud2, "field 'cloud2'", ImageView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.rcl1 = Utils.findRequiredViewAsType(source, R.id.rcl1, "field 'rcl1'", RecyclerView.class);
        target.rcl2 = Utils.findRequiredViewAsType(source, R.id.rcl2, "field 'rcl2'", RecyclerView.class);
        target.rcl3 = Utils.findRequiredViewAsType(source, R.id.rcl3, "field 'rcl3'", RecyclerView.class);
        target.DeviceBottomSheet = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet, "field 'DeviceBottomSheet'", NestedScrollView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
        target.shine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'shine'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.sekeh_bahar = Utils.findRequiredViewAsType(source, R.id.sekeh_bahar, "field 'sekeh_bahar'", FrameLayout.class);
        target.view_game = Utils.findRequiredViewAsType(source, R.id.view_game, "field 'view_game'", ConstraintLayout.class);
        target.bronze_container = Utils.findRequiredViewAsType(source, R.id.bronze_container, "field 'bronze_container'", ImageView.class);
        target.silver_container = Utils.findRequiredViewAsType(source, R.id.silver_container, "field 'silver_container'", ImageView.class);
        target.gold_container = Utils.findRequiredViewAsType(source, R.id.gold_container, "field 'gold_container'", ImageView.class);
         target.backgroung = Utils.findRequiredViewAsType(source, R.id.backgroung, "field 'backgroung'", ImageView.class);

    }

    @Override
    public void unbind() {
        NewCoinLuck target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the local copy is what the following assignments use.
        this.target = null;

        target.btn_a = null;
        target.btn_b = null;
        target.btn_c = null;
        target.cloud1 = null;
        target.cloud2 = null;
        target.score = null;
        target.rcl1 = null;
        target.rcl2 = null;
        target.rcl3 = null;
        target.DeviceBottomSheet = null;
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
