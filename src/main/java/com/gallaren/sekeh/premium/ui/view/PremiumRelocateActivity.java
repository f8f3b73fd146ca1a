/*
 * onCreate hands the toolbar view model to the layout's item variable and routes clicks on
 * rootLayout to the submit check. The check tests the three inputs in order (date, address,
 * reason) and shows a warning only for the first empty one. When all three are filled, the
 * progress dialog, the success message and finish are scheduled on the main thread.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.databinding.RelocationBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * Demo relocation request: date, new address and reason. An empty field is rejected, otherwise the
 * 2 s progress, success and 2 s close sequence of the other premium screens runs.
 */
public final class PremiumRelocateActivity extends PremiumActivity<RelocationBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium_relocate;
    }

    @Override
    public String getScreenTitle() {
        // Taken from the "title" intent extra; without that extra it is null.
        return getIntent().getStringExtra("title");
    }

    private void onSubmitClick(View v) {
        RelocationBinding binding = getBinding();
        // The checks stop at the first empty field, so one warning shows at a time.
        if (TextUtils.isEmpty(String.valueOf(binding.firstInput.getText()))) {
            getSnackBar().show("تاریخ جابجایی را وارد کنید.", SnackMessageType.WARN);
        } else if (TextUtils.isEmpty(String.valueOf(binding.secondInput.getText()))) {
            getSnackBar().show("آدرس جدید را وارد کنید.", SnackMessageType.WARN);
        } else if (TextUtils.isEmpty(String.valueOf(binding.thirdInput.getText()))) {
            getSnackBar().show("علت جابجایی را وارد کنید.", SnackMessageType.WARN);
        } else {
            getProgressDialog().show();
            // The handler is on the main looper, so the dialog and snack bar are touched on the UI
            // thread. The same handler schedules finish from inside the first callback, so the
            // screen closes 4000 ms after the click.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                getProgressDialog().dismiss();
                getSnackBar().show(getString(R.string.label_success), SnackMessageType.SUCCESS);
                handler.postDelayed(this::finish, 2000L);
            }, 2000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().setItem(getToolbarViewModel());
        getBinding().rootLayout.setOnClickListener(this::onSubmitClick);
    }
}
