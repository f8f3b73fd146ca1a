/*
 * Abstract binding base for a header row with an icon, a title and an arrow inside a
 * RelativeLayout. It holds the views and a HeaderViewModel field for a subclass to set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.insurance3.HeaderViewModel;

public abstract class HeaderItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;


    public final AppCompatTextView title;


    public final AppCompatImageView arrow;


    public final RelativeLayout container;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields a
     * subclass will track.
     */
    protected HeaderItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, AppCompatTextView title, AppCompatImageView arrow, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.container = container;

    }

    protected HeaderViewModel viewModel;
}
