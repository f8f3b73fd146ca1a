/*
 * Builds the cheque-owner inquiry screen from one bank account, entirely inside the constructor.
 * It sets a title on the view, builds seven InquiryRow entries in a fixed order and passes them to
 * showItems once. Rows use -1 to mean no text colour and no background. The two static helpers
 * skip -1 and otherwise apply the resource to a TextView.
 */
package app.bill.inquiry;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;
import quavodex.api.ChequeLookup;
import com.gallaren.sekeh.activities.quavodex.model.BankAccount;

import java.util.ArrayList;
import java.util.List;

public class CardOwnerInquiryPresenter {

  private final InquiryView view;
  private BankAccount owner;

  public CardOwnerInquiryPresenter(InquiryView view, BankAccount owner) {
    this.view = view;
    this.owner = owner;

    view.setTitle("\u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0627\u0639\u062a\u0628\u0627\u0631 \u0635\u0627\u062d\u0628 \u0686\u06a9");

    List<InquiryRow> items = new ArrayList<>();

    // Name, returned-cheque count, status and guidance come from getFirstOwner(), while IBAN, bank
    // name and branch code come from the account itself.
    items.add(new InquiryRow(
      "\u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u0686\u06a9",
      owner.getFirstOwner().getFullName(),
      -1,
      -1
    ));

    items.add(new InquiryRow(
      "\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627",
      owner.getIban(),
      -1,
      -1
    ));

    items.add(new InquiryRow(
      "\u0646\u0627\u0645 \u0628\u0627\u0646\u06a9",
      owner.getBankName(),
      -1,
      -1
    ));

    items.add(new InquiryRow(
      "\u06a9\u062f \u0634\u0639\u0628\u0647",
      owner.getBranchCode(),
      -1,
      -1
    ));

    items.add(new InquiryRow(
      "\u062a\u0639\u062f\u0627\u062f \u0686\u06a9 \u0628\u0631\u06af\u0634\u062a\u06cc",
      String.valueOf(owner.getFirstOwner().returnedChequeCount),
      -1,
      -1
    ));

    // Only this row is styled: its text colour comes from ChequeLookup for the status, and its
    // background is a fixed drawable.
    items.add(new InquiryRow(
      "\u0648\u0636\u0639\u06cc\u062a \u0635\u0627\u062d\u0628 \u0686\u06a9",
      String.valueOf(owner.getFirstOwner().status),
      ChequeLookup.getInstance().getColorId(owner.getFirstOwner().status),
      R.drawable.half_back_deactive
    ));

    // Shows ChequeLookup's description for the same status, so this row and the status row both
    // depend on that lookup.
    items.add(new InquiryRow(
      "\u0631\u0627\u0647\u0646\u0645\u0627 \u0627\u0633\u062a\u0639\u0644\u0627\u0645",
      ChequeLookup.getInstance().getDescription(owner.getFirstOwner().status),
      -1,
      -1
    ));

    view.showItems(items);

  }
  /**
   * The Integer is unboxed for the -1 comparison, so a null argument throws a
   * NullPointerException.
   */
  public static void setBackgroundIfSet(TextView view, Integer backgroundRes) {
    if (backgroundRes != -1) {
      view.setBackgroundResource(backgroundRes);
    }
  }

  /**
   * Resolves the colour resource against the view's own context before applying it; -1 leaves the
   * current colour in place.
   */
  public static void setTextColorIfSet(TextView view, Integer colorRes) {
    if (colorRes != -1) {
      view.setTextColor(
        ContextCompat.getColor(view.getContext(), colorRes)
      );
    }
  }
}
