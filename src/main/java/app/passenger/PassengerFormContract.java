/*
 * Declares the actions a passenger-details form can ask of its presenter.
 */
package app.passenger;

import com.gallaren.sekeh.utils.AppStorage;

public interface PassengerFormContract {
 void pickGender();

 void fillFromProfile(AppStorage appStorage);

 void submitPassenger(String firstName, String lastName, String sexType, String nationalCode, String phone, String email);
}
