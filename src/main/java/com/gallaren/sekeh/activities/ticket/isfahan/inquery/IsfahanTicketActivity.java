/*
 * Shows a list of purchased tickets as a passive view for BillHistoryPresenter. onCreate binds the
 * views and hands the presenter this activity and a title. The BillHistoryView methods here are
 * what the presenter can call back into: show or dismiss a loading dialog, set the title, fill the
 * list, report errors and messages, and start other screens. Item taps in the list are passed
 * straight back to the presenter.
 */
package com.gallaren.sekeh.activities.ticket.isfahan.inquery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billhistory.BillHistoryAdapter;
import app.billhistory.BillHistoryPresenter;
import app.billhistory.BillHistoryView;
import app.billhistory.OnBillClickListener;
import app.ticket.IsfahanPurchasedResponse;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import listener.ItemClickListener;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class IsfahanTicketActivity extends AppCompatActivity implements BillHistoryView {

    @BindView(R.id.rclList)
    RecyclerView rclList;
    @BindView(R.id.main_title)
    TextView txtTitle;
    Dialog progressDialog;
    /**
     * Typed as OnBillClickListener, so the activity uses it only to forward item taps.
     */
    private OnBillClickListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isfahan_ticket);
        ButterKnife.bind(this);

        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent, and
        // in that case a fixed default title is used.
        presenter = new BillHistoryPresenter(this, TextUtils.isEmpty(getIntent().getStringExtra("title")) ?
                "لیست بلیط های خریداری شده" : getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so the id check holds for every bound
        // click.
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void showItems(List<IsfahanPurchasedResponse> responses) {
        // A new adapter and layout manager are created on every call, so each call replaces the
        // whole list rather than adding to it.
        BillHistoryAdapter adapter = new BillHistoryAdapter(responses, new ItemClickListener<IsfahanPurchasedResponse>() {
            @Override
            public void onItemClick(IsfahanPurchasedResponse item) {
                presenter.onItemClick(item);
            }
        });
        rclList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclList.setAdapter(adapter);
    }

    @Override
    public void dismissWait() {
        // progressDialog is created only in showWait, so this expects showWait to have run at
        // least once before.
        progressDialog.dismiss();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showWait() {
        // The dialog is created once and reused by later showWait calls.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void showError(ExceptionModel exception, Runnable retry) {
        // The retry Runnable from the caller is passed through to the error dialog.
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void startActivity(Class activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and delegates to the String overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action, limited to the given MIME type, and the
        // result comes back under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
