/*
 * Binds a summary row from two strings. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings copies and clears the bits, then updates only the labels
 * whose bit, or the full-rebind bit, is set. Six other views found by ID are handed to the
 * SummaryBinding base but get no values from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.FormatUtils;

/**
 * Shows firstText in firstLabel and secondText, formatted as a rial amount, in secondLabel.
 */
public class SessionTypeBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view IDs to slots 3 through 8 of the nine-slot array. Slots 0 to 2 hold the root
     * and the two bound labels.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    // bit 0: firstText, bit 1: secondText, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonNext, 3);
        sViewsWithIds.put(R.id.l1, 4);
        sViewsWithIds.put(R.id.rb1_line, 5);
        sViewsWithIds.put(R.id.midTermLable, 6);
        sViewsWithIds.put(R.id.rb2_line, 7);
        sViewsWithIds.put(R.id.EndOfSessionLable, 8);
    }


    public SessionTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SessionTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are firstLabel and secondLabel, the only views the bindings write to.
        // Slot 0 is the root.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[8]
                , (CardView) bindings[3]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the three views this class writes to, or owns as root, have their tags cleared.
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills both labels.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is bit 2 alone. Both masks in executeBindings include it, so both labels
            // are refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 16 maps to setFirstText and ID 2 to setSecondText. A non-String value throws
        // ClassCastException at the cast, while null passes through.
        if (16 == variableId) {
            setFirstText((String) variable);
        } else if (2 == variableId) {
            setSecondText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondText(String secondText) {
        this.mSecondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFirstText(String firstText) {
        this.mFirstText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstText = this.mFirstText;
        String secondText = this.mSecondText;
        String formattedSecondText = null;

        // The mask 0x6 is secondText's bit 1 plus the full bit 2. Example: after only
        // setSecondText, the flags are 0x2, so the amount is formatted and secondLabel is set.
        // Since 0x2 & 0x5 is zero, firstLabel is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // Formatting runs only when its result will be written, so a change to firstText never
            // reformats the amount. A null secondText reaches the formatter unchanged.
            formattedSecondText = FormatUtils.formatRialAmountText(secondText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The mask 0x5 is firstText's bit 0 plus the full bit 2; the text is written
            // unformatted, null included.
            TextViewBindingAdapter.setText(this.firstLabel, firstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, formattedSecondText);
        }
    }
}
