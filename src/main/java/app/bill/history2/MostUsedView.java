/*
 * View contract that joins the title, navigation and item-list roles with showMessage taking a
 * title and text, access to the current most-used entries, and an Android Context.
 */
package app.bill.history2;

import android.content.Context;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

public interface MostUsedView extends TitleView, Navigator, ItemListView {
    void showMessage(String title, String msg);

    List<MostUsedModel> getMostUsedList();

    Context getContext();
}
