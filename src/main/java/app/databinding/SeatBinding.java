/*
 * Holds the icon and number views of a single bus seat and the seat model they show; a subclass
 * supplies the views and implements setSeat.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;

public abstract class SeatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView seatIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView seatNumber;
    // variables
    protected BusTripDetail.Seat mSeat;

    /**
     * Both views are stored as given, icon first and number second; _localFieldCount goes to the
     * base for observable-field tracking.
     */
    protected SeatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView seatIcon
        , androidx.appcompat.widget.AppCompatTextView seatNumber
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.seatIcon = seatIcon;
        this.seatNumber = seatNumber;
    }

    public abstract void setSeat(@Nullable BusTripDetail.Seat Seat);
}
