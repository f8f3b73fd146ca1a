/*
 * Extends the base service-screen binder to connect the calculator activity's own fields and its
 * back-button handler. In unbind it clears them before the base binder clears its own part.
 */
package com.gallaren.sekeh.activities.merchant.calc;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantServiceActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MerchantCalculatorActivity_ViewBinding extends MerchantServiceActivity_ViewBinding {
    private MerchantCalculatorActivity target;
    private View backButton;

    public MerchantCalculatorActivity_ViewBinding(MerchantCalculatorActivity target, View view) {
        // The base constructor runs first, with the same target and root view.
        super(target, view);
        // A separate target field lets this class detect a repeated unbind by itself, before
        // calling the base.
        this.target = target;
        target.mainTitle = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.tabMerchantCalc = Utils.findRequiredViewAsType(view, R.id.tab_merchant_calc, "field 'tabMerchantCalc'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.edtTerminalId = Utils.findRequiredViewAsType(view, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
        // Each lookup throws if the id is missing or the view has another type.
        target.btnFaq = Utils.findRequiredViewAsType(view, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        (this.backButton = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MerchantCalculatorActivity target = this.target;
        // Throws on a second call, before super.unbind is reached.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mainTitle = null;
        target.tabMerchantCalc = null;
        target.viewPager = null;
        target.edtTerminalId = null;
        target.btnFaq = null;
        backButton.setOnClickListener(null);
        backButton = null;
        // The base part is released last, after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}
