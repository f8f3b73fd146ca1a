/*
 * Shows a list of charity groups read from the bundled ramadan.json asset, lets the user drill
 * into child groups or a group's services, and starts CharityActivity with payment extras for the
 * chosen service. onCreate parses the asset, seeds url, contact and content from the first group
 * and installs a GroupAdapter. A click on a group row either swaps in that group's child groups,
 * launches CharityActivity directly when the group has exactly one service, or replaces the
 * adapter with a ServiceAdapter. The two bottom buttons dial contact and open url, so they act on
 * the shared state the clicks last updated. Both adapters share selectedPosition to choose an
 * entry animation, and pageTitle collects clicked titles until onResume clears it.
 */
package com.gallaren.sekeh.activities.charity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import androidx.browser.customtabs.CustomTabsIntent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NewFetrieAcivity extends AppCompatActivity {

    LoadingDialog helper;
    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.l1_charity)
    View l1_charity;
    @BindView(R.id.lstItems)
    RecyclerView recyclerView;
    /**
     * Used only to warn when a clicked group has neither child groups nor services.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    @BindView((R.id.l_link))
    LinearLayout l_link;
    @BindView((R.id.description))
    TextView description;
    @BindView(R.id.button2)
    RelativeLayout button2;
    @BindView(R.id.button1)
    RelativeLayout button1;
    /**
     * Taken from the first group in onCreate and overwritten with the title of every clicked
     * group.
     */
    private String pageTitleText;
    private Context activityContext;
    /**
     * url, contact and content are seeded from the first group and replaced only by clicked groups
     * whose description and link pass the check in the row click handler; the buttons and the
     * CharityActivity extras read them from here.
     */
    private String url = "";
    private String contact = "";
    private String content = "";
    /**
     * Index of the last bound row, shared by both adapters; starting at -1 makes the first bound
     * row, position 0, animate up from the bottom.
     */
    private int selectedPosition = -1;
    private String pageTitle = "فطریه";

    /**
     * Lays the groups out as a vertical list; building the GroupAdapter also shows or hides
     * l1_charity, so the bound views must already exist.
     */
    private void showGroups(GetCharityModel.CharityDataResponse response) {


        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new NewFetrieAcivity.GroupAdapter(response.groups, R.layout.row_charity_group));
    }

    /**
     * Hands a tel: URI to whatever app handles ACTION_VIEW; contact already has its hyphens
     * removed, so "12-34" becomes "tel:1234".
     */
    private void callContact(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + contact));
        startActivity(intent);
    }

    private void openLink(View view) {
        try {
            // Links without a known scheme are opened as http
            if (!url.startsWith("eskeef") && !url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://" + url;
            }

            Uri urly = Uri.parse(url);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            CustomTabsIntent build = builder.build();
            // Any exception from parsing or launching is swallowed, so a failed open leaves the
            // screen unchanged.
            build.launchUrl(this, urly);
        } catch (Exception ex) {
        }
    }

    /**
     * Sizes the buffer from available(), reads it in one call and decodes it as UTF-8; on
     * IOException it prints the stack trace and returns null.
     */
    public String readAsset(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets()
                    .open(fileName);

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }


    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the annotated
        // fields up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_new);

        ButterKnife.bind(this);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = this.getWindow();
        // Drawing the system bar backgrounds and clearing the translucent flag is what lets
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));


        helper = new LoadingDialog(this);
        activityContext = this;

        textViewTitle.setText(R.string.fetrie);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The FAQ button starts hidden; its listener only fires once something makes it visible
        // again.
        buttonFaq.setVisibility(View.GONE);

        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog dialog = new MessageDialog(NewFetrieAcivity.this);
                dialog.setDialogTitle("راهنمای " + textViewTitle.getText());
                dialog.setMessage(getString(R.string.guide_charity_specified));
                dialog.showSnackBar();
            }
        });


        String jsonString = readAsset(getApplicationContext(), "ramadan.json");

        GetCharityModel.CharityDataResponse response = new Gson().fromJson(jsonString, GetCharityModel.CharityDataResponse.class);


        // The asset must contain at least one group with a non-null contact, otherwise get(0) or
        // replace throws before the list is shown.
        url = response.groups.get(0).getUrl();
        contact = response.groups.get(0).getContact().replace("-", "");
        content = response.groups.get(0).getDescription();
        pageTitleText = response.groups.get(0).getTitle();
        showGroups(response);


        button1.setOnClickListener(v -> callContact(v));
        button2.setOnClickListener(v -> openLink(v));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the title trail here means each return to this screen, for example from
        // CharityActivity, starts collecting clicked titles afresh.
        pageTitle = "";
    }

    /**
     * Lists groups at one level of the hierarchy; clicking a group either reloads this adapter
     * with its children or leaves it for a service list or CharityActivity.
     */
    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int layoutId;
        private List<CharityGroups> groups = new ArrayList<>();

        public GroupAdapter(List<CharityGroups> groups, int layoutId) {
            // The list is copied, so replaceGroups can clear and refill it without changing the
            // caller's list.
            this.groups.addAll(groups);
            this.layoutId = layoutId;
            // The empty-state view l1_charity is visible only when there are no groups; otherwise
            // it is made INVISIBLE, which still keeps its space in the layout.
            int visibility = (this.groups.size() == 0) ? View.VISIBLE : View.INVISIBLE;
            l1_charity.setVisibility(visibility);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // A row detached mid-animation would otherwise keep that animation when it is
            // recycled.
            holder.itemView.clearAnimation();
        }

        /**
         * Drilling into a child level happens in place through this method, so the adapter
         * instance and its scroll container stay the same.
         */
        public void replaceGroups(List<CharityGroups> newList) {
            groups.clear();
            groups.addAll(newList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ((GroupViewHolder) holder).bind(groups.get(position));

            // A position beyond the last bound one, as when scrolling down, slides in from below;
            // otherwise from above. After rows 0 to 4 are bound, selectedPosition is 4, so binding
            // row 2 on the way back up uses down_from_top.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                    (position > selectedPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);

            selectedPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutId, parent, false);
            return new GroupViewHolder(view);
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView titleView;
            View rowView;

            public GroupViewHolder(View view) {
                super(view);
                iconView = (ImageView) view.findViewById(R.id.gridIcon);
                titleView = (TextView) view.findViewById(R.id.gridText);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clicks that arrive while the adapter is changing have no position and
                        // are ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        CharityGroups item = groups.get(getAdapterPosition());
                        pageTitleText = item.getTitle();
                        try {
                            // Shared url, contact and content change only when description and url
                            // are non-empty and url is not the text "null"; an exception here,
                            // such as a null field, is swallowed so the click still goes on to
                            // navigation.
                            if (!item.getDescription().isEmpty() && !item.getUrl().isEmpty() && !"null".equals(item.getUrl())) {
                                url = item.getUrl();
                                contact = item.getContact().replace("-", "");
                                content = item.getDescription();
                                if (!TextUtils.isEmpty(content))
                                    description.setText(content);
                            }
                        } catch (Exception ex) {

                        }
                        {
                            if ("".equals(pageTitle.trim()) && "null".equals(pageTitle.trim())) {
                                if (!"".equals(item.title.trim()) || !"null".equals(item.title.trim()))
                                    pageTitle = pageTitle + "_" + item.title;
                            } else {
                                pageTitle = item.title;
                            }

                        }


                        // Header text is pushed to the top right once the user moves past the
                        // first level.
                        textViewTitle.setPadding(16, 0, 0, 0);
                        textViewTitle.setGravity(Gravity.RIGHT | Gravity.TOP);
                        buttonFaq.setVisibility(View.GONE);

                        // Child groups are checked before services, so a group with both only
                        // opens its children.
                        if (item.getGroups() != null) {
                            replaceGroups(item.getGroups());
                            item.getTitle().replace("null", "");
                            textViewTitle.setText(item.getTitle());
                        } else if (item.getServices() != null) {
                            // With exactly one service the list step is skipped and payment starts
                            // straight away; the early return leaves the title and list untouched.
                            if (item.getServices().size() == 1) {
                                CharityServices service = item.getServices().get(0);

                                Intent intent = new Intent(activityContext, CharityActivity.class);
                                intent.putExtra((RequestParams.ParamKey.MERCHANTID.toString()), service.getMerchantId());
                                intent.putExtra((RequestParams.ParamKey.TRANSACTIONTITLE.toString()), service.getTitle());
                                intent.putExtra((RequestParams.ParamKey.PAYERID.toString()), service.getPayerId());
                                intent.putExtra((RequestParams.ParamKey.NEEDPAYERID.toString()), service.isNeedPayerId());
                                // This path marks the transaction as a fetrie payment and sends
                                // the current contact, content and link for CharityActivity to
                                // display.
                                intent.putExtra("code", TransactionType2.FETRIE_PAYMENT);
                                intent.putExtra("title", getString(R.string.fetrie) + "_" + item.title);
                                intent.putExtra("contact_text", contact);
                                intent.putExtra("content_text", content);
                                intent.putExtra("link_text", url);

                                startActivity(intent);
                                return;

                            } else {
                                // With several services the link panel appears and the group list
                                // is replaced by a ServiceAdapter, so going back to groups needs a
                                // new adapter.
                                l_link.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(new ServiceAdapter(item.getServices(), R.layout.row_charity_group, item.getIconUrl()));
                                // The group title is appended to the current header, giving
                                // "Header - Group".
                                textViewTitle.setText(textViewTitle.getText() + " - " + item.getTitle());
                            }
                        } else {
                            // A group with neither child groups nor services only shows a warning.
                            snackBar.showBpSnackbarWarning(getString(R.string.noDataForService));
                            return;
                        }


                    }
                });
                this.rowView = view;
            }


            /**
             * An icon URL that is empty or the text "null" falls back to the bundled drawable;
             * otherwise Picasso loads it into the row asynchronously. getIconUrl must not return
             * null here.
             */
            public void bind(CharityGroups group) {
                if (group.getIconUrl().equals("") || group.getIconUrl().equals("null")) {
                    iconView.setImageResource(R.drawable.skf_mainmenu_07);
                } else {
                    Picasso.with(activityContext).load(group.getIconUrl()).into(iconView);
                }
                titleView.setText(group.title);
            }
        }
    }

    /**
     * Lists one group's services in the same row layout; a click starts CharityActivity for the
     * chosen service.
     */
    public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int layoutId;
        private List<CharityServices> services = new ArrayList<>();
        private String iconUrl;

        public ServiceAdapter(List<CharityServices> services, int layoutId, String iconUrl) {
            this.services.addAll(services);
            this.layoutId = layoutId;
            this.iconUrl = iconUrl;
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            ((ServiceViewHolder) holder).bind(services.get(position));

            // selectedPosition is shared with GroupAdapter, so the first row's direction after the
            // swap depends on the last group row bound.
            Animation animation = AnimationUtils.loadAnimation(activityContext,
                    (position > selectedPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);

            selectedPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(layoutId, parent, false);
            return new ServiceViewHolder(view);
        }

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView titleView;
            View rowView;

            public ServiceViewHolder(View view) {
                super(view);
                iconView = (ImageView) view.findViewById(R.id.gridIcon);
                titleView = (TextView) view.findViewById(R.id.gridText);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        CharityServices service = services.get(getAdapterPosition());
                        // The service title is appended to pageTitle with an underscore, and a
                        // leading underscore is then stripped, so after onResume empties the
                        // trail, "" becomes "_Title" and then "Title".
                        if (!"".equals(service.title.trim()) || !"null".equals(service.title.trim())) {
                            pageTitle = pageTitle + "_" + service.title;
                        }
                        if(pageTitle.startsWith("_")){
                            pageTitle = pageTitle.substring(1);
                        }


                        Intent intent = new Intent(activityContext, CharityActivity.class);

                        intent.putExtra((RequestParams.ParamKey.MERCHANTID.toString()), service.getMerchantId());
                        intent.putExtra((RequestParams.ParamKey.TRANSACTIONTITLE.toString()), service.getTitle());
                        intent.putExtra((RequestParams.ParamKey.PAYERID.toString()), service.payerId);
                        intent.putExtra((RequestParams.ParamKey.NEEDPAYERID.toString()), service.isNeedPayerId());
                        intent.putExtra("title", getString(R.string.fetrie));
                        // Unlike the single-service path, the code extra is copied from the intent
                        // that started this activity, and no contact_text is added.
                        intent.putExtra("code", getIntent().getSerializableExtra("code"));
                        intent.putExtra("content_text", content);
                        intent.putExtra("link_text", url);

                        startActivity(intent);
                    }
                });

                this.rowView = view;
            }

            public void bind(CharityServices service) {
                // Service rows always show the same bundled icon.
                iconView.setImageResource(R.drawable.skf_mainmenu_07);
                titleView.setText(service.title);
            }
        }
    }
}
