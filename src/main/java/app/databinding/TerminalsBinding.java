/*
 * Binds a merchant terminal screen that includes a toolbar_back layout as a child binding.
 * setViewModel marks bit 2 and invalidateAll bit 8, and on either one executeBindings passes the
 * TitleViewModel on to the toolbar, while changes reported by the toolbar set bit 1. Every pass
 * ends by running the toolbar's own pending bindings. Pending state, invalidation and the
 * lifecycle owner are all forwarded to the toolbar. setListener only stores its value and
 * schedules no bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.TitleViewModel;
import ui.merchant.calc.MerchantCalcAccountViewModel;
import com.gallaren.eskeef.R;

public class TerminalsBinding extends CardTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the layoutThird container, includes one toolbar_back layout whose binding lands
        // in slot 3 of the 7-slot array.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc, 2);
        sViewsWithIds.put(R.id.edtTerminalId, 4);
        sViewsWithIds.put(R.id.btnTerminals, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }

    public TerminalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TerminalsBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included toolbar.
        super(bindingComponent, root, 1
                , bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (ToolbarBackBinding) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.layoutThird.setTag(null);
        // Registers the toolbar as a child so its changes reach onFieldChange as local field 0.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the toolbar has changes not yet
        // applied.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The toolbar is invalidated too so both rebind together.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBack(final ToolbarBackBinding toolbarBackBinding, final int fieldId) {
        // Only field id 0 from the toolbar marks bit 1; other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding ties the toolbar's lifecycle-aware bindings to the same owner as this screen.
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            this.setViewModel((TitleViewModel) variable);
        } else if (45 == variableId) {
            this.setListener((MerchantCalcAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final TitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setListener(final MerchantCalcAccountViewModel Listener) {
        // No dirty bit or notifyPropertyChanged here, so setting the listener triggers no rebind.
        this.listener = Listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TitleViewModel ViewModel = this.viewModel;
        // 0xa is bits 2 and 8, a new view model or a full invalidate; bit 1 alone skips this and
        // only flushes the toolbar below.
        if ((dirtyFlags & 0xaL) != 0x0L) {
            this.toolbar.setViewModel(ViewModel);
        }
        // Runs on every pass so changes flagged inside the toolbar are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
