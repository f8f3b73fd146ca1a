/*
 * Binds a passenger form screen whose toolbar comes from an included toolbar_back layout. Setting
 * the TitleViewModel stores it, sets bit 2 and requests a rebind. executeBindings then forwards
 * the model to the toolbar binding and runs that child's pending bindings. The toolbar binding is
 * also observed as local field 0, so its changes set bit 1. Lifecycle owner, invalidation and
 * pending checks are all passed through to it, and bit 4 marks a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;

public class PassengerInfoBinding extends AbstractFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout layoutRoot;

    private long mDirtyFlags = -1L;

    static {
        // There are 13 binding slots. The layout in slot 1 includes toolbar_back, whose binding
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"},
                new int[]{3},
                new int[]{com.gallaren.eskeef.R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallaren.eskeef.R.id.layoutTopBar, 2);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.linearLayout7, 4);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.edtNationalCode, 5);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.btn_fav, 6);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.btn_profile, 7);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.txtBirthDate, 8);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.edtMobileNumber, 9);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.txtFromCity, 10);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.txtServiceTime, 11);
        sViewsWithIds.put(com.gallaren.eskeef.R.id.buttonNext, 12);
    }

    public PassengerInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PassengerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toolbar binding. Slot 2 is
        // wrapped with ArcMenuBinding3 only when that view exists; otherwise null is passed.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (RelativeLayout) bindings[12],
                (AppCompatEditText) bindings[9],
                (AppCompatEditText) bindings[5],
                (bindings[2] != null) ? ArcMenuBinding3.bind((View) bindings[2]) : null,
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (ToolbarBackBinding) bindings[3],
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[10],
                (AppCompatEditText) bindings[11]);
        this.rightColumn.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Registers the toolbar as a child binding so it is bound and tracked together with this
        // one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int index2) {
        switch (index) {
            case 0:
                // Field 0 is the toolbar binding. Any other index is not observed.
                return onChangeToolbarBinding((ToolbarBackBinding) object, index2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeToolbarBinding(ToolbarBackBinding toolbarBinding, int index) {
        // Only property id 0 from the toolbar counts as a change. Bit 1 marks this binding as
        // pending but lies outside the mask that executeBindings checks.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, Object object) {
        boolean variableSet = true;
        switch (index) {
            // Variable id 41 is the only one accepted here. Any other id returns false.
            case 41:
                setViewModel((TitleViewModel) object);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleViewModel viewModel = this.viewModel;
        // Mask 6 covers a new view model (2) or a full invalidation (4). The model is then handed
        // to the toolbar, even when it is null.
        if ((dirtyFlags & 6) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's own pending bindings on every pass, whether or not the model changed.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar still has dirty state.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies the mask 6 check. The toolbar is invalidated too, so both
            // rebind fully.
            this.mDirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }
}
