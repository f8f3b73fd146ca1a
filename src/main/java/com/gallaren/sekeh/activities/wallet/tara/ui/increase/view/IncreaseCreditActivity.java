/*
 * Collects an amount and a mobile number, and passes them to TaraInquiryActivity together with the
 * account number this screen was started with. onCreate binds the layout, wires the two option
 * buttons, the contacts view and the submit view, and starts with the own-number option selected.
 * The other option shows bodyLayout, where the user types a number or picks a contact. A pick goes
 * through the READ_CONTACTS check, ListWalletContactActivity and resultLauncher, which stores
 * name-to-number pairs in resultValues so getRecipientNumber can resolve a shown name. Any value
 * emitted by the toolbar view model's loading state closes the screen.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.increase.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ListWalletContactActivity;
import com.gallaren.sekeh.activities.wallet.tara.ui.inquiry.view.TaraInquiryActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.databinding.ButtonPanelBinding;

import app.charity.extras.RequestParams;

import app.binding.TitleViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncreaseCreditActivity extends AppCompatActivity {
    /**
     * Maps a picked contact's name, as shown in amountInput, to the number returned for it. A
     * later pick with the same name replaces the earlier number, and entries are never removed.
     */
    private final HashMap<String, String> resultValues = new HashMap<>();
    private ActivityResultLauncher<Intent> resultLauncher;
    public TitleViewModel toolBarViewModel;
    public ButtonPanelBinding binding;
    public BpSmartSnackBar snackBar;
    public Map<Integer, View> views;

    public IncreaseCreditActivity() {
        this.views = new LinkedHashMap<>();
        // Registered in the constructor because registerForActivityResult must run before the
        // activity reaches STARTED. Every result from the contact list lands in onContactPicked.
        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            public final void onActivityResult(ActivityResult result) {
                IncreaseCreditActivity.onContactPicked(IncreaseCreditActivity.this, result);
            }
        });
    }

    private final void requestContactPermission() {
        // Only a grant opens the contact list. The list's result then reaches onContactPicked
        // through resultLauncher.
        Dexter.withContext(this).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                Intent intent = new Intent(IncreaseCreditActivity.this, ListWalletContactActivity.class);
                IncreaseCreditActivity.this.getResultLauncher().launch(intent);
            }

            // A denial, permanent or not, only shows a warning snack and launches nothing.
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                (new BpSmartSnackBar(IncreaseCreditActivity.this)).show(IncreaseCreditActivity.this.getString(R.string.permission), SnackMessageType.WARN);

            }

            // Continues the request at once, so no rationale is shown before the system prompt.
            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    private static final void onContactsClicked(IncreaseCreditActivity activity, View it) {
        activity.requestContactPermission();
    }

    private static final void onSubmitClicked(IncreaseCreditActivity activity, View it) {
        // noteInput holds the amount with separators added by ThousandSeparatorWatcher. Removing
        // the commas turns "1,500,000" into "1500000" before it is checked and sent.
        String amount = FormatUtils.removeCommas(String.valueOf(activity.getBinding().noteInput.getText()));
        // Taken from the starting Intent and forwarded unchanged, so it is null when the starter
        // did not supply it.
        final String accountNumber = activity.getIntent().getStringExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name());
        String phoneNumber = null;
        // The second option pays for another number; otherwise the user's own mobile is used
        if (activity.getBinding().cancelButton.isSelected()) {
            phoneNumber = activity.getRecipientNumber();
        } else {
            phoneNumber = (new AppStorage(activity.getApplicationContext())).getPhoneNumber();
        }

        // Only empty text or the exact string "0" counts as no amount. The amount is checked
        // first, so an empty amount reports enter_amount even when the number is also bad.
        if (amount != null && amount.length() != 0 && !amount.equals("0")) {
            // The check runs on the form normalized to 09, while the PHONE extra below carries
            // phoneNumber as it was obtained.
            if (!CardNumberUtils.isMobileNumber(FormatUtils.normalizeMobileTo09(phoneNumber))) {
                activity.getSnackBar().show(activity.getString(R.string.mobile_error), SnackMessageType.WARN);
            } else {
                // PAYERID is true when the own-number option (confirmButton) is selected.
                // SOURCE_MOBILE is the stored phone number of the user whichever option is chosen.
                final Intent intent = (new Intent(activity, TaraInquiryActivity.class)).putExtra(RequestParams.ParamKey.AMOUNT.name(), amount).putExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name(), accountNumber).putExtra(RequestParams.ParamKey.PHONE.name(), phoneNumber).putExtra(RequestParams.ParamKey.SOURCE_MOBILE.name(),(new AppStorage(activity.getApplicationContext())).getPhoneNumber()).putExtra(RequestParams.ParamKey.PAYERID.name(),
                        activity.getBinding().confirmButton.isSelected());
                activity.startActivity(intent);

            }
        } else {
            activity.getSnackBar().show(activity.getString(R.string.enter_amount), SnackMessageType.WARN);
        }

    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate assigns binding, so the null
     * return after it is never reached.
     */
    public final ButtonPanelBinding getBinding() {
        ButtonPanelBinding buttonPanelBinding = binding;
        if (buttonPanelBinding != null)
            return buttonPanelBinding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    // Returns the typed mobile number, or the number stored for a picked contact name
    public final String getRecipientNumber() {
        // amountInput holds the recipient field: a typed number or a picked contact's name.
        // Example: picking a contact named "Home" sets the text to "Home", which is not a mobile
        // number, so the number stored under "Home" is returned. Editing the text to "Hom" matches
        // no entry, so "Hom" itself comes back and onSubmitClicked rejects it with mobile_error.
        String mobile = String.valueOf(getBinding().amountInput.getText());
        if (CardNumberUtils.isMobileNumber(mobile)) {
            return mobile;
        } else {
            CharSequence value = resultValues.get(mobile);
            boolean isEmpty;
            // An entry holding an empty string counts as no entry, and the raw text is returned
            // instead.
            if (value == null || value.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            String result;
            if (!isEmpty) {
                result = resultValues.get(mobile);
            } else {
                result = mobile;
            }
            return result;
        }
    }

    private static final void onOtherSourceSelected(IncreaseCreditActivity activity, View it) {
        // Mirror of showDefaultSelection. The two options stay mutually exclusive through their
        // selected state, which onSubmitClicked reads to choose the phone source.
        activity.getBinding().confirmButton.setSelected(false);
        activity.getBinding().cancelButton.setSelected(true);
        activity.getBinding().bodyLayout.setVisibility(View.VISIBLE);
    }

    private static final void onDefaultSelected(IncreaseCreditActivity activity, View it) {
        activity.showDefaultSelection();
    }

    public final ActivityResultLauncher<Intent> getResultLauncher() {
        return this.resultLauncher;
    }

    /**
     * Same guard as getBinding. It is valid only after onCreate calls setSnackBar.
     */
    public final BpSmartSnackBar getSnackBar() {
        BpSmartSnackBar value = this.snackBar;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("snackBar");
            return null;
        }
    }

    public final TitleViewModel getToolBarViewModel() {
        TitleViewModel value = this.toolBarViewModel;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolBarViewModel");
            return null;
        }
    }

    // Stores the picked contact's number under its name and shows the name
    private static final void onContactPicked(IncreaseCreditActivity activity, ActivityResult result) {
        // A cancelled pick leaves both the field and the map untouched.
        if (result.getResultCode() == RESULT_OK) {
            // Nothing is changed when the result carries no data.
            Intent data = result.getData();
            if (data != null) {
                String resultName = data.getStringExtra("resultName");
                // A missing result extra becomes the text "null" through String.valueOf, and that
                // text is stored as the number.
                String resultValue = String.valueOf(data.getStringExtra("result"));
                // Without a name nothing is stored, because the field would have no key for
                // getRecipientNumber to look up.
                if (resultName != null) {
                    activity.resultValues.put(resultName, resultValue);
                    // Showing the name rather than the number is what makes getRecipientNumber
                    // fall through to the map lookup.
                    activity.getBinding().amountInput.setText(resultName);
                }
            }
        }

    }

    /**
     * Passes each LiveData value to the function object built in onCreate.
     */
    private static final void forwardToObserver(Function1 observer, Object value) {
        observer.invoke(value);
    }

    public final void setBinding(ButtonPanelBinding binding) {
        this.binding = binding;
    }

    public final void setSnackBar(BpSmartSnackBar snackBar) {
        this.snackBar = snackBar;
    }

    public final void setToolBarViewModel(TitleViewModel toolBarViewModel) {
        this.toolBarViewModel = toolBarViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every later getBinding call throws until binding is set.
        this.setBinding(DataBindingUtil.setContentView(this, R.layout.activity_tara_credit));
        // Calling create on the factory builds a TitleViewModel directly rather than through a
        // ViewModelProvider store, so each onCreate gets a fresh instance.
        this.setToolBarViewModel(new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(TitleViewModel.class));
        LiveData state = this.getToolBarViewModel().getLoadingState();
        final class FinishObserver extends Lambda implements Function1 {
            FinishObserver() {
                super(1);
            }

            /**
             * Any value, whether true, false or null, finishes the activity; the value itself is
             * ignored.
             */
            public final void handleFinish(Boolean value) {
                IncreaseCreditActivity.this.finish();
            }

            @Override
            public Object invoke(Object o) {
                handleFinish((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        Function1 observer = new FinishObserver();
        state.observe(this, new Observer() {
            public final void onChanged(Object value) {
                IncreaseCreditActivity.forwardToObserver(observer, value);
            }
        });
        this.getToolBarViewModel().setTitle("افزایش اعتبار کیف پول تارا");
        this.getBinding().setViewModel(this.getToolBarViewModel());
        // Inserts separators while the user types; onSubmitClicked strips the commas again.
        this.getBinding().noteInput.addTextChangedListener(new ThousandSeparatorWatcher(this.getBinding().noteInput));
        // Created before any click handler can reach it through getSnackBar.
        this.setSnackBar(new BpSmartSnackBar(this));
        this.getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                IncreaseCreditActivity.onDefaultSelected(IncreaseCreditActivity.this, it);
            }
        });
        this.getBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                IncreaseCreditActivity.onOtherSourceSelected(IncreaseCreditActivity.this, it);
            }
        });
        // progressLayout starts the contact flow through the permission check.
        this.getBinding().progressLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                IncreaseCreditActivity.onContactsClicked(IncreaseCreditActivity.this, it);
            }
        });
        // Starts with the own-number option selected and the recipient area hidden.
        this.showDefaultSelection();
        // headerLayout acts as the submit control.
        this.getBinding().headerLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                IncreaseCreditActivity.onSubmitClicked(IncreaseCreditActivity.this, it);
            }
        });
    }

    /**
     * Under this option onSubmitClicked uses the stored phone number and ignores the recipient
     * field.
     */
    public final void showDefaultSelection() {
        this.getBinding().confirmButton.setSelected(true);
        this.getBinding().cancelButton.setSelected(false);
        this.getBinding().bodyLayout.setVisibility(View.GONE);
    }
}
