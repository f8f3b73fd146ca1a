/*
 * Presenter for a list of car fines. The constructor sets the title and shows the total of unpaid
 * fines along with the list. When a fine is selected, paid fines and fines without ids are
 * rejected with a warning. Otherwise a payment receipt request is built. If the payer is not yet
 * among the vehicle favorites, a favorite package is added to the bundle. The bundle then carries
 * the transaction type and request to PaymentCardNumberActivity.
 */
package app.bill.fine;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;
import app.transaction.TransactionType2;
import bills.BillPaymentReceipt;
import bills.CarFine;

import java.util.List;

/**
 * 车辆罚单相关操作的Presenter。
 */
public class FineBillPresenter implements BillSelectionListener {

    private FineBillView view;
    /**
     * Source of the plate text for the favorite entry.
     */
    private final String billId;
    /**
     * Set as the receipt's payer id, and used as the text searched for in stored vehicle
     * favorites.
     */
    private String payerId;

    public FineBillPresenter(FineBillView view, List<CarFine> bills, String payerId, String billId) {
        this.view = view;
        view.setTitle("خلافی خودرو");
        this.payerId = payerId;
        this.billId = billId;
        view.showTotalAmount(billId, String.valueOf((int) sumUnpaid(bills)));
        view.showItems(bills);
    }

    /**
     * 计算未支付账单金额总和。
     */
    private long sumUnpaid(List<CarFine> bills) {
        // A null list totals 0, and paid fines are skipped. Example: unpaid 500, paid 300 and
        // unpaid 200 give 700.
        if (bills == null) return 0L;
        long sum = 0L;
        for (CarFine b : bills) {
            if (!b.paid) {
                sum += b.amount;
            }
        }
        return sum;
    }

    @Override
    public void onBillSelected(CarFine carFine) {
        // Paid fines stop here, before the id check, so they get only the "already paid" warning.
        if (carFine.paid) {
            view.showMsg("این قبض قبلا پرداخت شده است.", SnackMessageType.WARN);
            return;
        }

        // Both the bill id and the payment id are needed to build a payable receipt.
        if (TextUtils.isEmpty(carFine.billId) || TextUtils.isEmpty(carFine.payId)) {
            view.showMsg("قیض مورد نظر فاقد شناسه قبض و پرداخت بوده و غیر قابل پرداخت می باشد.", SnackMessageType.WARN);
            return;
        }

        Bundle bundle = new Bundle();
        BillPaymentReceipt request = new BillPaymentReceipt.ReceiptBuilder().setBillId(carFine.billId)
                .setPaymentId(carFine.payId)
                .setAmount(carFine.amount)
                .setAdditionalData(new AdditionalData.Builder()
                        .setTransactionType(getBillType().name())
                        .setPayerId(payerId)
                        .setName("پرداخت خلافی خودرو")
                        .setDate(carFine.date)
                        .setLocation(carFine.getCityLocation())
                        .setFineType(carFine.fineType)
                        .build())
                .build();

        // favorite add
        if (!isInMostUsed(MostUsedType.VEHICLE, payerId)) {
            // If convertPlaque throws IllegalStateException, the catch skips the favorite entries
            // and payment still goes ahead.
            try {
                String bp = FormatUtils.PlaqueConverter.convertPlaque(billId);
                bundle.putBoolean(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                MostUsedModel fav = new MostUsedModel.Builder()
                        .setTitle("پلاک ماشین")
                        .setType(MostUsedType.VEHICLE)
                        .setValue(new Gson().toJson(new PlaqueInfo(bp, payerId, "")))
                        .build();
                bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), fav);
            } catch (IllegalStateException ignored) {
            }
        }

        // The transaction type is stored under the key "code", beside the serialized receipt
        // request.
        bundle.putSerializable("code", getBillType());
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), request);

        view.startActivity(PaymentCardNumberActivity.class, bundle);
    }

    /**
     * 车辆罚单交易类型。
     */
    public TransactionType2 getBillType() {
        return TransactionType2.CAR_BILL_PAYMENT;
    }

    /**
     * 判断支付标识是否在常用项中。
     */
    public boolean isInMostUsed(MostUsedType mostUsedType, String bp) {
        // Favorites are read fresh from storage on each call, using the view's context.
        AppStorage db = new AppStorage(view.getContext());

        List<MostUsedModel> mostUsedModelList = db.getFavorites();
        if (mostUsedModelList == null) return false;

        if (TextUtils.isEmpty(bp)) return false;

        for (MostUsedModel mostUsedModel : mostUsedModelList) {
            // This is a substring test on the stored value, so any favorite of the given type
            // whose value text contains bp counts as a match. A null favorites list or an empty bp
            // returns false.
            if (mostUsedModel.getType() == mostUsedType && mostUsedModel.value.contains(bp)) {
                return true;
            }
        }
        return false;
    }
}
