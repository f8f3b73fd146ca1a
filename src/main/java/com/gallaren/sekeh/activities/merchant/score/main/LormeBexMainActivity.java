/*
 * Shows a table of score thresholds and prizes and leads on to the customer list. onCreate binds
 * the views and starts a LormeBexPresenterImpl, which then drives the screen through LormeBexView:
 * init sets the title, builds the loading dialog and calls loadScores, showScores fills the table,
 * and onResultReceived adds each subscription to the activity's disposables. The prizes button
 * defers to presenter.openCustomerList, and the presenter can open other screens through
 * startActivity, showDialog and startActivityForResult2. dialog stays null until init runs, so the
 * wait methods depend on it.
 */
package com.gallaren.sekeh.activities.merchant.score.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.List;

import io.reactivex.disposables.Disposable;

import app.lormebex.LormeBexPresenter;
import app.lormebex.LormeBexPresenterImpl;
import app.lormebex.LormeBexView;

public class LormeBexMainActivity extends DisposableActivity implements LormeBexView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Static, so the last list passed to showScores stays reachable from other code after this
     * screen is gone; it is null until scores first arrive.
     */
    public static List<ScorePrize> merchantScores;
    @BindView(R.id.recycler_merchant_scores)
    RecyclerView recyclerMerchantScores;
    private LoadingDialog dialog;
    private LormeBexPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_score_main);
        ButterKnife.bind(this);
        presenter = new LormeBexPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void init() {
        mainTitle.setText(getString(R.string.label_merchant_hot_winter));
        dialog = new LoadingDialog(this);
        // Loading is asked for only after the dialog exists, so the presenter's wait callbacks can
        // show it.
        presenter.loadScores();
    }

    @Override
    public void showWait() {
        dialog.show();
    }

    @Override
    public void showError(ExceptionModel bank, Runnable completion) {
        SekehUtils.showErrorDialog(this, bank, getSupportFragmentManager(), false,
                completion);
    }

    @Override
    public void onResultReceived(Disposable disposable) {
        // disposables comes from DisposableActivity; every subscription the presenter reports is
        // collected there.
        disposables.add(disposable);
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    public void showScores(List<ScorePrize> scores) {
        // The static field is set before the adapter is filled, so it already holds the list the
        // table displays.
        merchantScores = scores;
        DelegatingAdapter<ScorePrize> adapter = new LormeBexTableAdapter(this);
        recyclerMerchantScores.setAdapter(adapter);
        adapter.addItems(scores);
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz));
    }

    @OnClick({R.id.btn_back, R.id.btn_prizes})
    public void onViewClicked(View view) {
        // One handler serves both bound buttons; the view id picks the action, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_prizes:
                presenter.openCustomerList();
                break;

        }
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // The Intent carries only the action and MIME type, so the system picks the handling
        // activity; its result returns with requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        // extras is optional; with null the target starts with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
