/*
 * Validates a national code and card number, picks the pan to send, and posts a change-card
 * request through ApiClient, reporting wait, success and error to FuelCardEditView. attach must be
 * called before inquire, since the request's subscription is added to the disposable that attach
 * stores. fillNationalCode copies the national code from the stored profile into the view.
 */
package com.gallaren.sekeh.activities.card.fuel.cardedit;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.RequestCallback;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import network.ApiClient;
import network.ServiceEndpoint;

import fuel.FuelCardEditPresenter;
import fuel.FuelCardEditRequest;
import fuel.FuelCardEditView;

public class FuelEditCardPresenter implements FuelCardEditPresenter {
    /**
     * Set by attach; each request's subscription is added here so it is disposed along with the
     * activity's disposables.
     */
    io.reactivex.disposables.CompositeDisposable disposable;
    private FuelCardEditView view;

    FuelEditCardPresenter(FuelCardEditView view) {
        this.view = view;
    }

    @Override
    public void fillNationalCode(AppStorage session) {
        final UserProfileModel profile = session.getUserProfile();
        // A missing profile or national code shows a WARN_RETRY message instead of filling the
        // field.
        if (profile == null || profile.nationalCode == null)
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN_RETRY);
        else
            view.setNationalCode(profile.nationalCode);
    }

    @Override
    public void inquire(String nationalCode, String cardNumber, CardModel selectedCard) {
        // Checks run in order, and the first failure shows its message and stops the inquiry. A
        // 9-digit national code fails the 10-to-10 length check, and a 15-digit card number fails
        // the 16-to-16 check.
        try {
            new NonEmptyValidator().setMessageResId(R.string.enter_nationalCode).validate(nationalCode);
            new LengthValidator().setLengthRange(10, 10).setMessageResId(R.string.enter_nationalCode).validate(nationalCode);
            new LengthValidator().setLengthRange(16, 16).setMessageResId(R.string.CardNumberFormat).validate(cardNumber);
        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            e.printStackTrace();
            return;
        }
        String PAN;
        // A masked number can pass the length check without being a usable pan, so the picked
        // card's pan is sent instead.
        if (SekehUtils.isMaskedCard(cardNumber))
            PAN = selectedCard.pan;
        else
            PAN = cardNumber;

        final FuelCardEditRequest request = new FuelCardEditRequest(nationalCode, PAN);
        GenericRequestModel<FuelCardEditRequest> req = new GenericRequestModel<>(request);

        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposable.add(d);
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                view.dismissWait();
                view.showSuccess(response.message);
            }

            @Override
            public void onError(ExceptionModel ex) {
                view.dismissWait();
                // Errors are shown without a retry action.
                view.showError(ex, null);

            }
        }, req, ResponseModel.class, ServiceEndpoint.ChangeCard.getValue());

    }

    /**
     * init runs before the disposable is stored, so the view is ready before any request can
     * start.
     */
    @Override
    public void attach(io.reactivex.disposables.CompositeDisposable disposable) {
        view.init();
        this.disposable = disposable;
    }


}
