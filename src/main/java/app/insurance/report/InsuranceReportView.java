/*
 * Report screen contract that adds a code display and a date display to a titled item list.
 */
package app.insurance.report;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface InsuranceReportView extends ItemListView,TitleView{

    void showCode(String code);

    void showDate(String date);

}
