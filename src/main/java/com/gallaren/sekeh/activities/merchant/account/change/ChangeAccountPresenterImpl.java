/*
 * Holds the screen logic. It sets the title when built, opens the terminal list on request, and
 * turns a chosen terminal into the shown id and account list. It also validates and sends the
 * change request. Validation stops at the first empty value; a valid request goes to
 * MerchantAccountService.changeAccountType, whose callback drives the wait dialog and the result
 * message. The view is the only state kept.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import android.os.Bundle;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.merchant.Terminal;

public class ChangeAccountPresenterImpl implements ChangeAccountPresenter {
    private final ChangeAccountView view;

    @Override
    public void submitRequest(String terminalId, String description) {
        // terminalId is checked before description, so with both empty only the terminal message
        // appears, as a WARN snack, and nothing is sent.
        try {
            new NonEmptyValidator("شماره پایانه انتخاب نشده است")
                    .validate(terminalId);
            new NonEmptyValidator("توضیحات وارد نشده است")
                    .validate(description);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // onStart shows the wait dialog, and both outcomes dismiss it before reporting. A failure
        // goes to showError with null as the retry action.
        MerchantAccountService.changeAccountType(terminalId, description, new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel responseModel) {
                view.dismissWait();
                view.showMsg("درخواست شما با موفقیت ثبت شد", SnackMessageType.SUCCESS);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    public ChangeAccountPresenterImpl(ChangeAccountView view) {
        this.view = view;
        view.setTitle("تغییر نوع حساب به چند حسابی");
    }

    /**
     * Sets the GET_TERMINAL flag in the extras; the picked Terminal returns through the activity's
     * launcher to onTerminalSelected.
     */
    @Override
    public void openTerminalList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
        view.startActivityForResult2(MerchantListActivity.class, 2300, bundle);
    }

    /**
     * terminal must be non-null. Its id goes into the field submitRequest later reads back, and
     * its comma-separated accounts go to showAccounts.
     */
    @Override
    public void onTerminalSelected(Terminal terminal) {
        view.showTitle(terminal.terminalId);
        view.showAccounts(terminal.accounts);
    }
}
