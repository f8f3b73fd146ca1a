/*
 * Looks up the detail screen's title, list and logo views in the given root and stores them in the
 * activity's fields. It also routes back-button clicks to onViewClicked, and unbind undoes all of
 * this once.
 */
package com.gallaren.sekeh.activities.quavodex.register.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class QuavodexRegisterDetailActivity_ViewBinding implements Unbinder {
    private QuavodexRegisterDetailActivity target;
    /**
     * Kept so that unbind can detach the click listener; this is the only view given one.
     */
    private View view;

    public QuavodexRegisterDetailActivity_ViewBinding(final QuavodexRegisterDetailActivity target, View source) {
        this.target = target;

        View view;
        target.txtTile = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTile'", TextView.class);
        target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.view = view;
        // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuavodexRegisterDetailActivity target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTile = null;
        target.rclPairs = null;
        target.imgLogo = null;

        this.view.setOnClickListener(null);
        this.view= null;
    }
}
