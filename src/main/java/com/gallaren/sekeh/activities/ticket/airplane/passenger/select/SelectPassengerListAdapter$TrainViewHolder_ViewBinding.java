/*
 * Connects a TrainViewHolder to the four views of its row layout, and later releases them. The
 * constructor looks up each view by id in the given root and stores it in the holder's field.
 * unbind clears its own reference first, so a second call finds it null and throws.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SelectPassengerListAdapter$TrainViewHolder_ViewBinding implements Unbinder {
    private SelectPassengerListAdapter.TrainViewHolder target;

    public SelectPassengerListAdapter$TrainViewHolder_ViewBinding(SelectPassengerListAdapter.TrainViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from the inflated layout or the view
        // has another type, so the row layout must contain all four ids.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectPassengerListAdapter.TrainViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.age = null;
        target.imageCheck = null;
        target.txtAmount = null;
    }
}
