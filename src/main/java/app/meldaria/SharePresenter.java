package app.meldaria;

import com.gallaren.sekeh.utils.AppStorage;

/**
 * Entry points for the share sale screen: a typed national code, or the one in the stored profile.
 */
public interface SharePresenter {

    /**
     * submit national code for request
     * check that the entered national code is not empty and is valid
     *
     * @param nationalCode entered code
     */
    void submitNationalCode(String nationalCode);

    /**
     * check that if user filled his/her profile
     * @param appStorage application local saved data
     */
    void validateProfile(AppStorage appStorage);

}
