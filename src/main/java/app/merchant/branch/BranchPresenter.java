/*
 * Loads the branches of one merchant into a generic list screen. start only initialises the view.
 * Each refresh sends a request built from the merchant's id. The callback shows a wait indicator
 * on subscribe, then either the returned branch data or the error.
 */
package app.merchant.branch;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.BranchCommandParams;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.google.gson.reflect.TypeToken;

import app.callback3.RequestCallback;
import app.list.ListPresenter;
import app.list.ListScreen;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;

public class BranchPresenter implements  ListPresenter{
    private final ListScreen<Branch> view;
    private final Merchant merchant;

    public BranchPresenter(ListScreen<Branch> view, Merchant merchant) {
        this.view = view;
        this.merchant = merchant;
    }

    @Override
    public void start() {
        view.init();
    }

    private void fetchBranch(String merchantId) {
        GenericRequestModel<BranchCommandParams> body = new GenericRequestModel<>();
        // The request body carries only the merchant id inside the generic command envelope.
        body.commandParams = new BranchCommandParams(merchantId);
        new ApiClient<GenericResponseModel<Branch>>(
                15000L, 120000L)
                .sendWithType(new RequestCallback<GenericResponseModel<Branch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showWait();
                    }

                    @Override
                    public void onSuccess(GenericResponseModel<Branch> branchGenericResponseModel) {
                        view.dismissWait();
                        view.showItems(branchGenericResponseModel.data);
                    }

                    @Override
                    public void onError(ExceptionModel e) {
                        view.dismissWait();
                        // No retry action is passed, so the error is shown without a way to retry
                        // from it.
                        view.showError(e,null);
                    }
                }, body, new TypeToken<GenericResponseModel<Branch>>(){}.getType(), ServiceEndpoint.getBranchs.getValue());
    }

    @Override
    public void refresh() {
        // merchantId is converted with toString, so a null id fails here before any request is
        // made.
        fetchBranch(merchant.merchantId.toString());
    }

    @Override
    public void release() {

    }
}
