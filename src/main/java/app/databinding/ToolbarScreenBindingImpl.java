/*
 * Binds a transfer screen layout held in seven slots, with toolbar_back included as a child
 * binding. Each setter marks a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under a lock, writes the detail model's texts when the detail changed, forwards
 * the TitleViewModel to toolbarBack when it changed, and attaches the single click listener only
 * on an invalidateAll pass. A click on the content layout reaches onItemClick through mCallback131
 * and asks the current detail model to submit the transfer.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TitleViewModel;
import listeners.PositionClickListener;
import com.gallaren.eskeef.R;
import app.pelrorex.transfer.PelrorexTransferViewModel;

/**
 * Passes the TitleViewModel to the included toolbar_back. Fills the title texts from the
 * PelrorexTransferViewModel and routes content clicks to it.
 */
public class ToolbarScreenBindingImpl extends ToolbarScreenBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // toolbar_back is included inside the view at slot 1, mainLayout, and its binding is
        // stored in slot 6; slot 5 is found by id and the other slots by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"toolbar_back"}, new int[] {6},
                new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc, 5);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback131;

    public ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbarBack child handled in onFieldChange; bindings[5]
        // is bound as ArcMenuBinding3 only when that view exists.
        super(bindingComponent, root, 1
            , bindings[5] != null ? ArcMenuBinding3.bind((View) bindings[5]) : null
            , (RelativeLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ToolbarBackBinding) bindings[6]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches toolbarBack as a contained binding so the child's rebinds are routed through
        // this one.
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        // Created once and reused. Source id 1 is handed back to onItemClick.
        mCallback131 = new PositionClickListener(this, 1);
        // Must come after mCallback131 is assigned, because the pass it schedules attaches that
        // listener to contentLayout.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock keeps any bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailTitle = null;
        TitleViewModel viewModel = mViewModel;
        PelrorexTransferViewModel detail = mDetail;
        String detailRecipientName = null;

        // 0xc is detail (0x4) or invalidateAll (0x8); with a null detail, both strings stay null
        // and both text views are given null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (detail != null) {
                // read detail.getRecipientName
                detailRecipientName = detail.getRecipientName();
                // read detail.getTokenCount
                detailTitle = detail.getTokenCount();
            }
        }
        // 0x8 is only set by invalidateAll, so the listener is attached once
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentLayout.setOnClickListener(mCallback131);
        }
        // For example, setDetail alone leaves 0x4: 0x4 & 0xc is non-zero, so both texts refresh,
        // while 0x4 & 0x8 and 0x4 & 0xa are zero, so neither the listener nor the toolbar is
        // touched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, detailTitle);
            TextViewBindingAdapter.setText(this.subtitleText, detailRecipientName);
        }
        // 0xa is viewModel (0x2) or invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBack.setViewModel(viewModel);
        }
        // Flushes toolbarBack's own pending bindings on every pass, whatever the flags above.
        executeBindingsOn(toolbarBack);
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        PelrorexTransferViewModel detail = mDetail;
        if (detail != null) {
            detail.submitTransfer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Ids 41 and 45 reach setViewModel and setDetail, matching the ids those setters report; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (41 == variableId) {
                setViewModel((TitleViewModel) variable);
            }
            else if (45 == variableId) {
                setDetail((PelrorexTransferViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x2, so a pass that sees the bit also reads the new
     * value.
     */
    @Override
    public void setViewModel(TitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Follows the same sequence with bit 0x4 and property id 45; the next pass re-reads the
     * recipient name and the title text.
     */
    @Override
    public void setDetail(PelrorexTransferViewModel Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Overwrites the flags with 0x8 instead of OR-ing; every mask in executeBindings includes 0x8,
     * so this triggers a full pass and re-attaches the click listener. The child is invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while any of its own bits is set or toolbarBack has pending bindings, since the
     * child is flushed inside this binding's pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBack((ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only a whole-object change (field id 0) from the child, marking bit 0x1.
     */
    private boolean onChangeToolbarBack(ToolbarBackBinding ToolbarBack, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the LifecycleOwner to the included toolbar as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBack.setLifecycleOwner(lifecycleOwner);
    }
}
