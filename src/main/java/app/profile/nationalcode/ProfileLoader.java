/*
 * Presenter side of the national code screen: receives stored profile data and submits a code.
 */
package app.profile.nationalcode;

import com.gallaren.sekeh.utils.AppStorage;

public interface ProfileLoader {
    void onProfileLoaded(AppStorage storage);

    void submitNationalCode(String nationalCode);
}
