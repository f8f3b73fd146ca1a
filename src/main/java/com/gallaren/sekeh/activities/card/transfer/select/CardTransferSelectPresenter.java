/*
 * Drives a card-to-card transfer screen through the BankView it is given, loading the bank list as
 * soon as it is built and caching it for the source-card check. showTransaction validates the
 * typed source, destination and amount, and resolves masked or 16-digit cards through the local
 * card table, mobile numbers by normalising them, and anything else through saved contacts. It
 * then calls authorizeTransfer, which posts to the CardTransferAuthorize endpoint and, on success,
 * packs a CardTransferModel into a Bundle for CardTransferPayActivity. The other methods relay
 * picker and scanner results to the view, or open the camera, contacts and card list screens after
 * Dexter permission checks.
 */
package com.gallaren.sekeh.activities.card.transfer.select;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardTransferPayActivity;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.roham.CameraScanner;
import com.gallaren.sekeh.activities.wallet.ListWalletContactActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.CardTransferCommandParams;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.transfer.CardTransferModel;
import com.gallaren.sekeh.model.transfer.TransferAuthorizeModel;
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
import app.bank.card.BankView;
import app.bank.card.CardActionsView;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.dao.AppDatabaseHolder;
import app.charity.extras.RequestParams;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;
import app.transaction.TransactionType2;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.List;

class CardTransferSelectPresenter implements CardActionsView {
    private BankView view;
    /**
     * Bank list from the last successful load; it stays null until loadBanks reports success, and
     * showTransaction passes whatever is cached to the source-prefix check.
     */
    private List<BankModel> banks;

    CardTransferSelectPresenter(BankView view, BankListLoader bankListLoader) {
        this.view = view;
        this.view.setTitle("کارت به کارت");

        // The load starts from the constructor, so the wait indicator can appear before the caller
        // has finished wiring the view; every success or failure callback dismisses it.
        bankListLoader.loadBanks(new ApiCallback<BankResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(BankResponse results) {
                view.dismissWait();
                view.showBanks(results);
                // Cached here so showTransaction can check that the source card's prefix belongs
                // to one of these banks.
                banks = results.banks;
                view.showBanks(results);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... args) {
                view.dismissWait();
                // A null listener means nothing runs after the error dialog closes.
                view.showError(ex, null);
            }
        });
    }

    /**
     * Authorize transaction
     *
     * @param sourceCard         Source card PAN
     * @param sourceMaskedCard   Source card maskedPan
     * @param destinationCard    Destination card PAN
     * @param destMaskedCard   Destination Card maskedPan
     * @param amount          Transfer amount
     * @param comment         Transfer description
     * @param phoneNumber     Target phone number
     * @param cardOwner       Source card holder name
     *
     */
    private void authorizeTransfer(String sourceCard, String sourceMaskedCard,
                                   String destinationCard, String destMaskedCard,
                                   long amount, String comment, String phoneNumber,
                                   String cardOwner) {

        // This instance is both the request sent below and the source of the tracking code copied
        // into the pay model, so authorisation and payment share one tracking code.
        final TransferAuthorizeModel model = new TransferAuthorizeModel(sourceCard, sourceMaskedCard
                , amount, destinationCard, destMaskedCard, phoneNumber);

        // The callbacks fire in the order onSubscribe, then onSuccess or onError, and the wait
        // indicator is shown in the first and dismissed in either of the last two.
        new ApiClient<TransferAuthorizeModel.TransferAuthorizeResponseModel>().send(
                new RequestCallback<TransferAuthorizeModel.TransferAuthorizeResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showWait();
                    }

                    @Override
                    public void onSuccess(TransferAuthorizeModel.TransferAuthorizeResponseModel response) {
                        view.dismissWait();


                        // The target is taken from the server when the local destination is
                        // shorter than 16 characters, for example "" for a mobile number or an
                        // unresolved masked card; a resolved 16-digit pan keeps the local pan and
                        // masked pan.
                        CardTransferModel cardTransferModel = new CardTransferModel(new CardTransferCommandParams.Builder()
                                .setPan(sourceCard)
                                .setMaskedPan(sourceMaskedCard)
                                .setAmount(amount)
                                .setAuthorizeReferenceNumber(response.referenceNumber)
                                .setTargetPan(destinationCard.length() < 16 ? response.targetPan : destinationCard)
                                .setTargetMaskedPan(destinationCard.length() < 16 ? response.targetMaskedPan : destMaskedCard)
                                .setDescription(comment)
                                .build());

                        // avoid a null target masked pan
                        if (cardTransferModel.request.commandParams.getTargetMaskedPan() == null)
                            cardTransferModel.request.commandParams.setTargetMaskedPan("");

                        cardTransferModel.setTrackingCode(model.getTrackingCode());

                        // The source holder name comes from the local card row and is "" when the
                        // source was not masked or not found; the destination holder name comes
                        // from the authorisation response.
                        cardTransferModel.additionalData = new AdditionalData.Builder()
                                .setTransactionType(TransactionType2.CARD_TRANSFER.name())
                                .setSourceCardHolderName(cardOwner)
                                .setCardHolderName(response.cardOwner)
                                .setComment(comment)
                                .setTitle("انتقال وجه به کارت")
                                .build();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean(RequestParams.ParamKey.PAYERID.name(), response.payerIdFlag);
                        bundle.putString(RequestParams.ParamKey.REFERENCE_NUMBER.name(), response.referenceNumber);
                        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), cardTransferModel);
                        bundle.putSerializable(RequestParams.ParamKey.ISSHAPARK.toString(), false);
                        // This key carries the server's targetPan string, while the AdditionalData
                        // object travels inside cardTransferModel under REQUESTDATA.
                        bundle.putSerializable(RequestParams.ParamKey.ADDITIONAL_DATA.toString(), response.targetPan);


                        // Request code 1301 lets the hosting screen recognise the pay screen's
                        // result.
                        view.startActivityForResult2(CardTransferPayActivity.class, 1301, bundle);

                    }

                    @Override
                    public void onError(ExceptionModel ex) {
                        view.dismissWait();
                        view.showError(ex, null);
                    }
                }, model.request, TransferAuthorizeModel.TransferAuthorizeResponseModel.class,
                ServiceEndpoint.CardTransferAuthorize.getValue());
    }

    /**
     * Show the masked card number of a JSON-encoded most-used item or card
     *
     * @param cardMaskPan JSON of a most-used item or a card
     */
    @Override
    public void showNotice(String cardMaskPan) {

        // The same JSON is parsed as both types, and Gson returns null for null or empty input;
        // malformed JSON throws here, because nothing catches it.
        MostUsedModel mostUsedModel = new Gson().fromJson(cardMaskPan, MostUsedModel.class);

        CardModel cardModel = new Gson().fromJson(cardMaskPan, CardModel.class);

        // A most-used entry of type CARD wins and its value is shown; otherwise a parsed card's
        // maskedPan is shown; if neither fits, a warning appears instead of a hint.
        if (mostUsedModel != null && mostUsedModel.getType() != null && mostUsedModel.getType().equals(MostUsedType.CARD)) {
            view.showHint(FormatUtils.insertDashEvery5(mostUsedModel.value).toString());
        } else if (cardModel != null && cardModel.maskedPan != null) {
            view.showHint(FormatUtils.insertDashEvery5(cardModel.maskedPan).toString());
        } else {
            view.showMsg(R.string.destinationCardNotFound, SnackMessageType.WARN);
        }
    }

    /**
     * Show the picked number; the description is not used
     *
     * @param accountNumber      picked number
     * @param accountDescription picked description
     */
    @Override
    public void showPair(String accountNumber, String accountDescription) {
        // Only the number reaches the view; the description is dropped.
        this.view.showBalance(accountNumber);
    }

    /**
     * perform start transaction according to the input
     *
     * @param sourceCard      source card number
     * @param destinationCard destination card number
     * @param amount          purchase amount
     * @param description     transfer description
     *
     */
    @Override
    public void showTransaction(String sourceCard,
                                String destinationCard,
                                long amount,
                                String description) {

        // Each resolved value starts as the raw input or "", so a field that no branch below fills
        // is still sent as "" rather than null.
        String validSourcePan = sourceCard;
        String validDestinationPan = destinationCard;
        String targetMobileNumber = "";
        String sourceMaskedPan = "";
        String destMaskedPan = "";
        String cardOwner = "";
        try {

            // The checks run in order and the first failure throws ValidationException carrying
            // its message id, which is shown as a warning before returning, so no lookup or
            // request happens.
            new NonEmptyValidator(R.string.sourceCardNumber).validate(sourceCard);
            new TrueValidator(R.string.sourceCardNumberFormat).requireTrue(CardNumberUtils.isCardNumberOrMasked(sourceCard));
            new TrueValidator(R.string.sourceCardNotSupport).requireTrue(CardNumberUtils.hasBankCardPrefix(sourceCard, banks));

            new NonEmptyValidator(R.string.destinationCardNUmberPhoneNumber).validate(destinationCard);
            // The destination must match one of three patterns: 6 digits, 6 asterisks and 4 digits
            // (a masked card); 16 digits; or a mobile number starting with 09, +989, 00989 or 989
            // followed by 9 digits, such as 09123456789.
            new TrueValidator(R.string.destinationCardNUmberPhoneNumberError).requireTrue(CardNumberUtils.matchesAnyRegex(destinationCard, "[0-9]{6}[*]{6}[0-9]{4}", "[0-9]{16}", "^(09|\\+989|00989|989)\\d{9}"));
            // A masked destination must exist in the card table under its dashed or raw form,
            // while an unmasked destination passes this check unconditionally.
            new TrueValidator(R.string.destinationCardNotFound).requireTrue(!CardNumberUtils.isMaskedCardNumber(destinationCard) ||
                    AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(destinationCard).toString()) != null ||
                    AppDatabaseHolder.getDatabase().cardDao().findByCode(destinationCard) != null);

            // Zero gets the dedicated message, and any other value below 10000 gets the
            // minimum-amount message, for example 5000 fails only the second check.
            new TrueValidator(R.string.amt).requireTrue(amount != 0);
            new TrueValidator(R.string.text_below_10000).requireTrue(amount >= 10000L);
        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        // if source card is masked card, find pan and maskedPan from local db
        if (CardNumberUtils.isMaskedCardNumber(sourceCard)) {
            // The raw form is tried first and the dashed form second; if neither is found, the
            // masked text itself is sent as the pan, with an empty masked pan and owner.
            CardModel cardModel = AppDatabaseHolder.getDatabase().cardDao().findByCode(sourceCard);
            if (cardModel != null) {
                validSourcePan = cardModel.pan;
                sourceMaskedPan = cardModel.maskedPan;
                cardOwner = cardModel.ownerName;
            } else {
                CardModel cardModel1 = AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(sourceCard).toString());
                if (cardModel1 != null) {
                    validSourcePan = cardModel1.pan;
                    sourceMaskedPan = cardModel1.maskedPan;
                    cardOwner = cardModel1.ownerName;
                }
            }
        }

        // Destination card is masked card
        if (CardNumberUtils.isMaskedCardNumber(destinationCard)) {
            // Both forms are looked up, and a raw-form match takes priority over a dashed-form
            // one; with no match the pan becomes "", which makes authorizeTransfer use the
            // server's target values.
            CardModel cardModel = AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(destinationCard).toString());
            CardModel cardModel1 = AppDatabaseHolder.getDatabase().cardDao().findByCode(destinationCard);
            if (cardModel1 != null) {
                validDestinationPan = cardModel1.pan;
                destMaskedPan = cardModel1.maskedPan;
            } else if (cardModel != null) {
                validDestinationPan = cardModel.pan;
                destMaskedPan = cardModel.maskedPan;
            } else {
                validDestinationPan = "";
            }

        } else if (CardNumberUtils.isCardNumber16(destinationCard)) { // Destination card is pan
            // look the card up by its dashed form
            String newPan = FormatUtils.formatCardWithDashes(destinationCard).toString();
            // This branch looks rows up with findByName instead of findByCode.
            CardModel cardModel = AppDatabaseHolder.getDatabase().cardDao().findByName(newPan);

            // and by the dashed form with the separators removed
            String newPanWithSpace = FormatUtils.removePatterns(newPan, "-", " ");
            CardModel cardModelWithSpace = AppDatabaseHolder.getDatabase().cardDao().findByName(newPanWithSpace);

            // The separator-free match wins; with no match, the typed 16 digits are sent as they
            // are, with an empty masked pan.
            if (cardModelWithSpace != null) {
                validDestinationPan = cardModelWithSpace.pan;
                destMaskedPan = cardModelWithSpace.maskedPan;
            } else if (cardModel != null) {
                validDestinationPan = cardModel.pan;
                destMaskedPan = cardModel.maskedPan;
            }
        } else if (FormatUtils.isValidMobile(destinationCard)) {
            validDestinationPan = "";
            // No local pan is sent for a mobile number, and the number is normalised by
            // FormatUtils.normalizeMobileTo989 so the server can resolve the target card.
            targetMobileNumber = FormatUtils.normalizeMobileTo989(destinationCard);
        } else { // Destination is looked up among saved contacts
            validDestinationPan = "";
            // The destination passed the pattern check but none of the branches above, so the
            // view's search text is looked up as a contact name; without a match, both pan and
            // mobile stay "".
            if (AppDatabaseHolder.getDatabase().contactDao().findByName(view.getSearchText()) != null) {
                targetMobileNumber = FormatUtils.normalizeMobileTo989(
                        AppDatabaseHolder.getDatabase().contactDao().findByName(view.getSearchText()).getContactNumber());
            }
        }

        authorizeTransfer(validSourcePan, sourceMaskedPan, validDestinationPan, destMaskedPan, amount, description,
                targetMobileNumber, cardOwner);
    }

    /**
     * show the masked number of the selected card
     *
     * @param pan selected card
     */
    @Override
    public void showCard(CardModel pan) {
        // Only the masked pan, formatted by FormatUtils.insertDashEvery5, is written to the search
        // field, never the full pan.
        view.setSearchText(FormatUtils.insertDashEvery5(pan.maskedPan).toString());
    }

    /**
     * show camera for scanning card number
     *
     * @param activity activity
     */
    @Override
    public void openCardScreen(Activity activity) {
        // If the camera is granted, CameraScanner is opened with request code 49374, and any
        // exception from launching it is only printed; a denial shows a warning, and the rationale
        // callback continues the request so the system prompt appears again.
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.CAMERA)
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
                    public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * show the scanned card number, digits only
     *
     * @param pan scanned card number
     */
    @Override
    public void showCode(String pan) {
        try {
            // The scanned text is reduced to digits, and any exception during that leaves an empty
            // hint.
            view.showHint(FormatUtils.keepDigitsOnly(pan));
        } catch (Exception e) {
            view.showHint("");
        }
    }

    /**
     * show contacts for choose phone number
     *
     * @param activity activity
     */
    @Override
    public void closeCardScreen(Activity activity) {
        // If contacts access is granted, the contact list is opened with request code 1701; a
        // denial shows a warning.
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        view.startActivityForResult2(ListWalletContactActivity.class, 1701, null);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        view.showMsg(R.string.permission, SnackMessageType.WARN);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * open the card list for the given request code
     *
     * @param code request code
     */
    @Override
    public void showCount(int code) {
        Bundle bundle = new Bundle();
        // "code" is always 2, and codeDestinationCard is 1 only for request code 12011, so 12013
        // or any other code gives 2.
        bundle.putInt("code", 2);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt("codeDestinationCard", code == 12011 ? 1 : 2);
        // The same code is used as the request code, so the picked card comes back under it.
        view.startActivityForResult2(BestCardsActivity.class, code, bundle);
    }
}
