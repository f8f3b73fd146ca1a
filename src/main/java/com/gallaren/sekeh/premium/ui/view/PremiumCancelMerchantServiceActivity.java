/*
 * Screen for a free-text request: clicking the bound layout checks the input. If it has text, the
 * loading dialog shows for two seconds, then a success snack bar, and the screen closes two
 * seconds later. Empty input only shows a warning and leaves the screen open. The title comes from
 * the "title" intent extra.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.databinding.ItemFormBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;


public final class PremiumCancelMerchantServiceActivity extends PremiumActivity<ItemFormBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium_cancel_merchant_service;
    }

    @Override
    public String getScreenTitle() {
        return getIntent().getStringExtra("title");
    }

    private void init() {
        // Gives the layout's presenter variable the shared TitleViewModel so bound expressions can
        // read its title.
        getBinding().setPresenter(getToolbarViewModel());
        getBinding().layout.setOnClickListener((v) -> {
            onSubmitClick(PremiumCancelMerchantServiceActivity.this, v);
        });
    }

    private static final void onSubmitClick(final com.gallaren.sekeh.premium.ui.view.PremiumCancelMerchantServiceActivity activity, View v) {
        String text = String.valueOf(activity.getBinding().inputText.getText());
        if (TextUtils.isEmpty(text)) {
            activity.getSnackBar().show("متن درخواست خالی است.", SnackMessageType.WARN);
        } else {
            // Show progress, then a success message, then close the screen
            activity.getProgressDialog().show();
            Handler handler = new Handler(Looper.getMainLooper());
            // Both delays run on the main looper, so the dialog and snack bar calls stay on the UI
            // thread; the screen closes about 4000 ms after the click.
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
        // Runs after super.onCreate, which sets the binding and view model that init reads.
        init();
    }
}
