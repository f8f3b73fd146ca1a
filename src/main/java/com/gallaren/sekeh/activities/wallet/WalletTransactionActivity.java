/*
 * Screen that lists wallet transactions, taken either from a response passed in the launching
 * intent or, when none was passed, from a network request. Both paths run the same steps: warn
 * when the list is empty, hide the loading indicator, show the list, store the total score in a
 * static field and the balance in SekehUtils.walletBalance, then attach a new TransactionAdapter.
 * Because onResume runs these steps each time the activity returns to the foreground, the list and
 * the shared values are rebuilt on every resume. The adapter animates rows by scroll direction and
 * colors each amount by its sign.
 */
package com.gallaren.sekeh.activities.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.wallet.GetWalletTransactionsModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import network.ApiCaller;

import java.util.ArrayList;
import java.util.List;

/**
 * manage transaction list
 */
public class WalletTransactionActivity extends AppCompatActivity {
    /**
     * Static, so the root layout and score text outlive this instance and can be read from other
     * classes without a reference to it.
     */
    public static FrameLayout rootLayout;
    public static String totalScoreText;
    /**
     * Built with this during field initialization, before onCreate has run.
     */
    public BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.RvWallet)
    RecyclerView RvWallet;
    @BindView(R.id.aviStatement)
    AVLoadingIndicatorView aviStatement;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    Dialog dialog;
    Gson gson;
    private Context context;
    /**
     * Index of the last bound row, shared by every adapter this activity creates. Starting at -1
     * makes row 0 take the up_from_bottom animation.
     */
    private int lastPosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transaction);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must follow setContentView so the annotated views exist, and mainTitle is used
        // right after it.
        ButterKnife.bind(this);
        Window w = getWindow();
        // Drawing the system bar background and clearing translucency are needed for
        // setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        rootLayout = findViewById(R.id.root);
        mainTitle.setText(getString(R.string.transaction_list));
        context = this;

        gson = new Gson();
        dialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads a serialized response stored under the TRANSACTIONLIST key name. A missing extra
        // yields null, which leads to a network load.
        GetWalletTransactionsModel.WalletTransactionsResponseModel response = (GetWalletTransactionsModel.WalletTransactionsResponseModel) getIntent().getSerializableExtra(RequestParams.ParamKey.TRANSACTIONLIST.name());
        onTransactionsReceived(response);
    }

    private void onTransactionsReceived(GetWalletTransactionsModel.WalletTransactionsResponseModel response) {
        if (response != null) {
            // An empty list still goes on to hide the indicator and show the empty list after the
            // warning.
            if (response.transactionList.size() == 0)
                snackBar.showBpSnackbarWarning(getString(R.string.no_transaction));

            aviStatement.setVisibility(View.GONE);
            RvWallet.setVisibility(View.VISIBLE);
            totalScoreText = String.valueOf(response.totalScore);
            // The balance is turned into text, passed through SekehUtils.removeDecimalPart, then
            // parsed back into a double for the shared balance.
            SekehUtils.walletBalance = Double.parseDouble(SekehUtils.removeDecimalPart(String.valueOf(response.balance)));
            showTransactions(response);
        } else
            loadTransactions();
    }

    private void loadTransactions() {
        GeneralRequestModel payload = new GeneralRequestModel();
        ApiCaller<GetWalletTransactionsModel.WalletTransactionsResponseModel> walletTransaction = new ApiCaller<>();
        // The callback is the first argument and the payload the second.
        walletTransaction.getWalletTransactions(new ApiCallback<GetWalletTransactionsModel.WalletTransactionsResponseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GetWalletTransactionsModel.WalletTransactionsResponseModel response) {
                if (response.transactionList.size() == 0)
                    snackBar.showBpSnackbarWarning(getString(R.string.no_transaction));

                aviStatement.setVisibility(View.GONE);
                RvWallet.setVisibility(View.VISIBLE);
                totalScoreText = String.valueOf(response.totalScore);
                SekehUtils.walletBalance = Double.parseDouble(SekehUtils.removeDecimalPart(String.valueOf(response.balance)));
                showTransactions(response);
            }

            private void retry() {
                loadTransactions();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... failedValue) {
                aviStatement.setVisibility(View.GONE);
                SekehUtils.showErrorDialog(WalletTransactionActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> retry());
            }
        }, payload);
    }

    private void showTransactions(GetWalletTransactionsModel.WalletTransactionsResponseModel response) {
        // A new layout manager and adapter are set on each call, replacing any earlier list.
        RvWallet.setLayoutManager(new LinearLayoutManager(this.context));

        RvWallet.setAdapter(new TransactionAdapter(response.transactionList, R.layout.wallet_item));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int layoutId;
        /**
         * Items are copied into this adapter's own list, so later changes to the response list do
         * not change the rows shown.
         */
        private List<GetWalletTransactionsModel.TransactionsResponseModel> items = new ArrayList<>();

        public TransactionAdapter(List<GetWalletTransactionsModel.TransactionsResponseModel> items, int layout) {
            this.items.addAll(items);
            this.layoutId = layout;
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops a running entry animation when the row leaves the window, so it does not carry
            // over when the view is reused.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            GetWalletTransactionsModel.TransactionsResponseModel item = items.get(position);
            ((TransactionViewHolder) holder).bind(item);
            // Direction is compared with the previous bind. Binding 5 after 4 plays
            // up_from_bottom, while binding 2 after 9, or the same position twice, plays
            // down_from_top.
            Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition)
                    ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the enclosing activity's inflater with the layout id given to the constructor,
            // here wallet_item.
            View itemView = getLayoutInflater().inflate(this.layoutId, parent, false);
            return new TransactionViewHolder(itemView);
        }

        public class TransactionViewHolder extends RecyclerView.ViewHolder {
            TextView pointsView;
            TextView titleView;
            TextView timeView;
            TextView dateView;
            TextView priceView;
            View itemRoot;

            public TransactionViewHolder(View itemView) {
                super(itemView);
                pointsView = itemView.findViewById(R.id.points);
                titleView = itemView.findViewById(R.id.title);
                timeView = itemView.findViewById(R.id.time);
                dateView = itemView.findViewById(R.id.date);
                priceView = itemView.findViewById(R.id.price);
                itemView.setOnClickListener(view -> onItemClicked(view));
                itemRoot = itemView;
            }

            private static void onItemClicked(View view) {
            }

            public void bind(GetWalletTransactionsModel.TransactionsResponseModel richMessage) {
                // The points text is always green. The price is red_maroon when amount contains a
                // minus sign anywhere, and green otherwise.
                pointsView.setTextColor(ContextCompat.getColor(context, R.color.green));
                priceView.setTextColor(richMessage.amount.contains("-") ? ContextCompat.getColor(context, R.color.red_maroon) : ContextCompat.getColor(context, R.color.green));
                titleView.setText(richMessage.description);
                // Index 0 of the split is shown as the date and index 1 as the time.
                String[] timeAndDate = SekehUtils.splitPersianDateTime(richMessage.dateTime);
                timeView.setText(timeAndDate[1]);
                dateView.setText(timeAndDate[0]);
                // Every minus sign is removed before formatting, so the sign shows only through
                // color. For example, "-1500" is formatted from "1500" through removeDecimalPart
                // and formatWithCommas, then followed by the main_rial string.
                priceView.setText(SekehUtils.formatWithCommas(SekehUtils.removeDecimalPart(richMessage.amount.replace("-", ""))).concat(getString(R.string.main_rial)));
            }
        }
    }
}
