/*
 * Runs the wallet settings screen: it builds a menu from two stored preferences and passes the
 * work to a WalletSettingsPresenter through the WalletView interface it implements. Each onResume
 * rebuilds the list and creates a new presenter. The list reaches the RecyclerView only when
 * showItems is called, and row clicks return through onMenuItemClicked to the presenter together
 * with the current wallet status. The view methods let the presenter drive the wait dialog,
 * errors, messages, the stored active flag, screen launches and the PIN prompt before
 * deactivation.
 */
package com.gallaren.sekeh.activities.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.fragments.GetWalletPinBottomSheet;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.wallet.WalletMenuItems;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WalletSettingActivity extends AppCompatActivity implements WalletView {


    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoadingDialog waitDialog;
    Context context;
    /**
     * Reused across resumes; onResume clears and refills it before a presenter is built from it.
     */
    private ArrayList<WalletMenuItems> menuItems;
    /**
     * Replaced on every onResume, so row clicks always reach the presenter built from the latest
     * menu.
     */
    WalletMenuActions presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_setting);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        ButterKnife.bind(this);
        context = this;
        waitDialog = new LoadingDialog(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        menuItems = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        // Clearing comes first because onResume also runs on return from other screens; without it
        // entries would pile up in duplicate.
        menuItems.clear();
        // An active wallet gets three entries, with the first label chosen by hasWalletPin; an
        // inactive wallet gets a single activation entry.
        if (AppPreferences.isWalletStatus(context)) {
            if (AppPreferences.hasWalletPin(context)) {
                menuItems.add(new WalletMenuItems("تغییر رمز کیف پول", R.drawable.skh_lock_pass));
            } else {
                menuItems.add(new WalletMenuItems("ایجاد رمز کیف پول", R.drawable.skh_lock_pass));
            }
            menuItems.add(new WalletMenuItems("غیرفعال سازی کیف پول", R.drawable.skh_power_off));
            menuItems.add(new WalletMenuItems("شارژ خودکار کیف پول", R.drawable.skh_direct_debit));
        } else {
            menuItems.add(new WalletMenuItems("فعال سازی کیف پول", R.drawable.skh_power_off));
        }

        presenter = new WalletSettingsPresenter(this, menuItems);

        super.onResume();
    }


    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    /**
     * With the wallet active, the deactivation row sits at index 1. With it inactive, the lone row
     * arrives at index 0 and is rewritten to 1. The status flag passed along is what separates the
     * two cases for the presenter.
     */
    private void onMenuItemClicked(WalletMenuItems menuItem, int index) {
        // With the wallet inactive, the only item always maps to index 1
        index = AppPreferences.isWalletStatus(context) ? index : 1;
        presenter.onMenuItemClick(menuItem, index, AppPreferences.isWalletStatus(context));
    }

    @Override
    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel e, Runnable r) {
        SekehUtils.showErrorDialog(this, e, getSupportFragmentManager(), false, r);
    }


    @Override
    public void showMsg(String msg, SnackMessageType type) {
        // Both the action and dismissal callbacks finish the activity, so any message shown
        // through either showMsg ends this screen once the snackbar is acted on or goes away.
        new BpSmartSnackBar(context, () -> finishOnAction(), () -> finishOnDismiss()).show(msg, type);
    }

    private void finishOnAction() {
        finish();
    }

    private void finishOnDismiss() {
        finish();
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void showItems(List items) {
        WalletMenuAdapter adapter = new WalletMenuAdapter(items, context, (menuItem, index) -> onMenuItemClicked(menuItem, index));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setActive(boolean status) {
        // The stored status is read back by the next onResume to choose between the three-entry
        // and one-entry menu.
        AppPreferences.setWalletStatus(context, status);
    }

    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        // Extras are added only for a non-null bundle, so callers may pass null when the target
        // screen needs none.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showDeactivateDialog() {
        // Without a stored PIN, the presenter deactivates at once with an empty string; with one,
        // the PIN sheet collects it first and the two listeners below handle its buttons.
        if (!AppPreferences.hasWalletPin(context)) {
            presenter.deactivateWallet("");
        } else{
            new GetWalletPinBottomSheet()
                    .setChangeText(getString(R.string.deactive_wallet))
                    .setForgetListener(this::onSetPassRequested)
                    .setPayListener(this::deactivateWithPass).show(getSupportFragmentManager(), "پرداخت با کیف پول");
        }
    }

    /**
     * Opens SetWalletPassActivity on top of this screen, which stays open, and returns false to
     * the sheet.
     */
    private boolean onSetPassRequested(Object[] objects) {
        startActivity(new Intent(context, SetWalletPassActivity.class));
        return false;
    }

    private boolean deactivateWithPass(Object[] objects) {

        // objects[0] is the sheet's first argument, taken as the entered PIN. A value shorter than
        // 5 characters, such as 1234, shows the wallet_pass toast and returns false without
        // reaching the presenter; 12345 or longer is passed on and true is returned.
        if (objects[0].toString().length() < 5) {
            Toast.makeText(context, getString(R.string.wallet_pass), Toast.LENGTH_LONG).show();
            return false;
        }

        presenter.deactivateWallet(objects[0].toString());
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the String overload, so this path also finishes
        // the screen through the same snackbar callbacks.
        showMsg(getString(messageId), type);
    }
}
