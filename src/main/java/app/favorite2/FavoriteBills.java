/*
 * Pairs a most-used entry, passed to the parent constructor, with a list of bill inquiry results
 * that starts empty; setBills replaces that list and returns this for chaining.
 */
package app.favorite2;

import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteBills extends MostUsedModel {

  private List<BillInquiry.InquiryBillModel> bills = new ArrayList<>();

  public FavoriteBills(MostUsedModel mostUsedModel) {
    super(mostUsedModel);
  }


  public List<BillInquiry.InquiryBillModel> getBills() {
    return bills;
  }

  public FavoriteBills setBills(
      List<BillInquiry.InquiryBillModel> bills) {
    this.bills = bills;
    return this;
  }
}
