/*
 * Lets the presenter fill the passenger picker: the main passenger's national code, the passenger
 * list, the title, wait and error states, and navigation with a request code. onPassengerReceived
 * hands one passenger to the screen.
 */
package contract;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.raja.Passenger;
import java.util.List;

/**
 * The CIP passenger picker, as its presenter drives it.
 */
public interface PassengerView {
    void showMainPassengerNationalCode(String nationalCode);

    void showPassengers(List models);

    void dismissWait();

    void navigateTo(Class targetActivity, int requestCode, Bundle data);

    AppCompatActivity getActivity();

    Context getContext();

    void setTitle(String title);

    void showError(ExceptionModel exception, Runnable retryAction);

    void showWait();

    void onPassengerReceived(Passenger passenger);
}
