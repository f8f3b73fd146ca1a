/*
 * Binds one yearly toll item to a card: the item's amount, formatted by
 * FormatUtils.formatLongAmount, goes into amountText and its description into yearText.
 * setYearlyModel, or setVariable with id 40, stores the item, marks bit 0x1 dirty and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings later reads and clears those bits and
 * rewrites both texts when either one is set. The dirty-flag field is shared by all of these
 * methods and guarded by synchronizing on the binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallaren.eskeef.R;

import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollItem;
import com.gallaren.sekeh.utils.FormatUtils;

public class AddCardBinding extends TollYearlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatTextView amountText;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the add button is looked up by id; it lands in slot 3 of the bindings array and is
        // passed to the superclass as its CardView.
        sViewsWithIds.put(R.id.buttonAdd, 3);
    }

    public AddCardBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[3],
                (AppCompatTextView) bindings[1],
                (RelativeLayout) bindings[0]);
        this.amountText = (AppCompatTextView) bindings[2];
        this.amountText.setTag(null);
        this.yearText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags start as all ones, and invalidateAll replaces them with 0x2, so the first
        // executeBindings still fills every text.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (40 == variableId) {
            setYearlyModel((YearlyTollItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setYearlyModel(YearlyTollItem YearlyModel) {
        this.yearlyModel = YearlyModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // The flags are copied and cleared under the lock so that a setter running during binding
        // marks its change for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Long durationId = null;
        String AmountYEARLYMODEL = null;
        YearlyTollItem YearlyModel = this.yearlyModel;
        String title = null;
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (YearlyModel != null) {
                durationId = YearlyModel.getAmount();
                title = YearlyModel.getDesc();
            }
            // This runs whenever the block runs, so a null model still passes a null amount to the
            // formatter.
            AmountYEARLYMODEL = FormatUtils.formatLongAmount(
                    durationId);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, AmountYEARLYMODEL);
            TextViewBindingAdapter.setText(this.yearText, title);
        }
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
