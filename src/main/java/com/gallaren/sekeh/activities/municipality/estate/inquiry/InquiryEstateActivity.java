/*
 * Runs the municipal estate inquiry screen. The user types a code or picks one from the most-used
 * list, then starts an inquiry, and a successful result opens SelectEstateBillActivity. Two view
 * models are created lazily from this activity's own ViewModelStore with the default factory.
 * PayByBillViewModel publishes a tag that PaymentTypeObserver turns into the visible input group,
 * and InquiryViewModel runs the inquiry and publishes Loading, Success or Failure. The selected
 * state of confirmButton, set from that tag, decides on click which inquiry is sent.
 * contentBinding is set in onCreate and read later by the result callback.
 */
package com.gallaren.sekeh.activities.municipality.estate.inquiry;

import android.app.Activity;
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

public final class InquiryEstateActivity extends BaseActivity<ActivityInquiryEstateBinding, InquiryViewModel> {
    public Map<Integer, View> viewCache;
    private final Lazy<PayByBillViewModel> paymentTypeViewModel;
    private final Lazy<InquiryViewModel> estateInquiryViewModel;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity is started. openMostUsed launches it, and the result comes back to
     * onBillSelected.
     */
    private final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Assigned in onCreate. The launcher can only be triggered by a click listener set there, so
     * onBillSelected finds it non-null.
     */
    private ActivityInquiryEstateBinding contentBinding;

    public InquiryEstateActivity() {
        this.viewCache = new LinkedHashMap();
        // ViewModelLazy defers creation until the first getValue(), and only then calls the store
        // and factory providers. The first read is in onCreate, when the activity is attached.
        this.paymentTypeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PayByBillViewModel.class), new PrimaryStoreProvider(this), new PrimaryFactoryProvider(this));
        // Same pattern for InquiryViewModel with the Secondary providers. Both use this activity's
        // store, so a configuration change returns the retained instances.
        this.estateInquiryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InquiryViewModel.class), new SecondaryStoreProvider(this), new SecondaryFactoryProvider(this));
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                onBillSelected(InquiryEstateActivity.this, result);
            }
        });
        // Fails at once if registration returned null. The string is only the message text.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…        }\n        }\n    }");
        this.resultLauncher = registerForActivityResult;
    }

    // Puts the value picked from the most-used list into the code field.
    private static final void onBillSelected(InquiryEstateActivity activity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only RESULT_OK is handled. A cancelled pick leaves the code field untouched.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The picked MostUsedModel returns as a Serializable extra under FAVORITEPACKAGE. A
            // missing intent, extra or value leaves the field as it is.
            Intent data = activityResult.getData();
            String value = null;
            MostUsedModel mostUsedModel = (MostUsedModel) (data != null
                    ? data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue()) : null);
            if (mostUsedModel != null) {
                value = mostUsedModel.value;
            }
            if (value != null) {
                activity.contentBinding.codeInput.setText(value);
                // Moves the cursor to the end of the inserted text. For example, the value "12345"
                // puts the caret at index 5.
                activity.contentBinding.codeInput.setSelection(String.valueOf(activity.contentBinding.codeInput.getText()).length());
            }
        }
    }

    /**
     * Adapts a plain LiveData Observer to the Function1 message observer built in onCreate.
     */
    private static final void observeState(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    /**
     * Same adapter for the payment-type tag stream, passing each tag to PaymentTypeObserver.
     */
    private static final void observeTypeSelection(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    /**
     * Picks the inquiry from confirmButton's selected state, which PaymentTypeObserver sets from
     * the tag. When it is selected, noteInput and amountInput text go to inquireByIds. Otherwise
     * codeInput text goes to inquireByPropertyId. No trimming or validation happens here.
     */
    private static final void onPayClick(ActivityInquiryEstateBinding binding, InquiryEstateActivity activity, View view) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean isSelected = binding.confirmButton.isSelected();
        if (isSelected) {
            activity.getEstateInquiryViewModel().inquireByIds(String.valueOf(binding.noteInput.getText()), String.valueOf(binding.amountInput.getText()));
        } else if (!isSelected) {
            activity.getEstateInquiryViewModel().inquireByPropertyId(String.valueOf(binding.codeInput.getText()));
        }
    }

    /**
     * Opens MostUsedActivity with FAVORITE_TYPE set to MUNICIPALITY. Because it goes through
     * resultLauncher, the chosen item lands in onBillSelected.
     */
    private static final void openMostUsed(InquiryEstateActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, MostUsedActivity.class);
        intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MUNICIPALITY);
        activity.resultLauncher.launch(intent);
    }

    /**
     * Same adapter for the inquiry result stream.
     */
    private static final void observeInquiry(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(value);
    }

    @Override
    public int getLayoutId() {
        return com.gallaren.eskeef.R.layout.activity_inquiry_estate;
    }

    @Override
    public String getToolbarTitle() {
        return "\u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636 \u0634\u0647\u0631\u062f\u0627\u0631\u06cc";
    }

    @Override
    public Class<InquiryViewModel> getViewModelClass() {
        return InquiryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return null;
    }

    /**
     * The first call creates the InquiryViewModel, and later calls return the cached instance.
     */
    public final InquiryViewModel getEstateInquiryViewModel() {
        return this.estateInquiryViewModel.getValue();
    }

    /**
     * The first call creates the PayByBillViewModel, and later calls return the cached instance.
     */
    public final PayByBillViewModel getPaymentTypeViewModel() {
        return this.paymentTypeViewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated here and made the content view. It is kept in contentBinding so
        // that onBillSelected can reach codeInput.
        final ActivityInquiryEstateBinding binding = ActivityInquiryEstateBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate( layoutInflater)");
        setContentView(binding.getRoot());
        this.contentBinding = binding;
        binding.setItem(getToolbarViewModel());
        binding.setModel(getPaymentTypeViewModel());
        // Snackbar messages come from the base view model's result stream. A null value shows
        // nothing.
        LiveData<SnackBarResource> messageLiveData = getViewModel().getResult();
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
        // Every observer in onCreate uses this activity as lifecycle owner, so each one receives
        // values only while the activity is active and is removed when it is destroyed.
        messageLiveData.observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                observeState(messageObserver, value);
            }
        });
        // Each tag change reapplies which input group is visible. LiveData replays its latest
        // value to a new observer, so a recreated activity shows the same choice.
        LiveData<String> tagLiveData = getPaymentTypeViewModel().getTagLiveData();
        final PaymentTypeObserver paymentTypeObserver = new PaymentTypeObserver(binding);
        tagLiveData.observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                observeTypeSelection(paymentTypeObserver, value);
            }
        });
        // Tapping headerLayout starts the inquiry.
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPayClick(binding, InquiryEstateActivity.this, view);
            }
        });
        // Tapping closeButton opens the most-used picker.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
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
                // Loading shows the dialog. Success and Failure both dismiss it before navigating
                // or showing an error, so it never stays on screen after a final result.
                if (resource instanceof Loading) {
                    InquiryEstateActivity.this.getLoadingDialog().show();
                } else if (resource instanceof Success) {
                    InquiryEstateActivity.this.getLoadingDialog().dismiss();
                    Intent intent = new Intent(InquiryEstateActivity.this, SelectEstateBillActivity.class);
                    // The whole response travels as a Serializable extra. The cast throws if the
                    // result is not Serializable.
                    intent.putExtra(RequestParams.ParamKey.INQUIRY_RESULT.name(), (Serializable) ((Success) resource).getResult());
                    // BILL_ID carries the code field's text, whichever inquiry method ran.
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
            @Override
            public final void onChanged(Object value) {
                observeInquiry(inquiryResultObserver, value);
            }
        });
    }
}
