/*
 * Screen contract for cheque query results: a title plus a list of string key-value rows.
 */
package app.quavodex.query;

import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import app.keyvalue.KeyValuePair;

public interface QuavodexQueryView extends TitleView, ItemListView<KeyValuePair<String, String>> {
}
