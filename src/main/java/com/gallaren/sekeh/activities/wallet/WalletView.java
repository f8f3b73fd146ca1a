/*
 * View contract the wallet settings presenter calls. Besides the list, context, loading, error and
 * message views, it sets the title, reflects the wallet's active state, launches a screen by class
 * with an optional Bundle, and opens the deactivation dialog.
 */
package com.gallaren.sekeh.activities.wallet;

import android.os.Bundle;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

public interface WalletView extends
        ItemListView, ContextProvider, LoadingView, ErrorView, MessageView {
    void setTitle(String title);

    void setActive(boolean active);

    @Override
    void showMsg(String message, SnackMessageType snackMessageType);

    void startActivity(Class queryXactionActivityClass, Bundle bun);

    void showDeactivateDialog();
}
