/*
 * Binds a PassengerTicket to a ticket card layout. The constructor maps the inflated views into
 * slots, then invalidateAll() marks the binding dirty and schedules a rebind. setVariable() or
 * setAirplaneModel() stores the model, sets bit 1 of mDirtyFlags and asks for a rebind. The
 * framework later calls executeBindings(), which takes and clears the flags under the lock and
 * writes every view from the model. mDirtyFlags is the only state the setters and the binding pass
 * share, and each access to it is guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.PassengerTicket;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AirplaneTicketBinding3 extends AirplaneTicketBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 11 and 12 are found by view id; the other slots among the 13 that mapBindings()
        // fills come from views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 11);
        sViewsWithIds.put(R.id.imageView2, 12);
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatTextView destinationText;
    private final AppCompatTextView dateText;
    private final AppCompatTextView flightNumberText;
    private final AppCompatTextView originText;
    private final AppCompatTextView priceText;
    private final AppCompatTextView putFromText;
    private final AppCompatTextView putToText;
    private final AppCompatTextView timeText;
    private long mDirtyFlags = -1L;

    public AirplaneTicketBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AirplaneTicketBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 11, 12 and 1 go to the superclass. The card and image at 11 and 12 were found
        // by id rather than by tag, so only actionButton and imageSecond need their binding tags
        // cleared.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[10], (CardView) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[1]);
        this.actionButton.setTag(null);
        this.imageSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.putToText = (AppCompatTextView) bindings[2];
        this.putToText.setTag(null);
        this.putFromText = (AppCompatTextView) bindings[3];
        this.putFromText.setTag(null);
        this.originText = (AppCompatTextView) bindings[4];
        this.originText.setTag(null);
        this.destinationText = (AppCompatTextView) bindings[5];
        this.destinationText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[6];
        this.priceText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[7];
        this.dateText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[8];
        this.timeText.setTag(null);
        this.flightNumberText = (AppCompatTextView) bindings[9];
        this.flightNumberText.setTag(null);
        // setRootTag() links the root view to this binding. invalidateAll() then guarantees a
        // first binding pass even if no model is ever set, so the views receive the null-model
        // values.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings() still has work, whether it came from a setter
            // (1) or from invalidateAll() (2).
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than or-ed. 2 falls inside mask 3 in executeBindings(), so every view
            // is rebound.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the superclass, so no observable is registered and there
        // is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Id 38 matches the one setAirplaneModel passes to notifyPropertyChanged(). Any other id returns false without
        // touching the flags.
        if (38 == variableId) {
            this.setAirplaneModel((PassengerTicket) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setAirplaneModel(@Nullable PassengerTicket airplaneModel) {
        // The model is stored before the flag is raised, so the pass that this flag triggers reads
        // the new model.
        this.airplaneModel = airplaneModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Listeners learn that variable 38 changed, and requestRebind() schedules
        // executeBindings() instead of running it here.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PassengerTicket airplaneModel = this.airplaneModel;
        boolean buttonEnabled = false;
        String arrivalCity = null;
        long modelDirty = dirtyFlags & 3L;
        String ticketNumber;
        String passengerFullName;
        String departureAirportName;
        String arrivalTime;
        String arrivalUtcTime;
        String putFromString;
        String putToString;
        String arrivalAirportName;
        String departureAirport = null;
        if (modelDirty != 0L) {
            boolean canceled;
            String departureCity;
            // With a null model every string stays null and canceled stays false, so the button
            // ends up enabled and every text view receives null.
            if (airplaneModel != null) {
                arrivalCity = airplaneModel.getArrivalCityDisplayName();
                ticketNumber = airplaneModel.getTicketNumber();
                passengerFullName = airplaneModel.getPassengerFullName();
                departureAirportName = airplaneModel.getDepartureAirportName();
                canceled = airplaneModel.canceled;
                arrivalTime = airplaneModel.getArrivalTime();
                arrivalUtcTime = airplaneModel.getArrivalUtcTime();
                departureCity = airplaneModel.getDepartureCityDisplayName();
                departureAirport = airplaneModel.getDepartureAirport();
                arrivalAirportName = airplaneModel.getArrivalAirportName();
            } else {
                arrivalAirportName = null;
                ticketNumber = null;
                passengerFullName = null;
                departureAirportName = null;
                arrivalTime = null;
                arrivalUtcTime = null;
                departureCity = null;
                canceled = false;
            }

            // Both route labels are format string resources filled with the arrival and departure
            // city display names.
            putToString = this.putToText.getResources().getString(R.string.put_to, arrivalCity);
            putFromString = this.putFromText.getResources().getString(R.string.put_from, departureCity);
            // Example: a ticket with canceled true disables actionButton, while canceled false or
            // no model at all enables it.
            buttonEnabled = !canceled;
        } else {
            putToString = null;
            ticketNumber = null;
            passengerFullName = null;
            departureAirportName = null;
            putFromString = null;
            arrivalTime = null;
            arrivalUtcTime = null;
            arrivalAirportName = null;
        }

        // There is no per-view bit, so all views are rewritten together. After setAirplaneModel
        // the flags are 1, and 1 & 3 = 1 selects this block.
        if (modelDirty != 0L) {
            this.actionButton.setEnabled(buttonEnabled);
            // imageSecond is loaded through PassengerTicket.loadImage from the departure airport
            // value.
            PassengerTicket.loadImage(this.imageSecond, departureAirport);
            TextViewBindingAdapter.setText(this.putToText, putToString);
            TextViewBindingAdapter.setText(this.putFromText, putFromString);
            // Views get values by code, not by name: originText shows the passenger's full name,
            // destinationText the ticket number, priceText the arrival time, dateText the
            // departure airport name, timeText the arrival UTC time and flightNumberText the
            // arrival airport name.
            TextViewBindingAdapter.setText(this.originText, passengerFullName);
            TextViewBindingAdapter.setText(this.destinationText, ticketNumber);
            TextViewBindingAdapter.setText(this.priceText, arrivalTime);
            TextViewBindingAdapter.setText(this.dateText, departureAirportName);
            TextViewBindingAdapter.setText(this.timeText, arrivalUtcTime);
            TextViewBindingAdapter.setText(this.flightNumberText, arrivalAirportName);
        }

    }
}
