/*
 * Binds SubwayTicketActivity's title and ticket list views from the layout and connects the back
 * button to its onViewClicked through a debouncing listener. The back view is kept so that unbind
 * can detach that listener after it has cleared the target's fields. unbind may run only once.
 */
package com.gallaren.sekeh.activities.ticket.subway.tickettype;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubwayTicketActivity_ViewBinding implements Unbinder {
    private SubwayTicketActivity target;

    private View backView;


    public SubwayTicketActivity_ViewBinding(SubwayTicketActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source,
                R.id.main_title, "field 'mainTitle'", TextView.class);

        target.recyclerTicketTypes = Utils.findRequiredViewAsType(source,
                R.id.recycler_ticket_types, "field 'recyclerTicketTypes'", RecyclerView.class);

        view = Utils.findRequiredView(source,
                R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        // The listener ignores the clicked view and calls the no-argument onViewClicked, which
        // finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        SubwayTicketActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.recyclerTicketTypes = null;

        backView.setOnClickListener(null);
        backView = null;


    }
}
