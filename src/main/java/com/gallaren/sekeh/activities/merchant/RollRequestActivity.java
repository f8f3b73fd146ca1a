/*
 * Lets a merchant ask for paper rolls for one terminal. The user picks a terminal in
 * MerchantListActivity, and onActivityResult writes it into edtTerminalId. Pressing the service
 * request button checks that a terminal is set, reads the paper count and posts both through
 * ApiCaller to the requestRoll endpoint. onCreate must run first, because it creates the loading
 * dialog and the bottom sheet behavior that the click handler, the touch handler and the request
 * callbacks use. A loading dialog covers the request, and the outcome is shown as a success dialog
 * or an error dialog.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.gson.annotations.SerializedName;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import network.ApiCaller;
import network.ServiceEndpoint;

public class RollRequestActivity extends AppCompatActivity {
    /*region Members*/
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.edtPaperCount)
    TextView edtPaperCount;
    @BindView(R.id.nsvBottomSheet)
    NestedScrollView nsvBottomSheet;
    @BindView(R.id.imgBlur)
    ImageView imgBlur;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Created from nsvBottomSheet in onCreate and read by the click and touch handlers, so neither
     * may run before onCreate.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Built in onCreate; each request shows it in onStart and hides it again in onSuccess or
     * onFailed.
     */
    private Dialog progressDialog;
    /**
     * Shows the validator's warning when the request button is pressed without a terminal.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    /*endregion*/

    /*region Methods*/
    private void sendRollRequest(String merchantID, int paperCount) {
        // The generic wrapper carries the params object as commandParams, and the params fields
        // are serialized under the names in their SerializedName annotations.
        GenericRequestModel<RollRequestParams> model = new GenericRequestModel<>();
        RollRequestParams params = new RollRequestParams();
        // The params object is attached before its fields are set. This works because the model
        // holds the same reference, so the later assignments still reach the request body.
        model.commandParams = params;
        params.merchantId = merchantID;
        params.count = paperCount;

        ApiCaller<GenericRequestModel> request = new ApiCaller<>();
        // The callback drives the loading dialog: onStart shows it, and onSuccess or onFailed
        // dismiss it around showing the outcome.
        request.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                progressDialog.dismiss();
                // The success dialog goes through the fragment manager with an empty tag and shows
                // a fixed string resource.
                new SekehDialog(RollRequestActivity.this)
                        .showBpSnackBarSuccess(getString(R.string.text_success_request))
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                SekehUtils.showErrorDialog(RollRequestActivity.this, exception, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, model, ServiceEndpoint.requestRoll.getValue());
    }

    /**
     * Parses the trimmed paper count field. For example, " 7 " gives 7. An empty field, text such
     * as "abc", or a number too large for int throws NumberFormatException and yields 0, which is
     * then sent as the count.
     */
    private int readPaperCount() {
        try {
            return Integer.parseInt(edtPaperCount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btnAccept, R.id.btnServiceRequest, R.id.btnTerminals, R.id.edtTerminalId})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // falls through: accepting also closes the screen
            case R.id.btn_back:
                finish();
                break;
            // Only the terminal id is validated: an empty value throws ValidationException before
            // any request is built, and the paper count is not checked here.
            case R.id.btnServiceRequest:
                try {
                    new NonEmptyValidator("شماره ترمینال انتخاب نشده است").validate(edtTerminalId.getText().toString());
                    sendRollRequest(edtTerminalId.getText().toString(), readPaperCount());
                } catch (ValidationException vex) {
                    // The validator's own message is shown as a warning, and no request is sent.
                    snackBar.showBpSnackbarWarning(vex.getMessage());
                    return;
                }
                break;
            // Both the terminals button and the terminal field itself open the merchant list so
            // the user can choose a terminal.
            case R.id.btnTerminals:
            case R.id.edtTerminalId:
                Intent intent = new Intent(this, MerchantListActivity.class);
                // Both flags are passed as true to MerchantListActivity. Request code 2300 ties
                // the returned result to the matching case in onActivityResult.
                intent.putExtra(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
                intent.putExtra(RequestParams.ParamKey.ROLL_REQUEST.getValue(), true);
                startActivityForResult(intent, 2300);
                break;
        }
    }
    /*endregion*/

    /*region Overrides*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a touch outside the expanded bottom sheet hides it
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a press that starts while the sheet is fully expanded is checked.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                // Compares raw screen coordinates with the sheet's on-screen rectangle. For
                // example, with the sheet spanning y 1200 to 1920, a tap at y 400 lies outside it
                // and hides the sheet.
                nsvBottomSheet.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
        // The event is always passed on, so the touch that hides the sheet still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the terminal field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2300:
                    // The picked Terminal arrives as a Serializable extra under the TERMINAL_ID
                    // key, and only its terminalId is shown.
                    Terminal selectedTerminal = (Terminal) data.getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
                    edtTerminalId.setText(selectedTerminal.terminalId);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_paper_request);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        // The status bar color set next only takes effect once system bar backgrounds are drawn
        // and translucent status is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("درخواست رول کاغذ");

        progressDialog = new LoadingDialog(this);

        // The sheet must be hideable before it can be put in the hidden state, which is where it
        // starts.
        bottomSheetBehavior = BottomSheetBehavior.from(nsvBottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /*endregion*/

    /*region Subclasses*/
    public class RollRequestParams extends CommandParamsModel {
        /**
         * Receives the text of edtTerminalId.
         */
        @SerializedName("merchantId")
        public String merchantId;
        /**
         * Number of rolls as returned by readPaperCount, so 0 when the field does not hold a valid
         * int.
         */
        @SerializedName("count")
        public int count;
    }
    /*endregion*/
}
