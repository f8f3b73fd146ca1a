package app.veltavik;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;

/**
 * The Ixmevan screen covers the list, loading, error, navigation, bottom sheet and message roles,
 * and can show a single contract.
 */
public interface IxmevanScreenView extends ItemListView, LoadingView, ErrorView, Navigator, BottomSheetHost, MessageView {
    void showIxmevan(Contract contract);
}
