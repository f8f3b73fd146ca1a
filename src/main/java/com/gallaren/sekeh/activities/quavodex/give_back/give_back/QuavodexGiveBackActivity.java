/*
 * Hosts a CardReturnTransfer presenter with this activity as its BillHistoryView. onCreate reads
 * the cheque data, pan, token and cheque id from the intent, adds the stored public key and the
 * card DAO, and builds the presenter. The submit button then calls the presenter's onClear.
 * showDetails lists key/value rows in rclDetails. Views are reached through findCachedView, which
 * keeps each found view in viewCache. The loading dialog is created lazily the first time showWait
 * or dismissWait needs it.
 */
package com.gallaren.sekeh.activities.quavodex.give_back.give_back;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.bill.payment.BillHistoryView;
import app.bill.payment.SelectionListener;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValuePair;
import app.quavodex.transferback.CardReturnTransfer;
import app.ui.LoadingDialog;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Intent;
public final class QuavodexGiveBackActivity extends AppCompatActivity implements BillHistoryView {

    /**
     * Maps layout ids to views already found. Only hits are stored, so an id that is missing is
     * looked up again on every call.
     */
    public Map<Integer, View> viewCache;
    /**
     * Lazy, so no LoadingDialog is built until showWait or dismissWait first needs one.
     * WaitDialogInitializer supplies the instance.
     */
    private final Lazy<LoadingDialog> waitDialog;
    /**
     * Set in onCreate. The submit handler throws if it runs while this is still unset.
     */
    private SelectionListener presenter;

    public QuavodexGiveBackActivity() {
        this.viewCache = new LinkedHashMap<>();
        this.waitDialog = LazyKt.lazy(new WaitDialogInitializer());
    }

    /**
     * Throws UninitializedPropertyAccessException when presenter is unset. Otherwise it forwards
     * the submit click to the presenter's onClear.
     */
    private static final void onSubmitClicked(QuavodexGiveBackActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SelectionListener selectionListener = activity.presenter;
        if (selectionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            selectionListener = null;
        }
        selectionListener.onClear();
    }

    private static final void onBackClicked(QuavodexGiveBackActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public void showDetails(List<KeyValuePair<String, String>> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // Each call builds a new adapter and layout manager, which replaces any rows shown before.
        KeyValueAdapter keyValueAdapter = new KeyValueAdapter((List) map);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rclDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(keyValueAdapter);
    }

    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View res = cache.get(id);
        // A null result goes back to the caller. Every caller here casts and dereferences it, so
        // each id used must exist in activity_quavodex_giveback.
        if (res == null) {
            // A miss falls back to findViewById on the content view, so lookups only work after
            // setContentView.
            View view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
                res = view;
            } else
                res = null;
        }
        return res;
    }

    /**
     * The first call builds the dialog through WaitDialogInitializer. Later calls return the same
     * instance, so show and dismiss act on one dialog.
     */
    private LoadingDialog getWaitDialog() {
        return waitDialog.getValue();
    }

    @Override
    public void dismissWait() {
        // Calling this before showWait still creates the dialog, only to dismiss it.
        getWaitDialog().dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_giveback);
        ((TextView) findCachedView(R.id.btnSubmit)).setOnClickListener(it -> {
            onSubmitClicked(QuavodexGiveBackActivity.this, it);
        });
        // The cheque data is read under the ChequeDynamicDataInquiryByReceiverResponse key name.
        // The other extras use plain string keys, and any missing extra comes back as null.
        ChequeDynamicData callResult = (ChequeDynamicData) getIntent().getSerializableExtra(RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name());
        final String maskedPan = getIntent().getStringExtra("maskedPan");
        String token = getIntent().getStringExtra("token");
        String publicKey = AppPreferences.getPublicKey(getApplicationContext());
        String chequeId = getIntent().getStringExtra("chequeId");
        // Fails with a NullPointerException naming publicKey when no key is stored. This happens
        // before the presenter is built.
        Intrinsics.checkNotNullExpressionValue(publicKey, "publicKey");
        CardDao cardDao = AppDatabaseHolder.getDatabase().cardDao();
        Intrinsics.checkNotNullExpressionValue(cardDao, "getInstance().cardDao()");
        presenter = new CardReturnTransfer(QuavodexGiveBackActivity.this, callResult, publicKey, token, maskedPan, chequeId, cardDao);
        ((AppCompatImageButton) findCachedView(R.id.btnBack)).setOnClickListener(it -> {
            onBackClicked(QuavodexGiveBackActivity.this, it);
        });
        // The logo is chosen from the same maskedPan that the presenter received.
        final AppCompatImageView img = (AppCompatImageView) findCachedView(R.id.imgBankLogo);
        MerchantHistoryActivity.TransactionItem.loadBankIcon(img, maskedPan);
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findCachedView(R.id.txtTitle)).setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retry) {
        // Passes true where the credit inquiry screen passes false to the same helper.
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), true,
                retry);
    }

    @Override
    public void showMsg(int resMsg, SnackMessageType messageType) {
        // Resolves the resource text and reuses the String overload.
        showMsg(getString(resMsg), messageType);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(msg, messageType);
    }

    @Override
    public void showWait() {
        getWaitDialog().show();
    }

    /**
     * A Kotlin Function0 whose invoke builds the dialog on the enclosing activity. super(0)
     * declares the lambda's arity as zero.
     */
    final class WaitDialogInitializer extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        WaitDialogInitializer() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            return new LoadingDialog(QuavodexGiveBackActivity.this);
        }
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Uses the platform startActivityForResult. The result therefore returns through this
        // activity's onActivityResult under requestCode, not through a launcher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Extras are added only when non-null. The result comes back under requestCode.
        startActivityForResult(intent, requestCode);
    }
}
