/*
 * Loads the merchant list through TaraRepository and publishes each stage as a Resource on one
 * LiveData: loading on start, success with the response, or error with the ExceptionModel and no
 * data. Observers read it through getResult2.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tara.repository.TaraRepository;

import com.gallaren.sekeh.model.ExceptionModel;

import app.common.resource.Resource;

import app.callback3.ApiCallback;

import app.model.tara.MerchantListResponse;

import app.dao.AppDatabaseHolder;
import app.dao.CatalogDao;

import viewmodel.RequestViewModel;

public final class TicketViewModel extends RequestViewModel {
    /**
     * Created once in the constructor, so getResult2 returns the same instance on every call.
     */
    private MutableLiveData<Resource<MerchantListResponse>> resultLiveData;

    public TicketViewModel() {
        resultLiveData = new MutableLiveData<>();
    }

    public final LiveData<Resource<MerchantListResponse>> getResult2() {
        return resultLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Builds a new repository over the database's noSqlDao on every call, and passes forceRefresh
     * straight to fetch. postValue allows callbacks on any thread; if several values are posted
     * before the main thread runs, observers see only the latest.
     */
    public final void fetchTickets(boolean forceRefresh) {
        CatalogDao noSqlDao = AppDatabaseHolder.getInstance().noSqlDao();
        final TaraRepository repository = new TaraRepository(noSqlDao);

        repository.fetch(forceRefresh, new ApiCallback<MerchantListResponse>() {

            @Override
            public void onSuccess(MerchantListResponse success) {
                resultLiveData.postValue(Resource.Companion.success(success));
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                resultLiveData.postValue(Resource.Companion.error(error, null));
            }

            @Override
            public void onStart() {
                resultLiveData.postValue(Resource.Companion.loading(null));
            }

        });
    }

}
