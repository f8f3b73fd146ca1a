/*
 * Presents a list of car fines and turns a payment choice into a launch of the card payment
 * screen. The constructor sets the title and at once shows the unpaid total and the items. The
 * view then calls payFine for one fine or payVehicleFine for the whole vehicle bill. Both reject
 * bills that are already paid or that lack a bill or payment id with a warning, and otherwise put
 * a BillPaymentReceipt and the transaction type into a Bundle. payVehicleFine also attaches a
 * favorite entry when no stored vehicle favorite matches the payer.
 */
package app.valdedor;

import android.os.Bundle;
import android.text.TextUtils;

import app.receipt.CurrencyRate;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;

import bills.BillPaymentReceipt;
import bills.CarFine;

import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;
import app.transaction.TransactionType2;

import java.util.List;

public class ValdeDorPresenter implements BillPaymentListener {

    private final String billId;
    private ValdeDorView view;
    private String payerId;
    /**
     * billNumber and paymentCode are read only when building the favorite entry in payVehicleFine.
     */
    private String billNumber;
    private String paymentCode;

    public ValdeDorPresenter(ValdeDorView view, List<CarFine> items, String payerId,
                            String billId,String billNumber,String paymentCode) {

        this.view = view;
        view.setTitle("خلافی خودرو");
        this.payerId = payerId;
        this.billId = billId;
        this.billNumber = billNumber;
        this.paymentCode = paymentCode;

        // The unpaid sum is narrowed to int before display; unpaid fines of 200000 and 350000 show
        // as 550000.
        view.showTotal(billId, String.valueOf((int) sumUnpaid(items)));
        view.showItems(items);
    }

    /**
     * Adds the amounts of fines whose paid flag is false, and a null list gives 0; amounts 100
     * unpaid, 50 paid and 30 unpaid sum to 130.
     */
    private long sumUnpaid(List<CarFine> items) {
        if (items == null) return 0;
        long sum = 0;
        for (CarFine item : items) {
            if (!item.paid)
                sum += item.amount;
        }
        return sum;
    }

    @Override
    public void payFine(CarFine amerceApprovals) {
        // The checks run in order, so a paid fine gets the already-paid warning even when its ids
        // are empty.
        if (amerceApprovals.paid) {
            this.view.showMsg("این قبض قبلا پرداخت شده است.", SnackMessageType.WARN);
        } else if (TextUtils.isEmpty(amerceApprovals.billId) || TextUtils.isEmpty(amerceApprovals.payId)) {
            this.view.showMsg("قیض مورد نظر فاقد شناسه قبض و پرداخت بوده و غیر قابل پرداخت می باشد.", SnackMessageType.WARN);
        } else {
            // The bundle carries the transaction type under code and the receipt under the
            // REQUESTDATA key; this receipt also records payer, date, location and fine type.
            Bundle bundle = new Bundle();
            BillPaymentReceipt request = new BillPaymentReceipt.ReceiptBuilder()
                    .setBillId(amerceApprovals.billId)
                    .setPaymentId(amerceApprovals.payId)
                    .setAmount(amerceApprovals.amount)
                    .setAdditionalData(
                            new AdditionalData.Builder()
                                    .setTransactionType(getBillType().name())
                                    .setPayerId(this.payerId)
                                    .setName("پرداخت خلافی خودرو")
                                    .setDate(amerceApprovals.date)
                                    .setLocation(amerceApprovals.getCityLocation())
                                    .setFineType(amerceApprovals.fineType)
                                    .build()
                    ).build();
            bundle.putSerializable("code", getBillType());
            bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), request);
            view.startActivity(PaymentCardNumberActivity.class, bundle);
        }
    }

    @Override
    public void payVehicleFine(CurrencyRate result) {
        // Same checks as payFine, but applied to the vehicle result's own bill and payment ids.
        if (result.isPaid()) {
            this.view.showMsg("این قبض قبلا پرداخت شده است.", SnackMessageType.WARN);
        } else if (TextUtils.isEmpty(result.getBillId()) || TextUtils.isEmpty(result.getPaymentId())) {
            this.view.showMsg("قیض مورد نظر فاقد شناسه قبض و پرداخت بوده و غیر قابل پرداخت می باشد.", SnackMessageType.WARN);
        } else {
            Bundle bundle = new Bundle();
            // The amount is the unpaid sum of all the result's fines rather than a single fine's
            // amount.
            BillPaymentReceipt request = new BillPaymentReceipt.ReceiptBuilder()
                    .setBillId(result.getBillId())
                    .setPaymentId(result.getPaymentId())
                    .setAmount(sumUnpaid(result.getFines()))
                    .setAdditionalData(
                            new AdditionalData.Builder()
                                    .setTransactionType(getBillType().name())
                                    .setName("پرداخت خلافی خودرو")
                                    .build()
                    ).build();

            MostUsedType type = MostUsedType.VEHICLE;
            // When no stored vehicle favorite matches the payer id, both saved flags are set false
            // and a favorite holding the plate info as Gson JSON is attached.
            if (!hasFavorite(type, payerId)) {
                // If building the favorite throws IllegalStateException, payment still starts
                // without the favorite package, though the two false flags are already in the
                // bundle.
                try {
                    bundle.putBoolean(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
                    bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                      MostUsedModel.Builder builder = new MostUsedModel.Builder()
                            .setTitle("پلاک ماشین")
                            .setType(type)
                            .setValue(new Gson()
                                    .toJson(new PlaqueInfo(this.billId,payerId,"",billNumber,paymentCode)));
                    MostUsedModel favoriteModel = builder.build();
                    bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), favoriteModel);
                } catch (IllegalStateException ignored) {
                }
            }
            bundle.putSerializable("code", getBillType());
            bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), request);
            view.startActivity(PaymentCardNumberActivity.class, bundle);
        }
    }


    /**
     * This one transaction type is used both as the code extra and as the receipt's transaction
     * type name.
     */
    public TransactionType2 getBillType() {
        return TransactionType2.CAR_BILL_PAYMENT;
    }


    /**
     * Returns false when there are no stored favorites or the id is empty. Otherwise it returns
     * true when any favorite of the given type has a stored value containing the id as a
     * substring, so the payer id is matched inside the JSON value.
     */
    public boolean hasFavorite(MostUsedType type, String deviceNumber) {

        List<MostUsedModel> lst = new AppStorage(view.getContext()).getFavorites();
        if (lst == null) return false;
        if (TextUtils.isEmpty(deviceNumber)) return false;

        for (MostUsedModel model : lst) {
            if (model.getType() == type) {
                if (model.value.contains(deviceNumber)) {
                    return true;
                }
            }
        }
        return false;
    }



}
