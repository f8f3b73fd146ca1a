/*
 * Lists the payment services of one charity group and sends the chosen service on to
 * CharityActivity. onCreate binds the views and reads the title and the serialized CharityGroups
 * from the launching intent. It then hands this activity, the title and the group's services to
 * CharityServicesPresenter. showCharityServices installs a CharityServiceAdapter whose row taps go
 * through onServiceSelected to startCharityActivity, which packs the service together with the
 * group's contact, description and URL into a request. The remaining methods implement
 * CharityServicesView: setting the title, showing or hiding the loading dialog, reporting errors
 * and messages, and starting other activities.
 */
package com.gallaren.sekeh.activities.newcharity.CharityService;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CharityServicesBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.message.BpSnackBar;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import java.util.List;

import listener.ItemClickListener;

import app.charity3.CharityServicesPresenter;
import app.charity3.CharityServicesView;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class CharityServiceActivity extends AppCompatActivity implements CharityServicesView {

    /**
     * Created as the last step of onCreate and given this activity as its view.
     */
    private CharityServicesPresenter presenter;

    /**
     * Starts as the launching intent's "title" extra and is overwritten with the chosen service's
     * title in startCharityActivity.
     */
    String title = "";
    String url = "";
    String contact = "";
    String content = "";
    @BindView(R.id.txtc)
    TextView txtc;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;

    @BindView(R.id.btn_back)
    AppCompatImageButton btnBack;
    @BindView(R.id.btn_payment_help)
    AppCompatImageButton btnPaymentHelp;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.l_link)
    LinearLayout l_link;

    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Loading dialog created in onCreate; showWait and dismissWait depend on it having been
     * created.
     */
    Dialog dialog;

    @BindView(R.id.lstItems)
    RecyclerView recyclerView;

    /**
     * Group whose services are listed, read from the "data" extra; startCharityActivity also takes
     * the contact, description and URL from it.
     */
    private CharityGroups charityGroup;


    private void onServiceSelected(CharityServices services) {
        startCharityActivity(services);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The dialog title joins a fixed prefix with whatever mainTitle currently shows, so it follows
     * the last value passed to setTitle.
     */
    private void onHelpClicked(View v) {
        MessageDialog bpDialog = new MessageDialog(CharityServiceActivity.this);
        bpDialog.setDialogTitle("راهنمای " + mainTitle.getText());
        bpDialog.setMessage(getString(R.string.guide_charity));
        bpDialog.showSnackBar();

    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_new);
        // Makes the window pan instead of resize when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before the listener setup below, which reads the bound fields.
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);

        // FetrieGroupActivity supplies both extras in a Bundle: "title" as a String and "data" as
        // a single serialized CharityGroups.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            charityGroup = (CharityGroups) getIntent().getSerializableExtra("data");
        }

        btnBack.setOnClickListener(this::onBackClicked);
        l_link.setVisibility(View.GONE);
        buttonFaq.setOnClickListener(this::onHelpClicked);

        // Built last so that the views, title and group are all ready when the presenter receives
        // them.
        presenter = new CharityServicesPresenter(this,title,charityGroup.getServices());
    }

    /**
     * Fills a request for CharityActivity: the whole service under "model", the RequestParams
     * values taken from the service, the title, the group's contact, description and URL, and this
     * activity's own "code" extra passed on unchanged.
     */
    private void startCharityActivity(CharityServices model) {
        // Reassigned first, so the "title" extra below carries the service title rather than the
        // group title.
        title = model.title;
        Intent intent = new Intent(getContext(), CharityActivity.class);
        intent.putExtra("model",model);
        intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), model.getMerchantId());
        intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), model.getTitle());
        intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), model.getPayerId());
        intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), model.isNeedPayerId());

        // For committee charities the service title is passed on as the province
        if (mainTitle.getText().toString().contains("کمیته")) {
            intent.putExtra(RequestParams.ParamKey.PROVINCE.toString(), model.title);
        }

        intent.putExtra("title", this.title);

        intent.putExtra("contact_text", this.charityGroup.getContact());
        intent.putExtra("content_text", this.charityGroup.getDescription());
        intent.putExtra("link_text", this.charityGroup.getUrl());
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        // Uses request code 1401, the same code FetrieGroupActivity uses when it opens
        // CharityActivity directly.
        startActivityForResult(intent, 1401);
    }

    /**
     * Builds a new adapter on each call. The cast gives the method reference a target type so it
     * becomes an ItemClickListener of CharityServices.
     */
    @Override
    public void showCharityServices(List<CharityServices> services) {
        CharityServiceAdapter adapter = new CharityServiceAdapter(services,
                (ItemClickListener<CharityServices>) this::onServiceSelected);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    /**
     * Returns the activity itself; startCharityActivity builds its Intent from it.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Binds each CharityServices item to a row_charity_service row through data binding and
     * reports row taps to the listener with the tapped item.
     */
    static class CharityServiceAdapter extends RecyclerView.Adapter<CharityServiceAdapter.ViewHolder> {

        List<CharityServices> services;
        ItemClickListener listener;

        CharityServiceAdapter(List<CharityServices> services, ItemClickListener listener) {
            this.services = services;
            this.listener = listener;
        }

        /**
         * Looks up the item at the position captured when the row was bound and hands it to the
         * listener; the view argument is not used.
         */
        private void onItemClick(int position, View view) {
            listener.onItemClick(services.get(position));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.binding.setCharityServices(services.get(position));
            // The click listener is set again on every bind, so a recycled row reports the item it
            // was last bound to.
            holder.binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            CharityServicesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_charity_service, viewGroup, false);
            return new ViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows.
            return services != null ? services.size() : 0;
        }

        /**
         * Keeps the binding so onBindViewHolder can set the item without looking up views again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            CharityServicesBinding binding;

            ViewHolder(CharityServicesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Passes the retry callback through unchanged to SekehUtils.showErrorDialog, along with
        // the support fragment manager.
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
        // A new BpSmartSnackBar is created for each message.
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent built from the given action and MIME type; the result comes
        // back under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        // Extras are optional; when they are null, the target starts with no extras.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Same as startActivity(Class, Bundle), except that the result is returned under
        // requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
