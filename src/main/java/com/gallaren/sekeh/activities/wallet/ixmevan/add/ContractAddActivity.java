/*
 * Sets up a contract from a national code, a period and an amount, and hands all validation and
 * navigation to ContractAddPresenter through the IContractAddView callbacks. onCreate asks the
 * presenter for the period and amount choices. The presenter answers synchronously by calling
 * showPeriods and showAmounts, which build the two bottom-sheet pickers that tapping the period
 * and amount fields opens. The next button collects the three values and passes them to submit,
 * which either shows an error or calls openActivity for a result. A RESULT_OK from that activity
 * is passed back to this screen's caller, and the screen closes.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.dialogs.ButtonSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import java.util.ArrayList;

import contracts.IContractAddPresenter;
import contracts.IContractAddView;

public class ContractAddActivity extends AppCompatActivity implements IContractAddView {


    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.contract_period)
    EditText contractPeriod;
    @BindView(R.id.min_amount)
    EditText minAmount;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.custom_amount)
    EditText customAmount;
    @BindView(R.id.layoutCustomAamount)
    RelativeLayout layoutCustomAamount;

    private IContractAddPresenter presenter;

    /**
     * Created in showAmounts and showPeriods during onCreate; both stay null until then, so the
     * field clicks that show them rely on onCreate having run the presenter loads.
     */
    private ButtonSheetDialog amountDialog;
    private ButtonSheetDialog periodDialog;

    BpSmartSnackBar snackBar;


    private AppStorage profileManager;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_add);
        ButterKnife.bind(this);
        mainTitle.setText("\u0634\u0627\u0631\u0698 \u062e\u0648\u062f\u06a9\u0627\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644");
        snackBar = new BpSmartSnackBar(this);
        presenter = new ContractAddPresenter(this);
        profileManager = new AppStorage(this);

        // These calls must come after ButterKnife.bind and the presenter's creation, because the
        // callbacks they trigger build the picker dialogs that the field clicks open.
        presenter.loadAmounts();
        presenter.loadPeriods();
        // Used only as the Intent context in openActivity.
        this.context = this;
        // The custom amount field gets a formatting watcher, and on submit its text goes through
        // removeCommas before the presenter parses it as a long.
        customAmount.addTextChangedListener(new ThousandSeparatorWatcher(customAmount));
    }

    private void openProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(value = {R.id.btn_back, R.id.buttonNext, R.id.contract_period, R.id.min_amount, R.id.btn_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_profile:
                // Fills the national code from the stored profile. When no code is stored, it
                // shows a retry snack bar whose action opens ProfileActivity.
                presenter.loadNationalCode(profileManager);
                break;
            case R.id.buttonNext:
                // A hidden custom-amount field means one of the preset amounts is used
                String amount = layoutCustomAamount.getVisibility() == View.GONE?
                        FormatUtils.removeCommas(minAmount.getText().toString()).replace(" \u0631\u06cc\u0627\u0644", ""):
                FormatUtils.removeCommas(customAmount.getText().toString());

                // submit validates and converts the values. If amount still holds any character
                // that Long.parseLong rejects, the user sees the message used by the amount checks
                // instead of a crash.
                presenter.submit(
                        edtNationalCode.getText().toString()
                        , contractPeriod.getText().toString()
                        , amount);

                break;
            case R.id.contract_period:
                periodDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.min_amount:
                amountDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void setNationalCode(String nationalCode) {
        edtNationalCode.setText(nationalCode);
    }

    @Override
    public void showAmounts(ArrayList<SimpleData> list) {
        amountDialog = new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(list)
                .setListener(this::onAmountSelected)
                .setButtonText("\u062a\u0627\u06cc\u06cc\u062f");
    }

    @Override
    public void showPeriods(ArrayList<SimpleData> list) {

        periodDialog = new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(list)
                .setListener(this::onPeriodSelected)
                .setButtonText("\u062a\u0627\u06cc\u06cc\u062f");
    }

    @Override
    public void showMsg(int messageResourceId, SnackMessageType type) {
        // Only WARN_RETRY gets an action, and that action opens the profile screen; every other
        // type shows a plain snack bar of that type.
        if (type == SnackMessageType.WARN_RETRY)
            snackBar.showBpSnackBarWarningRetry(getString(messageResourceId), this::openProfile).show(getSupportFragmentManager(), "");
        else
            snackBar.show(getString(messageResourceId), type);
    }

    @Override
    public void openActivity(Class cls, int requestCode, Bundle data) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(data);
        // The presenter passes request code 2700 for bank selection, and onActivityResult reacts
        // to RESULT_OK whatever the request code.
        startActivityForResult(intent, requestCode);
    }

    private void onPeriodSelected(Object simpleData) {
        // Picker callbacks receive an Object, so the item is cast back to SimpleData. The label
        // written here is the exact string that the presenter's period switch later matches.
        contractPeriod.setText((CharSequence) ((SimpleData) simpleData).getData());
    }

    private void onAmountSelected(Object simpleData) {
        String amount = (String) ((SimpleData) simpleData).getData();
        // Picking the item equal to the custom_amount string shows the custom field, and any other
        // pick hides it. The next-button case reads this visibility to choose the amount source.
        if (amount.equals(getString(R.string.custom_amount)))
            layoutCustomAamount.setVisibility(View.VISIBLE);
        else
            layoutCustomAamount.setVisibility(View.GONE);
        // The label is written even for the custom pick, so minAmount then shows that label while
        // the value comes from customAmount.
        minAmount.setText((CharSequence) ((SimpleData) simpleData).getData());
    }

    @Override
    public void showError(String message) {
        snackBar.showBpSnackBarWarning(message).show(getSupportFragmentManager(), "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open so the user can try again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
