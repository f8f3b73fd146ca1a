/*
 * Connects DeviceListActivity's annotated fields to views in its layout and routes clicks on the
 * deactivate-all text and the back button to OnViewClicked. The constructor finds each view by id,
 * casting it to the field's type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind works once: it clears the target reference, every bound field and both
 * listeners, and a second call fails.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;

    private View deactiveSessionView;
    private View btnBackView;

    public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
        this.target = target;

        target.active_device_name = Utils.findRequiredViewAsType(source, R.id.active_device_name, "field 'active_device_name'", TextView.class);
        target.active_version = Utils.findRequiredViewAsType(source, R.id.active_version, "field 'active_version'", TextView.class);
        target.rclDevice = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rclDevice'", RecyclerView.class);
        target.active_logo_device = Utils.findRequiredViewAsType(source, R.id.active_logo_device, "field 'active_logo_device'", ImageView.class);
        target.l_device = Utils.findRequiredViewAsType(source, R.id.l_device, "field 'l_device'", LinearLayout.class);
        target.DeviceBottomSheet = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet, "field 'DeviceBottomSheet'", NestedScrollView.class);
        target.listD = Utils.findRequiredViewAsType(source, R.id.listD, "field 'listD'", LinearLayout.class);

        View view;
        // Each clickable view is found once and then cast, since it serves both a field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.deactive_all_session, "field 'deactiveAllSession' and method 'OnViewClicked'");
        target.deactiveAllSession = Utils.castView(view, R.id.deactive_all_session, "field 'deactiveAllSession'", TextView.class);
        deactiveSessionView = view;
        // The debouncing listener ignores repeat taps that arrive before the main thread's next
        // frame, so a quick double tap calls OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked(clicked);
            }
        });

        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);

    }

    @Override
    public void unbind() {
        DeviceListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields so that a repeated call is caught by the
        // check above.
        this.target = null;

        target.active_device_name = null;
        target.active_version = null;
        target.rclDevice = null;
        target.active_logo_device = null;
        target.l_device = null;
        target.DeviceBottomSheet = null;
        target.listD = null;
        target.deactiveAllSession = null;
        target.btnBack = null;
        target.mainTitle = null;

        // Removing the listeners stops a later click from calling into an unbound activity.
        deactiveSessionView.setOnClickListener(null);
        deactiveSessionView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;


    }
}
