/*
 * Maintenance request screen: tapping the container reads commentInput and shows a warning when it
 * is empty. Otherwise it runs a timed sequence of loading dialog, success snack bar and finish,
 * each step 2000 ms apart. The screen title is the "title" intent extra.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ServiceRequestBinding2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;


public final class PremiumMaintenanceActivity extends PremiumActivity<ServiceRequestBinding2>{

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium_maintenance;
    }

    @Override
    public String getScreenTitle() {
        return getIntent().getStringExtra("title");
    }

    private void init() {
        // The layout's viewModel variable receives the TitleViewModel built by the base class.
        getBinding().setViewModel(getToolbarViewModel());

        getBinding().container.setOnClickListener((v) -> {
            onSubmitClick(PremiumMaintenanceActivity.this, v);
        });
    }

    private static final void onSubmitClick(final com.gallaren.sekeh.premium.ui.view.PremiumMaintenanceActivity activity, View v) {
        // String.valueOf turns the field's Editable into plain text before the empty check.
        String text = String.valueOf(activity.getBinding().commentInput.getText());
        if (TextUtils.isEmpty(text)) {
            activity.getSnackBar().show("متن درخواست خالی است.", SnackMessageType.WARN);
        } else {
            // Show progress, then a success message, then close the screen
            activity.getProgressDialog().show();
            Handler handler = new Handler(Looper.getMainLooper());
            // The inner delay is posted only after the first one fires, so finish comes 4000 ms
            // after the click, about 2000 ms after the success message.
            handler.postDelayed( () -> {
                activity.getProgressDialog().dismiss();
                activity.getSnackBar().show(activity.getString(R.string.label_success), SnackMessageType.SUCCESS);
                handler.postDelayed( () -> {
                    activity.finish();
                }, 2000L);
            }, 2000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
