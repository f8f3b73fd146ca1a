/*
 * Abstract binding base for a service request form: a title, a comment edit field and a send area
 * inside content and container RelativeLayouts. Its single TitleViewModel variable is set through
 * the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class ServiceRequestBinding2 extends ViewDataBinding {

    public final RelativeLayout container;


    public final AppCompatTextView titleText;


    public final AppCompatEditText commentInput;


    public final RelativeLayout sendLayout;


    public final RelativeLayout contentLayout;

    /**
     * Only stores the views it is given; ServiceRequestFragmentBinding2 chooses which located view
     * fills each field.
     */
    protected ServiceRequestBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, AppCompatTextView titleText, AppCompatEditText commentInput, RelativeLayout sendLayout, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.commentInput = commentInput;
        this.sendLayout = sendLayout;
        this.contentLayout = contentLayout;

    }

    protected TitleViewModel viewModel;

    public abstract void setViewModel(TitleViewModel viewModel);
}
