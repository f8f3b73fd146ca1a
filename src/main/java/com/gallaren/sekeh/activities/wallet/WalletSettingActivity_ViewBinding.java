/*
 * Binds WalletSettingActivity's three views by id into its fields and sends back-button clicks,
 * debounced, to onViewClicked; unbind clears the fields and the listener and refuses to run twice.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletSettingActivity_ViewBinding implements Unbinder {
    private WalletSettingActivity target;

    /**
     * Held so unbind can detach the listener from the same view after buttonClose is cleared.
     */
    private View buttonCloseView;

    public WalletSettingActivity_ViewBinding(final WalletSettingActivity target, View source) {
        this.target = target;
        View view;
        // The back button is fetched once as a plain View because it both fills buttonClose and
        // receives the listener; a missing id raises an error naming both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'buttonClose' and method 'onViewClicked'");
        target.buttonClose = Utils.castView(view, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
        buttonCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WalletSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonClose = null;
        target.textViewTitle = null;
        target.recyclerView = null;

        // Detaching the listener ends the view's hold on the activity through the anonymous
        // listener.
        buttonCloseView.setOnClickListener(null);
        buttonCloseView = null;

    }
}
