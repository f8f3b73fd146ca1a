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

    QuavodexAssignedStateDetailPresenter(HistoryScreen view, ChequeWithHolders w) {
        this.view = view;

        KeyValueListBuilder keyValueListBuilder = new KeyValueListBuilder<>()
                .addEntry("شماره سریال", w.serialNo)
                .addEntry("کد شعبه", w.branchCode)
                .addEntry("نام بانک", BankName.getNameByCode(w.bankCode))
                .addEntry("تاریخ وصول", w.getDueDate().toPersianString())
                .addEntry("مبلغ چک", FormatUtils.formatRialBigDecimal(w.amount))
                .addEntry("seperator", "line");
        for (ChequePerson p : w.chequeReceivers) {
            keyValueListBuilder.addEntry("کد/شناسه ملی دریافت کننده", p.getNationalId())
                    .addEntry("نام دریافت کننده", p.getFullName());

        }
        view.showItems(keyValueListBuilder.getEntryList());
    }

}
