/*
 * Loads merchants into a list screen. start only initializes the view. Each refresh sends a
 * request with empty command params to the merchant endpoint, then reports progress, the returned
 * items or the error back to the view. release does nothing, so a request still in flight is not
 * cancelled when the screen goes away.
 */
package app.merchant2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.google.gson.reflect.TypeToken;

import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;
import app.list.ListPresenter;
import app.list.ListScreen;

public class MerchantPresenter implements ListPresenter {

    private final ListScreen<Merchant> view;

    public MerchantPresenter(ListScreen<Merchant> view) {
        this.view = view;
    }

    private void fetchMerchants(){
        GenericRequestModel<CommandParamsModel> request = new GenericRequestModel<>();
        request.commandParams = new CommandParamsModel();
        // The two long values go straight to ApiClient. The TypeToken tells it to read the reply
        // as a GenericResponseModel of Merchant.
        new ApiClient<GenericResponseModel<Merchant>>(
                15000L,
                120000L)
                .sendWithType(new RequestCallback<GenericResponseModel<Merchant>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The wait indicator shown here is dismissed in both onSuccess and
                        // onError, so either outcome hides it.
                        view.showWait();
                    }

                    @Override
                    public void onSuccess(GenericResponseModel<Merchant> result) {
                        view.dismissWait();
                        view.showItems(result.data);
                    }

                    @Override
                    public void onError(ExceptionModel exceptionModel) {
                        view.dismissWait();
                        view.showError(exceptionModel, null);
                    }
                }, request, new TypeToken<GenericResponseModel<Merchant>>() {
                }.getType(), ServiceEndpoint.getMerchants.getValue());
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void refresh() {
        fetchMerchants();
    }

    @Override
    public void release() {

    }
}
