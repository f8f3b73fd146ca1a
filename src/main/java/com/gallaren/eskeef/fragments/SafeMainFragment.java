/*
 * Builds the home screen. onCreateView inflates the layout, binds views through ButterKnife, then
 * passes the serialized menu list and the messages the DAO returns for the current time to
 * loadHomeData. Subtitle messages become a horizontal, page-snapping news strip, whose next button
 * wraps back to the start. Menus are filtered, sorted by their order field and shown in a
 * three-column grid whose cells can be dragged. Clicks on the barcode reader and wallet card
 * arrive in onViewClicked, and a scan starts only after Dexter reports the camera permission as
 * granted.
 */
package com.gallaren.eskeef.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.adapter.MenuAdapter;
import com.gallaren.sekeh.adapter.NewsAdapter;
import com.gallaren.sekeh.model.application.GetMenusModel.Menu;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.validation.ValidationFailure;
import app.dao.AppDatabaseHolder;
import drag.MenuDragCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.zxing.integration.android.IntentIntegrator;

public class SafeMainFragment extends Fragment {
    @BindView(R.id.btnNextNews)
    ImageButton btnNextNews;
    /**
     * Created in setupMenus and attached to rclMenus, so menu cells can be dragged through
     * MenuDragCallback.
     */
    private ItemTouchHelper itemTouchHelper;
    @BindView(R.id.layoutIndicator)
    View layoutIndicator;
    @BindView(R.id.layoutNews)
    View layoutNews;
    @BindView(R.id.rclMenus)
    RecyclerView rclMenus;
    @BindView(R.id.rclNews)
    RecyclerView rclNews;
    @BindView(R.id.viewVoiceAssist)
    View viewVoiceAssist;

    private static boolean isNotMerchant(Menu menu) {
        return !menu.isMerchant();
    }

    private static boolean isNotInsurance(Menu menu) {
        return !menu.isInsurance();
    }

    /**
     * Sorts ascending by order: for orders 2 and 5 the result is -3, so the order-2 menu comes
     * first.
     */
    private static int compareMenuOrder(Menu menu1, Menu menu2) {
        return menu1.order - menu2.order;
    }

    /**
     * Static entry point that the anonymous permission listener in onViewClicked uses to start a
     * scan on the enclosing fragment.
     */
    static void requestCameraAndScan(SafeMainFragment safeMainFragment) {
        safeMainFragment.startScan();
    }

    private void setRohamEnabled(boolean rohamEnabled) { }

    /**
     * Returns the index of the first visible news item. The cast relies on showNews having
     * installed a LinearLayoutManager, and requireNonNull throws if no layout manager is set yet.
     */
    private int findLastVisibleNewsPosition() {
        RecyclerView.LayoutManager layoutManager = this.rclNews.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    /**
     * Launches the zxing capture flow with ScanActivity as the camera screen, accepting every
     * barcode format, with the app name as prompt and no beep. Because the integrator is built
     * from the activity, the result goes back to that activity with request code 0.
     */
    private void startScan() {
        IntentIntegrator scanIntentBuilder = new IntentIntegrator(getActivity());
        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanIntentBuilder.setPrompt(getString(R.string.app_name));
        scanIntentBuilder.setRequestCode(0);
        scanIntentBuilder.setBeepEnabled(false);
        scanIntentBuilder.initiateScan();
    }

    /**
     * True while the current item comes before the last one. With 4 items, position 2 gives 2 < 3
     * and can advance; position 3 cannot.
     */
    private boolean canScrollNews() {
        return this.rclNews.getAdapter() != null && findLastVisibleNewsPosition() < this.rclNews.getAdapter().getItemCount() - 1;
    }

    private void setupMenus(List<Menu> menus) {
        // Three columns per row. Fixed size and a 20-item view cache let RecyclerView skip
        // relayout and rebinding while scrolling.
        this.rclMenus.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.rclMenus.setHasFixedSize(true);
        this.rclMenus.setItemViewCacheSize(20);
        this.rclMenus.setDrawingCacheEnabled(true);
        this.rclMenus.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        MenuAdapter menuAdapter = new MenuAdapter(R.layout.gridview_items, menus, (AppCompatActivity) getActivity());
        MenuDragCallback menuDragCallback = new MenuDragCallback(menuAdapter);
        // The touch helper drives drag reordering through the same adapter that is set below, so
        // MenuDragCallback moves that adapter's items.
        this.itemTouchHelper = new ItemTouchHelper(menuDragCallback);
        this.itemTouchHelper.attachToRecyclerView(this.rclMenus);
        this.rclMenus.setAdapter(menuAdapter);
    }

    private void loadHomeData(List<Menu> menus, List<Message> messages) {
        // Any NullPointerException while filtering or showing news hides the news block, and menu
        // setup below still runs.
        try {
            showNews((List) CollectionUtils.filter(messages, SafeMainFragment::isSubtitle));
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.layoutNews.setVisibility(View.GONE);
        }
        // Merchant and insurance menus are dropped in two passes. The result is then sorted in
        // place, so the list that filter returns must be mutable.
        List<Menu> filteredMenus = (List<Menu>) CollectionUtils.filter((List) CollectionUtils.filter(menus, SafeMainFragment::isNotMerchant), SafeMainFragment::isNotInsurance);
        Collections.sort(filteredMenus, SafeMainFragment::compareMenuOrder);
        setupMenus(filteredMenus);
        // The indicator is visible only when the config read from AppStorage has showMerchantMenus
        // set.
        this.layoutIndicator.setVisibility(new AppStorage(SekehUtils.getAppContext()).getConfig().showMerchantMenus ? View.VISIBLE : View.GONE);
        setRohamEnabled(SekehUtils.config.rohamEnabled);
    }

    /**
     * Moves the news strip forward one item, or back to item 0 from the last one. With 4 items at
     * position 3 it scrolls to 0.
     */
    private void scrollToNextNews(View view) {
        RecyclerView recyclerView;
        int targetPosition;
        if (canScrollNews()) {
            recyclerView = this.rclNews;
            targetPosition = findLastVisibleNewsPosition() + 1;
        } else {
            recyclerView = this.rclNews;
            targetPosition = 0;
        }
        recyclerView.smoothScrollToPosition(targetPosition);
    }

    private void showNews(List<Message> list) {
        // With no news the whole news block is hidden, and no adapter, snap helper or button
        // listener is set.
        if (list == null || list.size() == 0) {
            this.layoutNews.setVisibility(View.GONE);
            return;
        }
        this.layoutNews.setVisibility(View.VISIBLE);
        NewsAdapter newsAdapter = new NewsAdapter(list, (AppCompatActivity) getActivity());
        this.rclNews.setLayoutManager(new LinearLayoutManager(this.rclMenus.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set. This guard
        // keeps a repeated showNews call from failing and keeps the first snap helper.
        if (this.rclNews.getOnFlingListener() == null) {
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this.rclNews);
        }
        this.rclNews.setAdapter(newsAdapter);
        this.btnNextNews.setOnClickListener(this::scrollToNextNews);
    }

    private static boolean isSubtitle(Message message) {
        return message.getType() == MessageType.SUBTITLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_main1, container, false);
        ButterKnife.bind(this, inflate);
        try {
            // The "menus" argument must hold a list of Menu. If getArguments() returns null, the
            // exception is caught below, and the inflated view is still returned with news hidden
            // and no menus set up.
            ArrayList<Menu> menus = (ArrayList) getArguments().getSerializable("menus");
            // Messages are looked up by the current time in milliseconds since the epoch.
            Date now = Calendar.getInstance().getTime();
            loadHomeData(menus, AppDatabaseHolder.getDatabase().messageDao().getById(now.getTime()));
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.layoutNews.setVisibility(View.GONE);
        }
        return inflate;
    }

    @OnClick({R.id.barcodeReader, R.id.card_wallet})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.amount:
                try {
                    new NetworkUtil(getContext()).checkInternetConnection();
                    intent = new Intent(getActivity(), ScoreAndGiftHistoryActivity.class);
                    startActivity(intent);
                    return;
                } catch (ValidationFailure e) {
                    new BpSnackBar((AppCompatActivity) getActivity()).showBpSnackbarWarning(getResources().getString(R.string.internet_error));
                    return;
                }
            case R.id.barcodeReader:
                // The camera permission is requested through Dexter, and the scan starts only from
                // onPermissionGranted.
                Dexter.withActivity(getActivity()).withPermission("android.permission.CAMERA").withListener(new PermissionListener() {
                    private void showCameraPermissionWarning() {
                        new BpSnackBar((AppCompatActivity) SafeMainFragment.this.getActivity()).showBpSnackbarWarning(SafeMainFragment.this.getString(R.string.permission_camera));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // The warning is posted to a Handler on the current thread's looper and
                        // appears 500 ms later rather than at once.
                        new Handler().postDelayed(this::showCameraPermissionWarning, 500);
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        SafeMainFragment.requestCameraAndScan(SafeMainFragment.this);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // No rationale is shown; the request is continued straight away.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
                return;
            case R.id.card_wallet:
                startActivity(new Intent(getActivity(), NewWalletActivity.class));
                return;
            default:
                return;
        }
    }
}
