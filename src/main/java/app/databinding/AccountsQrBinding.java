/*
 * Binds an accounts layout in which the only data-driven part is an included toolbar_back layout.
 * The constructor resolves 17 view slots from the inflated tree, hands most of them to the
 * superclass, and keeps the root and the toolbar binding itself. setViewModel sets a dirty bit and
 * schedules a rebind. executeBindings then passes the model to the toolbar binding and runs the
 * toolbar's pending work in the same pass. Invalidation, pending checks and the lifecycle owner
 * are all forwarded to the toolbar, so the two bindings stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class AccountsQrBinding extends HomeScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array, for views found by id rather than by
     * binding tag; for example, R.id.imgQr fills slot 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The nested toolbar binding, taken from slot 3; this binding drives its invalidation and its
     * execution.
     */
    private final ToolbarBackBinding toolbarBack;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // the toolbar_back layout is included into view 1 and bound at index 3
        sIncludes.setIncludes(1,
                new String[]{"toolbar_back"},
                new int[]{3},
                new int[]{R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 2);
        sViewsWithIds.put(R.id.cardView5, 4);
        sViewsWithIds.put(R.id.imgQr, 5);
        sViewsWithIds.put(R.id.text_barcode, 6);
        sViewsWithIds.put(R.id.linearLayout7, 7);
        sViewsWithIds.put(R.id.linear_options, 8);
        sViewsWithIds.put(R.id.increase, 9);
        sViewsWithIds.put(R.id.transfer, 10);
        sViewsWithIds.put(R.id.transactions, 11);
        sViewsWithIds.put(R.id.button_invoice, 12);
        sViewsWithIds.put(R.id.setPass, 13);
        sViewsWithIds.put(R.id.txtChangePass, 14);
        sViewsWithIds.put(R.id.btn_faq, 15);
        sViewsWithIds.put(R.id.recycler_accounts, 16);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public AccountsQrBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 17-slot array: the root goes to slot 0,
        // tagged views and included layouts go to their set slots, and the ids in sViewsWithIds go
        // to theirs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AccountsQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[9]
                , bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
        // Tags that mapBindings used to find views are cleared once the views are captured; the
        // root gets its binding tag from setRootTag.
        this.gridLayout2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack = (ToolbarBackBinding) bindings[3];
        // Marks the toolbar binding as contained in this one, so rebind requests from it go
        // through this binding.
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        // Leaves bit 1 set, so the first executeBindings pushes the current model into the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops bit 0; this does no harm because
            // executeBindings tests both bits together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so a full rebind also reaches the toolbar's views.
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBack.hasPendingBindings()) {
            return true;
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
        // Notifies observers of this binding that variable 41 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the toolbar observes on the same lifecycle.
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock; a change that arrives mid-pass sets new bits
        // and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TitleViewModel viewModel = this.mViewModel;
        // Flags of 0x1 (after setViewModel) or 0x2 (after invalidateAll) both give a non-zero
        // result, so the model is pushed; flags of 0 skip this step.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbarBack.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass, even when nothing was pushed, so work
        // queued only on the toolbar still finishes.
        executeBindingsOn(toolbarBack);
    }
}
