/*
 * Binds a form layout in which the only data-driven part is an included toolbar_back layout; the
 * view model is passed straight through to it. The constructor resolves 12 slots and passes the
 * form's views to the superclass. It keeps the root, a card view and the toolbar binding.
 * setViewModel sets a dirty bit and schedules a rebind. executeBindings forwards the model and
 * then runs the toolbar's pending bindings. Invalidation, pending checks and the lifecycle owner
 * are forwarded to the toolbar too.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class DateTimeFormBinding extends HeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array, for the views found by id: slots 3 and 5
     * to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.cardview.widget.CardView cardView;
    /**
     * The nested toolbar binding from slot 4; this binding invalidates it and executes it.
     */
    private final ToolbarBackBinding toolbarBack;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // the toolbar_back layout is included into view 2 and bound at index 4
        sIncludes.setIncludes(2,
                new String[]{"toolbar_back"},
                new int[]{4},
                new int[]{R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopBar, 3);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.edtDate, 6);
        sViewsWithIds.put(R.id.edtStartTime, 7);
        sViewsWithIds.put(R.id.edtTime, 8);
        sViewsWithIds.put(R.id.btnDecCount, 9);
        sViewsWithIds.put(R.id.btnIncCount, 10);
        sViewsWithIds.put(R.id.buttonNext, 11);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public DateTimeFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots: the root in 0, the card view in 1, the layout that holds the
        // include in 2, the toolbar binding in 4, and the rest by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DateTimeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , bindings[3] != null ? ArcMenuBinding3.bind((View) bindings[3]) : null
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Tags used during mapping are cleared on the captured views; the root is tagged with this
        // binding by setRootTag.
        this.actionLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.toolbarBack = (ToolbarBackBinding) bindings[4];
        // Marks the toolbar as contained in this binding, so the toolbar's rebind requests go
        // through this one.
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1 alone. Bit 0 is dropped, but under mask 0x3 the
            // effect is the same.
            mDirtyFlags = 0x2L;
        }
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
        // Reports pending work if either this binding or the toolbar still has something to bind.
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
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change is never
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared atomically, so a change made during the pass sets new
        // bits and is picked up by a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TitleViewModel viewModel = this.mViewModel;
        // Both 0x1 and 0x2 pass the mask, so a model change or a full invalidation pushes the
        // model into the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {
            toolbarBack.setViewModel(viewModel);
        }
        // Runs on every pass, so work pending only inside the toolbar still completes with this
        // binding.
        executeBindingsOn(toolbarBack);
    }
}
