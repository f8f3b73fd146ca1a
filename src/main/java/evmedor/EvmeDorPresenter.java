/*
 * Loads the branches of one merchant into a list screen. start only initialises the view, and
 * refresh sends a branch request carrying the merchant's id, then shows either the items or the
 * error. The wait indicator is shown when the request is subscribed and dismissed on both success
 * and error.
 */
package evmedor;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.BranchCommandParams;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.google.gson.reflect.TypeToken;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.RequestCallback;

import io.reactivex.disposables.Disposable;

import app.list.ListPresenter;
import app.list.ListScreen;

public class EvmeDorPresenter implements ListPresenter {
    private final ListScreen<Branch> view;
    private final Merchant merchant;

    public EvmeDorPresenter(ListScreen<Branch> view, Merchant merchant) {
        this.view = view;
        this.merchant = merchant;
    }

    /**
     * Puts the id in a BranchCommandParams inside a GenericRequestModel. The reply is decoded
     * through a TypeToken so that the Branch element type of the generic response is kept at
     * runtime.
     */
    private void fetchBranches(String merchantId) {
        GenericRequestModel requestModel = new GenericRequestModel();
        BranchCommandParams commandParams = new BranchCommandParams();
        requestModel.commandParams = commandParams;
        commandParams.merchantId = merchantId;

        ApiClient<GenericResponseModel<Branch>> client = new ApiClient<>(15000L, 120000L);
        client.sendWithType(new RequestCallback<GenericResponseModel<Branch>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel<Branch> result) {
                view.dismissWait();
                // Only result.data is handed to the screen; the other fields of the response are
                // not used.
                view.showItems(result.data);
            }

            @Override
            public void onError(ExceptionModel exception) {
                view.dismissWait();
                view.showError(exception, null);
            }
        }, requestModel, new TypeToken<GenericResponseModel<Branch>>() {
        }.getType(), ServiceEndpoint.getBranchs.getValue());
    }

    @Override
    public void refresh() {
        // merchantId is turned into text with toString, so it must not be null when refresh runs.
        fetchBranches(merchant.merchantId.toString());
    }


    @Override
    public void release() {

    }

    @Override
    public void start() {
        view.init();
    }
}
