/*
 * Screen contract for the identity list, combining list, bottom sheet, error, message, navigation,
 * loading and title views with three identity callbacks.
 */
package quavodex.identity;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface IdentityView extends ItemListView<Identity>, BottomSheetHost, ErrorView, MessageView, Navigator, LoadingView, TitleView {
    /**
     * Called by IdentityInquiryCallback after a lookup succeeds.
     */
    void showAdded(Identity identity);

    void showSearch(String query);

    /**
     * Called once per identity loaded from the repository.
     */
    void showSelected(Identity identity);
}
