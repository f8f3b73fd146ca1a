package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;

/**
 * Binds a BusTicketResponse to four text views: origin city, origin terminal, destination terminal
 * and destination city, in that order.
 */
public class BusTicketItemBinding extends BusTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit 1 marks the model as changed and bit 2 asks for a full rebind. The constructor's invalidateAll()
     * replaces this all-ones start value with 2.
     */
    private long dirtyFlags = -1L;

    public BusTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root layout and slots 1 to 4 are the text views. Both lookup
        // tables are null, so no view here is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BusTicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order: 2, 4, 1, 3.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets and requests the binding for the {@link Object mModel} field.
     *
     * @param model value for {@link Object mModel}.
     */
    @Override
    public void setModel(BusTicketResponse model) {
        this.mModel = model;
        synchronized (this) {
            // Set under the same lock that executeBindings() uses to read and clear the flags, so a change made
            // during a pass is kept for the next one.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Executes pending binding logic based on the set data values.
     */
    @Override
    protected void executeBindings() {
        // local variables
        long flags;
        BusTicketResponse model;
        String firstValue;
        String secondValue;
        String thirdValue;
        String fourthValue;

        synchronized (this) {
            flags = this.dirtyFlags;
            dirtyFlags = 0;
        }

        // reads data
        String firstValue0 = null;
        String secondValue0 = null;
        String thirdValue0 = null;
        String fourthValue0 = null;
        model = this.mModel;
        // Mask 3 covers the model bit and the full-rebind bit. After setModel the flags are 1 and
        // after invalidateAll() they are 2, and either one passes.
        if ((flags & 3L) != 0) {
            // With a null model, all four texts are set to null.
            if (model != null) {
                firstValue0 = model.originCity;
                thirdValue0 = model.destinationTerminal;
                fourthValue0 = model.destinationCity;
                secondValue0 = model.originTerminal;
            }
        }
        firstValue = firstValue0;
        secondValue = secondValue0;
        thirdValue = thirdValue0;
        fourthValue = fourthValue0;

        // fires bindings
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstValue);
            TextViewBindingAdapter.setText(this.secondText, secondValue);
            TextViewBindingAdapter.setText(this.thirdText, thirdValue);
            TextViewBindingAdapter.setText(this.fourthText, fourthValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 must match the id used in setModel. A value of another type throws ClassCastException
        // here.
        if (31 == variableId) {
            setModel((BusTicketResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never starts a rebind.
        return false;
    }

    /**
     * @return is there any pending bindings?
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;

            return false;
        }
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

}
