/*
 * Binds a wallet screen whose only variable is a TitleViewModel, which is handed to the included
 * toolbar_back binding. setViewModel, variable id 41, marks bit 0x1 and invalidateAll marks bit
 * 0x2. executeBindings snapshots and clears these bits under the lock, passes the view model on
 * when either is set, and then always runs the included binding's pending work. The remaining
 * buttons, edit texts and layouts are only captured for the superclass and get no bound values
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallaren.eskeef.R;

import app.binding.TitleViewModel;

public class WalletBinding extends ButtonPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ToolbarBackBinding toolbarBackBinding;
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);

        // The toolbar_back layout is included inside view slot 1, and its binding occupies slot 3.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3},
                new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 2);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.buttonNext, 5);
        sViewsWithIds.put(R.id.btn_other_wallet, 6);
        sViewsWithIds.put(R.id.btn_my_wallet, 7);
        sViewsWithIds.put(R.id.wallet_credit, 8);
        sViewsWithIds.put(R.id.rial, 9);
        sViewsWithIds.put(R.id.cardView2, 10);
        sViewsWithIds.put(R.id.other_wallet, 11);
        sViewsWithIds.put(R.id.imageButtonMyPhone, 12);
    }

    public WalletBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The top bar in slot 2 gets an ArcMenuBinding3 binding only when that view exists;
        // otherwise the superclass receives null.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[7],
                (AppCompatButton) bindings[6],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[10],
                (FrameLayout) bindings[12],
                bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null,
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (AppCompatEditText) bindings[11],
                (AppCompatTextView) bindings[9],
                (AppCompatEditText) bindings[8]);
        this.rightPanel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBackBinding = (ToolbarBackBinding) bindings[3];
        setContainedBinding(toolbarBackBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included toolbar binding uses the same one.
        this.toolbarBackBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 41 is the only variable accepted; any other id returns false.
        if (41 == variableId) {
            setViewModel((TitleViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        TitleViewModel ViewModel = this.viewModel;
        // For example, after setViewModel the flags are 0x1, 0x1 & 0x3 is non-zero, and the
        // toolbar receives the new view model, which may be null.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.toolbarBackBinding.setViewModel(ViewModel);
        }
        ViewDataBinding.executeBindingsOn(toolbarBackBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar binding makes this binding pending too.
        if (toolbarBackBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than OR-ed, replacing the initial all-ones value, and the
            // toolbar binding is invalidated as well so both refresh on the next pass.
            dirtyFlags = 0x2L;
        }
        toolbarBackBinding.invalidateAll();
        requestRebind();
    }

}
