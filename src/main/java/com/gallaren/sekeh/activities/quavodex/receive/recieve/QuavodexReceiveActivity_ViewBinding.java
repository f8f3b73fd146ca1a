/*
 * Connects QuavodexReceiveActivity's three annotated view fields and its back, accept and reject
 * buttons to the inflated layout. The constructor looks up each required id, failing if one is
 * absent. It routes all three buttons through debounced listeners to the activity's single
 * onViewClicked, which switches on the view id. unbind reverses this by nulling the fields and
 * listeners, and may be called only once.
 */
package com.gallaren.sekeh.activities.quavodex.receive.recieve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class QuavodexReceiveActivity_ViewBinding implements Unbinder {
    private QuavodexReceiveActivity target;

    /**
     * Kept so that unbind can detach the click listeners set on these views.
     */
    private View viewBack;
    private View viewAccept;
    private View viewReject;

    public QuavodexReceiveActivity_ViewBinding(QuavodexReceiveActivity target, View source) {
        this.target = target;

        target.mainTitle = Utils.findRequiredViewAsType(source,R.id.main_title,"field 'mainTitle'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source,R.id.imgLogo,"field 'imgLogo'", ImageView.class);
        target.rclPairs = Utils.findRequiredViewAsType(source,R.id.rclPairs,"field 'rclPairs'", RecyclerView.class);

        viewBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // The debouncing listener drops a rapid second tap, so one press does not run the action
        // twice.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {

                target.onViewClicked(source);
            }
        });

        viewAccept = Utils.findRequiredView(source,R.id.btn_accept, "method 'onViewClicked'");
        viewAccept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {

                target.onViewClicked(source);
            }
        });

        viewReject = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
        viewReject.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {

                target.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        QuavodexReceiveActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails at the guard above.
        this.target = null;

        target.mainTitle = null;
        target.imgLogo = null;
        target.rclPairs = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        viewAccept.setOnClickListener(null);
        viewAccept = null;

        viewReject.setOnClickListener(null);
        viewReject = null;
    }
}
