/*
 * Request screen for an account change: tapping rootPanel reads inputField and warns when it is
 * empty. Otherwise it shows the loading dialog, a success snack bar after 2000 ms, and finishes
 * the activity 2000 ms later. The title comes from the "title" intent extra, which is null when
 * absent.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.databinding.AbstractPanelBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;


public final class PremiumChangeAccountActivity extends PremiumActivity<AbstractPanelBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium_change_account;
    }

    @Override
    public String getScreenTitle() {
        return getIntent().getStringExtra("title");
    }

    private void init() {
        // Binds the toolbar view model to the layout's viewModel variable.
        getBinding().setViewModel(getToolbarViewModel());
        getBinding().rootPanel.setOnClickListener((v) -> {
            onSubmitClick(PremiumChangeAccountActivity.this, v);
        });
    }

    private static final void onSubmitClick(final com.gallaren.sekeh.premium.ui.view.PremiumChangeAccountActivity activity, View v) {
        String text = String.valueOf(activity.getBinding().inputField.getText());
        // Only an empty string counts as missing; whitespace-only text passes this check.
        if (TextUtils.isEmpty(text)) {
            activity.getSnackBar().show("توصیف درخواست", SnackMessageType.WARN);
        } else {
            // Show progress, then a success message, then close the screen
            activity.getProgressDialog().show();
            Handler handler = new Handler(Looper.getMainLooper());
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
        // init must follow super.onCreate because getBinding throws until the base class has
        // inflated the layout.
        init();
    }
}
