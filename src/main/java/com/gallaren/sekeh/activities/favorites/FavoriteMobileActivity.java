/*
 * Lists saved phone-number favorites, read from a preferences cache or from the server, and lets
 * each be returned to the caller, renamed or deleted. Operator records with prefix lists are
 * loaded first, from cache or network, because every row and the edit sheet match a number against
 * those prefixes to pick a label and logo. Item clicks either finish with the chosen item as the
 * result or, when the "code" extra is 2, open an action sheet whose edit and delete buttons lead
 * to the edit sheet or a confirm dialog. Each successful update or delete clears the favorites
 * cache and reloads from the server through onRefresh. The filter view is shown while a sheet is
 * open and hides both sheets when tapped.
 */
package com.gallaren.sekeh.activities.favorites;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;

import io.reactivex.disposables.Disposable;

import listener.ItemClickListener;
import listener.ItemPayload;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

@Deprecated
public class FavoriteMobileActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Action sheet with inquiry, edit and delete rows; it is opened by item clicks only when mode
     * is 2.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * Sheet holding the title editor and the pay button, which saves the new title.
     */
    private BottomSheetBehavior editBottomSheet;
    /**
     * Operator records with their prefix lists; null until charge data is parsed or fetched, and
     * while null findChargeData returns null for every number.
     */
    List<ChargeData> chargeDataList;
    Dialog deleteDialog;
    /**
     * Value of the "code" intent extra, 0 when absent; only the value 2 switches item clicks from
     * returning a result to opening the action sheet.
     */
    int mode;
    LoadingDialog progressDialog;
    boolean isEditing;
    /**
     * Favorite being edited; set by onEditClicked and read by onSaveClicked and updateFavorite, so
     * a save relies on an earlier edit click.
     */
    private MostUsedModel selectedModel;
    @BindView(R.id.btn_faq)
    View btn_faq;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.filter)
    RelativeLayout filter;
    @BindView(R.id.inquiry)
    LinearLayout inquiry;
    @BindView(R.id.edit)
    LinearLayout edit;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.DeviceBottomSheet)
    NestedScrollView DeviceBottomSheet;
    @BindView(R.id.DeviceBottomSheet2)
    NestedScrollView DeviceBottomSheet2;
    @BindView(R.id.editTextTitle)
    EditText editTextTitle;
    @BindView(R.id.pay)
    RelativeLayout pay;
    BpSnackBar snackBar;

    /**
     * Uses the focused view's window token to close the soft keyboard; does nothing when no view
     * has focus.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout.
        setContentView(R.layout.activity_favorite_mobile);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        btn_faq.setVisibility(View.GONE);
        main_title.setText(getString(R.string.most_usage_mobile));
        progressDialog = new LoadingDialog(this);
        snackBar = new BpSnackBar(this);
        // Read once here; later item clicks branch on this value.
        mode = getIntent().getIntExtra("code", 0);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        // Both sheets start hidden and hideable; their callbacks hide the filter and clear
        // isEditing whenever a sheet reaches STATE_HIDDEN, and show the filter for any other
        // state.
        bottomSheet = BottomSheetBehavior.from(DeviceBottomSheet);
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    filter.setVisibility(View.GONE);
                    isEditing = false;
                } else {
                    filter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        editBottomSheet = BottomSheetBehavior.from(DeviceBottomSheet2);
        editBottomSheet.setHideable(true);
        editBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        editBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    // The edit sheet also closes the keyboard that editTextTitle may have opened.
                    hideKeyboard();
                    filter.setVisibility(View.GONE);
                    isEditing = false;
                } else {
                    filter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        // Cached charge JSON is used when it is not empty; an empty value, or any exception in
        // this block, including one thrown by loadMostUsed, falls back to a network fetch. The
        // favorite type comes from the FAVORITE_TYPE extra and defaults to MOBILE.
        try {
            if (!"".equals(AppPreferences.getCharge(this))) {
                GetChargeData.ChargeDataResponse chargeDataResponse = new Gson().fromJson(AppPreferences.getCharge(this), GetChargeData.ChargeDataResponse.class);
                chargeDataList = chargeDataResponse.chargeData;
                loadMostUsed(getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue()) != null
                        ? (MostUsedType) getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue())
                        : MostUsedType.MOBILE);
            } else {
                fetchChargeData();
            }
        } catch (Exception ignored) {
            fetchChargeData();
        }
        filter.setOnClickListener(this::onFilterClicked);
        pay.setOnClickListener(this::onSaveClicked);
    }

    private void fetchChargeData() {
        GeneralRequestModel command = new GeneralRequestModel();
        new ApiCaller().getChargeData(new ApiCallback<GetChargeData.ChargeDataResponse>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GetChargeData.ChargeDataResponse response) {
                // The response is saved under both the charge and the operators keys, so the next
                // onCreate can read it without a request.
                AppPreferences.setCharge(getApplicationContext(), new Gson().toJson(response));
                progressDialog.hide();
                AppPreferences.setOperators(FavoriteMobileActivity.this.getApplicationContext(), new Gson().toJson(response));
                chargeDataList = response.chargeData;
                // MOBILE is passed here, but the network branch of loadMostUsed still prefers the
                // intent's FAVORITE_TYPE.
                loadMostUsed(MostUsedType.MOBILE);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... params) {
                progressDialog.hide();
                SekehUtils.showErrorDialog(FavoriteMobileActivity.this, error, getSupportFragmentManager(), false, this::retry);
                // Favorites still load after a failure; with chargeDataList null, each row shows
                // only its title and the fallback logo.
                loadMostUsed(MostUsedType.MOBILE);
            }

            private void retry() {
                fetchChargeData();
            }
        }, command);
    }

    /**
     * Non-empty cached favorites JSON is parsed and filtered locally by type; otherwise the list
     * is requested from the getMostUsageValue endpoint. Either way the result goes to showItems,
     * which filters again by the intent's type.
     */
    private void loadMostUsed(MostUsedType type) {
        if (!AppPreferences.getFavorites(this).equals("")) {
            String data = AppPreferences.getFavorites(this);
            GenericResponseModel<MostUsedModel> response = new Gson().fromJson(data, new TypeToken<GenericResponseModel<MostUsedModel>>(){}.getType());
            showItems(selectByType(response.data, type));
        } else {
            GeneralRequestModel model = new GeneralRequestModel();
            new ApiClient().send(new RequestCallback<GenericResponseModel>() {

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(GenericResponseModel genericResponseModel) {
                    // Stops the swipe spinner, whether this load came from a swipe or from
                    // onCreate.
                    swipeContainer.setRefreshing(false);
                    // The untyped response is serialized and parsed again with a TypeToken so that
                    // data becomes a List of MostUsedModel.
                    String response = new Gson().toJson(genericResponseModel);
                    GenericResponseModel<MostUsedModel> mostUsedModel = new Gson().fromJson(response, new TypeToken<GenericResponseModel<MostUsedModel>>() {
                    }.getType());
                    // Only a non-empty list is cached, so an empty result makes the next load ask
                    // the server again. The whole unfiltered response is cached; the shown list is
                    // filtered by the intent's FAVORITE_TYPE when present, else by type.
                    if (mostUsedModel.data.size() != 0) {
                        String serializedData = new Gson().toJson(mostUsedModel);
                        AppPreferences.setFavorites(getApplicationContext(), serializedData);
                        List<MostUsedModel> res = new ArrayList<>();
                        res = retainByType(mostUsedModel.data, getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue()) != null ? (MostUsedType) getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue()) : type);
                        showItems(res);
                    } else {
                        showItems(mostUsedModel.data);
                    }
                }

                @Override
                public void onError(ExceptionModel exceptionModel) {
                    // The retry action reruns loadMostUsed with the same type; the no-data layout
                    // is shown meanwhile.
                    SekehUtils.showErrorDialog(FavoriteMobileActivity.this, exceptionModel, getSupportFragmentManager(), false, this::retryLoad);
                    findViewById(R.id.layoutNoData).setVisibility(View.VISIBLE);
                    swipeContainer.setRefreshing(false);
                }

                private void retryLoad() {
                    loadMostUsed(type);
                }
            }, model, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
        }
    }

    // Finds the operator whose prefix starts the given number
    private ChargeData findChargeData(String value) {
        if (chargeDataList == null) return null;
        for (ChargeData chargeData : chargeDataList) {
            for (int prefix : chargeData.prefixes) {
                // The pattern needs the value to start with the prefix's digits and have only
                // digits after it; e.g. prefix 912 matches "9121234" but not "912-12". The first
                // operator in list order with any matching prefix wins.
                if (Pattern.compile("^(" + String.valueOf(prefix) + ")\\d*").matcher(value).matches()) {
                    return chargeData;
                }
            }
        }
        return null;
    }

    /**
     * Null input leaves the list as it is. An empty list shows the no-data layout and installs an
     * adapter without a click listener. Otherwise the list is filtered in place by the intent's
     * type, reversed, and given a clickable adapter, with the no-data layout shown only if nothing
     * is left.
     */
    private void showItems(List<MostUsedModel> result) {
        if (result != null) {
            if (result.size() == 0) {
                findViewById(R.id.layoutNoData).setVisibility(View.VISIBLE);
                FavoriteMobileAdapter adapter = new FavoriteMobileAdapter<>(R.layout.row_favorite_mobile, result);
                lstItems.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                findViewById(R.id.layoutNoData).setVisibility(View.VISIBLE);
            } else {
                lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                // Mutates result itself, so the caller's list loses the removed entries too; with
                // no FAVORITE_TYPE extra, CARD entries are dropped.
                retainByType(result, (MostUsedType) getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue()));
                if (result.size() == 0) {
                    findViewById(R.id.layoutNoData).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.layoutNoData).setVisibility(View.GONE);
                }
                // The last received item is shown first, e.g. [a, b, c] is displayed as c, b, a.
                Collections.reverse(result);
                FavoriteMobileAdapter adapter = new FavoriteMobileAdapter<>(R.layout.row_favorite_mobile, result);
                adapter.setItemListener((ItemClickListener<MostUsedModel>) this::onItemClicked);
                lstItems.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private List<MostUsedModel> selectByType(List<MostUsedModel> list, MostUsedType type) {
        // Keeps entries whose type equals type by reference comparison in matchesType, so a null
        // type keeps only entries whose type is null.
        return CollectionUtils.filter(list, mostUsedModel -> matchesType(type, mostUsedModel));
    }

    /**
     * Removes in place and returns the same list: with a null type every CARD entry goes and all
     * others stay; otherwise only entries of exactly type remain. E.g. [MOBILE, CARD, MOBILE]
     * gives [MOBILE, MOBILE] for null and [CARD] for CARD. The list's iterator must support
     * remove.
     */
    private static List<MostUsedModel> retainByType(List<MostUsedModel> list, MostUsedType type) {
        Iterator<MostUsedModel> it = list.iterator();
        if (type == null) {
            while (it.hasNext()) {
                if (it.next().getType() == MostUsedType.CARD) {
                    it.remove();
                }
            }
        } else {
            while (it.hasNext()) {
                if (it.next().getType() != type) {
                    it.remove();
                }
            }
        }
        return list;
    }

    /**
     * Outside mode 2 the item goes back to the caller in a FAVORITEPACKAGE extra with RESULT_OK
     * and the activity finishes. In mode 2 the action sheet opens only if it is hidden, and its
     * edit and delete buttons are rebound to this item, replacing listeners set by earlier clicks.
     */
    private void onItemClicked(MostUsedModel item) {
        if (mode != 2) {
            Intent intent = new Intent();
            intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), item);
            FavoriteMobileActivity.this.setResult(RESULT_OK, intent);
            finish();
        } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            filter.setVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            inquiry.setVisibility(View.GONE);
            DeviceBottomSheet.setVisibility(View.VISIBLE);
            del.setOnClickListener(view -> onDeleteClicked(item, view));
            edit.setOnClickListener(view -> onEditClicked(item, view));
        }
    }

    private static boolean matchesType(MostUsedType type, MostUsedModel mostUsedModel) {
        return mostUsedModel.getType() == type;
    }

    private void onDeleteClicked(MostUsedModel item, View view) {
        // The action sheet is hidden before the confirm dialog opens for item.id.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        showDeleteDialog(item.id);
    }

    /**
     * Fills the edit sheet header with the title and number and prefills the editor. The logo is
     * chosen by operator title; a null operator makes requireNonNull throw and the catch shows the
     * gray logo, while a title outside the four cases leaves the image unchanged. The action sheet
     * is then hidden and the edit sheet expanded.
     */
    private void onEditClicked(MostUsedModel item, View view) {
        selectedModel = item;
        txtTitle.setText(selectedModel.title);
        txtDescription.setText(selectedModel.value);
        editTextTitle.setText(selectedModel.title);
        // The number's first character is replaced with "98" before prefix matching, e.g.
        // "09121234567" becomes "989121234567".
        ChargeData data = findChargeData("98" + selectedModel.value.substring(1));
        try {
            switch (Objects.requireNonNull(data).title) {
                case "ایرانسل":
                    imgLogo.setImageResource(R.drawable.skh_irancell_charge);
                    break;
                case "همراه اول":
                    imgLogo.setImageResource(R.drawable.skh_hamrahaval_logo);
                    break;
                case "شاتل موبایل":
                    imgLogo.setImageResource(R.drawable.skh_shatel_logo);
                    break;
                case "رایتل":
                    imgLogo.setImageResource(R.drawable.skh_raightel_logo);
                    break;
            }
        } catch (Exception ignored) {
            imgLogo.setImageResource(R.drawable.skh_logo_gray);
        }
        // Set before hiding the action sheet, whose hidden-state callback clears this flag.
        isEditing = true;
        DeviceBottomSheet2.setVisibility(View.VISIBLE);
        filter.setVisibility(View.VISIBLE);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        editBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void onFilterClicked(View view) {
        // Tapping the filter closes both sheets; their callbacks also reset isEditing.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        editBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        filter.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A blank title only shows a warning. Otherwise the new title is written into selectedModel
     * before the request, so the local object keeps it even if the update fails.
     */
    private void onSaveClicked(View view) {
        if (TextUtils.isEmpty(Objects.requireNonNull(editTextTitle.getText()).toString())) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_title));
        } else {
            progressDialog.show();
            selectedModel.title = editTextTitle.getText().toString();
            updateFavorite();
        }
    }

    /**
     * Sends a model carrying only the id to the removeMostUsageValue endpoint. Success reloads
     * through onRefresh; an error shows a dialog with no retry action.
     */
    private void removeFavorite(int id) {
        GenericRequestModel<MostUsedModel> req = new GenericRequestModel<>();
        req.commandParams = new MostUsedModel(id);
        ApiClient mostUsedValueApi = new ApiClient();
        mostUsedValueApi.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (progressDialog != null)
                    progressDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel genericResponseModel) {
                progressDialog.dismiss();
                onRefresh();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                SekehUtils.showErrorDialog(FavoriteMobileActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, req, GenericResponseModel.class, ServiceEndpoint.removeMostUsageValue.getValue());
    }

    /**
     * Sends a new model copying the selected favorite's title, type, value and id to the
     * updateMostUsageValue endpoint. The progress dialog is shown by onSaveClicked, not in
     * onSubscribe.
     */
    private void updateFavorite() {
        GenericRequestModel<MostUsedModel> req = new GenericRequestModel<>();
        req.commandParams = new MostUsedModel();
        ((MostUsedModel) req.commandParams).title = selectedModel.title;
        ((MostUsedModel) req.commandParams).setType(selectedModel.getType());
        ((MostUsedModel) req.commandParams).value = selectedModel.value;
        ((MostUsedModel) req.commandParams).id = selectedModel.id;
        ApiClient mostUsedValueApi = new ApiClient();
        mostUsedValueApi.send(new RequestCallback<GenericResponseModel>() {


            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(GenericResponseModel genericResponseModel) {
                progressDialog.hide();
                progressDialog.dismiss();
                filter.setVisibility(View.GONE);
                editBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                // After a successful update the edit sheet and filter close and the list reloads
                // from the server.
                onRefresh();

            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                SekehUtils.showErrorDialog(FavoriteMobileActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                progressDialog.hide();
                progressDialog.dismiss();
                // On failure the edit sheet stays open, so the user can change the title and save
                // again.
                setResult(RESULT_CANCELED);
            }
        }, req, GenericResponseModel.class, ServiceEndpoint.updateMostUsageValue.getValue());
    }

    @OnClick({
            R.id.btn_back
    })
    public void onViewClicked(View view) {
        // The back button finishes with RESULT_CANCELED, so the caller receives no favorite.
        switch (view.getId()) {
            case R.id.btn_back:
                FavoriteMobileActivity.this.setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the cached favorites forces loadMostUsed onto its network branch; this runs on
        // swipe and after each successful update or delete.
        AppPreferences.setFavorites(this, "");
        loadMostUsed(MostUsedType.MOBILE);
    }

    /**
     * The dialog shows a fixed confirmation message; confirming calls removeFavorite for id and
     * then dismisses the dialog.
     */
    public void showDeleteDialog(int id) {
        String description = "آیا مطمئن هستید که این شماره را می خواهید حذف کنید؟";
        deleteDialog = new DeleteDialog(FavoriteMobileActivity.this, getString(R.string.delete), description, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFavorite(id);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }


    /**
     * Declared as an inner class of the activity so its holders can call findChargeData against
     * the activity's chargeDataList.
     */
    public class FavoriteMobileAdapter<T> extends BaseListAdapter {

        public FavoriteMobileAdapter(int layoutId, List<T> items) {
            super(layoutId, items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, leaving RecyclerView to add the row to its parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new FavoriteHolder<>(view);
        }

        /**
         * Row holder whose three views are bound by ButterKnife in the constructor.
         */
        public class FavoriteHolder<T> extends BaseViewHolder<T> {
            @BindView(R.id.imgLogo)
            ImageView imgLogo;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtDescription)
            TextView txtDescription;

            public FavoriteHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The number goes in the title and the description reads "operator - title" when an
             * operator matches, else just the title. A null operator, or a null or empty value,
             * throws inside the try, and the catch logs it, shows only the title and sets the
             * fallback logo.
             */
            @Override
            public void bindItem(T item) {

                MostUsedModel model = (MostUsedModel) item;
                try {
                    txtTitle.setText(model.value);
                    ChargeData data = findChargeData("98" + model.value.substring(1));
                    txtDescription.setText(data != null ? data.title + " - " + model.title : model.title);
                    switch (Objects.requireNonNull(data).title) {
                        case "ایرانسل":
                            imgLogo.setImageResource(R.drawable.skh_irancell_charge);
                            break;
                        case "همراه اول":
                            imgLogo.setImageResource(R.drawable.skh_hamrahaval_logo);
                            break;
                        case "شاتل موبایل":
                            imgLogo.setImageResource(R.drawable.skh_shatel_logo);
                            break;
                        case "رایتل":
                            imgLogo.setImageResource(R.drawable.skh_raightel_logo);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    txtDescription.setText(model.title);
                    imgLogo.setImageResource(R.drawable.skh_hamrahaval_logo);
                }
            }

            @Override
            public void bindPosition(T t, int position) {

            }

            @Override
            public void bindListener(T item, ItemPayload listener) {
                bindItem(item);
                itemView.setOnClickListener(v -> ((ItemClickListener) listener).onItemClick(item));
            }
        }
    }
}
