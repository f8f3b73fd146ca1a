/*
 * Drives a screen that sends a terminal report through
 * MerchantAccountService.reportMissingDeclaration. The user picks a terminal from the merchant
 * list activity, picks a reason from a bottom-sheet list and types a description, and the
 * presenter echoes each choice back to the view. submitReport checks that all three inputs are
 * non-empty, then sends them and maps the API callback to the view's wait indicator and its
 * success or error messages.
 */
package app.caldenia;

import android.os.Bundle;

import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.activities.merchant.account.change.MerchantAccountService;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ButtonSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.merchant.Terminal;

import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import app.callback3.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class CaldeNiaPresenter implements CaldeNiaActions {


    /**
     * Shared by every presenter instance and filled once, in the static block below, with four
     * fixed reason items. They are handed to the picker in this order.
     */
    static List<SimpleData<String>> reasonItems = new ArrayList<>();
    private final CaldeNiaView view;

    static {
        reasonItems.add(new SimpleData<String>() {

            @Override
            public String getData() {
                return "سرقت";
            }
        });
        reasonItems.add(new SimpleData<String>() {
            @Override
            public String getData() {
                return "آتش سوزی";
            }
        });
        reasonItems.add(new SimpleData<String>() {
            @Override
            public String getData() {
                return "تخریب شده";
            }
        });
        reasonItems.add(new SimpleData<String>() {
            @Override
            public String getData() {
                return "گم شده";
            }
        });
    }

    public CaldeNiaPresenter(CaldeNiaView view) {
        this.view = view;
        view.setTitle("اعلام مفقودی پایانه");
    }

    /**
     * Static accessor that the anonymous API callback uses to reach the view through
     * CaldeNiaPresenter.this.
     */
    static CaldeNiaView viewOf(CaldeNiaPresenter presenter) {
        return presenter.view;
    }

    /**
     * The raw SimpleData's data is cast to String, which holds for every item in reasonItems.
     */
    private void onReasonSelected(SimpleData reason) {
        view.showSelectedReason((String) reason.getData());
    }

    @Override
    public void submitReport(String terminalId, String reason, String description) {
        // Validation stops at the first empty field and shows its message as a warning without
        // calling the service.
        try {
            new NonEmptyValidator("شماره پایانه انتخاب نشده است").validate(terminalId);
            new NonEmptyValidator("علت مفقودی را انتخاب کنید").validate(reason);
            new NonEmptyValidator("توضیحات وارد نشده است").validate(description);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The wait indicator is shown in onStart and dismissed in both onSuccess and onFailed; on
        // failure the error model goes to showError with null as its second argument.
        MerchantAccountService.reportMissingDeclaration(terminalId, reason, description, new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel result) {
                viewOf(CaldeNiaPresenter.this).dismissWait();
                viewOf(CaldeNiaPresenter.this).showMsg("درخواست شما با موفقیت ثبت شد", SnackMessageType.SUCCESS);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... errorResult) {
                viewOf(CaldeNiaPresenter.this).dismissWait();
                viewOf(CaldeNiaPresenter.this).showError(error, null);
            }

            @Override
            public void onStart() {
                viewOf(CaldeNiaPresenter.this).showWait();
            }
        });
    }

    /**
     * openTerminalList and onTerminalSelected come from the TerminalSelectionView side, because
     * CaldeNiaActions itself declares neither. The merchant list is opened with request code 2300
     * and GET_TERMINAL set to true.
     */
    @Override
    public void openTerminalList() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
        view.startActivityForResult2(MerchantListActivity.class, 2300, bundle);
    }

    @Override
    public void onTerminalSelected(Terminal data) {
        // Only the terminal id is shown, through showTitle; the presenter keeps no copy, so
        // submitReport gets the id from its caller.
        view.showTitle(data.terminalId);
    }


    @Override
    public void pickReason() {
        // The listener is a method reference, so a picked item goes straight to onReasonSelected.
        ButtonSheetDialog dialog =
                new ListPickerBottomSheetDialog<SimpleData<String>>()
                        .setItems(reasonItems)
                        .setListener(this::onReasonSelected);
        view.showBottomSheet(dialog);

    }
}
