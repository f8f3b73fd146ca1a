/*
 * Lets the presenter read the typed plaque and city and fill them back. It also opens the letter
 * and city pickers, shows wait, error and message states, and starts other screens with or without
 * a request id.
 */
package contract;

import android.os.Bundle;
import app.keyvalue.KeyValuePair;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import java.util.List;

/**
 * The plaque entry screen, as its presenter drives it.
 */
public interface PlaqueView {
    String getPlaque();

    String getCity();

    void dismissWait();

    void startActivityForResult3(Class clazz, int REQUEST_ID, Bundle bundle);

    void showLetterPicker(List<PlaqueLetter> letters);

    /**
     * Callers must be ready for an IllegalStateException, which the signature declares.
     */
    void setPlaque(String plaqueNumber) throws IllegalStateException;

    void showCityPicker(List<KeyValuePair<String, String>> cities);

    void setTitle(String title);

    void showError(ExceptionModel error, Runnable runnable);

    void showMsg(String message, SnackMessageType warn);

    void showWait();

    void startActivity(Class clazz, Bundle bundle);

    void setCity(String value);
}
