/*
 * Screen for paying a bill by bill id and payment id, typed in or taken from a barcode scan.
 * onCreate builds an anonymous BillPaymentPresenter whose onBackPressed does the following in
 * order: it validates both ids, pads them, derives the amount from the joined strings, builds a
 * BillPaymentModel, and opens PaymentCardNumberActivity with it. The name in the model comes from
 * the bill code, which is chosen by the second-to-last character of the bill id. The scan button
 * first asks for camera permission through Dexter and calls the presenter's onClose only when
 * permission is granted.
 */
package com.gallaren.sekeh.activities.bill.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.data.enumiraton.BillType;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.charity.extras.RequestParams;

import app.ui.LoadingDialog;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.transaction.TransactionType2;

import app.ui.base.BaseActivity2;

public class OtherBillActivity extends BaseActivity2 {
    @BindView(R.id.edtBillId)
    EditText edtBillId;
    @BindView(R.id.edtPaymentId)
    EditText edtPaymentId;
    @BindView(R.id.main_title)
    TextView txtTitle;
    Dialog progressDialog;

    @Override
    public String getBillId() {
        return edtBillId.getText().toString();
    }

    @Override
    public String getBillCode() {
        // An empty bill id gives the generic payment_bill string. Otherwise the second-to-last
        // character picks the string through getBarcodeResultId, e.g. '5' in "1234567890153". The
        // id therefore needs at least two characters.
        return getString(getBillId().isEmpty() ? R.string.payment_bill : SekehUtils.BarcodeResources
                .getBarcodeResultId(getBillId().charAt(getBillId().length() - 2)));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_other);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        // The presenter gets no MostUsedType. The overrides below also return null for both type
        // getters and fix the transaction type at BILL_PAYMENT.
        listener = new BillPaymentPresenter(this, null, false) {
            // The amount is read from characters 13..21 of bill id + payment id, scaled by 1000
            private long toAmount(String id) {
                // Takes the eight characters at indices 13 to 20, passes them through
                // removeLeadingZeros and appends "000"; if that yields 12345, the amount is
                // 12345000. The joined string must be at least 21 characters long, and a slice
                // that is not digits makes Long.valueOf throw NumberFormatException.
                String s = SekehUtils.removeLeadingZeros(id.substring(13, 21)) + "000";
                return Long.valueOf(new StringBuilder(s).toString());
            }

            @Override
            public void onBackPressed() {
                // Checks run in order and stop at the first failure: bill id non-empty, bill id 6
                // to 13 characters, payment id non-empty, payment id 6 to 13 characters. The
                // failing message is shown as a warning and no payment starts. getBillDescription
                // supplies the payment id here.
                try {
                    new NonEmptyValidator(OtherBillActivity.this.getString(R.string.activity_pay_bill_empty_bill_error)).validate(view.getBillId());
                    new LengthValidator(OtherBillActivity.this.getString(R.string.activity_pay_bill_error1)).setLengthRange(6, 13).validate(view.getBillId());
                    new NonEmptyValidator(OtherBillActivity.this.getString(R.string.activity_pay_bill_empty_payment_error)).validate(view.getBillDescription());
                    new LengthValidator(OtherBillActivity.this.getString(R.string.activity_pay_bill_error3)).setLengthRange(6, 13).validate(view.getBillDescription());
                } catch (ValidationException e) {
                    view.showMsg(e.getMessage(), SnackMessageType.WARN);
                    return;
                }

                // Both ids are padded before use, so the model and the amount slice see the padded
                // strings, not the typed ones.
                String billId = SekehUtils.padLeftZeros(view.getBillId());
                String paymentId = SekehUtils.padLeftZeros(view.getBillDescription());
                // The padded bill id serves as both payer id and bill id, and the name is whatever
                // getBillCode returns for the typed bill id.
                BillPaymentModel paymentModel = new BillPaymentModel.Builder().setType(this.getTransactionType())
                        .setPayerId(billId)
                        .setName(view.getBillCode())
                        .setBillId(billId)
                        .setPaymentId(paymentId)
                        .setAmount(toAmount(billId + paymentId)).build();

                // PaymentCardNumberActivity receives the transaction type under "code" and the
                // model under the REQUESTDATA key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("code", this.getTransactionType());
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), paymentModel);

                view.startActivity(PaymentCardNumberActivity.class, bundle);
            }

            // Both type getters return null, matching the null type passed to the constructor.
            @Override
            public BillType getBillInquiryType() {
                return null;
            }

            @Override
            public MostUsedType getType2() {
                return null;
            }

            @Override
            public TransactionType2 getTransactionType() {
                return TransactionType2.BILL_PAYMENT;
            }
        };

    }

    @Override
    public void setBillId(String id) {
        edtBillId.setText(id);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @OnClick({R.id.buttonNext, R.id.btn_back, R.id.btnScanBarcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.buttonNext:
                listener.onBackPressed();
                break;

            case R.id.btnScanBarcode:

                // Dexter runs the camera permission check and reports through the listener. Only a
                // grant continues to the presenter's onClose; a denial just shows the
                // permission_camera warning.
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                listener.onClose();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                showMsg(R.string.permission_camera, SnackMessageType.WARN);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                                // Continuing straight away lets the system permission prompt
                                // appear without an extra explanation step.
                                token.continuePermissionRequest();
                            }


                        }).check();
                break;
        }
    }

    @Override
    public String getBillDescription() {
        return edtPaymentId.getText().toString();
    }
}
