/*
 * Fills the bus ticket card binding's view fields from the inflated layout and writes the ticket
 * passenger's full name into the text view. Changes are tracked as bits in mDirtyFlags: 0x1 means
 * a new ticket was set and 0x2 means everything was invalidated. setTicket and invalidateAll each
 * set a bit and request a rebind, and executeBindings later reads and clears the bits before
 * updating the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BusTicketCardBindingImpl extends BusTicketCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: card is slot 2, imageSuccess is slot 3 and
    // imageCheck is slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonAdd, 2);
    sViewsWithIds.put(R.id.imageViewSuccess, 3);
    sViewsWithIds.put(R.id.image_check, 4);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public BusTicketCardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots cover indexes 0 to 4, which the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BusTicketCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.textValue.setTag(null);
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2, so the first binding pass writes the text even before any ticket is
    // set.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 28 is accepted; any other id returns false, so the caller knows the
    // variable was not handled.
    if (28 == variableId) {
      setTicket((Passenger2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTicket(Passenger2 Ticket) {
    this.mTicket = Ticket;
    // The flag update shares a lock with executeBindings, which reads and clears the flags under
    // the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together means a setTicket that runs during this pass leaves
      // a bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Passenger2 ticket = mTicket;
    String valueFullNameTicket = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null ticket leaves the name null, so the text view is set to null.
      if (ticket != null) {
        // read ticket.fullName
        valueFullNameTicket = ticket.getFullName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textValue, valueFullNameTicket);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, because 0x2 alone already passes the 0x3 test in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
