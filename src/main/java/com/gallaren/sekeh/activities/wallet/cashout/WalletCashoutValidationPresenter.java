/*
 * Runs the second step of a wallet cash-out, starting from the confirmation reply produced by the
 * first screen. It checks whichever national, Shahab and postal codes that reply marks as
 * required, then asks for the wallet PIN in a bottom sheet. The PIN, amount, account and owner
 * data go into a CashoutPayment transaction. payCashout sends that transaction, and on success
 * shows the receipt in the history detail screen and registers the account as a favorite. Failures
 * offer a retry that resends the same transaction object.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.SetWalletPassActivity;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.fragments.GetWalletPinBottomSheet;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.model.wallet.wallet_cashout.WalletCashoutCommandParams;
import com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation.WalletCashoutConfirmation.WalletCashoutConfirmationResponseModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.traffic.BasePaymentTransaction;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ServiceReceipt;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import network.ApiCaller;
import network.ServiceEndpoint;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import contract.WalletCashoutValidation;
import contract.WalletCashoutValidationView;

import app.receipt2.ReceiptBuilder;

public class WalletCashoutValidationPresenter implements WalletCashoutValidation {

    private WalletCashoutValidationView view;
    private CompositeDisposable disposables;
    /**
     * Holds the confirmation reply, including the accountNumber and payerId copied onto it by the
     * first screen. It is the single source for the payment fields, the receipt header and the
     * required-code flags.
     */
    private WalletCashoutConfirmationResponseModel confirmation;


    WalletCashoutValidationPresenter(WalletCashoutValidationView view, CompositeDisposable disposables, WalletCashoutConfirmationResponseModel confirmationResponseModel) {
        this.view = view;
        this.disposables = disposables;
        this.confirmation = confirmationResponseModel;
        view.setTitle("انتقال به حساب");
        // The confirmation is shown as soon as the presenter is built, so the view must be ready
        // to display before construction.
        view.showConfirmation(confirmationResponseModel);
    }


    /**
     * Each code is checked only when its confirmation flag is set, and the checks run in order.
     * The first empty required code shows its warning and returns false without checking the rest.
     */
    private boolean validateInputs(String nationalCode, String shahabCode, String postalCode) {
        try {

            if (confirmation.needNationalCode)
                new TrueValidator("کد ملی الزامیست").requireTrue(!TextUtils.isEmpty(nationalCode));

            if (confirmation.needShahabCode)
                new TrueValidator("کد شهاب الزامیست").requireTrue(!TextUtils.isEmpty(shahabCode));

            if (confirmation.needPostalCode)
                new TrueValidator("کد پستی الزامیست").requireTrue(!TextUtils.isEmpty(postalCode));

        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return false;
        }
        return true;
    }

    @Override
    public void showPinSheet(String nationalCode, String shahabCode, String postalCode) {
        if (validateInputs(nationalCode, shahabCode, postalCode))
            view.showBottomSheet(new GetWalletPinBottomSheet().setChangeText("انتقال به حساب")
                    .setForgetListener(params -> openSetPassword(params))
                    .setPayListener(params -> submitWithPin(params)));
    }

    /**
     * Opens the password-setup screen without extras and returns false to the sheet, while the pay
     * path returns true.
     */
    private boolean openSetPassword(Object[] params) {
        view.startActivity(SetWalletPassActivity.class, null);
        return false;
    }

    /**
     * pin[0] is taken as the password, so the sheet must pass the entered PIN first. The decimal
     * amount text passes through SekehUtils.removeDecimalPart before Long.valueOf, which throws
     * NumberFormatException if the result is not a plain integer.
     */
    private boolean submitWithPin(Object[] pin) {
        GenericRequestModel<WalletCashoutCommandParams> genericCashoutRequestModel = new GenericRequestModel<>(new WalletCashoutCommandParams.Builder()
                .setAccountNumber(confirmation.accountNumber)
                .setAmount(Long.valueOf(SekehUtils.removeDecimalPart(confirmation.amount.toString())))
                .setOwnerName(confirmation.ownerName)
                .setPassword(pin[0].toString())
                .setPayerId(confirmation.payerId).build());

        CashoutPayment<WalletCashoutCommandParams> walletPayTransaction = new CashoutPayment(genericCashoutRequestModel);

        walletPayTransaction.additionalData = new AdditionalData.Builder()
                .setBankName(confirmation.bankName)
                .setPayerId(confirmation.accountNumber)
                .setName(confirmation.ownerName)
                .build();

        payCashout(walletPayTransaction);
        return true;
    }

    /**
     * Adapts the cash-out command to BasePaymentTransaction. It reads the enclosing presenter's
     * confirmation for the receipt header and sends the stored request when paid.
     */
    public class CashoutPayment<T extends WalletCashoutCommandParams> extends BasePaymentTransaction<WalletCashoutCommandParams, ResponseModel> {

        CashoutPayment(GenericRequestModel<WalletCashoutCommandParams> request) {
            this.request = request;
        }

        @Override
        public String getMerchantId() {
            return "";
        }

        @Override
        public String getHarimAdditional() {
            return "";
        }

        @Override
        public ServiceReceipt buildReceipt(ResponseModel response) {
            // The receipt is always marked successful and labeled as paid by wallet. Date,
            // reference number and tax code come from the reply passed in, so a blank reply leaves
            // them at its defaults.
            return new ReceiptBuilder()
                    .setType(TransactionType2.WALLET_CASHOUT_PAYMENT)
                    .setTypeName(TransactionType2.WALLET_CASHOUT_PAYMENT.name())
                    .setTitle("انتقال اعتبار از کیف به حساب")
                    .setDateTime(SekehUtils.formatPersianDateTime(response.dateTime))
                    .setAmount(((WalletCashoutCommandParams) request.commandParams).amount)
                    .setReferenceNumber(response.referenceNumber)
                    .setTaxCode(response.taxCode)
                    .setSuccessful(true)
                    .setAdditionalData(new Gson().toJson(additionalData))
                    .setPaidBy(AppContext.getContext().getString(R.string.paid_by_wallet))
                    .setPaymentMethod(AppContext.getContext().getString(R.string.paid_by_wallet))
                    .build();
        }

        @Override
        public long getAmount() {
            // Reads the amount from the built command params, which is the whole-number value made
            // in submitWithPin.
            return ((WalletCashoutCommandParams) request.commandParams).amount;
        }

        @Override
        public TopRecieptViewHolder getTopReceiptViewHolder() {
            return new TopRecieptViewHolder() {
                @Override
                public ViewStub paymentReceipt(ViewStub view) {
                    view.setLayoutResource(R.layout.inquery_cashout_view);
                    // A ViewStub can only be inflated once
                    View inflated = view.inflate();
                    TextView bank = inflated.findViewById(R.id.bank_name);
                    TextView name = inflated.findViewById(R.id.name);
                    TextView commission = inflated.findViewById(R.id.commission);
                    TextView amount = inflated.findViewById(R.id.amount);

                    bank.setText(confirmation.bankName);
                    name.setText(confirmation.ownerName);
                    // The commission is multiplied by 100 before formatting, so a commission of 50
                    // is passed to the formatter as 5000. The amount is formatted directly from
                    // its BigDecimal.
                    commission.setText(String.format("%s", FormatUtils.formatRialAmountLong(confirmation.commission.longValue() * 100L)));
                    amount.setText(String.format("%s", FormatUtils.formatRialBigDecimal(confirmation.amount)));

                    return view;
                }
            };
        }

        @Override
        public void pay(ApiCallback<ResponseModel> callback) {
            new ApiCaller<>().sendDataRequest(request, callback);
        }
    }

    public void payCashout(BasePaymentTransaction<WalletCashoutCommandParams, ResponseModel> paymentTransaction) {
        // A payload is attached before the call, built from an empty ResponseModel, so the
        // transaction carries a receipt before any reply exists. A retry rebuilds it the same way.
        paymentTransaction.setPayload(receipt2.ReceiptBuilder.buildReceipt(paymentTransaction.buildReceipt(new ResponseModel())));
        paymentTransaction.pay(new ApiCallback<ResponseModel>() {

            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel response) {
                view.dismissWait();
                // The receipt is rebuilt from the real reply, so the server's date, reference and
                // tax code replace the placeholder values.
                TransactionHistoryItem item = receipt2.ReceiptBuilder.buildReceipt(paymentTransaction.buildReceipt(response));
                if (response.score != null)
                    item.setScore(response.score);
                item.setStatus("SUCCESS");
                Bundle args = new Bundle();
                // The history item is passed to ShowDetailHistoryActivity as a JSON string under
                // the key "transaction", not as the object itself.
                args.putSerializable("transaction", new Gson().toJson(item));
                view.startActivity(ShowDetailHistoryActivity.class, args);
                // The favorite is registered only after a successful payment and after the receipt
                // screen is started, so a failure here cannot affect the receipt.
                addFavorite(WalletCashoutValidationPresenter.this, (WalletCashoutCommandParams) paymentTransaction.request.commandParams);
            }

            @Override
            public void onFailed(ExceptionModel exp, Object... code) {
                // Retry resends the same transaction object, keeping the same PIN and amount.
                view.showError(exp, () -> retryPayment(paymentTransaction));
                view.dismissWait();
            }

            private void retryPayment(BasePaymentTransaction<WalletCashoutCommandParams, ResponseModel> transaction) {
                payCashout(transaction);
            }
        });
    }

    private void requestAddFavorite(WalletCashoutCommandParams params) {
        GenericRequestModel<MostUsedModel> genericRequestModel = new GenericRequestModel<>();
        // "IR" is removed from the account number before saving, giving back the 24-character form
        // the first screen accepts when this favorite fills its field. replace removes every
        // occurrence of "IR", not only the prefix.
        genericRequestModel.commandParams = new MostUsedModel(params.getOwnerName(), MostUsedType.WALLET_CASHOUT,
                params.getAccountNumber().replace("IR", ""));
        new ApiCaller<MostUsedModel>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                view.saveResponse(response);
            }

            // Failures adding the favorite are ignored, and the user sees nothing.
            @Override
            public void onFailed(ExceptionModel exp, Object... code) {
            }

            @Override
            public void onStart() {
            }
        }, genericRequestModel, ServiceEndpoint.addMostUsageValue.getValue());
    }

    private static void addFavorite(WalletCashoutValidationPresenter presenter, WalletCashoutCommandParams params) {
        presenter.requestAddFavorite(params);
    }
}
