/*
 * Serializable callback reporting a key and value when an item is selected or changed.
 */
package app.ui.base;

import java.io.Serializable;

public interface SelectionListener extends Serializable {

    void onItemSelected(String key, String value);

    void onItemChanged(String key, String value);
}
