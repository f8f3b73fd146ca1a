package com.gallaren.sekeh.activities.bill.history;

import java.util.List;

/**
 * Generic contract for a view that displays a list of items of type T.
 */
public interface ItemListView<T> {
    void showItems(List<T> items);
}
