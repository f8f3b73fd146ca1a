/*
 * Runs the first step of a wallet cash-out. The user's 24-character account number and amount are
 * checked, the number is sent with an "IR" prefix for server confirmation, and a successful reply
 * opens WalletCashoutValidationActivity with that reply. When a favorite type is given, the
 * constructor looks for a saved favorite of that type in local storage, or fetches the most-used
 * list from the server when nothing is stored. If no entry of that type turns up, it offers the
 * add-favorite dialog. Picked contacts and favorites both fill the same field through
 * view.setBillId.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation.WalletCashoutConfirmation.WalletCashoutConfirmationResponseModel;
import com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation.WalletCashoutConfirmationRequestModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.callback3.RequestCallback;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import network.ApiClient;
import network.ServiceEndpoint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import contract.CashoutRequest;
import contract.WalletCashoutCallbacks;

public class WalletCashoutPresenter implements WalletCashoutCallbacks, Serializable {

    private CashoutRequest view;
    /**
     * Shared with the owning screen. Every request's Disposable is added here, so clearing it from
     * outside cancels pending calls.
     */
    private CompositeDisposable disposables;

    private MostUsedType favoriteType;


    WalletCashoutPresenter(CashoutRequest view, CompositeDisposable disposables, MostUsedType favoriteType) {
        this.view = view;
        this.favoriteType = favoriteType;
        this.disposables = disposables;

        // Favorites are loaded only when a type was supplied, so a null type skips storage and
        // network access entirely.
        if (getFavoriteType() != null)
            loadFavorites(favoriteType);
    }

    /**
     * Expects an account number that already carries the "IR" prefix, as built in submitCashout. A
     * retry after an error reuses the same three values.
     */
    private void requestConfirmation(String accountNumber, String amount, long payerId) {

        WalletCashoutConfirmationRequestModel requestModel = new WalletCashoutConfirmationRequestModel(accountNumber, amount, payerId);

        ApiClient<WalletCashoutConfirmationResponseModel> requestCallBack = new ApiClient<>();

        RequestCallback<WalletCashoutConfirmationResponseModel> callBack = new RequestCallback<WalletCashoutConfirmationResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
                // The subscription is registered before any reply arrives, so disposing the shared
                // container during the wait drops the callback.
                disposables.add(d);
            }

            @Override
            public void onSuccess(WalletCashoutConfirmationResponseModel response) {
                view.dismissWait();

                Bundle bundle = new Bundle();
                // The confirmation reply does not carry these two values. They are copied onto it
                // because the validation presenter later reads confirmation.accountNumber and
                // confirmation.payerId to build the payment.
                response.accountNumber = accountNumber;
                response.payerId = payerId;
                bundle.putSerializable(RequestParams.ParamKey.RESPONSE.getValue(), response);
                view.startActivity(WalletCashoutValidationActivity.class, bundle);
            }

            @Override
            public void onError(ExceptionModel exp) {
                // The retry lambda captures the original arguments, so tapping retry repeats the
                // identical confirmation request.
                view.showError(exp, () -> retry(accountNumber, amount, payerId));
                view.dismissWait();
            }

            private void retry(String accountNumber, String amount, long payerId) {
                sendConfirmation(WalletCashoutPresenter.this, accountNumber, amount, payerId);
            }
        };

        requestCallBack.send(callBack, requestModel,
                WalletCashoutConfirmationResponseModel.class, ServiceEndpoint.CallWalletCashOutConfirmation.getValue());
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // requestCode is ignored, and a null Intent throws NullPointerException here. Only the
        // chosen model's value is used.
        MostUsedModel favoritePackageModel = (MostUsedModel) Objects.requireNonNull(data)
                .getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
        view.setBillId(favoritePackageModel.value);
    }

    @Override
    public void openFavorites() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), getFavoriteType());
        // Request code 1500 is the code under which MostUsedActivity's result returns to
        // onActivityResult.
        view.startActivityWithResult(MostUsedActivity.class, 1500, bundle);
    }

    public MostUsedType getFavoriteType() {
        return favoriteType;
    }

    @Override
    public void onContactPicked(Uri uri) {
        List<String> numbers = SekehUtils.getContactPhoneNumbers(uri, view.getActivity().getContentResolver());
        // Only the first phone number of the contact is used, converted to a 09-prefixed mobile
        // form. A contact with no numbers shows a warning and leaves the field unchanged.
        if (numbers.size() == 0)
            view.showMsg("شماره ای یافت نشد", SnackMessageType.WARN);
        else
            view.setBillId(FormatUtils.normalizeMobileTo09(numbers.get(0)));
    }

    /**
     * Shows the add-favorite dialog only when the flag is true, meaning no favorite of this type
     * exists. The dialog's callback writes the chosen value into the field.
     */
    private void applyFavoriteBillId(MostUsedType favoriteType, boolean shouldRequestFavorites) {
        if (shouldRequestFavorites)
            view.showAddMostUsedDialog(favoriteType, new TollCallback<MostUsedModel>() {
                @Override
                public void invoke(MostUsedModel model) {
                    view.setBillId(model.value);
                }
            });
    }

    @Override
    public void submitCashout(String iban, String amount, long payerId) {
        try {
            // Min and max lengths are both 24, so the input must be exactly 24 characters. Adding
            // "IR" afterwards gives 26, for example 24 digits become "IR" followed by those 24
            // digits.
            new LengthValidator("شماره شبا را بدرستی وارد کنید.").setMaxLength(24).setMinLength(24).validate(iban);
            new NonEmptyValidator("مبلغ را بدرستی وارد کنید.").validate(amount);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // Validation failures return early, so only inputs that pass both checks reach the
        // network.
        requestConfirmation("IR".concat(iban), amount, payerId);
    }

    private void loadMostUsed(MostUsedType favoriteType) {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        ApiClient<GenericResponseModel> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
                disposables.add(d);
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                // The raw reply is cached as JSON before parsing, so later launches can read
                // favorites from storage instead of the server.
                AppPreferences.setFavorites(view.getActivity(), new Gson().toJson(response));
                // The reply is serialized and parsed again with a TypeToken to turn the untyped
                // GenericResponseModel into one whose data is a list of MostUsedModel.
                GenericResponseModel<MostUsedModel> input = new Gson().fromJson(new Gson().toJson(response), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                // findFirst returning null means no favorite of this type exists, which is the
                // only case that shows the dialog.
                applyFavoriteBillId(favoriteType, CollectionUtils.findFirst(input.data, model -> matchesType(favoriteType, model)) == null);
                view.dismissWait();

            }

            @Override
            public void onError(ExceptionModel exp) {
                // Errors only end the wait indicator. No message or retry is offered, so the field
                // simply stays unfilled.
                view.dismissWait();
            }

            private boolean matchesType(MostUsedType favoriteType, MostUsedModel model) {
                return model.getType() == favoriteType;
            }
        }, requestModel, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
    }

    private void loadFavorites(MostUsedType favoriteType) {
        AppStorage storage = new AppStorage(view.getActivity());
        // A null list means nothing has been stored yet and triggers the server call. A non-null
        // list, even an empty one, is searched locally.
        List<MostUsedModel> models = storage.getFavorites();
        if (models == null) {
            loadMostUsed(favoriteType);
        } else {
            applyFavoriteBillId(favoriteType, CollectionUtils.findFirst(models, model -> matchesFavoriteType(favoriteType, model)) == null);
        }
    }

    private static boolean matchesFavoriteType(MostUsedType favoriteType, MostUsedModel model) {
        return model.getType() == favoriteType;
    }

    private static void sendConfirmation(WalletCashoutPresenter presenter, String accountNumber, String amount, long payerId) {
        presenter.requestConfirmation(accountNumber, amount, payerId);
    }
}
