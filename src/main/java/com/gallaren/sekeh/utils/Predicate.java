/*
 * A single-method test on a value, used by CollectionUtils to filter and search.
 */
package com.gallaren.sekeh.utils;

public interface Predicate<T> {
    boolean apply(T type);
}
