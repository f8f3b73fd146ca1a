/*
 * Collects KeyValuePair entries in order through chainable addEntry and insertEntry calls, then
 * returns either the same backing list or a new array of it.
 */
package app.keyvalue;

import java.util.ArrayList;
import java.util.List;

public class KeyValueListBuilder<K, V> {

    private List<KeyValuePair<K, V>> entries;

    public KeyValueListBuilder() {
        entries = new ArrayList<>();
    }

    public KeyValuePair<K, V>[] getEntriesArray() {
        return entries.toArray(new KeyValuePair[0]);
    }

    public List<KeyValuePair<K, V>> getEntryList() {
        return entries;
    }

    /**
     * index may range from 0 to the current size; outside that, ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public KeyValueListBuilder insertEntry(int index, K key, V value) {
        entries.add(index, new KeyValuePair<>(key, value));
        return this;
    }

    public KeyValueListBuilder addEntry(K key, V value) {
        entries.add(new KeyValuePair<>(key, value));
        return this;
    }
}
