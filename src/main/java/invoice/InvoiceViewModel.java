/*
 * Loads the invoices for an account and publishes the request's state through LiveData as a
 * Resource that goes from loading to either success or error. The request's Disposable is added to
 * the manager inherited from RequestViewModel and disposed when the view model is cleared.
 */
package invoice;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;

import app.common.resource.Resource;
import app.callback3.RequestCallback;
import app.model.tara.TaraInvoiceModel;
import app.model.tara.WalletInvoiceRequest;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;
import viewmodel.RequestViewModel;

import java.util.List;

public final class InvoiceViewModel extends RequestViewModel {
    private final androidx.lifecycle.MutableLiveData<Resource<List<TaraInvoiceModel>>> invoices = new androidx.lifecycle.MutableLiveData<>();


    public final void loadInvoices(String accountNumber) {
        ApiClient<GenericResponseModel<TaraInvoiceModel>> api = new ApiClient<>();
        // sendWithType takes its Type from InvoiceListTypeToken so the generic response can be
        // parsed. The account number is wrapped first in WalletInvoiceRequest and then in
        // GenericRequestModel.
        api.sendWithType(new RequestCallback<GenericResponseModel<TaraInvoiceModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                getManager().add(d);
                invoices.postValue(Resource.Companion.loading(null));
            }

            @Override
            public void onSuccess(GenericResponseModel<TaraInvoiceModel> response) {
                Resource<List<TaraInvoiceModel>> resource =
                        Resource.Companion.success(response != null ? response.data : null);
                invoices.postValue(resource);
            }

            @Override
            public void onError(ExceptionModel exception) {
                invoices.postValue(Resource.Companion.error(exception, null));
            }
        }, new GenericRequestModel<>(new WalletInvoiceRequest(accountNumber)), new InvoiceListTypeToken().getType(), ServiceEndpoint.TARA_INVOICE.getValue());
    }


    public final androidx.lifecycle.LiveData<Resource<List<TaraInvoiceModel>>> getInvoices() {
        return invoices;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getManager().dispose();
    }
}
