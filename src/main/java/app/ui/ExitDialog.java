/*
 * Asks the user to confirm leaving the account: cancel only dismisses, while exit sends a general
 * request through ApiCaller and, on success, tears the session down. The teardown finishes the
 * task's activities, starts TokenRefreshService, opens LoginActivity, replaces the shared message
 * list and calls SekehUtils.logout. If the request fails nothing happens and the dialog stays
 * open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.LoginActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.ArrayList;

import app.callback3.ApiCallback;
import network.ApiCaller;
import network.TokenRefreshService;

public class ExitDialog extends Dialog {
    private Context context;
    private AppCompatActivity activity;

    public ExitDialog(Context context, AppCompatActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    private void onExitClick(View view) {
        logout();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Public, so callers can start the logout directly; the request carries an empty
     * GeneralRequestModel and only onSuccess acts on the result.
     */
    public void logout() {
        GeneralRequestModel model = new GeneralRequestModel();
        ApiCaller<ResponseModel> apiCaller = new ApiCaller<>();

        apiCaller.sendGeneralRequest(new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseModel success) {
                dismiss();
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity before LoginActivity is started from the dialog's context.
                activity.finishAffinity();
                activity.startService(new Intent(context, TokenRefreshService.class));
                context.startActivity(new Intent(context, LoginActivity.class));
                SekehUtils.messages.clear();
                SekehUtils.messages = new ArrayList<>();
                SekehUtils.logout(activity);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {

            }
        }, model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate because window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.exit).setOnClickListener(view -> onExitClick(view));
        findViewById(R.id.cancel).setOnClickListener(view -> onCancelClick(view));
    }
}
