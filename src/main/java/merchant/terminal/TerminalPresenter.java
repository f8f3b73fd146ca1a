/*
 * Loads the terminals of one branch into a list screen. start only initialises the view. The
 * request itself is sent by refresh, which uses the branch's code as the branch id. The response
 * is a GenericResponseModel of Terminal whose data goes straight to showItems, with a wait state
 * shown during the call.
 */
package merchant.terminal;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.merchant.TerminalCommandParams;
import com.google.gson.reflect.TypeToken;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.RequestCallback;

import io.reactivex.disposables.Disposable;

import app.list.ListPresenter;
import app.list.ListScreen;

public class TerminalPresenter implements ListPresenter {

    private final ListScreen<Terminal> view;
    private final Branch branch;

    public TerminalPresenter(ListScreen<Terminal> view, Branch branch) {
        this.view = view;
        this.branch = branch;
    }

    /**
     * Nothing is held to release, because the request's subscription is never stored.
     */
    @Override
    public void release() {
    }

    @Override
    public void start() {
        view.init();
    }

    private void requestTerminal(String branchId) {
        GenericRequestModel<TerminalCommandParams> request = new GenericRequestModel<>();
        request.commandParams = new TerminalCommandParams(branchId);

        ApiClient<GenericResponseModel<Terminal>> api =
                new ApiClient<>(15000L, 120000L);

        // sendWithType takes a reflected Type instead of a Class, since
        // GenericResponseModel<Terminal>.class cannot be written. The anonymous TypeToken subclass
        // keeps the Terminal argument at runtime so Gson can parse the items.
        api.sendWithType(new RequestCallback<GenericResponseModel<Terminal>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showWait();
                    }

                    @Override
                    public void onSuccess(GenericResponseModel<Terminal> response) {
                        // The wait state is dismissed on both outcomes before the items or the
                        // error are shown.
                        view.dismissWait();
                        view.showItems(response.data);
                    }

                    @Override
                    public void onError(ExceptionModel exceptionModel) {
                        view.dismissWait();
                        view.showError(exceptionModel, null);
                    }
                }, request,
                new TypeToken<GenericResponseModel<Terminal>>() {
                }
                        .getType(),
                ServiceEndpoint.getTerminal.getValue());

    }

    @Override
    public void refresh() {
        // branchCode is converted with toString, so it must be non-null when refresh runs. Each
        // refresh sends a new request.
        requestTerminal(branch.branchCode.toString());
    }
}
