/*
 * Drives the automatic calculation screen: it serves option lists from the provider to the view's
 * pickers and, on submit, validates the terminal's account string before calling the calculation
 * service. Validation picks the first plain account number from a comma-separated list; a failed
 * check becomes a warning snack message and stops the request. The service callback drives the
 * view's wait dialog, and a successful result is passed along with the terminal to
 * AutomaticDetailActivity in a bundle.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.inquiry;

import android.os.Bundle;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.loan.CalculatorAutoRequest;
import app.loan.CalculatorAutoResponse;
import app.loan.LoanOption;
import app.loan.LoanOptionsProvider;
import app.merchant.calc.ApiService;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.calc.automatic.detail.AutomaticDetailActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;

import java.util.List;

public class AutomaticPresenterImpl implements AutomaticPresenter {

    private AutomaticView view;

    private LoanOptionsProvider dataSource;

    public AutomaticPresenterImpl(AutomaticView view, LoanOptionsProvider dataSource) {
        this.view = view;

        this.dataSource = dataSource;
    }

    /**
     * Static accessor for a presenter's view; the anonymous callback uses it to reach the outer
     * instance's view.
     */
    static AutomaticView getView(AutomaticPresenterImpl viewFromLocalPresenter) {
        return viewFromLocalPresenter.view;
    }

    private void sendInquiry(final Terminal terminal, boolean jari, boolean withLicense, String account) {

        CalculatorAutoRequest request = new CalculatorAutoRequest(account, jari, withLicense);
        // onStart shows the wait dialog, and both success and failure dismiss it.
        ApiService.calculateMerchant(request, new ApiCallback<CalculatorAutoResponse>() {
            @Override
            public void onSuccess(CalculatorAutoResponse result) {

                Bundle bundle = new Bundle();
                // The detail screen receives the terminal under the key terminal and the response
                // under the REQUESTDATA name.
                bundle.putSerializable("terminal", terminal);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), result);
                view.startActivity(AutomaticDetailActivity.class, bundle);

                getView(AutomaticPresenterImpl.this).dismissWait();

            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                getView(AutomaticPresenterImpl.this).dismissWait();
                // No click action is attached to the error dialog.
                getView(AutomaticPresenterImpl.this).showError(exceptionModel, null);

            }

            @Override
            public void onStart() {
                getView(AutomaticPresenterImpl.this).showWait();

            }
        });
    }

    /**
     * Returns the first comma-separated entry that contains no IR and is shorter than 20
     * characters, or null when none qualifies. Example: "IR12345,5551234" skips the first item and
     * returns "5551234"; a single value containing IR returns null.
     */
    private String extractAccountNumber(String accountsString) {
        // these account numbers are not sheba numbers
        // only accept one acc per request

        if (accountsString.contains(",")) {
            for (String item : accountsString.split(",")) {
                if (!item.contains("IR") && item.length() < 20)
                    return item;

            }
        } else {
            if (!accountsString.contains("IR") && accountsString.length() < 20)
                return accountsString;

        }
        return null;


    }

    @Override
    public void requestOptions(InputField field) {
        List<LoanOption> data;

        switch (field) {
            case POINT:
                data = dataSource.getJariOptions();

                break;

            case PERMISSION:
                data = dataSource.getLicenseOptions();
                break;

            // Unreachable with the two current enum values; any other value would show no picker.
            default:
                return;
        }

        view.showPicker(field, data);
    }

    @Override
    public void submit(Terminal terminal, boolean jari, boolean withLicense) {
        String accNumber;
        try {
            // The null check runs before terminal.accounts is read; the first failing check's
            // message resource is shown as a warning and nothing is sent.
            new TrueValidator(R.string.enter_accountNumber).requireTrue(terminal != null);
            new NonEmptyValidator(R.string.enter_accountNumber).validate(terminal.accounts);
            accNumber = extractAccountNumber(terminal.accounts);
            new TrueValidator(R.string.account_number_not_valid).requireTrue(accNumber != null);
        } catch (ValidationException e) {
            getView(this).showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }
        sendInquiry(terminal, jari, withLicense, accNumber);
    }

    /**
     * Package-level identifiers for the two option fields, shared by the presenter and the view.
     */
    enum InputField {
        POINT,
        PERMISSION
    }
}
