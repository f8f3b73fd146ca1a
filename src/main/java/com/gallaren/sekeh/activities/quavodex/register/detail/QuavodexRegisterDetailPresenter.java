/*
 * Builds the label/value rows for a registered cheque and pushes them, with the title, to the
 * view. All the work happens in the constructor, so the view's fields must be ready before it is
 * called. The cheque details come from the registration, and the owner's name comes from the
 * inquiry response's first owner.
 */
package com.gallaren.sekeh.activities.quavodex.register.detail;

import com.gallaren.sekeh.activities.quavodex.model.Cheque;
import com.gallaren.sekeh.activities.quavodex.model.ChequePerson;
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.utils.FormatUtils;

import app.keyvalue.KeyValueListBuilder;
import bill.history.view.BillHistoryView;
import billhistory.BillHistoryPresenter;

public class QuavodexRegisterDetailPresenter implements BillHistoryPresenter {
    private final BillHistoryView view;
    private ChequeInquiryResponse staticData;
    private Cheque registration;

    QuavodexRegisterDetailPresenter(BillHistoryView view, ChequeInquiryResponse staticData, Cheque registration) {
        this.view = view;
        this.staticData = staticData;
        this.registration = registration;

        view.setTitle("ثبت چک");
        // registration, staticData, the first owner, the receiver list and the due date are all
        // dereferenced without checks, so a null in any of them throws here.
        KeyValueListBuilder listBuilder = new KeyValueListBuilder<>()
                .addEntry("شماره چک", registration.chequeId)
                .addEntry("شماره سریال", registration.serialNo)
                .addEntry("کد شعبه", registration.branchCode)
                .addEntry("نام صاحب چک", staticData.getFirstOwner().getFullName())
                .addEntry("بابت", registration.description)
                .addEntry("seperator", "line");
        // Each receiver adds two rows between the separators. With two receivers the list holds 6
        // + 4 + 3 = 13 entries; with none, the two separators sit next to each other.
        for (ChequePerson person : registration.chequeReceivers) {
            listBuilder
                    .addEntry("کد/شناسه ملی دریافت کننده", person.getNationalId())
                    .addEntry("نام دریافت کننده", person.getFullName());
        }
        listBuilder.addEntry("seperator", "line")
                .addEntry("تاریخ وصول", registration.getDueDate().toPersianString())
                .addEntry("مبلغ چک", FormatUtils.formatRialBigDecimal(registration.amount));

        view.showItems(listBuilder.getEntryList());
    }
}
