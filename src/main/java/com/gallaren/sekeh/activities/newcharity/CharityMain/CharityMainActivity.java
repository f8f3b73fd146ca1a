/*
 * Top-level charity screen with a promotion slider, a horizontal row of type chips, a title filter
 * and a vertical list of charity groups. onCreate sets up the slider and hands the intent's title
 * and data to a CharityPresenter that takes this activity as its CharityView. showCharityData then
 * fills the group list, the slider and the chips. The full list stays in groups, and
 * MainGroupAdapter shows either it or a filtered list, swapped in by a chip tap through selectType
 * or by typing three or more characters. Tapping a group routes the same way CharityGroupActivity
 * does, but also forwards the selected type.
 */
package com.gallaren.sekeh.activities.newcharity.CharityMain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CharityGroupBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.activities.newcharity.CharityGroup.CharityGroupActivity;
import com.gallaren.sekeh.activities.newcharity.CharityService.CharityServiceActivity;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.custom.ui.decoration.HorizontalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.generals.CharityTypes;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.ui.LoadingDialog;

import app.charity.CharityDataLoader;
import app.charity2.CharityPresenter;
import app.charity2.CharityView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import app.attrs.CharityPromotionsAdapter;

import app.charity.extras.RequestParams;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class CharityMainActivity extends AppCompatActivity implements CharityView {

    Dialog progressDialog;
    private CharityPresenter presenter;
    @BindView(R.id.lstItems)
    RecyclerView recyclerView;
    /**
     * The unfiltered list from showCharityData. Both filters start from it, so they don't combine:
     * typing after choosing a chip searches all groups, and choosing a chip ignores the text.
     */
    private List<CharityGroups> groups;

    /**
     * Starts empty, then holds the "title" extra and later each tapped group's title before it is
     * forwarded.
     */
    String title = "";
    /**
     * Written by openGroup only when the tapped group has a non-empty description; otherwise they
     * keep the values from an earlier tap.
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
     * Assigned in onCreate and used for the chip-selection warning.
     */
    private BpSnackBar snackBar;
    /**
     * Shows the warning in openGroup when a group has neither subgroups nor services.
     */
    BpSnackBar serviceSnackBar = new BpSnackBar(this);

    @BindView(R.id.imageSlider)
    SliderView sliderView;
    /**
     * Created in onCreate before the presenter is given this view, so it exists when
     * showCharityData dereferences it for promotions.
     */
    CharityPromotionsAdapter sliderAdapter = null;

    /**
     * Null until a chip is tapped. The catch-all chip starts selected without setting it, so
     * openGroup forwards null as "type" until then.
     */
    private CharityTypes selectedType = null;

    /**
     * Null until showCharityData runs, which is why the filter watcher checks it.
     */
    private MainGroupAdapter groupAdapter;

    @BindView(R.id.charity_group_types)
    RecyclerView charity_group_types;

    @BindView(R.id.layoutAppBar)
    View appBar;

    @BindView(R.id.arc)
    View arc;

    @BindView(R.id.edtFilter)
    AppCompatEditText edtFilter;


    /**
     * Marks the tapped type and swaps the list. The catch-all chip, named with the same literal
     * created in showCharityData, restores the full list. Any other type shows the result of
     * CharityGroups.filterAdapterFromCharityType over the full list.
     */
    private void selectType(CharityTypes chType) {
        chType.setSelected(true);
        selectedType = chType;
        if ("همه موارد".equals(chType.getName()))
            groupAdapter.setGroups(groups);
        else
            groupAdapter.setGroups(CharityGroups.filterAdapterFromCharityType(chType, groups));
    }

    private void onGroupClick(CharityGroups group) {
        openGroup(group);
    }

    /**
     * Any exception from selecting or filtering is caught and shown as a warning snackbar with
     * this literal message instead of crashing.
     */
    private void onTypeClick(TypeItem item) {

        try {
            selectType(item.getType());
        } catch (Exception ex) {
            snackBar.showBpSnackbarWarning("داده ای برای نمایش وجود ندارد");
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Uses the same routing as CharityGroupActivity.openGroupDetail: subgroups first; then a
     * single service goes straight to CharityActivity under request code 1401; any other service
     * list goes to CharityServiceActivity; otherwise a warning is shown.
     */
    private void openGroup(CharityGroups group) {
        title = group.getTitle();
        // Exceptions here, such as a null contact making replace throw, are swallowed so
        // navigation still proceeds.
        try {
            if (!TextUtils.isEmpty(group.getDescription())) {
                url = group.getUrl();

                contact = group.getContact().replace("-", "");
                description = group.getDescription().replace("null", "");
            }
        } catch (Exception ex) {
        }

        if (group.getGroups() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) group.getGroups());
            // The selected chip's type goes to the nested CharityGroupActivity, which reads it
            // from "type" and passes it to its presenter.
            bundle.putSerializable("type", selectedType);
            bundle.putSerializable("title", group.getTitle());
            bundle.putSerializable("code", getIntent().getSerializableExtra("code"));
            startActivity(CharityGroupActivity.class, bundle);
        } else if (group.getServices() != null) {
            if (group.getServices().size() == 1) {
                CharityServices service = group.getServices().get(0);
                Intent intent = new Intent(getContext(), CharityActivity.class);
                intent.putExtra("model", service);
                intent.putExtra(RequestParams.ParamKey.MERCHANTID.toString(), service.getMerchantId());
                intent.putExtra(RequestParams.ParamKey.TRANSACTIONTITLE.toString(), service.getTitle());
                intent.putExtra(RequestParams.ParamKey.PAYERID.toString(), service.getPayerId());
                intent.putExtra(RequestParams.ParamKey.NEEDPAYERID.toString(), service.isNeedPayerId());

                // PROVINCE is added only when the header contains this literal, and it takes the
                // group's title as its value.
                if (mainTitle.getText().toString().contains("کمیته"))
                    intent.putExtra(RequestParams.ParamKey.PROVINCE.toString(), group.title);

                intent.putExtra("title", title);
                intent.putExtra("contact_text", group.getContact());
                intent.putExtra("content_text", group.getDescription());
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra("link_text", group.getUrl());

                startActivityForResult(intent, 1401);
            } else {

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", group);
                bundle.putSerializable("title", group.getTitle());
                bundle.putSerializable("code", getIntent().getSerializableExtra("code"));

                startActivity(CharityServiceActivity.class, bundle);
            }

        } else {
            serviceSnackBar.showBpSnackbarWarning(getString(R.string.noDataForService));
        }
    }

    /**
     * Called through CharityView and fills three widgets in turn: the group list, the slider and
     * the type chips.
     */
    @Override
    public void showCharityData(List<CharityGroups> groups, List<CharityPromotions> promotions, List<CharityTypes> types) {
        this.groups = groups;

        groupAdapter = new MainGroupAdapter(groups, group -> onGroupClick(group));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(groupAdapter);

        // A null or empty promotion list hides the slider instead of leaving it blank.
        if (promotions != null && promotions.size() != 0) {
            sliderAdapter.setPromotions(promotions);
        } else {
            sliderView.setVisibility(View.GONE);
        }

        charity_group_types.addItemDecoration(new HorizontalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        // Horizontal with reverseLayout set to true, so items are laid out from the end edge, and
        // the first chip, the catch-all, sits there.
        LinearLayoutManager linearLayoutManagerSevers = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        charity_group_types.setLayoutManager(linearLayoutManagerSevers);

        // The catch-all chip is always first and starts selected; each delivered type follows in
        // list order. Example: types [A, B] give the chips [catch-all, A, B].
        List<TypeItem> typeItems = new ArrayList<>();
        typeItems.add(new TypeItem(new CharityTypes("همه موارد"), true));

        for (CharityTypes type : types) {
            typeItems.add(new TypeItem(type));
        }

        BaseListAdapter adapter = new SimpleAdapter<>(R.layout.row_simple_duration, typeItems);


        // The listener is typed on Object, so each item is cast back to TypeItem; every entry in
        // typeItems is one.
        adapter.setItemListener((ItemClickListener<Object>) item -> onTypeClick((TypeItem) item));
        charity_group_types.setAdapter(adapter);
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

        setContentView(R.layout.activity_charity_main);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);

        // Stays null when there is no intent or no "data" extra. The cast is unchecked.
        List<CharityGroups> data = null;
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            data = (List<CharityGroups>) getIntent().getSerializableExtra("data");
        }

        snackBar = new BpSnackBar(this);
        sliderAdapter = new CharityPromotionsAdapter(this);
        sliderView.setSliderAdapter(sliderAdapter);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
        sliderView.startAutoCycle();

        btnBack.setOnClickListener(v -> onBackClick(v));

        presenter = new CharityPresenter(this, new CharityDataLoader(new AppStorage(this)), title, data);

        edtFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Three or more characters filter by title over the full list, and fewer restore it.
            // Example: typing "foo" filters, and deleting back to "fo" shows every group again.
            @Override
            public void afterTextChanged(Editable s) {
                // Ignores typing before showCharityData has built the adapter.
                if (groupAdapter == null)
                    return;
                if (s.length() > 2)
                    groupAdapter.setGroups(CharityGroups.filterAdapterFromCharityTitle(s.toString(), groups));
                else if (s.length() < 3)
                    groupAdapter.setGroups(groups);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retryFun) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retryFun);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same row binding as CharityGroupActivity's adapter: row_charity_group with a click listener
     * reset on every bind. It adds setGroups so the filters can swap the shown list.
     */
    static class MainGroupAdapter extends RecyclerView.Adapter<MainGroupAdapter.MainGroupViewHolder> {

        List<CharityGroups> groups;
        ItemClickListener<CharityGroups> listener;

        static class MainGroupViewHolder extends RecyclerView.ViewHolder {

            CharityGroupBinding binding;

            MainGroupViewHolder(CharityGroupBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        MainGroupAdapter(List<CharityGroups> groups, ItemClickListener<CharityGroups> listener) {
            this.groups = groups;
            this.listener = listener;
        }

        private void onItemClicked(int position, View view) {
            listener.onItemClick(groups.get(position));
        }

        @Override
        public void onBindViewHolder(MainGroupViewHolder holder, int position) {
            holder.binding.setCharityGroup(groups.get(position));

            holder.binding.getRoot().setOnClickListener(v -> onItemClicked(position, v));
        }

        @Override
        public MainGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CharityGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_charity_group, parent, false);
            return new MainGroupViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null list, for example from a filter, shows no rows instead of throwing.
            return groups != null ? groups.size() : 0;
        }


        /**
         * Stores the given list reference and redraws every row through notifyDataSetChanged.
         */
        public void setGroups(List<CharityGroups> groups) {
            this.groups = groups;
            notifyDataSetChanged();
        }
    }

    /**
     * Chip model for SimpleAdapter. getData supplies the label from the type's name, and selected
     * is the inherited SimpleData flag, set true only by the two-argument constructor.
     */
    class TypeItem extends SimpleData {
        CharityTypes type;

        TypeItem(CharityTypes type) {
            this.type = type;
        }

        TypeItem(CharityTypes type, boolean isSelected) {
            this.type = type;
            this.selected = isSelected;
        }

        public CharityTypes getType() {
            return type;
        }

        @Override
        public String getData() {
            return type.getName();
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
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the action, limited to the MIME type, with the result
        // returned under requestCode.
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
