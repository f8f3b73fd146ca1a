/*
 * Lets a merchant send a support request with a free-text description for one terminal. The
 * terminal comes back from MerchantListActivity through onActivityResult, which also moves focus
 * to the comment field. Pressing the service request button checks that a terminal is set,
 * URL-encodes the comment as UTF-8, and posts both through ApiCaller to the requestSupport
 * endpoint. onCreate must run first, because it sets up the loading dialog, a live character
 * counter for the comment, and a hidden bottom sheet whose slide position drives the backdrop
 * image's alpha. The outcome appears as a success dialog or an error dialog.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import network.ApiCaller;
import network.ServiceEndpoint;

public class ServiceRequestActivity extends AppCompatActivity {
    /*region Members*/
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.nsvBottomSheet)
    NestedScrollView nsvBottomSheet;
    @BindView(R.id.imgBlur)
    ImageView imgBlur;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.txtCommentLen)
    TextView txtCommentLen;
    /**
     * Created in onCreate from nsvBottomSheet; the accept branch of the click handler needs
     * onCreate to have run.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Shown in onStart and dismissed in onSuccess or onFailed of each request.
     */
    private Dialog progressDialog;
    BpSnackBar snackBar = new BpSnackBar(this);
    /*endregion*/

    /*region Methods*/
    private void sendServiceRequest(String merchantID, String description) {
        GenericRequestModel<ServiceRequestParams> model = new GenericRequestModel<>();
        ServiceRequestParams params = new ServiceRequestParams();
        // The params object is attached first and filled afterwards. The model keeps the same
        // reference, so the fields set below are still sent.
        model.commandParams = params;
        params.merchantId = merchantID;
        params.requestDescription = description;

        ApiCaller<GenericRequestModel> request = new ApiCaller<>();
        // onStart shows the loading dialog that both outcome callbacks dismiss, so a request never
        // ends with the dialog still up.
        request.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // Writing data back to JSON and parsing it again turns the generic parsed object
                // into a ResponseModel.
                ResponseModel response = new Gson().fromJson(new Gson().toJson(data), ResponseModel.class);
                progressDialog.dismiss();
                new SekehDialog(ServiceRequestActivity.this)
                        .showBpSnackBarSuccess(getString(R.string.text_success_request))
                        .show(getSupportFragmentManager(), "");
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                SekehUtils.showErrorDialog(ServiceRequestActivity.this, exception, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, model, ServiceEndpoint.requestSupport.getValue());
    }

    /**
     * One handler serves all five clickable views, branching on the clicked view's id.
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
            // Only the terminal id is validated; the comment is not checked here.
            case R.id.btnServiceRequest:
                try {
                    new NonEmptyValidator("شماره ترمینال انتخاب نشده است").validate(edtTerminalId.getText().toString());
                    sendServiceRequest(edtTerminalId.getText().toString(),
                            URLEncoder.encode(edtComment.getText().toString(), "UTF-8"));
                } catch (ValidationException vex) {
                    // The validator's message is shown and the method returns before any request
                    // is sent.
                    snackBar.showBpSnackbarWarning(vex.getMessage());
                    return;
                } catch (UnsupportedEncodingException uex) {
                    // An encoding failure shows a fixed warning and sends nothing.
                    snackBar.showBpSnackbarWarning("در متن وارد شده خطایی وجود دارد");
                }
                break;
            case R.id.btnTerminals:
            case R.id.edtTerminalId:
                // Only the GET_TERMINAL flag is set here, unlike the roll request screen, which
                // also passes ROLL_REQUEST.
                Intent intent = new Intent(this, MerchantListActivity.class);
                intent.putExtra(RequestParams.ParamKey.GET_TERMINAL.getValue(), true);
                startActivityForResult(intent, 2300);
                break;
        }
    }
    /*endregion*/

    /*region Overrides*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2300:
                    // The picked Terminal is read as a Serializable extra under the TERMINAL_ID
                    // key, and only its terminalId is displayed.
                    Terminal selectedTerminal = (Terminal) data.getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
                    edtTerminalId.setText(selectedTerminal.terminalId);
                    // Focus moves to the comment so the description can be typed right after a
                    // terminal is chosen.
                    edtComment.requestFocus();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_service_request);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("درخواست پشتیبانی");

        progressDialog = new LoadingDialog(this);

        // Keeps the counter label in step with the comment; of the three callbacks, only
        // afterTextChanged does any work.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows the current length over a fixed 100; for example, 37 characters
                // show "37/100". This code sets no limit on the length.
                txtCommentLen.setText(String.format("%s/100", edtComment.getText().length()));
            }
        });

        bottomSheetBehavior = BottomSheetBehavior.from(nsvBottomSheet);
        bottomSheetBehavior.setHideable(true);
        // Hideable must be set first for the hidden state to be accepted, so the sheet starts out
        // of view.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // BottomSheetBehavior reports an offset of -1 when hidden and 0 when collapsed.
                // The backdrop's alpha therefore rises from 0 to 1 as the sheet moves from hidden
                // to collapsed.
                imgBlur.setAlpha(slideOffset + 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /*endregion*/

    /*region Subclasses*/
    public class ServiceRequestParams extends CommandParamsModel {
        /**
         * Receives the text of edtTerminalId.
         */
        @SerializedName("merchantId")
        public String merchantId;
        /**
         * Holds the URL-encoded comment rather than the raw text.
         */
        @SerializedName("requestDescription")
        public String requestDescription;
    }
    /*endregion*/
}
