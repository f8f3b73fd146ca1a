package com.gallaren.sekeh.activities.bill.history;

import app.main.SuccessCallback;

/**
 * Takes a URL and a callback that receives a String result.
 */
public interface RequestListener {
    void onRequestResult(String url, SuccessCallback<String> callback);
}
