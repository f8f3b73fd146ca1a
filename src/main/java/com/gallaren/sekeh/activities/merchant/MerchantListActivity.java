/*
 * Lets the user drill down from merchants to branches to terminals, loading each list through a
 * keyed API call and showing it in one RecyclerView whose adapter is swapped for each level. The
 * merchant list is read from AppPreferences when that works, otherwise fetched from the network,
 * and a non-empty result is saved back. Selecting an item either returns it as the activity
 * result, when it belongs to the level asked for in the LEVEL extra, or fetches the next level
 * down. A terminal selection either returns the terminal or fills a bottom sheet with its details
 * and a score fetched for it. The back button walks currentLevel up, reusing kept adapters, and
 * finishes the activity past the top level.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BranchAdapter;
import com.gallaren.sekeh.adapter.MerchantAdapter;
import com.gallaren.sekeh.adapter.TerminalAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericKimiaResponseModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.BranchCommandParams;
import com.gallaren.sekeh.model.merchant.KimiaPoint;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.merchant.TerminalCommandParams;
import com.gallaren.sekeh.model.merchant.TerminalTypeImage;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import network.ApiCaller;
import network.ServiceEndpoint;

import java.util.List;
import java.util.Objects;

public class MerchantListActivity extends AppCompatActivity {
    BpSnackBar snackBar = new BpSnackBar(this);
    MerchantAdapter merchantAdapter;
    BranchAdapter branchAdapter;
    TerminalAdapter terminalAdapter;
    @BindView(R.id.imgBlur)
    ImageView imgBlur;
    @BindView(R.id.imgTerminalType)
    ImageView imgTerminalType;
    /**
     * Level now shown in the list; set by populateList and read by the back button to pick the
     * level above.
     */
    Level currentLevel;
    /**
     * Deepest level the caller wants a result from, taken from the LEVEL extra with TERMINALS as
     * default; a selection at this level finishes with the item instead of drilling down.
     */
    Level level;
    @BindView(R.id.kimia)
    RelativeLayout kimia;
    /**
     * Kept as a field so each new TerminalAdapter gets the same listener, which routes taps to
     * onTerminalSelected.
     */
    ItemClickListener<Terminal> terminalClickListener = terminal -> onTerminalSelected(terminal);
    private Dialog progressDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.nsvBottomSheet)
    NestedScrollView nsvBottomSheet;
    EditText searchEditText;
    Gson gson;
    @BindView(R.id.rclMerchant)
    RecyclerView rclMerchant;
    @BindView(R.id.searchMerchant)
    SearchView searchView;
    @BindView(R.id.relativeLayout)
    View toolbarLayout;
    @BindView(R.id.txtAccountNumber)
    TextView txtAccountNumber;
    @BindView(R.id.txtBankName)
    TextView txtBankName;
    @BindView(R.id.txtOwnerName)
    TextView txtOwnerName;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtTerminalId)
    TextView txtTerminalId;
    @BindView(R.id.txtTerminalType)
    TextView txtTerminalType;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtkimia)
    TextView txtkimia;

    /**
     * Requests the branches of one merchant and, on success, shows them as the BRANCHES level; a
     * failure shows an error dialog with no retry action.
     */
    private void fetchBranches(String merchantId) {
        GenericRequestModel<BranchCommandParams> branchsRequestModel = new GenericRequestModel<>();
        BranchCommandParams commandParams = new BranchCommandParams();
        branchsRequestModel.commandParams = commandParams;
        commandParams.merchantId = merchantId;
        new ApiCaller<>(15000L, 240000L).sendKeyedRequest(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel message, Object... args) {
                SekehUtils.showErrorDialog(MerchantListActivity.this, message, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object data) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                // Round-trips the untyped payload through JSON so Gson can rebuild it as the typed
                // model; the TypeToken keeps the generic argument so data holds Branch objects
                // rather than generic maps.
                GenericResponseModel<Branch> resultModel = gson.fromJson(gson.toJson(data),
                        new TypeToken<GenericResponseModel<Branch>>() {
                        }.getType());

                populateList(resultModel.data, Level.BRANCHES);

            }
        }, branchsRequestModel, ServiceEndpoint.getBranchs.getValue());
    }

    /**
     * Fetches the score for the terminal in the request and expands the details sheet whether it
     * succeeds or fails; on failure the score row is hidden and the error dialog offers a retry
     * that re-sends the same request.
     */
    private void fetchKimiaScore(GenericRequestModel<KimiaPoint> terminalsRequestModel) {
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            private void retry(GenericRequestModel<KimiaPoint> terminalsRequestModel) {
                fetchKimiaScore(terminalsRequestModel);
            }

            @Override
            public void onFailed(ExceptionModel message, Object... args) {
                SekehUtils.showErrorDialog(MerchantListActivity.this, message, getSupportFragmentManager(), false, () -> retry(terminalsRequestModel));
                progressDialog.dismiss();
                kimia.setVisibility(View.GONE);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onStart() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(Object data) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                GenericKimiaResponseModel resultModel = gson.fromJson(gson.toJson(data),
                        GenericKimiaResponseModel.class);

                // String concatenation turns data of any type into its text form for the score
                // view.
                txtkimia.setText(resultModel.data + "");
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        }, terminalsRequestModel, ServiceEndpoint.KimiaScore.getValue());
    }

    /**
     * Loads the merchant list from the network; init calls it when the cached list can't be read,
     * and a failure offers a retry that calls it again.
     */
    private void fetchMerchants() {
        GeneralRequestModel terminalsRequestModel = new GeneralRequestModel();
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            private void retry() {
                fetchMerchants();
            }

            @Override
            public void onFailed(ExceptionModel message, Object... args) {
                SekehUtils.showErrorDialog(MerchantListActivity.this, message, getSupportFragmentManager(), false, () -> retry());
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object data) {

                GenericResponseModel<Merchant> resultModel = new Gson().fromJson(new Gson().toJson(data),
                        new TypeToken<GenericResponseModel<Merchant>>() {
                        }.getType());


                progressDialog.dismiss();

                // An empty list leaves the screen as it was and is not saved to AppPreferences.
                if (resultModel.data.size() == 0) {
                    snackBar.showBpSnackbarWarning("پایانه تعریف نشده است، مجدداً تلاش فرمائید");
                } else {
                    // Saved before display so later openings can build the merchant level in init
                    // without a request.
                    AppPreferences.setMerchants(getApplicationContext(), resultModel.data);
                    populateList(resultModel.data, Level.MERCHANTS);
                }


            }
        }, terminalsRequestModel, ServiceEndpoint.isMerchant.getValue());
    }

    /**
     * Requests the terminals of one branch; the branch code is sent as branchId.
     */
    private void fetchTerminals(String branchCode) {
        GenericRequestModel<TerminalCommandParams> terminalsRequestModel = new GenericRequestModel<>();
        TerminalCommandParams commandParams = new TerminalCommandParams();
        terminalsRequestModel.commandParams = commandParams;
        commandParams.branchId = branchCode;
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel message, Object... args) {
                SekehUtils.showErrorDialog(MerchantListActivity.this, message, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object data) {

                GenericResponseModel<Terminal> resultModel = new Gson().fromJson(new Gson().toJson(data),
                        new TypeToken<GenericResponseModel<Terminal>>() {
                        }.getType());


                progressDialog.dismiss();

                // An empty result keeps the branch list on screen and only shows a warning, so
                // currentLevel stays BRANCHES.
                if (!resultModel.data.isEmpty()) {
                    populateList(resultModel.data, Level.TERMINALS);
                } else {
                    snackBar.showBpSnackbarWarning("پایانه تعریف نشده است");
                }

            }
        }, terminalsRequestModel, ServiceEndpoint.getTerminal.getValue());
    }

    // A null list keeps the adapter already built for that level.
    private <T> void populateList(List<T> data, Level nextLevel) {
        // Set first so the back button knows the level just shown, even when the adapter comes
        // from an earlier call.
        currentLevel = nextLevel;
        switch (nextLevel) {
            case MERCHANTS:
                setTitle("انتخاب پذیرنده");
                // The unchecked casts rely on callers passing a list whose element type matches
                // nextLevel.
                if (data != null)
                    merchantAdapter = new MerchantAdapter<>(R.layout.item_branch, (List<com.gallaren.sekeh.model.merchant.Merchant>) data);
                rclMerchant.setAdapter(merchantAdapter);
                // The item listener is set again on every call, including when the kept adapter is
                // reused.
                merchantAdapter.setItemListener((ItemClickListener<Object>) merchant -> onMerchantSelected((com.gallaren.sekeh.model.merchant.Merchant) merchant));
                break;
            case BRANCHES:
                setTitle("انتخاب مشتری");
                if (data != null)
                    branchAdapter = new BranchAdapter<>(R.layout.item_branch, (List<com.gallaren.sekeh.model.merchant.Branch>) data);
                rclMerchant.setAdapter(branchAdapter);
                branchAdapter.setItemListener((ItemClickListener<Object>) branch -> onBranchSelected((com.gallaren.sekeh.model.merchant.Branch) branch));
                break;
            case TERMINALS:
                setTitle("انتخاب پایانه");
                // The roll-request flag from the intent is handed to the adapter as its charge
                // flag.
                boolean isCharge = getIntent().getBooleanExtra(RequestParams.ParamKey.ROLL_REQUEST.getValue(), false);
                // TERMINALS always builds a fresh adapter from data, so the search filter set in
                // onCreate works on the newest terminal list.
                terminalAdapter = new TerminalAdapter<>(R.layout.item_terminal, (List<com.gallaren.sekeh.model.merchant.Terminal>) data, isCharge);
                terminalAdapter.setItemListener(terminalClickListener);
                rclMerchant.setAdapter(terminalAdapter);
                break;
        }
    }

    /**
     * Returns the merchant under the Result key when MERCHANTS is the requested level; otherwise
     * loads that merchant's branches, sending merchantId as text.
     */
    private void onMerchantSelected(com.gallaren.sekeh.model.merchant.Merchant merchant) {
        if (level.equals(Level.MERCHANTS)) {
            Intent data = new Intent();
            data.putExtra("Result", merchant);
            setResult(RESULT_OK, data);
            finish();
        } else
            fetchBranches(String.valueOf(merchant.merchantId));
    }

    /**
     * Must run after view binding and after progressDialog is created, since it uses bound views
     * and may call fetchMerchants, whose onStart shows the dialog.
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rclMerchant.setLayoutManager(manager);

        // Adds 4 dp of vertical spacing between rows, converted to pixels with dpToPx.
        rclMerchant.addItemDecoration(new VerticalSpaceItemDecoration(dpToPx(4)));

        bottomSheetBehavior = BottomSheetBehavior.from(nsvBottomSheet);
        bottomSheetBehavior.setHideable(true);
        // The sheet starts hidden; onTerminalSelected only fills it while hidden, and the score
        // callbacks expand it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

                // slideOffset runs from -1 when hidden to 0 when collapsed, so the overlay alpha
                // goes from 0 to 1 across that range; an offset of -0.5 gives alpha 0.5.
                imgBlur.setAlpha(slideOffset + 1);


            }
        });
        List<com.gallaren.sekeh.model.merchant.Merchant> merchants;
        // Any exception while reading the cached merchants falls back to a network fetch.
        try{
            merchants=AppPreferences.getMerchants(getApplicationContext());
            populateList(merchants, Level.MERCHANTS);
        }catch (Exception ex){
            fetchMerchants();
        }

    }

    /**
     * Mirrors onMerchantSelected one level down: returns the branch when BRANCHES is requested,
     * otherwise loads its terminals.
     */
    private void onBranchSelected(Branch branch) {
        if (level.equals(Level.BRANCHES)) {
            Intent data = new Intent();
            data.putExtra("Result", branch);
            setResult(RESULT_OK, data);
            finish();
        } else
            fetchTerminals(String.valueOf(branch.branchCode));
    }

    /**
     * With the GET_TERMINAL extra set, the terminal is returned under the TERMINAL_ID key;
     * otherwise its details go to the bottom sheet.
     */
    private void onTerminalSelected(Terminal terminal) {
        if (getIntent().getBooleanExtra(RequestParams.ParamKey.GET_TERMINAL.getValue(), false)) {
            boolean isRoll = getIntent().getBooleanExtra(RequestParams.ParamKey.ROLL_REQUEST.getValue(), false);
            // A roll request only accepts POS terminals, and without one every terminal is
            // accepted; isRoll true with a non-POS terminal shows the warning and keeps the screen
            // open.
            if (!isRoll || terminal.isPos()) {
                Intent data = new Intent();
                data.putExtra(RequestParams.ParamKey.TERMINAL_ID.getValue(), terminal);
                setResult(RESULT_OK, data);
                finish();
            } else {
                new BpSnackBar(this).showBpSnackbarWarning("درخواست رول برای این نوع پایانه امکان پذیر نیست");
            }
        } else {
            // Taps while the sheet is showing are ignored, so details and the score request are
            // only issued from the hidden state.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                hideKeyboard();
                txtTerminalId.setText(String.valueOf(terminal.terminalId));
                txtBankName.setText(terminal.bankName);
                // A status of "1" selects the first label, any other value the second.
                txtState.setText(terminal.terminalStatus.equals("1") ? "فعال" : "غیرفعال");
                txtOwnerName.setText(terminal.terminalName);
                txtAccountNumber.setText(terminal.accounts);
                // If the type is null or has no TerminalTypeImage constant of the same name, the
                // catch sets a fallback label and the image keeps its previous resource.
                try {
                    txtTerminalType.setText(terminal.terminalType.getValue());
                    imgTerminalType.setImageResource(TerminalTypeImage.valueOf(terminal.terminalType.name()).getValue());
                } catch (Exception ex) {
                    txtTerminalType.setText("پایانه فروشگاهی");
                }

                GenericRequestModel<KimiaPoint> kimiaPointGenericRequestModel = new GenericRequestModel<>();
                KimiaPoint kimiaPoint = new KimiaPoint(terminal.terminalId);
                kimiaPointGenericRequestModel.commandParams = kimiaPoint;
                kimiaPoint.terminalId = terminal.terminalId;
                // The sheet is expanded from the score callbacks, not here, so it opens once the
                // request has finished.
                fetchKimiaScore(kimiaPointGenericRequestModel);


            }
        }
    }

    /**
     * Hides the title bar while the search field is open.
     */
    private void hideToolbar(View view) {
        toolbarLayout.setVisibility(View.GONE);
    }

    /**
     * Returning false lets SearchView carry on with its own close handling after the toolbar is
     * shown again.
     */
    private boolean showToolbar() {
        toolbarLayout.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Without a focused view there is no window token to hide the keyboard from, so nothing
     * happens.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (view != null)
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * btn_back steps up one level, reusing the adapter kept for it: from TERMINALS one press shows
     * BRANCHES, a second MERCHANTS, and a third finishes. btnAccept only hides the details sheet.
     */
    @OnClick({R.id.btn_back, R.id.btnAccept})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // currentLevel is still null when no list has been shown yet, for example after a
                // failed merchant fetch, and that also finishes.
                Level previousLevel = currentLevel == null ? null : currentLevel.up();
                if (previousLevel == null) {
                    this.finish();
                } else {
                    populateList(null, previousLevel);
                }
                break;
            case R.id.btnAccept:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
        }
    }

    /**
     * Scales by the horizontal dpi against the 160 dpi baseline and rounds; at an xdpi of 320, 4
     * dp becomes 8 px.
     */
    public int dpToPx(int dp) {
        float density = getResources()
                .getDisplayMetrics()
                .xdpi;
        return Math.round((float) dp * (density / 160));
    }

    // Hides the expanded bottom sheet when a touch starts outside of it.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect outRect = new Rect();
                nsvBottomSheet.getGlobalVisibleRect(outRect);

                // Compares the raw touch position with the sheet's on-screen visible rectangle.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
        // The event is always passed on, so the touch that closes the sheet still reaches the view
        // under it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Order matters: views are bound before anything touches them, progressDialog exists before
     * init, and level is set before any selection can happen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_list);
        ButterKnife.bind(this);
        gson = new Gson();
        progressDialog = new LoadingDialog(this);
        Level requestedLevel = (Level) getIntent().getSerializableExtra("LEVEL");
        level = requestedLevel == null ? Level.TERMINALS : requestedLevel;
        init();
        // search_src_text is the EditText inside the support SearchView; it gets the bundled font
        // and white text.
        searchEditText = searchView.findViewById(R.id.search_src_text);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/iran.ttf");
        searchEditText.setTypeface(face);
        searchEditText.setTextColor(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Typing only filters through the terminal adapter; merchant and branch lists are
                // never filtered.
                if (terminalAdapter != null)
                    terminalAdapter.filterTerminals(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });

        searchView.setOnSearchClickListener(view -> hideToolbar(view));

        searchView.setOnCloseListener(() -> showToolbar());
    }

    /**
     * Takes a String, so string-literal calls resolve to this overload and write into the
     * main_title view rather than the window title.
     */
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public enum Level {
        /**
         * Declaration order sets the drill-down depth that up() relies on.
         */
        MERCHANTS, BRANCHES, TERMINALS;

        // Returns the level before this one, or null for the first level.
        public Level up() {
            try {
                // Stepping below ordinal 0 throws ArrayIndexOutOfBoundsException, which is caught
                // as null; BRANCHES, ordinal 1, gives values()[0], which is MERCHANTS.
                return values()[this.ordinal() - 1];
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }
    }
}
