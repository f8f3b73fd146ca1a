/*
 * Wires CancerInsurance1's views for ButterKnife. The constructor fills the four view fields from
 * the activity's layout and sends clicks on both the next and back buttons to the same
 * onViewClicked, which tells them apart by view id. unbind undoes all of it.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancerInsurance1_ViewBinding implements Unbinder {
    private CancerInsurance1 target;

    private View viewButtonNext;
    private View viewBtnBack;

    @UiThread
    public CancerInsurance1_ViewBinding(final CancerInsurance1 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the quoted
        // field in the message.
        target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", TextView
                .class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", LinearLayout
                .class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView
                .class);
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton
                .class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        viewButtonNext = view;
        // DebouncingOnClickListener ignores a click arriving while another is being handled, which
        // keeps a fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancerInsurance1 target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtBirthDate = null;
        target.dialog = null;
        target.mainTitle = null;
        target.btnFaq = null;

        // Clearing the listeners drops their references to the activity.
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
