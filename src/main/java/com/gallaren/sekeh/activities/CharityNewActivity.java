/*
 * Shows a browsable tree of charity groups in one RecyclerView, taking the tree from cached JSON
 * in AppPreferences or, when there is no cache, the cache fails to parse, or the config's charity
 * version is newer, from the server through ApiClient. Tapping a group with subgroups swaps the
 * list contents in place, a group with one service opens CharityActivity through resultLauncher,
 * and a group with several services switches the list to a ServiceAdapter. The click handlers
 * write shared state (link, contactNumber, contentText, the static titlePath and the header text)
 * that the two bottom buttons and the extras sent to CharityActivity read later.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.device.GetAppConfigModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.callback3.RequestCallback;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.charity.extras.RequestParams;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CharityNewActivity extends DisposableActivity {
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.button1)
    RelativeLayout button1;
    @BindView(R.id.button2)
    RelativeLayout button2;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.l_link)
    LinearLayout l_link;
    Context context;
    LoadingDialog progressDialog;
    /**
     * Created in a field initializer, so it is bound to this activity before onCreate runs.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.lstItems)
    RecyclerView recyclerView;
    Gson gson;
    /**
     * Looked up by hand in onCreate rather than bound; it must be set before any
     * CharityGroupAdapter is built, because the adapter constructor toggles its visibility.
     */
    LinearLayout emptyStateLayout;

    private String selectedTitle;
    /**
     * These three start empty and are only overwritten when a tapped group has a non-empty
     * description, so they keep the values of the last such group.
     */
    String link = "";
    String contactNumber = "";
    String contentText = "";
    private boolean isLoaded = false;
    /**
     * Static, so it is shared by every instance of this activity; onResume clears it and the click
     * handlers rebuild it.
     */
    public static String titlePath;

    /**
     * Last position bound, shared by both adapters to pick the entry animation: binding 5 after 4
     * plays up_from_bottom, binding 2 after 8 plays down_from_top.
     */
    private int currentPosition = -1;

    /**
     * Registered as a field so registration happens before the activity starts, as the Activity
     * Result API requires; only the single-service path launches through it.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A successful result from CharityActivity closes this screen as well; any
                    // other result leaves the list showing.
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            });

    /**
     * setStatusBarColor needs API 21, hence the suppressed lint check.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_new);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        emptyStateLayout = findViewById(R.id.l1_charity);

        Window window = this.getWindow();
        // Drawing the system bar background and clearing the translucent flag are both needed for
        // the status bar color below to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        gson = new Gson();
        progressDialog = new LoadingDialog(this);
        context = this;

        // Link and call buttons stay hidden until a group with several services is opened.
        l_link.setVisibility(View.GONE);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewTitle.setText(getText(R.string.main_charity));
        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessageDialog messageDialog = new MessageDialog(CharityNewActivity.this);
                // The dialog title is a prefix followed by the current header text.
                messageDialog.setDialogTitle("راهنمای " + textViewTitle.getText());
                messageDialog.setMessage(getString(R.string.guide_charity));
                messageDialog.showSnackBar();
            }
        });

        // An empty cached string means nothing was stored yet, so the server is asked directly.
        if (!"".equals(AppPreferences.getCharity(context))) {
            try {
                // Parses the cached app setting; a null result is replaced with an empty config so
                // getCharity() can still be compared.
                GetAppConfigModel.AppConfigResponse appConfigResponse = gson.fromJson(AppPreferences.getAppSetting(context), GetAppConfigModel.AppConfigResponse.class);
                if (appConfigResponse == null) {
                    appConfigResponse = new GetAppConfigModel.AppConfigResponse();
                }

                // A newer charity version in the config invalidates the cached list
                if (appConfigResponse.getCharity() < SekehUtils.config.charityVersion) {
                    // Writing the newer version back means later launches take the cached branch
                    // below.
                    appConfigResponse.charity = SekehUtils.config.charityVersion;

                    AppPreferences.setAppSetting(context, gson.toJson(appConfigResponse));
                    requestCharityData();
                } else {
                    populateGroups(gson.fromJson(AppPreferences.getCharity(context), GetCharityModel.CharityDataResponse.class));
                }
            } catch (Exception ignored) {
                requestCharityData();
            }
        } else {
            requestCharityData();
        }

        // Dials whatever contactNumber holds at tap time, which is empty until a group with a
        // description is tapped.
        button1.setOnClickListener(this::dialPhone);

        if (link == null) {
            button2.setEnabled(false);
        }

        button2.setOnClickListener(this::openLink);
    }

    @Override
    protected void onResume() {
        super.onResume();
        buttonFaq.setVisibility(View.VISIBLE);
        // Each return to this screen starts the title path over, so the next tap builds it from
        // scratch.
        titlePath = "";
    }

    /**
     * Sends an empty GeneralRequestModel to the charity data endpoint; on success the response is
     * both cached as JSON and shown, on error only a warning is shown.
     */
    private void requestCharityData() {
        GeneralRequestModel generalRequestModel = new GeneralRequestModel();
        ApiClient<GetCharityModel.CharityDataResponse> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<GetCharityModel.CharityDataResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to the inherited disposables lets the activity dispose
                // it along with its other calls.
                disposables.add(d);
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(GetCharityModel.CharityDataResponse result) {
                progressDialog.dismiss();
                // Caches the whole response so the next launch can skip the request unless the
                // charity version changes.
                AppPreferences.setCharity(context, gson.toJson(result));
                populateGroups(result);
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                progressDialog.dismiss();
                try {
                    // Shows the first server message; a null or empty message list is swallowed
                    // and no warning appears.
                    snackBar.showBpSnackbarWarning(exceptionModel.messages.get(0));
                } catch (Exception ignored) {
                }
            }
        }, generalRequestModel, GetCharityModel.CharityDataResponse.class, ServiceEndpoint.CallGetCharityData.getValue());
    }

    /**
     * Installs a fresh layout manager and a new group adapter on each call; groups must not be
     * null because the adapter copies it with addAll.
     */
    private void populateGroups(GetCharityModel.CharityDataResponse charityDataResponse) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CharityGroupAdapter(charityDataResponse.groups, R.layout.row_charity_group));
    }

    private void dialPhone(View view) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse("tel:" + contactNumber));
        startActivity(callIntent);
    }

    private void openLink(View view) {
        // Opens the last stored link in the app's web view, titled with the charity screen name.
        SekehUtils.openWebView(this, link, getString(R.string.main_charity));
    }

    /**
     * Lists one level of the group tree; tapping a group with subgroups refills this same adapter
     * instead of creating a new one.
     */
    public class CharityGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds its own copy of the items, so replaceItems can clear it without touching the
         * caller's list.
         */
        private List<CharityGroups> items = new ArrayList<>();
        private int layoutResId;

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView titleView;

            View rowView;

            public GroupViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.gridIcon);
                titleView = itemView.findViewById(R.id.gridText);
                itemView.setOnClickListener(this::onItemClick);

                // Strips any literal "null" text from the header each time a row holder is
                // created.
                textViewTitle.setText(textViewTitle.getText().toString().replace("null", ""));

                rowView = itemView;
            }

            private void onItemClick(View view) {
                contentText.replace("null", "");
                // A holder whose position is pending or removed has no item, so the tap is
                // ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                CharityGroups selectedItem = items.get(getAdapterPosition());
                selectedTitle = selectedItem.getTitle();
                try {
                    // Only groups with a description overwrite the shared link, contact and
                    // content; a null field throws and the catch keeps whatever was assigned
                    // before it.
                    if (!TextUtils.isEmpty(selectedItem.getDescription())) {
                        link = selectedItem.getUrl();
                        // Dashes are removed for dialing, e.g. "021-555" becomes "021555".
                        contactNumber = selectedItem.getContact().replace("-", "");
                        contentText = selectedItem.getDescription().replace("null", "");
                    }
                } catch (Exception ignored) {
                }

                if ("".equals(titlePath.trim()) && "null".equals(titlePath.trim())) {
                    if (!"".equals(selectedItem.title.trim()) || !"null".equals(selectedItem.title.trim()))
                        titlePath = titlePath + "_" + selectedItem.title;
                } else
                    titlePath = selectedItem.title;

                // Every group tap realigns the header to top-right with left padding.
                textViewTitle.setPadding(16, 0, 0, 0);
                textViewTitle.setGravity(Gravity.TOP | Gravity.RIGHT);

                // Four outcomes: subgroups refill this list, no services shows a warning, exactly
                // one service opens the payment screen, and several services switch to a
                // ServiceAdapter.
                if (selectedItem.getGroups() != null) {
                    replaceItems(selectedItem.getGroups());
                    if ("".equals(selectedItem.getTitle().trim()) && "null".equals(selectedItem.getTitle().trim()))
                        return;
                    // The header is replaced, not appended to, when descending into subgroups.
                    textViewTitle.setText(selectedItem.getTitle());
                } else if (selectedItem.getServices() == null) {
                    snackBar.showBpSnackbarWarning(getString(R.string.noDataForService));

                } else if (selectedItem.getServices().size() == 1) {
                    CharityServices billService = selectedItem.getServices().get(0);
                    Intent charityIntent = new Intent(context, CharityActivity.class);
                    charityIntent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), billService.getMerchantId());
                    charityIntent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), billService.getTitle());
                    charityIntent.putExtra(RequestParams.ParamKey.PAYERID.toString(), billService.getPayerId());
                    charityIntent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), billService.isNeedPayerId());
                    // The province extra is added only when the current header text contains that
                    // word, and it carries the tapped group's title.
                    if (textViewTitle.getText().toString().contains("کمیته"))
                        charityIntent.putExtra(RequestParams.ParamKey.PROVINCE.toString(), selectedItem.title);
                    charityIntent.putExtra("title", titlePath);
                    charityIntent.putExtra("contact_text", contactNumber);
                    charityIntent.putExtra("content_text", contentText);
                    // Forwards the "code" extra this activity was itself started with.
                    charityIntent.putExtra("code", getIntent().getSerializableExtra("code"));
                    charityIntent.putExtra("link_text", link);
                    // Launched through resultLauncher so that a RESULT_OK from CharityActivity
                    // closes this screen too.
                    resultLauncher.launch(charityIntent);
                    return;
                } else {
                    l_link.setVisibility(View.VISIBLE);
                    // Replacing the adapter ends group navigation on this list; the services are
                    // shown with the same row layout.
                    recyclerView.setAdapter(new ServiceAdapter(selectedItem.getServices(), R.layout.row_charity_group, selectedItem.getIconUrl()));
                    // Appends the group title to the header, e.g. "Charity" becomes "Charity -
                    // Relief".
                    textViewTitle.setText(String.format("%s - %s", textViewTitle.getText(), selectedItem.getTitle()));
                }
            }

            public void bind(CharityGroups item) {
                // Loads the remote icon unless the URL is empty or the literal "null", otherwise
                // uses the default icon; getIconUrl must not be null.
                if (!item.getIconUrl().equals("") && !item.getIconUrl().equals("null"))
                    Picasso.with(context)
                            .load(item.getIconUrl())
                            .into(iconView);
                else
                    iconView.setImageResource(R.drawable.skf_mainmenu_07);
                titleView.setText(item.title);
            }
        }

        public CharityGroupAdapter(List<CharityGroups> items, int layoutResId) {
            this.items.addAll(items);
            this.layoutResId = layoutResId;
            int itemCount = this.items.size();
            // INVISIBLE rather than GONE keeps the empty-state space reserved; visibility is set
            // only here, not in replaceItems.
            emptyStateLayout.setVisibility(itemCount == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops a running entry animation so it does not carry over when the view is reused.
            holder.itemView.clearAnimation();
        }

        public void replaceItems(List<CharityGroups> items) {
            this.items.clear();
            this.items.addAll(items);
            // Rebinds every row, so entry animations replay for all visible items.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((GroupViewHolder) holder).bind(items.get(position));
            Animation animation = AnimationUtils.loadAnimation(context, (position > currentPosition) ? R.anim.up_from_bottom
                    : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            currentPosition = position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutResId, parent, false);
            return new GroupViewHolder(view);
        }
    }

    /**
     * Lists the services of one group; a tap opens CharityActivity with that service's merchant
     * and payer data.
     */
    public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private String iconUrl;
        private List<CharityServices> services = new ArrayList<>();
        private int layoutResId;

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView titleView;

            View rowView;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.gridIcon);
                titleView = itemView.findViewById(R.id.gridText);
                itemView.setOnClickListener(this::onItemClick);

                rowView = itemView;
            }

            private void onItemClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                CharityServices selectedItem = services.get(getAdapterPosition());

                // Appends the service title to titlePath joined by "_".
                if (!"".equals(selectedItem.title.trim()) || !"null".equals(selectedItem.title.trim()))
                    titlePath = titlePath + "_" + selectedItem.title;

                // Drops the leading separator left when titlePath was empty: "" plus "_Zakat"
                // becomes "Zakat", while "Relief" becomes "Relief_Zakat".
                if (titlePath.startsWith("_")) {
                    titlePath = titlePath.substring(1);
                }
                Intent intent = new Intent(context, CharityActivity.class);
                intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), selectedItem.getMerchantId());
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), selectedItem.getTitle());
                intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), selectedItem.payerId);
                intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), selectedItem.isNeedPayerId());
                // The title extra here is the header text, not titlePath.
                intent.putExtra("title", textViewTitle.getText().toString());
                intent.putExtra("contact_text", contactNumber);
                intent.putExtra("content_text", contentText);

                intent.putExtra("link_text", link);
                intent.putExtra("code", getIntent().getSerializableExtra("code"));

                // Started with startActivity, so this screen stays open whatever the payment
                // screen returns.
                startActivity(intent);
            }

            void bind(CharityServices item) {
                // Every service row shows the default icon.
                iconView.setImageResource(R.drawable.skf_mainmenu_07);
                titleView.setText(item.title);
            }
        }

        public ServiceAdapter(List<CharityServices> services, int layoutResId, String iconUrl) {
            this.services.addAll(services);
            this.layoutResId = layoutResId;
            this.iconUrl = iconUrl;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((ServiceViewHolder) holder).bind(services.get(position));
            Animation animation = AnimationUtils.loadAnimation(context, (position > currentPosition) ? R.anim.up_from_bottom
                    : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            currentPosition = position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutResId, parent, false);
            return new ServiceViewHolder(view);
        }
    }
}
