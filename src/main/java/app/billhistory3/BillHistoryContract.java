/*
 * A view contract that adds nothing to what TitleView declares.
 */
package app.billhistory3;

import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryContract extends TitleView {
}
