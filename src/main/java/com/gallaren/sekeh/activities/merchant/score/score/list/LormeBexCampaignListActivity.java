/*
 * Shows a list of score items for one customer, whose id comes from the launching intent. onCreate
 * builds a ScorePresenter around this activity and wires the back, retry and load-more buttons.
 * The presenter then reports back through the ScoreView methods. Those methods switch visibility
 * among four parts of the screen: the list, a message text, a loading layout, and the retry and
 * load-more buttons. Every view lookup goes through getCachedView, which keeps findViewById
 * results in viewCache. The loading dialog is built lazily on first use. The presenter field is
 * only assigned in onCreate, so the click handlers depend on onCreate having run first.
 */
package com.gallaren.sekeh.activities.merchant.score.score.list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.adapter.ScoreAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.Score;
import com.gallaren.sekeh.utils.SekehUtils;
import app.charity.extras.RequestParams;
import app.merchant.score.ScorePresenter;
import app.merchant.score.ScoreRequester;
import app.merchant.score.ScoreView;
import app.ui.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public final class LormeBexCampaignListActivity extends DisposableActivity implements ScoreView {

    /**
     * Holds the loading dialog, which is created on the first showWait or dismissWait call. A
     * dismissWait that comes first therefore builds a dialog only to dismiss it.
     */
    private final Lazy waitDialogLazy;
    /**
     * Maps layout ids to views already found, so repeated visibility changes skip findViewById.
     */
    public Map<Integer, View> viewCache;
    /**
     * Stays unset until onCreate; the retry and load-more handlers throw if they run before it is
     * assigned.
     */
    private ScoreRequester presenter;

    public LormeBexCampaignListActivity() {
        viewCache = new LinkedHashMap<>();
        // The initializer captures this activity as the dialog's context, so the dialog belongs to
        // this screen.
        final class WaitDialogInitializer extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            WaitDialogInitializer() {
                super(0);
            }

            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(LormeBexCampaignListActivity.this);
            }
        }
        this.waitDialogLazy = LazyKt.lazy(new WaitDialogInitializer());
    }

    /**
     * Reading the lazy value here is what triggers the dialog's one-time construction.
     */
    private final Dialog getWaitDialog() {
        return (Dialog) this.waitDialogLazy.getValue();
    }

    private static final void closeScreen(LormeBexCampaignListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Runs when the retry text is tapped. A null customer id, meaning the intent carried no
     * CUSTOMER_ID extra, makes the tap do nothing.
     */
    private static final void openCampaignDetails(String customerId, LormeBexCampaignListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (customerId != null) {
            ScoreRequester presenter = activity.presenter;
            if (presenter == null) {
                // This call throws, so the null assignment after it never takes effect.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                presenter = null;
            }

            // Passes null with the trailing 2 and null, so the requester's default is used for the
            // omitted second argument.
            ScoreRequester.DefaultImpls.onRetryGetScore(presenter, customerId, null, 2, null);
        }

    }

    /**
     * Runs when load-more is tapped. It asks the presenter for scores for the same customer id
     * that was captured in onCreate.
     */
    private static final void requestCampaignList(String customerId, LormeBexCampaignListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (customerId != null) {
            ScoreRequester presenter = activity.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                presenter = null;
            }

            presenter.loadScores(customerId);
        }

    }

    /**
     * Empty and error states differ only in message text and both offer retry.
     */
    @Override
    public void showEmptyState() {
        this.getCachedView(R.id.rvScores).setVisibility(View.GONE);
        ((AppCompatTextView)this.getCachedView(R.id.txtMessage)).setText("تراکنشی برای شما یافت نشد");
        this.getCachedView(R.id.txtMessage).setVisibility(View.VISIBLE);
        this.getCachedView(R.id.layoutLoading).setVisibility(View.GONE);
        this.getCachedView(R.id.txtRetry).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingMore() {
        // This loading state also hides txtLoadMore, so a second load-more tap cannot be made
        // while a request is shown as running.
        this.getCachedView(R.id.rvScores).setVisibility(View.GONE);
        ((AppCompatTextView)this.getCachedView(R.id.txtMessage)).setText("درحال دریافت اطلاعات...");
        this.getCachedView(R.id.txtMessage).setVisibility(View.VISIBLE);
        this.getCachedView(R.id.layoutLoading).setVisibility(View.VISIBLE);
        this.getCachedView(R.id.txtRetry).setVisibility(View.GONE);
        this.getCachedView(R.id.txtLoadMore).setVisibility(View.GONE);
    }

    /**
     * Only the load-more button is hidden; the list stays as it is.
     */
    @Override
    public void showNoMoreScores() {
        this.getCachedView(R.id.txtLoadMore).setVisibility(View.GONE);
    }

    /**
     * A new adapter and layout manager are installed on every call, so the list is replaced rather
     * than appended to.
     */
    @Override
    public void showItems(List<Score> data) {
        // Throws at once on a null list, before any view is touched.
        Intrinsics.checkNotNullParameter(data, "data");
        // The trailing true is passed through to ScoreAdapter unchanged.
        ScoreAdapter adapter = new ScoreAdapter<>(R.layout.row_score, data, true);
        ((RecyclerView)this.getCachedView(R.id.rvScores)).setLayoutManager((new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false)));
        ((RecyclerView)this.getCachedView(R.id.rvScores)).setAdapter(adapter);
        this.getCachedView(R.id.rvScores).setVisibility(View.VISIBLE);
        this.getCachedView(R.id.txtMessage).setVisibility(View.GONE);
        this.getCachedView(R.id.layoutLoading).setVisibility(View.GONE);
        this.getCachedView(R.id.txtRetry).setVisibility(View.GONE);
    }

    /**
     * Returns null when the layout has no view with this id. Callers cast and dereference the
     * result directly, so every id used must exist in the inflated layout.
     */
    public View getCachedView(int id) {
        Map cache = this.viewCache;
        Object cached = cache.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            // Lookups that find nothing are not stored, so a missing id is searched for again on
            // each call.
            if (found == null) {
                return null;
            }

            cache.put(id, found);
            cached = found;
        }

        return (View)cached;
    }

    /**
     * Makes load-more available again after a page has arrived.
     */
    @Override
    public void showScoresLoaded() {
        this.getCachedView(R.id.txtLoadMore).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error text together with retry, using the same layout as the empty state.
     */
    @Override
    public void hideLoadingMore() {
        this.getCachedView(R.id.rvScores).setVisibility(View.GONE);
        ((AppCompatTextView)this.getCachedView(R.id.txtMessage)).setText("متاسفانه خطایی رخ داده است");
        this.getCachedView(R.id.txtMessage).setVisibility(View.VISIBLE);
        this.getCachedView(R.id.layoutLoading).setVisibility(View.GONE);
        this.getCachedView(R.id.txtRetry).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_merchant_score_campagin_list);
        // May be null when the extra is absent. In that case the retry and load-more taps are
        // ignored.
        final String customerId = this.getIntent().getStringExtra(RequestParams.ParamKey.CUSTOMER_ID.name());
        // Must come after setContentView and before any click can fire, because both handlers read
        // this field.
        this.presenter = new ScorePresenter(this, customerId);
        this.getCachedView(R.id.btnBack).setOnClickListener(view -> closeScreen(this, view));
        // Captures customerId at creation time, so every later retry uses the id from the original
        // intent.
        this.getCachedView(R.id.txtRetry).setOnClickListener(view -> openCampaignDetails(customerId, this, view));
        this.getCachedView(R.id.txtLoadMore).setOnClickListener(view -> requestCampaignList(customerId, this, view));
    }

    @Override
    public void setTitle(String title) {
        ((TextView)this.getCachedView(R.id.mainTitle)).setText(title);
    }

    @Override
    public void showError(ExceptionModel e, Runnable retry) {
        // The retry Runnable is handed to the error dialog, which can rerun the failed request.
        SekehUtils.showErrorDialog(this, e, this.getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showWait() {
        this.getWaitDialog().show();
    }

    @Override
    public void dismissWait() {
        this.getWaitDialog().dismiss();
    }

    /**
     * Resolves the string resource and reuses the text overload, so both forms show the same
     * snackbar.
     */
    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }
}
