/*
 * ButterKnife binder for the airport row holder. The constructor finds the title and subtitle
 * TextViews in the row view and stores them on the holder; unbind nulls them again.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info.airports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class AirportPickerActivity$AirportAdapter$AirportViewholder_ViewBinding implements Unbinder {
    private AirportPickerActivity.AirportAdapter.AirportViewholder target;

    public AirportPickerActivity$AirportAdapter$AirportViewholder_ViewBinding(AirportPickerActivity.AirportAdapter.AirportViewholder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // row layout without these ids fails at holder creation.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    }

    /**
     * unbind may be called only once. Clearing target first makes a second call hit the
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        AirportPickerActivity.AirportAdapter.AirportViewholder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtTitle = null;
        target.txtSubTitle = null;
    }
}
