/*
 * Drives the cheque registration form. It fills the card field from the card picker or a scanned
 * QR code, validates the submitted fields and starts the two-step cheque inquiry. openCardPicker
 * launches the picker with request code 1201, which onActivityResult later matches. submitCheque
 * hands its inputs to ChequeLookupCallback, and that class, RegisterRunnable and RegisterCallback
 * reach the view through getView to show progress, errors and the next screen.
 */
package app.cheque;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.dao.CardDao;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Objects;

import quavodex.api.ChequeService;

/**
 * Presenter for the cheque screen.
 *
 * <p>Coordinates the interaction between the {@link ChequeScreen} view and the
 * cheque inquiry services. It translates UI inputs (card picker, QR scan, form)
 * into service calls.</p>
 */
public class ChequePresenter implements ChequeView {
    private final ChequeScreen view;
    private CardDao cardDao;
    private final GetMenusModel.Menu menu;

    /**
     * Creates a new presenter wiring the provided {@link ChequeScreen} to the
     * domain logic required to register a cheque.
     *
     * @param view      presentation abstraction that renders the UI
     * @param maskedPan masked card number shown initially
     * @param title     optional screen title (defaults to “ثبت چک” when blank)
     * @param cardDao   data access object used to resolve cards from storage
     * @param menu      menu item whose target is passed to the card picker
     */
    public ChequePresenter(ChequeScreen view, String maskedPan, String title, CardDao cardDao, GetMenusModel.Menu menu) {
        this.view = view;
        view.setTitle(TextUtils.isEmpty(title) ? "ثبت چک" : title);
        view.setMaskedPan(maskedPan);
        this.cardDao = cardDao;
        this.menu = menu;
    }

    /**
     * Package-level accessor that the cheque callbacks use to reach the private view.
     */
    static ChequeScreen getView(ChequePresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // card picker result
            case 1201:
                // The picker returns the chosen card as JSON in the card extra; a null parse
                // result shows an error instead of changing the field.
                CardModel card = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                if (card != null)
                    view.setMaskedPan(card.maskedPan);
                else
                    view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR);
                break;

            // QR scan result
            case IntentIntegrator.REQUEST_CODE:
                // Fails fast with NullPointerException when the scan returned no data.
                Objects.requireNonNull(data);
                String code = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());

                // The router splits on commas and has one handler, which fills the card number
                // when isCardNumberLine accepts the scanned text.
                new ScanDispatcher()
                        .withRouter(new ScanRouter.ScanRouterBuilder()
                                .withDelimiter(",")
                                .withPredicateHandler((Predicate<String>) s -> isCardNumberLine(s), this::applyScanResult)
                                .build())
                        .dispatch(code);
                break;
        }
    }

    /**
     * Accepts text whose last line is exactly 16 characters long, without checking that they are
     * digits; for example name\n1234567812345678 passes. Any exception gives false, for example a
     * null input, or a lone \n, which splits to an empty array.
     */
    private static boolean isCardNumberLine(String s) {
        boolean result = false;
        try {
            String[] lines = s.split("\n");
            String lastLine = lines[lines.length-1];
            if (lastLine.length() == 16)
                result = true;
        } catch (Exception e) {
            // ignore
        }

        return result;
    }

    private void applyScanResult(String[] params) {

        // Takes the same last line that isCardNumberLine measured and uses it as the card number.
        String[] lines = params[0].split("\n");
        String lastLine = lines[lines.length-1];

        view.setCardNumber(lastLine);
    }

    @Override
    public void openCardPicker() {
        Bundle extras = new Bundle();
        // menu must be non-null; its target is passed to the picker as the caller.
        extras.putSerializable(RequestParams.ParamKey.CALLER.name(), menu.target);
        extras.putInt("codeDestinationCard", 1);
        extras.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        extras.putInt(RequestParams.ParamKey.TSM.name(), 1701);
        // Request code 1201 must match the case in onActivityResult, or the picked card is never
        // applied.
        view.startActivityForResult2(BestCardsActivity.class, 1201, extras);
    }

    @Override
    public void submitCheque(String cardNo, String chequeId, String nationalCode, String securityKey) {
        // Looked up before validation so that the last check can tell whether a masked number
        // belongs to a stored card; card stays null for numbers not in storage.
        CardModel card = cardDao.findByNumber(cardNo);

        ValidationException exception = null;

        // Checks run in order and only the first failing message is shown; an empty cheque id
        // together with a bad national code reports only the cheque id.
        try {
            new NonEmptyValidator("شماره کارت را وارد کنید")
                    .validate(cardNo);

            new NonEmptyValidator("شناسه ۱۶ رقمی چک صیادی را وارد کنید")
                    .validate(chequeId);

            new NonEmptyValidator("کد ملی وارد نشده است")
                    .validate(nationalCode);

            new NonEmptyValidator("کلید امنیتی یافت نشد. کارت جدیدی اضافه کنید")
                    .validate(securityKey);

            new TrueValidator("فرمت کد ملی صحیح نمی باشد")
                    .requireTrue(SekehUtils.isValidNationalCode(nationalCode));

            new TrueValidator("شماره کارت صحیح نیست")
                    .requireTrue(FormatUtils.isMaskedCardNumber(cardNo) || SekehUtils.isValidSixteenDigitCard(cardNo));

            // A masked number passes only when it matched a stored card, so it can always be
            // resolved to a full pan; unmasked numbers always pass this check.
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد")
                    .requireTrue(!FormatUtils.isMaskedCardNumber(cardNo) || (card != null));
        } catch (ValidationException e) {
            exception = e;
        }

        if (exception != null) {
            view.showMsg(exception.getMessage(), SnackMessageType.WARN);
            return;
        }

        // A stored card's pan replaces the typed text when a card was found; the raw cardNo still
        // travels on as the callback's maskedPan.
        ChequeService.withToken(securityKey)
                .inquireStaticInfo(chequeId,
                        1,
                        1,
                        card != null ? card.pan : cardNo,
                        new ChequeLookupCallback(this,
                                securityKey,
                                chequeId,
                                nationalCode,
                                card,
                                cardNo));
    }

}
