/*
 * The actions a fire-insurance form screen sends to its presenter: prefill from the profile, ask
 * for a birth date, and submit.
 */
package app.insurance;

import com.gallaren.sekeh.utils.AppStorage;

public interface FireInsuranceView {

    void showProfile(AppStorage appStorage);

    void onNeedBirthDate();

    void onSubmit(String nationalCode, String selectedBirthDate, String postalCode);

}
