package com.gallaren.sekeh.activities.bill.history;

import androidx.annotation.StringRes;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * Shows a snack message from either a string resource id or text, with a message type.
 */
public interface MessageView {
    void showMsg(@StringRes int messageId, SnackMessageType type);

    void showMsg(String message, SnackMessageType type);
}
