/*
 * Shows a two-level list of charity groups and their services, then opens a payment screen for the
 * chosen service. onCreate either renders the charity data cached in AppPreferences or calls
 * loadCharityData, which downloads, caches and versions it; both paths take the sub-groups of the
 * first top-level group whose title contains a fixed fragment and pass them to showGroups. Tapping
 * a group row swaps in a ServiceAdapter with that group's matching services and stores its
 * contact, description and link in activity fields. Tapping a service row forwards those fields,
 * with the service's merchant and payer data, to CharityActivity.
 */
package com.gallaren.sekeh.activities.charity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.activities.CharityNewActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.device.GetAppConfigModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import network.ApiCaller;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class FetrieProvinceActivity extends AppCompatActivity {
    @BindView(R.id.lstItems)
    RecyclerView recyclerView;

    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.l1_charity)
    RelativeLayout l1_charity;

    @BindView(R.id.main_title)
    TextView textViewTitle;
    /**
     * The result callback is empty, so whatever CharityActivity returns is discarded; registration
     * happens at field initialization because registerForActivityResult must be called before the
     * activity reaches the started state.
     */
    ActivityResultLauncher<Intent> activityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            });
    /**
     * Created in onCreate; the API callback's onStart checks it for null before showing, while
     * onSuccess and onFailed dismiss it directly.
     */
    LoadingDialog progressDialog;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Position of the last bound row in either adapter; each onBindViewHolder compares the new
     * position with it to choose the animation direction.
     */
    private int currentPosition;
    /**
     * contactText, contentText, linkUrl and groupTitle are written by a group-row click; the first
     * three are read by a service-row click, so they describe the last tapped group that had a
     * description.
     */
    private String contactText;
    private String contentText;
    private String linkUrl;
    private String groupTitle;

    /**
     * Requests the charity tree with an empty GeneralRequestModel; the callback shows the loading
     * dialog on start and dismisses it on either outcome.
     */
    private void loadCharityData() {
        GeneralRequestModel param = new GeneralRequestModel();
        new ApiCaller<GetCharityModel.CharityDataResponse>().getCharity(new ApiCallback<GetCharityModel.CharityDataResponse>() {
            @Override
            public void onSuccess(GetCharityModel.CharityDataResponse response) {
                progressDialog.dismiss();
                // Caches the raw response as JSON so a later onCreate can skip the request, then
                // writes the current charityVersion from SekehUtils.config into the saved app
                // settings, starting from an empty ConfigResponse when none is saved.
                AppPreferences.setCharity(getApplicationContext(), new Gson().toJson(response));
                GetConfig.ConfigResponse config=new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetConfig.ConfigResponse.class);
                if (config == null) config = new GetConfig.ConfigResponse();
                config.charityVersion= SekehUtils.config.charityVersion;
                AppPreferences.setAppSetting(getApplicationContext(),new Gson().toJson(config));

                // Only the first top-level group whose title contains the fixed fragment is used;
                // if none matches, groups stays null and GroupAdapter shows the empty placeholder.
                List<CharityGroups> groups = null;
                for (CharityGroups newGroup : response.groups) {
                    if (newGroup.getTitle().contains("کمیته")) {
                        groups = newGroup.getGroups();
                        break;
                    }
                }

                showGroups(groups);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                progressDialog.dismiss();
                try {
                    // Only the first server message is shown; the catch covers a null or empty
                    // message list, in which case nothing is shown.
                    snackBar.showBpSnackbarWarning(exception.messages.get(0));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onStart() {
                if(progressDialog!=null)
                    progressDialog.show();
            }
        }, param);
    }

    /**
     * Renders the first level only; a group click later replaces this adapter on the same
     * RecyclerView.
     */
    private void showGroups(List<CharityGroups> groups) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new GroupAdapter(groups, R.layout.row_charity_group));
    }


    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_group);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        progressDialog = new LoadingDialog(this);

        buttonClose.setOnClickListener(this::onCloseClick);
        // Base header text; a group click appends " - " and the group title to whatever the header
        // holds at that moment.
        textViewTitle.setText(getText(R.string.commitee));

        // The help dialog title is a fixed prefix followed by the current header, so after a group
        // is opened it includes that group's title too.
        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog messageDialog = new MessageDialog(FetrieProvinceActivity.this);
                messageDialog.setDialogTitle("راهنمای " + textViewTitle.getText());
                messageDialog.setMessage(getString(R.string.guide_charity_specified));
                messageDialog.showSnackBar();
            }
        });

        // Use the cached charity list unless the server reports a newer charity version
        if (!"".equals(AppPreferences.getCharity(this))) {
            // Any exception while parsing the cached settings or charity JSON, or while walking
            // its groups, falls back to a fresh download. A settings value that parses to null is
            // replaced by a default AppConfigResponse before its charity field is compared.
            try {
                GetAppConfigModel.AppConfigResponse appConfigResponse =new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetAppConfigModel.AppConfigResponse.class);
                if(appConfigResponse == null)
                    appConfigResponse = new GetAppConfigModel.AppConfigResponse();
                // A saved charity version of 3 against a current 4 triggers a reload; 4 against 4
                // renders the cache without a request.
                if(appConfigResponse.charity < SekehUtils.config.charityVersion)
                    loadCharityData();
                else {
                    GetCharityModel.CharityDataResponse charityDataResponse =new Gson().fromJson(AppPreferences.getCharity(getApplicationContext()), GetCharityModel.CharityDataResponse.class);
                    List<CharityGroups> groups = null;
                    // Same group selection as in loadCharityData, applied to the cached response.
                    for (CharityGroups newGroup : charityDataResponse.groups) {
                        if (newGroup.getTitle().contains("کمیته")) {
                            groups = newGroup.getGroups();
                            break;
                        }
                    }
                    showGroups(groups);
                }
            } catch (Exception e) {
                loadCharityData();
            }

        } else {
            // Nothing cached yet, so the list can only come from the server.
            loadCharityData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the breadcrumb that a group click sets, so coming back to this screen starts from
        // an empty path.
        CharityNewActivity.titlePath ="";
    }

    /**
     * Lists the sub-groups of the chosen top-level group; the constructor copies the given list
     * into its own, so later changes to the caller's list don't reach the adapter, and toggles the
     * l1_charity placeholder.
     */
    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CharityGroups> groups = new ArrayList<>();
        private int layoutId;

        public GroupAdapter(List<CharityGroups> groups, int layoutId) {
            if (groups != null)
                this.groups.addAll(groups);
            this.layoutId = layoutId;
            int size = this.groups.size();
            // Show the empty placeholder when there are no groups
            l1_charity.setVisibility(size == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutId, parent, false);
            return new GroupViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((GroupViewHolder) holder).bind(groups.get(position));
            // A row bound below the previous one slides up from the bottom, any other drops from
            // the top; binding 5 after 3 uses up_from_bottom, then 2 after 5 uses down_from_top.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), position > currentPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            currentPosition = position;
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops a running animation so a recycled row does not carry it into its next
            // position.
            holder.itemView.clearAnimation();
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            ImageView iconView;
            TextView titleView;

            public GroupViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.gridIcon);
                titleView = itemView.findViewById(R.id.gridText);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row being removed or not yet laid out reports NO_POSITION, which is
                        // not a valid index into groups.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        CharityGroups group = groups.get(getAdapterPosition());
                        // Breadcrumb of two string resources and the group title joined by
                        // underscores, read through CharityNewActivity's static field; onResume
                        // resets it.
                        CharityNewActivity.titlePath =getString(R.string.komite)+"_"+getString(R.string.fetrie)+"_"+ group.title;
                        try {
                            // These fields are only captured when the group has a
                            // description. Any exception (for example a null contact) is
                            // swallowed, and the fields keep their earlier values. The dash
                            // removal turns "021-555" into "021555".
                            if (!TextUtils.isEmpty(group.getDescription())) {
                                linkUrl = group.getUrl();
                                contactText = group.getContact().replace("-","");
                                contentText = group.getDescription();
                                groupTitle = group.getTitle();
                            }
                        } catch (Exception e) {

                        }

                        // Only services whose title contains the fixed fragment are kept. A group
                        // with a null services list leaves the list and header unchanged; an empty
                        // filtered list shows no rows, and the placeholder is not updated because
                        // only GroupAdapter sets it.
                        if (group.getServices() != null) {
                            List<CharityServices> charities = new ArrayList<>();
                            for (int i = 0; i < group.getServices().size(); i++) {
                                CharityServices service = group.getServices().get(i);
                                if (service.title.contains("فطریه"))
                                    charities.add(service);
                            }
                            recyclerView.setAdapter(new ServiceAdapter(charities, R.layout.row_charity_group, group.getIconUrl()));
                            textViewTitle.setText(String.format("%s - %s", textViewTitle.getText(), group.getTitle()));
                        }
                    }
                });
                rootView = itemView;
            }

            public void bind(CharityGroups group) {
                // Both an empty URL and the literal text "null" count as missing and fall back to
                // the bundled icon; any other value is loaded by Picasso.
                if (group.getIconUrl().equals("") || group.getIconUrl().equals("null"))
                    iconView.setImageResource(R.drawable.skf_mainmenu_07);
                else
                    Picasso.with(getApplicationContext()).load(group.getIconUrl()).into(iconView);

                titleView.setText(group.title);
            }
        }
    }

    /**
     * Second level of the list, holding one group's filtered services; unlike GroupAdapter its
     * constructor needs a non-null list, since ArrayList.addAll throws on null, and it never
     * touches the placeholder.
     */
    public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CharityServices> services = new ArrayList<>();
        private int layoutId;
        private String iconUrl;

        public ServiceAdapter(List<CharityServices> services, int layoutId, String iconUrl) {
            this.services.addAll(services);
            this.layoutId = layoutId;
            this.iconUrl = iconUrl;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutId, parent, false);
            return new ServiceViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((ServiceViewHolder) holder).bind(services.get(position));
            // currentPosition is shared with GroupAdapter, so the first service row's direction
            // depends on the last group row bound.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), position > currentPosition ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            currentPosition = position;
        }

        @Override
        public int getItemCount() {
            return services.size();
        }


        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            View rootView;
            ImageView iconView;
            TextView titleView;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.gridIcon);
                titleView = itemView.findViewById(R.id.gridText);
                itemView.setOnClickListener(this::onItemClick);
                rootView = itemView;
            }

            /**
             * Sends the service's merchant, title and payer fields under RequestParams keys, plus
             * the current header and the contact, description and link from the last group click
             * that had a description; these are null if no such click happened.
             */
            private void onItemClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                CharityServices service = services.get(getAdapterPosition());
                Intent intent = new Intent(getApplicationContext(), CharityActivity.class);
                intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), service.getMerchantId());
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), service.getTitle());
                intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), service.payerId);
                intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), service.isNeedPayerId());
                intent.putExtra("title", textViewTitle.getText().toString());
                intent.putExtra("contact_text", contactText);
                intent.putExtra("content_text", contentText);
                intent.putExtra("link_text", linkUrl);
                // Launched through activityLauncher, whose callback ignores the result.
                activityLauncher.launch(intent);
            }

            public void bind(CharityServices services) {
                // Service rows always show the bundled icon, whatever the group's icon URL.
                iconView.setImageResource(R.drawable.skf_mainmenu_07);
                titleView.setText(services.title);
            }
        }
    }

}
