/*
 * Runs one score screen through its view. start initialises the view. loadScores sends an empty
 * request to the score endpoint and keeps the wait indicator up while it runs. It then passes the
 * decoded prize list, or an error with a retry action, back to the view. openCustomerList only
 * asks the view to navigate.
 */
package app.lormebex;

import app.callback3.RequestCallback;
import com.gallaren.sekeh.activities.merchant.score.ScorePrize;
import com.gallaren.sekeh.activities.merchant.score.customerlist.LormeBexCustomerListActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

public class LormeBexPresenterImpl implements LormeBexPresenter {
    private LormeBexView view;

    public LormeBexPresenterImpl(LormeBexView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.init();
    }

    @Override
    public void loadScores() {
        // The raw response class is passed here, so the data is re-decoded into a typed form on
        // success.
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
                // Hands the request's Disposable handle to the view as soon as the request subscribes.
                view.onResultReceived(d);
            }

            @Override
            public void onSuccess(GenericResponseModel responseModel) {
                if (responseModel != null) {
                    // This round-trips through Gson JSON with a TypeToken, so that data is typed
                    // as a list of ScorePrize.
                    GenericResponseModel<ScorePrize> generalResponse = new Gson().fromJson(new Gson().toJson(responseModel), new TypeToken<GenericResponseModel<ScorePrize>>() {
                    }.getType());
                    view.showScores(generalResponse.data);
                }
                // The wait indicator is dismissed even for a null response, and in that case no
                // scores are shown.
                view.dismissWait();
            }

            @Override
            public void onError(ExceptionModel model) {
                view.dismissWait();
                // The retry action calls loadScores again, which sends a new request.
                view.showError(model, () -> loadScores());
            }
        }, new GeneralRequestModel(), GenericResponseModel.class, ServiceEndpoint.LormeBexTable.getValue());
    }

    @Override
    public void openCustomerList() {
        view.startActivity(LormeBexCustomerListActivity.class, null);
    }
}
