package app.profile.view;

import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;

/**
 * onProfileLoaded receives the storage and the profile model together.
 */
public interface ProfileLoadCallback {
    void onProfileLoaded(AppStorage appStorage, UserProfileModel profileModel);

    void onLoadStart();

    void onLoadComplete();

    void onLoadFailed();
}
