/*
 * Method declarations only. The form asks the presenter to open a date picker for the birth or
 * expiry date and reports the chosen gender and nationality. When the user submits, it sends every
 * field as a string.
 */
package app.ticket.airplane;

import androidx.fragment.app.FragmentManager;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.activities.ticket.airplane.models.Nationality;
import java.util.List;

/**
 * What the airplane passenger form asks of its presenter.
 */
public interface PassengerAddContract {
    void showBirthDatePicker(FragmentManager fragmentManager);

    void showExpiryDatePicker(FragmentManager fragmentManager);

    void setGender(Gender gender);

    void setPassenger(Nationality nationality);

    /**
     * Sex and nationality come in as plain strings here, even though setGender and setPassenger
     * take typed values. The nationality list comes along so the implementation can match the
     * string against it.
     */
    void submitPassenger(String firstName, String firstNameEnglish, String lastName, String lastNameEnglish, String birthDate, String sex, String nationalCode, String nationality, String identityExpireDate, String identityNumber, List<Nationality> nationalities);
}
