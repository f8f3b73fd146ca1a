/*
 * Drives the inquiry screen through its InquiryView. The constructor sets the title. inquire
 * checks both fields, posts them through KosarInquiryApi and opens the detail screen with both the
 * response and the request. openCashdeskPicker lists branches in a bottom sheet, and a pick fills
 * the branch field. openFavorites opens the stored-entries list, and onFavoriteSelected copies the
 * chosen value into the loan field. The network success and failure callbacks both dismiss the
 * wait dialog.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

import android.os.Bundle;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.insurance.kosar.detail.DetailActivity;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarLoanParams;
import com.gallaren.sekeh.dialogs.ButtonSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.annotations.SerializedName;

import io.reactivex.disposables.Disposable;
import listener.ItemClickListener;

import java.util.List;

public class InquiryPresenterImpl implements InquiryPresenter {
    InquiryView view;

    InquiryPresenterImpl(InquiryView view) {
        this.view = view;
        // Runs inside the constructor, so the view must already have its title view bound when the
        // presenter is created.
        view.setTitle("پرداخت اقساط صندوق کوثر");
    }

    @Override
    public void inquire(String loanId, String branchCode) {
        // The loan number is checked first, so when both fields are empty only its message shows.
        // Either failure returns before any request is built.
        try {
            new NonEmptyValidator("شماره وام وارد نشده است").validate(loanId);
            new NonEmptyValidator("کد صندوق وارد نشده است").validate(branchCode);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // Integer.valueOf throws NumberFormatException when the branch code is not a plain decimal
        // integer, for example "12a". Only emptiness is checked above.
        GenericRequestModel<KosarLoanParams> request = new GenericRequestModel<>(
                new KosarLoanParams.Builder()
                        .setLoanNumber(loanId)
                        .setCashDeskId(Integer.valueOf(branchCode))
                        .build());

        KosarInquiryApi.sendInquiry(request, new RequestCallback<InquiryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(InquiryResponse result) {
                view.dismissWait();

                // The detail screen gets both the response and the params that produced it. They
                // are keyed by the enum constants' name(), not by getValue() as elsewhere in this
                // flow.
                Bundle args = new Bundle();
                args.putSerializable(RequestParams.ParamKey.INSURANCE_INQUIRY_RESPONSE.name(), result);
                args.putSerializable(RequestParams.ParamKey.INSURANCE_INQUIRY_REQUEST.name(), request.commandParams);
                view.startActivity(DetailActivity.class, args);
            }

            @Override
            public void onError(ExceptionModel e) {
                view.dismissWait();
                view.showError(e, null);
            }
        });
    }

    @Override
    public void openCashdeskPicker() {
        // When the branch list is already cached, onSuccess runs at once without onStart, so no
        // wait dialog appears. dismissWait is still called.
        KosarInquiryApi.fetchCashdeskList(new ApiCallback<List<CashdeskItem>>() {
            private void showBranchCode(CashdeskItem selectedItem){
                // Only the branch id goes into the field. The picker displays the title, which
                // CashdeskItem returns from getData.
                view.setBranchCode(selectedItem.cashdeskId);
            }

            @Override
            public void onSuccess(List<CashdeskItem> result) {
                view.dismissWait();
                ButtonSheetDialog fragment = new ListPickerBottomSheetDialog()
                        .setItems(result)
                        .setListener((ItemClickListener<CashdeskItem>) selectedItem -> showBranchCode(selectedItem));
                view.showBottomSheet(fragment);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... message) {
                view.dismissWait();
                view.showError(e, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void openFavorites() {
        Bundle bundle = new Bundle();
        // Sends MostUsedType.LOAN as the favorite type to the list screen.
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.LOAN);
        // 1500 must match the code InquiryActivity.onActivityResult checks, or the chosen favorite
        // is ignored.
        view.startActivityForResult2(MostUsedActivity.class, 1500, bundle);
    }

    @Override
    public void onFavoriteSelected(MostUsedModel model) {
        // An IllegalStateException from setting the field is logged and turned into a warning
        // snack instead of propagating.
        try {
            view.setLoanId(model.value);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            view.showMsg("شماره وام معتبر نیست", SnackMessageType.WARN);
        }
    }

    /**
     * Filled from the inquiry response by the JSON names below. Only duePrice and loanPrice have
     * getters, and the whole object is passed to the detail screen as a Serializable extra.
     */
    public class InquiryResponse extends ResponseModel {
        @SerializedName("duePrice")
        String duePrice;

        @SerializedName("accountName")
        String accountName;

        @SerializedName("dueDate")
        String dueDate;

        @SerializedName("loanPrice")
        String loanPrice;

        public String getDuePrice() {
            return duePrice;
        }

        public String getLoanPrice() {
            return loanPrice;
        }
    }

    /**
     * One branch in the picker: cid is the value written into the branch field, and title is the
     * text shown for it.
     */
    static class CashdeskItem extends SimpleData<String> {
        @SerializedName("cid")
        String cashdeskId;

        @SerializedName("title")
        String title;

        @Override
        public String getData() {
            return title;
        }
    }
}
