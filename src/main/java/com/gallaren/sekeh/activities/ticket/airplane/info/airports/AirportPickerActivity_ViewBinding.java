/*
 * ButterKnife binder for AirportPickerActivity. The constructor finds the title, filter field,
 * recents block and both RecyclerViews, and stores them on the activity. It also wires the back
 * button to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info.airports;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class AirportPickerActivity_ViewBinding implements Unbinder {
    private AirportPickerActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View backButton;

    public AirportPickerActivity_ViewBinding(AirportPickerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the content view. That is why
        // ButterKnife.bind must run after setContentView.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtFilter = Utils.findRequiredViewAsType(source, R.id.edtFilter, "field 'edtFilter'", EditText.class);
        target.layoutRecents = Utils.findRequiredView(source, R.id.layoutRecents, "field 'layoutRecents'");
        target.rclRecents = Utils.findRequiredViewAsType(source, R.id.rclRecents, "field 'rclRecents'", RecyclerView.class);
        target.rclCities = Utils.findRequiredViewAsType(source, R.id.rclCities, "field 'rclCities'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButton = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // handing the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AirportPickerActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of touching
        // null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtTitle = null;
        target.edtFilter = null;
        target.layoutRecents = null;
        target.rclRecents = null;
        target.rclCities = null;

        // Removing the listener drops its reference to the activity held through target, as well
        // as the stored field.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
