/*
 * Drives the contract list screen. It fetches the contracts as soon as it is built, then answers
 * the list's item callbacks through the shared IxmevanScreenView. Every server call here follows
 * the same pattern: onStart shows the wait indicator, success and failure both dismiss it, and
 * failures go to showError with no retry action. The item menu offers two actions, setting a
 * contract as default or removing it, and both requests identify the contract only by its traceId
 * wrapped in TraceIdParams. A successful removal reloads the whole list rather than editing it in
 * place.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.contract;

import android.view.View;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.add.ContractAddActivity;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.TraceIdParams;
import com.gallaren.sekeh.dialogs.MenuBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.util.List;

import app.callback3.ApiCallback;
import app.veltavik.IxmevanItemCallback;
import app.veltavik.IxmevanScreenView;
import menu.BottomSheetMenuItem;
import ixmevan.api.IxmevanContractApi;

public class ContractListPresenter implements IxmevanItemCallback {

    /**
     * The view that every callback reports to. It is set once in the constructor and also used by
     * the menu actions, which take no view argument.
     */
    private IxmevanScreenView view;

    ContractListPresenter(IxmevanScreenView view) {
        this.view = view;
        // Loading starts inside the constructor, so the view must already be able to show the wait
        // indicator and the items when the presenter is created.
        this.loadContracts(view);
    }

    private void loadContracts(IxmevanScreenView view) {
        IxmevanContractApi.getContractList(new ApiCallback<List<Contract>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<Contract> commandResult) {
                view.dismissWait();
                view.showItems(commandResult);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... errorBody) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }
        });
    }

    /**
     * The dialog is dismissed in onStart, so the menu closes as soon as the request begins,
     * whatever its outcome.
     */
    private void setDefaultContract(MenuBottomSheetDialog dialog, Contract item, View v) {

        IxmevanContractApi.setDefaultContract(
                new ApiCallback<ResponseModel>() {
                    @Override
                    public void onStart() {
                        view.showWait();
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseModel commandResult) {
                        view.dismissWait();
                        // After the server confirms, only this item's flag is set locally; the
                        // list is not reloaded here.
                        item.setDefaultContract(true);
                        view.showIxmevan(item);
                    }

                    @Override
                    public void onFailed(ExceptionModel exceptionModel, Object... errorBody) {
                        view.dismissWait();
                        view.showError(exceptionModel, null);
                    }
                }, new GenericRequestModel<>(new TraceIdParams(item.traceId))
        );

    }

    private void removeContract(MenuBottomSheetDialog dialog, Contract item, View v) {

        IxmevanContractApi.removeContract(
                new ApiCallback<ResponseModel>() {
                    @Override
                    public void onStart() {
                        view.showWait();
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseModel commandResult) {
                        view.dismissWait();
                        // Reloading fetches a fresh list from the server so the removed contract
                        // disappears; the success message shown is the text from the server's
                        // response.
                        loadContracts(view);
                        view.showMsg(commandResult.message, SnackMessageType.SUCCESS);
                    }

                    @Override
                    public void onFailed(ExceptionModel exceptionModel, Object... errorBody) {
                        view.dismissWait();
                        view.showError(exceptionModel, null);
                    }
                }, new GenericRequestModel<>(new TraceIdParams(item.traceId))
        );

    }

    @Override
    public void onItemEdit(Contract item) {

        // Each menu entry's lambda captures this dialog so the chosen action can dismiss it when
        // its request starts.
        MenuBottomSheetDialog dialog = new MenuBottomSheetDialog();

        dialog.addItem(new BottomSheetMenuItem(R.drawable.skh_check, "انتخاب پیش فرض", (v) -> setDefaultContract(dialog, item, v)));
        dialog.addItem(new BottomSheetMenuItem(R.drawable.skh_delete_card, "حذف قرارداد", (v) -> removeContract(dialog, item, v)));

        view.showBottomSheet(dialog);
    }

    @Override
    public void onItemDelete(final Contract item) {
        // Sends an inquire request for this contract and opens it with showIxmevan only if the
        // request succeeds.
        IxmevanContractApi.inquireContract(new ApiCallback<ResponseModel>() {

                                              @Override
                                              public void onStart() {
                                                  view.showWait();
                                              }

                                              @Override
                                              public void onSuccess(ResponseModel commandResult) {
                                                  view.dismissWait();
                                                  view.showIxmevan(item);

                                              }

                                              @Override
                                              public void onFailed(ExceptionModel exceptionModel, Object... errorBody) {
                                                  view.dismissWait();
                                                  view.showError(exceptionModel, null);
                                              }
                                          }, new GenericRequestModel<>(new TraceIdParams(item.traceId))

        );
    }

    @Override
    public void onDismiss() {
        // 2700 is the request code for adding a contract
        view.startActivityForResult2(ContractAddActivity.class, 2700, null);
    }

    @Override
    public void onRetry() {
        // Retry repeats the initial list fetch with the same wait and error handling.
        loadContracts(view);
    }
}
