/*
 * Drives the screen where receivers are picked for a cheque before the transfer screen opens. The
 * constructor fills the IdentityView with identities streamed from a most-used repository.
 * addIdentity opens a dialog whose lookups inquire a receiver and add the result to the view.
 * submitSelection checks that the picked list is not empty, then requestDynamic inquires each
 * receiver in turn with the same arguments and a growing index, and the transfer activity opens
 * after the last success.
 */
package app.quavodex.transfer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.activities.quavodex.model.PersonInfo;
import com.gallaren.sekeh.activities.quavodex.register.receivers.add.AddIdentityDialog;
import com.gallaren.sekeh.activities.quavodex.transfer.transfer.QuavodexTransferActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.identity.IdentityService;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import quavodex.api.ChequeService;
import quavodex.identity.Identity;
import quavodex.identity.IdentityView;
import quavodex.identity.MostUsedRepository;
import quavodex.identity.PersonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChequeTransferPresenter implements TextInputListener<Identity> {
    private final IdentityView view;

    public ChequeTransferPresenter(IdentityView view,
                                   MostUsedRepository<Identity> repository) {
        this.view = view;
        // Starts the view with an empty list before any repository items arrive.
        view.showItems(new ArrayList<>());
        view.setTitle("انتقال چک صیادی");
        // Each identity the repository emits is shown as selected; an error shows its message as a
        // warning.
        Observable<Identity> identities = repository.get();
        Function1 onSelected = identity -> {
            view.showSelected((Identity) identity);
            return Unit.INSTANCE;
        };
        Consumer onNext = o -> dispatch(onSelected, o);
        Function1 onError = throwable -> {
            view.showMsg(((Throwable) throwable).getMessage(), SnackMessageType.WARN);
            return Unit.INSTANCE;
        };
        identities.subscribe(onNext, o -> dispatchError(onError, o));
    }

    /**
     * Searches only when the input is longer than two characters; otherwise clears the search.
     */
    @Override
    public void onTextChanged(String text) {
        if (text.length() > 2)
            view.showSearch(text);
        else
            view.showSearch("");
    }

    /**
     * Re-entry point for the chain: each success calls back here with number + 1, and this only
     * forwards to requestDynamic.
     */
    public void processItem(ChequeDynamicData response, ArrayList<Identity> identities, String chequeId, String publicKey, String invId, String cardNumber, String maskedPan, int number) {
        requestDynamic(response, identities, chequeId, publicKey, invId, cardNumber, maskedPan, number);

    }

    // Inquires receivers one after another; after the last one the transfer screen is opened.
    private void requestDynamic(final ChequeDynamicData response, final ArrayList<Identity> identities, final String chequeId, final String publicKey, String invId, String cardNumber, String maskedPan, int number) {
        // number must be a valid index into identities; the receiver type value and national code
        // at that index go into the inquiry.
        ChequeService.withToken(publicKey)
                .inquireReceiver(chequeId, invId, identities.get(number).getType().getValue(), identities.get(number).getNationalCode(), cardNumber,
                        new ApiCallback<PersonInfo>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(PersonInfo personInfo) {
                                // Continues while number is below the last index. With three
                                // receivers, after index 0 the check 2 > 0 schedules index 1, and
                                // after index 1 the check 2 > 1 schedules index 2. After index 2
                                // the check fails and the transfer screen opens.
                                if (identities.size() - 1 > number) {

                                    // The next inquiry runs on the main thread 500 ms later, so
                                    // three receivers add about one second of delay.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(() -> processItem(response, identities, chequeId, publicKey, invId, cardNumber, maskedPan, number + 1), 500);

                                } else {
                                    view.dismissWait();
                                    // The cheque id and masked card number go in as strings, and
                                    // the card number goes under the key "token". The dynamic data
                                    // and the whole identity list go in as serializable extras.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chequeId", chequeId);
                                    bundle.putString("maskedPan", maskedPan);
                                    bundle.putString("token", cardNumber);
                                    bundle.putSerializable(RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name(), response);
                                    bundle.putSerializable(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name(), identities);
                                    view.startActivity(QuavodexTransferActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onFailed(ExceptionModel exception, Object... args) {
                                // A failure stops the chain: no later receiver is inquired, the
                                // wait dialog closes, and the first server message is shown.
                                view.dismissWait();
                                view.showMsg(exception.messages.get(0), SnackMessageType.WARN);


                            }
                        });
    }

    public void addIdentity(String publicKey, String chequeId, String chequeInquiryRequestId, String pan) {
        // The provider does nothing until the dialog calls fetchIdentity. Each call wraps one
        // receiver inquiry in a Single, and RxJava runs the create block, and so the request, on
        // every subscription.
        IdentityService identityProvider = new IdentityService() {

            @Override
            public Single<Identity> fetchIdentity(String identityCode, int personType) {
                return Single.create(emitter -> {
                    ChequeService.withToken(publicKey)
                            .inquireReceiver(chequeId, chequeInquiryRequestId, personType, identityCode, pan, new ApiCallback<PersonInfo>() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(PersonInfo info) {
                                    // Builds the identity from the typed code, the server's full
                                    // name and the server's person type parsed from text. It then
                                    // emits the identity to the dialog before adding it to the
                                    // view.
                                    Identity created = new Identity(identityCode, info.fullName,PersonType.Companion.fromValue(Integer.parseInt(info.personType)));
                                    emitter.onSuccess(created);
                                    view.showAdded(created);
                                }

                                @Override
                                public void onFailed(ExceptionModel exception, Object... args) {

                                    // The server's first message becomes the Single's error.
                                    emitter.onError(new Throwable(exception.messages.get(0)));
                                }
                            });
                });

            }
        };
        view.showBottomSheet(AddIdentityDialog.newInstance(identityProvider));
    }


    public void submitSelection(ArrayList<Identity> identities, ChequeDynamicData response,
                                String chequeId, String cardNumber, String maskedPan, String publicKey) {

        try {
            // An empty selection stops here with the validator's fixed message shown as a warning,
            // before any wait dialog or request.
            TrueValidator validator = new TrueValidator("انتخاب حداقل یک دریافت کننده الزامی است");
            validator.requireTrue(!identities.isEmpty());
        } catch (ValidationException exception) {
            view.showMsg(exception.getMessage(), SnackMessageType.WARN);
            return;
        }

        view.showWait();
        // The chain starts at index 0 and uses the response's requestId as the inquiry id.
        requestDynamic(response, identities, chequeId, publicKey, response.requestId, cardNumber, maskedPan, 0);


    }

    public final IdentityView getView() {
        return view;
    }

    private static final void dispatch(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void dispatchError(Function1 function, Object o) {
        function.invoke(o);
    }
}
