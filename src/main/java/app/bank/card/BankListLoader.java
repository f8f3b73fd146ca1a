/*
 * Loads the bank list for a caller, preferring the banks kept in AppStorage and fetching from the
 * server when the stored list is missing or older. The stored config's bankVersion is compared
 * with the server config held in SekehUtils.config. Any NullPointerException on the cached path,
 * thrown on purpose or raised by missing data, sends control to the network fetch. On a successful
 * fetch the banks are saved, the stored version is advanced and the result is passed on. The
 * cached path calls onSuccess directly without calling onStart.
 */
package app.bank.card;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ApiCallback;
import network.ApiCaller;

/**
 * 负责加载银行列表的辅助类。
 */
public class BankListLoader {
    /**
     * Read on the cached path and written from the network callback, so both paths share the same
     * stored banks and config.
     */
    private AppStorage storage;

    public BankListLoader(AppStorage storage) {
        this.storage = storage;
    }

    /**
     * 加载银行列表，优先使用本地缓存，若缺失则从服务器获取。
     */
    public void loadBanks(ApiCallback<BankResponse> callback) {
        GetConfig.ConfigResponse config = this.storage.getConfig();
        try {
            // 本地版本比服务器低，尝试重新拉取
            if (SekehUtils.config != null && config.bankVersion < SekehUtils.config.bankVersion) {
                // Throwing jumps into the catch block, so a stale list takes the same network path
                // as a missing one. Example: stored version 3 and server version 5 give 3 < 5, so
                // the list is fetched again; after the fetch 5 is stored, and the next call uses
                // the cache.
                throw new NullPointerException();
            }
            List<BankModel> banks = this.storage.getBanks();

            BankResponse response = new BankResponse();
            response.banks = new ArrayList<>();
            // addAll throws NullPointerException when getBanks returns null, which also leads to
            // the network fetch below.
            response.banks.addAll(banks);
            callback.onSuccess(response);
        } catch (NullPointerException e) {
            new ApiCaller<BankResponse>().getBanks(new ApiCallback<BankResponse>() {

                @Override
                public void onFailed(ExceptionModel e, Object... params) {
                    callback.onFailed(e);
                }

                @Override
                public void onSuccess(BankResponse result) {
                    // Banks are saved before the version is advanced, so a stored version is only
                    // raised once its list has been written.
                    storage.saveBanks(result);
                    GetConfig.ConfigResponse serverConfig = SekehUtils.config;
                    if (serverConfig != null) {
                        config.bankVersion = serverConfig.bankVersion;
                        storage.saveConfig(config);
                    }
                    callback.onSuccess(result);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            }, new GeneralRequestModel());
        }
    }
}
