/*
 * Turns an inflated layout's root view into a ViewDataBinding, choosing the binding class from the
 * layout resource id and confirming the choice against the view's tag. Two static tables hold all
 * state: layoutIdByResource maps each of 105 layout ids to a case number from 1 to 105, and the
 * nested LayoutTagMap maps each tag string, such as "layout/row_bus_0", back to its layout id.
 * getDataBinder reads the case number, throws for a missing tag or for a tag other than the one
 * that layout expects, and otherwise constructs the binding from the given component and view.
 * getLayoutId answers the reverse question from a tag and returns 0 when the tag is null or
 * unknown, while the single-view getDataBinder returns null for an unknown layout id.
 * collectDependencies pairs this mapper with a new instance of the androidx base adapters mapper.
 */
package com.gallaren.sekeh;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ScoreLayoutBinding;
import app.databinding.AmountLayoutBinding;
import app.databinding.WalletFavoritesBinding;
import app.databinding.LoanFormBinding;
import app.databinding.WalletBinding;
import app.databinding.PairsCardBinding;
import app.databinding.PaymentCardBinding;
import app.databinding.AddCardBinding;
import app.databinding.MerchantAccountBinding;
import app.databinding.TimePickerDialogBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.ToolbarScreenBindingImpl;
import app.databinding.LoanFormBindingImpl;
import app.databinding.AccountsQrBinding;
import app.databinding.CharityGroupBinding2;
import app.databinding.PaymentItemBinding;
import app.databinding.PaymentHelpBinding;
import app.databinding.ServiceDataBinding;
import app.databinding.ReceiptDetailBinding;
import app.databinding.CardDetailBinding2;
import app.databinding.ServiceSelectBinding;
import app.databinding.CardPaymentBinding;
import app.databinding.CharityServiceItemBinding;
import app.databinding.KeyValueItemBinding;
import app.databinding.PaymentHelpBinding2;
import app.databinding.RecyclerListBinding;
import app.databinding.AirplaneTicketDetailBinding;
import app.databinding.CardIconItemBinding;
import app.databinding.MerchantAccountBinding2;
import app.databinding.ArcMenuBinding2;
import app.databinding.InvoiceListBinding;
import app.databinding.PassengerPaymentBinding;
import app.databinding.KeyValueItemBinding2;
import app.databinding.FaqOrgsBinding;
import app.databinding.TerminalListBinding;
import app.databinding.BusTicketItemBinding;
import app.databinding.AirplaneIconCardBinding;
import app.databinding.FlightInfoFragmentBinding;
import app.databinding.ServiceRequestFragmentBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.PassengerFareBinding;
import app.databinding.KeyValueBinding2;
import app.databinding.TerminalListBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.TaraCardBinding;
import app.databinding.PassengerInfoBinding;
import app.databinding.ServiceRequestBinding;
import app.databinding.SplashActivityBinding;
import app.databinding.IxmevanContractItemBinding;
import app.databinding.ReturningTripBinding;
import app.databinding.ScoreBinding;
import app.databinding.CardInfoBinding;
import app.databinding.TabPagerFragmentBinding;
import app.databinding.ServiceRequestFragmentBinding2;
import app.databinding.WalletFragmentBinding;
import app.databinding.BillItemBinding;
import app.databinding.AmountItemBinding;
import app.databinding.ScoreScreenBinding;
import app.databinding.IconItemBinding;
import app.databinding.TicketDetailBindingImpl;
import app.databinding.ReasonFormBindingImpl;
import app.databinding.PassengerFormBindingImpl;
import app.databinding.RowFavoriteBindingImpl;
import app.databinding.BusTicketCardBindingImpl;
import app.databinding.ScoreResultBinding;
import app.databinding.DetailCardBinding;
import app.databinding.PlateInputBinding;
import app.databinding.ServiceRequestBinding3;
import app.databinding.IbanBinding;
import app.databinding.BillHistoryBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.RalneNixItemBinding2;
import app.databinding.ScoreDetailBindingImpl;
import app.databinding.BillHistoryItemBindingImpl;
import app.databinding.DateTimeFormBinding;
import app.databinding.PayByIdBinding;
import app.databinding.RelocationBinding;
import app.databinding.PersonTypeBinding;
import app.databinding.BusTicketItemBinding2;
import app.databinding.CurrencyPairItemBinding;
import app.databinding.AirplaneTicketBindingImpl;
import app.databinding.PassengerFormBindingImpl2;
import app.databinding.MenuItemBindingImpl;
import app.databinding.IbanListBinding;
import app.databinding.ServiceRequestBinding4;
import app.databinding.SeatBindingImpl;
import app.databinding.FlightInfoBindingImpl;
import app.databinding.TerminalInfoBinding;
import app.databinding.WalletScreenBinding;
import app.databinding.SessionTypeBinding;
import app.databinding.MenuItemBinding3;
import app.databinding.TabbedScreenWithToolbarBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.BusTicketDetailBinding2;
import app.databinding.InsuranceItemBinding;
import app.databinding.AirplaneTicketBinding3;
import app.databinding.WalletBalanceBinding;
import app.databinding.IbanInquiryBinding;
import app.databinding.ValueRowBinding;
import app.databinding.TerminalsBinding;
import app.databinding.CardBalanceBinding2;
import app.databinding.PairsItemBinding;
import app.databinding.ReferenceCardBinding;
import app.databinding.PaymentDetailsBinding;
import app.databinding.ActivityPelrorexRegisterBinding;

import com.gallaren.eskeef.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; every method reads the two static tables, which are filled once during
 * class initialisation and never written afterwards in this class. Adding a layout takes three
 * matching edits: a put in layoutIdByResource with an unused positive number, a case with that
 * number in getDataBinder, and a tag entry in LayoutTagMap. Without the put, getDataBinder returns
 * null for the layout. Without the case, it falls through to null. Without the tag entry,
 * getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the case numbers used when creating bindings.
  private static final SparseIntArray layoutIdByResource = new SparseIntArray(105);

  static {
    // Numbering starts at 1 because SparseIntArray.get returns 0 for a key that was never put, and
    // getDataBinder reads 0 as "not one of these layouts". The capacity of 105 passed to the
    // constructor equals the number of puts in this block, so the array holds them all without
    // growing.
    layoutIdByResource.put(R.layout.activity_account_status, 1);
    layoutIdByResource.put(R.layout.activity_add_cip_service, 2);
    layoutIdByResource.put(R.layout.activity_asemane_ma_factors, 3);
    layoutIdByResource.put(R.layout.activity_asemane_ma_history, 4);
    layoutIdByResource.put(R.layout.activity_asemane_ma_home, 5);
    layoutIdByResource.put(R.layout.activity_asemane_ma_insurance_list, 6);
    layoutIdByResource.put(R.layout.activity_asemane_ma_insurance_list_detail, 7);
    layoutIdByResource.put(R.layout.activity_asemane_ma_loan_payment, 8);
    layoutIdByResource.put(R.layout.activity_asemane_ma_payment, 9);
    layoutIdByResource.put(R.layout.activity_asemane_ma_register, 10);
    layoutIdByResource.put(R.layout.activity_pelrorex_charge, 11);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on any lookup; only each key-number pair matters.
    layoutIdByResource.put(R.layout.activity_pelrorex_main, 12);
    layoutIdByResource.put(R.layout.activity_pelrorex_register, 13);
    layoutIdByResource.put(R.layout.activity_pelrorex_transfer, 14);
    layoutIdByResource.put(R.layout.activity_pelrorex_transfer_confirm, 15);
    layoutIdByResource.put(R.layout.activity_card_transaction_inquiry, 16);
    layoutIdByResource.put(R.layout.activity_change_account_new, 17);
    layoutIdByResource.put(R.layout.activity_cip_flight_time, 18);
    layoutIdByResource.put(R.layout.activity_cip_main, 19);
    layoutIdByResource.put(R.layout.activity_cip_service, 20);
    layoutIdByResource.put(R.layout.activity_custom_menu, 21);
    // Each number from 1 to 105 is used once, and each has a case label in getDataBinder. If two
    // layouts shared a number, both would reach the same case, and the one whose tag differs from
    // that case's literal would always throw.
    layoutIdByResource.put(R.layout.activity_fine_inquiry, 22);
    layoutIdByResource.put(R.layout.activity_inquiry_estate, 23);
    layoutIdByResource.put(R.layout.activity_inquiry_iban, 24);
    layoutIdByResource.put(R.layout.activity_merchant_activity, 25);
    layoutIdByResource.put(R.layout.activity_merchant_calc, 26);
    layoutIdByResource.put(R.layout.activity_merchant_calc_account, 27);
    layoutIdByResource.put(R.layout.activity_merchant_calc_resualt, 28);
    layoutIdByResource.put(R.layout.activity_other_cip_service, 29);
    layoutIdByResource.put(R.layout.activity_premium, 30);
    layoutIdByResource.put(R.layout.activity_premium_cancel_merchant_service, 31);
    layoutIdByResource.put(R.layout.activity_premium_change_account, 32);
    layoutIdByResource.put(R.layout.activity_premium_maintenance, 33);
    layoutIdByResource.put(R.layout.activity_premium_missing_declaration, 34);
    layoutIdByResource.put(R.layout.activity_premium_rate, 35);
    layoutIdByResource.put(R.layout.activity_premium_relocate, 36);
    layoutIdByResource.put(R.layout.activity_premium_special_request, 37);
    layoutIdByResource.put(R.layout.activity_select_estate_bill, 38);
    layoutIdByResource.put(R.layout.activity_show_statment_inquery, 39);
    layoutIdByResource.put(R.layout.activity_tara_credit, 40);
    layoutIdByResource.put(R.layout.activity_tara_home, 41);
    layoutIdByResource.put(R.layout.activity_tara_inquiry, 42);
    layoutIdByResource.put(R.layout.activity_tara_invoice, 43);
    layoutIdByResource.put(R.layout.activity_tara_merchant_items, 44);
    layoutIdByResource.put(R.layout.activity_tara_splash, 45);
    layoutIdByResource.put(R.layout.activity_tara_transfer, 46);
    // From here the entries cover dialog, fragment, inquery, item, row and toolbar layouts. The
    // mapper treats them exactly like the activity layouts above, as plain ids with their own case
    // numbers.
    layoutIdByResource.put(R.layout.dialog_add_count_service, 47);
    layoutIdByResource.put(R.layout.dialog_add_iban, 48);
    layoutIdByResource.put(R.layout.dialog_add_identity_most_used, 49);
    layoutIdByResource.put(R.layout.dialog_fine_inquiry_result, 50);
    layoutIdByResource.put(R.layout.dialog_inquiry_iban, 51);
    layoutIdByResource.put(R.layout.dialog_merchant_club_convert, 52);
    layoutIdByResource.put(R.layout.dialog_time_picker, 53);
    layoutIdByResource.put(R.layout.fragment_cip_service, 54);
    layoutIdByResource.put(R.layout.inquery_airplane_detail, 55);
    layoutIdByResource.put(R.layout.inquery_bus_detail, 56);
    layoutIdByResource.put(R.layout.item_asemanema_factors, 57);
    layoutIdByResource.put(R.layout.item_asemanema_history, 58);
    layoutIdByResource.put(R.layout.item_asemanema_home, 59);
    layoutIdByResource.put(R.layout.item_asemanema_list, 60);
    layoutIdByResource.put(R.layout.item_card_transaction_inquiry, 61);
    layoutIdByResource.put(R.layout.item_custom_menu_add, 62);
    layoutIdByResource.put(R.layout.item_custom_menu_remove, 63);
    layoutIdByResource.put(R.layout.item_row, 64);
    layoutIdByResource.put(R.layout.item_single_row_with_image, 65);
    layoutIdByResource.put(R.layout.item_subway_ticket_type, 66);
    layoutIdByResource.put(R.layout.item_tara_invoice, 67);
    layoutIdByResource.put(R.layout.item_tara_merchant_category_list, 68);
    layoutIdByResource.put(R.layout.item_tara_merchant_list, 69);
    layoutIdByResource.put(R.layout.item_tara_wallet, 70);
    // A second put with the same key would overwrite the earlier number, so a layout listed twice
    // would keep only its last case; each R.layout name appears once in this block.
    layoutIdByResource.put(R.layout.row_bill_transaction, 71);
    layoutIdByResource.put(R.layout.row_bus, 72);
    layoutIdByResource.put(R.layout.row_bus_seat, 73);
    layoutIdByResource.put(R.layout.row_bus_ticket_info, 74);
    layoutIdByResource.put(R.layout.row_car_fine, 75);
    layoutIdByResource.put(R.layout.row_car_penalty, 76);
    layoutIdByResource.put(R.layout.row_charity_group, 77);
    layoutIdByResource.put(R.layout.row_charity_service, 78);
    layoutIdByResource.put(R.layout.row_cip_service, 79);
    layoutIdByResource.put(R.layout.row_cip_suite, 80);
    layoutIdByResource.put(R.layout.row_contract, 81);
    layoutIdByResource.put(R.layout.row_estate_bill, 82);
    layoutIdByResource.put(R.layout.row_favorite, 83);
    layoutIdByResource.put(R.layout.row_filter_history_databinded, 84);
    layoutIdByResource.put(R.layout.row_fine_inquiry, 85);
    layoutIdByResource.put(R.layout.row_flight, 86);
    layoutIdByResource.put(R.layout.row_invoice_insurance_loan, 87);
    layoutIdByResource.put(R.layout.row_isfahan_ticket, 88);
    layoutIdByResource.put(R.layout.row_item_history, 89);
    layoutIdByResource.put(R.layout.row_item_history_pelrorex_wallet_transfer, 90);
    layoutIdByResource.put(R.layout.row_key_value, 91);
    layoutIdByResource.put(R.layout.row_key_value_barcode, 92);
    layoutIdByResource.put(R.layout.row_key_value_wrap, 93);
    layoutIdByResource.put(R.layout.row_merchant_history, 94);
    layoutIdByResource.put(R.layout.row_other_cip_service, 95);
    layoutIdByResource.put(R.layout.row_passenger_select, 96);
    layoutIdByResource.put(R.layout.row_side_park, 97);
    layoutIdByResource.put(R.layout.row_stop, 98);
    layoutIdByResource.put(R.layout.row_terminal, 99);
    layoutIdByResource.put(R.layout.row_ticket_info, 100);
    layoutIdByResource.put(R.layout.row_transaction, 101);
    layoutIdByResource.put(R.layout.row_yearly_toll, 102);
    layoutIdByResource.put(R.layout.toolbar_back, 103);
    layoutIdByResource.put(R.layout.toolbar_back_merchant, 104);
    // 105 is the highest number in use, so a new layout would take 106. It would also need a case
    // 106 in the switch, or getDataBinder returns null for it, and a tag entry in LayoutTagMap, or
    // getLayoutId returns 0 for its tag.
    layoutIdByResource.put(R.layout.toolbar_faq, 105);
  }

  /**
   * The bindings address their variables by number only, so no name is kept here: null hands the
   * id on to the base adapters mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null whatever localId is passed, so no variable name ever comes from this method.
    return null;
  }

  /**
   * Returns the mappers listed as dependencies of this one; the list holds exactly one entry, the
   * androidx base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new base adapters mapper and a new list, and nothing is cached, so two
    // calls return distinct lists holding distinct instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution runs in three steps: the layout id is turned into a case number through
   * layoutIdByResource, the view's tag is checked for null, and then a switch case compares the
   * tag with the one string its layout accepts. Null comes back only for a layout id absent from
   * the table; for any id in it, the call either returns a new binding or throws. A null view
   * makes view.getTag throw NullPointerException, but only once the id is known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For an id that was never put, such as any layout not among the 105 above, get returns 0, and
    // the check below turns that into the final return null.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    // Every stored value lies between 1 and 105, so this test is false only for the default 0.
    if(localizedLayoutId > 0) {
      // The tag is read once as an Object and shared by whichever case runs. If it is not a
      // String, each literal's equals returns false, so a non-String tag always ends in that
      // case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A view with no tag fails here with a plain RuntimeException before any case runs, so the
      // IllegalArgumentException messages below always report a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Labels 1 to 105 are all present, and each block ends in a return or a throw. No case falls
      // into the next, and no known id reaches the code after the switch.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_account_status reads 1 from the table, so
        // this case runs. A view tagged "layout/activity_account_status_0" gets a new
        // MerchantAccountBinding, while a view tagged "layout/activity_add_cip_service_0" throws
        // with that tag in the message.
        case  1: {
          // The string literal is the receiver of equals, so the comparison runs on the constant
          // and the tag is only ever passed as an argument.
          if ("layout/activity_account_status_0".equals(tag)) {
            // The binding is built from the caller's component and this root view; the mapper
            // keeps no reference to it once returned.
            return new MerchantAccountBinding(component, view);
          }
          // Matching is exact and case-sensitive, so a tag with another suffix, such as
          // "layout/activity_account_status_1", ends here just as an unrelated tag would.
          throw new IllegalArgumentException("The tag for activity_account_status is invalid. Received: " + tag);
        }
        // Each case has the same shape: one literal, one constructor and one throw. When a case is
        // copied for a new layout, all three must change, including the layout name in the
        // message, or errors will name the wrong layout.
        case  2: {
          if ("layout/activity_add_cip_service_0".equals(tag)) {
            return new DateTimeFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_cip_service is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_asemane_ma_factors_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_factors is invalid. Received: " + tag);
        }
        // Which binding class a layout gets is fixed only by this switch. LayoutTagMap holds no
        // class names, so changing the class here needs no change there.
        case  4: {
          if ("layout/activity_asemane_ma_history_0".equals(tag)) {
            return new TerminalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_history is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_asemane_ma_home_0".equals(tag)) {
            return new TerminalListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_home is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_asemane_ma_insurance_list_0".equals(tag)) {
            return new ScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_insurance_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_asemane_ma_insurance_list_detail_0".equals(tag)) {
            return new ScoreScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_insurance_list_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_asemane_ma_loan_payment_0".equals(tag)) {
            return new ScoreResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_loan_payment is invalid. Received: " + tag);
        }
        // Example of a mismatched call: passing R.layout.activity_asemane_ma_payment with a view
        // inflated from activity_asemane_ma_register reads 9. The case then sees the tag
        // "layout/activity_asemane_ma_register_0" and throws, instead of building
        // ScoreDetailBindingImpl over the wrong view tree.
        case  9: {
          if ("layout/activity_asemane_ma_payment_0".equals(tag)) {
            return new ScoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_payment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_asemane_ma_register_0".equals(tag)) {
            return new PassengerFormBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asemane_ma_register is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_pelrorex_charge_0".equals(tag)) {
            return new WalletScreenBinding(component, view);
          }
          // The tag is joined into the message by string concatenation, so a non-String tag
          // appears through its toString value.
          throw new IllegalArgumentException("The tag for activity_pelrorex_charge is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_pelrorex_main_0".equals(tag)) {
            return new WalletBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pelrorex_main is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_pelrorex_register maps to 13 in the table, so this case requires
        // the tag "layout/activity_pelrorex_register_0" and builds ActivityPelrorexRegisterBinding.
        case  13: {
          if ("layout/activity_pelrorex_register_0".equals(tag)) {
            return new ActivityPelrorexRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pelrorex_register is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_pelrorex_transfer_0".equals(tag)) {
            return new WalletFavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pelrorex_transfer is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_pelrorex_transfer_confirm_0".equals(tag)) {
            return new ToolbarScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pelrorex_transfer_confirm is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_card_transaction_inquiry_0".equals(tag)) {
            return new CardDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_transaction_inquiry is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_change_account_new_0".equals(tag)) {
            return new MerchantAccountBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_account_new is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_cip_flight_time_0".equals(tag)) {
            return new FlightInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cip_flight_time is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_cip_main_0".equals(tag)) {
            return new PassengerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cip_main is invalid. Received: " + tag);
        }
        case  20: {
          // This literal and the one in case 54 differ only in the activity_ or fragment_ start of
          // the layout name. Because the full name is compared, each view reaches only its own
          // class.
          if ("layout/activity_cip_service_0".equals(tag)) {
            return new TabPagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cip_service is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_custom_menu_0".equals(tag)) {
            return new TicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_menu is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_fine_inquiry_0".equals(tag)) {
            return new PlateInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fine_inquiry is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_inquiry_estate_0".equals(tag)) {
            return new PayByIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inquiry_estate is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_inquiry_iban_0".equals(tag)) {
            return new IbanListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inquiry_iban is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_merchant_activity_0".equals(tag)) {
            return new TabbedScreenWithToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_activity is invalid. Received: " + tag);
        }
        // The tag check also catches errors in the table. If the numbers for
        // activity_merchant_calc and activity_merchant_calc_resualt were swapped, a view tagged
        // "layout/activity_merchant_calc_0" would reach case 28, fail its literal and throw,
        // rather than silently receive LoanFormBindingImpl.
        case  26: {
          if ("layout/activity_merchant_calc_0".equals(tag)) {
            return new LoanFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_calc is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_merchant_calc_account_0".equals(tag)) {
            return new TerminalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_calc_account is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_merchant_calc_resualt_0".equals(tag)) {
            return new LoanFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_calc_resualt is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_other_cip_service_0".equals(tag)) {
            return new ServiceSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_cip_service is invalid. Received: " + tag);
        }
        case  30: {
          // Only the exact tag "layout/activity_premium_0" passes. Tags of the longer
          // activity_premium_ layouts, such as "layout/activity_premium_rate_0", share its start
          // but fail equals, since the whole string is compared, not a prefix.
          if ("layout/activity_premium_0".equals(tag)) {
            return new ArcMenuBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_premium_cancel_merchant_service_0".equals(tag)) {
            return new ServiceRequestFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_cancel_merchant_service is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_premium_change_account_0".equals(tag)) {
            return new ServiceRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_change_account is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_premium_maintenance_0".equals(tag)) {
            return new ServiceRequestFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_maintenance is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_premium_missing_declaration_0".equals(tag)) {
            return new ReasonFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_missing_declaration is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_premium_rate_0".equals(tag)) {
            return new ServiceRequestBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_rate is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_premium_relocate_0".equals(tag)) {
            return new RelocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_relocate is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_premium_special_request_0".equals(tag)) {
            return new ServiceRequestBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_special_request is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_select_estate_bill_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_estate_bill is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_show_statment_inquery_0".equals(tag)) {
            return new CardBalanceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_statment_inquery is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_tara_credit_0".equals(tag)) {
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_credit is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_tara_home_0".equals(tag)) {
            return new AccountsQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_home is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_tara_inquiry_0".equals(tag)) {
            return new CardPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_inquiry is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_tara_invoice_0".equals(tag)) {
            return new InvoiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_invoice is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_tara_merchant_items_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_merchant_items is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_tara_splash_0".equals(tag)) {
            return new SplashActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_splash is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_tara_transfer_0".equals(tag)) {
            return new WalletFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tara_transfer is invalid. Received: " + tag);
        }
        case  47: {
          // Nothing depends on the dialog_ start of this layout's name; a dialog's root view needs
          // the same kind of tag as an activity's for this case to succeed.
          if ("layout/dialog_add_count_service_0".equals(tag)) {
            return new PassengerFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_count_service is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/dialog_add_iban_0".equals(tag)) {
            return new IbanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_iban is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dialog_add_identity_most_used_0".equals(tag)) {
            return new PersonTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_identity_most_used is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/dialog_fine_inquiry_result_0".equals(tag)) {
            return new SessionTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fine_inquiry_result is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/dialog_inquiry_iban_0".equals(tag)) {
            return new IbanInquiryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inquiry_iban is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/dialog_merchant_club_convert_0".equals(tag)) {
            return new ScoreLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_merchant_club_convert is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/dialog_time_picker_0".equals(tag)) {
            return new TimePickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_cip_service_0".equals(tag)) {
            return new ServiceDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cip_service is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/inquery_airplane_detail_0".equals(tag)) {
            return new AirplaneTicketDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inquery_airplane_detail is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/inquery_bus_detail_0".equals(tag)) {
            return new BusTicketItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inquery_bus_detail is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/item_asemanema_factors_0".equals(tag)) {
            return new CardItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asemanema_factors is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/item_asemanema_history_0".equals(tag)) {
            return new CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asemanema_history is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/item_asemanema_home_0".equals(tag)) {
            return new IconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asemanema_home is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/item_asemanema_list_0".equals(tag)) {
            return new DetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asemanema_list is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/item_card_transaction_inquiry_0".equals(tag)) {
            return new BillHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_transaction_inquiry is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/item_custom_menu_add_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_menu_add is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/item_custom_menu_remove_0".equals(tag)) {
            return new MenuItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_menu_remove is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_row_0".equals(tag)) {
            return new ValueRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_row is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_single_row_with_image_0".equals(tag)) {
            return new AmountLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_row_with_image is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/item_subway_ticket_type_0".equals(tag)) {
            return new TransactionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subway_ticket_type is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/item_tara_invoice_0".equals(tag)) {
            return new ReceiptDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tara_invoice is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/item_tara_merchant_category_list_0".equals(tag)) {
            return new CardIconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tara_merchant_category_list is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/item_tara_merchant_list_0".equals(tag)) {
            return new AirplaneIconCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tara_merchant_list is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/item_tara_wallet_0".equals(tag)) {
            return new TaraCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tara_wallet is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/row_bill_transaction_0".equals(tag)) {
            return new BillHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bill_transaction is invalid. Received: " + tag);
        }
        case  72: {
          // Tags decide nothing on their own here. A row_bus_seat view passed with
          // R.layout.row_bus reads 72, fails the "layout/row_bus_0" test and throws, rather than
          // being routed to case 73 by its tag.
          if ("layout/row_bus_0".equals(tag)) {
            return new BusTicketItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bus is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/row_bus_seat_0".equals(tag)) {
            return new SeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bus_seat is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/row_bus_ticket_info_0".equals(tag)) {
            return new BusTicketDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bus_ticket_info is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/row_car_fine_0".equals(tag)) {
            return new PairsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_car_fine is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/row_car_penalty_0".equals(tag)) {
            return new PairsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_car_penalty is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/row_charity_group_0".equals(tag)) {
            return new CharityGroupBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_charity_group is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/row_charity_service_0".equals(tag)) {
            return new CharityServiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_charity_service is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/row_cip_service_0".equals(tag)) {
            return new PassengerPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cip_service is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/row_cip_suite_0".equals(tag)) {
            return new PassengerFareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cip_suite is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/row_contract_0".equals(tag)) {
            return new IxmevanContractItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_contract is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/row_estate_bill_0".equals(tag)) {
            return new BillItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_estate_bill is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/row_favorite_0".equals(tag)) {
            return new RowFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_favorite is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/row_filter_history_databinded_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filter_history_databinded is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/row_fine_inquiry_0".equals(tag)) {
            return new CurrencyPairItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fine_inquiry is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/row_flight_0".equals(tag)) {
            return new FlightInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_flight is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/row_invoice_insurance_loan_0".equals(tag)) {
            return new InsuranceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_invoice_insurance_loan is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/row_isfahan_ticket_0".equals(tag)) {
            return new ReferenceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_isfahan_ticket is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/row_item_history_0".equals(tag)) {
            return new PaymentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_history is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/row_item_history_pelrorex_wallet_transfer_0".equals(tag)) {
            return new PaymentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_history_pelrorex_wallet_transfer is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/row_key_value_0".equals(tag)) {
            return new KeyValueItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_key_value is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/row_key_value_barcode_0".equals(tag)) {
            return new KeyValueItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_key_value_barcode is invalid. Received: " + tag);
        }
        case  93: {
          // Cases 91, 92 and 93 build three different classes. A row_key_value_wrap view gets
          // KeyValueBinding2 only when it arrives with its own layout id, because the id alone
          // selects the case.
          if ("layout/row_key_value_wrap_0".equals(tag)) {
            return new KeyValueBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_key_value_wrap is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/row_merchant_history_0".equals(tag)) {
            return new ReturningTripBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_merchant_history is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/row_other_cip_service_0".equals(tag)) {
            return new AmountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_other_cip_service is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/row_passenger_select_0".equals(tag)) {
            return new BusTicketCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_passenger_select is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/row_side_park_0".equals(tag)) {
            return new RalneNixItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_side_park is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/row_stop_0".equals(tag)) {
            // Each call here constructs a new AirplaneTicketBindingImpl and none is reused, so
            // every row_stop view passed in gets its own binding.
            return new AirplaneTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_stop is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/row_terminal_0".equals(tag)) {
            return new TerminalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_terminal is invalid. Received: " + tag);
        }
        case  100: {
          if ("layout/row_ticket_info_0".equals(tag)) {
            return new AirplaneTicketBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for row_ticket_info is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/row_transaction_0".equals(tag)) {
            return new PaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/row_yearly_toll_0".equals(tag)) {
            return new AddCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_yearly_toll is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/toolbar_back_0".equals(tag)) {
            return new PaymentHelpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/toolbar_back_merchant_0".equals(tag)) {
            return new PaymentHelpBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back_merchant is invalid. Received: " + tag);
        }
        case  105: {
          // Case 105 is the highest label. The table yields nothing above 105, so no value skips
          // past the last case.
          if ("layout/toolbar_faq_0".equals(tag)) {
            return new FaqOrgsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_faq is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table returned 0 for an unknown layout id; null here tells the caller
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-view counterpart of the method above, for a layout inflated as several root views; only
   * views[0] supplies a tag. It shares the table lookup and the null-tag check but has no switch,
   * so no binding is constructed and the result is null once the checks pass.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null here, before views[0] is indexed, which would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; an unknown id reads 0 and skips the tag check.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views[1] onward are never read.
      final Object tag = views[0].getTag();
      // A tag-less first view throws RuntimeException, but only for layout ids present in the
      // table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the table lookup, keyed by the tag string. Example: "layout/row_flight_0" gives
   * R.layout.row_flight, and getDataBinder with that id reads 86 and builds FlightInfoBindingImpl
   * for a view carrying that same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for a null tag before touching LayoutTagMap means a null lookup never forces the
    // nested class to load.
    if (tag == null) {
      return 0;
    }
    // The first call that gets past the null check initialises LayoutTagMap and fills its map
    // once; every later call only reads it.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so an absent tag maps to 0, the
    // same value the sparse table uses for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested class, so the JVM builds this map on the first access to tagToLayoutId rather than
   * when DataBinderMapperImpl loads. getDataBinder never touches it, since its cases compare
   * literals directly.
   */
  private static class LayoutTagMap {
    /**
     * Keys are whole tag strings, with the "layout/" prefix and "_0" suffix included. Values are
     * the same R.layout ids used as keys in layoutIdByResource. The initial capacity of 105
     * matches the number of puts below.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(105);

    static {
      // Each tag here must match, character for character, the literal checked in the case for the
      // same layout, or getLayoutId and getDataBinder will disagree about that layout.
      tagToLayoutId.put("layout/activity_account_status_0", R.layout.activity_account_status);
      tagToLayoutId.put("layout/activity_add_cip_service_0", R.layout.activity_add_cip_service);
      tagToLayoutId.put("layout/activity_asemane_ma_factors_0", R.layout.activity_asemane_ma_factors);
      tagToLayoutId.put("layout/activity_asemane_ma_history_0", R.layout.activity_asemane_ma_history);
      tagToLayoutId.put("layout/activity_asemane_ma_home_0", R.layout.activity_asemane_ma_home);
      tagToLayoutId.put("layout/activity_asemane_ma_insurance_list_0", R.layout.activity_asemane_ma_insurance_list);
      tagToLayoutId.put("layout/activity_asemane_ma_insurance_list_detail_0", R.layout.activity_asemane_ma_insurance_list_detail);
      tagToLayoutId.put("layout/activity_asemane_ma_loan_payment_0", R.layout.activity_asemane_ma_loan_payment);
      tagToLayoutId.put("layout/activity_asemane_ma_payment_0", R.layout.activity_asemane_ma_payment);
      tagToLayoutId.put("layout/activity_asemane_ma_register_0", R.layout.activity_asemane_ma_register);
      tagToLayoutId.put("layout/activity_pelrorex_charge_0", R.layout.activity_pelrorex_charge);
      tagToLayoutId.put("layout/activity_pelrorex_main_0", R.layout.activity_pelrorex_main);
      // Example: getLayoutId("layout/activity_pelrorex_register_0") returns
      // R.layout.activity_pelrorex_register, the key that reads 13 in layoutIdByResource.
      tagToLayoutId.put("layout/activity_pelrorex_register_0", R.layout.activity_pelrorex_register);
      tagToLayoutId.put("layout/activity_pelrorex_transfer_0", R.layout.activity_pelrorex_transfer);
      tagToLayoutId.put("layout/activity_pelrorex_transfer_confirm_0", R.layout.activity_pelrorex_transfer_confirm);
      tagToLayoutId.put("layout/activity_card_transaction_inquiry_0", R.layout.activity_card_transaction_inquiry);
      tagToLayoutId.put("layout/activity_change_account_new_0", R.layout.activity_change_account_new);
      tagToLayoutId.put("layout/activity_cip_flight_time_0", R.layout.activity_cip_flight_time);
      tagToLayoutId.put("layout/activity_cip_main_0", R.layout.activity_cip_main);
      tagToLayoutId.put("layout/activity_cip_service_0", R.layout.activity_cip_service);
      tagToLayoutId.put("layout/activity_custom_menu_0", R.layout.activity_custom_menu);
      tagToLayoutId.put("layout/activity_fine_inquiry_0", R.layout.activity_fine_inquiry);
      tagToLayoutId.put("layout/activity_inquiry_estate_0", R.layout.activity_inquiry_estate);
      tagToLayoutId.put("layout/activity_inquiry_iban_0", R.layout.activity_inquiry_iban);
      tagToLayoutId.put("layout/activity_merchant_activity_0", R.layout.activity_merchant_activity);
      tagToLayoutId.put("layout/activity_merchant_calc_0", R.layout.activity_merchant_calc);
      tagToLayoutId.put("layout/activity_merchant_calc_account_0", R.layout.activity_merchant_calc_account);
      tagToLayoutId.put("layout/activity_merchant_calc_resualt_0", R.layout.activity_merchant_calc_resualt);
      tagToLayoutId.put("layout/activity_other_cip_service_0", R.layout.activity_other_cip_service);
      // Lookups are exact: "layout/activity_premium" without "_0", or with a different suffix,
      // returns null from the map and so 0 from getLayoutId.
      tagToLayoutId.put("layout/activity_premium_0", R.layout.activity_premium);
      tagToLayoutId.put("layout/activity_premium_cancel_merchant_service_0", R.layout.activity_premium_cancel_merchant_service);
      tagToLayoutId.put("layout/activity_premium_change_account_0", R.layout.activity_premium_change_account);
      tagToLayoutId.put("layout/activity_premium_maintenance_0", R.layout.activity_premium_maintenance);
      tagToLayoutId.put("layout/activity_premium_missing_declaration_0", R.layout.activity_premium_missing_declaration);
      tagToLayoutId.put("layout/activity_premium_rate_0", R.layout.activity_premium_rate);
      tagToLayoutId.put("layout/activity_premium_relocate_0", R.layout.activity_premium_relocate);
      tagToLayoutId.put("layout/activity_premium_special_request_0", R.layout.activity_premium_special_request);
      tagToLayoutId.put("layout/activity_select_estate_bill_0", R.layout.activity_select_estate_bill);
      tagToLayoutId.put("layout/activity_show_statment_inquery_0", R.layout.activity_show_statment_inquery);
      tagToLayoutId.put("layout/activity_tara_credit_0", R.layout.activity_tara_credit);
      tagToLayoutId.put("layout/activity_tara_home_0", R.layout.activity_tara_home);
      tagToLayoutId.put("layout/activity_tara_inquiry_0", R.layout.activity_tara_inquiry);
      tagToLayoutId.put("layout/activity_tara_invoice_0", R.layout.activity_tara_invoice);
      tagToLayoutId.put("layout/activity_tara_merchant_items_0", R.layout.activity_tara_merchant_items);
      tagToLayoutId.put("layout/activity_tara_splash_0", R.layout.activity_tara_splash);
      tagToLayoutId.put("layout/activity_tara_transfer_0", R.layout.activity_tara_transfer);
      tagToLayoutId.put("layout/dialog_add_count_service_0", R.layout.dialog_add_count_service);
      tagToLayoutId.put("layout/dialog_add_iban_0", R.layout.dialog_add_iban);
      tagToLayoutId.put("layout/dialog_add_identity_most_used_0", R.layout.dialog_add_identity_most_used);
      tagToLayoutId.put("layout/dialog_fine_inquiry_result_0", R.layout.dialog_fine_inquiry_result);
      tagToLayoutId.put("layout/dialog_inquiry_iban_0", R.layout.dialog_inquiry_iban);
      tagToLayoutId.put("layout/dialog_merchant_club_convert_0", R.layout.dialog_merchant_club_convert);
      tagToLayoutId.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      tagToLayoutId.put("layout/fragment_cip_service_0", R.layout.fragment_cip_service);
      tagToLayoutId.put("layout/inquery_airplane_detail_0", R.layout.inquery_airplane_detail);
      tagToLayoutId.put("layout/inquery_bus_detail_0", R.layout.inquery_bus_detail);
      tagToLayoutId.put("layout/item_asemanema_factors_0", R.layout.item_asemanema_factors);
      tagToLayoutId.put("layout/item_asemanema_history_0", R.layout.item_asemanema_history);
      tagToLayoutId.put("layout/item_asemanema_home_0", R.layout.item_asemanema_home);
      tagToLayoutId.put("layout/item_asemanema_list_0", R.layout.item_asemanema_list);
      tagToLayoutId.put("layout/item_card_transaction_inquiry_0", R.layout.item_card_transaction_inquiry);
      tagToLayoutId.put("layout/item_custom_menu_add_0", R.layout.item_custom_menu_add);
      tagToLayoutId.put("layout/item_custom_menu_remove_0", R.layout.item_custom_menu_remove);
      tagToLayoutId.put("layout/item_row_0", R.layout.item_row);
      tagToLayoutId.put("layout/item_single_row_with_image_0", R.layout.item_single_row_with_image);
      tagToLayoutId.put("layout/item_subway_ticket_type_0", R.layout.item_subway_ticket_type);
      tagToLayoutId.put("layout/item_tara_invoice_0", R.layout.item_tara_invoice);
      tagToLayoutId.put("layout/item_tara_merchant_category_list_0", R.layout.item_tara_merchant_category_list);
      tagToLayoutId.put("layout/item_tara_merchant_list_0", R.layout.item_tara_merchant_list);
      tagToLayoutId.put("layout/item_tara_wallet_0", R.layout.item_tara_wallet);
      tagToLayoutId.put("layout/row_bill_transaction_0", R.layout.row_bill_transaction);
      // HashMap.put replaces the value of a key already present, so a repeated tag would keep only
      // the later layout id; each tag in this block is distinct.
      tagToLayoutId.put("layout/row_bus_0", R.layout.row_bus);
      tagToLayoutId.put("layout/row_bus_seat_0", R.layout.row_bus_seat);
      tagToLayoutId.put("layout/row_bus_ticket_info_0", R.layout.row_bus_ticket_info);
      tagToLayoutId.put("layout/row_car_fine_0", R.layout.row_car_fine);
      tagToLayoutId.put("layout/row_car_penalty_0", R.layout.row_car_penalty);
      tagToLayoutId.put("layout/row_charity_group_0", R.layout.row_charity_group);
      tagToLayoutId.put("layout/row_charity_service_0", R.layout.row_charity_service);
      tagToLayoutId.put("layout/row_cip_service_0", R.layout.row_cip_service);
      tagToLayoutId.put("layout/row_cip_suite_0", R.layout.row_cip_suite);
      tagToLayoutId.put("layout/row_contract_0", R.layout.row_contract);
      tagToLayoutId.put("layout/row_estate_bill_0", R.layout.row_estate_bill);
      tagToLayoutId.put("layout/row_favorite_0", R.layout.row_favorite);
      tagToLayoutId.put("layout/row_filter_history_databinded_0", R.layout.row_filter_history_databinded);
      tagToLayoutId.put("layout/row_fine_inquiry_0", R.layout.row_fine_inquiry);
      tagToLayoutId.put("layout/row_flight_0", R.layout.row_flight);
      tagToLayoutId.put("layout/row_invoice_insurance_loan_0", R.layout.row_invoice_insurance_loan);
      tagToLayoutId.put("layout/row_isfahan_ticket_0", R.layout.row_isfahan_ticket);
      tagToLayoutId.put("layout/row_item_history_0", R.layout.row_item_history);
      tagToLayoutId.put("layout/row_item_history_pelrorex_wallet_transfer_0", R.layout.row_item_history_pelrorex_wallet_transfer);
      tagToLayoutId.put("layout/row_key_value_0", R.layout.row_key_value);
      tagToLayoutId.put("layout/row_key_value_barcode_0", R.layout.row_key_value_barcode);
      tagToLayoutId.put("layout/row_key_value_wrap_0", R.layout.row_key_value_wrap);
      tagToLayoutId.put("layout/row_merchant_history_0", R.layout.row_merchant_history);
      tagToLayoutId.put("layout/row_other_cip_service_0", R.layout.row_other_cip_service);
      tagToLayoutId.put("layout/row_passenger_select_0", R.layout.row_passenger_select);
      tagToLayoutId.put("layout/row_side_park_0", R.layout.row_side_park);
      tagToLayoutId.put("layout/row_stop_0", R.layout.row_stop);
      tagToLayoutId.put("layout/row_terminal_0", R.layout.row_terminal);
      tagToLayoutId.put("layout/row_ticket_info_0", R.layout.row_ticket_info);
      tagToLayoutId.put("layout/row_transaction_0", R.layout.row_transaction);
      tagToLayoutId.put("layout/row_yearly_toll_0", R.layout.row_yearly_toll);
      tagToLayoutId.put("layout/toolbar_back_0", R.layout.toolbar_back);
      tagToLayoutId.put("layout/toolbar_back_merchant_0", R.layout.toolbar_back_merchant);
      // With this put the map holds 105 tags, one for each entry in layoutIdByResource and one for
      // each case label from 1 to 105.
      tagToLayoutId.put("layout/toolbar_faq_0", R.layout.toolbar_faq);
    }
  }
}
