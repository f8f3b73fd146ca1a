/*
 * Entry screen for the merchant customer club. It sets a title, taken from the intent or a
 * built-in default, and offers a back button plus a button that opens
 * LormeBexCustomerListActivity. Views are looked up through getCachedView, which keeps found views
 * in viewCache keyed by id.
 */
package com.gallaren.sekeh.activities.merchant.score.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.merchant.score.customerlist.LormeBexCustomerListActivity;
import app.ui.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LormeBexCampaignStartActivity extends DisposableActivity {
    /**
     * Built lazily from DialogInitializer, so no LoadingDialog is created unless the value is
     * read.
     */
    private final Lazy dialogLazy;
    public Map<Integer, View> viewCache;

    public LormeBexCampaignStartActivity() {
        this.viewCache = new LinkedHashMap<>();
        final class DialogInitializer extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            DialogInitializer() {
                super(0);
            }

            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(LormeBexCampaignStartActivity.this);
            }
        }
        this.dialogLazy = LazyKt.lazy(new DialogInitializer());
    }

    private static final void closeScreen(LormeBexCampaignStartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static final void openCustomerList(LormeBexCampaignStartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Starts the customer list with no extras, so that screen gets nothing from this one.
        activity.startActivity(new Intent(activity, LormeBexCustomerListActivity.class));
    }

    /**
     * Returns null when no view has this id. onCreate uses the result without a check, so the
     * layout must contain mainTitle, btnBack and btnCustomerList.
     */
    public View getCachedView(int id) {
        Map cache = this.viewCache;
        Object cached = cache.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            // A lookup that finds nothing is not cached and will be retried on the next call.
            if (found == null) {
                return null;
            }

            cache.put(id, found);
            cached = found;
        }

        return (View)cached;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any getCachedView call; findViewById finds nothing until the layout is
        // set.
        this.setContentView(R.layout.activity_merchant_score_capaign_start);
        // A missing "title" extra falls back to the built-in default text on the next line.
        String title = this.getIntent().getStringExtra("title");
        ((TextView)this.getCachedView(R.id.mainTitle)).setText(title == null ? "باشگاه مشتریان پذیرندگان" : title);
        this.getCachedView(R.id.btnBack).setOnClickListener(view -> closeScreen(this, view));
        this.getCachedView(R.id.btnCustomerList).setOnClickListener(view -> openCustomerList(this, view));
    }
}
