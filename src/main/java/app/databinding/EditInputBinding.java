/*
 * Abstract data-binding base for an input row. It exposes its root RelativeLayout, edit text,
 * label and LinearLayout container as public final views, and keeps a TitleViewModel slot that
 * subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class EditInputBinding extends ViewDataBinding {
    protected TitleViewModel mViewModel;
    // views
    public final RelativeLayout layout;
    public final androidx.appcompat.widget.AppCompatEditText input;
    public final androidx.appcompat.widget.AppCompatTextView label;
    public final android.widget.LinearLayout container;
    protected EditInputBinding(Object component , View root, int localFieldCount,
     final RelativeLayout layout, final AppCompatEditText input, final AppCompatTextView label, final LinearLayout container) {
        // localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(component, root, localFieldCount);
        this.layout = layout;
        this.input = input;
        this.label = label;
        this.container = container;
    }
    public abstract void setViewModel(final TitleViewModel viewModel) ;


}
