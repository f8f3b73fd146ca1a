/*
 * Shows the stadium games list, with a bottom sheet that holds either a sort panel or a seat-count
 * filter panel. onCreate binds the views and calls init, which builds the dialog, snackbar and
 * presenter, wires the sheet and sort list in setupViews, and then asks the presenter to load
 * games. Loaded games arrive in showGames, which resets the sort and filter controls and installs
 * a fresh GameListAdapter. The seat switch and sort rows then drive that adapter's filters and
 * comparator, and tapping a game row opens GameReserveActivity with the chosen GameModel.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameplaylist;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.raja.models.Wagon;
import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.activities.ticket.stadium.gameticketreserve.GameReserveActivity;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import gameslist.GamesListPresenter;
import gameslist.GamesListView;
import gameslist.ListPresenter;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import listener.ItemClickListener;

import app.transaction.TransactionType2;

public class GameListActivity extends AppCompatActivity implements GamesListView {

    /**
     * These views are filled by the binding class when ButterKnife.bind runs in onCreate, and they
     * are null before that call.
     */
    @BindView(R.id.btnFilter) View btnFilter;
    @BindView(R.id.btnSort) View btnSort;
    @BindView(R.id.layoutFilter) RelativeLayout layoutFilter;
    @BindView(R.id.layoutSort) RelativeLayout layoutSort;
    @BindView(R.id.layout_navigation) RelativeLayout layoutNavigation;
    @BindView(R.id.logo) RelativeLayout logo;
    @BindView(R.id.rclSort) RecyclerView rclSort;
    @BindView(R.id.lstItems) RecyclerView lstItems;
    @BindView(R.id.txtFilter) TextView txtFilter;
    @BindView(R.id.txtSort) TextView txtSort;
    @BindView(R.id.main_title) TextView mainTitle;
    @BindView(R.id.txt) TextView txt;
    @BindView(R.id.swSeatCount) SwitchCompat swSeatCount;
    @BindView(R.id.btnSeatCount) View btnSeatCount;
    @BindView(R.id.btn_back) ImageButton btnBack;
    @BindView(R.id.filterHistory) FrameLayout filterHistory;
    @BindView(R.id.fldMainLayout) CoordinatorLayout fldMainLayout;
    @BindView(R.id.log1) ImageView log1;
    @BindView(R.id.viewBottomSheet) NestedScrollView viewBottomSheet;
    private LoadingDialog loadingDialog;
    private BpSnackBar snackBar;
    private ListPresenter presenter;
    /**
     * Set only in showGames and replaced on each load, so the previous adapter's filters and sort
     * order are dropped with it; it is null until the first load.
     */
    GameListAdapter gameAdapter;
    SimpleAdapter sortAdapter;
    private BottomSheetBehavior bottomSheet;

    /**
     * Resets the controls to match a new adapter, which starts with no filter and no sort.
     * Unchecking the switch fires onSeatCountChanged only if the switch was checked, and that call
     * then runs removeFilter on whatever adapter gameAdapter holds at that moment.
     */
    private void clearSort() {
        swSeatCount.setChecked(false);
        if (sortAdapter != null)
            sortAdapter.deselectPosition(sortAdapter.getSelectedPosition());
    }

    private void setupViews() {
        // Collapsed with a 48 dp peek and not hideable, so part of the sheet stays on screen when
        // collapsed and it can't be dragged off entirely.
        bottomSheet = BottomSheetBehavior.from(viewBottomSheet);
        bottomSheet.setHideable(false);
        bottomSheet.setPeekHeight(SekehUtils.dpToPx(48));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Tapping filter while the filter panel is open closes it and restores the filter icon.
        // Otherwise the sheet collapses, the sort panel is hidden and the filter panel shown, and
        // expansion is posted 250 ms later, so the sheet collapses first and then reopens with the
        // new content.
        btnFilter.setOnClickListener(view -> {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED && layoutFilter.getVisibility() == View.VISIBLE) {
                bottomSheet.setState(STATE_COLLAPSED);
                layoutFilter.setVisibility(View.GONE);
                txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter, 0);

            } else {
                bottomSheet.setState(STATE_COLLAPSED);
                layoutSort.setVisibility(View.GONE);
                layoutFilter.setVisibility(View.VISIBLE);
                new Handler().postDelayed(this::openFilterPanel, 250);

            }
        });
        // Mirror of the filter handler above, with the sort and filter panels swapped.
        btnSort.setOnClickListener(view -> {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED && layoutSort.getVisibility() == View.VISIBLE) {
                bottomSheet.setState(STATE_COLLAPSED);
                layoutSort.setVisibility(View.GONE);
                txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);

            } else {
                bottomSheet.setState(STATE_COLLAPSED);
                layoutFilter.setVisibility(View.GONE);
                layoutSort.setVisibility(View.VISIBLE);
                new Handler().postDelayed(this::openSortPanel, 250);
            }
        });

        // The whole row toggles the switch, so a tap on the row and a tap on the switch both end
        // in onSeatCountChanged.
        btnSeatCount.setOnClickListener(this::toggleSeatCount);
        swSeatCount.setOnCheckedChangeListener(this::onSeatCountChanged);

        // Labels are read by index: keys[0] labels the high-to-low order and keys[1] the
        // low-to-high order, so the array resource needs at least two entries in that order.
        String[] keys = getResources().getStringArray(R.array.sort_ticket_items);

        List<SortItem> sortItems = new ArrayList<>();
        sortItems.add(new SortItem(keys[0], (Comparator<GameModel>) GameListActivity::compareDescending));
        sortItems.add(new SortItem(keys[1], (Comparator<GameModel>) GameListActivity::compareAscending));


        rclSort.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        sortAdapter = new SimpleAdapter<>(R.layout.row_simple, sortItems);
        rclSort.setAdapter(sortAdapter);

        // Choosing a row hands its comparator to the current game adapter.
        sortAdapter.setItemListener((ItemClickListener<SortItem>) this::onSortSelected);
    }

    /**
     * Runs after the 250 ms delay. It expands the sheet, turns the sort icon into a close icon and
     * resets the filter icon, so only the open panel's button shows close.
     */
    private void openSortPanel() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_gray, 0);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter, 0);
    }

    /**
     * Same as openSortPanel with the roles swapped: the filter button shows close and the sort
     * icon is reset.
     */
    private void openFilterPanel() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_gray, 0);
        txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
    }

    @SuppressLint("CheckResult")
    private void init() {
        mainTitle.setText("خرید بلیت ورزشگاه ثامن");
        loadingDialog = new LoadingDialog(this);
        snackBar = new BpSnackBar(this);
        // The activity passes itself to the presenter as the GamesListView. The presenter is built
        // before setupViews, and loadGames is called last, once the sheet and sort list are ready.
        presenter = new GamesListPresenter(this);


        setupViews();
        presenter.loadGames();
    }

    private void toggleSeatCount(View view) {
        swSeatCount.toggle();
    }

    /**
     * Any count other than zero passes: 3 is kept and 0 is dropped.
     */
    private static boolean hasRemainingSeats(Wagon wagon) {
        return wagon.getRemainSeatCount() != 0;
    }

    /**
     * When checked, registers a predicate under the fixed key "Capacity"; when unchecked, removes
     * it. The fixed key means checking again replaces the filter instead of stacking a second one.
     * Any exception, including a call while gameAdapter is still null, shows the canNotFilter
     * warning instead of crashing.
     */
    private void onSeatCountChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            try {
                gameAdapter.addFilter("Capacity", (Predicate<Wagon>) GameListActivity::hasRemainingSeats);
            } catch (Exception e) {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.canNotFilter));
            }
        } else {
            try {
                gameAdapter.removeFilter("Capacity");
            } catch (Exception e) {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.canNotFilter));
            }
        }
    }

    /**
     * gameAdapter is set only in showGames, so this expects the games to have loaded first.
     */
    private void onSortSelected(SortItem item) {
        gameAdapter.setSortOrder(item.comparator);
    }

    /**
     * For amounts 500 and 300, Integer.compare(300, 500) is negative, so the 500 game sorts first.
     * Unlike subtraction, Integer.compare can't overflow on large amounts.
     */
    private static int compareDescending(GameModel g1, GameModel g2) {
        return Integer.compare(g2.getAmount(), g1.getAmount());
    }

    /**
     * The same pair of amounts gives the 300 game first.
     */
    private static int compareAscending(GameModel g1, GameModel g2) {
        return Integer.compare(g1.getAmount(), g2.getAmount());
    }

    /**
     * The clicked item arrives as an Object from the adapter's listener and is cast to GameModel.
     * The reservation screen receives it under "data" and the transaction type STADIUM_TICKET
     * under "code".
     */
    private void openReservation(Object object) {
        Intent intent = new Intent(this, GameReserveActivity.class);
        intent.putExtra("data", (GameModel) object);
        intent.putExtra("code", TransactionType2.STADIUM_TICKET);
        startActivity(intent);
    }

    /**
     * One row in the sort list. getData returns label for display, and comparator is the raw
     * Comparator handed to the adapter when this row is selected.
     */
    public class SortItem extends SimpleData {

        String label;
        Comparator comparator;

        SortItem(String name, Comparator comparator) {
            label = name;
            this.comparator = comparator;
        }

        @Override
        public String getData() {
            return label;
        }
    }

    @Override
    public void showGames(GenericResponseModel<GameModel> response) {
        // clearSort runs before gameAdapter is replaced, so a switch reset acts on the previous
        // adapter. The new adapter then starts unfiltered and unsorted, with the controls matching
        // that state.
        clearSort();
        gameAdapter = new GameListAdapter<>(R.layout.game_stadium_row, response.data);
        lstItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        lstItems.setAdapter(gameAdapter);
        gameAdapter.setItemListener((ItemClickListener<Object>) GameListActivity.this::openReservation);
    }

    public void showWarning(String warningMessage) {
        snackBar.showBpSnackbarWarning(warningMessage);
    }

    @Override
    public void showError(ExceptionModel ex) {
        // Shows only the first message, so messages is expected to hold at least one entry.
        showWarning(ex.messages.get(0));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_game);
        // ButterKnife.bind runs before init, so the click listeners that setupViews sets on
        // btnFilter and btnSort replace the ones the binding attached to them, while back still
        // reaches onViewClicked.
        ButterKnife.bind(this);
        init();
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_back, R.id.btnFilter, R.id.btnSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnFilter:


                if (bottomSheet.getState() == STATE_EXPANDED && layoutFilter.getVisibility() == View.VISIBLE) {
                    bottomSheet.setState(STATE_COLLAPSED);
                    layoutFilter.setVisibility(View.GONE);
                    txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter, 0);

                } else {
                    bottomSheet.setState(STATE_COLLAPSED);
                    layoutSort.setVisibility(View.GONE);
                    layoutFilter.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::openFilterPanelFromClick, 250);

                }


                break;
            case R.id.btnSort:
                if (bottomSheet.getState() == STATE_EXPANDED && layoutSort.getVisibility() == View.VISIBLE) {
                    bottomSheet.setState(STATE_COLLAPSED);
                    layoutSort.setVisibility(View.GONE);
                    txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);

                } else {
                    bottomSheet.setState(STATE_COLLAPSED);
                    layoutFilter.setVisibility(View.GONE);
                    layoutSort.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(this::openSortPanelFromClick, 250);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Performs the same steps as openFilterPanel.
     */
    private void openFilterPanelFromClick() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_gray, 0);
        txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
    }

    /**
     * Performs the same steps as openSortPanel.
     */
    private void openSortPanelFromClick() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_gray, 0);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter, 0);
    }

    @Override
    public void hideProgress() {
        // Pairs with showProgress and dismisses the loading dialog built in init.
        loadingDialog.dismiss();
    }

    @Override
    public void showProgress() {
        loadingDialog.show();
    }

}
