/*
 * Drives a bill-payment screen. It reads the bill id from the view, validates it and sends it to
 * the multi-type bill inquiry API. One returned bill opens the detail or card-payment screen, and
 * two open a choice dialog. The bill id can also come from the saved favorites list, a contact
 * picked after the READ_CONTACTS permission is granted, a scanned code, or the phone number held
 * in local storage. Favorites are read from local storage, or fetched from the server when none
 * are cached. They decide whether the favorites dialog is offered and whether the chosen bill is
 * bundled as a new favorite. The type field selects the bill kind, the transaction type and the
 * warning texts.
 */
package com.gallaren.sekeh.activities.bill;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.bill.detail.BillDetailActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.data.enumiraton.BillType;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.model.inquiry.MultiTypeBillInquiryCommandParams;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.charity.extras.RequestParams;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.transaction.TransactionType2;
import app.keyvalue.KeyValuePair;
import app.ui.base.BaseView;
import app.ui.base.PickerListener;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

public class BillPaymentPresenter implements PickerListener, Serializable {

    protected BaseView view;
    /**
     * May be null. Then getBillInquiryType returns null, getTransactionType falls back to
     * BILL_PAYMENT, and the second constructor skips the favorites check.
     */
    private MostUsedType type;
    /**
     * Set only by the third constructor. When present, inquiry start, results and failures go here
     * instead of to the per-call result action and the view's retry error.
     */
    private ApiCallback<List<BillInquiry.InquiryBillModel>> callback;

    public BillPaymentPresenter(BaseView view, MostUsedType type) {
        super();
        this.view = view;
        this.type = type;
        view.setTitle(view.getBillCode());
    }

    /**
     * Besides the base setup, checks favorites for the type at once, which may show the favorites
     * dialog or start a server fetch. This needs view.getActivity() to open local storage.
     */
    public BillPaymentPresenter(BaseView view, MostUsedType type, boolean isInquiry) {
        this(view, type);
        if (getType2() != null) {
            loadFavoriteOrFetch(getType2());
        }
    }

    public BillPaymentPresenter(BaseView view, MostUsedType type, ApiCallback<List<BillInquiry.InquiryBillModel>> callback) {
        super();
        this.view = view;
        this.type = type;
        this.callback = callback;
        view.setTitle(view.getBillCode());
    }

    /**
     * Callers pass true when no favorite of this type exists, and only then is the dialog shown.
     * Picking an entry refetches the most-used list and puts the entry's value into the bill id
     * field.
     */
    private void fillFromFavorite(final MostUsedType type, boolean isCall) {
        if (isCall) {
            view.showMostUsedDialog(type, new TollCallback<MostUsedModel>() {
                @Override
                public void invoke(MostUsedModel mostUsedModel) {
                    fetchMostUsed(type);
                    view.setBillId(mostUsedModel.value);
                }
            });
        }
    }

    /**
     * Posts an empty general request to the most-used endpoint. The wait indicator stays up for
     * the call's lifetime and is dismissed on every outcome.
     */
    private void fetchMostUsed(MostUsedType type) {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        ApiClient<GenericResponseModel> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                // A screen closed (or a tab left) before the answer takes nothing from it.
                if (view.getActivity() == null) {
                    view.dismissWait();
                    return;
                }
                // Caches the raw response JSON as favorites. The response is then serialized again
                // and re-parsed with a TypeToken, so that its data becomes a typed MostUsedModel
                // list.
                String jsonDataNew = new Gson().toJson(response);
                AppPreferences.setFavorites(view.getActivity(), jsonDataNew);
                GenericResponseModel<MostUsedModel> model = new Gson().fromJson(new Gson().toJson(response),
                        new TypeToken<GenericResponseModel<MostUsedModel>>() {
                        }.getType());
                // For MOBILE_BILL, any MOBILE or MOBILE_BILL entry counts as already present.
                // Other types need an equal type. The dialog is offered only when the search finds
                // nothing.
                fillFromFavorite(type, type.equals(MostUsedType.MOBILE_BILL) ? CollectionUtils.findFirst(model.data, BillPaymentPresenter::isMobileEntry) == null : CollectionUtils.findFirst(model.data, mostUsedModel -> isSameType(type, mostUsedModel)) == null);
                view.dismissWait();
            }

            @Override
            public void onError(ExceptionModel error) {
                view.dismissWait();
            }
        }, requestModel, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Treats plain mobile numbers and mobile-bill entries as the same kind of favorite.
     */
    private static boolean isMobileEntry(MostUsedModel mostUsedModel) {
        return mostUsedModel.getType().equals(MostUsedType.MOBILE)
                || mostUsedModel.getType().equals(MostUsedType.MOBILE_BILL);
    }

    private static boolean isSameType(MostUsedType type, MostUsedModel mostUsedModel) {
        return mostUsedModel.getType().equals(type);
    }

    /**
     * Compares by identity. It is used for the locally cached list, while the server path uses
     * equals through isSameType.
     */
    private static boolean hasType(MostUsedType type, MostUsedModel mostUsedModel) {
        return mostUsedModel.getType() == type;
    }

    /**
     * Picks the warning the non-empty validator shows in onBackPressed. It has texts for mobile,
     * landline and gas, one shared text for electricity and water, and a generic text for any
     * other kind.
     */
    private String getMissingNumberMessage() {
        switch (getBillInquiryType()) {
            case MOBILE:
                return "شماره موبایل وارد نشده است";
            case TEL:
                return "شماره تلفن ثابت وارد نشده است";
            case GAS:
                return "شماره اشتراک وارد نشده است";
            case ELECTRICITY:
            case WATER:
                return "شناسه قبض وارد نشده است";
            default:
                return "شناسه پرداخت نمی تواند خالی باشد";
        }
    }

    /**
     * Prefers favorites cached in local storage. A null list means nothing is cached yet and
     * triggers a server fetch, which runs the same check when it answers.
     */
    private void loadFavoriteOrFetch(MostUsedType type) {
        AppStorage appStorage = new AppStorage(view.getActivity());
        List<MostUsedModel> mostUsedModels = appStorage.getFavorites();

        if (mostUsedModels == null) {
            fetchMostUsed(type);
        } else {
            fillFromFavorite(type, type.equals(MostUsedType.MOBILE_BILL) ? CollectionUtils.findFirst(mostUsedModels, BillPaymentPresenter::isMobileEntry) == null : CollectionUtils.findFirst(mostUsedModels, mostUsedModel -> hasType(type, mostUsedModel)) == null);
        }
    }

    // The first 13 characters of the scanned code are the bill id, the rest the payment id
    private void applyScanResult(String inquiryId, String[] payId) {
        // Splits the whole scanned string. For example, 20 characters give a 13-character bill id
        // and a 7-character payment id. Fewer than 13 characters make substring throw
        // StringIndexOutOfBoundsException.
        String section1 = inquiryId.substring(0, 13);
        String section2 = inquiryId.substring(13);
        view.showMessage(section1, section2);
    }

    /**
     * Shows the first message the router hands back, or a fixed resource text when it hands back
     * none.
     */
    private void showScanError(String[] errorMessage) {
        if (errorMessage != null)
            view.showMsg(errorMessage[0], SnackMessageType.WARN);
        else view.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.WARN);

    }

    /**
     * send inquiry bill to server
     *
     * @param resultAction lambda is passed as argument to be called by data layer on completion
     */
    public void inquireBills(ValidationException[] exceptions, TollCallback<List<BillInquiry.InquiryBillModel>> resultAction) {
        // Runs every validator on the current bill id. The first failure shows its message as a
        // warning and returns before any request is sent.
        try {
            for (ValidationException validationException : exceptions) {
                validationException.validate(view.getBillId());
            }
        } catch (ValidationException v) {
            view.showMsg(v.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The request carries the bill kind taken from type and the bill id exactly as typed.
        GenericRequestModel genericRequestModel = new GenericRequestModel
                (new MultiTypeBillInquiryCommandParams(getBillInquiryType(), view.getBillId()));

        new ApiCaller().inquireMultiTypeBill(new ApiCallback<BillInquiry.BillInquiryResponse>() {

            @Override
            public void onSuccess(BillInquiry.BillInquiryResponse response) {
                view.dismissWait();
                // With a constructor callback, results go only to it and resultAction is never
                // called.
                if (callback != null)
                    callback.onSuccess(response.inquiryBillModels);
                else
                    resultAction.invoke(response.inquiryBillModels);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                // Without a callback, the view shows the error with a retry action. Retrying
                // re-runs validation and the request with the same validators and result action.
                if (callback != null)
                    callback.onFailed(error);
                else
                    view.showError(error, () -> retry(exceptions, resultAction));
            }

            @Override
            public void onStart() {
                if (callback != null)
                    callback.onStart();
                // The wait indicator appears in both modes and is dismissed on success or failure.
                view.showWait();
            }

        }, genericRequestModel);
    }

    private void retry(ValidationException[] exceptions, TollCallback<List<BillInquiry.InquiryBillModel>> resultAction) {
        inquireBills(exceptions, resultAction);
    }

    public Bundle buildPaymentBundle(BillInquiry.InquiryBillModel inquiryBillModel) {
        // Combines the view's id and title with the chosen bill's bill id, payment id and amount.
        // The transaction type goes under "code" and the model under the request-data key.
        BillPaymentModel billPaymentModel = new BillPaymentModel.Builder()
                .setType(getTransactionType())
                .setPayerId(view.getBillId())
                .setName(view.getBillCode())
                .setBillId(inquiryBillModel.billId)
                .setPaymentId(inquiryBillModel.paymentId)
                .setAmount(inquiryBillModel.amount)
                .build();

        Bundle bundle = new Bundle();
        bundle.putSerializable("code", getTransactionType());
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), billPaymentModel);

        return bundle;
    }

    @Override
    public void onFinish() {
        // Asks for READ_CONTACTS. Once it is granted, the view opens a contact picker with request
        // code 1701. A denial shows only a warning.
        Dexter.withContext(view.getActivity()).withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        view.showDialog(Intent.ACTION_PICK,
                                1701,
                                ContactsContract.Contacts.CONTENT_TYPE);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        view.showMsg(R.string.permission_denied, SnackMessageType.WARN);

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();

    }


    @Override
    public void onReset() {
        // Fills the bill id with the phone number kept in local storage.
        AppStorage loader = new AppStorage(view.getActivity());
        String lastData = loader.getPhoneNumber();
        view.setBillId(lastData);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {

        switch (requestCode) {
            // Result of the favorites list that onRefresh opens with the same request code. The
            // chosen entry's value becomes the bill id.
            case 1500:
                MostUsedModel mostUsedModel = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                view.setBillId(mostUsedModel.value);
                break;
            // Result of a scan. The router splits the text on commas. Delimited input goes to
            // applyScanResult, which is given the original full string, and the short case goes to
            // showScanError.
            case 49374:
                Objects.requireNonNull(data);
                String inquiryId = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
                new ScanDispatcher().withRouter(new ScanRouter.ScanRouterBuilder()
                        .withDelimiter(",")
                        .withFieldIndex(1)
                        .withDelimitedHandler(payId -> applyScanResult(inquiryId, payId))
                        .withShortHandler(this::showScanError)
                        .build())
                        .dispatch(inquiryId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Requires a non-empty bill id, then sends the inquiry. One bill opens directly, two open
        // a choice dialog, and any other count does nothing.
        inquireBills(new ValidationException[]{new NonEmptyValidator(getMissingNumberMessage())}, new TollCallback<List<BillInquiry.InquiryBillModel>>() {
            @Override
            public void invoke(List<BillInquiry.InquiryBillModel> inquiryBillModels) {
                if (inquiryBillModels.size() == 1) {
                    Bundle bundle = buildPaymentBundle(inquiryBillModels.get(0));
                    // When the id is not yet a favorite, the bundle marks the bill as unsaved and
                    // carries a ready MostUsedModel with title, type and id for the next screen.
                    if (!isAlreadyFavorite(getType2(), view.getBillId())) {
                        bundle.putBoolean(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
                        bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                        MostUsedModel mostUsedModel = new MostUsedModel.Builder()
                                .setTitle(view.getBillCode())
                                .setType(getType2())
                                .setValue(view.getBillId())
                                .build();
                        bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
                    }
                    openBillDetail(inquiryBillModels.get(0), bundle, inquiryBillModels);
                } else if (inquiryBillModels.size() == 2) {
                    // The dialog repeats the same bundle and favorite steps for whichever bill is
                    // tapped, and passes the full list on to openBillDetail.
                    new MobileBillPaymentDialog.MobileBillPaymentDialogBuilder()
                            .setItemClickListener(new TollCallback<BillInquiry.InquiryBillModel>() {
                                @Override
                                public void invoke(BillInquiry.InquiryBillModel inquiryBillModel) {
                                    Bundle bundle = buildPaymentBundle(inquiryBillModel);
                                    if (!isAlreadyFavorite(getType2(), view.getBillId())) {
                                        bundle.putBoolean(RequestParams.ParamKey.IS_BILL_SAVED.getValue(), false);
                                        bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                                        MostUsedModel mostUsedModel = new MostUsedModel.Builder()
                                                .setTitle(view.getBillCode())
                                                .setType(getType2())
                                                .setValue(view.getBillId())
                                                .build();
                                        bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
                                    }
                                    openBillDetail(inquiryBillModel, bundle, inquiryBillModels);
                                }
                            })
                            .setInquiryBills(inquiryBillModels)
                            .build()
                            .show(view.getSupportFragmentManager(), "انتخاب قبض");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        Bundle bundle = new Bundle();
        // Opens the favorites list for this type. The pick comes back through onActivityResult
        // with code 1500.
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), getType2());
        view.startActivityForResult2(MostUsedActivity.class, 1500, bundle);
    }

    public void openBillDetail(BillInquiry.InquiryBillModel inquiryBillModel, Bundle bundle, List<BillInquiry.InquiryBillModel> inquiryBillModels) {
        Class activityClass;
        // Bills with detail rows go to the detail screen. Otherwise they go to card payment,
        // unless the amount is zero or negative.
        if (inquiryBillModel.getDetails() != null && !inquiryBillModel.getDetails().isEmpty()) {
            List pairList = inquiryBillModel.getDetails();
            // The debt row acts as a marker. If it is absent, bill id and payment id are inserted
            // at positions 1 and 2 and the debt row is appended, so a repeat call on the same list
            // adds nothing. The list is changed in place, and the non-empty check keeps index 1
            // valid.
            if (!pairList.contains(new KeyValuePair<>("مبلغ بدهی", FormatUtils.formatRialAmountLong(inquiryBillModel.amount)))) {
                pairList.add(1, new KeyValuePair<>("شناسه قبض", inquiryBillModel.billId));
                pairList.add(2, new KeyValuePair<>("شناسه پرداخت", inquiryBillModel.paymentId));
                pairList.add(new KeyValuePair<>("مبلغ بدهی", FormatUtils.formatRialAmountLong(inquiryBillModel.amount)));
            }
            activityClass = BillDetailActivity.class;
            bundle.putSerializable("data", (Serializable) pairList);
        } else {
            // The warning text follows the amount of the list's first bill. Zero gives the settled
            // message and below zero the invalid-amount one. In both cases nothing is started.
            if (inquiryBillModel.amount <= 0) {
                long amount = inquiryBillModels.get(0).amount;
                String errorMsg = "مبلغ قبض تسویه شده است";

                if (amount < 0) {
                    errorMsg = "مبلغ قبض نامعتبر است";
                }

                view.showMsg(errorMsg, SnackMessageType.WARN);

                return;
            }

            activityClass = PaymentCardNumberActivity.class;

        }
        view.startActivity(activityClass, bundle);
    }

    @Override
    public void onClose() {
        // Closing only asks the view to reload.
        view.reload();
    }

    public BillType getBillInquiryType() {
        // Null when no type was given.
        return type == null ? null : type.getBillInquiryType();
    }


    public MostUsedType getType2() {
        return type;
    }

    public TransactionType2 getTransactionType() {
        return type == null ? TransactionType2.BILL_PAYMENT : type.getTypeTransaction();
    }


    /**
     * Returns false when nothing is cached or the id is empty. It returns true on an equal type
     * and value. For MOBILE or MOBILE_BILL lookups it also returns true when a stored MOBILE or
     * MOBILE_BILL entry has the same value. For example, a stored MOBILE number matches a
     * MOBILE_BILL lookup for that number.
     */
    public boolean isAlreadyFavorite(MostUsedType type, String mobile) {
        AppStorage loader = new AppStorage(view.getActivity());
        List<MostUsedModel> mostUsedModels;
        mostUsedModels = loader.getFavorites();
        if (mostUsedModels == null)
            return false;

        if (TextUtils.isEmpty(mobile)) return false;
        for (MostUsedModel mostUsedModel : mostUsedModels) {
            if (mostUsedModel.getType() == type && mostUsedModel.value.equals(mobile))
                return true;
            else if ((type == MostUsedType.MOBILE_BILL || type == MostUsedType.MOBILE) && (mostUsedModel.getType() == MostUsedType.MOBILE || mostUsedModel.getType() == MostUsedType.MOBILE_BILL) && mostUsedModel.value.equals(mobile))
                return true;
        }
        return false;
    }

    @Override
    public void onFileSelected(Uri uri) {
        // Only the contact's first phone number is used, passed through
        // FormatUtils.normalizeMobileTo09. A contact with no numbers leaves the field unchanged
        // and shows a warning.
        List<String> cellNumbers = SekehUtils.getContactPhoneNumbers(uri, view.getActivity().getContentResolver());
        if (cellNumbers.size() == 0) {
            view.showMsg("شماره ای یافت نشد", SnackMessageType.WARN);
        } else {
            String purifiedString = FormatUtils.normalizeMobileTo09(cellNumbers.get(0));
            view.setBillId(purifiedString);
        }
    }
}
