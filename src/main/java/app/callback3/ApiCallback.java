package app.callback3;

import com.gallaren.sekeh.model.ExceptionModel;

/**
 * Outcome of one network.ApiCaller request: onStart before it is sent, then onSuccess with the
 * response body or onFailed with the server's or a local error model.
 */
public interface ApiCallback<T> {

    void onStart();

    void onSuccess(T response);

    void onFailed(ExceptionModel exception, Object... args);
}
