/*
 * Drives the toll list screen. The constructor sets the title, shows the plate and the enquiry
 * amount, marks every bill selected, sums the bills into the pay amount and gives the bills to the
 * view. payBills checks that at least one bill is chosen and builds a TollQuickTransaction from
 * the sum, plate, supplementary data and bill ids. It then asks the most-used store about the
 * plate and opens PaymentCardNumberActivity with request code 1600 either way. Favourite extras
 * are added only on success.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.list;

import android.os.Bundle;

import app.callback3.ApiCallback;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollBill;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollEnquiryResponse;
import com.gallaren.sekeh.activities.car.toll.freeway.paytoll.TollQuickTransaction;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollRequestParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import app.mostused.MostUsedRepository;
import app.mostused.PlaqueInfo;

import app.charity.extras.RequestParams;

import tollcontract.TollListPresenter;
import tollcontract.TollListView;

import app.transaction.TransactionType2;

import app.validation.TrueValidator;
import app.validation.ValidationException;

public class PaytollListPresenter implements TollListPresenter {

    private TollListView view;
    /**
     * Holds the sum of all bills when the presenter is built; later selection changes do not
     * update it.
     */
    long totalAmount=0l;

    PaytollListPresenter(TollListView view, String plaque, TollEnquiryResponse enquiryResponse) {
        this.view=view;
        view.setTitle("پرداخت عوارض جاده ای");
        // The total shown here is the enquiry's own amount, while the pay amount below is summed
        // from the bills, so the two can differ.
        view.showPlaqueAndTotal(plaque,enquiryResponse.getAmount());
        // Selection must happen before showBills, so every row is drawn with its check and
        // getSelectedItems returns every bill.
        selectAll(enquiryResponse.data);
        totalAmount=sumAllAmounts(enquiryResponse.data);
        view.showPayAmount(totalAmount);
        view.showBills(enquiryResponse.data, new ItemClickListener<TollBill>() {
            @Override
            public void onItemClick(TollBill item) {

            }
        });

    }

    private void selectAll(List<TollBill> billList) {
        for (TollBill b : billList)
            b.setSelected(true);
    }

    /**
     * Adds every bill's amount; bills of 20000 and 35000 give 55000.
     */
    private long sumAllAmounts(List<TollBill> billList) {
        long amount = 0;
        for (TollBill b : billList)
            amount += b.getAmount();
        return amount;
    }

    /**
     * The ids keep the order of the given list.
     */
    private String[] getBillIds(List<TollBill> selectedItems) {
        List<String> ids = new ArrayList<>();
        for (TollBill e : selectedItems
        ) {
            ids.add(e.getBillId());
        }
        return ids.toArray(new String[ids.size()]);
    }

    @Override
    public void payBills(String plaque, String enquiryId, String supplymentaryData, List<TollBill> model) {

        try {
            // A null or empty list shows a warning snack and returns before any transaction is
            // built.
            new TrueValidator("انتخاب حداقل یک قبض الزامیست").requireTrue(model != null && model.size() != 0);
        } catch (ValidationException exception) {
            view.showMsg(exception.getMessage(), SnackMessageType.WARN);
            return;
        }

        final TollQuickTransaction transaction = new TollQuickTransaction();

        // The cast below throws unless the transaction's command params are
        // YearlyTollRequestParams.
        transaction.genericRequest.commandParams.amount = (int) sumAmounts(model);
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).pelakNo = plaque;
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).supplementaryData = supplymentaryData;
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).billIds = getBillIds(model);
        transaction.genericRequest.commandParams.enquiryId = enquiryId;
        // The payment screen receives the selected bills themselves under a Persian "unpaid tolls"
        // description.
        transaction.additionalData = new AdditionalData.Builder().setDescription("عوارض پرداخت نشده").setData(model).build();

        // The lookup key is the plate wrapped as a vehicle-type most-used entry. onStart shows the
        // wait dialog and both outcomes dismiss it.
        MostUsedRepository.create(view.getContext()).isMostUsed(buildMostUsedModel("پلاک خودرو", plaque), new ApiCallback<Boolean>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(Boolean isMostUsed) {
                view.dismissWait();
                Bundle args = new Bundle();
                args.putSerializable("code", TransactionType2.HIGHWAY_TOLL);
                args.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transaction);
                args.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), isMostUsed);
                args.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), buildMostUsedModel("پلاک خودرو", plaque));
                view.startForResult(PaymentCardNumberActivity.class, 1600, args);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... args) {
                view.dismissWait();
                Bundle argss = new Bundle();
                argss.putSerializable("code", TransactionType2.HIGHWAY_TOLL);
                argss.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transaction);
                view.startForResult(PaymentCardNumberActivity.class, 1600, argss);
            }
        });

    }

    private long sumAmounts(List<TollBill> model){
        // Sums only the given bills, unlike sumAllAmounts, which runs over the full enquiry list.
        Long sum=0l;
        for (TollBill item:model
             ) {
            sum+=item.getAmount();

        }
        return sum;
    }



    /**
     * The value is the JSON of a PlaqueInfo holding the plate and two empty strings. payBills
     * builds this twice and both calls give equal content.
     */
    private MostUsedModel buildMostUsedModel(String title, String plaque) {
        return new MostUsedModel.Builder()
                .setTitle(title)
                .setType(MostUsedType.VEHICLE)
                .setValue(new Gson().toJson(new PlaqueInfo(plaque, "", "")))
                .build();
    }

}
