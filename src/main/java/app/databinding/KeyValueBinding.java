/*
 * Declares a key-value row binding. A concrete subclass hands in the two text views and implements
 * setEntries, which stores a KeyValuePair of strings for its bindings to read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.keyvalue.KeyValuePair;

public abstract class KeyValueBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView keyText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Written by the subclass's setEntries, and may be null, as the setter allows.
     */
    protected KeyValuePair<String, String> entries;

    protected KeyValueBinding(@Nullable final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount, final androidx.appcompat.widget.AppCompatTextView keyText, final androidx.appcompat.widget.AppCompatTextView valueText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = keyText;
        this.valueText = valueText;
    }

    public abstract void setEntries(@Nullable KeyValuePair<String, String> entries);
}
