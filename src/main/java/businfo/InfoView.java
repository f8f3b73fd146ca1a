/*
 * The presenter pushes the two city names and the date, a wait indicator, messages and errors to
 * the view. It opens screens in two ways: with a request code for a result, or without one.
 */
package businfo;

import android.os.Bundle;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import listener.ItemClickListener;

/**
 * The bus ticket search form, as its presenter drives it.
 */
public interface InfoView {
    void showToCity(String city);

    void showFromCity(String city);

    void showFromDate(String date);

    void dismissWait();

    /**
     * The request code comes back with the result, and the presenter uses it to tell the origin
     * picker from the destination picker.
     */
    void openActivity(Class activity, int requestCode, Bundle extras);

    void showDatePicker(String minDate, String currentDate, ItemClickListener listener);

    void hideKeyboard();

    void setTitle(String title);

    /**
     * The Runnable is the retry that the presenter passes along with the error.
     */
    void showError(ExceptionModel e, Runnable runnable);

    void showMsg(int messageRes, SnackMessageType type);

    void showMsg(String message, SnackMessageType type);

    void showWait();

    void startActivity(Class activity, Bundle extras);
}
