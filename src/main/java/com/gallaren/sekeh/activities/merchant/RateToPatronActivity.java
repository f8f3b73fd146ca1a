/*
 * Screen for rating a support visit on a chosen terminal. It collects the terminal id, visit date,
 * star score and a comment, checks them, and sends them as one request through the base class's
 * sendRequest. Choosing a terminal fills the id and immediately opens the date picker. The picker
 * only offers dates from about a year ago up to today. No callback is passed, so the base class
 * shows the loading dialog and the success message.
 */
package com.gallaren.sekeh.activities.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;
import com.google.gson.annotations.SerializedName;

import app.ui.LoadingDialog;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import network.ServiceEndpoint;

public class RateToPatronActivity extends MerchantServiceActivity {

    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.btn_faq)
    View btn_faq;
    @BindView(R.id.edtDate)
    EditText edtDate;
    @BindView(R.id.ratScore)
    RatingBar ratScore;
    @BindView(R.id.edtComment)
    EditText edtComment;

    /**
     * The FAQ action is left empty because onCreate hides the FAQ button.
     */
    @Override
    public void onFaqClicked() {
    }

    @Override
    public void onTerminalSelected(Terminal selectedTerminal) {
        // Clicking the date field programmatically runs its bound listener, so the date picker
        // opens as the next step after a terminal is chosen.
        edtTerminalId.setText(selectedTerminal.terminalId);
        edtDate.callOnClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_to_patron);
        ButterKnife.bind(this);
        setTitle("امتیاز به پشتیبان");

        // This must be set before any request, because the base class's sendRequest shows and
        // dismisses it.
        progressDialog = new LoadingDialog(RateToPatronActivity.this);
        btn_faq.setVisibility(View.GONE);

    }

    @OnClick({R.id.btnServiceRequest, R.id.edtDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnServiceRequest:
                // Checks run in the order terminal, date, score, comment. The first one that fails
                // throws, its message is shown as a warning, and nothing is sent.
                try {
                    new NonEmptyValidator("شماره پایانه را انتخاب کنید.").validate(edtTerminalId.getText().toString());
                    new NonEmptyValidator("تاریخ مراجعه مشخص نشده است.").validate(edtDate.getText().toString());
                    // A rating of zero stars counts as no rating; any nonzero value passes.
                    new TrueValidator("به پشتیبان امتیاز دهید.").requireTrue(ratScore.getRating() != 0);
                    new NonEmptyValidator("وارد کردن توضیحات الزامی است.").validate(edtComment.getText().toString());
                } catch (ValidationException e) {
                    new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
                    return;
                }

                GenericRequestModel<RateToPatronParams> rateToPatronParamsGenericRequestModel = new GenericRequestModel<>();
                RateToPatronParams rateToPatronParams = new RateToPatronParams();
                rateToPatronParams.merchantId = edtTerminalId.getText().toString();
                rateToPatronParams.date = edtDate.getText().toString();
                // The cast truncates the float rating, so 3.5 stars is sent as 3.
                rateToPatronParams.rate = (int) ratScore.getRating();
                try {
                    // The comment is URL-encoded as UTF-8, so a space becomes a plus sign and
                    // non-ASCII letters become percent escapes. The date and terminal id are sent
                    // as typed.
                    rateToPatronParams.description = URLEncoder.encode(edtComment.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                rateToPatronParamsGenericRequestModel.commandParams = rateToPatronParams;

                // With a null callback, the base class handles the loading dialog and the success
                // snackbar.
                sendRequest(rateToPatronParamsGenericRequestModel, ServiceEndpoint.RateToPatrom.getValue(), null);
                break;
            case R.id.edtDate:
                // open datePicker dialog
                JalaliDate currentDate = new JalaliDate();
                JalaliDate selectedDate = new JalaliDate();
                // An existing value is parsed so that the picker reopens on the previously chosen
                // date. Otherwise selectedDate keeps its default and is not used.
                if (!edtDate.getText().toString().isEmpty()) {
                    selectedDate.setIranianFromString(edtDate.getText().toString());
                }
                // The lower bound keeps today's Gregorian month and day and reduces the year by
                // one, so year Y becomes Y minus 1. This makes the allowed range span one year
                // ending today.
                JalaliDate minDate = new JalaliDate(currentDate.getGregorianYear() - 1, currentDate.getGregorianMonth(), currentDate.getGregorianDay());
                new DatePickerBottomSheetDialog().setRange(minDate.toIranianString(), currentDate.toIranianString())
                        .setCurrentDate(edtDate.getText().toString().isEmpty() ? currentDate.toIranianString() : selectedDate.toIranianString())
                        .setListener(this::setSelectedDate).show(getSupportFragmentManager(), "تاریخ مراجعه پشتیبان");
                break;
            default:
                break;
        }
    }

    private void setSelectedDate(Object date) {
        edtDate.setText(date.toString());
    }


    /**
     * Request body for the rating. The terminal id is sent under the key merchantId and the
     * encoded comment under desc.
     */
    public class RateToPatronParams extends CommandParamsModel {
        @SerializedName("merchantId")
        public String merchantId;

        @SerializedName("date")
        public String date;

        @SerializedName("rate")
        public Integer rate;

        @SerializedName("desc")
        public String description;
    }
}
