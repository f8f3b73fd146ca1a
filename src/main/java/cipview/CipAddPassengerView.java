package cipview;

import android.content.Intent;
import android.os.Bundle;
import com.gallaren.sekeh.model.ExceptionModel;
import passengers.PassengerAge;

/**
 * The add-passenger screen of the airport CIP flow, as its presenter drives it.
 */
public interface CipAddPassengerView {
    void setTitle(String text);

    void fillPassenger(PassengerAge passengerAge);

    void showErrorMessage(String text);

    void finishWithResult(Intent intent);

    void showError(ExceptionModel exceptionModel, Runnable retry);

    void showWait();

    void dismissWait();

    void openForResult(Class clazz, int code, Bundle extras);

    void setBirthDate(String birthDate);
}
