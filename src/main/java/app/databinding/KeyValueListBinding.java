/*
 * Abstract binding for a row inside a LinearLayout with a key text view and a value text view,
 * typed by a KeyValuePair of two strings. Subclasses must implement setKeyValues; the constructor
 * only stores the three views after forwarding the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.keyvalue.KeyValuePair;

public abstract class KeyValueListBinding extends ViewDataBinding {

    public final LinearLayout rowRoot;
    protected KeyValuePair<String, String> mKeyValues;
    public final AppCompatTextView keyText;
    public final AppCompatTextView valueText;

    protected KeyValueListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rowRoot
            , AppCompatTextView keyText
            , AppCompatTextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowRoot = rowRoot;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    public abstract void setKeyValues(KeyValuePair<String, String> KeyValues);
}
