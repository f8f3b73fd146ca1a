/*
 * Serves the merchant list to an ApiCallback, reading a cached JSON copy from CatalogDao unless
 * refresh is set, and otherwise calling the TARA_MERCHANT endpoint. Reads and writes share one
 * cache key, the TARA_RESPONSE name, and a successful network reply is stored as JSON before the
 * caller is told. onStart is always called first.
 */
package tara.repository;

import entity.CacheEntry;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import app.dao.CatalogDao;
import app.model.tara.MerchantListResponse;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.google.gson.GsonBuilder;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

public final class TaraRepository {
    private final CatalogDao dataStore;

    public TaraRepository(CatalogDao dataStore) {
        this.dataStore = dataStore;
    }

    public final CatalogDao getDataStore() {
        return this.dataStore;
    }

    public final void fetch(boolean refresh, final ApiCallback<MerchantListResponse> callback) {
        callback.onStart();
        if (!refresh) {
            // A null entry falls through to the network request.
            CacheEntry item = this.dataStore.findByKey(RequestParams.ParamKey.TARA_RESPONSE.name());
            if (item != null) {
                String json = item.value;

                // A fresh default Gson parses the stored text, so that text must match what
                // response.toJson wrote.
                MerchantListResponse cached = new GsonBuilder().create().fromJson(
                        json,
                        MerchantListResponse.class
                );
                callback.onSuccess(cached);
                // Returning here skips the network call entirely.
                return;
            }
        }
        ApiClient<MerchantListResponse> apiClient = new ApiClient<>();
        apiClient.sendWithType(
                new RequestCallback<MerchantListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MerchantListResponse response) {
                        // Stored before onSuccess, so a caller that reads the cache afterwards
                        // finds the new reply.
                        TaraRepository.this.getDataStore().insert(
                                new CacheEntry(RequestParams.ParamKey.TARA_RESPONSE.name(), response.toJson())
                        );
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(ExceptionModel exception) {
                        callback.onFailed(exception);
                    }
                }, new GeneralRequestModel(), new TaraResponseType().getType(),
                ServiceEndpoint.TARA_MERCHANT.getValue()
        );
    }
}
