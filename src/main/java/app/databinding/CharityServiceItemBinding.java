/*
 * Binds a CharityServices item's title into a text view. setCharityServices or setVariable stores
 * the item, sets bit 1 and requests a rebind. executeBindings clears the flags under the lock and
 * writes the title when bit 1 or the full-rebind bit 2 is set. The icon view is found by id and
 * handed to the superclass, while the root and the title view are held here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.CharityServices;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CharityServiceItemBinding extends CharityServicesBinding {

    private final RelativeLayout rootLayout5;

    /**
     * Private rather than inherited, so only this binding's executeBindings writes to it.
     */
    private final AppCompatTextView titleText;

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsById;

    // Bit 1: charity services changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;

    public CharityServiceItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3,
                sIncludes, sViewsById));
    }

    private CharityServiceItemBinding(DataBindingComponent component, View view,
                                      Object[] views) {
        // Slot 2 is the icon found through sViewsById, and it is the only view the superclass
        // receives.
        super(component, view, 0, (RelativeLayout) views[2]);

        this.rootLayout5 = (RelativeLayout) views[0];
        this.rootLayout5.setTag(null);

        this.titleText = (AppCompatTextView) views[1];
        this.titleText.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    /**
     * Set the variable value.
     *
     * @param variableId Id of the variable
     * @param value      variable value
     * @return {@code true} if the variable is set, {@code false}
     * otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // 8 is the charity item's variable id, the same id setCharityServices passes to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setCharityServices((CharityServices) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCharityServices(CharityServices charityServices) {
        this.charityServices = charityServices;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = null;
        CharityServices charityServices = this.charityServices;
        // With a null item the title stays null, and the write below then clears the text.
        if ((dirtyFlags & 3L) != 0) {
            if (charityServices != null) {
                title = charityServices.getTitle();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending bit 1. Since 2 & 3 is non-zero, the next pass still
            // writes the title.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    static {
        sIncludes = null;
        // The icon has no binding tag, so its resource id maps it to slot 2; the tagged root and
        // title fill slots 0 and 1.
        sViewsById = new SparseIntArray();
        sViewsById.put(R.id.icon, 2);
    }
}
