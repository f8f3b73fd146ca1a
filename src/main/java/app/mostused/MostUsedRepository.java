/*
 * Keeps the user's most-used entries between local storage and the server. Reads go through
 * loadMostUsed, which returns the stored list filtered by type and sends a fetch only when that
 * list is null or empty. Add, update and remove each post the entry to their own endpoint, then
 * save the list the server returns and pass it on. saveMostUsed chains these steps: it loads the
 * list, rejects a duplicate, then adds or updates. Results reach callers through ApiCallback
 * onStart, onSuccess and onFailed.
 */
package app.mostused;

import android.content.Context;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import base.ActivityCleaner;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The AppStorage held here serves only the instance methods; the static methods take storage as an
 * argument.
 */
public class MostUsedRepository extends ActivityCleaner {
    private AppStorage store;

    /**
     * The constructor is private, so instances come only from the two create factories.
     */
    private MostUsedRepository(AppStorage store) {
        this.store = store;
    }

    /**
     * Wraps the given context in a new AppStorage.
     */
    public static MostUsedRepository create(Context context) {
        AppStorage store = new AppStorage(context);
        return new MostUsedRepository(store);
    }

    public static MostUsedRepository create(AppStorage store) {
        return new MostUsedRepository(store);
    }


    /**
     * The duplicate check comes first and uses the stored list or a fetched one. A duplicate fails
     * with a fixed message and sends no request. Otherwise, true for shouldUpdateUser picks the
     * update endpoint, and false picks the add path, which repeats the duplicate check against
     * storage.
     */
    public void saveMostUsed(MostUsedModel model, boolean shouldUpdateUser, ApiCallback<List<MostUsedModel>> callback) {
        isMostUsed(model, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean state) {
                if (state) {
                    callback.onFailed(new ExceptionModel.Builder().addMessage("این مورد قبلا اضافه شده است").build());
                } else {
                    if (shouldUpdateUser) {
                        updateMostUsed(model, callback, getStore());
                    } else {
                        addMostUsedWithCallback(model, callback, getStore());
                    }

                }
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... params) {
                // params are always empty here, because isMostUsed forwards only the exception.
                callback.onFailed(ex, params);
            }

            @Override
            public void onStart() {
                // onStart fires only when loadMostUsed goes to the network. A stored list yields
                // onSuccess with no onStart before it.
                callback.onStart();
            }
        });

    }

    /**
     * No types are passed, so every stored or fetched entry is returned.
     */
    public void getMostUsed(ApiCallback<List<MostUsedModel>> listener) {
        loadMostUsed(store, listener);
    }

    public void isMostUsed(MostUsedModel model, ApiCallback<Boolean> callback) {
        loadMostUsed(store, new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> dataModels) {
                // containsMostUsed sees the unfiltered list, because loadMostUsed gets no types
                // here.
                callback.onSuccess(containsMostUsed(model, dataModels));
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... params) {
                callback.onFailed(ex);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }


    /**
     * Removal runs no duplicate check. On success, the list the server returns goes to storage
     * first and then to the listener.
     */
    public void removeMostUsed(MostUsedModel model, ApiCallback<List<MostUsedModel>> listener) {
        GenericRequestModel sendModel = new GenericRequestModel(model);
        new ApiClient<GenericResponseModel<MostUsedModel>>().sendWithType(new RequestCallback<GenericResponseModel<MostUsedModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                listener.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<MostUsedModel> responseModel) {
                getStore().saveMostUsed(responseModel.data);
                listener.onSuccess(responseModel.data);
            }

            @Override
            public void onError(ExceptionModel model) {
                listener.onFailed(model);
            }
        }, sendModel, new TypeToken<GenericResponseModel<MostUsedModel>>() {
        }.getType(), ServiceEndpoint.removeMostUsageValue.getValue());
    }


    private AppStorage getStore() {
        return store;
    }


    /**
     * Package-level entry to the type filter. A null or empty types array keeps every entry.
     */
    static List<MostUsedModel> filterByTypes(List<MostUsedModel> list, MostUsedType types[]) {
        return selectByTypes(list, types);
    }


    /**
     * Package-level entry to the duplicate test.
     */
    static boolean containsMostUsed(MostUsedModel model, List<MostUsedModel> mostUsedModels) {
        return matchesMostUsed(model, mostUsedModels);
    }


    /**
     * Add without a listener. A duplicate in storage returns before any request is sent, and only
     * a successful reply touches storage.
     */
    public static void addMostUsed(MostUsedModel mostModel, final AppStorage storage) {
        try {
            // Duplicate check against the stored favourites. The caught validation exception is
            // the early-exit path.
            new TrueValidator("اطلاعات مورد نظر قبلا اضافه شده است").requireTrue(!matchesMostUsed(mostModel, storage.getFavorites()));
        } catch (ValidationException ignored) {
            return;
        }
        final GenericRequestModel sendModel = new GenericRequestModel(mostModel);
        new ApiClient<GenericResponseModel<MostUsedModel>>().sendWithType(new RequestCallback<GenericResponseModel<MostUsedModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(GenericResponseModel<MostUsedModel> responseModel) {
                storage.saveMostUsed(responseModel.data);
            }

            @Override
            public void onError(ExceptionModel model) {

            }
        }, sendModel, new TypeToken<GenericResponseModel<MostUsedModel>>() {
        }.getType(), ServiceEndpoint.addMostUsageValue.getValue());
    }

    /**
     * Posts the edited entry to the update endpoint with no duplicate check. saveMostUsed calls it
     * when shouldUpdateUser is true.
     */
    public static void updateMostUsed(MostUsedModel mostModel, final ApiCallback<List<MostUsedModel>> listener, final AppStorage store) {
        final GenericRequestModel sendModel = new GenericRequestModel(mostModel);
        new ApiClient<GenericResponseModel<MostUsedModel>>().sendWithType(new RequestCallback<GenericResponseModel<MostUsedModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                listener.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<MostUsedModel> responseModel) {
                store.saveMostUsed(responseModel.data);
                listener.onSuccess(responseModel.data);
            }

            @Override
            public void onError(ExceptionModel model) {
                listener.onFailed(model);
            }
        }, sendModel, new TypeToken<GenericResponseModel<MostUsedModel>>() {
        }.getType(), ServiceEndpoint.updateMostUsageValue.getValue());
    }


    /**
     * Sends the same add request as addMostUsed but reports to the listener. A duplicate becomes a
     * failure with code 3001, type WARN and the validator's message, raised before any onStart.
     */
    public static void addMostUsedWithCallback(MostUsedModel mostUsed, final ApiCallback<List<MostUsedModel>> listener, final AppStorage store) {
        try {
            new TrueValidator("اطلاعات مورد نظر قبلا اضافه شده است").requireTrue(!matchesMostUsed(mostUsed, store.getFavorites()));
        } catch (ValidationException e) {
            listener.onFailed(new ExceptionModel.Builder().setCode(3001).setType(SnackMessageType.WARN.name()).addMessage(e.getMessage()).build());
            return;
        }
        final GenericRequestModel sendModel = new GenericRequestModel(mostUsed);
        new ApiClient<GenericResponseModel<MostUsedModel>>().sendWithType(new RequestCallback<GenericResponseModel<MostUsedModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                listener.onStart();
            }

            @Override
            public void onSuccess(GenericResponseModel<MostUsedModel> responseModel) {
                store.saveMostUsed(responseModel.data);
                listener.onSuccess(responseModel.data);
            }

            @Override
            public void onError(ExceptionModel model) {
                listener.onFailed(model);
            }
        }, sendModel, new TypeToken<GenericResponseModel<MostUsedModel>>() {
        }.getType(), ServiceEndpoint.addMostUsageValue.getValue());
    }

    // Mobile and mobile-bill entries only match an equal entry of the same type
    private static boolean matchesMostUsed(MostUsedModel newMostUsed, List<MostUsedModel> oldList) {
        // A null list or a null entry counts as no match.
        if (oldList != null && newMostUsed != null) {
            for (MostUsedModel favorite : oldList) {
                // Trace: a new MOBILE entry against a stored MOBILE_BILL entry fails the same-type
                // test and is skipped. Against an equal stored MOBILE entry, it returns true at
                // the first hit. Every other type takes the else branch, which runs the same two
                // tests.
                if ((newMostUsed.getType().equals(MostUsedType.MOBILE) || newMostUsed.getType().equals(MostUsedType.MOBILE_BILL))) {
                    if ((favorite.getType().equals(MostUsedType.MOBILE) || favorite.getType().equals(MostUsedType.MOBILE_BILL)) && favorite.getType().equals(newMostUsed.getType())) {
                        if (favorite.equals(newMostUsed)) return true;
                    }
                } else if (favorite.getType().equals(newMostUsed.getType())) {
                    if (favorite.equals(newMostUsed)) return true;
                }
            }
        }
        return false;
    }

    /**
     * A non-empty stored list is filtered and handed over synchronously, without a request. A null
     * or empty list starts a fetch from the get endpoint. The types varargs choose which entry
     * types reach the listener.
     */
    public static void loadMostUsed(final AppStorage store, final ApiCallback<List<MostUsedModel>> listener, final MostUsedType... types) {
        List<MostUsedModel> mostUsedList = store.getFavorites();
        if (mostUsedList == null || mostUsedList.size() == 0) {
            ApiClient<GenericResponseModel> client = new ApiClient<>();
            client.send(new RequestCallback<GenericResponseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    listener.onStart();
                }

                @Override
                public void onSuccess(GenericResponseModel responseModel) {
                    // The response is re-decoded through JSON with a TypeToken, so that data is
                    // typed as MostUsedModel entries.
                    GenericResponseModel generalResponse = new Gson().fromJson(new Gson().toJson(responseModel), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                    }.getType());
                    List<MostUsedModel> mostUsed = generalResponse.data;
                    // Only a non-empty reply is saved, as the whole response JSON. An empty reply
                    // goes to the listener unsaved and unfiltered, so the next load fetches again.
                    if (mostUsed.size() != 0) {
                        store.saveFavorites(new Gson().toJson(generalResponse));
                        List<MostUsedModel> filtered
                                = filterByTypes(mostUsed, types);
                        if (listener != null)
                            listener.onSuccess(filtered);
                    }
                    else
                        listener.onSuccess(mostUsed);
                }

                @Override
                public void onError(ExceptionModel model) {
                    if (listener != null)
                        listener.onFailed(model);
                }
            }, new GeneralRequestModel(), GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
        } else {
            // The stored path never calls onStart.
            List<MostUsedModel> filtered = selectByTypes(mostUsedList, types);
            if (listener != null) {
                listener.onSuccess(filtered);
            }
        }
    }

    private static boolean hasType(MostUsedType type, MostUsedModel mostUsedModel) {
        return mostUsedModel.getType() == type;
    }

    /**
     * Always returns a new list. With types given, entries are grouped in the order of the types:
     * for MOBILE then MOBILE_BILL, the MOBILE matches come first. A type listed twice adds its
     * entries twice.
     */
    private static List<MostUsedModel> selectByTypes(List<MostUsedModel> list, MostUsedType... types) {
        List<MostUsedModel> filterList = new ArrayList<>();
        if (types == null || types.length == 0)
            filterList.addAll(list);
        else {
            for (MostUsedType type : types) {
                filterList.addAll(CollectionUtils.filter(list, model -> hasType(type, model)));
            }
        }
        return filterList;
    }
}
