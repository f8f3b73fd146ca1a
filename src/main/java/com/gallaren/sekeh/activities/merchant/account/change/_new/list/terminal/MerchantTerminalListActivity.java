/*
 * Lists the terminals of a branch passed in the starting intent, and opens a follow-up screen for
 * a tapped terminal. onCreate binds the views, reads the Branch extra, and starts a
 * TerminalPresenter built with this screen and that branch. The ListScreen methods are this
 * screen's side of the exchange with the presenter. init prepares the wait dialog and asks for a
 * refresh, showWait and dismissWait toggle that dialog, showItems fills the list, and showError
 * shows a dialog. For each tap, the CALLER extra decides which screen opens.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new.list.terminal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.merchant.account.change._new.ChangeAccountActivity;
import com.gallaren.sekeh.activities.merchant.account.status.AccountStatusActivity;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.binding.BindingListAdapter;
import kotlin.Unit;
import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;

import java.util.List;

import app.list.ListPresenter;
import app.list.ListScreen;
import merchant.terminal.TerminalPresenter;

public class MerchantTerminalListActivity extends DisposableActivity implements ListScreen<Terminal> {
    private ListPresenter presenter;
    private LoadingDialog waitDialog;
    private BpSmartSnackBar snackBar;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recycler_merchant_customer_list)
    RecyclerView recyclerMerchantCustomerList;

    /**
     * Reads the extra keyed by the CALLER constant's name. openTerminal calls equals on the result
     * directly, so the starting intent is expected to carry this extra.
     */
    private String getCallerName() {
        return getIntent().getStringExtra(RequestParams.ParamKey.CALLER.name());
    }

    // Opens the change-account or account-status screen for the chosen terminal
    private Object openTerminal(Object terminal) {
        // Only the exact value MERCHANT_CHANGE_ACCOUNT_NUMBER opens ChangeAccountActivity; any
        // other caller name opens AccountStatusActivity.
        Intent intent = new Intent(this,
                getCallerName().equals("MERCHANT_CHANGE_ACCOUNT_NUMBER") ? ChangeAccountActivity.class
                : AccountStatusActivity.class);
        intent.putExtra("terminal", (Terminal) terminal);
        startActivity(intent);
        // The item is returned unchanged.
        return terminal;
    }

    @Override
    public void showItems(List<Terminal> list) {
        ListAdapter adapter = new BindingListAdapter<>(new DiffUtil.ItemCallback<Terminal>() {
            @Override
            public boolean areItemsTheSame(Terminal oldTerminal, Terminal newTerminal) {
                // Rows are matched by terminalId alone, so two terminals with the same id count as
                // one item, and their contents are then compared with equals.
                return oldTerminal.terminalId.equals(newTerminal.terminalId);
            }

            @Override
            public boolean areContentsTheSame(Terminal oldTerminal, Terminal newTerminal) {
                return oldTerminal.equals(newTerminal);
            }
        }, R.layout.row_terminal, terminal -> {
            // The adapter's click parameter is a Kotlin function returning Unit, so the lambda
            // returns Unit.INSTANCE after opening the terminal.
            openTerminal(terminal);
            return Unit.INSTANCE;
        });
        recyclerMerchantCustomerList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        recyclerMerchantCustomerList.setAdapter(adapter);
        // submitList diffs the given list against the adapter's current one, which is empty for a
        // newly built adapter, so every item is inserted.
        adapter.submitList(list);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void init() {
        mainTitle.setText("\u0641\u0647\u0631\u0633\u062a \u067e\u0627\u06cc\u0627\u0646\u0647 \u0647\u0627\u06cc \u0645\u0634\u062a\u0631\u06cc");
        // The dialog and snackbar are created before refresh, so showWait and dismissWait
        // have a dialog to act on.
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        presenter.refresh();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_score_customer_list);
        ButterKnife.bind(this);
        // getSerializableExtra gives null when the extra is missing, and the value is handed
        // straight to the presenter.
        Branch branch = (Branch) getIntent().getSerializableExtra("branch");
        (presenter = new TerminalPresenter(this, branch)).start();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(ExceptionModel model, Runnable runnable) {
        SekehUtils.showErrorDialog(this, model, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }
}
