/*
 * Fills a card field from a barcode scan or from a card picked on another screen, then sends a
 * cheque credit inquiry for that card. openBestCards starts the picker with request code 1201, and
 * onActivityResult matches that same code to parse the returned card JSON. A scan arrives under
 * IntentIntegrator's request code instead. inquireQuavodexCredit validates the input, resolves the
 * number to send through CardDao, and reports progress and outcome to the CardSelectView.
 */
package app.card.select3;

import com.gallaren.sekeh.utils.Predicate;
import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.quavodex.credit.detail.QuavodexCreditInquiryDetailActivity;
import com.gallaren.sekeh.activities.quavodex.model.BankAccount;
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
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import quavodex.api.ChequeService;

import java.util.Objects;

public class CardSelectPresenter {
    private CardSelectView view;
    private CardDao cardRepo;
    private final GetMenusModel.Menu menu;

    public CardSelectPresenter(CardSelectView view, CardDao cardRepo, GetMenusModel.Menu menu) {
        this.view = view;
        this.cardRepo = cardRepo;
        this.menu = menu;
    }

    /**
     * Only the last line of the scanned text is checked, and it passes when that line has exactly
     * 16 characters; "A\nB\n1234567812345678" passes. Any exception, such as a null input, gives
     * false instead of escaping to the router.
     */
    private static boolean isValidPan(String rawResults) {
        try {
            String[] rawResultsList = rawResults.split("\n");
            return rawResultsList[rawResultsList.length - 1].length() == 16;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Takes the first entry the router hands over and shows its last line, the same line
     * isValidPan measured.
     */
    private void handleScanResult(String[] results) {
        String[] rawResultsList = results[0].split("\n");
        String rawResult = rawResultsList[rawResultsList.length - 1];
        view.showScannedPan(rawResult);
    }

    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            Objects.requireNonNull(data);

            String rawResults = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());

            ScanDispatcher dispatcher = new ScanDispatcher();

            // The router is configured with a comma delimiter and pairs isValidPan with
            // handleScanResult; the dispatcher then feeds it the raw scan text.
            ScanRouter router = new ScanRouter.ScanRouterBuilder()
                    .withDelimiter(",")
                    .withPredicateHandler((Predicate<String>) CardSelectPresenter::isValidPan, this::handleScanResult)
                    .build();

            dispatcher.withRouter(router);
            dispatcher.dispatch(rawResults);
        } else if (requestCode == 1201) {
            String card = data.getStringExtra("card");
            // Gson returns null for a null or empty JSON string, which ends in the error message
            // branch.
            CardModel cardModel = new Gson().fromJson(card, CardModel.class);

            if (cardModel != null) {
                view.showSelectedCard(cardModel);
            } else {
                view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR);
            }
        }
    }

    public void inquireQuavodexCredit(String pan, String token, String securityKey) {
        // The stored card is looked up before validation because the masked-number rule needs it;
        // null means no saved card matches.
        CardModel card = cardRepo.findByNumber(pan);
        // validation
        try {
            // Validators run in order and the first failure's message is shown as a warning, so
            // invalid input never reaches the request.
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(pan);
            new NonEmptyValidator("شناسه ۱۶ رقمی چک صیادی را وارد کنید").validate(token);
            new NonEmptyValidator("کلید امنیتی یافت نشد").validate(securityKey);
            new TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(pan) || SekehUtils.isValidSixteenDigitCard(pan));
            // A masked number cannot be sent as it is, so it is accepted only when it matches a
            // stored card whose full number can be used.
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد").requireTrue(!FormatUtils.isMaskedCardNumber(pan) || card != null);
        } catch (ValidationException ex) {
            view.showMsg(ex.getMessage(), SnackMessageType.WARN);
            return;
        }

        // A stored card supplies its full pan; otherwise the typed number passes through
        // keepDigitsOnly before sending.
        String finalPan = card != null ? card.pan : FormatUtils.keepDigitsOnly(pan);

        ChequeService.withToken(securityKey).inquireCredit(token, finalPan, new ApiCallback<BankAccount>() {

            @Override
            public void onSuccess(BankAccount response) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                // The next screen gets the stored card's masked pan when one exists, and the sent
                // number only for typed cards.
                bundle.putString("pan", card != null ? card.maskedPan : finalPan);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), response);
                view.startActivity(QuavodexCreditInquiryDetailActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                view.showError(error, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    public void showCardList() {
        view.reload();
    }

    public void openBestCards() {
        Bundle bundle = new Bundle();
        // The picker's result comes back to onActivityResult under the same code 1201.
        bundle.putSerializable(RequestParams.ParamKey.CALLER.name(), menu.target);
        bundle.putInt("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1701);
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }
}
