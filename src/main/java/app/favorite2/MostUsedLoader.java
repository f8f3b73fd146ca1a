/*
 * Loads most-used entries of chosen types and hands only the favorite-flagged ones to an
 * ApiCallback. It reads them from storage when storage holds any and fetches them from the server
 * otherwise. loadFavorites stores the caller's callback in a static field, and the cached path and
 * the asynchronous server reply both report to that field. A second call made before a reply
 * arrives therefore redirects the first call's result. loadChargeData is separate from this and
 * relays charge loading to its own callback argument.
 */
package app.favorite2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import chargeinfo.ChargeLoader;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

import java.util.ArrayList;
import java.util.List;

public class MostUsedLoader {
  /**
   * Read directly by the cached path and through getCallback by the fetch callbacks; it is null
   * until loadFavorites runs.
   */
  private static ApiCallback<List<FavoriteBills>> callback;

  private static List<FavoriteBills> filterFavorites(List<MostUsedModel> models) {
    // Keeps only entries whose favorite flag is set and wraps each one with an empty bill list; an
    // empty input gives an empty list.
    List<FavoriteBills> favorites = new ArrayList<>();
    for (MostUsedModel model : models) {
      if (model.isFavorite()) {
        favorites.add(new FavoriteBills(model));
      }
    }
    return favorites;
  }

  public static void loadFavorites(AppStorage appStorage,
      ApiCallback<List<FavoriteBills>> callback) {
    MostUsedLoader.callback = callback;
    // Output is grouped in this type order, because filtering runs once per type and appends its
    // matches.
    filterCachedByTypes(appStorage,
        MostUsedType.MOBILE, MostUsedType.MOBILE_BILL, MostUsedType.PHONE_BILL,
        MostUsedType.ELECTRICITY, MostUsedType.GAS, MostUsedType.WATER,
        MostUsedType.VEHICLE);
  }

  // Uses the cached list when present, otherwise fetches it from the server.
  private static void filterCachedByTypes(AppStorage appStorage, MostUsedType... types) {
    List<MostUsedModel> cachedModels = appStorage.getFavorites();
    // An empty cached list is handled like a missing one and leads to a server fetch.
    if (cachedModels != null && cachedModels.size() != 0) {
      List<MostUsedModel> filteredModels = new ArrayList<>();
      for (MostUsedType type : types) {
        // Appending once per type orders the result by the types argument first and by cache order
        // within each type; entries matching none of the types are dropped.
        filteredModels.addAll(CollectionUtils.filter(cachedModels, model -> matchesType(type, model)));
      }
      callback.onSuccess(filterFavorites(filteredModels));
    } else {
      fetchByTypes(appStorage, types);
    }
  }

  private static boolean matchesType(MostUsedType type, MostUsedModel model) {
    return model.getType() == type;
  }

  private static void fetchByTypes(AppStorage appStorage, MostUsedType... types) {
    final GeneralRequestModel request = new GeneralRequestModel();

    new ApiClient<GenericResponseModel>().send(
        new RequestCallback<GenericResponseModel>() {
          @Override
          public void onSubscribe(Disposable disposable) {
            // Only the server path calls onStart, so the cached path never triggers the caller's
            // start handling.
            getCallback().onStart();
          }

          @Override
          public void onSuccess(GenericResponseModel result) {
            // The raw response is serialized and parsed again so that its data list holds
            // MostUsedModel items, because the request was parsed with the raw
            // GenericResponseModel class.
            final GenericResponseModel<MostUsedModel> resultModel = new Gson().fromJson(new Gson().toJson(result),
                new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());

            // Only a non-empty reply is cached and filtered. An empty one reports null rather than
            // an empty list, so receivers must handle null.
            if (resultModel.data.size() != 0) {
              // The whole response is stored as JSON, so later calls take the cached path.
              appStorage.saveFavorites(new Gson().toJson(resultModel));
              List<MostUsedModel> cachedModels = new ArrayList<>();
              cachedModels.addAll(resultModel.data);
              List<MostUsedModel> filteredModels = new ArrayList<>();
              for (MostUsedType type : types) {
                filteredModels.addAll(CollectionUtils.filter(cachedModels, model -> matchesType(type, model)));
              }
              getCallback().onSuccess(toFavoriteModels(filteredModels));
            } else {
              getCallback().onSuccess(null);
            }
          }

          @Override
          public void onError(ExceptionModel error) {
            getCallback().onFailed(error);
          }
        },
        request,
        GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
  }

  /**
   * Raw-typed bridge that lets the anonymous fetch callback reach the private filterFavorites.
   */
  static List toFavoriteModels(List mostUsedModels) {
      return filterFavorites(mostUsedModels);
  }

  static ApiCallback getCallback() {
      return callback;
  }

  public static void loadChargeData(AppStorage appStorage, ApiCallback<List<ChargeData>> callback) {
    // Forwards start, success and failure unchanged, but drops any extra failure arguments.
    ChargeLoader.create(appStorage).loadCharges(new ApiCallback<List<ChargeData>>() {
      @Override public void onSuccess(List<ChargeData> chargeData) {
        callback.onSuccess(chargeData);
      }

      @Override
      public void onFailed(ExceptionModel error, Object... extra) {
        callback.onFailed(error);
      }

      @Override
      public void onStart() {
        callback.onStart();
      }
    });
  }
}
