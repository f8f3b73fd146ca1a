/*
 * Connects SelectPassengerActivity's annotated fields and click handler to the views of an
 * inflated layout, in the form ButterKnife expects. The constructor looks up each required view,
 * assigns the typed fields, and sends clicks on the add, back, next and FAQ views to
 * onViewClicked. unbind reverses this once, clearing the fields and listeners. It fails if called
 * again.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.select;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

/**
 * Keeps its own references to the clicked views, because unbind must detach their listeners after
 * the activity's fields are cleared.
 */
public class SelectPassengerActivity_ViewBinding implements Unbinder {
    private SelectPassengerActivity target;

    private View viewButtonAdd;

    private View viewButtonNext;

    private View viewBack;

    private View viewFaq;

    public SelectPassengerActivity_ViewBinding(final SelectPassengerActivity target, View view) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'txtTitle'", TextView.class);
        // The add button is both a bound field and a click target, so one lookup serves both. The
        // back, next and FAQ views are only click targets and are not stored on the activity.
        View view2 = Utils.findRequiredView(view, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
        target.buttonAdd = Utils.castView(view2, R.id.buttonAdd, "field 'buttonAdd'", CardView.class);
        viewButtonAdd = view2;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on any of these
        // views reaches onViewClicked only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.amount = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amount'", TextView.class);
        target.amountTitle = Utils.findRequiredViewAsType(view, R.id.amount_title, "field 'amountTitle'", TextView.class);
        target.lstItems = Utils.findRequiredViewAsType(view, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
        view2 = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
        viewBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.buttonNext, "method 'onViewClicked'");
        viewButtonNext = view2;
        viewButtonNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_faq, "method 'onViewClicked'");
        viewFaq = view2;
        viewFaq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPassengerActivity target = this.target;
        // Clearing target first makes a second call throw instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.buttonAdd = null;
        target.amount = null;
        target.amountTitle = null;
        target.lstItems = null;

        // Listeners are removed so the views no longer hold the anonymous classes that refer to
        // the activity.
        viewButtonAdd.setOnClickListener(null);
        viewButtonAdd = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
    }
}
