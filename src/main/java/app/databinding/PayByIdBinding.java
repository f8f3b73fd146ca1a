/*
 * Binds the pay-by-id screen to a PayByBillViewModel and to a TitleViewModel for its included
 * toolbar. Clicks on the two buttons go through PositionClickListener to onItemClick, which writes
 * a query-type tag into the model. The model exposes that tag as LiveData, which executeBindings
 * registers, so a change raises a dirty bit and a new pass shows or hides the top section. The
 * included toolbar binding is invalidated, given the lifecycle owner and executed along with this
 * one, and its pending work counts as this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.eskeef.R;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TitleViewModel;
import app.inquiry.PayByBillViewModel;
import listeners.PositionClickListener;

public class PayByIdBinding extends ActivityInquiryEstateBinding implements PositionClickListener.ItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // 18 is the number of view slots; the toolbar_back layout is included inside the view at
        // slot 2 and its binding is placed at slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(
                2,
                new String[]{"toolbar_back"},
                new int[]{7},
                new int[]{R.layout.toolbar_back});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.arcLayout2, 8);
        VIEW_IDS.put(R.id.layer_btn_select_card, 9);
        VIEW_IDS.put(R.id.tilBillId, 10);
        VIEW_IDS.put(R.id.edtBillId, 11);
        VIEW_IDS.put(R.id.edtPaymentId, 12);
        VIEW_IDS.put(R.id.layoutEstateId, 13);
        VIEW_IDS.put(R.id.tilEstateId, 14);
        VIEW_IDS.put(R.id.edtEstateId, 15);
        VIEW_IDS.put(R.id.btnFavorites, 16);
        VIEW_IDS.put(R.id.btnInquiry, 17);
    }

    @Nullable
    private final ArcMenuBinding3 toolbarBack;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ToolbarBackBinding toolbarInclude;

    @NonNull
    private final View.OnClickListener onClickBillId;
    @NonNull
    private final View.OnClickListener onClickEstateId;

    /**
     * Bit 1 marks a change of the tag LiveData, 2 a new model, 4 a new title item and 8 a full
     * invalidation; 16 and 32 record which visibility branch executeBindings took.
     */
    private long mDirtyFlags = -1L;

    public PayByIdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, VIEW_IDS));
    }

    private PayByIdBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 1, (FrameLayout) os[8], (AppCompatImageButton) os[16], (RelativeLayout) os[17], (AppCompatButton) os[4], (AppCompatButton) os[3], (AppCompatEditText) os[11], (AppCompatEditText) os[15], (AppCompatEditText) os[12], (LinearLayout) os[9], (RelativeLayout) os[1], (ConstraintLayout) os[5], (ConstraintLayout) os[13], (RelativeLayout) os[2], (TextInputLayout) os[10], (TextInputLayout) os[14]);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.topConstraint.setTag(null);
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        Object temp = os[6];
        // Slot 6 may be empty; when a view is there it is wrapped by ArcMenuBinding3.bind,
        // otherwise the field stays null.
        this.toolbarBack = temp != null ? ArcMenuBinding3.bind((View) temp) : null;
        this.toolbarInclude = (ToolbarBackBinding) os[7];
        setContainedBinding(this.toolbarInclude);
        this.summaryLayout.setTag(null);
        setRootTag(view);
        //listeners
        this.onClickBillId = new PositionClickListener(this,2);
        this.onClickEstateId = new PositionClickListener(this,1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as up to date only when the included toolbar also has nothing pending.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough because every mask tested in executeBindings (11, 12 and 8)
            // includes it.
            this.mDirtyFlags = 8L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }



    public void setLifecycleOwner(@Nullable  LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its own LiveData registrations follow the same
        // lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(MutableLiveData<String> data, int id) {
        // Only fieldId 0, a change of the whole value, raises bit 1; returning true asks the
        // framework for a rebind.
        if (id == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        PayByBillViewModel externalModel;
        switch(sourceId) {
            case 1:
                externalModel = this.mModel;
                // With no model set, the click is dropped.
                if (externalModel != null) {
                    externalModel.setTag("PayByEstateId");
                }
                break;
            case 2:
                externalModel = this.mModel;
                if (externalModel != null) {
                    externalModel.setTag("PayByBillId");
                }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PayByBillViewModel model = this.mModel;
        TitleViewModel titleViewModel = this.mItem;
        LiveData<String> value = null;
        int topVisibility = 0;
        // 11 is bits 1, 2 and 8: a new tag value, a new model or a full invalidation all require
        // re-reading the tag.
        long modelDirtyFlags = dirtyFlags & 11;
        if (modelDirtyFlags != 0L) {
            if (model != null) {
                value = model.getTagLiveData();
            }

            // Registers the model's tag LiveData under local field 0, replacing any earlier
            // registration; with a null model the registration is dropped.
            updateLiveDataRegistration(0, value);

            boolean isPayByBillId = (value != null ? value.getValue() : null) == "PayByBillId";
            if (modelDirtyFlags != 0L) {
                dirtyFlags |= isPayByBillId ? 32L : 16L;
            }

            // The section is hidden for a null model, a null value, or any other
            // query type.
            if (!isPayByBillId) {
                topVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 8) != 0) {
            // Listeners never change, so they are attached only on a full invalidation;
            // confirmButton selects the bill id and cancelButton the estate id.
            this.confirmButton.setOnClickListener(this.onClickBillId);
            this.cancelButton.setOnClickListener(this.onClickEstateId);
        }

        if ((dirtyFlags & 11L) != 0L) {
            this.topConstraint.setVisibility(topVisibility);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // 12 is bits 4 and 8: a new title item or a full invalidation forwards it to the
            // toolbar.
            this.toolbarInclude.setViewModel(titleViewModel);
        }

        // Runs the toolbar's pending bindings in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        switch(variableId) {
            // Id 35 sets the model and 41 the title item; any other id returns false.
            case 35:
                this.setModel((PayByBillViewModel) value);
                break;
            case 41:
                this.setItem((TitleViewModel) value);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setModel(@Nullable PayByBillViewModel ExternalModel) {
        this.mModel = ExternalModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setItem(@Nullable TitleViewModel ExternalItem) {
        this.mItem = ExternalItem;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

}
