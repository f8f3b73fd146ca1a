/*
 * Screen that shows a merchant's score and its prize list, acting as the LormeBexView for a
 * LormeBexPresenter. The presenter drives it through callbacks: wait and error dialogs, results,
 * and navigation. Subscriptions reported through onResultReceived are collected in the inherited
 * disposables. Tapping a selectable prize asks the same presenter to transfer that prize's score
 * to the wallet, using the merchant id from the launching intent and the stored phone number.
 */
package com.gallaren.sekeh.activities.merchant.score.rewardlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.merchant.score.ScorePrize;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.List;
import java.util.Locale;

import listener.ItemClickListener;

import io.reactivex.disposables.Disposable;

import app.fenvanor.LormeBexView;
import app.fenvanor.LormeBexPresenter;
import app.fenvanor.ScoreTransferPresenter;

/**
 * Flow: onCreate fetches the merchant score, showLormeBex then loads the prize list, and
 * showScoreItems fills the list.
 */
public class LormeBexRewardListActivity extends DisposableActivity implements LormeBexView {

    @BindView(R.id.recycler_merchant_customer_list)
    RecyclerView recyclerMerchantCustomerList;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.text_score)
    TextView textScore;
    /**
     * Shown and hidden only through showWait and dismissWait, which the presenter calls.
     */
    private LoadingDialog progressDialog;
    /**
     * Merchant id from the "data" intent extra, used both for fetching and for every transfer
     * request.
     */
    private String dataId;
    private ScoreTransferPresenter presenter;
    /**
     * Filled in showLormeBex, before the prize list is requested, so any row a user can tap
     * already has it set.
     */
    private String mobileNumber;

    /**
     * Prize amount is sent as a string while upScore is passed as is.
     */
    private void requestReward(ScorePrize item) {
        presenter.transferScoreToWallet(item.getUpScore(), dataId, String.valueOf(item.getPrize()), mobileNumber);
    }

    @Override
    public void showScoreItems(List<ScorePrize> scorePrizes, long score) {
        // A fresh adapter is built on each call with the current score, so eligibility always
        // reflects the score given here; requestReward becomes the row click listener.
        DelegatingAdapter<ScorePrize> adapter = new LormeBexRewardAdapter(LormeBexRewardListActivity.this, score, this::requestReward);
        recyclerMerchantCustomerList.setAdapter(adapter);
        // Items are added after the adapter is attached, leaving addItems to update the already
        // attached list.
        adapter.addItems(scorePrizes);
    }

    @Override
    public void onResultReceived(Disposable disposable) {
        // Kept with the activity's other subscriptions instead of being disposed here.
        disposables.add(disposable);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void showLormeBex(long score) {
        mainTitle.setText(getString(R.string.label_get_reward));
        // Appends the comma-grouped score to whatever text textScore already holds, so the label
        // from the layout stays as a prefix; a second call would append the score again.
        textScore.setText(String.format(Locale.US, "%s%s", textScore.getText().toString(), SekehUtils.formatWithCommas(String.valueOf(score))));
        mobileNumber = new AppStorage(this).getPhoneNumber();
        // The prize list request carries the score so the presenter can hand it back to
        // showScoreItems.
        presenter.loadScoreHistory(score);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_score_reward_list);
        ButterKnife.bind(this);

        // Null if the launching intent carries no "data" extra; it is passed on unchanged.
        dataId = getIntent().getStringExtra("data");

        progressDialog = new LoadingDialog(this);
        // LormeBexPresenter is used through the ScoreTransferPresenter type, so the same
        // object serves both fetching and transfers.
        presenter = new LormeBexPresenter(this);
        presenter.fetchLormeBex(dataId);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(ExceptionModel ex, Runnable runnable) {
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(Class toStart, Bundle extras) {
        // Extras are copied only when present, and this screen finishes after starting the target,
        // so back does not return here.
        Intent intent = new Intent(this, toStart);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent with the given action and MIME type, with the result delivered
        // to this activity under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Unlike startActivity above, this screen stays open to receive the result.
        startActivityForResult(intent, requestCode);
    }
}
