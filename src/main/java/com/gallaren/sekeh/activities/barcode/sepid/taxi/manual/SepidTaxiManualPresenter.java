/*
 * Drives the manual taxi-terminal screen: it takes a terminal code that was either passed in or
 * read from a scanned payment link, checks it, splits it into a service type and an id, and
 * requests driver info for them. The constructor acts at once. With a non-empty code it fills the
 * field and submits; with none it opens the scanner. A scanned link only fills the field through
 * validatePaymentLink, so the user still has to submit. During a request, the callback's onStart,
 * onSuccess and onFailed show and dismiss the view's wait dialog, and success opens the inquiry
 * screen.
 */
package com.gallaren.sekeh.activities.barcode.sepid.taxi.manual;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.barcode.sepid.taxi.inquiry.SepidTaxiInquiryActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.sepid.SepidRequests;
import app.taxi.TaxiResponse;
import app.taxi.TaxiServiceType;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import mvp.TerminalInputPresenter;
import mvp.TerminalInputView;

public class SepidTaxiManualPresenter implements TerminalInputPresenter {
    private final TerminalInputView view;

    /**
     * The view must already have its widgets bound, because setTitle runs here and submit or
     * startScan may follow straight away.
     */
    SepidTaxiManualPresenter(TerminalInputView view, String terminalId, String title) {
        this.view = view;
        view.setTitle(title);

        if (!TextUtils.isEmpty(terminalId)) {
            view.setTerminalId(terminalId);
            submit(terminalId);
        } else {
            startScan();
        }
    }

    @Override
    public void startScan() {
        view.openScanner();
    }

    @Override
    public void onActivityResult(int requestCode, Intent intent) {
        // A null intent means there is no scan data, so nothing is dispatched.
        if (intent == null) return;

        String scanResult = intent.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());

        // The dispatcher passes payment-link results to validatePaymentLink and short results to
        // handleScanError.
        ScanRouter scanRouter = new ScanRouter.ScanRouterBuilder()
                .withPaymentLinkHandler(msgs -> validatePaymentLink(scanResult, msgs))
                .withShortHandler(this::handleScanError)
                .build();

        new ScanDispatcher().withRouter(scanRouter).dispatch(scanResult);
    }

    // Accepts only "rapsa" links carrying both "i" and "t"; the terminal id is i followed by t
    private void validatePaymentLink(String scanResult, String[] msg) {
        Uri uri = Uri.parse(scanResult);
        String t = uri.getQueryParameter("t");
        uri.getQueryParameter("c");
        String i = uri.getQueryParameter("i");

        // The "rapsa" match is case-insensitive and is checked against the whole URL string, not
        // just the host.
        if (!uri.toString().toLowerCase().contains("rapsa") || TextUtils.isEmpty(i) || TextUtils.isEmpty(t)) {
            throw new IllegalStateException("\u0628\u0627\u0631\u06a9\u062f \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");
        }

        // For i="12" and t="345" the field becomes "12345", and submit later takes its first two
        // characters as the service type.
        view.setTerminalId(i + t);
    }

    private void handleScanError(String[] msgs) {
        // Shows the router's first message when one is given, otherwise a fixed warning from
        // resources.
        if (msgs != null)
            view.showMsg(msgs[0], SnackMessageType.WARN);
        else
            view.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.WARN);
    }

    @Override
    public void submit(String terminalId) {
        try {
            // Empty input stops here with the validator's message, before any parsing.
            new NonEmptyValidator("\u0634\u0645\u0627\u0631\u0647 \u067e\u0627\u06cc\u0627\u0646\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").validate(terminalId);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The first two characters select the barcode type, the rest is the terminal id
        String barcodeType, id;
        // For "XY12345", "XY" is looked up and the id is "12345". A one-character input makes
        // substring throw, and any exception from the lookup is caught the same way, so both show
        // the invalid-terminal warning.
        try {
            barcodeType = TaxiServiceType.by(terminalId.substring(0, 2)).name();
            id = terminalId.substring(2);
        } catch (Exception ex) {
            view.showMsg("\u0634\u0645\u0627\u0631\u0647 \u067e\u0627\u06cc\u0627\u0646\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", SnackMessageType.WARN);
            return;
        }

        SepidRequests.requestDriverInfo(barcodeType, id, new ApiCallback<TaxiResponse>() {
            @Override
            public void onSuccess(TaxiResponse taxiInfoResponse) {
                try {
                    // Closes the wait dialog before navigating. Any failure while building the
                    // bundle or starting the activity becomes a generic warning.
                    view.dismissWait();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RequestParams.ParamKey.TAXI_INFO.name(), taxiInfoResponse);
                    // The id is passed without the two-character type prefix, and the type travels
                    // separately as its enum name.
                    bundle.putSerializable(RequestParams.ParamKey.TERMINAL_ID.name(), id);
                    bundle.putSerializable(RequestParams.ParamKey.BARCODE_TYPE.name(), barcodeType);
                    view.startActivity(SepidTaxiInquiryActivity.class, bundle);
                } catch (Exception e) {
                    view.showMsg("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a", SnackMessageType.WARN);
                }
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... data) {
                view.dismissWait();

                // No retry action is passed to the error dialog.
                view.showError(exceptionModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }

        });
    }

}
