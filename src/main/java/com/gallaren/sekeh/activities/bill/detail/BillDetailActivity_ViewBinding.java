/*
 * Wires BillDetailActivity to its layout. The constructor looks up the title, logo and list views
 * and stores them in the activity's fields, then gives each of four buttons a click listener that
 * forwards to onViewClicked. The button views are kept in fields only so unbind can detach those
 * listeners later. Construction needs a view tree that holds every id, and unbind may run only
 * once.
 */
package com.gallaren.sekeh.activities.bill.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillDetailActivity_ViewBinding implements Unbinder {
    private BillDetailActivity target;
    private View nextButton;
    private View backButton;
    private View historyButton;
    private View pdfButton;

    public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        nextButton = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHistory, "method 'onViewClicked'");
        historyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPDF, "method 'onViewClicked'");
        pdfButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        BillDetailActivity target = this.target;
        // A second unbind fails here instead of dereferencing the button fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the activity's fields are
        // released.
        this.target = null;

        target.txtTitle = null;
        target.imgLogo = null;
        target.rclPairs = null;

        // Removing each listener drops the anonymous class's reference back to the activity.
        nextButton.setOnClickListener(null);
        nextButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
        historyButton.setOnClickListener(null);
        historyButton = null;
        pdfButton.setOnClickListener(null);
        pdfButton = null;
    }
}
