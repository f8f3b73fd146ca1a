/*
 * Binds a service selection list whose only variable is a TitleViewModel, handed on to the
 * included toolbar_back binding. setViewModel sets bit 0x1 and asks for a rebind. executeBindings
 * passes the model to the toolbar when bit 0x1 or the invalidation bit 0x2 is set, then runs the
 * toolbar's own bindings. Nothing is observed, so onFieldChange has nothing to handle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;

public class ServiceSelectBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at index 1 includes toolbar_back, whose binding is stored at index 3. The other
        // ids map to slots that the constructor casts for the parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{3}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 2);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.cip_service_recycle, 5);
        sViewsWithIds.put(R.id.buttonNext, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ToolbarBackBinding toolbarBack;
    // bit 0x1: view model changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public ServiceSelectBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ServiceSelectBinding(
            final DataBindingComponent bindingComponent
            , final View root
            , final Object[] bindings) {
        // There are no observed fields; the view at index 2, when present, is wrapped with
        // ArcMenuBinding3.bind before it goes to the parent.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , bindings[2] != null ? ArcMenuBinding3.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
        );
        this.rightLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack = (ToolbarBackBinding) bindings[3];
        // Registers the toolbar as a contained binding, so its rebinds run through this binding's
        // pass.
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or the toolbar still has work.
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
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation also invalidates the toolbar, whose own state these flags do not
            // track.
            mDirtyFlags = 2;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 41 is the only variable here; other ids return false.
        if (41 == variableId) {
            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final TitleViewModel ViewModel) {
        // Stored in the parent's model field, which executeBindings reads.
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TitleViewModel ViewModel = this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBack.setViewModel(ViewModel);
        }
        // Runs on every pass, even when no bit was set, so changes made to the toolbar on its own
        // still get applied here.
        ViewDataBinding.executeBindingsOn(toolbarBack);
    }
}
