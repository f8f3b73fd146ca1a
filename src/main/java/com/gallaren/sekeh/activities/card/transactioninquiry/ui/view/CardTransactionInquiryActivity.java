/*
 * Runs a screen where the user picks a card and a start and end date, then asks
 * CardTransactionInquiryViewModel for the card's transactions and lists them. onCreate binds the
 * layout, creates the loading dialog, builds both view models in setupViews and only then
 * registers the observers, because every observer reads viewModel, waitDialog or binding. The view
 * model's navigation step decides whether the card picker or a date picker opens. Picked values go
 * back to the view model, and its date LiveData then update the two text fields. The inquiry
 * result either shows the loading dialog, shows an error dialog with a retry, or fills a new list
 * adapter.
 */
package com.gallaren.sekeh.activities.card.transactioninquiry.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.HomeBinding;

import app.binding.TitleViewModel;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.resource.Resource;
import app.common.resource.SnackBarResource;

import app.charity.extras.RequestParams;
import app.quanomex.CardTransactionInquiryViewModel;
import app.cardtransfer.TransactionInquiryResponse;
import transaction.inquiry.ui.TransactionInquiryAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CardTransactionInquiryActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private HomeBinding binding;
    private TitleViewModel toolBarViewModel;
    private CardTransactionInquiryViewModel viewModel;
    private LoadingDialog waitDialog;
    /**
     * Built on the first getSnackBar call and not before, then reused; it is tied to this activity
     * instance.
     */
    private final Lazy<BpSmartSnackBar> snackBarLazy = LazyKt.lazy(
            new Function0<BpSmartSnackBar>() {
                @Override
                public BpSmartSnackBar invoke() {
                    return new BpSmartSnackBar(CardTransactionInquiryActivity.this);
                }
            });



    private final ActivityResultLauncher<Intent> activityLauncher;
    public CardTransactionInquiryActivity() {
        super();
        // Registering here, during construction, meets the AndroidX rule that result launchers be
        // registered before the activity reaches STARTED; registering later in the lifecycle
        // throws.
        this.activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Results other than RESULT_OK are ignored. With no result Intent, Gson gets
                    // null and returns null, so setSelectedCard receives null.
                    if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                        viewModel.setSelectedCard(new Gson().fromJson(result.getData() != null ? result.getData().getStringExtra("card") : null, CardModel.class));
                    }
                }
        );
    }

    /**
     * Needs viewModel to be set already, so onCreate calls it after setupViews.
     */
    private final void observeViewModel() {
        viewModel.getNavigation().observe(this, new SelectionObserver());
        viewModel.getStartDate().observe(this, new StartDateObserver());
        viewModel.getEndDate().observe(this, new EndDateObserver());
        viewModel.getInquiryResult().observe(this, new InquiryStateObserver());
        viewModel.getResult().observe(this, new SnackBarObserver());
    }

    private final class StartDateObserver implements Observer<String> {
        @Override
        public void onChanged(String date) {
            showFirstText(date);
        }

        public final void showFirstText(String date) {
            // A null date leaves firstText as it was and does not clear it.
            if (date != null) {
                binding.firstText.setText(date);
            }
        }
    }

    private final class EndDateObserver implements Observer<String> {
        @Override
        public void onChanged(String date) {
            showSecondText(date);
        }

        public final void showSecondText(String date) {
            if (date != null) {
                binding.secondText.setText(date);
            }
        }
    }

    private final class InquiryStateObserver implements Observer<Resource<GenericResponseModel<TransactionInquiryResponse>>> {
        @Override
        public void onChanged(Resource<GenericResponseModel<TransactionInquiryResponse>> resource) {
            onResponse(resource);
        }

        public final void onResponse(Resource<GenericResponseModel<TransactionInquiryResponse>> resource) {
            // A null resource is ignored, and a status with no case here also changes nothing.
            if (resource == null) return;
            switch (resource.getApiStatus()) {
                case ERROR:
                    // The wait dialog is dismissed before the error dialog shows. retryLoad is
                    // passed as the retry action, and it sends the same inquiry again.
                    waitDialog.dismiss();
                    SekehUtils.showErrorDialog(
                            CardTransactionInquiryActivity.this,
                            resource.getException(),
                            getSupportFragmentManager(),
                            false,
                            CardTransactionInquiryActivity.this::retryLoad
                    );
                    break;
                case LOADING:
                    waitDialog.show();
                    break;
                case SUCCESS:
                    waitDialog.dismiss();
                    // Each success builds a fresh adapter, so the list only ever holds the latest
                    // response; a null response model gives setItems null.
                    TransactionInquiryAdapter adapter = new TransactionInquiryAdapter();
                    GenericResponseModel<TransactionInquiryResponse> responseModel = resource.getData();
                    adapter.setItems(responseModel != null ? responseModel.data : null);
                    binding.setListModel(adapter);
                    break;
            }
        }
    }

    private final class SnackBarObserver implements Observer<SnackBarResource> {
        @Override
        public void onChanged(SnackBarResource message) {
            showDialogMessage(message);
        }

        public final void showDialogMessage(SnackBarResource message) {
            if (message != null) {
                getSnackBar().show(message.getMessage(), message.getSnackMessageType());
            }
        }

    }

    private final class SelectionObserver implements Observer<CardTransactionInquiryViewModel.InquiryStep> {
        @Override
        public void onChanged(CardTransactionInquiryViewModel.InquiryStep step) {
            onInquiryTypeSelected(step);
        }

        public void onInquiryTypeSelected(CardTransactionInquiryViewModel.InquiryStep step) {
            if (step == null) return;
            switch (step) {
                case SELECT_CARD:
                    // Opens the card list in selection mode through the SELECT key; the chosen
                    // card comes back through activityLauncher's callback.
                    Intent intent = new Intent(CardTransactionInquiryActivity.this, BestCardsActivity.class);
                    intent.putExtra("code", 2);
                    intent.putExtra("codeDestinationCard", 1);
                    intent.putExtra(RequestParams.ParamKey.SELECT.name(), true);
                    activityLauncher.launch(intent);
                    break;
                case SELECT_START_DATE:
                    JalaliDate todayStart = new JalaliDate();
                    String startDate = viewModel.getStartDateValue();
                    // A stored start date is parsed back into a JalaliDate and preselected in the
                    // picker; when none is stored, today is preselected.
                    JalaliDate selectedStartDate = startDate != null ? new JalaliDate(startDate, true) : todayStart;

                    // Dates can range from 365 days before today up to today, so future dates
                    // cannot be picked. The listener stores the pick in the view model, and
                    // StartDateObserver then writes it to firstText.
                    new DatePickerBottomSheetDialog()
                            .setRange(todayStart.minusDays(365).toIranianString(), todayStart.toIranianString())
                            .setCurrentDate(selectedStartDate.toIranianString())
                            .setButtonText("شروع")
                            .setListener(date -> viewModel.setStartDate(date))
                            .show(getSupportFragmentManager(), "");
                    break;
                case SELECT_END_DATE:
                    JalaliDate todayEnd = new JalaliDate();
                    String endDate = viewModel.getEndDateValue();
                    // Same as the start date, but the stored end date is read and the pick flows
                    // through setEndDate to secondText.
                    JalaliDate selectedEndDate = endDate != null ? new JalaliDate(endDate, true) : todayEnd;

                    new DatePickerBottomSheetDialog()
                            .setRange(todayEnd.minusDays(365).toIranianString(), todayEnd.toIranianString())
                            .setCurrentDate(selectedEndDate.toIranianString())
                            .setButtonText("پایان")
                            .setListener(date -> viewModel.setEndDate(date))
                            .show(getSupportFragmentManager(), "");
                    break;
            }
        }
    }

    private void submitInquiry() {
        viewModel.submitInquiry();
    }

    /**
     * Does the same as submitInquiry and exists so it can be passed as the error dialog's retry
     * action.
     */
    private void retryLoad() {
        viewModel.submitInquiry();
    }


    public final BpSmartSnackBar getSnackBar() {
        return snackBarLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.gallaren.eskeef.R.layout.activity_card_transaction_inquiry);
        // With a lifecycle owner set, LiveData bound in the layout updates the views while this
        // activity is active.
        binding.setLifecycleOwner(this);

        // Must exist before observeViewModel runs, because InquiryStateObserver shows and
        // dismisses it.
        waitDialog = new LoadingDialog(this);
        setupViews();
        observeViewModel();
    }

    private void setupViews() {
        // AndroidViewModelFactory.create makes a new instance and stores it in no ViewModelStore,
        // so this toolbar model is rebuilt on every onCreate.
        toolBarViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        // Any emission closes the screen, whatever the Boolean value is.
        this.toolBarViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {

                finish();
            }
        });

        toolBarViewModel.setTitle("استعلام کارت به کارت");
        binding.setModel(this.toolBarViewModel);

        // Scoped to this activity's ViewModelStore, so the inquiry state survives configuration
        // changes.
        viewModel = (new ViewModelProvider(this).get(CardTransactionInquiryViewModel.class));
        binding.setSpinnerModel(viewModel);
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                submitInquiry();
            }
        });
    }
}
