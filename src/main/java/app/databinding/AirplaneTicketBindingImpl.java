/*
 * Binds one FlightInfo2 to an airplane ticket list item, and its only bound expression is the
 * operator logo. setAirplaneTicket() and invalidateAll() each set a bit in mDirtyFlags and request
 * a rebind. The next executeBindings() takes and clears the flags under the lock, then passes the
 * flight's operatorLogoUrl and logoImage to FlightInfo2.loadImage. The card, pair list, separator
 * and rules button are only looked up and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

public class AirplaneTicketBindingImpl extends AirplaneTicketListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id alone, with their slot in the bindings array that mapBindings
     * fills: slots 2 to 5. Slot 0 (root) and slot 1 (logo) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 2);
        sViewsWithIds.put(R.id.rclPairs, 3);
        sViewsWithIds.put(R.id.view_seperator, 4);
        sViewsWithIds.put(R.id.btnRules, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public AirplaneTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AirplaneTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 agrees with onFieldChange() always returning false, so no field is observed.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (CardView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (View) bindings[4]
            );
        this.logoImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first pass loads the logo even before a flight
        // is set; with no flight the URL passed is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1; 0x2 alone still matches the
                // 0x3 mask, so the logo is reloaded anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the value was not taken.
        if (36 == variableId) {
            setAirplaneTicket((com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirplaneTicket(com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2 AirplaneTicket) {
        this.mFlight = AirplaneTicket;
        synchronized(this) {
            // Bit 0x1 marks a new flight. executeBindings() tests the mask 0x3, so either this bit or a full
            // rebind reloads the logo.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 36 that setVariable() accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2 flight = mFlight;
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String flightOperatorLogoUrl = null;
        // A null flight still reaches loadImage, with a null URL.
        if (flight != null) {
            // read FlightInfo2.operatorLogoUrl
            flightOperatorLogoUrl = flight.operatorLogoUrl;
        }
            com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2.loadImage(this.logoImage, flightOperatorLogoUrl);
        }
    }
}
