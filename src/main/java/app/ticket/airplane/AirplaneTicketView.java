package app.ticket.airplane;

import android.content.Intent;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.activities.ticket.airplane.models.Nationality;

/**
 * Add-passenger screen contract, adding expiry date, birth date, validation error, nationality,
 * gender and intent hooks to the shared views.
 */
public interface AirplaneTicketView extends ErrorView, LoadingView, TitleView, MessageView {

    void showExpiryDate(String date);

    void showBirthDate(String date);

    void showValidationError(String message);

    void showNationality(Nationality nationality);

    void showGender(Gender gender);

    void openIntent(Intent intent);
}
