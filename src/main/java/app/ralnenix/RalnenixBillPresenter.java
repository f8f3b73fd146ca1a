/*
 * Drives a list of unpaid parking bills for one plate and city. The constructor fills the view and
 * wires item taps to a running total. submitPayment packs the selected bills into a payment model
 * and opens the card payment screen. The total and each item's selected flag are shared state, and
 * the total matches the selection only if every selection change passes through updateTotal
 * exactly once.
 */
package app.ralnenix;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.CollectionUtils;

import bills.HighwayPaymentModel;
import bills.RalneNixCommandParams;

import java.util.List;

import app.transaction.TransactionType2;
import app.charity.extras.RequestParams;

public class RalnenixBillPresenter implements RalneNixListPresenter {

    private final RalnenixBillView view;
    private final String plateNumber;
    private final City city;
    private List<RalneNixBill> items;
    /**
     * Running sum of the selected amounts, starting at zero.
     */
    private long total = 0L;

    /**
     * The plate number is shown and sent with the payment as given.
     */
    public RalnenixBillPresenter(RalnenixBillView view, String plateNumber, List<RalneNixBill> data, City city) {
        this.view = view;
        this.items = data;
        this.plateNumber = plateNumber;
        this.city = city;

        view.setTitle("فهرست بدهی پارک حاشیه ای");
        view.showPlateNumber(plateNumber);
        // The displayed total starts at 0 and counts only selections made afterwards through the
        // listener.
        view.showTotal(0L);
        view.showParkingItems(items, item -> {
            updateTotal(view, item);
        });
    }

    /**
     * The sign comes from the selected flag at the time of the call, so the listener must fire
     * after the flag flips. For example, selecting a 5000 bill from 0 gives 5000, and deselecting
     * it gives 5000 - 5000 = 0.
     */
    private void updateTotal(RalnenixBillView view, RalneNixBill item) {
        // A newly selected bill adds its amount, a deselected one removes it
        total += (item.isSelected()) ? item.getAmountLong() : -1L * item.getAmountLong();
        view.showTotal(total);
    }

    @Override
    public void submitPayment() {
        // Selection is read again from the items instead of being inferred from the total, so the
        // bill list sent matches the flags.
        final List<RalneNixBill> payments = (List<RalneNixBill>) CollectionUtils.filter(items, item -> item.isSelected());

        // With nothing selected, a warning is shown and no payment starts.
        if (payments.size() == 0) {
            view.showMsg("انتخاب یک توقف الزامیست", SnackMessageType.WARN);
            return;
        }

        // The amount sent is the running total, the plate goes as given, and the city is sent by
        // its code.
        RalneNixCommandParams params = new RalneNixCommandParams.RalneNixBuilder()
                .setCity(city.code)
                .setAmount(total)
                .setPlaqueNo(plateNumber)
                .setBillList(payments).build();

        PaymentTransactionModel payModel = new HighwayPaymentModel(params);
        // Display metadata for the payment: the plate is formatted here, the city is given by
        // name, and the selected bills travel as data.
        payModel.additionalData = new AdditionalData.Builder()
                .setTransactionType(TransactionType2.RALNENIX_BILL.name())
                .setDescription("بدهی پارک حاشیه ای")
                .setTitle("بدهی پارک حاشیه ای")
                .setPelakNo(FormatUtils.formatPlaque(plateNumber))
                .setData(payments)
                .setCity(city.name)
                .build();

        // The bundle carries the transaction type under "code" and the payment model under the
        // REQUESTDATA key for PaymentCardNumberActivity.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("code", TransactionType2.RALNENIX_BILL);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), payModel);
        view.startActivityForResult2(PaymentCardNumberActivity.class,
                1601,
                bundle);
    }
}
