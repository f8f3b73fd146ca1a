/*
 * Abstract base that holds a card layout's container, amount and note inputs and title and
 * subtitle views as public final fields, plus a TitleViewModel slot that subclasses bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class CardBaseBinding extends ViewDataBinding {


    // views
    public final RelativeLayout mLayout;
    public final AppCompatEditText mEditAmount;
    public final AppCompatEditText mEditNote;
    public final AppCompatTextView mTitle;
    public final AppCompatTextView mSubtitle;

    // variables
    protected TitleViewModel mViewModel;

    protected CardBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final RelativeLayout layout
            , final AppCompatEditText edit_amount
            , final AppCompatEditText edit_note
            , final AppCompatTextView title
            , final AppCompatTextView subtitle) {
        // localFieldCount, the number of observable fields a subclass will track, goes to the
        // superclass; the five views are stored exactly as given.
        super(bindingComponent, root, localFieldCount);
        this.mLayout = layout;
        this.mEditAmount = edit_amount;
        this.mEditNote = edit_note;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }

}
