/*
 * Abstract base for a checkbox row binding: a subclass supplies the checkbox and label views once
 * through the constructor and applies a TransactionType2 item to them through setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.transaction.TransactionType2;

public abstract class CheckItemBinding extends ViewDataBinding {
    @Nullable
    protected TransactionType2 mItem;
    @NonNull
    public final AppCompatCheckBox mCheckBox;
    @NonNull
    public final AppCompatTextView mLabelText;

    /**
     * The two views are final and fixed here, so only mItem can change after construction.
     */
    protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatCheckBox mCheckBox
            , AppCompatTextView mLabelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCheckBox = mCheckBox;
        this.mLabelText = mLabelText;
    }

    public abstract void setItem(@Nullable TransactionType2 Item);
}
