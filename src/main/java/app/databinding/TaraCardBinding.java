/*
 * Binds a TaraCardView layout that has no binding variables: the six views with ids go to
 * TextItemBinding, the card root is kept here, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.tara.ui.home.custom.TaraCardView;

public class TaraCardBinding extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_back, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id._text_account_type, 3);
        sViewsWithIds.put(R.id._text_account_balance, 4);
        sViewsWithIds.put(R.id.text_account_type, 5);
        // Ids map to slots 1 to 6; slot 0 is the root TaraCardView, found by its binding tag,
        // which makes up the seven slots mapBindings allocates.
        sViewsWithIds.put(R.id.text_account_balance, 6);
    }

    // views
    private final TaraCardView cardView;

    private long dirtyFlags = -1;

    public TaraCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TaraCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the superclass by position in the order 4, 3, 6, 5, 2, 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[1]);
        this.cardView = (TaraCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so consuming the flags is all that is needed for hasPendingBindings to
        // report false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; setting it makes hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
