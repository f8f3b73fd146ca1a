/*
 * Turns one ChequeDynamicDataExtended into the labelled rows of the cheque detail screen. All the
 * work happens in the constructor: it sets the screen title, fills a KeyValueListBuilder in a
 * fixed order and hands the finished list to the view in a single showItems call.
 */
package com.gallaren.sekeh.activities.quavodex.inquiry_state.detail;

import billhistory.BillHistoryPresenter;
import app.history.HistoryScreen;
import app.keyvalue.KeyValueListBuilder;

import com.gallaren.sekeh.activities.quavodex.model.BankName;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicDataExtended;
import com.gallaren.sekeh.activities.quavodex.model.ChequePerson;
import com.gallaren.sekeh.utils.FormatUtils;

import quavodex.api.ChequeLookup;

public class QuavodexInquiryStateDetailPresenter implements BillHistoryPresenter {
    private final HistoryScreen view;

    QuavodexInquiryStateDetailPresenter(HistoryScreen view, ChequeDynamicDataExtended chequeData, String pan) {
        this.view = view;
        view.setTitle("استعلام چک");
        KeyValueListBuilder builder = new KeyValueListBuilder<>();
        // Rows appear in the order they are added. The "seperator"/"line" pair goes in as an
        // ordinary entry, and how it is drawn is up to the adapter that shows the list.
        builder
                .addEntry("شماره چک", chequeData.chequeId)
                .addEntry("شماره سریال", chequeData.serialNo)
                .addEntry("کد شعبه", chequeData.branchCode)
                .addEntry("نام بانک", BankName.getNameByCode(chequeData.bankCode))
                .addEntry("تاریخ وصول", chequeData.getDueDate().toPersianString())
                .addEntry("مبلغ چک", FormatUtils.formatRialBigDecimal(chequeData.amount))
                .addEntry("seperator", "line");
        // Adds one pair of rows per receiver, so a cheque with two receivers adds four rows. An
        // empty list adds none, and chequeReceivers must not be null or the loop throws.
        for (ChequePerson receiver : chequeData.chequeReceivers) {
            builder.addEntry("کد/شناسه ملی دریافت کننده", receiver.getNationalId())
                    .addEntry("نام دریافت کننده", receiver.getFullName());
        }
        // The status row shows text looked up from the numeric chequeStatus through the shared
        // ChequeLookup instance.
        builder
                .addEntry("بابت", chequeData.description)
                .addEntry("seperator", "line")
                .addEntry("وضعت چک", ChequeLookup.getInstance().getStatusText(chequeData.chequeStatus));
        view.showItems(builder.getEntryList());
    }
}
