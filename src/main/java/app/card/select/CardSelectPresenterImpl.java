/*
 * Fills in a card number from a QR scan or a saved-card pick, then runs a cheque tracking inquiry
 * with it. openBestCards opens the saved-card list under request code 1201, and
 * handleActivityResult routes that result, or a barcode scan, back into the view. inquireQuavodex
 * validates the inputs, matches the number against CardDao, calls ChequeService and opens the
 * detail screen on success.
 */
package app.card.select;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.CardDao;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import qr.QrParser;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.quavodex.inquiry_state.detail.QuavodexInquiryStateDetailActivity;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicDataExtended;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Objects;

import quavodex.api.ChequeService;

public class CardSelectPresenterImpl implements CardSelectPresenter {
    private final CardSelectView view;
    private final GetMenusModel.Menu menu;
    private CardDao cardRepository;

    public CardSelectPresenterImpl(CardSelectView view, CardDao repository, GetMenusModel.Menu menu) {
        this.view = view;
        cardRepository = repository;
        this.menu = menu;
    }

    /**
     * Any exception, including one from a null input, counts as no match instead of reaching the
     * router.
     */
    private static boolean isValidScan(final String input) {
        boolean result;
        try {
            String[] input2 = input.split("\n");
            result = QrParser.CARD.matches(input2);
        } catch (Exception e) {
            result = false;
        }
        return result;

    }

    /**
     * Only the first element the router hands over is used, split into lines again because
     * QrParser.CARD.parse takes the same line array that isValidScan checked.
     */
    private void onScanParsed(String[] input) {

        String[] lines = input[0].split("\n");
        String cardNumber = QrParser.CARD.parse(lines);
        view.setCardNumber(cardNumber);
    }

    @Override
    public void openBestCards() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.CALLER.name(), menu.target);
        bundle.putInt("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1701);
        // Request code 1201 must stay in step with the matching case in handleActivityResult.
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }

    @Override
    public void inquireQuavodex(final String cardNumber, String chequeNumber, String passwordEncrypted) {
        // The lookup runs before validation so the last TrueValidator can tell whether a masked
        // number belongs to a saved card.
        final CardModel card = cardRepository.findByNumber(cardNumber);
        try {
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(cardNumber);
            new NonEmptyValidator("شناسه ۱۶ رقمی چک صیادی را وارد کنید").validate(chequeNumber);
            new NonEmptyValidator("کلید امنیتی یافت نشد").validate(passwordEncrypted);
            // Validators run in order and the first failure ends the method with a warning, so no
            // request is sent. For example, a masked number with no saved match gives !true ||
            // false, which fails the saved-card check.
            new TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(cardNumber) || SekehUtils.isValidSixteenDigitCard(cardNumber));
            // A masked number can only come from a saved card
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد")
                    .requireTrue(!FormatUtils.isMaskedCardNumber(cardNumber) || card != null);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // A saved card supplies its own pan, so the masked display number is never sent; otherwise
        // the given number goes through keepDigitsOnly.
        String pan = card != null ? card.pan : FormatUtils.keepDigitsOnly(cardNumber);
        ChequeService.withToken(passwordEncrypted).inquireTracking(chequeNumber, pan,
                new ApiCallback<ChequeDynamicDataExtended>() {
                    @Override
                    public void onSuccess(ChequeDynamicDataExtended data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pan", card != null ? card.maskedPan : cardNumber);
                        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(),
                                data);
                        view.startActivity(QuavodexInquiryStateDetailActivity.class, bundle);
                        // The wait indicator started in onStart is dismissed only after the detail
                        // screen is launched.
                        view.dismissWait();
                    }

                    @Override
                    public void onFailed(ExceptionModel exception, Object... params) {
                        view.dismissWait();
                        view.showError(exception, null);

                    }

                    @Override
                    public void onStart() {
                        view.showWait();
                    }
                });
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        Log.e("scan data", String.valueOf(requestCode));
        switch (requestCode) {
            // barcode scanner result
            case IntentIntegrator.REQUEST_CODE:
                // A null result Intent throws here rather than later inside the dispatcher.
                Objects.requireNonNull(data);
                String scanResult = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
                ScanDispatcher dispatcher = new ScanDispatcher();
                // The router is set up to call onScanParsed only for scans that pass isValidScan.
                dispatcher.withRouter(new ScanRouter.ScanRouterBuilder()
                        .withDelimiter(",")
                        .withPredicateHandler((Predicate<String>) input -> isValidScan(input),
                                input -> onScanParsed(input)
                        )
                        .build()
                );
                dispatcher.dispatch(scanResult);
                break;
            // card picked from the saved cards list
            case 1201:
                // Gson yields null when the card extra is absent, which lands in the error branch;
                // request codes other than these two cases are ignored.
                CardModel cardModel = new com.google.gson.Gson().fromJson
                        (data.getStringExtra("card"), CardModel.class);
                if (cardModel != null) {
                    view.onCardSelected(cardModel);
                } else
                    view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR);
                break;
        }
    }
}
