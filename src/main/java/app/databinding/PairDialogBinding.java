package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.keyvalue.KeyValuePair;

/**
 * Abstract base for a layout with a key text and a value text. setValues is implemented by a
 * subclass.
 */
public abstract class PairDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView keyText;
    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Holds the pair passed to setValues.
     */
    protected KeyValuePair<String, String> values;

    protected PairDialogBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView keyText
            , AppCompatTextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.keyText = keyText;
        this.valueText = valueText;
    }

    /**
     * Sets and requests the binding for the {@link Object values} field.
     *
     * @param values value for {@link Object values}.
     */
    public abstract void setValues(KeyValuePair<String, String> values);

}
