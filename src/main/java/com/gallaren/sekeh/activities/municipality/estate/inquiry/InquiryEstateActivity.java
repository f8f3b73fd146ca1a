package com.gallaren.sekeh.activities.municipality.estate.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ActivityInquiryEstateBinding;
import app.inquiry.InquiryViewModel;
import app.inquiry.PayByBillViewModel;
import app.inquiry3.FineInquiryResponse;
import app.cards.Failure;
import app.cards.Loading;
import app.cards.Resource;
import app.cards.Success;
import app.common.resource.SnackBarResource;
import app.charity.extras.RequestParams;

import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.municipality.estate.select.SelectEstateBillActivity;
import com.gallaren.sekeh.databining.BaseActivity;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Municipality estate inquiry screen. The chosen payment type decides which inputs are used. A
 * successful inquiry opens SelectEstateBillActivity.
 */
public final class InquiryEstateActivity extends BaseActivity<ActivityInquiryEstateBinding, InquiryViewModel> {
    public Map<Integer, View> viewCache;
    private final Lazy<PayByBillViewModel> paymentTypeViewModel;
    private final Lazy<InquiryViewModel> estateInquiryViewModel;
    private final ActivityResultLauncher<Intent> resultLauncher;
    private ActivityInquiryEstateBinding contentBinding;

    public InquiryEstateActivity() {
        this.viewCache = new LinkedHashMap();
        // Both view models are created lazily, on the first getValue(), and scoped to this
        // activity's ViewModelStore. They therefore survive configuration changes and are not
        // built before the activity is attached.
        this.paymentTypeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PayByBillViewModel.class), new PrimaryStoreProvider(this), new PrimaryFactoryProvider(this));
        this.estateInquiryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InquiryViewModel.class), new SecondaryStoreProvider(this), new SecondaryFactoryProvider(this));
        // Registration has to happen during construction. The Activity Result API throws
        // IllegalStateException if registerForActivityResult is called once the activity is
        // STARTED.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override // androidx.activity.result.ActivityResultCallback
            public final void onActivityResult(ActivityResult result) {
                onBillSelected(InquiryEstateActivity.this, result);
            }
        });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…        }\n        }\n    }");
        this.resultLauncher = registerForActivityResult;
    }

    // Puts the value picked from the most-used list into the code field.
    private static final void onBillSelected(InquiryEstateActivity inquiryEstateActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(inquiryEstateActivity, "this$0");
        // Only RESULT_OK (-1) is handled. A cancelled pick leaves the code field untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            String value = null;
            // A missing Intent or extra yields null without throwing. An extra holding another
            // Serializable type fails here with ClassCastException.
            MostUsedModel mostUsedModel = (MostUsedModel) (data != null
                    ? data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue()) : null);
            if (mostUsedModel != null) {
                value = mostUsedModel.value;
            }
            // A picked entry whose value is null changes nothing. Otherwise the cursor goes after
            // the inserted text, so "12345" leaves it at index 5.
            if (value != null) {
                inquiryEstateActivity.contentBinding.codeInput.setText(value);
                inquiryEstateActivity.contentBinding.codeInput.setSelection(String.valueOf(inquiryEstateActivity.contentBinding.codeInput.getText()).length());
            }
        }
    }

    /**
     * Adapter from Observer to Function1. The LiveData value, which may be null, is passed through
     * unchanged.
     */
    private static final void observeState(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void observeTypeSelection(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * confirmButton's selected state is set by PaymentTypeObserver and chooses the request. When
     * selected, noteInput and amountInput go to inquireByIds. Otherwise codeInput goes to
     * inquireByPropertyId.
     */
    private static final void onPayClick(ActivityInquiryEstateBinding activityInquiryEstateBinding, InquiryEstateActivity inquiryEstateActivity, View view) {
        Intrinsics.checkNotNullParameter(activityInquiryEstateBinding, "$binding");
        Intrinsics.checkNotNullParameter(inquiryEstateActivity, "this$0");
        boolean isSelected = activityInquiryEstateBinding.confirmButton.isSelected();
        if (isSelected) {
            inquiryEstateActivity.getEstateInquiryViewModel().inquireByIds(String.valueOf(activityInquiryEstateBinding.noteInput.getText()), String.valueOf(activityInquiryEstateBinding.amountInput.getText()));
        } else if (!isSelected) {
            inquiryEstateActivity.getEstateInquiryViewModel().inquireByPropertyId(String.valueOf(activityInquiryEstateBinding.codeInput.getText()));
        }
    }

    /**
     * Opens MostUsedActivity limited to MUNICIPALITY entries. The picked entry comes back through
     * resultLauncher into onBillSelected.
     */
    private static final void openMostUsed(InquiryEstateActivity inquiryEstateActivity, View view) {
        Intrinsics.checkNotNullParameter(inquiryEstateActivity, "this$0");
        Intent intent = new Intent(inquiryEstateActivity, MostUsedActivity.class);
        intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MUNICIPALITY);
        inquiryEstateActivity.resultLauncher.launch(intent);
    }

    private static final void observeInquiry(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override // com.gallaren.sekeh.databining.BaseActivity
    public int getLayoutId() {
        return com.gallaren.eskeef.R.layout.activity_inquiry_estate;
    }

    @Override // com.gallaren.sekeh.databining.BaseActivity
    public String getToolbarTitle() {
        return "\u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636 \u0634\u0647\u0631\u062f\u0627\u0631\u06cc";
    }

    @Override // com.gallaren.sekeh.databining.BaseActivity
    public Class<InquiryViewModel> getViewModelClass() {
        return InquiryViewModel.class;
    }

    @Override // com.gallaren.sekeh.databining.BaseActivity
    public ViewModelProvider.Factory getViewModelFactory() {
        return null;
    }

    /**
     * The first call creates the view model through the lazy holder built in the constructor.
     */
    public final InquiryViewModel getEstateInquiryViewModel() {
        return this.estateInquiryViewModel.getValue();
    }

    public final PayByBillViewModel getPaymentTypeViewModel() {
        return this.paymentTypeViewModel.getValue();
    }

    @Override // com.gallaren.sekeh.databining.BaseActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The observers and click listeners below capture this binding, so it must be the one
        // passed to setContentView.
        final ActivityInquiryEstateBinding inflate = ActivityInquiryEstateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate( layoutInflater)");
        setContentView(inflate.getRoot());
        this.contentBinding = inflate;
        inflate.setItem(getToolbarViewModel());
        inflate.setModel(getPaymentTypeViewModel());
        // Messages are read from the base class's view model, not from estateInquiryViewModel.
        // Null values show nothing.
        LiveData<SnackBarResource> messageLiveData = ((InquiryViewModel) getViewModel()).getResult();
        final class MessageObserver extends Lambda<Unit> implements Function1<SnackBarResource, Unit> {
            MessageObserver() {
                super(1);
            }

            public final void showMessage(SnackBarResource snackBarResource) {
                if (snackBarResource != null) {
                    InquiryEstateActivity.this.getSnackBar().show(snackBarResource.getMessage(), snackBarResource.getSnackMessageType());
                }
            }

            @Override
            public Unit invoke(SnackBarResource snackBarResource) {
                showMessage(snackBarResource);
                return Unit.INSTANCE;
            }
        }
        final MessageObserver messageObserver = new MessageObserver();
        // Observers bound to this activity only receive values while it is started. They are
        // removed when it is destroyed.
        messageLiveData.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                observeState(messageObserver, obj);
            }
        });
        LiveData<String> tagLiveData = getPaymentTypeViewModel().getTagLiveData();
        final PaymentTypeObserver paymentTypeObserver = new PaymentTypeObserver(inflate);
        tagLiveData.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                observeTypeSelection(paymentTypeObserver, obj);
            }
        });
        // headerLayout starts the inquiry.
        inflate.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                onPayClick(inflate, InquiryEstateActivity.this, view);
            }
        });
        // closeButton opens the most-used list.
        inflate.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                openMostUsed(InquiryEstateActivity.this, view);
            }
        });
        LiveData<Resource<FineInquiryResponse>> resultLiveData = getEstateInquiryViewModel().getResultLiveData();
        final class InquiryResultObserver extends Lambda<Unit> implements Function1<Resource<FineInquiryResponse>, Unit> {
            InquiryResultObserver() {
                super(1);
            }

            public final void handleResult(Resource<FineInquiryResponse> resource) {
                // Success and Failure both dismiss the loading dialog before navigating or showing
                // an error, so it never stays open after a result.
                if (resource instanceof Loading) {
                    InquiryEstateActivity.this.getLoadingDialog().show();
                } else if (resource instanceof Success) {
                    InquiryEstateActivity.this.getLoadingDialog().dismiss();
                    Intent intent = new Intent(InquiryEstateActivity.this, SelectEstateBillActivity.class);
                    ActivityInquiryEstateBinding binding = inflate;
                    // These keys use name(), while the most-used extras use getValue(), so
                    // SelectEstateBillActivity must read them with name(). The bill id is read
                    // from codeInput when the result arrives, not when the request was sent.
                    intent.putExtra(RequestParams.ParamKey.INQUIRY_RESULT.name(), (Serializable) ((Success) resource).getResult());
                    intent.putExtra(RequestParams.ParamKey.BILL_ID.name(), String.valueOf(binding.codeInput.getText()));
                    InquiryEstateActivity.this.startActivity(intent);
                } else if (resource instanceof Failure) {
                    InquiryEstateActivity.this.getLoadingDialog().dismiss();
                    SekehUtils.showErrorDialog(InquiryEstateActivity.this, ((Failure) resource).getException(),
                            InquiryEstateActivity.this.getSupportFragmentManager(), false, null);
                }
            }

            @Override
            public Unit invoke(Resource<FineInquiryResponse> resource) {
                handleResult(resource);
                return Unit.INSTANCE;
            }
        }
        final InquiryResultObserver inquiryResultObserver = new InquiryResultObserver();
        resultLiveData.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                observeInquiry(inquiryResultObserver, obj);
            }
        });
    }
}
