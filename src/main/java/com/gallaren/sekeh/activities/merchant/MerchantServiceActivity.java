/*
 * Base class for merchant service screens that pick a terminal and then submit one request. A
 * click on the terminal button or field launches the merchant list, and the result comes back
 * through terminalPicker to the subclass's onTerminalSelected. sendRequest posts a keyed request.
 * When the caller passes no callback, sendRequest drives the shared progressDialog and shows a
 * success message itself. Subclasses must therefore create progressDialog before sending.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import network.ApiCaller;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

public abstract class MerchantServiceActivity extends GeneralActivity {

    /**
     * Each subclass creates this in onCreate. The failure path dismisses it whether or not a
     * callback was given, and the default start and success paths show and dismiss it.
     */
    LoadingDialog progressDialog;


    /**
     * Registration happens in a field initializer, during construction and before the activity
     * starts, which the activity-result API requires.
     */
    ActivityResultLauncher<Intent> terminalPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result code other than OK leaves the screen unchanged. On OK, the
                    // Terminal is read from the TERMINAL_ID extra of the returned intent.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Terminal selectedTerminal = (Terminal) result.getData().getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
                        MerchantServiceActivity.this.onTerminalSelected(selectedTerminal);
                    }
                }
            });

    public abstract void onTerminalSelected(Terminal selectedTerminal);

    /**
     * A non-null callback receives onStart and onSuccess instead of the default loading and
     * success handling. Failures are never forwarded to it; they always show an error dialog and
     * dismiss progressDialog.
     */
    public void sendRequest(RequestModel requestModel, String endPoint, ApiCallback callback) {
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel exception, Object... params) {
                // The error dialog is shown before the dismissal, using the fragment manager of
                // this activity.
                SekehUtils.showErrorDialog(MerchantServiceActivity.this, exception,
                        getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                if (callback != null)
                    callback.onStart();
                else
                    progressDialog.show();
            }

            @Override
            public void onSuccess(Object result) {
                if (callback != null)
                    callback.onSuccess(result);
                else {
                    progressDialog.dismiss();
                    new SekehDialog(MerchantServiceActivity.this)
                            .showBpSnackBarSuccess(getString(R.string.text_success_request))
                            .show(getSupportFragmentManager(), "");
                }
            }
        }, requestModel, endPoint);
    }

    /**
     * Both the button and the field open the same picker, so tapping either lets the user choose a
     * terminal.
     */
    @OnClick({R.id.btnTerminals, R.id.edtTerminalId})
    public void onAppItemsClicked(View view) {
        // open terminal Id List
        switch (view.getId()) {
            case R.id.btnTerminals:
            case R.id.edtTerminalId:
                Intent merchantsIntent = new Intent(this, MerchantListActivity.class);
                // GET_TERMINAL is passed as true, and the result of this launch arrives in
                // terminalPicker's callback.
                merchantsIntent.putExtra(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
                terminalPicker.launch(merchantsIntent);
                break;
            default:
                break;
        }
    }
}
