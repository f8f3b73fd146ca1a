/*
 * Shows only merchant menus, sorted by their order field, in a three-column grid with no drag
 * support. A terminal-management card opens the merchant list when an internet check passes;
 * otherwise it shows a warning snackbar. The menu list arrives through the fragment arguments
 * under the "menus" key, the same way as on the main screen.
 */
package com.gallaren.sekeh.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantListActivity;
import com.gallaren.sekeh.adapter.MenuAdapter;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.NetworkUtil;

import app.validation.ValidationFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SafeMerchantFragment extends Fragment {


    @BindView(R.id.rclMenus)
    RecyclerView rclMenus;

    public SafeMerchantFragment() {
    }

    /**
     * Stores the menus under "menus", and onCreateView reads them back with that key; the declared
     * return type is the general Fragment type.
     */
    public static Fragment newInstance(ArrayList<GetMenusModel.Menu> menus) {

        Bundle args = new Bundle();
        args.putSerializable("menus", menus);
        Fragment fragment = new SafeMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant, container, false);
        ButterKnife.bind(this, view);
        // Views are bound first, because populateMenus fills the bound grid.
        populateMenus((ArrayList<GetMenusModel.Menu>) getArguments().getSerializable("menus"));
        return view;
    }

    /**
     * Keeps merchant menus only, then sorts them ascending by order. Example: orders 4 (merchant),
     * 2 (not a merchant) and 1 (merchant) give a grid showing 1 and then 4.
     */
    private void populateMenus(List<GetMenusModel.Menu> list) {
        list=(List<GetMenusModel.Menu>) CollectionUtils.filter(list, SafeMerchantFragment::isMerchantMenu);
        Collections.sort(list,SafeMerchantFragment::compareMerchantMenusByOrder);
        setupMenuGrid(list);
    }

    private static int compareMerchantMenusByOrder(GetMenusModel.Menu o1, GetMenusModel.Menu o2) {
        return o1.order - o2.order;
    }

    private static boolean isMerchantMenu(GetMenusModel.Menu menu) {
        return menu.isMerchant();
    }

    private void setupMenuGrid(List<GetMenusModel.Menu> list) {
        rclMenus.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rclMenus.setAdapter(new MenuAdapter(R.layout.gridview_items,list, (AppCompatActivity) getActivity()));
    }

    @OnClick(R.id.crdTerminalMan)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.crdTerminalMan:
                try {
                    // A missing connection is reported by a thrown ValidationFailure, so the
                    // merchant list opens only when the check returns normally.
                    new NetworkUtil(getContext()).checkInternetConnection();
                    startActivity(new Intent(getActivity(), MerchantListActivity.class));

                } catch (ValidationFailure v) {
                    BpSnackBar bar = new BpSnackBar((AppCompatActivity) getActivity());
                    Context activity = getActivity();
                    // Throws if the fragment is no longer attached to an activity.
                    Objects.requireNonNull(activity);
                    bar.showBpSnackbarWarning(activity.getString(R.string.internet_error));
                }
                break;
        }
    }


}
