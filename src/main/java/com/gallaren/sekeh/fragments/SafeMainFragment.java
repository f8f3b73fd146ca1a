/*
 * Builds a home screen from a menu list passed in the fragment arguments and from messages read
 * from the app database. Subtitle messages become a horizontally paged news strip with a "next"
 * button. Menus that are neither merchant nor insurance are sorted by their order field and shown
 * in a three-column grid whose tiles can be dragged. Click handlers do three things: they start a
 * barcode scanner once camera permission is granted, they open the wallet screen, and, when the
 * voice feature is enabled, they show a dialog after audio and storage permissions are all
 * granted. Views must be bound in onCreateView before showContent runs, because every helper works
 * on the bound fields.
 */
package com.gallaren.sekeh.fragments;

import android.Manifest;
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
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.adapter.MenuAdapter;
import com.gallaren.sekeh.adapter.NewsAdapter;
import com.gallaren.sekeh.dialogs.RohamDialog;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import app.dao.AppDatabaseHolder;
import drag.MenuDragCallback;
import app.validation.ValidationFailure;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import com.google.zxing.integration.android.IntentIntegrator;

public class SafeMainFragment extends Fragment {

    /**
     * Bound by SafeMainFragment_ViewBinding during onCreateView and set back to null by its
     * unbind, so these fields are usable only while the view exists.
     */
    @BindView(R.id.rclMenus)
    RecyclerView rclMenus;
    @BindView(R.id.rclNews)
    RecyclerView rclNews;
    @BindView(R.id.layoutNews)
    View layoutNews;
    @BindView(R.id.btnNextNews)
    ImageButton btnNextNews;
    /**
     * Created in populateMenus around MenuDragCallback, so that menu tiles can be reordered by
     * dragging.
     */
    private ItemTouchHelper itemTouchHelper;
    @BindView(R.id.layoutIndicator)
    View layoutIndicator;
    @BindView(R.id.viewVoiceAssist)
    View viewVoiceAssist;

    /**
     * Assigned by the nested PermissionsListener, not by the fragment itself, once every voice
     * permission is granted.
     */
    private RohamDialog dialog;



    /**
     * Android recreates fragments through this empty constructor and restores the same arguments,
     * which is why the data travels through newInstance and not through constructor parameters.
     */
    public SafeMainFragment() {
    }

    /**
     * Stores the menus under the "menus" key, which onCreateView reads back with the same key.
     */
    public static SafeMainFragment newInstance(ArrayList<GetMenusModel.Menu> menus) {

        Bundle args = new Bundle();
        args.putSerializable("menus", menus);

        SafeMainFragment fragment = new SafeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main1, container, false);
        // Binding has to happen here, before showContent, because showContent and its helpers all
        // dereference the bound views.
        ButterKnife.bind(this, view);
        try {
            ArrayList<GetMenusModel.Menu> menus = (ArrayList<GetMenusModel.Menu>) getArguments().getSerializable("menus");
            Date currentTime = Calendar.getInstance().getTime();
            // The lookup key passed to getById is the current time in milliseconds.
            List<Message> messageDataObject = AppDatabaseHolder.getDatabase().messageDao().getById(currentTime.getTime());
            showContent(menus, messageDataObject);
        } catch (NullPointerException e) {
            e.printStackTrace();
            layoutNews.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * The news strip is wrapped in its own try so that a failure there still lets the menus be
     * filtered and shown. Example: menus with orders 3, 1 and 2, where order 2 is a merchant menu,
     * end up in the grid as order 1 and then order 3.
     */
    private void showContent(List<GetMenusModel.Menu> menus, List<Message> messageDataObject) {
        try {
            showNews((List<Message>) CollectionUtils.filter(messageDataObject, SafeMainFragment::isSubtitle));
        } catch (NullPointerException e) {
            e.printStackTrace();
            layoutNews.setVisibility(View.GONE);
        }
        menus = (List<GetMenusModel.Menu>) CollectionUtils.filter(menus,  SafeMainFragment::isNotMerchant);
        menus = (List<GetMenusModel.Menu>) CollectionUtils.filter(menus,  SafeMainFragment::isNotInsurance);
        // Ascending by order, since the comparator returns o1.order - o2.order; order 1 against
        // order 5 gives -4, so order 1 comes first.
        Collections.sort(menus, SafeMainFragment::compareMenusByOrder);
        populateMenus(menus);

        AppStorage storage=new AppStorage(getContext());
        // The indicator is visible only when the stored config flag showMerchantMenus is true.
        int indicatorVisibility=storage.getConfig().showMerchantMenus? View.VISIBLE:View.GONE;
        layoutIndicator.setVisibility(indicatorVisibility);
        // The flag's value is read now and captured by the click listener, so later changes to the
        // config do not reach that listener.
        setupVoiceAssist(SekehUtils.config.rohamEnabled);
    }

    private static boolean isSubtitle(Message message) {
        return message.getType() == MessageType.SUBTITLE;
    }

    private static int compareMenusByOrder(GetMenusModel.Menu o1, GetMenusModel.Menu o2) {
        return o1.order - o2.order;
    }


    private static boolean isNotMerchant(GetMenusModel.Menu menu1){
        return !menu1.isMerchant();
    }

    private static boolean isNotInsurance(GetMenusModel.Menu menu){
        return !menu.isInsurance();
    }

    private void populateMenus(List<GetMenusModel.Menu> list) {
        rclMenus.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rclMenus.setHasFixedSize(true);
        rclMenus.setItemViewCacheSize(20);
        rclMenus.setDrawingCacheEnabled(true);
        rclMenus.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The host activity is cast to AppCompatActivity, which throws ClassCastException if the
        // fragment is hosted by any other activity type.
        MenuAdapter adapter = new MenuAdapter(R.layout.gridview_items, list, (AppCompatActivity) getActivity());
        MenuDragCallback callback = new MenuDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rclMenus);
        rclMenus.setAdapter(adapter);
    }

    /**
     * Only the barcode reader and wallet views are wired to this handler, so the switch chooses
     * the action from the clicked view's id.
     */
    @OnClick({R.id.barcodeReader, R.id.card_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.amount:
                try {
                    new NetworkUtil(getContext()).checkInternetConnection();
                    startActivity(new Intent(getActivity(), ScoreAndGiftHistoryActivity.class));
                } catch (ValidationFailure e) {
                    new BpSnackBar((AppCompatActivity) getActivity()).showBpSnackbarWarning(getResources().getString(R.string.internet_error));
                }
                break;
            case R.id.barcodeReader:
                // On grant the scanner opens; on denial a warning snackbar appears 500 ms later;
                // when a rationale would be due, the request simply continues without showing any
                // explanation.
                Dexter.withContext(getActivity())
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {

                            private void showCameraPermissionWarning() {
                                new BpSnackBar((AppCompatActivity) getActivity())
                                        .showBpSnackbarWarning(getString(R.string.permission_camera));
                            }

                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                openScanner();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                new Handler().postDelayed(this::showCameraPermissionWarning, 500);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.card_wallet:
                startActivity(new Intent(getActivity(), NewWalletActivity.class));
                break;
        }

    }

    /**
     * The listener is installed even when the feature is disabled; taps on the view then do
     * nothing.
     */
    private void setupVoiceAssist(boolean rohamEnabled) {
           viewVoiceAssist.setOnClickListener(view -> {
               if (rohamEnabled) {
                   String[] requiredPermissions = new String[]{
                           Manifest.permission.RECORD_AUDIO,
                           Manifest.permission.WRITE_EXTERNAL_STORAGE
                   };
                   Dexter.withContext(getActivity())
                           .withPermissions(requiredPermissions)
                           .withListener(new PermissionsListener(this)).check();
               }
           });
    }

    /**
     * Starts the ZXing capture screen through ScanActivity, accepting every barcode format, with
     * the beep turned off. Because the integrator is built from the activity, the scan result is
     * delivered to that activity and not to this fragment.
     */
    private void openScanner() {
        IntentIntegrator builder = new IntentIntegrator(getActivity());
        builder.setCaptureActivity(ScanActivity.class);
        builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        builder.setPrompt(getString(omrecorder.R.string.app_name));
        builder.setCameraId(0);
        builder.setBeepEnabled(false);
        builder.initiateScan();
    }




    /**
     * Example: with 5 news items and item 2 first visible, the strip scrolls to 3; when item 4,
     * the last one, is first visible, it wraps back to 0.
     */
    private void scrollToNextNews(View view) {
            int nextIndex=hasMoreNews()? getFirstVisibleNewsPosition()+1 : 0;
           rclNews.smoothScrollToPosition(nextIndex);
    }

    private int getFirstVisibleNewsPosition() {
        LinearLayoutManager manager=(LinearLayoutManager)rclNews.getLayoutManager();
        // This depends on showNews having set a LinearLayoutManager; without one, requireNonNull
        // throws.
        Objects.requireNonNull(manager);
        return manager.findFirstVisibleItemPosition();
    }


    /**
     * The strip is shown only for a non-empty list; a null or empty list hides it.
     */
    private void showNews(List<Message> messageDataObject) {
        if (messageDataObject != null && messageDataObject.size() != 0) {
            layoutNews.setVisibility(View.VISIBLE);
            NewsAdapter newsAdapter = new NewsAdapter(messageDataObject, (AppCompatActivity) getActivity());
            rclNews.setLayoutManager(new LinearLayoutManager(rclNews.getContext(), RecyclerView.HORIZONTAL, false));
            // Attaching a snap helper to a RecyclerView that already has a fling listener throws
            // IllegalStateException, so a snap helper is attached only once.
            if (rclNews.getOnFlingListener() == null) {
                new PagerSnapHelper().attachToRecyclerView(rclNews);
            }
            rclNews.setAdapter(newsAdapter);
            btnNextNews.setOnClickListener(this::scrollToNextNews);
        } else {
            layoutNews.setVisibility(View.GONE);
        }
    }

    private boolean hasMoreNews() {
        // Returns false when no adapter is set, and true while the first visible index is below
        // the last index.
        return rclNews.getAdapter()!=null && getFirstVisibleNewsPosition()<rclNews.getAdapter().getItemCount()-1;
    }


    /**
     * Static so that it carries no hidden outer reference; the fragment is passed in explicitly.
     * If any permission is denied, nothing happens.
     */
    private static class PermissionsListener implements MultiplePermissionsListener {


        final SafeMainFragment fragment;

        PermissionsListener(SafeMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                fragment.dialog = new RohamDialog((AppCompatActivity) fragment.getActivity());
                fragment.dialog.show();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
            // Continues the request without showing a rationale.
            token.continuePermissionRequest();
        }
    }
}
