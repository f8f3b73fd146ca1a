package app.charity;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import base.ActivityCleaner;

import network.ApiCaller;

import app.callback3.ApiCallback;

/**
 * Loader for charity data with version-based caching mechanism.
 * <p>
 * This class manages loading and retrieving charity data from both
 * local storage and remote API based on version comparison.
 * </p>
 */
public class CharityDataLoader extends ActivityCleaner {
    private AppStorage store;

    /**
     * Constructs a new CharityDataLoader with the specified storage.
     *
     * @param store The storage implementation for save and retrieve data
     */
    public CharityDataLoader(AppStorage store) {
        this.store = store;
    }

    /**
     * Loads charity information with version-based caching.
     * If local data is up-to-date, returns from cache.
     * Otherwise, fetches fresh data from the API and caches it.
     *
     * @param callback Receiver for success and failure responses
     */
    public void loadCharity(final ApiCallback<GetCharityModel.CharityDataResponse> callback) {
        GetConfig.ConfigResponse fallbackConfig = new GetConfig.ConfigResponse();
        try {
            fallbackConfig = store.getConfig();
            // A missing or outdated cache falls through to the network fetch below
            if (SekehUtils.config != null && fallbackConfig.charityVersion < SekehUtils.config.charityVersion)
                throw new NullPointerException();

            callback.onSuccess(store.getCharityData());
        } catch (NullPointerException e) {
            final GetConfig.ConfigResponse storedConfig = fallbackConfig;
            new ApiCaller<GetCharityModel.CharityDataResponse>().getCharity(new ApiCallback<GetCharityModel.CharityDataResponse>() {
                @Override
                public void onSuccess(GetCharityModel.CharityDataResponse successModel) {
                    getStore(CharityDataLoader.this).saveCharityData(successModel);

                    // Remember the charity version the cached data belongs to
                    GetConfig.ConfigResponse config = SekehUtils.config;
                    if (config != null) {
                        storedConfig.charityVersion = config.charityVersion;
                        getStore(CharityDataLoader.this)
                                .saveConfig(storedConfig);
                    }

                    callback.onSuccess(successModel);
                }

                @Override
                public void onFailed(ExceptionModel expModel, Object... args) {
                    callback.onFailed(expModel);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            }, new GeneralRequestModel());
        }
    }

    private static AppStorage getStore(CharityDataLoader charityDataLoader) {
        return charityDataLoader.store;
    }
}
