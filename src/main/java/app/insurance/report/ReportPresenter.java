/*
 * Fills an insurance payment report in one pass in the constructor: a fixed title, then the code,
 * the date and the given items, in that order.
 */
package app.insurance.report;

import com.gallaren.sekeh.activities.insurance.kosar.models.KosarItem;

import java.util.List;

public class ReportPresenter implements ReportActions {

    private InsuranceReportView view;

    public ReportPresenter(InsuranceReportView view, List<KosarItem> items, String code, String date) {
        this.view = view;
        view.setTitle("گزارش پرداخت ها");
        view.showCode(code);
        view.showDate(date);
        view.showItems(items);
    }
}
