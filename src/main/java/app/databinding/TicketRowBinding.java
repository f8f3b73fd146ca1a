/*
 * Holds the views of a ticket row bound to an IsfahanPurchasedResponse and offers static inflate
 * methods that create it from the row_isfahan_ticket layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ticket.IsfahanPurchasedResponse;

import com.gallaren.eskeef.R;

public abstract class TicketRowBinding extends ViewDataBinding {

    public final CardView cardView;
    public final LinearLayout layoutRow;
    public final ConstraintLayout container;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;

    /**
     * Protected so the implementing subclass can read the ticket while binding.
     */
    protected IsfahanPurchasedResponse ticketItem;

    protected TicketRowBinding(Object object, View view, int fieldId, CardView cardView, LinearLayout layoutRow, ConstraintLayout container, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView dateText, AppCompatTextView statusText) {
        super(object, view, fieldId);
        this.cardView = cardView;
        this.layoutRow = layoutRow;
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; when attachToParent is true the
     * inflated row is added to parent, otherwise parent only supplies layout parameters.
     */
    public static TicketRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TicketRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast assumes the binding created for row_isfahan_ticket is a TicketRowBinding; any
        // other type throws ClassCastException here.
        return (TicketRowBinding) inflateInternal(inflater, R.layout.row_isfahan_ticket, parent, attachToParent, component);
    }

    /**
     * Accepts null; the concrete subclass decides what the row shows without a ticket.
     */
    public abstract void setIsfahanTicket(@Nullable IsfahanPurchasedResponse ticketItem);

}
