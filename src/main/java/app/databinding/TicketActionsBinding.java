/*
 * View binding for a ticket actions layout. bind looks up three required child views under a
 * RelativeLayout root and returns them as public fields, and it throws when any of them is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.gallaren.eskeef.R;

import androidx.viewbinding.ViewBindings;

public final class TicketActionsBinding {
  private final RelativeLayout root;

  public final AppCompatButton btnTicket;

  public final AppCompatImageButton buttonClose;

  public final AppCompatImageButton buttonShare;

  private TicketActionsBinding(RelativeLayout root, AppCompatButton btnTicket,
      AppCompatImageButton buttonClose, AppCompatImageButton buttonShare) {
    this.root = root;
    this.btnTicket = btnTicket;
    this.buttonClose = buttonClose;
    this.buttonShare = buttonShare;
  }

  /**
   * Lookups run in field order, so only the first missing view is reported.
   */
  public static TicketActionsBinding bind(View view) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id still
    // holding the id that was searched last.
    missingId: {
      id = R.id.btnTicket;
      AppCompatButton btnTicket = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageButton buttonClose = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      AppCompatImageButton buttonShare = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
      if (buttonShare == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new TicketActionsBinding((RelativeLayout) view, btnTicket, buttonClose, buttonShare);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
