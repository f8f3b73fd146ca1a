/*
 * Drives the dynamic PIN screen: checkValidate resolves a stored card or typed card number and
 * sends the PIN request, and a successful reply starts a two-minute countdown that feeds progress
 * to the view. startTimer sets the shared isRunning flag, which onFinish and cancelTimer clear and
 * isTimerRunning reports. onPasteFromClipBoard copies clipboard digits to the view's second PIN
 * field.
 */
package com.gallaren.sekeh.model.dynamic_pin;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import app.validation.NationalCodeValidator;

import app.validation.NonEmptyValidator;

import network.ApiCaller;

import app.callback3.ApiCallback;

import app.dao.CardDao;

public class RequestDynamicPinPresenter implements DynamicPinContract.UserActions {
    protected CardDao cardDao;
    protected DynamicPinContract.View view;
    protected CountDownTimer timer;
    private final int TIMEOUT = 1000 * 60 * 2;
    /**
     * Volatile so isTimerRunning sees the latest write made by the timer callbacks or cancelTimer.
     */
    private volatile boolean isRunning = false;

    /**
     * Calls initDynamicPin on the view at once, so the view must already accept calls.
     */
    public RequestDynamicPinPresenter(DynamicPinContract.View view, CardDao cardDao, boolean isFirst, boolean is5MinRequired) {
        this.view = view;
        this.cardDao = cardDao;
        view.initDynamicPin(isFirst, is5MinRequired);
    }

    /**
     * Reads only the first item of the primary clip, and only plain text; otherwise it returns an
     * empty string.
     */
    private static String getTextFromClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String pasteData = "";
        if (clipboard.hasPrimaryClip()) {
            if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                pasteData = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            }
        }
        return pasteData;
    }

    private void startTimer() {
        timer = new CountDownTimer(TIMEOUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 60000 ms left, progress is (120000 - 60000) / 1200 = 50 and the label is 60
                // followed by a double quote; progress nears 100 at the end.
                view.setProgress(((TIMEOUT - millisUntilFinished) / 1200), (int) (millisUntilFinished / 1000) + "\"");
            }

            @Override
            public void onFinish() {
                view.finishTimer(true);
                isRunning = false;
            }
        };
        view.startTimer();
        timer.start();
        isRunning = true;
    }

    protected void callOtpPin2(String pan, String amount, String command, String merchantId, String additionalData) {
        DynamicPin dynamicPin = new DynamicPin(pan.replace(" ", ""), amount, command, merchantId, additionalData);
        new ApiCaller<>().sendGenericPayload(dynamicPin.request, new ApiCallback() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(Object object) {
                view.dismissWait();
                // Round-trips the untyped result through Gson to read it as a ResponseModel; the
                // countdown starts only after this successful reply.
                ResponseModel response = new Gson().fromJson(new Gson().toJson(object), ResponseModel.class);
                view.showMsg(response.message, SnackMessageType.SUCCESS);
                startTimer();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... extraVal) {
                view.showError(exceptionModel, null);
                view.dismissWait();
            }
        });
    }

    @Override
    public void cancelTimer() {
        try {
            // False tells the view the countdown was stopped rather than expired; any exception is
            // swallowed and isRunning still cleared.
            view.finishTimer(false);
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {
        }
        isRunning = false;
    }

    @Override
    public boolean checkValidate(String pan, String code, String amount, String command, String merchantId, String additionalData) {
        try {
            // Rejects when both card number and code are empty, or amount or command is empty;
            // TextUtils.isEmpty counts null as empty.
            if ((TextUtils.isEmpty(pan) && TextUtils.isEmpty(code)) || TextUtils.isEmpty(amount) || TextUtils.isEmpty(command)) {
                view.showMsg("اطلاعات ارسالی صحیح نمی باشد.", SnackMessageType.WARN);
                return false;
            } else {
                code = FormatUtils.insertDashEvery5(FormatUtils.removePatterns(code, " ", "-")).toString();

                code = FormatUtils.removePatterns(code, " ", "-");
                CardModel card = cardDao.findByCode(code);

                if (card == null) {
                    card = cardDao.findByCode(FormatUtils.removePatterns(code, " ", "-"));
                }

                // A non-empty code replaces the typed card number, and a matching stored card then
                // overrides both with its own pan.
                if (!TextUtils.isEmpty(code)) {
                    pan = code;
                }

                if (card != null)
                    pan = card.pan;
                else if (!pan.isEmpty()) {
                    new NationalCodeValidator("شماره کارت خود را بدرستی وارد کنید.")
                            .validate(pan);
                    pan = FormatUtils.keepDigitsOnly(pan);
                } else
                    new NationalCodeValidator("شماره کارت را وارد کنید.").validate(pan);

                new NonEmptyValidator("مبلغ را بدروستی وارد کنید").validate(amount);
                // Commas are removed from the amount; true returns once the request is dispatched,
                // before any reply arrives.
                callOtpPin2(pan, FormatUtils.removeCommas(amount), command, merchantId, additionalData);
            }
            return true;

        } catch (Exception e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return false;
        }

    }

    @Override
    public boolean isTimerRunning() {
        return isRunning;
    }

    @Override
    public void onPasteFromClipBoard(Context context) {
        String pin = getTextFromClipboard(context);
        // An empty clipboard makes no view call; otherwise non-digits are dropped before the text
        // reaches setSecondPin.
        if (!pin.isEmpty()) {
            if (!FormatUtils.isDigitsOnly(pin))
                pin = FormatUtils.keepDigitsOnly(pin);

            view.setSecondPin(pin);
        }
    }


}
