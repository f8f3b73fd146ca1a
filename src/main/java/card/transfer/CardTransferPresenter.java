/*
 * Drives the card transfer screen: it loads the bank list on construction, keeps the local card
 * store in step with the server, and turns a submitted source, destination and amount into an
 * authorization request. Each network call reports back through the CardTransferView, which shows
 * and dismisses the wait indicator and shows errors. Card loading depends on two stored
 * preferences: the public key decides between fetching card info and requesting a key first, and
 * the transaction id that reactivation stores is the value loadCardInfo sends. A successful
 * authorization builds the follow-up request and opens the payment activity with request code
 * 1301.
 */
package card.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardTransferPayZaltanoActivity;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.roham.CameraScanner;
import com.gallaren.sekeh.activities.wallet.ListWalletContactActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.card.CardInfoModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.TSMCardTransferCommandParams;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.transfer.TSMCardTransferModel;
import com.gallaren.sekeh.model.transfer.TransferAuthorizeModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.bank.card.BankListLoader;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.zaltano.KeyRequest;
import app.zaltano.PaymentAddressResponse;
import app.zaltano.ReferrerRequest;
import app.zaltano.ZaltanoGetKeyResponse;
import app.zaltano.TransactionKey;
import app.transaction.TransactionType2;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import io.reactivex.disposables.Disposable;

import java.util.List;

import network.ApiClient;
import network.ZaltanoApi;
import network.ServiceEndpoint;

public class CardTransferPresenter implements CardTransferListener {

    /**
     * Local card store used by card loading and refreshing; submitTransfer reads the same DAO
     * through AppDatabaseHolder directly.
     */
    private final CardDao cardRepository;

    private CardTransferView view;
    /**
     * Null until the bank list arrives; submitTransfer passes whatever it holds to the source card
     * prefix check.
     */
    private List<BankModel> banks;

    public CardTransferPresenter(CardTransferView view, BankListLoader bankListLoader) {
        this.view = view;

        this.cardRepository = AppDatabaseHolder.getDatabase().cardDao();
        // Sets a fixed title, then starts loading banks; the success callback stores the list and
        // hands it to the view both as items and as the whole BankResponse.
        view.setTitle("کارت به کارت");

        bankListLoader.loadBanks(new ApiCallback<BankResponse>() {
            @Override
            public void onSuccess(BankResponse response) {
                view.dismissWait();
                view.showItems(response.banks);
                banks = response.banks;
                view.showBanks(response);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... args) {
                // On failure banks stays null, so later source checks run without a bank list.
                view.dismissWait();
                view.showError(ex, null);
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Sends the authorization request; on success it builds the follow-up transfer model from the
     * response and opens the payment screen. payerId carries the normalized target mobile number,
     * or an empty string for card destinations.
     */
    private void authorizeTransfer(String pan, String maskedPan, String targetPan, String maskedTargetPan,
                                   long amount, String description, String payerId) {
        TransferAuthorizeModel model = new TransferAuthorizeModel(
                pan, maskedPan, amount, targetPan, maskedTargetPan, payerId);

        // The wait indicator shows on subscribe and is dismissed on both success and error.
        new ApiClient<TransferAuthorizeModel.TransferAuthorizeResponseModel>().send(new RequestCallback<TransferAuthorizeModel.TransferAuthorizeResponseModel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(TransferAuthorizeModel.TransferAuthorizeResponseModel wsResponse) {
                view.dismissWait();

                // A targetPan shorter than 16 characters means no full card number was resolved,
                // for example the empty string set for a mobile destination, so the server's
                // target pan and masked pan are used instead; a 16-character pan keeps the locally
                // known values.
                TSMCardTransferModel tsmModel = new TSMCardTransferModel(
                        new TSMCardTransferCommandParams.Builder()
                                .setPan(pan).setMaskedPan(maskedPan).setAmount(amount)
                                .setAuthorizeReferenceNumber(wsResponse.referenceNumber)
                                .setTargetPan(targetPan.length() < 16 ? wsResponse.targetPan : targetPan)
                                .setTargetMaskedPan(targetPan.length() < 16 ? wsResponse.targetMaskedPan : maskedTargetPan)
                                .setDescription(description).build()
                );

                // A missing masked pan becomes an empty string so the request never carries null
                // in that field.
                if (tsmModel.request.commandParams.getTargetMaskedPan() == null)
                    tsmModel.request.commandParams.setTargetMaskedPan("");

                // Reuses the authorization model's tracking code so both requests carry the same
                // one.
                tsmModel.setTrackingCode(model.getTrackingCode());

                tsmModel.additionalData = new AdditionalData.Builder()
                        .setTransactionType(TransactionType2.CARD_TRANSFER.name())
                        .setCardHolderName(wsResponse.cardOwner)
                        .setComment(description)
                        .setTitle("انتقال وجه به کارت").build();

                // The payment activity receives the payer id flag, the reference number, the built
                // request and the server's target pan, and reports back under request code 1301.
                Bundle bundle = new Bundle();
                bundle.putBoolean(RequestParams.ParamKey.PAYERID.name(), wsResponse.payerIdFlag);
                bundle.putString(RequestParams.ParamKey.REFERENCE_NUMBER.name(), wsResponse.referenceNumber);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), tsmModel);
                bundle.putSerializable(RequestParams.ParamKey.ADDITIONAL_DATA.toString(), wsResponse.targetPan);

                view.startActivityForResult2(CardTransferPayZaltanoActivity.class, 1301, bundle);
            }

            @Override
            public void onError(ExceptionModel ex) {
                view.dismissWait();
                view.showError(ex, null);
            }
        }, model.request, TransferAuthorizeModel.TransferAuthorizeResponseModel.class,
                ServiceEndpoint.CardTransferAuthorizeShapark.getValue());
    }

    /**
     * Fetches the current card with the stored transaction id and saves it locally before showing
     * the list. Errors offer a retry that repeats this whole call, and exceptions thrown by the
     * view while reporting are swallowed.
     */
    private void loadCardInfo() {
        new ApiClient<CardInfoModel>().send(new RequestCallback<CardInfoModel>() {
            private void tryAgain() {
                loadCardInfo();
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(CardInfoModel wsResponse) {
                view.dismissWait();

                cardRepository.insertCard(wsResponse.updateAllTransferCard(wsResponse.card));

                view.showCardList();
            }

            @Override
            public void onError(ExceptionModel ex) {
                try {
                    view.dismissWait();
                    view.showError(ex, this::tryAgain);
                } catch (Exception ignored) {
                }
            }
        }, new KeyRequest(
                AppPreferences.getTransactionId(view.getContext())
        ), CardInfoModel.class, ServiceEndpoint.CARD_TSM_INFO.getValue());
    }

    /**
     * Stores the returned address URL as the transaction id, the value loadCardInfo sends next. An
     * optional server message is shown as success before the added card is passed to the view;
     * errors offer a retry of the same card.
     */
    private void reactivateCard(String card) {
        ApiClient<PaymentAddressResponse> client = new ApiClient<>();
        client.send(new RequestCallback<PaymentAddressResponse>() {
            private void tryAgain() {
                reactivateCard(card);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(PaymentAddressResponse wsResponse) {
                if (!TextUtils.isEmpty(wsResponse.message))
                    view.showMsg(wsResponse.message, SnackMessageType.SUCCESS);

                AppPreferences.setTransactionId(
                        view.getContext(),
                        wsResponse.getAddressUrl());

                view.showAddedCard(wsResponse);
            }

            @Override
            public void onError(ExceptionModel ex) {
                try {
                    view.showError(ex, this::tryAgain);
                } catch (Exception ignored) {

                }
            }
        }, new ReferrerRequest(
                card
        ), PaymentAddressResponse.class, ServiceEndpoint.CARD_TSM_REACTIVATION.getValue());
    }


    /**
     * The same JSON is parsed both as a most-used entry and as a card. A most-used entry of type
     * CARD supplies its value directly; anything else falls back to the card's masked pan with
     * dashes removed, and a warning is shown when that is missing.
     */
    @Override
    public void onFavoriteSelected(String rawCard) {
        MostUsedModel destination = new Gson().fromJson(rawCard, MostUsedModel.class);
        CardModel result = new Gson().fromJson(rawCard, CardModel.class);

        if (destination == null || destination.getType() == null || !destination.getType().equals(MostUsedType.CARD)){
            if (result == null || result.maskedPan == null)
                view.showMsg(R.string.destinationCardNotFound, SnackMessageType.WARN);
            else
                view.setCardNumber(result.maskedPan.replace("-", ""));
        }else {
            view.setCardNumber(destination.value);
        }
    }

    @Override
    public void onCardNumberChanged(String cardNumber, String source) {
        view.setSourceCard(cardNumber);
    }

    /**
     * Validates input, resolves source and destination against local cards, then calls
     * authorizeTransfer. The first failing check shows its message and returns, so no request is
     * sent.
     */
    @Override
    public void submitTransfer(String source, String destination, long amount, String description) {
        CardModel sourceCard;
        String destinationMaskedPan = "";
        String sourcePan = source;
        String sourceMaskedPan = "";
        String targetMobileNo = "";
        // Dashes and spaces are stripped before any check, so a formatted card number validates
        // like plain digits.
        destination = FormatUtils.removePatterns(destination, "-"," ");
        String destinationCard = destination;
        try {
            new NonEmptyValidator(R.string.sourceCardNumber)
                    .validate(source);

            new TrueValidator(R.string.sourceCardNumberFormat)
                    .requireTrue(CardNumberUtils.isCardNumberOrMasked(source));

            new TrueValidator(R.string.sourceCardNotSupport)
                    .requireTrue(CardNumberUtils
                            .hasBankCardPrefix(source, banks));

            new NonEmptyValidator(R.string.destinationCardNUmberPhoneNumber)
                    .validate(destination);

            // Accepts a valid mobile number, input that starts with Latin letters, a masked number
            // of six digits, six '*' and four digits, or sixteen digits.
            new TrueValidator(R.string.destinationCardNUmberPhoneNumberError)
                    .requireTrue(FormatUtils.isValidMobile(destination) || CardNumberUtils
                            .matchesAnyRegex(destination,
                                    "^([a-z]|[A-Z])+",
                                    "[0-9]{6}[*]{6}[0-9]{4}",
                                    "[0-9]{16}"));

            // A masked destination must exist locally, looked up in dashed form or as entered. Any
            // other form passes this check.
            new TrueValidator(R.string.destinationCardNotFound)
                    .requireTrue(!CardNumberUtils.isMaskedCardNumber(destination) ||
                            AppDatabaseHolder
                                    .getDatabase()
                                    .cardDao()
                                    .findByCode(FormatUtils.formatCardWithDashes(destination).toString()) != null ||
                            AppDatabaseHolder.getDatabase().cardDao().findByCode(destination) != null);

            // An amount of 0 fails this check; 5000 passes it but fails the 10000 minimum below,
            // as does any negative amount.
            new TrueValidator(R.string.amt)
                    .requireTrue(amount != 0);

            new TrueValidator(R.string.text_below_10000)
                    .requireTrue(amount >= 10000);

        } catch (ValidationException ex) {
            view.showMsg(ex.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        // The source is looked up as entered, then in dashed form. If no card is found,
        // sourcePan keeps the raw input and sourceMaskedPan stays empty.
        if (CardNumberUtils.isMaskedCardNumber(source)) {
            sourceCard = AppDatabaseHolder.getDatabase().cardDao().findByCode(source);
            if (sourceCard == null) {
                sourceCard = AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(source).toString());
                if (sourceCard != null) {
                    sourcePan = sourceCard.pan;
                    sourceMaskedPan = sourceCard.maskedPan;
                }
            } else {
                sourcePan = sourceCard.pan;
                sourceMaskedPan = sourceCard.maskedPan;
            }
        }

        // Destination lookup tries the dashed form before the raw one, the reverse of the source
        // order. A masked destination with no local match gets an empty pan, which
        // authorizeTransfer then replaces with the server's target pan.
        if (CardNumberUtils.isMaskedCardNumber(destination)) {
            CardModel card = AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(destination).toString());
            if (card == null)
                card = AppDatabaseHolder.getDatabase().cardDao().findByCode(destination);
            if (card != null) {
                destinationCard = card.pan;
                destinationMaskedPan = card.maskedPan;
            } else {
                destinationCard = "";
            }
        }else if(CardNumberUtils.isCardNumber16(destination)){
            // A plain 16-digit number is looked up by name; without a match it is sent as entered
            // with an empty masked pan.
            CardModel destinationCardModel = AppDatabaseHolder.getDatabase().cardDao().findByName(destination);
            if (destinationCardModel != null){
                destinationCard = destinationCardModel.pan;
                destinationMaskedPan = destinationCardModel.maskedPan;
            }
        }else {
            // Other destinations send an empty pan. A valid mobile becomes the payer id; for any
            // other input the payer id comes from the wallet contact matching the view's current
            // source number, and stays empty if none matches.
            destinationCard = "";
            if (FormatUtils.isValidMobile(destination)) {
                targetMobileNo = FormatUtils.normalizeMobileTo989(destination);
            } else {
                String sourcePhoneNumber = view.getSourceCardNumber();
                if (AppDatabaseHolder.getDatabase().walletContactDao().findByNumber(sourcePhoneNumber) != null)
                    targetMobileNo =
                            FormatUtils.normalizeMobileTo989(AppDatabaseHolder.getDatabase().walletContactDao().findByNumber(sourcePhoneNumber).getContactNumber());
            }
        }

        authorizeTransfer(
                sourcePan,
                sourceMaskedPan,
                destinationCard,
                destinationMaskedPan,
                amount,
                description,
                targetMobileNo);
    }


    @Override
    public void onDestinationCardSelected(CardModel card) {
        view.setDestinationCard(
                card.maskedPan.replace("-", ""));
    }

    /**
     * Once camera permission is granted the scanner opens with request code 49374, and any
     * exception from starting it is printed rather than thrown. Continuing the rationale token
     * lets the system prompt appear without an extra explanation.
     */
    @Override
    public void requestCameraPermission(Activity activity) {
        Dexter.withContext(activity)
                .withPermission("android.permission.CAMERA")
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            view.startActivityForResult2(CameraScanner.class, 49374, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        view.showMsg(R.string.permission_camera, SnackMessageType.WARN);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Keeps only the digits of a picked contact number; if that throws, the field is cleared
     * instead.
     */
    @Override
    public void onContactPicked(String number) {
        try {
            view.setCardNumber(
                    FormatUtils.keepDigitsOnly(number));
        } catch (Exception ignored) {
            view.setCardNumber("");
        }
    }

    /**
     * Same permission flow as the camera: granted opens the wallet contact list with request code
     * 1701, denied shows a warning.
     */
    @Override
    public void requestContactsPermission(Activity activity) {
        Dexter.withContext(activity)
                .withPermission("android.permission.READ_CONTACTS")
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        view.startActivityForResult2(
                                ListWalletContactActivity.class, 1701, null);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        view.showMsg(R.string.permission, SnackMessageType.WARN);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Opens the card picker in selection mode with code 2; this source variant sends
     * codeDestinationCard 2.
     */
    @Override
    public void openBestCardsForSource(int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putInt("codeDestinationCard", 2);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        view.startActivityForResult2(BestCardsActivity.class, requestCode, bundle);
    }

    @Override
    public void onSourceCardSelected(CardModel card) {
        view.setDestinationCard(
                card.maskedPan.replace("-", ""));
    }

    /**
     * With a stored public key the card info is fetched directly. Otherwise a key is requested and
     * stored first; then card info loads if the view already has cards, a forced refresh runs when
     * no cards are stored locally, and the stored list is shown in the remaining case.
     */
    @Override
    public void loadCards(String publicKey, String card) {
        if (!TextUtils.isEmpty(AppPreferences.getPublicKey(view.getContext())))
            loadCardInfo();
        else
            new ZaltanoApi<ZaltanoGetKeyResponse>().requestKey(new ApiCallback<ZaltanoGetKeyResponse>() {
                @Override
                public void onSuccess(ZaltanoGetKeyResponse response) {
                    view.dismissWait();
                    AppPreferences.setPublicKey(
                            view.getContext(),
                            response.getKeyData());
                    if (view.isCardsLoaded())
                        loadCardInfo();
                    else if (cardRepository.getAllCards().size() == 0) {
                        refreshCards(true, card);
                    } else {
                        view.showCardList();
                    }
                }

                @Override
                public void onFailed(ExceptionModel ex, Object... args) {
                    view.dismissWait();
                    view.showError(ex, null);
                }

                @Override
                public void onStart() {
                    view.showWait();
                }
            }, new TransactionKey(AppPreferences.getTransactionId(view.getContext()), publicKey));
    }


    /**
     * Differs from the source picker only in codeDestinationCard 1 and the added TSM entry of
     * 1701.
     */
    @Override
    public void openBestCardsForDestination(int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putInt("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(),
                1701);
        view.startActivityForResult2(BestCardsActivity.class, requestCode, bundle);
    }

    /**
     * Registers a card and shows the result; unlike reactivateCard it stores no transaction id.
     * Errors offer a retry that repeats the same call.
     */
    @Override
    public void addCard(String card) {
        ApiClient<PaymentAddressResponse> client = new ApiClient<>();
        client.send(new RequestCallback<PaymentAddressResponse>() {
            private void tryAgain() {
                addCard(card);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(PaymentAddressResponse wsResponse) {
                view.dismissWait();

                if (!TextUtils.isEmpty(wsResponse.message))
                    view.showMsg(wsResponse.message, SnackMessageType.SUCCESS);
                view.showAddedCard(wsResponse);
            }

            @Override
            public void onError(ExceptionModel ex) {
                try {
                    view.dismissWait();
                    view.showError(ex, this::tryAgain);
                } catch (Exception ignored) {

                }
            }
        }, new ReferrerRequest(
                card
        ), PaymentAddressResponse.class, ServiceEndpoint.CARD_TSM_ADD.getValue());
    }

    /**
     * Fetches all cards when forced or when a public key is stored; otherwise it goes straight to
     * reactivating the given card.
     */
    @Override
    public void refreshCards(boolean forceRefresh, String card) {
        if (forceRefresh || !TextUtils.isEmpty(AppPreferences.getPublicKey(view.getContext()))) {
            ApiClient<GetCardsModel.GetCardResponse> client = new ApiClient<>();
            client.send(new RequestCallback<GetCardsModel.GetCardResponse>() {

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onSuccess(GetCardsModel.GetCardResponse wsResponse) {
                    view.dismissWait();

                    // Local cards are cleared before inserting, so the store mirrors the server
                    // list; an empty response leaves it empty and still shows the list.
                    cardRepository.clearCards();
                    if (wsResponse.cards.size() > 0) {

                        cardRepository.insertAll(wsResponse.updateAllTransferCard(wsResponse.cards));

                        // With cards saved but no public key stored, reactivation runs instead of
                        // showing the list.
                        if (TextUtils.isEmpty(AppPreferences.getPublicKey(view.getContext()))) {
                            reactivateCard(card);

                            return;
                        }
                    }

                    view.showCardList();
                }

                @Override
                public void onError(ExceptionModel ex) {
                    try {
                        view.dismissWait();
                        view.showError(ex, null);
                    } catch (Exception ignored) {

                    }
                }
            }, new GeneralRequestModel(), GetCardsModel.GetCardResponse.class, ServiceEndpoint.CARD_TSM_GET_CARDS.getValue());
        } else {
            reactivateCard(card);
        }
    }

}
