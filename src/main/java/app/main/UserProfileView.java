/*
 * Displays a user profile: loading state, the profile, an error code, clearing, and opening a
 * screen for result.
 */
package app.main;

import android.content.Intent;

import com.gallaren.sekeh.model.generals.UserProfileModel;

public interface UserProfileView {
    void showProfileLoading();
    void showUserProfile(UserProfileModel user);
    void showErrorCode(int errorCode);
    void openScreenForResult(String description, Intent data, int code);
    void clearProfile();
}
