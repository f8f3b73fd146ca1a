package app.profile.view;

import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;

/**
 * saveProfile receives the storage and the profile model together.
 */
public interface ProfileLoadCallback {
    void saveProfile(AppStorage appStorage, UserProfileModel profileModel);

    void onBirthDateClicked();

    void onExitClicked();

    void onSexClicked();
}
