/*
 * Merges a second collection into a receiver and returns the result. An empty second collection
 * returns the receiver unchanged, even when it is null.
 */
package io;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class CollectionUtilsKt {

    public static <T> Collection<T> plus(Collection<? extends T> receiver, Collection<? extends T> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "collection");

        if (collection.isEmpty())
            return (Collection<T>) receiver;
        if (receiver == null)
            return (Collection<T>) collection;
        else {
            // A LinkedHashSet receiver is changed in place and returned. Any other receiver is
            // first copied into a new LinkedHashSet, so duplicates drop and insertion order is
            // kept.
            if (receiver instanceof LinkedHashSet) {
                ((LinkedHashSet) receiver).addAll(collection);
                return (Collection<T>) receiver;
            } else {
                Collection<T> list = new LinkedHashSet<>(receiver);
                list.addAll(collection);
                return list;
            }
        }
    }

}
