/*
 * The contract for a titled list screen. It builds an adapter from the items, shows the current
 * selection, binds the adapter and switches search on or off.
 */
package app.filter;

import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.adapter.SimpleAdapter;

import java.util.List;

public interface ListFilterView extends TitleView {
    SimpleAdapter createAdapter(List selectedItems);

    void showItems(List selectedItems);

    void bindAdapter(SimpleAdapter adapter, boolean activated);

    void setSearchEnabled(boolean enabled);
}
