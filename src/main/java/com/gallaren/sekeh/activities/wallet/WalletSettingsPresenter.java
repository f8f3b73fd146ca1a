/*
 * Drives the wallet settings screen through the WalletView interface. The constructor titles the
 * screen and hands it the menu list, and later menu taps are dispatched by row position.
 * Activation and deactivation each send one request through ApiCaller. Each shows a wait indicator
 * on start. On success it sets the view's active flag and shows a success message, and on failure
 * it dismisses the wait and shows the error. Activation failures pass a retry action that reruns
 * the request, while deactivation failures pass none.
 */
package com.gallaren.sekeh.activities.wallet;

import com.gallaren.sekeh.activities.wallet.ixmevan.list.ContractTransactionListActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.wallet.WalletMenuItems;

import java.util.List;

import app.callback3.ApiCallback;
import network.ApiCaller;

public class WalletSettingsPresenter implements WalletMenuActions {
    WalletView view;

    /**
     * The view must already accept a title and items, because both are pushed during construction.
     */
    WalletSettingsPresenter(WalletView view, List list) {
        this.view = view;
        view.setTitle("تنظیمات کیف پول");
        view.showItems(list);



    }

    @Override
    public void onMenuItemClick(WalletMenuItems key, int position, boolean active) {
        // Dispatch uses the row index, not the key. For example, index 1 with active true opens
        // the deactivate dialog, and with active false it sends the activation request. Indices
        // other than 0, 1 and 2 do nothing.
        switch (position) {
            case 0:
                view.startActivity(SetWalletPassActivity.class, null);
                break;
            case 1:

                if (active)
                    view.showDeactivateDialog();
                else activateWallet();

                break;
            case 2:
                view.startActivity(ContractTransactionListActivity.class, null);
                break;


        }

    }

    private void activateWallet() {

        // Activation sends a default-constructed GeneralRequestModel through sendGeneric, with no
        // password involved.
        GeneralRequestModel payload = new GeneralRequestModel();
        ApiCaller<GeneralRequestModel> payCaller = new ApiCaller<>();

        payCaller.sendGeneric(payload, new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {
                view.dismissWait();
                view.setActive(true);
                view.showMsg("کیف پول با موفقیت فعال شد",SnackMessageType.SUCCESS);


            }

            // A retry builds a fresh request and callback by calling activateWallet again.
            private void retry() {
                activateWallet();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... failedValue) {


                view.dismissWait();

                view.showError(exceptionModel, ()->retry());
            }
        });

    }

    @Override
    public void deactivateWallet(String password) {

        // The password is wrapped as commandParams and sent through sendPayload, a different
        // ApiCaller method from the one activation uses.
        PasswordRequestModel payload = new PasswordRequestModel(password);
        ApiCaller<PasswordRequestModel> balance = new ApiCaller<>();
        balance.sendPayload(payload, new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(ResponseModel responseModel) {

                view.setActive(false);
                view.dismissWait();
                view.showMsg("کیف پول با موفقیت غیر فعال شد",SnackMessageType.SUCCESS);


            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... failedValue) {

                view.dismissWait();
                // A null retry action is passed here, unlike in activation.
                view.showError(exceptionModel, null);
            }
        });
    }
}
