/*
 * Collects a sheba, a rial amount and an optional payer ID, and hands them to a
 * WalletCashoutPresenter that runs the cashout. The presenter calls back through the
 * CashoutRequest methods implemented here: wait dialog, messages, errors, navigation and the
 * favorites dialog. Views are bound by ButterKnife in onCreate. The presenter is created there
 * too, using the disposables inherited from DisposableActivity. Child screens open through
 * startActivityWithResult, which keeps the request code in a field so the result callback can pass
 * it, with the returned data, to the presenter. The contact picker instead sends its Uri straight
 * to presenter.onContactPicked.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.AddMostUsedDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import app.ui.LoadingDialog;

import contract.CashoutRequest;
import contract.WalletCashoutCallbacks;

public class WalletCashoutActivity extends DisposableActivity implements CashoutRequest {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.edit_sheba)
    EditText editSheba;
    @BindView(R.id.edit_rial)
    EditText editRial;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.imgbtn_favorites)
    ImageButton imgbtnFavorites;
    @BindView(R.id.editPayerId)
    EditText editPayerId;
    protected LoadingDialog loadingDialog;
    private int requestCode;
    /**
     * Both launchers are registered in field initializers, during construction, which meets the
     * Activity Result API rule that registration happen before the activity is started. Their
     * callbacks use presenter, which is only assigned in onCreate.
     */
    androidx.activity.result.ActivityResultLauncher<Void> uriLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.PickContact(),
            uri -> onUriPicked(uri));
    androidx.activity.result.ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
                @Override
                public void onActivityResult(androidx.activity.result.ActivityResult result) {
                    // Cancelled results are dropped, so the presenter hears only of RESULT_OK.
                    // requestCode is the value the latest startActivityWithResult call stored, not
                    // one carried by the result.
                    if (result.getResultCode() == RESULT_OK)
                        presenter.onActivityResult(requestCode, result.getData());
                }
            });
    private WalletCashoutCallbacks presenter;
    private WalletCashoutActivity activity;

    private void onUriPicked(Uri uri) {
        presenter.onContactPicked(uri);
    }

    @Override
    public void dismissWait() {
        loadingDialog.dismiss();
    }

    @Override
    public void startActivityWithResult(Class target, int requestcode, Bundle extra) {
        Intent intent = new Intent(getActivity(), target);
        intent.putExtras(extra);
        // Stored before launching because the launcher callback gets no request code of its own
        // and reads this field instead.
        this.requestCode = requestcode;
        // request code 1701 picks a contact
        if (requestCode == 1701)
            uriLauncher.launch(null);
        else
            intentLauncher.launch(intent);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cashout);
        // ADJUST_PAN pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before any bound view is touched, since the lines below set the title and
        // attach the watcher to editRial.
        ButterKnife.bind(this);
        activity = this;

        loadingDialog = new LoadingDialog(this);
        presenter = new WalletCashoutPresenter(this, disposables, MostUsedType.WALLET_CASHOUT);
        mainTitle.setText(getString(R.string.wallet_cashout));
        // editRial keeps this ThousandSeparatorWatcher for the life of the activity. On submit its
        // text goes through FormatUtils.removeCommas before reaching the presenter.
        editRial.addTextChangedListener(new ThousandSeparatorWatcher(editRial));

    }

    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.imgbtn_favorites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // An empty payer ID field becomes "0", so submitting with no payer ID sends 0L.
                String payerId = !"".equals(editPayerId.getText().toString()) ? editPayerId.getText().toString() : "0";
                long parsedPayerId;
                try {
                    // Text that Long.parseLong rejects, such as "12a" or a number above
                    // 9223372036854775807, shows the bad_payerId warning. It also focuses the
                    // field and breaks out of the switch without submitting. A negative value such
                    // as "-5" parses and is sent.
                    parsedPayerId = Long.parseLong(payerId);
                } catch (NumberFormatException e) {
                    showMsg(getString(R.string.bad_payerId), SnackMessageType.WARN);
                    editPayerId.requestFocus();
                    break;
                }
                // The sheba text is passed exactly as typed, untrimmed.
                presenter.submitCashout(editSheba.getText().toString(), FormatUtils.removeCommas(editRial.getText().toString()), parsedPayerId);
                break;
            case R.id.imgbtn_favorites:
                presenter.openFavorites();
                break;
        }
    }

    @Override
    public void setBillId(String contact) {
        // Overwrites whatever the user typed in the sheba field with the string the presenter
        // supplies.
        editSheba.setText(contact);
    }

    @Override
    public void showError(ExceptionModel exception, Runnable onRetry) {
        // Shows the shared error dialog and hands it the presenter's Runnable as the retry action.
        SekehUtils.showErrorDialog(activity, exception, getSupportFragmentManager(), false, onRetry);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        BpSmartSnackBar bs = new BpSmartSnackBar(activity);
        bs.show(msg, type);
    }

    @Override
    public void showWait() {
        loadingDialog.show();
    }

    @Override
    public void startActivity(Class target, Bundle extra) {
        Intent intent = new Intent(this, target);
        // A null bundle is skipped, so the target simply starts with no extras.
        if (extra != null)
            intent.putExtras(extra);
        startActivity(intent);
    }

    @Override
    public void showAddMostUsedDialog(MostUsedType carPlaque, TollCallback<MostUsedModel> callback) {
        AddMostUsedDialog addMostUsedDialog = new AddMostUsedDialog(carPlaque, callback);
        addMostUsedDialog.show(getSupportFragmentManager(), "");
    }


}
