/*
 * Shows a list of charity groups and drills down when one is tapped. A group with subgroups
 * reopens this same activity with them. A group with services opens CharityActivity directly when
 * it has exactly one service and CharityServiceActivity when it has several. A group with neither
 * shows a warning. onCreate reads the title and the serialized group list from the intent and
 * gives them, with this activity, to CharityGroupsPresenter; showGroups installs a
 * FetrieGroupAdapter whose taps reach openGroup. getGroups parses groups from the bundled asset
 * ramadan.json with Gson instead.
 */
package com.gallaren.sekeh.activities.newcharity.FetrieGroup;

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
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import listener.ItemClickListener;

import app.charity.groups.CharityGroupsPresenter;
import app.charity.groups.CharityGroupsView;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class FetrieGroupActivity extends AppCompatActivity implements CharityGroupsView {

    private CharityGroupsPresenter presenter;


    /**
     * title follows the most recently tapped group; url, contact and description are set in
     * openGroup only when that group has a non-empty description.
     */
    String title = "";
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
     * Used by openGroup to warn about a group that has neither subgroups nor services.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    Dialog dialog;

    @BindView(R.id.lstItems)
    RecyclerView recyclerView;

    private void onGroupSelected(CharityGroups group) {
        openGroup(group);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_group);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
        // Stays null when there is no intent, and the presenter receives that null.
        List<CharityGroups> charityGroups = null;
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            // Unchecked cast: the "data" extra must hold a serialized List of CharityGroups, which
            // is what openGroup stores when it reopens this activity.
            charityGroups = (List<CharityGroups>) getIntent().getSerializableExtra("data");
        }

        btnBack.setOnClickListener(this::onBackClicked);

        // Built last so that the views, title and list are ready when the presenter receives them.
        presenter = new CharityGroupsPresenter(this,title,charityGroups);
    }

    /**
     * Checks in order: subgroups first, then missing services, then exactly one service, then
     * several services.
     */
    private void openGroup(CharityGroups group) {
        title = group.getTitle();
        // Dashes are stripped from the contact (for example "12-34" becomes "1234") and the
        // literal text "null" is removed from the description. Any exception here, such as a null
        // contact, is swallowed, and navigation still proceeds.
        try {
            if (!TextUtils.isEmpty(group.getDescription())) {
                url = group.getUrl();
                contact = group.getContact().replace("-", "");
                description = group.getDescription().replace("null", "");
            }
        } catch (Exception ex) {
        }

        // Subgroups take priority over services. The nested list goes into a new
        // FetrieGroupActivity with the group title and the unchanged "code" extra, so the
        // hierarchy can be walked to any depth. A String stored with putSerializable still reads
        // back through getStringExtra.
        if (group.getGroups() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) group.getGroups());
            bundle.putSerializable("title", group.getTitle());
            bundle.putSerializable("code", getIntent().getSerializableExtra("code"));
            // Goes through this class's startActivity(Class, Bundle) overload.
            startActivity(FetrieGroupActivity.class, bundle);
        } else if (group.getServices() == null) {
            snackBar.showBpSnackbarWarning(getString(R.string.noDataForService));
        } else if (group.getServices().size() == 1) {
            CharityServices model = group.getServices().get(0);
            Intent intent = new Intent(getContext(), CharityActivity.class);
            intent.putExtra("model", model);
            intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), model.getMerchantId());
            intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), model.getTitle());
            intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), model.getPayerId());
            intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), model.isNeedPayerId());

            // For committee charities the group title is passed on as the province
            if (mainTitle.getText().toString().contains("کمیته")) {
                // Unlike CharityServiceActivity, which sends the service title as the province,
                // this path sends the group title.
                intent.putExtra(RequestParams.ParamKey.PROVINCE.toString(), group.title);
            }

            // Here title holds the group title, assigned at the top of openGroup.
            intent.putExtra("title", title);

            intent.putExtra("contact_text", group.getContact());
            intent.putExtra("content_text", group.getDescription());
            intent.putExtra("code", getIntent().getSerializableExtra("code"));
            intent.putExtra("link_text", group.getUrl());
            // Same request code 1401 as CharityServiceActivity uses for CharityActivity.
            startActivityForResult(intent, 1401);

        } else {
            // The whole group is serialized under "data", and CharityServiceActivity reads it back
            // as a single CharityGroups.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", group);
            bundle.putSerializable("title", group.getTitle());
            bundle.putSerializable("code", getIntent().getSerializableExtra("code"));
            startActivity(CharityServiceActivity.class, bundle);
        }
    }

    /**
     * Sizes the buffer from available(), reads it in one call and decodes it as UTF-8. On an
     * IOException it prints the stack trace and returns null.
     */
    public String readAssetFile(Context context, String name) {
        try {
            InputStream is = context.getAssets().open(name);

            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.

            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void showGroups(List<CharityGroups> groups) {
        // The cast gives the method reference a target type so it becomes an ItemClickListener of
        // CharityGroups.
        FetrieGroupAdapter adapter = new FetrieGroupAdapter(groups,
                (ItemClickListener<CharityGroups>) this::onGroupSelected);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivity(Class aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        if (bundle != null)
            intent.putExtras(bundle);
        super.startActivity(intent);
    }

    @Override
    public List<CharityGroups> getGroups() {
        Gson googleJson = new Gson();
        String json = readAssetFile(this, "ramadan.json");
        GetCharityModel.CharityDataResponse response = googleJson.fromJson(json, GetCharityModel.CharityDataResponse.class);
        return response.groups;
    }

    /**
     * Same pattern as CharityServiceAdapter, but it binds CharityGroups items to row_charity_group
     * rows.
     */
    static class FetrieGroupAdapter extends RecyclerView.Adapter<FetrieGroupAdapter.ViewHolder> {

        List<CharityGroups> groups;
        ItemClickListener listener;

        FetrieGroupAdapter(List<CharityGroups> groups, ItemClickListener listener) {
            this.groups = groups;
            this.listener = listener;
        }

        private void onItemClick(int position, View view) {
            listener.onItemClick(groups.get(position));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.binding.setCharityGroup(groups.get(position));
            // The click listener is set again on every bind, so a recycled row reports the item it
            // was last bound to.
            holder.binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            CharityGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_charity_group, viewGroup, false);
            return new ViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows.
            return groups != null ? groups.size() : 0;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            CharityGroupBinding binding;

            ViewHolder(CharityGroupBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Passes the retry callback through unchanged to SekehUtils.showErrorDialog.
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    public void showWait() {
        dialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and then uses the String overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent built from the given action and MIME type; the result comes
        // back under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Null extras are skipped; the result comes back under requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
