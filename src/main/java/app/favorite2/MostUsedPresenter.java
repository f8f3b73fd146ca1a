/*
 * Drives a MostUsedView: it loads favorite entries and then charge data, shows the two together,
 * sends favorite-flag changes to the server, and opens the picker for adding a favorite. Loading
 * runs in two stages, and the favorites result is held until the charges arrive. The wait
 * indicator appears only when favorites come from the server, and it is dismissed only after the
 * charge stage finishes or either stage fails. Each failure hands the view a retry action that
 * repeats just the stage that failed.
 */
package app.favorite2;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

import java.util.List;

public class MostUsedPresenter {
  private MostUsedView view;

  public MostUsedPresenter(MostUsedView view) {
    this.view = view;
  }

  private void fetchCharges(AppStorage storage, List<FavoriteBills> favorites) {
    MostUsedLoader.loadChargeData(storage, new ApiCallback<List<ChargeData>>() {
      // Left empty so the wait indicator from the favorites stage stays up through the charge
      // load.
      @Override public void onStart() {

      }

      @Override public void onSuccess(List<ChargeData> result) {
        // favorites is passed through as given, so it can be null after an empty server reply.
        view.showFavoriteBills(favorites, result);
        view.dismissWait();
      }

      @Override public void onFailed(ExceptionModel error, Object... extra) {
        view.showError(error, () -> retry(storage));
        view.dismissWait();
      }

      private void retry(AppStorage storage) {
        // Passing this reuses the same callback, so a retried charge load still shows the original
        // favorites list.
        MostUsedLoader.loadChargeData(storage, this);
      }
    });
  }

  // At most 10 favorites; otherwise opens the picker for the supported types.
  public void openAddFavorite(int size) {
    // Ten or more existing favorites show an informational message instead; for example, size 9
    // opens the picker and size 10 does not.
    if (size < 10) {
      Bundle bundle = new Bundle();
      bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), new MostUsedType[] {
          MostUsedType.MOBILE,
          MostUsedType.MOBILE_BILL,
          MostUsedType.PHONE_BILL,
          MostUsedType.GAS,
          MostUsedType.WATER,
          MostUsedType.ELECTRICITY
      });
      // The picker opens for a result under request code 1500 and receives the six types in the
      // bundle.
      view.startActivityForResult2(MostUsedActivity.class, 1500, bundle);
    } else {
      view.showMsg(R.string.label_maximum_bill, SnackMessageType.INFORMATION);
    }
  }

  public void loadFavorites(AppStorage storage) {
    MostUsedLoader.loadFavorites(storage, new ApiCallback<List<FavoriteBills>>() {
      @Override public void onStart() {
        view.showWait();
      }

      @Override public void onSuccess(List<FavoriteBills> result) {
        // Goes through the static loadCharges bridge to reach the private fetchCharges from inside
        // the anonymous class.
        loadCharges(MostUsedPresenter.this, storage, result);
      }

      @Override public void onFailed(ExceptionModel error, Object... extra) {
        view.showError(error, () -> retry(storage));
        view.dismissWait();
      }

      private void retry(AppStorage storage) {
        // Calls the presenter's loadFavorites, which uses cached entries if storage holds any by
        // then.
        loadFavorites(storage);
      }
    });
  }

  public void start() {
    view.init();
  }

  public void saveFavorite(MostUsedModel mostUsedModel, AppStorage appStorage) {
    final GenericRequestModel request = new GenericRequestModel();
    // The request body carries only the id and the requested favorite flag copied from the given
    // model.
    final MostUsedModel body = new MostUsedModel();
    request.commandParams = body;
    body.id = mostUsedModel.id;
    body.setFavorite(mostUsedModel.isFavorite());

    new ApiClient<GenericResponseModel>().send(
        new RequestCallback<GenericResponseModel>() {
          @Override public void onSubscribe(Disposable disposable) {
            view.showWait();
          }

          @Override public void onSuccess(GenericResponseModel result) {

            GenericResponseModel<MostUsedModel> mostUsedResult = new Gson().fromJson(new Gson().toJson(result),
                new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
            // Storage is overwritten with the full raw response only when its data is non-empty,
            // so an empty reply leaves the previous cache in place.
            if (mostUsedResult.data.size() != 0){
                appStorage.saveFavorites(new Gson().toJson(result));
            }

            // The view is notified according to the flag that was sent, not according to the
            // server's returned data.
            if (mostUsedModel.isFavorite()) {
              view.onFavoriteAdded(new FavoriteBills(mostUsedModel));
            } else {
              view.onFavoriteRemoved(new FavoriteBills(mostUsedModel));
            }
            view.dismissWait();
          }

          @Override public void onError(ExceptionModel error) {
            view.showError(error, () -> retry(mostUsedModel, appStorage));
            view.dismissWait();
          }

          private void retry(MostUsedModel mostUsedModel, AppStorage appStorage) {
            saveFavorite(mostUsedModel, appStorage);
          }
        },
        request,
        GenericResponseModel.class, ServiceEndpoint.updateFavorite.getValue());
  }

  static void loadCharges(MostUsedPresenter mostUsedPresenter, AppStorage appStorage,
      List favorites) {
    mostUsedPresenter.fetchCharges(appStorage, favorites);
  }

  static MostUsedView getView(MostUsedPresenter mostUsedPresenter) {
    return mostUsedPresenter.view;
  }
}
