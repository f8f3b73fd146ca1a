/*
 * Binds a toolbar layout that has a back button and a title. The title text comes from the view
 * model, and a click on the back button calls showLoading on that model. setViewModel sets bit 0
 * and schedules a rebind. invalidateAll sets bit 1, which also attaches the click listener during
 * the next pass. The view model field and the dirty flags are the only state shared between the
 * setter, the binding pass and the click callback.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import listeners.PositionClickListener;

import com.gallaren.eskeef.R;

public class PaymentHelpBinding extends ToolbarBackBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Built in the constructor but not attached to the button until executeBindings runs with bit
     * 1 set.
     */
    private final android.view.View.OnClickListener backClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views are found by id, into slots 3 and 4; the back button, title and root come from
        // slots 1, 2 and 0.
        sViewsWithIds.put(R.id.btn_payment_help, 3);
        sViewsWithIds.put(R.id.filterHistory, 4);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public PaymentHelpBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array, one slot per view the superclass receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Tags used during mapping are cleared on the three views that receive data or listeners.
        this.backButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built once with source id 1. Because the callback reads this.mViewModel at click time,
        // swapping the view model needs no new listener.
        backClickListener = new PositionClickListener(this, 1);
        // Sets bit 1, so the first pass both attaches backClickListener and writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 41 is handled. A value of another type under that id throws ClassCastException,
        // and any other id returns false.
        if (41 == variableId) {
            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setter call during the
            // pass causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelTitle0 = null;
        TitleViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, the title stays null and is still written, which clears any
            // earlier text.
            if (viewModel != null) {
                viewModelTitle0 = viewModel.getTitle();
            }
        }
        // the click listener only needs to be attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
        // Flags of 0x1 from setViewModel alone skip the listener block above but reach this one,
        // so replacing the model refreshes only the title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle0);
        }
    }

    @Override
    public final void onItemClick(int sourceId
            , android.view.View callbackArg_0) {
        // verify non-null callback exists
        TitleViewModel viewModel = this.mViewModel;
        // A click before any model is set, or after it is set to null, does nothing.
        boolean _hasCallbackVal = (viewModel != null ? true : false);
        if (_hasCallbackVal) {
            viewModel.showLoading();
        }
    }
}
