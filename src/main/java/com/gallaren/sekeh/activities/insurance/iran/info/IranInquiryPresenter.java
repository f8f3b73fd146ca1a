/*
 * Validates the insurance id typed on the inquiry screen and sets that screen's title when the
 * presenter is created.
 */
package com.gallaren.sekeh.activities.insurance.iran.info;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.callback2.BillHistoryHub;
import app.callback2.TextCallback;

class IranInquiryPresenter implements TextCallback {

    BillHistoryHub view;

    IranInquiryPresenter(BillHistoryHub view) {
        this.view = view;
        // This runs in the constructor, so the view must be ready to show a title before this
        // presenter is built.
        view.setTitle("بیمه ایران");
    }

    @Override
    public void deliver(String value) {

        // The checks run in order. An empty value fails the first validator, so the length check
        // never runs. Either failure shows its message as a WARN snack and returns.
        try {
            new NonEmptyValidator("شناسه بیمه وارد نشده است").validate(value);
            new LengthValidator("طول شناسه بیمه باید 17 رقم باشد").setLengthRange(16, 18).validate(value);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
    }
}
