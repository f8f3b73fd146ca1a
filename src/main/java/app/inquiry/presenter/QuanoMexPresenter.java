/*
 * Runs a cheque inquiry that may need card authorization first. inquireBalance validates the
 * input, looks the number up among saved cards and asks ChequeService whether authorization is
 * required. If it is, an observer goes on sharedLiveData and InquiryBalanceZaltanoActivity starts;
 * its result reaches onActivityResult, which posts a new value so the observer calls
 * requestChequeDynamicData. Otherwise that request runs after a short delay, and its success opens
 * targetActivity with the cheque data. Scan results fill the card number, and other results go to
 * the base class.
 */
package app.inquiry.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.CardDao;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.card.zaltano.balance.InquiryBalanceZaltanoActivity;
import com.gallaren.sekeh.activities.quavodex.model.CardAuthorizationResponse;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.Objects;

import quavodex.api.ChequeService;

public class QuanoMexPresenter extends BaseInquiryPresenter {
    // Request code used when opening InquiryBalanceZaltanoActivity
    private static final int REQUEST_CARD_AUTHORIZATION = 1202;

    /**
     * Screen opened with the dynamic cheque data once requestChequeDynamicData succeeds.
     */
    private final Class targetActivity;
    /**
     * This starts with no value. onActivityResult sets it to true while it holds no value and flips
     * it otherwise, and each change is a new value that wakes the observer.
     */
    private MutableLiveData<Boolean> sharedLiveData = new MutableLiveData<>();
    /**
     * Kept here as well because the base class field is private; it is passed on to the
     * authorization screen.
     */
    private final GetMenusModel.Menu menu;


    public QuanoMexPresenter(InquiryView _view, String _cardNumber, String _title, CardDao cardDao, GetMenusModel.Menu menu, Class targetActivity) {
        super(_view, _cardNumber, _title, cardDao,menu);
        this._view.setTitle(_title);
        this.targetActivity = targetActivity;
        this.menu = menu;
    }


    /**
     * cardPan is the number sent to the service and cardNumber is the number as entered. On
     * success the bundle holds the entered number under maskedPan and cardPan under token, which
     * is the saved card's pan when one was found.
     */
    private void requestChequeDynamicData(String cardPan, String shareId, String cardNumber, String requestToken) {
        ChequeService.withToken(requestToken).inquireDynamicInfo(shareId, cardPan, new ApiCallback<ChequeDynamicData>() {
            @Override
            public void onStart() {
                _view.showWait();
            }

            @Override
            public void onSuccess(ChequeDynamicData response) {
                _view.dismissWait();
                Bundle b = new Bundle();
                b.putString("chequeId", shareId);
                b.putString("maskedPan", cardNumber);
                b.putString("token", cardPan);
                b.putSerializable(RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name(), response);
                _view.startActivity(targetActivity, b);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... args) {
                // Each failure clears the wait indicator before showing the error, as in the other
                // callbacks here.
                _view.dismissWait();
                _view.showError(e, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        Log.e("test", "here we go!-2");

        // Return from the authorization screen: the shared value is flipped so the observer from
        // inquireBalance runs. While it holds no value it is set to true.
        if (requestCode == REQUEST_CARD_AUTHORIZATION) {
            // postValue delivers on the main thread, so the observer sees the new value after this
            // method returns.
            if (sharedLiveData.getValue() != null) {
                sharedLiveData.postValue(!sharedLiveData.getValue());
            } else {
                sharedLiveData.postValue(true);
            }
        } else if (requestCode == REQUEST_SCAN) {
            // Throws when the scanner returned no data.
            String readQr = Objects.requireNonNull(data).getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
            ScanRouter scanRouter = new ScanRouter.ScanRouterBuilder()
                    .withDelimiter(",")
                    .withPredicateHandler((Predicate<String>) scan -> {
                        // Accepts the scan when its last line is exactly 16 characters, e.g. a
                        // bare 1234567812345678; a scan of only newlines splits to an empty array,
                        // and the caught exception makes it false.
                        try {
                            String[] _qr = scan.split("\n");
                            return _qr[_qr.length - 1].length() == 16;

                        } catch (Exception e) {
                            return false;
                        }


                    }, s -> {
                        String[] _qr = s[0].split("\n");
                        // The text after the final newline of the whole scan becomes the card
                        // number.
                        String readedCard = _qr[_qr.length - 1];
                        _view.setCardNumber(readedCard);

                    }).build();


            new ScanDispatcher()
                    .withRouter(scanRouter)
                    .dispatch(readQr);

        } else {
            // Card-picker results and any other codes go to the base class.
            super.onActivityResult(requestCode, data);
        }

    }


    @Override
    public void inquireBalance(String pan, String shareId, long requestId, String requestToken) {
        // Looked up before validation so the masked-number rule below can require a saved card.
        CardModel card = cardStore.findByNumber(pan);
        try {
            // Checks run in order; the first failure's message is shown as a warning and the
            // inquiry ends.
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(pan);
            new NonEmptyValidator("شناسه ۱۶ رقمی چک صیادی را وارد کنید").validate(shareId);
            new NonEmptyValidator("کلید امنیتی یافت نشد").validate(requestToken);
            // The number must be either masked or a valid 16-digit card.
            new TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(pan) || SekehUtils.isValidSixteenDigitCard(pan));
            // A masked number is accepted only if it matches a saved card, whose pan can then be
            // sent.
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد").requireTrue(!FormatUtils.isMaskedCardNumber(pan) || card != null);
        } catch (ValidationException e) {
            _view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        ChequeService.withToken(requestToken)
                .inquireAuthorizationState(requestId, card != null ? card.pan : pan, new ApiCallback<CardAuthorizationResponse>() {
                    // Both helpers send the saved card's pan when there is one, else the entered
                    // number, with the entered number as the display value.
                    private void proceedAfterDelay(CardModel card, String shareId, String cardNumber, String requestToken) {
                        requestChequeDynamicData(card != null ? card.pan : cardNumber, shareId, cardNumber, requestToken);
                    }

                    private void proceedAfterAuthorization(CardModel card, String shareId, String cardNumber, String requestToken, Boolean isObserved) {
                        requestChequeDynamicData(card != null ? card.pan : cardNumber, shareId, cardNumber, requestToken);
                    }


                    @Override
                    public void onStart() {
                        _view.showWait();
                    }

                    @Override
                    public void onSuccess(CardAuthorizationResponse response) {
                        _view.dismissWait();
                        // Each inquiry replaces the previous observer with a fresh one bound to the
                        // view's lifecycle, so repeated inquiries do not stack callbacks.
                        if (response.getCardAuthorizationRequired()) {
                            // The LiveData is swapped only when observers exist; otherwise the
                            // same instance and its current value are kept.
                            if (sharedLiveData.hasObservers()) {
                                sharedLiveData.removeObservers(_view.getLifecycleOwner());
                                sharedLiveData = new MutableLiveData<>();
                            }
                            // The observer captures this inquiry's card, share id, entered number
                            // and token, and runs on a posted value while the owner is at least
                            // started.
                            sharedLiveData.observe(_view.getLifecycleOwner(), isObserved -> proceedAfterAuthorization(card, shareId, pan, requestToken, isObserved));

                            // The saved card, possibly null, and the menu go to the authorization
                            // screen, whose result returns under REQUEST_CARD_AUTHORIZATION.
                            Bundle b = new Bundle();
                            b.putSerializable(RequestParams.ParamKey.CARD.name(), card);
                            b.putSerializable("menu", menu);
                            _view.startActivityForResult2(InquiryBalanceZaltanoActivity.class, REQUEST_CARD_AUTHORIZATION, b);
                        } else {
                            // No authorization needed: the dynamic-data request is posted to the
                            // main thread and runs after 200 ms.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(() -> proceedAfterDelay(card, shareId, pan, requestToken), 200);

                        }
                    }

                    @Override
                    public void onFailed(ExceptionModel e, Object... args) {
                        _view.dismissWait();
                        _view.showError(e, null);
                    }
                });
    }

}
