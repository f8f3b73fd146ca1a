/*
 * Sets up a titled, searchable list once, at construction. After that it responds to each search
 * change by filtering the adapter and updating the search state.
 */
package app.filter;

import com.gallaren.sekeh.adapter.SimpleAdapter;

import java.util.List;

public class ListFilterPresenter<T> implements FilterListener {

    ListFilterView view;
    SimpleAdapter adapter;

    public ListFilterPresenter(ListFilterView view, String title, List<T> items, List<T> selectedItems) {
        this.view = view;
        this.view.setTitle(title);

        adapter = this.view.createAdapter(items);

        this.view.showItems(selectedItems);
        // The list counts as activated whenever a selection list was passed, even an empty one.
        this.view.bindAdapter(adapter, selectedItems != null);
    }

    @Override
    public void onFilter(SimpleAdapter itemAdapter, CharSequence search, boolean activated) {
        itemAdapter.getFilter().filter(search);
        // Search is enabled only for an empty query on an activated list. A null query throws
        // here.
        view.setSearchEnabled(search.length() == 0 && activated);
    }
}
