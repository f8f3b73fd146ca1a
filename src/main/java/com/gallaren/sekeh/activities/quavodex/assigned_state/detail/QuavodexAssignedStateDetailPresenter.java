/*
 * Turns one ChequeWithHolders into the ordered key/value rows that the detail screen lists. The
 * constructor does all the work and pushes the finished list to the HistoryScreen right away, so
 * it must be created with a fully populated cheque.
 */
package com.gallaren.sekeh.activities.quavodex.assigned_state.detail;

import com.gallaren.sekeh.activities.quavodex.model.BankName;
import com.gallaren.sekeh.activities.quavodex.model.ChequePerson;
import com.gallaren.sekeh.activities.quavodex.model.ChequeWithHolders;
import com.gallaren.sekeh.utils.FormatUtils;

import app.history.HistoryScreen;
import billhistory.BillHistoryPresenter;

import app.keyvalue.KeyValueListBuilder;

public class QuavodexAssignedStateDetailPresenter implements BillHistoryPresenter {
    private final HistoryScreen view;

    QuavodexAssignedStateDetailPresenter(HistoryScreen view, ChequeWithHolders cheque) {
        this.view = view;

        // Fixed header rows: serial number, branch code, bank name from the bank code, due date in
        // Persian format, and formatted Rial amount.
        KeyValueListBuilder keyValueListBuilder = new KeyValueListBuilder<>()
                .addEntry("شماره سریال", cheque.serialNo)
                .addEntry("کد شعبه", cheque.branchCode)
                .addEntry("نام بانک", BankName.getNameByCode(cheque.bankCode))
                .addEntry("تاریخ وصول", cheque.getDueDate().toPersianString())
                .addEntry("مبلغ چک", FormatUtils.formatRialBigDecimal(cheque.amount))
                .addEntry("seperator", "line");
        // Each receiver adds two rows, national ID and full name. With two receivers the list has
        // 6 + 4 = 10 entries, and with none it holds only the six header rows.
        for (ChequePerson p : cheque.chequeReceivers) {
            keyValueListBuilder.addEntry("کد/شناسه ملی دریافت کننده", p.getNationalId())
                    .addEntry("نام دریافت کننده", p.getFullName());

        }
        view.showItems(keyValueListBuilder.getEntryList());
    }

}
