/*
 * Home menu screen: onCreate builds six PremiumModel entries, each with an icon, a title and a
 * target key. It hands them, with the gridview_items layout, to a PremiumAdapter set on the
 * binding's itemList. The about button opens AboutActivity and the exit button shows an
 * ExitDialog; both are found through getCachedView and skipped if the layout lacks them. The
 * context field is set to this activity in onCreate before anything reads it through getContext.
 */
package com.gallaren.sekeh.premium.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.databinding.ArcMenuBinding;
import app.premium.PremiumModel;

import app.ui.ExitDialog;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.AboutActivity;
import com.gallaren.sekeh.premium.ui.adapter.PremiumAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PremiumHomeActivity extends PremiumActivity<ArcMenuBinding> {

    public PremiumHomeActivity() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_premium;
    }

    @Override
    public String getScreenTitle() {
        // No title: the base init passes this null to the toolbar view model.
        return null;
    }

    /**
     * Each id is looked up once and then served from viewCache. A miss (null) is not cached, so
     * later calls search again.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    /**
     * The icon goes through the PremiumModel constructor; title and target are assigned
     * afterwards.
     */
    private final PremiumModel createMenuItem(int icon, String text, String target) {
        PremiumModel model = new PremiumModel(icon);
        model.title = text;
        model.target = target;
        return model;
    }

    /**
     * Returns a new list on each call, in the order the entries are added here.
     */
    public final List<PremiumModel> getMenuItems() {
        List<PremiumModel> list = new ArrayList<>();
        list.add(this.createMenuItem(R.drawable.skh_mainmenu_12, "درخواست پشتیبانی پذیرنده", "MERCHANT_REQUEST_MAINTENANCE"));
        list.add(this.createMenuItem(R.drawable.skh_mainmenu_33, "امتیاز به پشتیبان", "MERCHANT_MAINTENANCE_RATING"));
        list.add(this.createMenuItem(R.drawable.skh_mainmenu_34, "درخواست جا به جایی", "MERCHANT_RELOCATION_REQUEST"));
        list.add(this.createMenuItem(R.drawable.skh_mainmenu_89, "درخواست اقلام خاص", "MERCHANT_SPECIAL_REQUEST"));
        list.add(this.createMenuItem(R.drawable.skh_mainmenu_90, "درخواست چند حسابی", "MERCHANT_CHANGE_ACCOUNT"));
        list.add(this.createMenuItem(R.drawable.skh_mainmenu_91, "درخواست جمع آوری", "MERCHANT_CANCEL_MERCHANT"));
        return list;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context !=  null) {
    return context;
  }
        else {
    // Always throws, so getContext fails before setContext has run and never returns null.
    Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the click handlers below, which read getContext when clicked.
        this.setContext(this);
        PremiumAdapter adapter = new PremiumAdapter(R.layout.gridview_items, this.getMenuItems(), this);
        // getCachedView returns null for an id missing from the layout, and then no listener is
        // attached.
        ImageView bAbout = (ImageView)this.getCachedView(R.id.aboutButton);
        if (bAbout != null) {
            bAbout.setOnClickListener((v) -> {
                onAboutClick(PremiumHomeActivity.this, v);
            });
        }

        ImageView ivOptions = (ImageView)this.getCachedView(R.id.exitButton);
        if (ivOptions != null) {
            ivOptions.setOnClickListener((v) -> {
                onExitClick(PremiumHomeActivity.this, v);
            });
        }

        // itemList comes from the binding made in the base init.
        this.getBinding().itemList.setAdapter(adapter);
    }
    public Context context;
    private static final void onAboutClick(final com.gallaren.sekeh.premium.ui.view.PremiumHomeActivity activity, View v) {
        Intent intent = new Intent(activity.getContext(), AboutActivity.class);
        activity.startActivity(intent);
    }

    private static final void onExitClick(final com.gallaren.sekeh.premium.ui.view.PremiumHomeActivity activity, View v) {
        // Both arguments are this activity, since getContext returns what onCreate stored.
        ExitDialog exit = new ExitDialog(activity.getContext(), activity);
        exit.show();
    }

}
