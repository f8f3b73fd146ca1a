/*
 * Lists the loan contracts tied to one card, lets the user expand a row to fetch that contract's
 * amounts and holder name, and returns the tapped contract to the caller as an activity result.
 * onCreate reads the card number and its masked form from the launching intent and requests the
 * contract list, whose success callback builds a LoanAdapter over the returned data. Expanding a
 * row shows a skeleton and calls fetchContractDetails, which writes formatted amounts and the name
 * into activity fields shared by all rows and fills the row only if it still shows that contract.
 * Tapping a row finishes the activity with the contract number, type and masked card, plus the
 * shared detail fields when they belong to that contract.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;

import app.callback3.ApiCallback;

import app.loan.model.LoanInquiryResponse;
import app.loan.model.PanParams;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import network.ApiCaller;
import network.ServiceEndpoint;

import listener.ItemPayload;

public class ListContractActivity extends AppCompatActivity {


    @BindView(R.id.main_title) TextView mainTitle;
    @BindView(R.id.btn_faq     ) ImageButton btnFaq;
    @BindView(R.id.lstItems    ) RecyclerView     rclDevice;
    @BindView(R.id.txtc) TextView txtc;
    @BindView(R.id.l1_charity) LinearLayout l1_charity;
    @BindView(R.id.btn_back) ImageButton btn_back;

    LoadingDialog loadingDialog;
    Context context;
    LoanAdapter adapter;
    /**
     * Detail fields shared by every row: written by the latest fetchContractDetails response and
     * read by the row-tap handler, with detailsContractId recording the trimmed contract number
     * they describe.
     */
    String dueAmountText;
    String totalAmountText;
    long dueAmountValue;
    long totalAmountValue;
    String panMask;
    String contractId;
    String detailsContractId;
    private int initialIndex = -1;
    private int selectedPosition=-1;
    Gson gson;
    String customerName;
    RelativeLayout mainLayout;
    /**
     * Running count of bindItem calls, stored as a tag on each row's details button; it keeps
     * growing as recycled rows are rebound, so it is not a list position.
     */
    private int boundCount = 0;
    int retryCount=0 ;
    BpSnackBar snackBar =new BpSnackBar(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_charity_new);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        gson =new Gson();
        loadingDialog = new LoadingDialog(this);
        context =this;
        btnFaq.setVisibility(View.GONE);


        mainTitle.setText(getString(R.string.loan_list));
        mainLayout = (RelativeLayout) findViewById(R.id.fldMainLayout);
        Bundle bundle = getIntent().getExtras();
        // Without launch extras this throws NullPointerException before any request is sent; the
        // caller is expected to supply both "pan", sent to the server, and "panMask", shown in
        // rows and returned.
        Objects.requireNonNull(bundle);
        panMask = bundle.getString("panMask");
        String pan = bundle.getString("pan");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        // Reverse layout draws item 0 at the far end, so contracts appear in the reverse of the
        // order the server returned them.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        rclDevice.setLayoutManager(linearLayoutManager);
        fetchLoanInquiry(pan);
        btn_back.setOnClickListener( this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void onBackClicked(View view) {
       finish();
    }


    /**
     * Requests the contract list for a card number. The loading dialog is shown on start and
     * dismissed on either outcome; a failure shows an error dialog whose retry action issues the
     * same request again, with no limit on retries.
     */
    private void fetchLoanInquiry(String pan) {
        GenericRequestModel<PanParams> requestModel = new GenericRequestModel<>();
        PanParams panParams = new PanParams(pan);
        requestModel.commandParams = panParams;
        panParams.pan = pan;

        ApiCaller<LoanInquiryResponse> apiCaller = new ApiCaller<>();
        apiCaller.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                SekehUtils.showErrorDialog(ListContractActivity.this, model, getSupportFragmentManager(), false,
                        () ->retryFetch(pan));
                loadingDialog.dismiss();
            }

            @Override
            public void onStart() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(Object response) {
                loadingDialog.dismiss();
                // The callback delivers an untyped object, so it is serialized back to JSON and
                // parsed with a TypeToken to recover the generic response type.
                GenericResponseModel<LoanInquiryResponse> res =
                        new Gson().fromJson(new Gson().toJson(response), new
                                TypeToken<GenericResponseModel<LoanInquiryResponse>>() {
                                }.getType());
                // An empty list shows the empty-state panel with a fixed message and a non-empty
                // one hides it; the adapter is built either way, so an empty result also clears
                // any earlier rows.
                if (res.data.size() > 0) {
                    l1_charity.setVisibility(View.GONE);
                } else {
                    l1_charity.setVisibility(View.VISIBLE);
                    txtc.setText("تسهیلاتی برای این کارت وجود ندارد.");
                }
                adapter = new LoanAdapter<>(R.layout.row_facility, res.data);
                rclDevice.setAdapter(adapter);
            }

            private void retryFetch(String pan) {
                fetchLoanInquiry(pan);
            }
        }, requestModel, ServiceEndpoint.customerContract.getValue());
    }


    /**
     * Loads one contract's details into that row's expandable area. The amounts and holder name go
     * into activity-wide fields, which the row-tap handler returns only for the contract they
     * belong to. Those fields always reflect
     * the last contract whose details arrived, not necessarily the row tapped.
     */
    private void fetchContractDetails(String contractId, ViewGroup rootView, SkeletonScreen loader) {
        GenericRequestModel<ContractIdParams> requestModel = new GenericRequestModel<>();
        ContractIdParams contractIdParams = new ContractIdParams(contractId);
        requestModel.commandParams = contractIdParams;
        contractIdParams.contractId = contractId;

        ApiCaller<LoanInquiryResponse> apiCaller = new ApiCaller<>();
        apiCaller.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                // A failed detail request shows an error dialog with no retry action.
                SekehUtils.showErrorDialog(ListContractActivity.this, model, getSupportFragmentManager(), false, null);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object response) {
                // The skeleton stays up for half a second after the response arrives before being
                // hidden.
                new Handler().postDelayed(() -> hide(loader), 500);
                GenericResponseModel<LoanInquiryResponse> res =
                        new Gson().fromJson(new Gson().toJson(response), new
                                TypeToken<GenericResponseModel<LoanInquiryResponse>>() {
                                }.getType());


                // Only the first item of the response is used, and both amounts must be
                // whole-number strings, otherwise Long.parseLong throws NumberFormatException.
                totalAmountValue = Long.parseLong(res.data.get(0).totalAmount );
                dueAmountValue = Long.parseLong(res.data.get(0).dueAmount);

                // The pattern groups digits in threes using the default locale's symbols; in an
                // English locale 1500000 becomes "1,500,000" and 12345678901 becomes
                // "12,345,678,901".
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                totalAmountText = formatter.format(totalAmountValue);
                dueAmountText = formatter.format(dueAmountValue);


                TextView debt=rootView.findViewById(R.id.debt);
                customerName=res.data.get(0).contractHolderName;
                // Stored trimmed because onItemClicked compares against the trimmed contract
                // number, while the tag check below uses the untrimmed value that bindItem stored.
                detailsContractId = contractId.trim();
                // bindItem tags rootView with its contract number, so a mismatch means this view
                // now shows another contract after being recycled during the request, and its text
                // is left alone.
                if (!contractId.equals(rootView.getTag())) {
                    return;
                }

                TextView owner=rootView.findViewById(R.id.owner);
                owner.setText("نام دارنده تسهیلات: "+customerName);
                TextView totalAmount=rootView.findViewById(R.id.totalAmount);
                totalAmount.setText("مبلغ کل بدهی: " + totalAmountText + " ریال");
                debt=rootView.findViewById(R.id.debt);
                debt.setText("بدهی سر رسید شده: " + dueAmountText + " ریال");
            }

            private static void hide(SkeletonScreen loader) {
                loader.hide();
            }
        }, requestModel, ServiceEndpoint.loan.getValue());
    }

    /**
     * Request parameters for the details call, serialized under the JSON key contractId.
     */
    public class ContractIdParams extends CommandParamsModel {
        @SerializedName("contractId")
        public String contractId;

        public ContractIdParams(String contractId) {
            this.contractId = contractId;
        }
    }
    /**
     * Row adapter for the contract list; it keeps its own reference to the data list so taps can
     * read the contract at a position.
     */
    public class LoanAdapter<T> extends BaseListAdapter {
        List<LoanInquiryResponse> loans;

        public LoanAdapter(int layoutResId, List<LoanInquiryResponse> data) {
            super(layoutResId, data);
            this.loans = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself; the parent
            // is passed so the layout's params are resolved against it.
            View v =
                    LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent,
                            false);
            return new LoanViewHolder(v);
        }

        /**
         * The returned amounts, customer name and contract data come from the shared fields, so
         * they are null unless that contract's details were loaded before the tap. contractNumber must be non-null
         * because trim() is called on it.
         */
        private void onItemClicked(int position, View view) {
            // Example: after details for contract "123" arrive, tapping a row whose number is "
            // 123" trims it to "123", matches detailsContractId and returns the amounts, while
            // tapping "456" returns null for them; contractType always comes from the tapped loan.
            selectedPosition = position;
            contractId =  loans.get(position).contractNumber.trim();
            boolean detailsLoaded = contractId.equals(detailsContractId);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("contractId", contractId);
            returnIntent.putExtra("pan", panMask);
            returnIntent.putExtra("dueAmount", detailsLoaded ? dueAmountText : null);
            returnIntent.putExtra("contractType", loans.get(position).contractType);
            returnIntent.putExtra("totalAmount", detailsLoaded ? totalAmountText : null);
            returnIntent.putExtra("customerName", detailsLoaded ? customerName : null);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position, List payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // The listener uses the position given to this bind call, and rebinding the holder
            // replaces it.
            holder.itemView.setOnClickListener(v -> onItemClicked(position,v));
        }

        /**
         * Holder for one contract row: a summary line, an expandable details area (rootView) and a
         * button that fills it on demand.
         */
        public class LoanViewHolder<T> extends BaseViewHolder<T> {
            @BindView(R.id.contractNumber) TextView contractNumber;
            @BindView(R.id.pan) TextView pan;
            @BindView(R.id.detailsShow) TextView detailsShow;
            @BindView(R.id.rootView) LinearLayout rootView;

            public LoanViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void bindItem(T item) {
                LoanInquiryResponse loan = (LoanInquiryResponse) item;
                String controctNumb = String.valueOf(loan.contractNumber);
                String controctType = String.valueOf(loan.contractType);
                // Shown as number-type; a null number or type appears as the text "null" because
                // String.valueOf is used.
                contractNumber.setText(controctNumb + "-" + controctType);
                pan.setText(panMask);
                // Every bind resets the row to collapsed with the details button visible, so a
                // recycled view does not keep the previous contract's expanded details.
                rootView.setVisibility(View.GONE);
                detailsShow.setVisibility(View.VISIBLE);
                // This tag is what fetchContractDetails checks before writing into rootView.
                rootView.setTag(controctNumb);
                detailsShow.setTag(boundCount);
                boundCount++;

                detailsShow.setOnClickListener(v -> {
                    loadDetails(controctNumb, v);
                });
            }

            @Override
            public void bindListener(T item, ItemPayload payload) {
            }

            @Override
            public void bindPosition(T item, int position) {

            }
            private void loadDetails(String controctNumb,View view ) {
                // Expands the details area and covers it with a skeleton while the request runs;
                // hiding the button means each bind can start at most one details request from
                // this row.
                rootView.setVisibility(View.VISIBLE);

                ViewSkeletonScreen loader = Skeleton
                        .bind(rootView)
                        .load(R.layout.layout_img_skeleton)
                        .duration(500)
                        .show();
                detailsShow.setVisibility(View.GONE);

                // rootView and the skeleton are passed along so the response can fill this row and
                // hide the skeleton.
                fetchContractDetails(controctNumb,rootView, loader);
            }

        }
    }
}
