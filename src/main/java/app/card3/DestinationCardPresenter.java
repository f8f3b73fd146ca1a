/*
 * Drives a destination-card form for a cheque inquiry: the user picks a saved card through
 * BestCardsActivity, scans a code, or types a number, and the result is pushed back to
 * DestinationCardView. Picking and scanning both return through handleActivityResult, keyed by
 * 1201 for the card list and IntentIntegrator.REQUEST_CODE for the scanner. validateCardInput
 * checks the three inputs, resolves a masked number to its saved card through CardDao, and calls
 * ChequeService.inquireTransferStatus, opening QuavodexAssignedStateDetailActivity on success. The
 * view, menu and DAO are set once in the constructor and shared by all these paths.
 */
package app.card3;

import com.gallaren.sekeh.utils.Predicate;
import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.quavodex.assigned_state.detail.QuavodexAssignedStateDetailActivity;
import com.gallaren.sekeh.activities.quavodex.model.ChequeWithHolders;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.CardDao;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.validation.ValidationChain;
import app.validation.ValidationException;
import quavodex.api.ChequeService;

import java.util.Objects;

public class DestinationCardPresenter implements CardPickerView {

    private final DestinationCardView view;
    /**
     * Only its target is used, passed as the CALLER extra when the card list is opened.
     */
    private final GetMenusModel.Menu menu;
    /**
     * Queried by the entered number in validateCardInput to tell a saved masked card apart from a
     * typed one.
     */
    private CardDao cardDao;

    public DestinationCardPresenter(DestinationCardView view, GetMenusModel.Menu menu, CardDao cardDao) {
        this.view = view;
        this.menu = menu;
        this.cardDao = cardDao;
    }

    /**
     * Treats a scan as a card when its last newline-separated line is exactly 16 characters; for
     * example "ABC\n1234567812345678" passes, while any exception, such as one from a null input,
     * yields false.
     */
    private static boolean isCardNumber(String result) {
        boolean isCard = false;
        try {
            String[] splittedResult = result.split("\n");
            isCard = splittedResult[splittedResult.length - 1].length() == 16;
        } catch (Exception ignored) {

        }

        return isCard;
    }

    /**
     * Takes the last line of the first element, the same line isCardNumber checked, and fills it
     * in as the destination PAN.
     */
    private void onCardScanned(String[] results) {
        String[] splittedResult = results[0].split("\n");
        String number = splittedResult[splittedResult.length - 1];

        view.setDestinationPan(number);
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // retrieve selected card
            case 1201:
                // The chosen card arrives as JSON under the "card" extra; 1201 is the request code
                // openBestCards starts the list with.
                CardModel card = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);

                // A null result from Gson, as for a missing extra, shows an error message instead
                // of a card.
                if (card != null)
                    view.showCard(card);
                else {
                    view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR);
                }

                break;

            // retrieve scan result
            case IntentIntegrator.REQUEST_CODE:
                // Fails with NullPointerException if the scanner returned no data intent.
                Objects.requireNonNull(data);
                String scanResult = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());

                // Builds a comma-delimited router pairing the isCardNumber predicate with
                // onCardScanned, then dispatches the raw scan text through it.
                new ScanDispatcher()
                        .withRouter(new ScanRouter.ScanRouterBuilder()
                        .withDelimiter(",")
                        .withPredicateHandler((Predicate<String>) DestinationCardPresenter::isCardNumber,
                                this::onCardScanned)
                        .build())
                        .dispatch(scanResult);

                break;

        }
    }

    @Override
    public void openBestCards() {
        Bundle extra = new Bundle();
        extra.putSerializable(RequestParams.ParamKey.CALLER.name(), menu.target);
        extra.putInt("codeDestinationCard", 1);
        extra.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        extra.putInt(RequestParams.ParamKey.TSM.name(), 1701);

        // The request code 1201 must match the case in handleActivityResult for the chosen card to
        // be read back.
        view.startActivityForResult2(BestCardsActivity.class, 1201, extra);
    }

    @Override
    public void validateCardInput(String cardPan, String chequeNumber, String securityCode) {
        // Looked up before validation because the masked-number rule and the PAN sent to the
        // service both depend on whether a saved card exists.
        CardModel card = cardDao.findByNumber(cardPan);

        try {
            // Any failed pattern or condition throws ValidationException; a masked number is
            // accepted only if it belongs to a saved card, and an unmasked one must pass the
            // 16-digit card check.
            ValidationChain.create()
                    .addPattern(chequeNumber, "شناسه ۱۶ رقمی چک صیادی را وارد کنید")
                    .addPattern(cardPan, "کارت بانکی را انتخاب نمایید.")
                    .addPattern(securityCode, "کلید امنیتی یافت نشد")
                    .addCondition("شماره کارت صحیح نیست",
                            FormatUtils.isMaskedCardNumber(cardPan) || SekehUtils.isValidSixteenDigitCard(cardPan))
                    .addCondition("امکان ویرایش شماره کارت ذخیره شده وجود ندارد",
                            !FormatUtils.isMaskedCardNumber(cardPan) || card != null)
                    .validate();
        } catch (ValidationException ex) {
            // The exception message becomes a warning and the inquiry is not sent.
            view.showMsg(ex.getMessage(), SnackMessageType.WARN);
            return;
        }

        // A saved card supplies its full pan; typed input is passed through
        // FormatUtils.keepDigitsOnly instead.
        String strippedPan = card != null ? card.pan : FormatUtils.keepDigitsOnly(cardPan);

        // The security code is the token for this call; onStart shows the wait indicator and both
        // outcomes dismiss it.
        ChequeService.withToken(securityCode).inquireTransferStatus(chequeNumber,
                strippedPan,
                new ApiCallback<ChequeWithHolders>() {
                    @Override
                    public void onSuccess(ChequeWithHolders data) {
                        view.dismissWait();
                        Bundle bundle = new Bundle();
                        // The detail screen gets the saved card's maskedPan or the input as typed,
                        // never the stored full pan.
                        bundle.putString("maskedPan", card != null ? card.maskedPan : cardPan);
                        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), data);
                        view.startActivity(QuavodexAssignedStateDetailActivity.class, bundle);
                    }

                    @Override
                    public void onFailed(ExceptionModel exception, Object... args) {
                        view.dismissWait();
                        view.showError(exception, null);
                    }

                    @Override
                    public void onStart() {
                        view.showWait();
                    }
                });
    }
}
