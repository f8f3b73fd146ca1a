/*
 * View that shows a title and a list of InquiryRow items.
 */
package app.bill.inquiry;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface InquiryView extends TitleView, ItemListView<InquiryRow> {

}
