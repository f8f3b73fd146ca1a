/*
 * Abstract binding for a layout with four text views and a BusTicketResponse model, whose setter
 * each subclass must implement. The constructor only forwards the local field count to
 * ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;

public abstract class BusTicketBinding extends ViewDataBinding {

    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    protected BusTicketResponse mModel;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    /**
     * Subclasses must pass the views in this parameter order; since all four share one type,
     * swapped arguments compile but bind the wrong view.
     */
    protected BusTicketBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView firstText
            , AppCompatTextView secondText
            , AppCompatTextView thirdText
            , AppCompatTextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setModel(BusTicketResponse Model);
}
