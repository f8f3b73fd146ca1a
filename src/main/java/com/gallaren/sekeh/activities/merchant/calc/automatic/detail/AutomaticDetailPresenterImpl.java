/*
 * Fills the detail screen once, in the constructor. It sets a fixed title and sends an ordered
 * list of label and value pairs built from the terminal and the calculation response.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.detail;

import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.utils.SekehUtils;

import com.gallaren.sekeh.activities.merchant.calc.automatic.detail.AutomaticDetailPresenter;
import automaticdetail.AutomaticDetailView;

import app.loan.CalculatorAutoResponse;

import app.keyvalue.KeyValueListBuilder;

public class AutomaticDetailPresenterImpl implements AutomaticDetailPresenter {
    private final AutomaticDetailView view;

    /**
     * terminal and request are read without null checks, so both must be non-null.
     */
    AutomaticDetailPresenterImpl(AutomaticDetailView view, CalculatorAutoResponse request, Terminal terminal) {
        this.view = view;
        view.setTitle("\u062c\u0632\u06cc\u06cc\u0627\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0633\u0647\u06cc\u0644\u0627\u062a");
        // Entries appear in the order they are added. Installment count and installment spacing go
        // through formatWithCommas on their decimal text, while the loan amount and the
        // per-installment amount are joined as returned. Every value except name, id and group
        // title gets a fixed text suffix.
        view.showPairs(new KeyValueListBuilder<>()
                .addEntry("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u067e\u0630\u06cc\u0631\u0646\u062f\u0647:",
                terminal.terminalName)
                .addEntry("\u0634\u0645\u0627\u0631\u0647 \u067e\u0630\u06cc\u0631\u0646\u062f\u0647", terminal.terminalId)
                .addEntry("\u0631\u062a\u0628\u0647 \u067e\u0630\u06cc\u0631\u0646\u062f\u0647:", request.getGroupTitle())
                .addEntry("\u0645\u0628\u0644\u063a \u062a\u0633\u0647\u06cc\u0644\u0627\u062a",
                request.getLoanAmount() + " \u0631\u06cc\u0627\u0644")
                .addEntry("\u062a\u0639\u062f\u0627\u062f \u0627\u0642\u0633\u0627\u0637",
                SekehUtils.formatWithCommas(String.valueOf(request.getInstallmentNumber())) + " \u0642\u0633\u0637")
                .addEntry("\u0641\u0627\u0635\u0644\u0647 \u0647\u0631 \u0642\u0633\u0637",
                SekehUtils.formatWithCommas(String.valueOf(request.getInstallmentDistance())) + " \u0645\u0627\u0647")
                .addEntry("\u0645\u0628\u0644\u063a \u0647\u0631 \u0642\u0633\u0637", request.getAmountPerInstallment() + " \u0631\u06cc\u0627\u0644").getEntryList());
    }
}
