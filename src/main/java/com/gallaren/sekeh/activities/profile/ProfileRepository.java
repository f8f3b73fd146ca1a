/*
 * Reads and updates the user profile, preferring the copy held in AppStorage. fetchProfile answers
 * from storage when a profile is present and calls the profile API only otherwise, storing the
 * response before passing its profile on. updateProfile sends the edit and, on success, stores the
 * submitted profile so later fetches see it without a request. Both forward start and failure to
 * the caller's callback.
 */
package com.gallaren.sekeh.activities.profile;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.account.UpdateProfileModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;

import app.callback3.ApiCallback;
import app.profile.view.OnlineServiceType;

import network.ApiCaller;

public class ProfileRepository {
    /**
     * Storage shared with the presenter's caller, used as both cache and source for hasProfileFor.
     */
    private AppStorage session;

    public ProfileRepository(AppStorage session) {
        this.session = session;
    }

    public void fetchProfile(ApiCallback<UserProfileModel> callback) {
        // With a stored profile, onSuccess is called at once and onStart is never called.
        UserProfileModel profile = this.session.getUserProfile();
        if (profile != null) {
            callback.onSuccess(profile);
        } else {
            GeneralRequestModel request = new GeneralRequestModel();
            ApiCaller api = new ApiCaller<>();
            api.getProfile(new ApiCallback<GetProfileResponse>() {
                @Override
                public void onSuccess(GetProfileResponse response) {
                    // Stored before the callback, so anything the callback triggers already finds
                    // the profile in storage.
                    session.saveUserProfile(response);
                    callback.onSuccess(response.userProfile);
                }

                @Override
                public void onFailed(ExceptionModel exception, Object... args) {
                    // Only the exception is forwarded; any extra args are dropped.
                    callback.onFailed(exception);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            }, request);
        }
    }

    /**
     * Returns true only when the argument contains the ONLINE_QSERVICES marker and the stored
     * profile has a national code. It reads storage only and never calls the network.
     */
    public Boolean hasProfileFor(String toString) {
        if (toString.contains(OnlineServiceType.ONLINE_QSERVICES.service)) {
            return session.getUserProfile() != null && session.getUserProfile().nationalCode != null;
        } else {
            return false;
        }
    }

    /**
     * The callback is untyped, and its onSuccess receives the ResponseModel.
     */
    void updateProfile(UserProfileModel profile, ApiCallback callback) {
        UpdateProfileModel model = new UpdateProfileModel(profile);
        ApiCaller caller = new ApiCaller<>();
        caller.updateProfile(new ApiCallback<ResponseModel>() {
            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                callback.onFailed(error);
            }

            @Override
            public void onSuccess(ResponseModel response) {
                // Stores the profile as it was submitted, not data read back from the server,
                // wrapped the same way a fetched response is.
                session.saveUserProfile(new GetProfileResponse(profile));
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        }, model.request);
    }

}
