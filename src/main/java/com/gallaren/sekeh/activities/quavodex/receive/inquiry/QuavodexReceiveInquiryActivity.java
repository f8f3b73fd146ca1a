/*
 * The activity reads its inputs straight from the bound views each time it needs them, so the
 * views are the only copy of the form state. Dashes are stripped from the card label and
 * non-digits from the amount on every read. Three observers registered in onCreate react to the
 * view model: inquiry results toggle the wait dialog and, on success, open the next screen; a
 * posted bundle starts a balance screen whose OK result resubmits the form; and snack-bar
 * resources show messages. CardSelectPresenter handles card picking and scan results, which return
 * through navigationLauncher together with a request code stored just before each launch.
 */
package com.gallaren.sekeh.activities.quavodex.receive.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.card.zaltano.balance.InquiryBalanceZaltanoActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.receive.recieve.QuavodexReceiveActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.PersianNumberToLetterConverter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import app.ui.LoadingDialog;

import cardselect.BillHistoryView;
import cardselect.CardSelectPresenter;
import cardselect.QuavodexDynamicInquiryViewModel;
import cardselect.ResultHandler;
import cardselect.ResultViewModel;

import app.cards.Failure;
import app.cards.Loading;
import app.cards.Resource;
import app.cards.Success;

import app.common.resource.SnackBarResource;

import app.dao.AppDatabaseHolder;
import app.dao.CardDao;

import app.charity.extras.RequestParams;

import com.google.zxing.integration.android.IntentIntegrator;

import viewmodel.RequestViewModel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
/**
 * Cheque-receive inquiry screen: collects card, cheque number and amount, and forwards them to the
 * view model. A successful inquiry opens QuavodexReceiveActivity, and a balance check can be run
 * first when the view model asks for it.
 */
public final class QuavodexReceiveInquiryActivity extends AppCompatActivity implements BillHistoryView {
    /**
     * On an OK result this re-reads the form and calls onAuthorized instead of onNextClicked, so
     * the flow resumes after the balance screen.
     */
    private final ActivityResultLauncher<Intent> balanceLauncher;
    /**
     * Carries both the presenter's screen launches and the barcode scan. Its callback forwards the
     * result with whatever requestCode was stored last, so a second launch before the first
     * returns overwrites the code.
     */
    private ActivityResultLauncher<Intent> navigationLauncher;
    /**
     * Written just before each navigationLauncher launch and read back in its callback, because
     * the launcher contract carries no request code of its own.
     */
    private int requestCode;
    /**
     * Created in onCreate through the factory; the balance callback and the Next button throw if
     * it is still unset.
     */
    private QuavodexDynamicInquiryViewModel viewModel;
    /**
     * The CardSelectPresenter built in onCreate; it receives navigation results and opens the card
     * picker.
     */
    private ResultHandler presenter;

    @BindView(R.id.main_title)
    public TextView txtTitle;
    @BindView(R.id.edit_select_bank)
    public TextView txtBankName;
    @BindView(R.id.edit_cheque_number)
    public EditText edtChequeNumber;
    @BindView(R.id.edtAmount)
    public EditText edtAmount;
    @BindView(R.id.txtAmount)
    public TextView txtAmount;
    @BindView(R.id.bank_logo1)
    public AppCompatImageView bankLogo;
    public Map<Integer, View> views = new LinkedHashMap<>();
    /**
     * Built on first use and reused afterwards, so dismissWait always closes the same dialog that
     * showWait opened.
     */
    private final Lazy waitDialog = LazyKt.lazy(new Function0<LoadingDialog>() {
        @Override
        public final LoadingDialog invoke() {
            return new LoadingDialog(QuavodexReceiveInquiryActivity.this);
        }
    });
    /**
     * Cached snack bar used by the view model's message observer through snackBarOf; showMsg
     * builds a fresh one instead.
     */
    private final Lazy snackBar = LazyKt.lazy(new Function0<BpSmartSnackBar>() {
        @Override
        public final BpSmartSnackBar invoke() {
            return new BpSmartSnackBar(QuavodexReceiveInquiryActivity.this);
        }
    });

    /**
     * Both launchers are registered during construction, which is early enough for the Activity
     * Result API; registering after the activity is STARTED makes registerForActivityResult throw
     * IllegalStateException.
     */
    public QuavodexReceiveInquiryActivity() {
        this.balanceLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    String chequeNumber = QuavodexReceiveInquiryActivity.this.getEdtChequeNumber().getText().toString();
                    // The bank label holds the dashed display form written by showMaskedPan, so
                    // the dashes are stripped to get back the raw masked number.
                    String maskedPan = FormatUtils.removePatterns(QuavodexReceiveInquiryActivity.this.getTxtBankName().getText().toString(), "-");
                    String pk = AppPreferences.getPublicKey(QuavodexReceiveInquiryActivity.this.getApplicationContext());
                    QuavodexDynamicInquiryViewModel currentViewModel = QuavodexReceiveInquiryActivity.this.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    }

                    // onAuthorized takes the cheque number and public key before the amount,
                    // unlike the argument order of onNextClicked.
                    currentViewModel.onAuthorized(maskedPan, chequeNumber, pk, QuavodexReceiveInquiryActivity.this.getAmount());
                }

            }
        });
        this.navigationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancelled or failed results are dropped; only RESULT_OK reaches the presenter.
                if (result.getResultCode() == RESULT_OK) {
                    ResultHandler currentPresenter = QuavodexReceiveInquiryActivity.this.presenter;
                    if (currentPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    }

                    // Passing the stored code lets the presenter tell a scan result
                    // (IntentIntegrator.REQUEST_CODE) apart from its own launches.
                    currentPresenter.onActivityResult(QuavodexReceiveInquiryActivity.this.requestCode, result.getData());
                }

            }
        });
    }

    /**
     * Static bridges that let the anonymous handlers in onCreate reach the private setAmountWords
     * and getSnackBar.
     */
    public static final void updateAmountWords(QuavodexReceiveInquiryActivity activity, String text) {
        activity.setAmountWords(text);
    }

    public static final BpSmartSnackBar snackBarOf(QuavodexReceiveInquiryActivity activity) {
        return activity.getSnackBar();
    }

    /**
     * The lazy holder returns an Object; the value is the LoadingDialog built above, which is used
     * here as a plain Dialog.
     */
    private final Dialog getWaitDialog() {
        return (Dialog)(this.waitDialog.getValue());
    }

    private final BpSmartSnackBar getSnackBar() {
        return (BpSmartSnackBar)(this.snackBar.getValue());
    }

    /**
     * An empty value clears the label. Otherwise the value is shown followed by a fixed suffix.
     */
    private final void setAmountWords(String amountNumber) {
        String amountText;
        if (!TextUtils.isEmpty(amountNumber)) {
            amountText = String.format("%s \u0631\u064a\u0627\u0644", amountNumber);
        } else {
            amountText = "";
        }

        this.getTxtAmount().setText(amountText);
    }

    /**
     * Reads the amount field as a whole number. Thousand separators and any other non-digit
     * characters are dropped, so "1,250,000" gives 1250000.
     */
    public long getAmount() {
        String digits = FormatUtils.keepDigitsOnly(this.getEdtAmount().getText().toString());
        long amount;
        // An empty field, or one with no digits, yields 0 instead of throwing.
        if (TextUtils.isEmpty(digits)) {
            amount = 0L;
        } else {
            // A value above Long.MAX_VALUE makes parseLong throw NumberFormatException.
            amount = Long.parseLong(digits);
        }

        return amount;
    }

    /**
     * Each bound-view getter follows the same pattern. It throws
     * UninitializedPropertyAccessException, naming the field, when it is called before
     * ButterKnife.bind in onCreate or after unbind has cleared the field.
     */
    public final AppCompatImageView getBankLogo() {
        AppCompatImageView logo = this.bankLogo;
        if (logo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bankLogo");
        }

        return logo;
    }

    public final EditText getEdtAmount() {
        EditText amountField = this.edtAmount;
        if (amountField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtAmount");
        }

        return amountField;
    }

    public final EditText getEdtChequeNumber() {
        EditText chequeField = this.edtChequeNumber;
        if (chequeField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtChequeNumber");
        }

        return chequeField;
    }

    /**
     * Closes the shared lazily created dialog. The observers call it for non-waiting resources and
     * before showing snack-bar messages.
     */
    @Override
    public void dismissWait() {
        this.getWaitDialog().dismiss();
    }

    @Override
    public void showMessage(String message) {
        this.getEdtChequeNumber().setText(message);
    }

    public final ActivityResultLauncher<Intent> getBalanceLauncher() {
        return this.balanceLauncher;
    }

    /**
     * Launches an explicit activity through navigationLauncher, adding extras only when a bundle
     * is given. It remembers requestCode so the result can be routed back to the presenter.
     */
    @Override
    public void startActivityForResult2(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // Must be set before the launch, because the callback reads it when the result arrives.
        this.requestCode = requestCode;
        this.navigationLauncher.launch(intent);
    }

    public final TextView getTxtAmount() {
        TextView amountView = this.txtAmount;
        if (amountView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtAmount");
        }

        return amountView;
    }

    public final TextView getTxtBankName() {
        TextView bankNameView = this.txtBankName;
        if (bankNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBankName");
        }

        return bankNameView;
    }

    @Override
    public void showMaskedPan(String maskedPan) {
        // Any dashes are removed first so an already dashed value is not dashed twice. The label
        // then holds the insertDashEvery5 form, which every reader strips again.
        this.getTxtBankName().setText(FormatUtils.insertDashEvery5(FormatUtils.removePatterns(maskedPan, "-")));
        // The icon lookup gets the number without dashes.
        MerchantHistoryActivity.TransactionItem.loadBankIcon(this.getBankLogo(), FormatUtils.removePatterns(maskedPan, "-"));
    }

    public final TextView getTxtTitle() {
        TextView titleView = this.txtTitle;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtTitle");
        }

        return titleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it and
        // throws if a required view is absent.
        this.setContentView(R.layout.activity_quavodex_receive_inquiry);
        ButterKnife.bind(this);
        String pan = this.getIntent().getStringExtra("pan");
        String title = this.getIntent().getStringExtra("title");
        // A missing "menu" extra makes getSerializableExtra return null, and that null is passed
        // on as is.
        this.presenter = new CardSelectPresenter(this, pan, title, AppDatabaseHolder.getDatabase().cardDao(), (GetMenusModel.Menu)this.getIntent().getSerializableExtra("menu"));
        // Two watchers are attached: the first formats the amount with thousand separators, and
        // the second refreshes the amount-in-words label. getAmount strips those separators again.
        this.getEdtAmount().addTextChangedListener(new ThousandSeparatorWatcher(this.getEdtAmount()));
        this.getEdtAmount().addTextChangedListener(new TextWatcher() {
            // Each change schedules its own conversion 500 ms later on the main thread. Earlier
            // scheduled conversions are not cancelled, so the label is set once per change and the
            // last one to run decides the text.
            public void afterTextChanged(Editable s) {
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public final void run() {
                        // Only the digits of the amount are converted; the resulting text goes to
                        // setAmountWords through the static bridge.
                        String words = (new PersianNumberToLetterConverter()).convert(FormatUtils.keepDigitsOnly(s.toString()));
                        QuavodexReceiveInquiryActivity.updateAmountWords(QuavodexReceiveInquiryActivity.this, words);
                    }
                }, 500L);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The menu and card DAO go to the factory, which supplies them as constructor arguments;
        // without a factory, ViewModelProvider would need a no-argument constructor.
        GetMenusModel.Menu menu = (GetMenusModel.Menu)this.getIntent().getSerializableExtra("menu");
        CardDao cardDao = AppDatabaseHolder.getDatabase().cardDao();
        QuavodexDynamicInquiryViewModel.Factory factory = new QuavodexDynamicInquiryViewModel.Factory(cardDao, menu);
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so the observers below reattach to existing state.
        this.viewModel = (new ViewModelProvider(this, factory)).get(QuavodexDynamicInquiryViewModel.class);
        QuavodexDynamicInquiryViewModel inquiryViewModel = this.viewModel;
        if (inquiryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
        }

        LiveData inquiryLiveData = inquiryViewModel.getResultLiveData();
        Function1 onInquiryResult = new Function1() {
            public final void handle(Resource resource) {
                // Loading toggles the wait dialog by its wait flag: true shows the dialog, while
                // false or null closes it.
                if (resource instanceof Loading) {
                    if (Intrinsics.areEqual(resource.getWait(), Boolean.valueOf(true))) {
                        QuavodexReceiveInquiryActivity.this.showWait();
                    } else {
                        QuavodexReceiveInquiryActivity.this.dismissWait();
                    }
                } else if (resource instanceof Success) {
                    // For Success and Failure the dialog is closed only when wait is explicitly
                    // false; a true or null flag leaves it as it is.
                    if (Intrinsics.areEqual(resource.getWait(), Boolean.valueOf(false))) {
                        QuavodexReceiveInquiryActivity.this.dismissWait();
                    }

                    // The next screen's inputs are read from the form at the moment the result
                    // arrives, not taken from what was sent with the request.
                    String chequeNumber = QuavodexReceiveInquiryActivity.this.getEdtChequeNumber().getText().toString();
                    String maskPan = FormatUtils.removePatterns(QuavodexReceiveInquiryActivity.this.getTxtBankName().getText().toString(), "-");
                    // Looks up the stored card by the undashed masked number to get its full pan.
                    // This is a synchronous DAO call made on the observer's thread, which for
                    // LiveData is the main thread.
                    String pan = AppDatabaseHolder.getDatabase().cardDao().findByNumber(maskPan).pan;
                    long amount = QuavodexReceiveInquiryActivity.this.getAmount();
                    String publicKey = AppPreferences.getPublicKey(QuavodexReceiveInquiryActivity.this);
                    Intent intent = new Intent(QuavodexReceiveInquiryActivity.this, QuavodexReceiveActivity.class);
                    // The "title" extra is preferred; without it, the activity's current title is
                    // forwarded.
                    CharSequence titleText = QuavodexReceiveInquiryActivity.this.getIntent().getStringExtra("title");
                    if (titleText == null) {
                        titleText = QuavodexReceiveInquiryActivity.this.getTitle();
                    }

                    // QuavodexReceiveActivity receives "maskPan" and "chequeId" as keys, while the
                    // amount and request data use RequestParams key names.
                    intent.putExtra("title", titleText);
                    intent.putExtra("maskPan", maskPan);
                    intent.putExtra("pan", pan);
                    intent.putExtra("pk", publicKey);
                    intent.putExtra("chequeId", chequeNumber);
                    intent.putExtra(RequestParams.ParamKey.AMOUNT.name(), amount);
                    // The success payload is passed as Serializable; a payload that does not
                    // implement it throws ClassCastException here.
                    intent.putExtra(RequestParams.ParamKey.REQUESTDATA.name(), (Serializable) ((Success) resource).getResult());
                    QuavodexReceiveInquiryActivity.this.startActivity(intent);
                } else if (resource instanceof Failure) {
                    if (Intrinsics.areEqual(resource.getWait(), Boolean.valueOf(false))) {
                        QuavodexReceiveInquiryActivity.this.dismissWait();
                    }

                    // Failure carries an ExceptionModel, which is shown in an error dialog with no
                    // follow-up callback.
                    QuavodexReceiveInquiryActivity.this.showError((ExceptionModel) ((Failure) resource).getException(), (Runnable) null);
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((Resource) value);
                return Unit.INSTANCE;
            }
        };
        // Each observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is at least STARTED and is removed on destroy.
        inquiryLiveData.observe(this, value -> onInquiryResult.invoke(value));
        // The same view model instance is observed through its ResultViewModel and
        // RequestViewModel types; each cast throws ClassCastException if the instance does not
        // implement that type.
        ResultViewModel resultViewModel = (ResultViewModel)this.viewModel;
        if (resultViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
        }

        LiveData bundleLiveData = resultViewModel.getBundleLiveData();
        Function1 onBundle = new Function1() {
            public final void handle(Bundle bundle) {
                // A non-null bundle opens InquiryBalanceZaltanoActivity with those extras. Its OK
                // result resumes the flow in balanceLauncher's callback through onAuthorized.
                if (bundle != null) {
                    Intent intent = new Intent(QuavodexReceiveInquiryActivity.this, InquiryBalanceZaltanoActivity.class);
                    intent.putExtras(bundle);
                    QuavodexReceiveInquiryActivity.this.getBalanceLauncher().launch(intent);
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((Bundle) value);
                return Unit.INSTANCE;
            }
        };
        bundleLiveData.observe(this, value -> onBundle.invoke(value));
        RequestViewModel requestModel = (RequestViewModel)this.viewModel;
        if (requestModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
        }

        LiveData snackLiveData = requestModel.getResult();
        Function1 onSnackBarResource = new Function1() {
            public final void handle(SnackBarResource snackBarResource) {
                // Any message from the view model first closes the wait dialog, then shows through
                // the cached snack bar with its message type.
                if (snackBarResource != null) {
                    QuavodexReceiveInquiryActivity.this.dismissWait();
                    QuavodexReceiveInquiryActivity.snackBarOf(QuavodexReceiveInquiryActivity.this).show(snackBarResource.getMessage(), snackBarResource.getSnackMessageType());
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((SnackBarResource) value);
                return Unit.INSTANCE;
            }
        };
        snackLiveData.observe(this, value -> onSnackBarResource.invoke(value));
    }

    /**
     * One handler serves the four views wired by the binder; the switch has no default, so any
     * other id does nothing.
     */
    @OnClick({R.id.edit_select_bank, R.id.btnNext, R.id.btn_back, R.id.buttonCards})
    public final void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btnNext:
                // Form values are read fresh from the views: the bank label loses its dashes and
                // the amount is reduced to digits, giving 0 when empty.
                String chequeNumber = this.getEdtChequeNumber().getText().toString();
                String maskedPan = FormatUtils.removePatterns(this.getTxtBankName().getText().toString(), "-");
                String publicKey = AppPreferences.getPublicKey(this);
                QuavodexDynamicInquiryViewModel currentViewModel = this.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                }

                long amount = this.getAmount();
                // The argument order here is masked number, amount, cheque number, key.
                currentViewModel.onNextClicked(maskedPan, amount, chequeNumber, publicKey);
                break;
            case R.id.buttonCards:
                // Starts a barcode scan in ScanActivity that accepts every code type, uses camera
                // 0 and has the beep off; the result reaches the presenter through
                // navigationLauncher.
                IntentIntegrator builder = new IntentIntegrator(this);
                builder.setCaptureActivity(ScanActivity.class);
                builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                builder.setPrompt(this.getString(omrecorder.R.string.app_name));
                builder.setCameraId(0);
                builder.setBeepEnabled(false);
                // request code under which the scan result is handed to the presenter
                this.requestCode = IntentIntegrator.REQUEST_CODE;
                this.navigationLauncher.launch(builder.createScanIntent());
                break;
            case R.id.edit_select_bank:
                ResultHandler currentPresenter = this.presenter;
                if (currentPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }

                // Opening the card picker is left entirely to the presenter.
                currentPresenter.openCardPicker();
        }

    }

    @Override
    public void setTitle(String title) {
        this.getTxtTitle().setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable callback) {
        SekehUtils.showErrorDialog(this, exceptionModel, this.getSupportFragmentManager(), false, callback);
    }

    @Override
    public void showMsg(String msg, SnackMessageType snackType) {
        // Builds a new snack bar on each call instead of using the cached one.
        new BpSmartSnackBar(this).show(msg, snackType);
    }

    @Override
    public void showWait() {
        this.getWaitDialog().show();
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Goes through the platform's startActivityForResult with the caller's code, so its result
        // does not pass through navigationLauncher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        // Starts an explicit activity without expecting a result; extras are added only when
        // given.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
