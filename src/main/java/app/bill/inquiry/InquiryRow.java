/*
 * Immutable display row: a label, a value, and text-colour and background resource ids, where -1
 * means unset.
 */
package app.bill.inquiry;

import kotlin.jvm.internal.Intrinsics;

public final class InquiryRow {
    private final String key;
    private final String value;
    private final int textColorRes;
    private final int backgroundRes;

    public InquiryRow(String key, String value, int textColorRes, int backgroundRes) {
        // Kotlin's Intrinsics rejects a null key or value and names the parameter in the error;
        // the two resource ids are not checked.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
        this.textColorRes = textColorRes;
        this.backgroundRes = backgroundRes;
    }

    public final int getBackgroundRes() {
        return backgroundRes;
    }

    public final String getKey() {
        return key;
    }

    public final int getTextColorRes() {
        return textColorRes;
    }

    public final String getValue() {
        return value;
    }
}
