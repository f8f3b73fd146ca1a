/*
 * Binds a screen with two image buttons and an included back toolbar, and stores no variables of
 * its own. Its dirty bits mark only a toolbar change (1) or a full rebind (2). executeBindings()
 * clears them and then runs the toolbar's pending bindings, which is the only view work this
 * binding does. Invalidation, pending checks and the lifecycle owner are all passed through to the
 * toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FaqOrgsBinding extends ImageButtonPairBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Four slots: the root at slot 0 includes toolbar_back as slot 1, and the two buttons are
        // looked up by id into slots 2 and 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"toolbar_back"}
                , new int[]{1}
                , new int[]{com.gallaren.eskeef.R.layout.toolbar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btn_faq, 2);
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.btn_Orgs, 3);
    }

    private final RelativeLayout rootLayout;

    /**
     * The constructor's closing invalidateAll() overwrites this -1 with 2, so a pass is still
     * pending after construction.
     */
    private long dirtyFlags = -1L;

    public FaqOrgsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FaqOrgsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single index 0 handled in onFieldChange(), which is the
        // included toolbar.
        super(bindingComponent, root, 1,
                (AppCompatImageButton) bindings[2],
                (AppCompatImageButton) bindings[3],
                (ToolbarBackBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setContainedBinding(this.includedLayout);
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

        // When this binding's own bits are clear, pending work can still sit in the included
        // toolbar.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidates the toolbar as well, so a full rebind also refreshes it.
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    private boolean onToolbarChanged(ToolbarBackBinding viewModel, int id) {
        // A change reported by the toolbar with field id 0 marks bit 1 and returns true so the
        // base class schedules a rebind. Any other field id is ignored.
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        switch (index) {
            case 0:
                return this.onToolbarChanged((ToolbarBackBinding) object, field);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int id, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit without testing any of them, since the only bound views belong to
            // the toolbar.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }
}
