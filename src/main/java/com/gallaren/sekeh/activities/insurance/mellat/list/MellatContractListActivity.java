/*
 * Lists loan contracts and returns the one the user taps to the screen that launched it. onCreate
 * binds views, reads pan and panMask from the launch extras, and builds a
 * MellatInstallmentsPresenter kept as a BillRowRenderer; the list arrives through showBillList. A
 * row's details link expands a placeholder and asks the presenter to render that contract, whose
 * amounts are filled in by showBillListIn. Tapping the whole row finishes the activity with
 * RESULT_OK and the contract's id, amounts, type and holder name as extras.
 */
package com.gallaren.sekeh.activities.insurance.mellat.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.loan.model.LoanInquiryResponse;
import app.mostused.MostUsedRepository;
import app.ui.LoadingDialog;

import billhistory.BillHistoryView;
import billhistory.BillRowRenderer;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

import listener.ItemPayload;

public class MellatContractListActivity extends AppCompatActivity implements BillHistoryView {
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;

    /**
     * Created in onCreate, so showWait and dismissWait depend on onCreate having run.
     */
    private LoadingDialog loader;

    BillRowRenderer presenter;

    @BindView(R.id.lstItems)
    RecyclerView rclDevice;

    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * panMask is displayed on every row, while pan is only passed back in the result intent.
     */
    private String panMask;
    private String pan;
    private String debtAmount;
    private String totalAmount;

    @Override
    public void showBillListIn(List<LoanInquiryResponse> loanInquiryResponses, ViewGroup view, SkeletonScreen loaderCallback) {
        final Handler handler = new Handler();
        // The no-argument Handler uses the calling thread's Looper, so this must run on a thread
        // that has one; the 500 ms delay matches the skeleton duration set in bindItem.
        handler.postDelayed(() -> dismissLoader(loaderCallback), 500);
        // The pattern groups digits in threes, so "12345678" becomes "12,345,678" with the default
        // locale's separator.
        NumberFormat myFormatter = new DecimalFormat("#,###,###");
        // These formatted fields hold the amounts of the most recently expanded contract.
        totalAmount = myFormatter.format(Long.parseLong(loanInquiryResponses.get(0).totalAmount));
        debtAmount = myFormatter.format(Long.parseLong(loanInquiryResponses.get(0).dueAmount));
        ((TextView) view.findViewById(R.id.owner)).setText(new StringBuilder().append("نام دارنده تسهیلات: ").append(loanInquiryResponses.get(0).contractHolderName).toString());
        ((TextView) view.findViewById(R.id.totalAmount)).setText(new StringBuilder().append("مبلغ کل بدهی: ").append(totalAmount).append(" ریال").toString());
        ((TextView) view.findViewById(R.id.debt)).setText(new StringBuilder().append("بدهی سر رسید شده: ").append(debtAmount).append(" ریال").toString());
    }

    private static void dismissLoader(SkeletonScreen loaderCallback) {
        loaderCallback.hide();
    }

    /**
     * null passes through unchanged; "2500000" becomes "2,500,000", and text that is not a long
     * throws NumberFormatException.
     */
    private static String formatAmount(String raw) {
        return raw == null ? null : new DecimalFormat("#,###,###").format(Long.parseLong(raw));
    }

    /**
     * The raw list is also kept in items so that a row click can find its contract by position.
     */
    public class LoanAdapter<T> extends BaseListAdapter {
        List<LoanInquiryResponse> items;

        public LoanAdapter(int layoutId, List data) {
            super(layoutId, data);
            items = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without attaching it to parent, because the RecyclerView adds it
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new LoanViewHolder<>(v);
        }

        public class LoanViewHolder<T> extends BaseViewHolder<T> {
            @BindView(R.id.contractNumber)
            TextView contractNumber;
            @BindView(R.id.pan)
            TextView pan;
            @BindView(R.id.detailsShow)
            TextView detailsShow;
            @BindView(R.id.rootView)
            LinearLayout rootView;

            public LoanViewHolder(View itemView) {
                super(itemView);
                // Fills the four fields through the row binding class; all four ids must be
                // present in the row layout.
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bindPosition(T item, int position) {
            }

            @Override
            public void bindListener(T item, ItemPayload payload) {
            }

            @Override
            public void bindItem(T item) {
                // The cast requires every item in the adapter's list to be a LoanInquiryResponse.
                LoanInquiryResponse loan = (LoanInquiryResponse) item;
                // String.valueOf turns a null into "null"; a contract "123" of type "A" is shown
                // as "123-A".
                final String number = String.valueOf(loan.contractNumber);
                final String type = String.valueOf(loan.contractType);
                contractNumber.setText(number + "-" + type);
                pan.setText(panMask);
                // The details click reveals rootView, covers it with a 500 ms skeleton and passes
                // both to renderRow along with the contract number. showBillListIn fills the
                // owner, total and debt views inside such a ViewGroup and hides the skeleton.
                this.detailsShow.setOnClickListener(view -> {
                    rootView.setVisibility(View.VISIBLE);
                    ViewSkeletonScreen skeleton = Skeleton.bind(rootView).load(R.layout.layout_img_skeleton)
                            .duration(500)
                            .show();
                    presenter.renderRow(number, rootView, skeleton);
                });
            }
        }

        private void onContractClicked(int position, View v) {
            // contractNumber is trimmed, so it must not be null. The amounts come from this row.
            LoanInquiryResponse loan = items.get(position);
            // The result extras carry the amounts already formatted with separators, not the raw
            // digits.
            setResultAndFinish(loan.contractNumber.trim(), pan, formatAmount(loan.dueAmount), loan.contractType, formatAmount(loan.totalAmount), loan.contractHolderName);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position, List payloads) {
            super.onBindViewHolder(holder, position, payloads);
            holder.itemView.setOnClickListener(v -> onContractClicked(position, v));
        }
    }

    /**
     * The extras use the keys contractId, pan, dueAmount, contractType, totalAmount and
     * customerName.
     */
    private void setResultAndFinish(String contractNumber, String pan, String dueAmountStr, String contractType, String totalAmountStr, String contractHolderName) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("contractId", contractNumber);
        resultIntent.putExtra("pan", pan);
        resultIntent.putExtra("dueAmount", dueAmountStr);
        resultIntent.putExtra("contractType", contractType);
        resultIntent.putExtra("totalAmount", totalAmountStr);
        resultIntent.putExtra("customerName", contractHolderName);
        // The result is set before finish so that it is delivered to the launching activity.
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
    }

    /**
     * Only the back button routes here, and the id check ignores any other view passed in.
     */
    @OnClick(R.id.btn_back)
    public void OnViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void dismissWait() {
        loader.dismiss();
    }

    @Override
    public void showBillList(List<LoanInquiryResponse> billList) {
        // Each call replaces the adapter, so a new list discards the previous rows.
        rclDevice.setAdapter(new LoanAdapter<>(R.layout.row_facility, billList));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_new);
        ButterKnife.bind(this);
        loader = new LoadingDialog(this);
        // The presenter gets the launch extras before the null check below runs.
        presenter = new MellatInstallmentsPresenter(this, MostUsedRepository.create(this), getIntent().getExtras());

        Bundle bundle = getIntent().getExtras();
        // Launching without extras throws NullPointerException here, before pan and panMask are
        // read.
        Objects.requireNonNull(bundle);
        panMask = bundle.getString("panMask");
        pan = bundle.getString("pan");

        btnFaq.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        // Reverse layout together with stack-from-end puts the first item at the bottom and fills
        // the list upward from the bottom edge.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rclDevice.setLayoutManager(layoutManager);
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel e, Runnable r) {
        SekehUtils.showErrorDialog(this, e, getSupportFragmentManager(), false, r);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        loader.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource, then shows it the same way as a text message.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action, filtered by MIME type, and reports back
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        // Extras may be null, in which case the target starts with no extras.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Same as startActivity above, but the target's result comes back under requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
