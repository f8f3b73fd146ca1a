/*
 * Connects one device row's views to its holder: the constructor looks up each view by id in the
 * row and stores it in the matching holder field, and unbind releases them. The text passed with
 * each lookup names the field in the error ButterKnife raises when a required view is absent.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class DeviceListActivity$DeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
    private DeviceListActivity.DeviceAdapter.DeviceViewHolder target;

    public DeviceListActivity$DeviceAdapter$DeviceViewHolder_ViewBinding(DeviceListActivity.DeviceAdapter.DeviceViewHolder target, View source) {
        this.target = target;

        target.device_name = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'device_name'", TextView.class);
        target.time_active_device = Utils.findRequiredViewAsType(source, R.id.time_active_device, "field 'time_active_device'", TextView.class);
        target.version_app_device = Utils.findRequiredViewAsType(source, R.id.version_app_device, "field 'version_app_device'", TextView.class);
        target.imageViewSuccess = Utils.findRequiredViewAsType(source, R.id.imageViewSuccess, "field 'imageViewSuccess'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeviceListActivity.DeviceAdapter.DeviceViewHolder target = this.target;
        // A second unbind finds no target left, so it fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.device_name = null;
        target.time_active_device = null;
        target.version_app_device = null;
        target.imageViewSuccess = null;
    }
}
