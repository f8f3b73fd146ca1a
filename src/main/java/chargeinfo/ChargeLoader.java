/*
 * Supplies the charge data list, preferring the copy kept in AppStorage. It goes to the server
 * only when the stored config's charge version is behind the current one in SekehUtils.config, or
 * when reading the cache throws NullPointerException. A successful fetch is saved and the stored
 * version is raised to the current one, so the next loadCharges call returns the cache. Results,
 * failures and the start signal all reach the caller's ApiCallback.
 */
package chargeinfo;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import network.ApiCaller;

import app.callback3.ApiCallback;

import base.ActivityCleaner;

public class ChargeLoader extends ActivityCleaner {
    private AppStorage chargeStore;

    /**
     * Private, so instances are made only through create.
     */
    private ChargeLoader(AppStorage chargeStore) {
        this.chargeStore = chargeStore;
    }

    public static ChargeLoader create(AppStorage chargeStore) {
        return new ChargeLoader(chargeStore);
    }

    private void fetchRemoteCharge(ApiCallback<List<ChargeData>> callback) {
        new ApiCaller<GetChargeData.ChargeDataResponse>().getChargeData(new ApiCallback<GetChargeData.ChargeDataResponse>() {
            @Override
            public void onSuccess(GetChargeData.ChargeDataResponse result) {
                chargeStore.saveChargeData(result);
                // Matching the stored version to the current one makes later loads use the cache
                // until the config version rises again. With no stored config there is nothing to
                // stamp, and the fetched data is still handed on.
                try {
                    GetConfig.ConfigResponse response = chargeStore.getConfig();
                    response.chargeVersion = SekehUtils.config.chargeVersion;
                    chargeStore.saveConfig(response);
                } catch (NullPointerException ignored) {
                }

                callback.onSuccess(result.chargeData);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                // The extra args from the API layer are not forwarded; only the exception reaches
                // the caller.
                callback.onFailed(exception);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        }, new GeneralRequestModel());
    }

    public void loadCharges(ApiCallback<List<ChargeData>> callback) {
        try {
            List<ChargeData> temp = chargeStore.getChargeData();
            // Example: a stored version of 3 against a current version of 4 triggers a fetch. A
            // stored 4 against 4, or 5 against 4, returns the cached list without a request.
            if (chargeStore.getConfig().getChargeVersion() < SekehUtils.config.getChargeVersion()) {
                fetchRemoteCharge(callback);
            } else {
                callback.onSuccess(temp);
            }
        } catch (NullPointerException ex) {
            // Nothing stored yet: load from the server
            fetchRemoteCharge(callback);
        }
    }
}
