/*
 * onCreate hands the toolbar view model to the layout's viewModel variable and routes clicks on
 * rootLayout to the submit check. secondInput (the terminal reference) is checked before
 * firstInput (the request text), and only the first empty one is warned about. When both are
 * filled, the progress dialog, the success message and finish are scheduled on the main thread.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ServiceRequestBinding4;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * Demo special request: a terminal reference and the request text. An empty field is rejected,
 * otherwise the 2 s progress, success and 2 s close sequence of the other premium screens runs.
 */
public final class PremiumSpecialRequestActivity extends PremiumActivity<ServiceRequestBinding4> {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium_special_request;
    }

    @Override
    public String getScreenTitle() {
        // Taken from the "title" intent extra; without that extra it is null.
        return getIntent().getStringExtra("title");
    }

    private void onSubmitClick(View v) {
        ServiceRequestBinding4 binding = getBinding();
        // Checked before firstInput, so an empty terminal field is reported even when the text is
        // also empty.
        if (TextUtils.isEmpty(String.valueOf(binding.secondInput.getText()))) {
            getSnackBar().show("شماره پایانه را وارد کنید.", SnackMessageType.WARN);
        } else if (TextUtils.isEmpty(String.valueOf(binding.firstInput.getText()))) {
            getSnackBar().show("متن درخواست خالی است.", SnackMessageType.WARN);
        } else {
            getProgressDialog().show();
            // Main-looper handler, so all UI changes run on the UI thread. The nested post makes
            // finish run 4000 ms after the click.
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
        getBinding().setViewModel(getToolbarViewModel());
        getBinding().rootLayout.setOnClickListener(this::onSubmitClick);
    }
}
