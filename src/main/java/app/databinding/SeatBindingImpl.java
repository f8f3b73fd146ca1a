/*
 * Binds one bus seat. setSeat stores the model, sets bit 0x1 and schedules a rebind, and
 * executeBindings hands the root frame and the seat to BusTripDetail.bindSeat, which decides how
 * the seat looks. The two child views are found by id and stored, but this class does not write to
 * either of them itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;

public class SeatBindingImpl extends SeatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both child views are reached by id, in slots 1 and 2 of the 3-slot array; slot 0 is the
        // root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSeatStatus, 1);
        sViewsWithIds.put(R.id.txtSeatNumber, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public SeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                // 0x2 is the full-refresh bit, which executeBindings treats the same as a new
                // seat.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is accepted; other ids return false.
        if (33 == variableId) {
            setSeat((BusTripDetail.Seat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeat(@Nullable BusTripDetail.Seat Seat) {
        this.mSeat = Seat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusTripDetail.Seat seat = mSeat;

        // Mask 0x3 means a new seat or a full refresh; a null seat is passed to bindSeat
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BusTripDetail.bindSeat(mboundView0, seat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seat
        flag 1 (0x2L): null
    flag mapping end*/
}
