/*
 * Bill history filter contract that only inherits TitleView and adds no methods.
 */
package velvevik;

import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface BillHistoryFilterListener extends TitleView {
}
