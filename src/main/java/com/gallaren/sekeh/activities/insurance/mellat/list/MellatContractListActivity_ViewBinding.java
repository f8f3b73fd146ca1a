/*
 * Binds the title, FAQ button and list of MellatContractListActivity by id and sends back-button
 * clicks to OnViewClicked through a debounced listener. unbind nulls those fields and detaches the
 * back listener, and throws if it is called twice.
 */
package com.gallaren.sekeh.activities.insurance.mellat.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MellatContractListActivity_ViewBinding implements Unbinder {
    private MellatContractListActivity target;
    private View backView;

    public MellatContractListActivity_ViewBinding(final MellatContractListActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        target.rclDevice = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'rclDevice'", RecyclerView.class);
        // The back button has no field; its view is kept in backView only so that unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MellatContractListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that a repeated unbind hits the guard above instead of
        // touching nulled views.
        this.target = null;

        target.mainTitle = null;
        target.btnFaq = null;
        target.rclDevice = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
