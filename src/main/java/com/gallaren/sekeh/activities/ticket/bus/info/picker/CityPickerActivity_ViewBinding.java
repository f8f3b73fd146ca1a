/*
 * Binds CityPickerActivity's five view fields from the inflated layout and sends back-button
 * clicks, through a debouncing listener, to OnViewClicked. Only the back button gets a listener,
 * so it is the only view reference kept for unbind.
 */
package com.gallaren.sekeh.activities.ticket.bus.info.picker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CityPickerActivity_ViewBinding implements Unbinder {
    private CityPickerActivity target;

    private View backView;

    public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the requested type, so
        // binding fails as soon as the layout and the fields disagree.
        target.rclCities = Utils.findRequiredViewAsType(source, R.id.rclCities, "field 'rclCities'", RecyclerView.class);
        // Stored as a plain View, so no type check is made for the recents container.
        target.rclRecentsLayout = Utils.findRequiredView(source, R.id.layoutRecents, "field 'rclRecentsLayout'");
        target.rclRecents = Utils.findRequiredViewAsType(source, R.id.rclRecents, "field 'rclRecents'", RecyclerView.class);
        target.edtFilter = Utils.findRequiredViewAsType(source, R.id.edtFilter, "field 'edtFilter'", EditText.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CityPickerActivity target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclCities = null;
        target.rclRecentsLayout = null;
        target.rclRecents = null;
        target.edtFilter = null;
        target.mainTitle = null;

        // Detaching the listener removes the handler's path back to the activity before the
        // reference is released.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
