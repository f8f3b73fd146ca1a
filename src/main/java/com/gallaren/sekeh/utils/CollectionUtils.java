/*
 * Generic filter and find-first over a collection, driven by the Predicate interface. Both walk
 * the collection in its iteration order.
 */
package com.gallaren.sekeh.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     * Returns a new list in iteration order. Empty input gives an empty list, and a null
     * collection or predicate throws NullPointerException.
     */
    public static <T> List<T> filter(final Collection<T> target, final Predicate<T> predicate)
            throws NullPointerException {
        List<T> result = new ArrayList<T>();
        for (T element : target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Returns null when nothing matches, so a matching null element cannot be told apart from no
     * match.
     */
    public static <T> T findFirst(final Collection<T> target, final Predicate<T> predicate) {
        for (T item : target) {
            if (predicate.apply(item))
                return item;
        }
        return null;
    }

}
