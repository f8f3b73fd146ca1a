/*
 * Wraps a version string so it can be compared and sorted. Comparison goes to
 * SekehUtils.compareVersions against either another ComparableText or a plain String.
 */
package com.gallaren.sekeh.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComparableText implements Comparable {
    String text;

    public ComparableText(String text) {
        this.text = text;
    }

    @Override
    public int compareTo(Object o) {
        if (o instanceof ComparableText)
            return SekehUtils.compareVersions(text, ((ComparableText) o).text);
        else if (o instanceof String)
            return SekehUtils.compareVersions(text, (String) o);
        // Any other type, including null, compares as equal.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ComparableText) && !(obj instanceof String)) return false;
        // Equality is whatever compareVersions reports as 0, so a ComparableText can equal a
        // String.
        return compareTo(obj) == 0;
    }

    @NonNull
    @Override
    public String toString() {
        return text;
    }
}
