/*
 * Presenter for a terminal collection request. The merchant list screen is opened for a result so
 * the user can pick a terminal, and the picked terminal's id is shown on the view. Submitting
 * checks that both a terminal id and a description are present. It then sends them through
 * MerchantAccountService.cancelRequest, showing a wait state until the call ends.
 */
package merchant.collect;

import android.os.Bundle;

import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.activities.merchant.account.change.MerchantAccountService;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.merchant.Terminal;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

public class TerminalCollectPresenter implements TerminalCollectContract {

    private final TerminalCollectView view;

    public TerminalCollectPresenter(TerminalCollectView view) {
        this.view = view;
        view.setTitle("جمع آوری پایانه");
    }

    @Override
    public void openTerminalList() {
        Bundle extras = new Bundle();
        // The list screen starts with the GET_TERMINAL flag set to true, and its result comes back
        // under request code 2300.
        extras.putBoolean(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
        view.startActivityForResult2(MerchantListActivity.class, 2300, extras);
    }

    @Override
    public void onTerminalSelected(Terminal selected) {
        // Only the id is shown, through showTitle. The presenter keeps no copy, so submitRequest
        // depends on the id the view passes in.
        view.showTitle(selected.terminalId);
    }

    @Override
    public void submitRequest(String terminalId, String description) {
        // The terminal id is checked before the description, so when both fail only the first
        // message is shown. It appears as a warning and nothing is sent.
        try {
            new NonEmptyValidator("شماره پایانه انتخاب نشده است")
                    .validate(terminalId);

                    new NonEmptyValidator("توضیحات وارد نشده است")
                    .validate(description);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // showWait runs in onStart. Both outcomes call dismissWait before showing the success
        // message or the error.
        MerchantAccountService.cancelRequest(terminalId, description, new ApiCallback<ResponseModel>() {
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
}
