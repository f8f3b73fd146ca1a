/*
 * Shows a cheque query result in the constructor. It sets a fixed title and turns each cheque
 * receiver into two key-value rows, national id then full name, and shows them all as one list.
 */
package app.quavodex.query;

import com.gallaren.sekeh.activities.quavodex.model.ChequePerson;
import com.gallaren.sekeh.activities.quavodex.model.ChequeReceiverList;

import app.keyvalue.KeyValueListBuilder;

import billhistory.BillHistoryPresenter;

public final class QuavodexQueryPresenter implements BillHistoryPresenter {

    public QuavodexQueryPresenter(QuavodexQueryView view, ChequeReceiverList response) {
        view.setTitle("استعلام چک");

        KeyValueListBuilder builder = new KeyValueListBuilder();
        // Two receivers give four rows in receiver order; the receiver list must not be null.
        for (ChequePerson item : response.chequeReceivers) {
            builder
                    .addEntry("کد/شناسه ملی دریافت کننده", item.getNationalId())
                    .addEntry("نام دریافت کننده", item.getFullName());
        }

        view.showItems(builder.getEntryList());
    }
}
