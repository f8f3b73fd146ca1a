/*
 * Renders each favorite bill as a row whose amounts come from a bill inquiry, showing one or two
 * payable bills per favorite. bindBill attaches a fresh BillPaymentPresenter to the row holder and
 * either asks it for an inquiry or replays the bills cached on the favorite through the same kind
 * of callback. The callback from createBillCallback writes the amounts, wires payment clicks to
 * the presenter and caches the response on the favorite, dropping results for a favorite the
 * holder no longer shows, since RecyclerView recycles holders. Long presses go to the listener
 * given by the activity, and SingleHolder doubles as the presenter's view.
 */
package com.gallaren.sekeh.activities.bill.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.BillPaymentPresenter;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.wang.avi.AVLoadingIndicatorView;

import app.callback3.ApiCallback;
import app.favorite2.FavoriteBills;
import app.ui.base.BaseView;

import java.util.List;

import listeners.AmountHandler;

public class FavoriteBillsAdapter extends DelegatingAdapter<FavoriteBills> {
    /**
     * Called with the pressed favorite and its adapter position; when null, long presses do
     * nothing.
     */
    private AmountHandler<FavoriteBills> longClickListener;
    /**
     * Operator list used for the logo lookup; null until setChargeTypes is called.
     */
    private List<ChargeData> chargeTypes;

    public FavoriteBillsAdapter(Activity activity, AmountHandler<FavoriteBills> longClickListener) {
        super(activity);
        this.longClickListener = longClickListener;
    }

    public void bindBill(SingleHolder holder, FavoriteBills bill) {
        // holder.bill must be set before createBillCallback runs, because each callback captures
        // it as the request it belongs to.
        holder.bill = bill;
        // A new presenter on every bind, so a recycled holder never keeps the previous favorite's
        // helper.
        holder.billHelper = new BillPaymentPresenter(holder, bill.getType(), createBillCallback(holder));
        holder.textTitle.setText(String.format("%s - %s", bill.getTitle(), bill.getValue()));

        holder.imageBill.setImageResource(getLogoResource(bill));

        // no inquiry result cached yet: request it
        if (bill.getBills().size() == 0) {
            holder.billHelper.onBackPressed();
        } else {
            // The cached list goes through a new callback whose captured bill equals holder.bill,
            // so it is applied straight away without a new request.
            createBillCallback(holder).onSuccess(bill.getBills());
        }
    }

    // operator logo when the value is a known mobile number, otherwise the bill type's icon
    private int getLogoResource(FavoriteBills item) {
        // The value is normalized to the 989 mobile form before matching; a value matching no
        // operator gives null and falls back to the bill type's color icon.
        ChargeData data = FormatUtils.findChargeData(FormatUtils.normalizeMobileTo989(item.value), chargeTypes);
        if (data == null) {
            return item.getType().getImgResColor();
        }
        // The operator's display title picks the matching logo drawable.
        switch (data.title) {
            case "ایرانسل":
                return R.drawable.skh_irancell_charge;
            case "شاتل موبایل":
                return R.drawable.skh_shatel_logo;
            case "رایتل":
                return R.drawable.skh_raightel_logo;
            case "همراه اول":
                return R.drawable.skh_hamrahaval_logo;
            case "تالیا":
                return R.drawable.skh_talia_logo;
        }
        return 0;
    }

    private ApiCallback<List<BillInquiry.InquiryBillModel>> createBillCallback(
            SingleHolder singleHolder) {
        // Captured once: the identity checks below compare this instance with whatever the holder
        // shows when the response arrives.
        FavoriteBills requested = singleHolder.bill;
        return new ApiCallback<List<BillInquiry.InquiryBillModel>>() {

            @Override
            public void onStart() {
                singleHolder.showWait();
            }

            @Override
            public void onSuccess(List<BillInquiry.InquiryBillModel> response) {
                // The item is the one the holder showed when the request was made; responses for
                // a favorite the holder no longer shows are dropped.
                if (singleHolder.bill != requested) {
                    return;
                }
                // Caching on the favorite lets a later rebind reuse the response through the else
                // branch of bindBill.
                requested.setBills(response);
                singleHolder.btnRetry.setVisibility(View.GONE);
                // Needs a non-empty response, because get(0) throws on an empty list. A zero
                // amount shows the settled label instead of a rial figure.
                singleHolder.textAmount.setText(response.get(0).amount != 0 ?
                        String.format("%s ریال", SekehUtils.formatWithCommas(String.valueOf(response.get(0).amount)))
                        : "تسویه شده");
                // With two or more bills only the first two are shown, each with its own pay
                // button.
                if (response.size() > 1) {
                    singleHolder.btnPay2.setVisibility(View.VISIBLE);
                    BillInquiry.InquiryBillModel item1 = response.get(0);
                    singleHolder.textAmount.setText(item1.amount != 0 ?
                            String.format("%s ریال", SekehUtils.formatWithCommas(String.valueOf(item1.amount)))
                            : "تسویه شده");
                    singleHolder.textPay.setText(item1.description);
                    // A click on a zero-amount bill does nothing; otherwise the bundle is rebuilt
                    // for this bill on each click and stored on the holder before the detail
                    // opens.
                    singleHolder.btnPay.setOnClickListener(view -> {
                        if (item1.amount == 0) {
                            return;
                        }
                        singleHolder.bundle = singleHolder.billHelper.buildPaymentBundle(item1);
                        singleHolder.billHelper.openBillDetail(item1, singleHolder.bundle, response);
                    });

                    BillInquiry.InquiryBillModel item2 = response.get(1);
                    singleHolder.textAmount2.setText(item2.amount != 0 ?
                            String.format("%s ریال", SekehUtils.formatWithCommas(String.valueOf(item2.amount)))
                            : "تسویه شده");
                    singleHolder.textPay2.setText(item2.description);

                    singleHolder.btnPay2.setOnClickListener(view -> {
                        if (item2.amount == 0) {
                            return;
                        }
                        singleHolder.bundle = singleHolder.billHelper.buildPaymentBundle(item2);
                        singleHolder.billHelper.openBillDetail(item2, singleHolder.bundle, response);
                    });
                    // Long presses on either pay button report the row's favorite just as a long
                    // press on the whole row does.
                    singleHolder.btnPay.setOnLongClickListener(v -> {
                        if (longClickListener != null)
                            longClickListener.onItemSelected(getItems().get(singleHolder.getAdapterPosition()), singleHolder.getAdapterPosition());
                        return false;
                    });

                    singleHolder.btnPay2.setOnLongClickListener(v -> {
                        if (longClickListener != null)
                            longClickListener.onItemSelected(getItems().get(singleHolder.getAdapterPosition()), singleHolder.getAdapterPosition());
                        return false;
                    });
                } else {
                    // One bill: the whole row opens the detail. The bundle is built once here, and
                    // a click on a bill with amount 0 does nothing.
                    singleHolder.btnPay2.setVisibility(View.GONE);
                    BillInquiry.InquiryBillModel item1 = response.get(0);
                    singleHolder.bundle = singleHolder.billHelper.buildPaymentBundle(item1);
                    View.OnClickListener payListener = view -> {
                        if (item1.amount == 0) {
                            return;
                        }
                        singleHolder.billHelper.openBillDetail(item1, singleHolder.bundle, response);
                    };
                    // The row and the first pay button share one listener.
                    singleHolder.itemView.setOnClickListener(payListener);
                    singleHolder.btnPay.setOnClickListener(payListener);
                }
                // The spinner is hidden only after the views are filled.
                singleHolder.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... params) {
                // Failures for a favorite the holder no longer shows are ignored, as in onSuccess.
                if (singleHolder.bill != requested) {
                    return;
                }
                singleHolder.btnPay2.setVisibility(View.GONE);
                singleHolder.btnRetry.setVisibility(View.VISIBLE);
                // Retry calls the same presenter method bindBill uses to request the inquiry, and
                // a later success through this callback hides the retry button again.
                singleHolder.btnRetry.setOnClickListener(view -> {
                    singleHolder.billHelper.onBackPressed();
                });
                singleHolder.dismissWait();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same double-row layout is inflated for every view type; the second pay button is
        // hidden per bind when not needed.
        View view = activity.getLayoutInflater().inflate(R.layout.row_favorite_bill_double, parent, false);
        return new SingleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read at the holder's adapter position, not at the position argument.
        FavoriteBills bill = items.get(holder.getAdapterPosition());
        bindBill((SingleHolder) holder, bill);
    }

    /**
     * Must be called before rows bind for operator logos to resolve; the activity does so before
     * replaceItems.
     */
    public void setChargeTypes(List<ChargeData> chargeTypes) {
        this.chargeTypes = chargeTypes;
    }

    abstract class BillHolderBase extends RecyclerView.ViewHolder implements BaseView {
        BillHolderBase(View itemView) {
            super(itemView);
        }
    }


    /**
     * Serves as the BaseView of its row's BillPaymentPresenter: the presenter reads bill id and
     * code from it and drives its spinner and activity launches.
     */
    class SingleHolder extends BillHolderBase {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_pay)
        TextView textPay;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.btn_pay)
        RelativeLayout btnPay;
        @BindView(R.id.text_pay2)
        TextView textPay2;
        @BindView(R.id.text_amount2)
        TextView textAmount2;
        @BindView(R.id.btn_pay2)
        RelativeLayout btnPay2;
        @BindView(R.id.loading)
        AVLoadingIndicatorView loading;
        @BindView(R.id.text_get_information)
        TextView textGetInformation;
        @BindView(R.id.btn_retry)
        RelativeLayout btnRetry;
        @BindView(R.id.image_bill)
        ImageView imageBill;
        BillPaymentPresenter billHelper;
        Bundle bundle;
        FavoriteBills bill;

        SingleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(v -> onLongPress(v));
        }

        /**
         * The message and error callbacks, like the other empty ones below, ignore the presenter's
         * output for a row.
         */
        @Override
        public void showMsg(int textId, SnackMessageType type) {

        }

        @Override
        public void showMsg(String text, SnackMessageType type) {

        }

        @Override
        public void showWait() {
            loading.show();
        }

        @Override
        public void dismissWait() {
            loading.hide();
        }

        @Override
        public void startActivityForResult2(Class ac, int requestCode, Bundle bundle) {
            // The result goes to the hosting activity, not to this holder.
            Intent intent = new Intent(activity, ac);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public void startActivity(Class ac, Bundle bundle) {
            Intent intent = new Intent(activity, ac);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }

        @Override
        public String getBillId() {
            // Read at the current adapter position, so the presenter sees the favorite now bound
            // to this holder.
            return items.get(getAdapterPosition()).value;
        }

        @Override
        public String getBillCode() {
            // The bill code is the title of the transaction type of the favorite's type.
            return items.get(getAdapterPosition()).getType().getTypeTransaction().getTitle();
        }

        @Override
        public void reload() {

        }

        @Override
        public String getBillDescription() {
            return null;
        }

        @Override
        public void setTitle(String title) {

        }

        @Override
        public FragmentManager getSupportFragmentManager() {
            return null;
        }

        @Override
        public void setBillId(String id) {

        }

        @Override
        public void showDialog(String title, int requestCode, String message) {
            // The first argument becomes the Intent action and the third its MIME type; the result
            // returns to the hosting activity.
            Intent shareIntent = new Intent(title);
            shareIntent.setType(message);
            activity.startActivityForResult(shareIntent, requestCode);
        }

        @Override
        public void showMostUsedDialog(MostUsedType type, TollCallback<MostUsedModel> callback) {

        }

        @Override
        public void showMessage(String title, String message) {

        }

        @Override
        public void showError(ExceptionModel exModel, Runnable retryCommand) {

        }

        @Override
        public Activity getActivity() {
            return null;
        }


        private boolean onLongPress(View v) {
            // NO_POSITION, e.g. while the row is being removed, is skipped; returning false leaves
            // the long press unconsumed.
            if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                longClickListener.onItemSelected(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
            return false;
        }
    }
}
