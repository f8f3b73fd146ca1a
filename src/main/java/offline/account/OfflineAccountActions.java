/*
 * Declares the offline account screen's actions: date picking, form submission and profile
 * loading.
 */
package offline.account;

import com.gallaren.sekeh.utils.AppStorage;

public interface OfflineAccountActions {
    void pickBirthDate();

    void submit(String nationalCode, String birthdate, String postalCode);

    void onProfileLoaded(AppStorage appStorage);
}
