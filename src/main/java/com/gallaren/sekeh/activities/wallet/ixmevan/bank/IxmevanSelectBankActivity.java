/*
 * Creates or confirms a direct-debit contract. onCreate reads the contract parameters and, when
 * returned contract data is present, confirms it at once through IxmevanContractApi. Otherwise,
 * showItems lists the banks it is given, and a tapped bank goes to presenter.pay when parameters
 * are present. The bank page's OK result under BANK_PAGE is then checked with
 * presenter.verifyPayment. Both routes end in onContractConfirmed.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Bank;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.CreateContractParams;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.IxmevanCommandParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import app.callback3.ApiCallback;
import app.ixmevan.IxmevanActions;
import app.ixmevan.IxmevanPresenter;
import app.ixmevan.IxmevanView;
import app.ui.LoadingDialog;
import ixmevan.api.IxmevanContractApi;

/**
 * Bank choice for a new direct-debit contract. With the contract form's CreateContractParams
 * (MODEL), a tapped bank starts the contract and opens the bank's page; the page's eskeef://ixmevan
 * return is confirmed and the screen closes with RESULT_OK. Opened from that link ("ccp"), the
 * returned contract is confirmed at once.
 */
public class IxmevanSelectBankActivity extends AppCompatActivity implements IxmevanView {

    /**
     * Request code that the bank page's result must carry; results under any other code are
     * ignored in onActivityResult.
     */
    private static final int BANK_PAGE = 2700;

    private IxmevanActions presenter;
    /**
     * Null when the screen was opened without the form's parameters, e.g. from the returned link;
     * bank taps are then refused.
     */
    private CreateContractParams contractParams;
    private RecyclerView rclBanks;
    private LoadingDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixmevan_select_bank);
        ((TextView) findViewById(R.id.main_title)).setText("انتخاب بانک");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        rclBanks = findViewById(R.id.rclBanks);
        rclBanks.setLayoutManager(new LinearLayoutManager(this));
        waitDialog = new LoadingDialog(this);
        contractParams = (CreateContractParams) getIntent().getSerializableExtra(AppPreferences.PrefKey.MODEL.name());
        // Created before the returned contract is checked, so the presenter exists whichever route
        // the screen takes.
        presenter = new IxmevanPresenter(this);
        IxmevanCommandParams returned = (IxmevanCommandParams) getIntent().getSerializableExtra("ccp");
        // Confirmation starts inside onCreate; its callbacks use the wait dialog, which is already
        // set.
        if (returned != null) confirmReturnedContract(returned);
    }

    private void confirmReturnedContract(IxmevanCommandParams returned) {
        IxmevanContractApi.confirmContract(new ApiCallback<ResponseModel>() {
            @Override
            public void onStart() {
                showWait();
            }

            @Override
            public void onSuccess(ResponseModel result) {
                dismissWait();
                onContractConfirmed();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                dismissWait();
                // No retry is offered: the error dialog gets null, and the screen stays open.
                showError(exceptionModel, null);
            }
        }, new GenericRequestModel<>(returned));
    }

    private void onContractConfirmed() {
        new BpSmartSnackBar(this).show(getString(R.string.label_success), SnackMessageType.SUCCESS);
        // The result is set before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void onBankSelected(Bank bank) {
        // Without contract parameters nothing is sent; the user only gets a warning.
        if (contractParams == null) {
            new BpSmartSnackBar(this).show("ابتدا مشخصات قرارداد را وارد کنید.", SnackMessageType.WARN);
            return;
        }
        presenter.pay(bank, contractParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the bank page counts; a cancel leaves the screen open
        // and nothing is verified.
        if (requestCode == BANK_PAGE && resultCode == RESULT_OK && data != null) {
            // The page's "result" string is checked by the presenter, and onContractConfirmed runs
            // only as its success callback.
            presenter.verifyPayment(data.getStringExtra("result"), this::onContractConfirmed);
        }
    }

    @Override
    public void showItems(List items) {
        rclBanks.setAdapter(new BankAdapter(items));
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
    public void showError(ExceptionModel exception, Runnable retry) {
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void startActivity(Class className, Bundle extras) {
        Intent intent = new Intent(this, className);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class className, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, className);
        if (extras != null) intent.putExtras(extras);
        // Uses the classic result API, so results come back to onActivityResult above.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog(String title, int layoutId, String message) {
        // Here layoutId is used as the dialog's view, shown along with the title and message.
        new AlertDialog.Builder(this).setTitle(title).setView(layoutId).setMessage(message).show();
    }

    class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
        private final List<Bank> banks;

        BankAdapter(List<Bank> banks) {
            this.banks = banks;
        }

        @Override
        public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BankViewHolder((TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(BankViewHolder holder, int position) {
            Bank bank = banks.get(position);
            holder.title.setText(bank.getTitle());
            holder.itemView.setOnClickListener(v -> onBankSelected(bank));
        }

        @Override
        public int getItemCount() {
            return banks != null ? banks.size() : 0;
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            final TextView title;

            BankViewHolder(TextView title) {
                super(title);
                this.title = title;
            }
        }
    }
}
