/*
 * Binds a screen with a score line, a RecyclerView and an included back toolbar to three
 * variables: a position, a BindingListAdapter and a TitleViewModel. Each setter stores its value
 * in a field inherited from ServiceListBinding2, raises its own dirty bit (position 0x1, adapter
 * 0x2, view model 0x4) and requests a rebind; invalidateAll raises 0x8. executeBindings snapshots
 * and clears the bits under the object's lock and updates only the views whose bit, or the
 * invalidate bit, is set. Lifecycle owner, pending state and invalidation are all forwarded to the
 * toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

public class ScoreBinding extends ServiceListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ArcMenuBinding3 arcMenu;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout7;
    private final ToolbarBackBinding toolbarBack;
    private final TextView scoreText;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar_back layout is included inside the view in slot 3, and its binding fills
        // slot 6 of the seven-slot array.
        sIncludes.setIncludes(3, new String[]{"toolbar_back"}, new int[]{6}, new int[]{com.gallaren.eskeef.R.layout.toolbar_back});
        sViewsWithIds = null;
    }

    public ScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2],
                (RecyclerView) bindings[1], (RelativeLayout) bindings[3]);

        this.rootLayout.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // Slot 5 may be empty, leaving arcMenu null. Otherwise it is wrapped through
        // ArcMenuBinding3.bind, which throws if its arc child is absent.
        this.arcMenu = (bindings[5] != null) ? ArcMenuBinding3.bind((View) bindings[5]) : null;
        this.toolbarBack = (ToolbarBackBinding) bindings[6];
        // Marks the toolbar as contained in this binding, so the toolbar's rebind requests are
        // routed through this one.
        this.setContainedBinding(this.toolbarBack);

        this.scoreText = (TextView) bindings[4];
        this.scoreText.setTag(null);
        this.recyclerList.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 32, 1 and 41 select position, adapter and view model. An unknown id returns false,
        // and a value of the wrong type fails its cast.
        if (32 == variableId) {

            setPosition((Integer) variable);
        } else if (1 == variableId) {

            setContract((BindingListAdapter) variable);
        } else if (41 == variableId) {

            setViewModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContract(BindingListAdapter contract) {

        this.mContract = contract;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {

        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TitleViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer position = this.mPosition;
        BindingListAdapter contract = this.mContract;
        TitleViewModel viewModel = this.mViewModel;
        String scoreTextJavaLangStringNClaScoreText = null;
        // Example: after setPosition alone the bits are 0x1, so 0x1 & 9 is non-zero and the text
        // is rebuilt. Both 0x1 & 0xa and 0x1 & 0xc are zero, which leaves the adapter and the
        // toolbar untouched. After invalidateAll the bits are 0x8, and all three masks pass.
        if ((dirtyFlags & 9L) != 0L) {
            // a null position is shown as 0
            String positionString = FormatUtils.formatThousandsInt(safeUnbox(position));
            // The formatted position is the format argument of the your_score string, resolved
            // from the text view's own resources.
            scoreTextJavaLangStringNClaScoreText = this.scoreText.getResources().getString(R.string.your_score, positionString);
        }

        long dirtyFlagsAndB = dirtyFlags & 0xaL;

        if ((dirtyFlags & 0xcL) != 0L) {


            this.toolbarBack.setViewModel(viewModel);


        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, scoreTextJavaLangStringNClaScoreText);
        }
        if (dirtyFlagsAndB != 0L) {
            // Mask 0xa joins the adapter bit 0x2 with the invalidate bit 0x8. The adapter is
            // passed as given, so a null adapter removes the list's adapter.
            this.recyclerList.setAdapter(contract);
        }
        // Runs the toolbar's own pending bindings after its view model has been set above, so the
        // toolbar updates in the same pass.
        executeBindingsOn(this.toolbarBack);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }

        // Invalidates the toolbar as well, so a full rebind here also fully rebinds the included
        // layout.
        this.toolbarBack.invalidateAll();
        super.requestRebind();
    }
}
