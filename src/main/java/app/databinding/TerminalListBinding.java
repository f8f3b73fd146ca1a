/*
 * Binds a screen with a recycler list fed by a BindingListAdapter and an included back toolbar
 * driven by a TitleViewModel. The two setters store their value, mark bit 1 or 2, and request a
 * rebind. executeBindings() snapshots and clears the bits. It passes the view model to the toolbar
 * and the adapter to the recycler only when their own bit or the full-rebind bit 4 is set, and
 * then always runs the toolbar's pending bindings. Pending checks, invalidation and the lifecycle
 * owner are all passed on to the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public class TerminalListBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Nine slots: the layout at slot 3 includes toolbar_back, whose binding lands in slot 5,
        // and four more views are looked up by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(3, new String[]{"toolbar_back"}
                , new int[]{5}
                , new int[]{com.gallaren.eskeef.R.layout.toolbar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.layoutArc, 4);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.layoutForm, 6);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.edtTerminalId, 7);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btnTerminals, 8);
    }

    private final ConstraintLayout rootLayout6;
    private final ToolbarBackBinding toolbarBinding3;

    /**
     * The constructor's closing invalidateAll() overwrites this -1 with 4, the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public TerminalListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private TerminalListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arc menu slot holds a plain view, so its own binding is created from that view. If
        // the slot is empty, the superclass gets null.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , bindings[4] != null ? ArcMenuBinding3.bind((View) bindings[4]) : null
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[3]);
        this.contentLayout.setTag((Object) null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag((Object) null);
        this.toolbarBinding3 = (ToolbarBackBinding) bindings[5];
        // Registers the toolbar binding as contained in this one, alongside the pass-through in
        // the methods below.
        this.setContainedBinding(this.toolbarBinding3);
        this.recyclerView.setTag((Object) null);
        this.emptyLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own bits are checked first under the lock. The toolbar is asked only when
        // nothing is pending here.
        return this.toolbarBinding3.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        // Invalidates the toolbar too, so a full rebind refreshes it even before any view model is
        // set.
        this.toolbarBinding3.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        // The local field count is 0, so no change arrives here. Toolbar state is checked through
        // hasPendingBindings() instead.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included toolbar uses the same lifecycle as this screen.
        this.toolbarBinding3.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int id, Object object) {
        // Id 1 sets the list adapter and id 41 the toolbar view model. Any other id returns false,
        // and an object of the wrong type fails the cast.
        boolean boundField = true;
        if (1 == id) {
            this.setFirstItem((BindingListAdapter) object);
        } else if (41 == id) {
            this.setSecondItem((TitleViewModel) object);
        } else {
            boundField = false;
        }
        return boundField;
    }

    @Override
    public void setFirstItem(BindingListAdapter _a) {
        this.mFirstItem = _a;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSecondItem(TitleViewModel _a) {
        this.mSecondItem = _a;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BindingListAdapter firstItem = this.mFirstItem;
        TitleViewModel secondItem = this.mSecondItem;
        long adapterFlags = dirtyFlags & 5L;
        // Example: setSecondItem() alone sets bit 2. Since 2&6 is non-zero, the toolbar gets the
        // model; since 2&5 is zero, the adapter is left alone. invalidateAll() sets 4, which is in
        // both masks.
        long viewModelFlags = dirtyFlags & 6L;
        if (viewModelFlags != 0L) {
            this.toolbarBinding3.setViewModel(secondItem);
        }

        if (adapterFlags != 0L) {
            this.recyclerView.setAdapter(firstItem);
        }

        // Runs on every pass, even when neither mask matched, so the toolbar's own pending changes
        // are applied together with this screen's.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding3);
    }
}
