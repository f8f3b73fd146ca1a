/*
 * Binds SafeMainActivity's annotated fields to views in the inflated layout and sends clicks on
 * btnNfc, amount and menu to onViewClicked; unbind reverses this. The constructor looks up each
 * view by id, and findRequiredView throws when an id is missing. The three clickable views are
 * also kept here so unbind can remove their listeners. unbind can succeed once per binding: it
 * clears the target reference first, then nulls every bound field and listener.
 */
package com.gallaren.sekeh.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafeMainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private SafeMainActivity target;

    public SafeMainActivity_ViewBinding(SafeMainActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.ImgProfile = Utils.findRequiredViewAsType(source, R.id.ImgUserProfile, "field 'ImgProfile'", ImageView.class);
        target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
        // The same view backs both a field and a click method, so it is cast into btnNfc and also
        // kept as viewBtnNfc.
        view = Utils.findRequiredView(source, R.id.btnNfc, "field 'btnNfc' and method 'onViewClicked'");
        target.btnNfc = Utils.castView(view, R.id.btnNfc, "field 'btnNfc'", ImageView.class);
        viewBtnNfc = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewLoadingScore = Utils.findRequiredView(source, R.id.aviStatement, "field 'viewLoadingScore'");
        view = Utils.findRequiredView(source, R.id.amount, "field 'txtAmount' and method 'onViewClicked'");
        target.txtAmount = Utils.castView(view, R.id.amount, "field 'txtAmount'", TextView.class);
        viewAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutScore = Utils.findRequiredView(source, R.id.layoutScore, "field 'layoutScore'");
        target.imgShine = Utils.findRequiredViewAsType(source, R.id.image_shine, "field 'imgShine'", ImageView.class);
        target.buttonGame = Utils.findRequiredView(source, R.id.buttonGame, "field 'buttonGame'");
        // menu has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.menu, "method 'onViewClicked'");
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafeMainActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.rootView = null;
        target.rightDrawer = null;
        target.drawerLayout = null;
        target.ImgProfile = null;
        target.txtProfileName = null;
        target.btnNfc = null;
        target.viewLoadingScore = null;
        target.txtAmount = null;
        target.layoutScore = null;
        target.imgShine = null;
        target.buttonGame = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        viewBtnNfc.setOnClickListener(null);
        viewBtnNfc = null;
        viewAmount.setOnClickListener(null);
        viewAmount = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
    }

    /**
     * Clickable views, kept only so unbind can detach their listeners.
     */
    private View viewBtnNfc;
    private View viewAmount;
    private View viewMenu;
}
