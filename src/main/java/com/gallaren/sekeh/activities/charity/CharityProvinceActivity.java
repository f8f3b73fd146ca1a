/*
 * Shows the sub-groups of the charity group whose title contains the committee keyword as an
 * animated list, and opens CharityActivity for a matching service of the tapped sub-group.
 * onCreate reads the charity data cached in AppPreferences, or fetches it through ApiCaller when
 * the cache is empty, fails to parse or is older than the version in SekehUtils.config. Either way
 * it picks the group, stores its url, contact and description in fields and passes the group's
 * children to showGroups. A row click can overwrite those fields before they are sent in the
 * intent, and a RESULT_OK from the launched screen closes this one as well.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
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
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.charity.extras.RequestParams;
import app.callback3.ApiCallback;
import network.ApiCaller;
import androidx.activity.result.contract.ActivityResultContracts;

public class CharityProvinceActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView textViewTitle;

    @BindView(R.id.btn_back)
    ImageButton buttonClose;

    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;

    @BindView(R.id.lstItems)
    RecyclerView recyclerView;

    @BindView(R.id.l1_charity)
    RelativeLayout l1_charity;
    /**
     * Created with the activity during field initialisation; it shows the first message of a
     * failed request.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    LoadingDialog progressDialog;
    /**
     * Details of the chosen group, shared by both load paths and the row click handler, and
     * forwarded to CharityActivity; a tapped sub-group that has a description replaces them.
     */
    private String groupUrl = "";
    private String contact = "";
    private String description = "";
    private String groupTitle;

    /**
     * Registered during field initialisation, so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onCharityResult);
    /**
     * Position of the last bound row, shared across binds so the animation follows scroll
     * direction: binding row 5 after row 4 slides up from the bottom, while binding row 3 after
     * row 4 slides down from the top. It starts at -1, so row 0 counts as moving down the list.
     */
    private int lastPosition = -1;

    /**
     * Fetches the charity data, caches the raw response as JSON and records the current server
     * charity version in the cached config, so the next onCreate takes the cache path.
     */
    private void requestCharityData() {
        GeneralRequestModel model = new GeneralRequestModel();
        ApiCaller caller = new ApiCaller();

        ApiCallback<GetCharityModel.CharityDataResponse> callback = new ApiCallback<GetCharityModel.CharityDataResponse>() {
            @Override
            public void onStart() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(GetCharityModel.CharityDataResponse response) {
                progressDialog.dismiss();
                AppPreferences.setCharity(getApplicationContext(), new Gson().toJson(response));

                // Starts from the stored app settings, or a fresh config when nothing parses, and
                // stamps it with the current server version; this write and the cache write above
                // are what let the version check in onCreate pass next time.
                GetConfig.ConfigResponse config = new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetConfig.ConfigResponse.class);
                if (config == null) config = new GetConfig.ConfigResponse();
                config.charityVersion = SekehUtils.config.charityVersion;
                AppPreferences.setAppSetting(getApplicationContext(), new Gson().toJson(config));
                // Stays null when no group title matches, and is passed to showGroups as null.
                List<CharityGroups> items = null;
                // the committee's groups sit under the group whose title contains "کمیته"
                for (CharityGroups i : response.groups) {
                    if (!i.getTitle().contains("کمیته")) continue;
                    items = i.getGroups();
                    groupUrl = i.getUrl();
                    // Dashes are stripped from the contact, so "021-555" is stored as "021555".
                    contact = i.getContact().replace("-", "");
                    description = i.getDescription();
                    groupTitle = i.getTitle();
                    description.replace("null", "");
                    break;
                }
                showGroups(items);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... objects) {
                progressDialog.dismiss();
                // Only the first message of the exception is shown to the user.
                snackBar.showBpSnackbarWarning(exception.messages.get(0));

            }
        };

        caller.getCharity(callback, model);

    }

    /**
     * Sets a new layout manager and a new adapter on every call, so a refetch rebuilds the list
     * from scratch.
     */
    private void showGroups(List<CharityGroups> items) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new CharityGroupAdapter(items, R.layout.row_charity_group));
    }

    /**
     * Closes this screen when the charity flow reports RESULT_OK; any other result leaves the list
     * showing.
     */
    private void onCharityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_group);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence the two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(CharityProvinceActivity.this, R.color.colorStatus));
        // Created before any request starts, so the callback's onStart has a dialog to show.
        progressDialog = new LoadingDialog(CharityProvinceActivity.this);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textViewTitle.setText(getText(R.string.commitee));

        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog messageDialog = new MessageDialog(CharityProvinceActivity.this);
                messageDialog.setDialogTitle("راهنمای " + textViewTitle.getText());
                messageDialog.setMessage(CharityProvinceActivity.this.getString(R.string.guide_charity_specified));
                messageDialog.showSnackBar();

            }
        });
        // An empty string from getCharity means nothing has been cached yet, so the code goes
        // straight to a fetch.
        if (!"".equals(AppPreferences.getCharity(CharityProvinceActivity.this))) {
            try {
                GetConfig.ConfigResponse config = new Gson().fromJson(AppPreferences.getAppSetting(getApplicationContext()), GetConfig.ConfigResponse.class);
                if (config == null) config = new GetConfig.ConfigResponse();

                // refetch when the cached charity data is older than the server's version
                if (config.charityVersion < SekehUtils.config.charityVersion) {
                    requestCharityData();
                } else {
                    // The cache is current: it is parsed and the committee group is picked the
                    // same way as on the network path, but nothing is written back.
                    GetCharityModel.CharityDataResponse response = new Gson().fromJson(AppPreferences.getCharity(getApplicationContext()), GetCharityModel.CharityDataResponse.class);
                    List<CharityGroups> items = null;
                    for (CharityGroups i : response.groups) {
                        if (!i.getTitle().contains("کمیته")) continue;
                        items = i.getGroups();
                        groupUrl = i.getUrl();
                        contact = i.getContact().replace("-", "");
                        description = i.getDescription();
                        groupTitle = i.getTitle();
                        break;
                    }
                    showGroups(items);
                }
            } catch (Exception e) {
                // Any failure while parsing or walking the cached data, such as a null groups list
                // or a null title, falls back to a network fetch.
                requestCharityData();
            }
        } else {
            requestCharityData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared title path each time this screen returns to the foreground, so a path
        // set by a row click applies only to the screen that click launched.
        CharityNewActivity.titlePath = "";
    }


    /**
     * Lists sub-groups from a private copy of the list; each row animates on bind and, when
     * tapped, launches CharityActivity through the outer activity's launcher.
     */
    public class CharityGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CharityGroups> items = new ArrayList<>();
        private int layoutId;

        public CharityGroupAdapter(List<CharityGroups> list,
                                   int rowLayoutId) {
            // Copies the given list; the empty-state view l1_charity is shown only when the copy
            // has no items and is hidden otherwise.
            items.addAll(list);
            layoutId = rowLayoutId;
            int count = getItemCount();
            l1_charity.setVisibility(count == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clears any running animation when a row detaches, so a recycled row does not carry a
            // half-finished animation into its next position.
            holder.itemView.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ((GroupViewHolder) holder).bind(items.get(position));
            // The direction depends on whether this position is past the last one bound; see
            // lastPosition.
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), (position > lastPosition) ?
                    R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(layoutId, parent, false);
            return new GroupViewHolder(v);
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView titleText;
            View rowView;

            public GroupViewHolder(View itemView) {
                super(itemView);
                rowView = itemView;
                icon = itemView.findViewById(R.id.gridIcon);
                titleText = itemView.findViewById(R.id.gridText);
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps on a row whose adapter position is currently unknown, for
                        // example while it is being removed.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        CharityGroups charityGroups = items.get(getAdapterPosition());
                        if (charityGroups != null) {
                            try {
                                // Only a sub-group with a non-empty description replaces the
                                // stored url, contact, description and title; otherwise the parent
                                // group's values stay in effect. An exception here, such as a null
                                // contact, is swallowed and leaves the fields as far as they were
                                // updated.
                                if (!TextUtils.isEmpty(charityGroups.getDescription())) {
                                    groupUrl = charityGroups.getUrl();
                                    contact = charityGroups.getContact().replace("-", "");
                                    description = charityGroups.getDescription();
                                    groupTitle = charityGroups.getTitle();
                                }
                            } catch (Exception e) {

                            }
                        }
                        // The title path is set for each service checked. CharityActivity opens
                        // for the first service whose title contains the keyword, and if none
                        // matches nothing opens but the title path stays set.
                        for (CharityServices services : Objects.requireNonNull(charityGroups).services) {
                            CharityNewActivity.titlePath = getString(R.string.komite) + "_" + getString(R.string.sos) + "_" + charityGroups.title;
                            if (!services.getTitle().contains("صدقه")) continue;
                            Intent intent = new Intent(getApplicationContext(), CharityActivity.class);
                            intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), services.getMerchantId());
                            intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), services.getTitle());
                            intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), services.getPayerId());
                            intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), services.isNeedPayerId());
                            intent.putExtra(RequestParams.ParamKey.PROVINCE.toString(), charityGroups.title);
                            intent.putExtra("title", textViewTitle.getText().toString());
                            intent.putExtra("contact_text", contact);
                            intent.putExtra("link_text", groupUrl);
                            // Forwards the "code" extra this activity received unchanged, which is
                            // null if it was absent.
                            intent.putExtra("code",getIntent().getSerializableExtra("code"));
                            resultLauncher.launch(intent);
                            break;
                        }
                    }
                });

            }

            public void bind(CharityGroups charityGroups) {

                // Falls back to a bundled icon when the URL is empty or is the literal text
                // "null".
                if (!charityGroups.getIconUrl().equals("") && !charityGroups.getIconUrl().equals("null")) {
                    Picasso.with(getApplicationContext()).load(charityGroups.getIconUrl()).into(icon);
                } else {
                    icon.setImageResource(R.drawable.skf_mainmenu_07);
                }
                titleText.setText(charityGroups.title);
            }


        }
    }
}
