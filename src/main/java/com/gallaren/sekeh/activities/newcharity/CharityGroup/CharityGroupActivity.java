/*
 * Shows one level of charity groups as a list and sends a tapped group to the next screen.
 * onCreate reads the title, the group list and an optional type from the launching intent and
 * hands them, with a CharityDataLoader, to a CharityPresenter that receives this activity as its
 * CharityView. showCharityData, called through that interface, builds the GroupAdapter, whose row
 * taps come back to openGroupDetail. From there a group with subgroups reopens this same activity
 * one level deeper, a group with one service goes straight to CharityActivity for a result, and
 * any other service list goes to CharityServiceActivity. The caller's "code" extra is forwarded
 * unchanged on every hop.
 */
package com.gallaren.sekeh.activities.newcharity.CharityGroup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CharityGroupBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.activities.newcharity.CharityService.CharityServiceActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.generals.CharityTypes;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.charity.CharityDataLoader;
import charity.view.CharityPresenter;
import charity.view.CharityView;

import java.io.Serializable;
import java.util.List;

import listener.ItemClickListener;

import app.charity.extras.RequestParams;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class CharityGroupActivity extends AppCompatActivity implements CharityView {

    /**
     * Created in onCreate as a LoadingDialog. showWait and dismissWait only toggle it, so neither
     * can run before onCreate.
     */
    Dialog progressDialog;
    /**
     * Built last in onCreate from this view, a CharityDataLoader and the intent's title, data and
     * type.
     */
    private CharityPresenter presenter;
    @BindView(R.id.lstItems)
    RecyclerView recyclerView;
    /**
     * The list last delivered by showCharityData, the same reference the adapter shows.
     */
    private List<CharityGroups> groups;

    /**
     * Starts empty. onCreate replaces it with the "title" extra, which may be null, and
     * openGroupDetail replaces it with each tapped group's title before forwarding it.
     */
    String title = "";
    /**
     * These three are written by openGroupDetail only when the tapped group has a non-empty
     * description. Otherwise they keep the values from an earlier tap.
     */
    String url = "";
    String contact = "";
    String description = "";

    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;
    @BindView(R.id.btn_payment_help)
    AppCompatImageButton btnPaymentHelp;

    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Shows the warning in openGroupDetail when a group has neither subgroups nor services.
     */
    BpSnackBar snackBar = new BpSnackBar(this);

    /**
     * Read from the "type" extra, which CharityMainActivity fills with its selected chip. The
     * nested launches in openGroupDetail put no "type", so deeper levels get null.
     */
    private CharityTypes type = null;

    private GroupAdapter adapter;


    /**
     * Row tap target handed to GroupAdapter; it only delegates.
     */
    private void openGroup(CharityGroups group) {
        openGroupDetail(group);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Picks the next screen by checking subgroups first and services second, so a group that has
     * both opens the nested group list. Example: with no subgroups and three services it opens
     * CharityServiceActivity with the whole group. With exactly one service it skips that list and
     * opens CharityActivity directly. An empty but non-null service list also goes to
     * CharityServiceActivity.
     */
    private void openGroupDetail(CharityGroups group) {
        title = group.getTitle();
        // Any exception here is swallowed, so navigation still happens. For example, a null
        // contact makes replace throw after url is set, and description then keeps its older
        // value.
        try {
            if (!TextUtils.isEmpty(group.getDescription())) {
                url = group.getUrl();

                contact = group.getContact().replace("-", "");
                // Removes every occurrence of the text "null", e.g. "Call null" becomes "Call ".
                description = group.getDescription().replace("null", "");
            }
        } catch (Exception ex) {
        }

        if (group.getGroups() != null) {
            Bundle bundle = new Bundle();
            // The subgroup list is cast to Serializable for the bundle. The nested instance casts
            // it back to a List in onCreate.
            bundle.putSerializable("data", (Serializable) group.getGroups());
            bundle.putSerializable("title", group.getTitle());
            // Passes the caller's "code" extra along so it survives each level.
            bundle.putSerializable("code", getIntent().getSerializableExtra("code"));
            startActivity(CharityGroupActivity.class, bundle);
        } else if (group.getServices() != null) {
            if (group.getServices().size() == 1) {
                CharityServices service = group.getServices().get(0);
                // With a single service, its payment fields are copied into RequestParams keys so
                // CharityActivity can start without a service list.
                Intent intent = new Intent(getContext(), CharityActivity.class);
                intent.putExtra("model", service);
                intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), service.getMerchantId());
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), service.getTitle());
                intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), service.getPayerId());
                intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), service.isNeedPayerId());

                // PROVINCE is added only when the header text contains this literal, and it takes
                // the group's title as its value.
                if (mainTitle.getText().toString().contains("کمیته"))
                    intent.putExtra(RequestParams.ParamKey.PROVINCE.toString(), group.title);

                intent.putExtra("title", title);
                intent.putExtra("contact_text", group.getContact());
                intent.putExtra("content_text", group.getDescription());
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra("link_text", group.getUrl());

                // Started for a result under request code 1401.
                startActivityForResult(intent, 1401);
            } else {

                Bundle bundle = new Bundle();
                // The whole group is passed as "data", not just its services.
                bundle.putSerializable("data", group);
                bundle.putSerializable("title", group.getTitle());
                bundle.putSerializable("code", getIntent().getSerializableExtra("code"));

                startActivity(CharityServiceActivity.class, bundle);
            }
        } else {
            snackBar.showBpSnackbarWarning(getString(R.string.noDataForService));
        }

    }

    /**
     * Called through CharityView. Only the groups are used here; promotions and types are ignored.
     * Each call installs a new adapter and a vertical layout manager, so a repeat delivery
     * replaces the list entirely.
     */
    @Override
    public void showCharityData(List<CharityGroups> groups, List<CharityPromotions> promotions, List<CharityTypes> types) {
        this.groups = groups;

        adapter = new GroupAdapter(groups, group -> openGroup(group));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_charity_group);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);

        // data stays null when there is no intent or no "data" extra. The unchecked cast assumes a
        // List of CharityGroups.
        List<CharityGroups> data = null;
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            data = (List<CharityGroups>) getIntent().getSerializableExtra("data");
            type = (CharityTypes) getIntent().getSerializableExtra("type");
        }

        btnBack.setOnClickListener(v -> onBackClick(v));

        presenter = new CharityPresenter(this, new CharityDataLoader(new AppStorage(this)), title, data, type);
    }

    /**
     * Overrides Activity.setTitle to write the custom header TextView, whose text openGroupDetail
     * checks for the PROVINCE rule.
     */
    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    /**
     * Delegates to SekehUtils.showErrorDialog with the support fragment manager and the given
     * retry callback.
     */
    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retryFun) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retryFun);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    /**
     * CharityView overload used by openGroupDetail. A null bundle starts the activity with no
     * extras.
     */
    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Binds each CharityGroups to a row_charity_group data-binding row and reports taps through
     * the listener. It stores the caller's list reference as given.
     */
    static class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

        List<CharityGroups> groups;
        ItemClickListener<CharityGroups> listener;

        static class GroupViewHolder extends RecyclerView.ViewHolder {

            CharityGroupBinding binding;

            GroupViewHolder(CharityGroupBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        GroupAdapter(List<CharityGroups> groups, ItemClickListener<CharityGroups> listener) {
            this.groups = groups;
            this.listener = listener;
        }

        /**
         * Looks up the group at the bound position and hands it to the listener, which is
         * openGroup here.
         */
        private void onItemClicked(int position, View view) {
            listener.onItemClick(groups.get(position));
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            holder.binding.setCharityGroup(groups.get(position));
            // The listener is reset on every bind, so a recycled row reports the group at the
            // position it was last bound to.
            holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, v));
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            CharityGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_charity_group, parent, false);
            return new GroupViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of throwing.
            return groups != null ? groups.size() : 0;
        }


    }

    /**
     * Resolves the string resource, then uses the String overload.
     */
    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        // Uses a new BpSmartSnackBar for each message.
        new BpSmartSnackBar(this).show(message, type);
    }

    /**
     * Starts an implicit intent for the given action, limited to the given MIME type, with the
     * result returned under requestCode.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * Same as startActivity(Class, Bundle), but started for a result under requestCode.
     */
    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
