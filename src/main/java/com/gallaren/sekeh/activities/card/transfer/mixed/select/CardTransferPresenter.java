/*
 * Runs a card-to-card transfer screen: it loads the bank list into the view, checks what the user
 * typed, resolves the source and destination against locally stored cards or contacts, and sends
 * an authorize request. The constructor starts the bank load, and its success callback fills the
 * shared banks list, which showDetails later reads for prefix validation and for routing.
 * showDetails picks one of two authorize requests from the source bank's TSM flag and the stored
 * card's TSM token. Each request, on success, builds a transfer model and opens a payment activity
 * for a result. The remaining methods open card pickers, the contact list or the scanner, and pass
 * selected values back to the view.
 */
package com.gallaren.sekeh.activities.card.transfer.mixed.select;

import android.os.Bundle;

import app.bank.card.BankListLoader;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.credit.view.BillBankView;
import cardtransfer.MixedCardPresenter;
import app.dao.AppDatabaseHolder;
import app.charity.extras.RequestParams;
import io.reactivex.disposables.Disposable;
import app.transaction.TransactionType2;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardTransferPayActivity;
import com.gallaren.sekeh.activities.CardTransferPayZaltanoActivity;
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
import com.gallaren.sekeh.model.generals.TSMCardTransferCommandParams;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.transfer.CardTransferModel;
import com.gallaren.sekeh.model.transfer.TSMCardTransferModel;
import com.gallaren.sekeh.model.transfer.TransferAuthorizeModel;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import network.ApiClient;
import network.ServiceEndpoint;

import java.util.List;

public class CardTransferPresenter implements MixedCardPresenter {
    private BillBankView view;
    /**
     * Stays null until the bank load succeeds; showDetails reads it both through
     * CardNumberUtils.hasBankCardPrefix and through isTsmCard.
     */
    List<BankModel> banks;

    CardTransferPresenter(BillBankView view, BankListLoader bankListLoader) {
        this.view = view;
        this.view.setTitle("\u06a9\u0627\u0631\u062a \u0628\u0647 \u06a9\u0627\u0631\u062a");
        // The wait indicator is shown on start and dismissed on both outcomes; on failure nothing
        // is shown to the user and banks keeps its previous value.
        bankListLoader.loadBanks(new ApiCallback<BankResponse>() {
            @Override
            public void onSuccess(BankResponse data) {
                view.dismissWait();
                view.showItems(data.banks);
                banks = data.banks;
            }

            @Override
            public void onFailed(ExceptionModel model, Object... data) {
                view.dismissWait();

            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    private void requestCardTransfer(final String sourceCardPan, final String sourceCardMaskedPan, final String destCardPan, final String destCardMaskedPan, final long amount, final String description, final String destMobileNumber, final String sourceOwnerName) {
        // Built from the resolved values, which can be empty strings, for example an empty
        // destination card for a mobile-number destination; its tracking code is later copied into
        // the transfer model.
        final TransferAuthorizeModel transferAuthorizeModel = new TransferAuthorizeModel(sourceCardPan, sourceCardMaskedPan, amount, destCardPan, destCardMaskedPan, destMobileNumber);

        new ApiClient<TransferAuthorizeModel.TransferAuthorizeResponseModel>().send(new RequestCallback<TransferAuthorizeModel.TransferAuthorizeResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showWait();
            }

            @Override
            public void onSuccess(TransferAuthorizeModel.TransferAuthorizeResponseModel data) {
                view.dismissWait();
                // The target comes from the server whenever the resolved destination card is
                // shorter than 16 characters. Example: a mobile-number destination leaves
                // destCardPan as "", whose length 0 selects data.targetPan and
                // data.targetMaskedPan; a 16-digit card keeps the caller's values.
                final CardTransferModel cardTransferModel = new CardTransferModel(new CardTransferCommandParams.Builder()
                        .setPan(sourceCardPan)
                        .setMaskedPan(sourceCardMaskedPan)
                        .setAmount(amount)
                        .setAuthorizeReferenceNumber(data.referenceNumber)
                        .setTargetPan(destCardPan.length() < 16 ? data.targetPan : destCardPan)
                        .setTargetMaskedPan(destCardPan.length() < 16 ? data.targetMaskedPan : destCardMaskedPan)
                        .setDescription(description)
                        .build());
                // Only the server-supplied masked target can be null here, because showDetails
                // always passes at least an empty string; the guard keeps the model's masked
                // target non-null.
                if (cardTransferModel.request.commandParams.getTargetMaskedPan() == null) {
                    cardTransferModel.request.commandParams.setTargetMaskedPan("");
                }
                // The tracking code is taken from the authorize model, so the pay request carries
                // the same code as this authorize call.
                cardTransferModel.setTrackingCode(transferAuthorizeModel.getTrackingCode());
                cardTransferModel.additionalData = 
                    new AdditionalData.Builder()
                        .setTransactionType(TransactionType2.CARD_TRANSFER.name())
                        .setSourceCardHolderName(sourceOwnerName) 
                        .setCardHolderName(data.cardOwner)
                        .setComment(description)
                        .setTitle("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0628\u0647 \u06a9\u0627\u0631\u062a")
                        .build();

                Bundle bundle = new Bundle();
                bundle.putBoolean(RequestParams.ParamKey.PAYERID.name(), data.payerIdFlag);
                bundle.putString(RequestParams.ParamKey.REFERENCE_NUMBER.name(), data.referenceNumber);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), cardTransferModel);
                // Marks this as the non-Zaltano flow; the TSM flow does not put this key.
                bundle.putSerializable(RequestParams.ParamKey.ISSHAPARK.toString(), false);
                // This key carries the server's target card number; the AdditionalData object
                // travels inside cardTransferModel instead.
                bundle.putSerializable(RequestParams.ParamKey.ADDITIONAL_DATA.toString(), data.targetPan);
                view.startActivityForResult2(CardTransferPayActivity.class, 1301, bundle);

            }

            // On error only the message is shown; no activity is opened and the user stays on the
            // form.
            @Override
            public void onError(ExceptionModel response) {
                view.dismissWait();
                view.showError(response, null);
            }
        }, transferAuthorizeModel.request, TransferAuthorizeModel.TransferAuthorizeResponseModel.class, ServiceEndpoint.CardTransferAuthorize.getValue());
    }

    /**
     * TSM variant: it uses the Zaltano authorize endpoint and TSMCardTransferModel and opens
     * CardTransferPayZaltanoActivity, also under 1301.
     */
    private void requestTsmCardTransfer(final String sourceCardPan, final String sourceCardMaskedPan, final String destCardPan, final String destCardMaskedPan, final long amount, final String description, final String destMobileNumber, final String sourceOwnerName) {
        // The request body is built the same way as in requestCardTransfer; only the endpoint, the
        // model type and the target activity differ.
        final TransferAuthorizeModel transferAuthorizeModel = new TransferAuthorizeModel(sourceCardPan, sourceCardMaskedPan, amount, destCardPan, destCardMaskedPan, destMobileNumber);

        new ApiClient<TransferAuthorizeModel.TransferAuthorizeResponseModel>().send(new RequestCallback<TransferAuthorizeModel.TransferAuthorizeResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showWait();
            }

            @Override
            public void onSuccess(TransferAuthorizeModel.TransferAuthorizeResponseModel data) {
                view.dismissWait();
                final TSMCardTransferCommandParams params = new TSMCardTransferCommandParams.Builder()
                        .setPan(sourceCardPan)
                        .setMaskedPan(sourceCardMaskedPan)
                        .setAmount(amount)
                        .setAuthorizeReferenceNumber(data.referenceNumber)
                        .setTargetPan(destCardPan.length() < 16 ? data.targetPan : destCardPan)
                        .setTargetMaskedPan(destCardPan.length() < 16 ? data.targetMaskedPan : destCardMaskedPan)
                        .setDescription(description)
                        .build();
                final TSMCardTransferModel cardTransferModel = new TSMCardTransferModel(params);
                // The same null guard as in requestCardTransfer: it keeps a non-null masked target
                // when the server returns none.
                if (cardTransferModel.request.commandParams.getTargetMaskedPan() == null) {
                    cardTransferModel.request.commandParams.setTargetMaskedPan("");
                }
                cardTransferModel.setTrackingCode(transferAuthorizeModel.getTrackingCode());
                cardTransferModel.additionalData = 
                    new AdditionalData.Builder()
                        .setTransactionType(TransactionType2.CARD_TRANSFER.name())
                        .setSourceCardHolderName(sourceOwnerName) 
                        .setCardHolderName(data.cardOwner)
                        .setComment(description)
                        .setTitle("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0628\u0647 \u06a9\u0627\u0631\u062a")
                        .build();

                Bundle bundle = new Bundle();
                bundle.putBoolean(RequestParams.ParamKey.PAYERID.name(), data.payerIdFlag);
                bundle.putString(RequestParams.ParamKey.REFERENCE_NUMBER.name(), data.referenceNumber);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), cardTransferModel);
                bundle.putSerializable(RequestParams.ParamKey.ADDITIONAL_DATA.toString(), data.targetPan);
                view.startActivityForResult2(CardTransferPayZaltanoActivity.class, 1301, bundle);

            }

            @Override
            public void onError(ExceptionModel response) {
                view.dismissWait();
                view.showError(response, null);
            }
        }, transferAuthorizeModel.request, TransferAuthorizeModel.TransferAuthorizeResponseModel.class, ServiceEndpoint.CardTransferAuthorizeShapark.getValue());
    }

    /**
     * Returns the first bank, in list order, for which matchesCardPrefix holds for the given
     * six-digit prefix.
     */
    private BankModel findBankByPrefix(List<BankModel> banks, String bankId) {
        return CollectionUtils.findFirst(banks, bank -> matchesCardPrefix(bankId, bank));
    }

    private static boolean matchesCardPrefix(String bankId, BankModel b) {
        return b.cardPrefix.contains(bankId);
    }

    /**
     * Identical to selectSourceCard except that TSM is 1703 instead of 1700; it is the action of
     * the snack shown when a TSM bank's source card has no TSM token.
     */
    private void openBestCardsForSource() {
        Bundle bundle = new Bundle();
        bundle.putInt("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1703);
        view.startActivityForResult2(BestCardsActivity.class, 12011, bundle);
    }

    @Override
    public void showWait2() {
        // Opens ListWalletContactActivity for a result under 1701 with no extras; the name does
        // not reflect this.
        view.startActivityForResult2(ListWalletContactActivity.class, 1701, null);
    }

    @Override
    public void showDetails(final String sourceCardNumber, final String destCardNumber, final Long amount, final String description) {

        // Checks run in order, and the first failure throws ValidationException, which shows its
        // message as a warning and returns before any lookup or request. Example: amount 0 fails
        // with R.string.amt, and 5000 passes that check but fails the 10000 minimum.
        try {
            new NonEmptyValidator(R.string.sourceCardNumber).validate(sourceCardNumber);
            new TrueValidator(R.string.sourceCardNumberFormat).requireTrue(CardNumberUtils.isCardNumberOrMasked(sourceCardNumber));
            // The source must start with a prefix found in the loaded banks, so this check depends
            // on the constructor's load having succeeded.
            new TrueValidator(R.string.sourceCardNotSupport).requireTrue(CardNumberUtils.hasBankCardPrefix(sourceCardNumber, banks));
            new NonEmptyValidator(R.string.destinationCardNUmberPhoneNumber).validate(destCardNumber);
            // The destination is accepted in three forms: six digits, six asterisks and four
            // digits; sixteen digits; or a mobile number starting with 09, +989, 00989 or 989
            // followed by nine digits.
            new TrueValidator(R.string.destinationCardNUmberPhoneNumberError).requireTrue(CardNumberUtils.matchesAnyRegex(destCardNumber, "[0-9]{6}[*]{6}[0-9]{4}", "[0-9]{16}", "^(09|\\+989|00989|989)\\d{9}"));
            // A masked destination passes only if a stored card is found under its dashed form or
            // as typed; unmasked input passes this check.
            new TrueValidator(R.string.destinationCardNotFound).requireTrue(!CardNumberUtils.isMaskedCardNumber(destCardNumber) ||
                    AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(destCardNumber).toString()) != null ||
                    AppDatabaseHolder.getDatabase().cardDao().findByCode(destCardNumber) != null);
            new TrueValidator(R.string.amt).requireTrue(amount != 0);
            new TrueValidator(R.string.text_below_10000).requireTrue(amount >= 10000);
        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }


        // Defaults for a source with no stored card: the typed number is sent as the PAN, with an
        // empty masked PAN, an empty owner name and no TSM token.
        String srcCardPan = sourceCardNumber;
        String srcCardMaskedPan = "";
        boolean isTSM = false;
        String srcOwnerName = "";

        // A masked source is looked up by code. A 16-digit source is formatted with dashes,
        // stripped of them, and then looked up by name; the stored card supplies the PAN, masked
        // PAN, owner and TSM token.
        if (CardNumberUtils.isMaskedCardNumber(sourceCardNumber)) {
            CardModel srcCardModel =
                    AppDatabaseHolder.getDatabase().cardDao().findByCode(sourceCardNumber);
            if (srcCardModel != null) {
                srcCardPan = srcCardModel.pan;
                srcCardMaskedPan = srcCardModel.maskedPan;
                isTSM = srcCardModel.hasTsmToken();
                srcOwnerName = srcCardModel.ownerName;
            }
        } else if (CardNumberUtils.isCardNumber16(sourceCardNumber)) {
            String dash = FormatUtils.removePatterns(FormatUtils.formatCardWithDashes(sourceCardNumber).toString(), "-");
            CardModel srcCardModel =
                    AppDatabaseHolder.getDatabase().cardDao().findByName(dash);
            if (srcCardModel != null) {
                srcCardPan = srcCardModel.pan;
                srcCardMaskedPan = srcCardModel.maskedPan;
                isTSM = srcCardModel.hasTsmToken();
                srcOwnerName = srcCardModel.ownerName;
            }
        }

        String destinationCardPan = "";
        String destinationMaskedCardPan = "";
        String destinationPhoneNumber = "";

        // For a masked destination both lookups are run, and the dashed-form match is preferred
        // over the as-typed one. Validation has already required at least one of them to exist.
        if (CardNumberUtils.isMaskedCardNumber(destCardNumber)) {
            CardModel destCardModel = AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.formatCardWithDashes(destCardNumber).toString());
            CardModel destCardModel2 = AppDatabaseHolder.getDatabase().cardDao().findByCode(destCardNumber);
            if (destCardModel != null) {
                destinationCardPan = destCardModel.pan;
                destinationMaskedCardPan = destCardModel.maskedPan;
            } else if (destCardModel2 != null) {
                destinationCardPan = destCardModel2.pan;
                destinationMaskedCardPan = destCardModel2.maskedPan;
            }
        } else if (CardNumberUtils.isCardNumber16(destCardNumber)) {
            CardModel destCardModel = AppDatabaseHolder.getDatabase().cardDao().findByName(destCardNumber);
            // an unknown full card number is sent as entered
            if (destCardModel == null) {
                destinationCardPan = destCardNumber;
            } else {
                destinationCardPan = destCardModel.pan;
                destinationMaskedCardPan = destCardModel.maskedPan;
            }
        } else if (FormatUtils.isValidMobile(destCardNumber)) {
            destinationPhoneNumber = FormatUtils.normalizeMobileTo989(destCardNumber);
        } else if (AppDatabaseHolder.getDatabase().contactDao().findByNumber(view.getCardNumber()) != null) {

            destinationPhoneNumber = FormatUtils.normalizeMobileTo989(AppDatabaseHolder.getDatabase().contactDao().findByNumber(view.getCardNumber()).getContactNumber());
        }

        // cards of TSM-enabled banks go through the Zaltano flow
        if (isTsmCard(sourceCardNumber)) {
            // The bank check uses the number as typed, while isTSM comes from the stored card, so
            // a TSM bank's card typed in full with no stored match always gets the snack.
            if (isTSM) {
                requestTsmCardTransfer(srcCardPan, srcCardMaskedPan, destinationCardPan, destinationMaskedCardPan, amount, description, destinationPhoneNumber, srcOwnerName);
            } else {
                // Nothing is sent; the snack's action opens the source card picker through
                // openBestCardsForSource.
                view.showActionSnack("\u0628\u0631\u0627\u0633\u0627\u0633 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u06cc \u0648 \u062d\u0641\u0638 \u0627\u0645\u0646\u06cc\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u062a\u060c \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0627\u0645\u0646\u06cc\u062a \u0634\u0627\u067e\u0631\u06a9 \u062b\u0628\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f.", "\u0627\u062f\u0627\u0645\u0647", () -> openBestCardsForSource(), SnackMessageType.INFORMATION);
            }
        } else {
            requestCardTransfer(srcCardPan, srcCardMaskedPan, destinationCardPan, destinationMaskedCardPan, amount, description, destinationPhoneNumber, srcOwnerName);
        }

    }

    @Override
    public void selectDestinationCard() {
        // Differs from source selection by the extra "code" key, codeDestinationCard 2, TSM 1702
        // and request code 12012.
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putInt("codeDestinationCard", 2);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1702);
        view.startActivityForResult2(BestCardsActivity.class, 12012, bundle);
    }

    @Override
    public void selectSourceCard() {
        Bundle bundle = new Bundle();
        bundle.putInt("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1700);
        view.startActivityForResult2(BestCardsActivity.class, 12011, bundle);
    }

    @Override
    public void onTextChanged(String text) {
    }

    @Override
    public void scanCard() {
        try {
            // Any exception thrown while launching the scanner is printed and swallowed, and the
            // screen stays as it was.
            view.startActivityForResult2(CameraScanner.class, 49374, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showError3(String errorMessage) {
        try {
            // The view receives only the digits of the message; if that throws, it receives an
            // empty string instead.
            view.showWarning(FormatUtils.keepDigitsOnly(errorMessage));

        } catch (Exception ex) {
            view.showWarning("");
        }

    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        Gson gson = new Gson();
        // The same JSON is parsed twice. A most-used entry of type CARD wins and its value goes
        // through insertDashEvery5; otherwise a card with a masked PAN shows that masked PAN;
        // otherwise the not-found warning appears. Gson returns null for null or empty input and
        // throws on malformed JSON.
        MostUsedModel result = gson.fromJson(mobileNumber, MostUsedModel.class);
        CardModel result2 = gson.fromJson(mobileNumber, CardModel.class);
        if (result != null && result.getType() != null && result.getType().equals(MostUsedType.CARD)) {
            view.showWarning(FormatUtils.insertDashEvery5(result.value).toString());
        } else if (result2 != null && result2.maskedPan != null) {
            view.showWarning(result2.maskedPan);
        } else {
            view.showMsg(R.string.destinationCardNotFound, SnackMessageType.WARN);
        }
    }

    @Override
    public void setBankName(String bankName, String bankId) {
        // bankId is ignored; only the name is passed to the view.
        view.showMessage(bankName);

    }

    @Override
    public void showCard(CardModel card) {
        // The masked PAN, not a bank name, is what reaches showBankName.
        view.showBankName(card.maskedPan);
    }

    /**
     * Strips non-digits, takes the first six digits as the prefix and returns true only when a
     * loaded bank matches that prefix and reports isTsmEnabled. Example: "1234-5678-..." becomes
     * "12345678...", whose prefix is "123456".
     */
    public boolean isTsmCard(String srcCardNumber) {
        String digits = FormatUtils.keepDigitsOnly(srcCardNumber);
        boolean tsmEnabled = false;
        String prefix = digits.substring(0, 6);
        if (prefix.length() >= 6) {
            BankModel bank = findBankByPrefix(banks, prefix.substring(0, 6));
            if (bank != null && bank.isTsmEnabled()) {
                tsmEnabled = true;
            }
        }
        return tsmEnabled;
    }
}
