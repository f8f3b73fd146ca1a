/*
 * Handles incoming launch intents. When it is the task's root, it passes its own intent on to
 * SplashActivity and finishes. Otherwise it builds a DeepLinkPresenter with itself as the
 * navigator, hands it the intent on each resume, and supplies openActivity, startActivity and
 * showMsg for that role.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import app.deeplink.DeepLinkNavigator;
import app.deeplink.DeepLinkPresenter;

public class EntryActivity extends Activity implements DeepLinkNavigator {
    private DeepLinkPresenter presenter;

    @Override
    public void openActivity(Class activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
        // new one; this activity then finishes either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivityIfNeeded(intent, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            //launch splash screen if there's no activity on back stack
            Intent intent = getIntent();
            // setClass reuses the launching intent, so its data and extras reach SplashActivity.
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
            finish();
        } else {
            presenter = new DeepLinkPresenter(this);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    public void showMsg(int message, SnackMessageType messageType) {
        BpSmartSnackBar b = new BpSmartSnackBar(this);
        b.show(getString(message), messageType);
    }

    @Override
    public void startActivity(Class activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }

        // Unlike openActivity, this adds NEW_TASK instead of reordering an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
