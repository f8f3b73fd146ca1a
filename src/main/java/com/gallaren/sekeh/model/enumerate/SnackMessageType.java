/*
 * Kinds of message display that views receive alongside text in showMsg.
 */
package com.gallaren.sekeh.model.enumerate;

public enum SnackMessageType {
    ERROR,
    WARN,
    INFORMATION,
    SUCCESS,
    ERROR_WALLET_ACTIVATION,
    WARN_RETRY,
    TOAST
}
