/*
 * Abstract binding for a bus ticket card layout. It holds the card, two image views, a text view
 * and a root layout as public fields, and keeps the Passenger2 that the card shows; subclasses
 * implement setTicket to store that passenger and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;

public abstract class BusTicketCardBinding extends ViewDataBinding {
  public final CardView card;

  public final AppCompatImageView imageCheck;

  public final AppCompatImageView imageSuccess;

  public final AppCompatTextView textValue;

  public final RelativeLayout layoutRoot;

  /**
   * Subclasses read this when binding; it stays null until setTicket is called.
   */
  protected Passenger2 mTicket;

  protected BusTicketCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView imageCheck, AppCompatImageView imageSuccess,
      AppCompatTextView textValue, RelativeLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imageCheck = imageCheck;
    this.imageSuccess = imageSuccess;
    this.textValue = textValue;
    this.layoutRoot = layoutRoot;
  }

  public abstract void setTicket(Passenger2 ticket);
}
