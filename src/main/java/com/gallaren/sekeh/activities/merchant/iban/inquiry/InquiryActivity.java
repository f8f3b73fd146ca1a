/*
 * Screen where the user picks a card and asks for IBAN data for it; QuanoMexPresenter holds the
 * logic and calls back through the QuanoMexView methods here. Clicks on the input and submit
 * button go to the presenter. Its answers come back as titles, messages, dialogs, a selected card
 * or a list of strings. Child screens are launched through one shared ActivityResultLauncher, and
 * requestCode records which request is pending. The selected card is stored in the card field. It
 * is sent with the submit click and with every list-item click.
 */
package com.gallaren.sekeh.activities.merchant.iban.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PairsListBinding;
import app.binding.TitleViewModel;
import app.dao.AppDatabaseHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.cip.model.pages.PassengerModel;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.LoadingDialog;

import app.card.inquiry.CardActions;
import app.card.inquiry.QuanoMexPresenter;
import app.card.inquiry.QuanoMexView;

import java.util.List;

import listener.ItemPayload;

/**
 * Card inquiry screen. The presenter drives the flow and calls back through the QuanoMexView
 * methods below.
 */
public class InquiryActivity extends AppCompatActivity implements QuanoMexView {

    PairsListBinding binding;
    private TitleViewModel viewModel;
    private LoadingDialog waitDialog;
    private BpSmartSnackBar snackBar;
    private CardActions presenter;
    /**
     * Written just before each launch and read in the launcher callback; with one field, only the
     * latest launch's code is forwarded.
     */
    private int requestCode;


    /**
     * Starts as an empty CardModel, so a submit before any card is selected still sends a non-null
     * object to the presenter.
     */
    private CardModel card = new CardModel();

    /**
     * Registered in a field initializer, which runs during construction, before the activity is
     * started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed results are dropped, and the presenter is told only
                    // about RESULT_OK.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        presenter.onActivityResult(requestCode, result.getData());
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before the click listeners
        // are set below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inquiry_iban);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication())
                .create(TitleViewModel.class);

        binding.setViewModel(viewModel);

        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);

        AppStorage dataRepository = new AppStorage(getApplicationContext());

        // The presenter gets this activity as its view and reads the launching Intent itself; it
        // must exist before any click can reach it.
        presenter = new QuanoMexPresenter(this, this.getIntent(), dataRepository, AppDatabaseHolder.getDatabase().ibanDao());

        // Any value emitted on the loading state ends the activity; the Boolean is not checked.
        viewModel.getLoadingState().observe(this, this::onFinishRequested);
        // Tapping the input starts card selection rather than opening text entry.
        binding.nationalCodeInput.setOnClickListener(this::onCancelClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);

    }


    private void onFinishRequested(Boolean finish) {
        finish();
    }

    private void onCancelClick(View v) {
        presenter.startCardSelection();
    }

    private void onSubmitClick(View view) {
        presenter.showIbanDialog(card);
    }


    @Override
    public void setTitle(String title) {
        viewModel.setTitle(title);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable onDismiss) {
        SekehUtils.showErrorDialog(this, ex, this.getSupportFragmentManager(), false, onDismiss);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }


    @Override
    public void startActivityForResult2(Class activity, int requestCode, Bundle b) {
        Intent intent = new Intent(this, activity);
        if (b != null)
            intent.putExtras(b);
        // Stored before launching so the result callback can hand the presenter the code for this
        // request.
        this.requestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public void showConfirmDialog(String title, String text, View.OnClickListener client) {
        DeleteDialog deleteDialog = new DeleteDialog(this, title, text, client);
        deleteDialog.show();
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        sheet.show(getSupportFragmentManager(), "no tag");
    }

    @Override
    public void showSelectedCard(CardModel bankCardModel) {
        // The masked card number is shown with dashes inserted, the card is kept for later
        // submits, and only then is the submit button revealed.
        binding.nationalCodeInput.setText(FormatUtils.insertDashEvery5(bankCardModel.maskedPan));
        card = bankCardModel;
        binding.submitButton.show();
    }

    @Override
    public void showItems(List<String> cards) {
        // Each call hides the empty-state text and replaces the whole adapter and layout manager
        // with new ones built from the given list.
        binding.emptyStateText.setVisibility(View.GONE);
        IbanTransactionAdapter pairsListAdapter = new IbanTransactionAdapter(R.layout.row_iban_inquiry, cards);
        binding.pairsList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.pairsList.setAdapter(pairsListAdapter);

    }

    private PassengerModel pages = new PassengerModel();

    /**
     * Adapter over the strings from showItems; a row click asks the presenter to confirm deleting
     * that entry for the selected card.
     */
    public class IbanTransactionAdapter extends BaseListAdapter {

        List<String> items;

        public IbanTransactionAdapter(int layoutResId, List data) {
            super(layoutResId, data);
            // The raw List is also kept as List<String>, so onItemClick can read the clicked row's
            // text.
            items = data;
        }

        @Override
        public IbanTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new IbanTransactionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The listener is set again on every bind and captures the position from that bind.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(int position, View view) {
            String card = items.get(position);
            // Passes both the clicked string and the activity's currently selected card, not the
            // adapter's local variable of the same name.
            presenter.confirmDeleteCard(card, InquiryActivity.this.card);
        }

        public class IbanTransactionViewHolder<T> extends BaseViewHolder<T> {
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            private int position;

            public IbanTransactionViewHolder(View itemView) {
                super(itemView);
                // Binding happens in the constructor, so txtTitle is set before any bindItem call.
                ButterKnife.bind(this, itemView);
            }


            @Override
            public void bindItem(T item) {
                try {
                    // Items are cast to String; if the cast fails, the stack trace is printed and
                    // the row keeps its previous text.
                    txtTitle.setText((String) item);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void bindListener(T item, ItemPayload payloads) {

            }

            @Override
            public void bindPosition(T item, int position) {
                // Keeps the bound position on the holder; nothing else in this holder reads it.
                this.position = position;
            }
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the String overload, so both kinds of message
        // show the same way.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        this.requestCode = requestCode;
        // Launches an implicit intent for the given action and MIME type through the same
        // launcher, so its result also reaches the presenter with this requestCode.
        resultLauncher.launch(new Intent(action).setType(type));
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Calls the platform startActivity(Intent), not this Class overload, so it does not
        // recurse.
        startActivity(intent);
    }
}
