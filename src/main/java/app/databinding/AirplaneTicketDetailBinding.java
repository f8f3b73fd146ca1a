/*
 * Concrete binding that fills the six inherited text views from a FlightInfo. setTicket or
 * setVariable stores the ticket, sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the lock and, if a relevant bit is set, copies the ticket's
 * fields into the views. The constructor ends in invalidateAll, so the first pass writes all six
 * views even before a ticket exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.utils.FormatUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AirplaneTicketDetailBinding extends AirplaneTicketBinding {

    private final LinearLayout rootLayout;

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsById;

    // Bit 1: ticket changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;

    public AirplaneTicketDetailBinding(DataBindingComponent component, View view) {
        // mapBindings fills 7 slots: slot 0 is the root layout and slots 1 to 6 are the text
        // views, each picked below by its slot index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsById));
    }

    private AirplaneTicketDetailBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (AppCompatTextView) views[4], (AppCompatTextView) views[2], (AppCompatTextView) views[6], (AppCompatTextView) views[3], (AppCompatTextView) views[1], (AppCompatTextView) views[5]);

        this.codeView.setTag(null);
        this.dateView.setTag(null);
        this.detailView.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);

        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind here.
        return false;
    }

    /**
     * Set the variable value.
     *
     * @param variableId Id of the variable
     * @param value      variable value
     *
     * @return {@code true} if the variable is set, {@code false}
     * otherwise
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // 18 is the ticket's variable id, the same id setTicket passes to notifyPropertyChanged;
        // any other id returns false.
        if (18 == variableId) {
            setTicket((FlightInfo) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTicket(FlightInfo ticket) {
        this.ticket = ticket;

        // Locked because executeBindings reads and clears the same field under the lock; a ticket
        // set during a pass stays marked for the next one.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(18);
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
            this.dirtyFlags = 0L;
        }

        String code = null;
        String date = null;
        String detail = null;
        String price = null;
        String time = null;
        String title = null;
        FlightInfo ticket = this.ticket;

        // Mask 3 covers the ticket bit and the full-rebind bit. After invalidateAll the flags are
        // 2, and after a later setTicket they are 3; both 2 & 3 and 3 & 3 are non-zero.
        if ((dirtyFlags & 3L) != 0 && ticket != null) {
            detail = ticket.getFlightTypeName();
            title = ticket.getArrivalAirportCode();
            price = FormatUtils.formatRialAmountLong(ticket.getWagedTotalSingleAdultFare());
            time = ticket.getFlightTypeCode();
            date = ticket.getDepartureTime();
            code = ticket.getOperatorName();
        }

        // This check does not depend on the ticket, so with a null ticket every view is given null
        // and an earlier flight's text is cleared.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.codeView, code);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextViewBindingAdapter.setText(this.detailView, detail);
            TextViewBindingAdapter.setText(this.priceView, price);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.titleView, title);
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
            // Plain assignment drops any pending ticket bit. Nothing is lost, because every check
            // in executeBindings uses mask 3 and bit 2 alone passes it.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    static {
        // Both tables are null because every view here is found by its binding tag; there are no
        // included layouts and no id lookups.
        sIncludes = null;
        sViewsById = null;
    }
}
