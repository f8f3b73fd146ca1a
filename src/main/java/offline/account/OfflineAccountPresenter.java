/*
 * Serves one of two screens, chosen by constructor: with an OfflineAccountView it validates the
 * personal-info form and inquires a LoanRequest, and with a BillHistoryView it shows that loan and
 * runs the transfer. The fields for the other screen are left null, and each method below reads
 * only one of view and infoView. The transfer path goes startPayment, then requestVerification for
 * the account inquiry, then submitTransfer, which builds the transaction, checks favorites and
 * opens the card screen. The info path goes submit, then inquire, then OfflineAccountActivity with
 * the response, payee and title.
 */
package offline.account;

import android.os.Bundle;
import android.text.TextUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.inquiry2.InquiryRequests;
import app.mostused.MostUsedRepository;
import app.payment.BillHistoryView;
import app.payment.BillPaymentView;
import app.payment2.AirplanePayment;
import app.payment2.LoanRequest;
import app.sheba.model.BankAccountResponse;
import app.sheba.model.ShebaPaymentModel;
import app.transaction.TransactionType2;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import listener.ItemClickListener;

import airplane.PersonalPaymentParams;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.etf.offline.account.OfflineAccountActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

import payee.Payee;

/**
 * Presenter for the account-transfer form: it validates the entered sheba and amount, checks the
 * account with the server, then hands a prepared transaction to the card-entry screen. Built with
 * an OfflineAccountView it drives the personal-info form (national code, birth date, postal code)
 * that comes before it.
 */
public class OfflineAccountPresenter implements BillPaymentView, OfflineAccountActions, Serializable {

    /**
     * accountNumber is shown on the transfer screen; description is carried into the
     * PersonalPaymentParams of the payment request.
     */
    final String accountNumber;
    final String description;
    private final BillHistoryView view;
    private final String title;
    /** The personal-info form; null for the account-transfer form. */
    private final OfflineAccountView infoView;

    /**
     * Sets the title at once, so the view's widgets must already be bound.
     */
    public OfflineAccountPresenter(OfflineAccountView view, String title) {

        this.infoView = view;
        this.title = title;
        this.view = null;
        this.accountNumber = null;
        this.description = null;

        // TextUtils.isEmpty treats null and "" alike, so either one gets the default title.
        this.infoView.setTitle(TextUtils.isEmpty(title) ? "اطلاعات شخصی" : title);
    }

    public OfflineAccountPresenter(BillHistoryView view, LoanRequest payee, String accountNumber, String title, String description) {
        this.view = view;
        this.infoView = null;
        this.title = title;
        this.accountNumber = accountNumber;
        this.description = description;
        view.hideProgress();
        view.setTitle(TextUtils.isEmpty(title) ? "\u0627\u0646\u062a\u0642\u0627\u0644 \u0628\u0647 \u062d\u0633\u0627\u0628" : title);
        view.showBillInfo(payee.getFirstName() + payee.getLastName(), accountNumber, payee.getFatherName(), payee.getBirthDate());
        // An amount string of exactly "0" is shown as is; any other value is formatted as rial
        // text.
        view.showMessage(!payee.getFormattedAmount().equals("0") ? FormatUtils.formatRialAmountText(payee.getFormattedAmount()) : "0");
    }

    @Override
    public void onCancel() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.WALLET_CASHOUT);
        // Opens the saved-accounts list filtered to WALLET_CASHOUT under request code 1802; the
        // result goes back to the hosting screen.
        view.startActivityForResult2(MostUsedActivity.class, 1802, bundle);
    }

    @Override
    public void startPayment(String shebaNo, String amount, boolean isAgreed, LoanRequest loanRequest, String title, Payee payee) {

        // Each validator throws ValidationException on the first failed check, so only the
        // earliest failure is shown. The sheba must be exactly 24 characters (min and max are both
        // 24). The amount must lie within the loan's bounds inclusive: with min 10000 and max
        // 500000, "500000" passes and "500001" fails. Agreement is checked last.
        try {
            String shebaPattens = "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0631\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.";
            new LengthValidator(shebaPattens).setMaxLength(24).setMinLength(24).validate(shebaNo);
            new NonEmptyValidator("\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(amount);
            new TrueValidator(String.format("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 %s \u0631\u064a\u0627\u0644 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f",
                    FormatUtils.formatLongAmount(loanRequest.getMaxAmount())))
                    .requireTrue(Long.valueOf(amount) <= loanRequest.getMaxAmount());
            new TrueValidator(String.format("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 %s \u0631\u064a\u0627\u0644 \u06a9\u0645\u062a\u0631 \u0628\u0627\u0634\u062f",
                    FormatUtils.formatLongAmount(loanRequest.getMinAmount())))
                    .requireTrue(Long.valueOf(amount) >= loanRequest.getMinAmount());
            new TrueValidator("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0641\u0631\u0622\u06cc\u0646\u062f \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u0645\u0648\u0627\u0641\u0642\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 \u0645\u0641\u0627\u062f \u062a\u0639\u0647\u062f\u0646\u0627\u0645\u0647 \u0627\u0639\u0644\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f.")
                    .requireTrue(isAgreed);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The sheba number is entered without its country prefix
        String shebaIR = "IR".concat(shebaNo);
        requestVerification(shebaIR, Long.parseLong(amount), payee, loanRequest);
    }

    private void requestVerification(final String shebaNo, final long amount, final Payee payee, final LoanRequest loanRequest) {
        // Agreement is set to true here because isAgreed was already required by startPayment.
        ShebaPaymentModel shebaPaymentModel = new ShebaPaymentModel.Builder()
                .setAgreement(true)
                .setAmount(amount)
                .setShebaNo(shebaNo).build();

        InquiryRequests.inquireAccount(new ApiCallback<BankAccountResponse>() {
            @Override
            public void onStart() {
                // The wait dialog opened here stays up through a successful inquiry and closes
                // only after submitTransfer's favorites check; on failure it closes here.
                view.showWait();
            }

            @Override
            public void onSuccess(BankAccountResponse bankAccountResponse) {
                submitTransfer(shebaNo, amount, bankAccountResponse, payee, loanRequest);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... extra) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }
        }, new GenericRequestModel<>(shebaPaymentModel));
    }

    /**
     * Wraps PersonalPaymentParams in an AirplanePayment and attaches ETF_PAYMENT details: the
     * holder name from loanRequest, the national code from payee, and the account and bank names
     * from the inquiry response.
     */
    private void submitTransfer(String shebaNo, Long amount, BankAccountResponse bankAccountResponse, Payee payee, LoanRequest loanRequest) {

        GenericRequestModel<PersonalPaymentParams> requestCardToAccountGenericRequestModel = new GenericRequestModel<>(new PersonalPaymentParams(amount, shebaNo, payee, loanRequest, description));
        PaymentTransactionModel paymentTransactionModel = new AirplanePayment<>(requestCardToAccountGenericRequestModel);

        paymentTransactionModel.additionalData = new AdditionalData.Builder()
                .setTitle(TransactionType2.ETF_PAYMENT.getTitle())
                .setTransactionType(TransactionType2.ETF_PAYMENT.name())
                .setName(loanRequest.getFirstName() + " " + loanRequest.getLastName())
                .setNationalCode(payee.getNationalCode())
                .setShebaCode(shebaNo)
                .setShebaOwnerName(bankAccountResponse.getAccountName())
                .setBankName(bankAccountResponse.getBankName())
                .build();

        Bundle bundle = new Bundle();
        bundle.putSerializable("code", TransactionType2.ETF_PAYMENT);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), paymentTransactionModel);

        // Offer saving the account to favorites only when it is not saved yet
        MostUsedModel mostUsedModel = new MostUsedModel(bankAccountResponse.getAccountName(), MostUsedType.WALLET_CASHOUT, shebaNo.replace("IR", ""));
        // The bundle is finished inside the callback, so its favorites entries depend on the
        // check's outcome; the card screen opens in both branches.
        MostUsedRepository.create(view.getContext()).isMostUsed(mostUsedModel, new ApiCallback<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Boolean savedInFavorites) {
                view.dismissWait();
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), savedInFavorites);
                // An already-saved account gets a null package, so the next screen has nothing new
                // to offer for saving.
                bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), savedInFavorites ? null : mostUsedModel);
                view.startActivity(PaymentCardNumberActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... extra) {
                view.dismissWait();
                // A failed check is treated as not saved, and no favorite package is added, so the
                // payment still proceeds.
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                view.startActivity(PaymentCardNumberActivity.class, bundle);
            }
        });
    }

    private void onBirthDatePicked(String result) {
        // The picked string is written as is, and submit later reads it back unchanged.
        infoView.setBirthDate(result);
    }

    @Override
    public void onProfileLoaded(AppStorage appStorage) {
        // get user profile
        UserProfileModel profile = appStorage.getUserProfile();
        if (profile != null) {
            String nationalCode = profile.nationalCode;
            if (nationalCode != null) {
                infoView.setNationalCode(nationalCode);
                return;
            }
        }
        // no national code in the profile
        infoView.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN);

    }

    @Override
    public void pickBirthDate() {
        infoView.hideConfirmation();
        // Range runs from 1320/01/01 to today's Jalali date, with today preselected; the lambda is
        // cast so the picker delivers a String.
        infoView.showConfirmation("1320/01/01", new JalaliDate().toIranianString(), (ItemClickListener<String>) result -> onBirthDatePicked(result));
    }

    @Override
    public void submit(String nationalCode, String birthdate, String postalCode) {
        // Checks run in order and the first failure's string resource is shown. The national code
        // must be non-empty and pass isValidNationalCode, and the birth date only non-empty. The
        // postal code must be ten digits; an empty one and a wrong one give the same message.
        try {
            // validate nationalCode
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            new TrueValidator(R.string.nationalCodeNotValid).requireTrue(SekehUtils.isValidNationalCode(nationalCode));

            // validate birthdate
            new NonEmptyValidator(R.string.enter_birthdate).validate(birthdate);

            // validate postalCode
            new NonEmptyValidator(R.string.enter_postalCode).validate(postalCode);
            new TrueValidator(R.string.enter_postalCode).requireTrue(SekehUtils.isTenDigitNumber(postalCode));

        } catch (ValidationException e) {
            infoView.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        // build request
        Payee payee = new Payee.Builder()
                .setBirthDate(birthdate)
                .setNationalCode(nationalCode)
                .setPostalCode(postalCode)
                .build();


        // The wait dialog opens in onStart and closes in both outcomes. The extras use the enum
        // name() as keys, unlike the transfer bundle, which uses getValue() and toString(), so
        // OfflineAccountActivity must read them by name().
        InquiryRequests.inquire(new ApiCallback<LoanRequest>() {
            @Override
            public void onSuccess(LoanRequest response) {
                infoView.dismissWait();
                Bundle extras = new Bundle();
                extras.putSerializable(RequestParams.ParamKey.RESPONSE.name(), response);
                extras.putSerializable(RequestParams.ParamKey.REQUEST.name(), payee);
                extras.putSerializable(RequestParams.ParamKey.TITLE.name(), title);
                infoView.startActivity(OfflineAccountActivity.class, extras);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... params) {
                infoView.dismissWait();
                infoView.showError(error, null);
            }

            @Override
            public void onStart() {
                infoView.showWait();
            }
        }, payee);
    }
}
