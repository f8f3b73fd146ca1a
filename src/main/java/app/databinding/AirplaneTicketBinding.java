/*
 * Abstract binding base for a flight ticket layout. A subclass constructor hands in six text
 * views, and this class exposes them as final fields. setTicket is left abstract; the subclass in
 * this package stores the FlightInfo in the protected ticket field and fills the views on its next
 * binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;

public abstract class AirplaneTicketBinding extends ViewDataBinding {

    protected FlightInfo ticket;

    public final AppCompatTextView codeView, dateView, detailView, priceView, timeView, titleView;

    protected AirplaneTicketBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView codeView, AppCompatTextView dateView, AppCompatTextView detailView, AppCompatTextView priceView, AppCompatTextView timeView, AppCompatTextView titleView) {
        super(bindingComponent, view, localFieldCount);

        this.codeView = codeView;
        this.dateView = dateView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    public abstract void setTicket(FlightInfo ticket);
}
