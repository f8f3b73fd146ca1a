/*
 * Runs a request form for a merchant terminal: the terminal comes from MerchantListActivity,
 * opened for a result, and submitRequest validates the three fields and sends them through
 * MerchantAccountService. The view title is set in the constructor, and wait and message feedback
 * follow the ApiCallback events.
 */
package app.merchant.request;

import android.os.Bundle;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.activities.merchant.account.change.MerchantAccountService;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.merchant.Terminal;

public class MerchantRequestPresenterImpl implements MerchantRequestPresenter {

    private final MerchantRequestView view;

    public MerchantRequestPresenterImpl(MerchantRequestView view) {
        this.view = view;
        view.setTitle("درخواست اقلام خاص");
    }

    @Override
    public void submitRequest(String terminalID, String typeRequest, String describe) {

        // Fields are checked in the order terminal, type, description; the first empty one ends
        // the method with a warning and nothing is sent.
        try {
            new NonEmptyValidator("شماره پایانه انتخاب نشده است").validate(terminalID);
            new NonEmptyValidator("نوع قلم درخواستی نشده است").validate(typeRequest);
            new NonEmptyValidator("توضیحات وارد نشده است").validate(describe);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        MerchantAccountService.submitSpecialRequest(terminalID, typeRequest, describe, new ApiCallback<ResponseModel>() {

            @Override
            public void onSuccess(ResponseModel data) {

                // The wait indicator from onStart is dismissed before either the success message
                // or the error is shown.
                view.dismissWait();
                view.showMsg("درخواست شما با موفقیت ثبت شد", SnackMessageType.SUCCESS);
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
    public void openTerminalList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
        view.startActivityForResult2(MerchantListActivity.class, 2300, bundle);
    }

    @Override
    public void onTerminalSelected(Terminal terminal) {
        // Only the terminal id of the selected terminal is shown, through showTitle.
        view.showTitle(terminal.terminalId);
    }

}
