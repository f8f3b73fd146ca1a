/*
 * Fills the card-edit sheet from one CardModel and writes the edited title, expiry date and
 * default flag back into that same object. The constructor pushes every card field into the view.
 * showError opens the date picker, and the date picked there comes back through showExpDate into
 * the view's date fields. showConfirmation checks that the expiry is not empty, updates the card
 * in place and passes it to the callback.
 */
package com.gallaren.sekeh.dialogs.card;

import android.text.TextUtils;

import app.bill.view.BillView;
import app.bill.view.BillHistoryView;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;

import listener.ItemClickListener;

public class CardEditPresenter implements BillView {

    private final BillHistoryView view;
    protected final CardModel card;
    protected final ItemClickListener<CardModel> callback;

    CardEditPresenter(BillHistoryView view, CardModel item, ItemClickListener<CardModel> callback) {
        this.view = view;
        this.callback = callback;
        card = item;
        view.setTitle(card.getTitle());
        view.showInfo(card.maskedPan);
        view.showDetail(card.maskedPan);
        // If the card has no bank name, the view works one out from the masked PAN through
        // getTitle2.
        view.showMessage(!TextUtils.isEmpty(card.bankName) ? card.bankName : view.getTitle2(card.maskedPan));
        view.setRefreshing(card.getDefaultCard());
        view.showWarning(card.getExprDate());
    }


    private void showExpDate(Object date) {
        view.showWarning(date.toString());
    }

    /**
     * It shows the date field
     */
    @Override
    public void showError(String exDate) {
        JalaliDate iranianDate = new JalaliDate();
        String maxDate = iranianDate.toIranianString();
        // An empty field starts the picker at today's Jalali date. Today's date is also sent as
        // the picker's lower bound.
        if (exDate.isEmpty() && FormatUtils.keepDigitsOnly(exDate).isEmpty())
            exDate = iranianDate.toIranianString();
        // The picker's result comes back as an Object and goes through showExpDate, which writes
        // its toString() into the view's date fields.
        view.showConfirmation(maxDate, exDate, this::showExpDate);
    }

    @Override
    public void showConfirmation(String title, String exprDate, boolean isDefaultCard) {
        try {
            // If the expiry is empty, the validator's message is shown as a warning and the method
            // returns. The card is left unchanged and the callback is not called.
            new NonEmptyValidator("تاریخ انقضای کارت را وارد کنید").validate(exprDate);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The card object is changed in place before it is handed on, so the receiver and anyone
        // else holding this CardModel see the new values.
        card.setTitle(title);
        card.cardAuthenticateData.expDate = exprDate;
        card.defaultCard = isDefaultCard;
        callback.onItemClick(card);
    }


}
