/*
 * Holds one key and value as both a Map.Entry and a SimpleData whose getData returns the value,
 * with Gson mapping the fields to the JSON names key and value.
 */
package app.keyvalue;

import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class KeyValuePair<K, V> extends SimpleData<V> implements Map.Entry<K, V> {

    @SerializedName("key")
    private K key;
    @SerializedName("value")
    private V value;

    public KeyValuePair(K key, V value, boolean selected) {
        this.key = key;
        this.value = value;
        this.selected = selected;
    }

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public KeyValuePair() {

    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        this.value = value;
        return value;
    }

    @Override
    public V getData() {
        return this.getValue();
    }

    /**
     * Equality and hashCode use only the key, so pairs with equal keys but different values count
     * as equal; key must be non-null for either method.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyValuePair)) return false;
        KeyValuePair<?, ?> that = (KeyValuePair<?, ?>) o;
        return this.key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
