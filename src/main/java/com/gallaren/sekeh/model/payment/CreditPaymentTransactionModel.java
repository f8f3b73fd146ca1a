/*
 * Wraps credit payment parameters in a direct payment request and sends it through CreditRequests,
 * on the wallet or non-wallet path as isWallet decides. After a reply, buildReceipt extends the
 * direct payment receipt with the server's reasons, customer score and grade. The receipt header
 * shows the national code, mobile number and amount.
 */
package com.gallaren.sekeh.model.payment;

import credit.validation.CreditRequests;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;

import app.receipt2.ServiceReceipt;

public class CreditPaymentTransactionModel extends DirectPayment {

    public CreditPaymentTransactionModel(CreditPaymentCommandParams commandParams) {
        request = new DirectPaymentRequest(commandParams);
        // Sets the inherited hasWallet flag for every credit payment.
        hasWallet = true;
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel response) {
        ServiceReceipt serviceReceipt = super.buildReceipt(response);
        serviceReceipt.comment = response.getReasons();
        serviceReceipt.customerScore = response.customerScore;
        serviceReceipt.customerGrade = response.customerGrade;
        // The tracking code must be copied into additionalData before it is serialized on the next
        // line, or the receipt's JSON would lack it; this also changes the model's own
        // additionalData.
        additionalData.trackingCode = response.trackingCode;
        serviceReceipt.additionalData = new Gson().toJson(additionalData);
        return serviceReceipt;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {
                viewStub.setLayoutResource(R.layout.inquery_credit);
                View inflated = viewStub.inflate();
                TextView txtNationalCode = inflated.findViewById(R.id.txtNationalCode);
                TextView txtMobile = inflated.findViewById(R.id.txtMobile);
                TextView txtAmount = inflated.findViewById(R.id.txtAmount);
                // additionalData must be present here, unlike the bill receipt header, which has a
                // fallback.
                txtNationalCode.setText(additionalData.getNationalCode());
                txtMobile.setText(FormatUtils.normalizeMobileTo09(additionalData.mobileNumber));
                txtAmount.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatLongAmount(request.commandParams.amount)));
                return viewStub;
            }
        };
    }

    @Override
    public void pay(ApiCallback callBack) {
        if (isWallet())
            CreditRequests.payCreditWallet(callBack, request);
        else
            CreditRequests.payCredit(callBack, request);

    }
}
