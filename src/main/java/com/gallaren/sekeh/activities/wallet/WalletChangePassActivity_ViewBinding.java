/*
 * Connects WalletChangePassActivity to its layout. The constructor looks up every view by id,
 * stores each one in the matching non-private field of the activity, and attaches the one click
 * handler here, on buttonNext, which forwards to OnViewClicked. The screen's other click handlers
 * are attached in the activity's onCreate. unbind reverses the work: it clears each field,
 * detaches the listener and drops the target reference, after which this instance cannot be
 * unbound again.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletChangePassActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private WalletChangePassActivity target;

    /**
     * Kept so unbind can remove the listener from the very view it was attached to, even after
     * target.buttonNext has been cleared.
     */
    private View buttonNextView;

    public WalletChangePassActivity_ViewBinding(final WalletChangePassActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType raises an error naming the quoted field if the id is missing from
        // source or the view has another type, so dropping or retyping one of these ids in the
        // layout makes binding fail in onCreate.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
        target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
        target.pinLayout1 = Utils.findRequiredViewAsType(source, R.id.pin_layout1, "field 'pinLayout1'", RelativeLayout.class);
        target.BPTextView = Utils.findRequiredViewAsType(source, R.id.BPTextView, "field 'BPTextView'", TextView.class);
        target.layoutNFC = Utils.findRequiredViewAsType(source, R.id.layoutNFC, "field 'layoutNFC'", LinearLayout.class);
        target.lType = Utils.findRequiredViewAsType(source, R.id.l_type, "field 'lType'", RelativeLayout.class);
        target.relativeLayout7 = Utils.findRequiredViewAsType(source, R.id.relativeLayout7, "field 'relativeLayout7'", LinearLayout.class);
        target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", RelativeLayout.class);
        View view;
        // buttonNext is fetched as a plain View and cast separately because the raw view fills the
        // field and also receives the listener; its description names the method too, so a missing
        // view reports both.
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'OnViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        buttonNextView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, which keeps a
        // double tap from validating and sending the change request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

        target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        target.ignore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'ignore'", TextView.class);
        target.codeBtn = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'codeBtn'", EditText.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", RelativeLayout.class);
        target.codeSetPass = Utils.findRequiredViewAsType(source, R.id.code_setPass, "field 'codeSetPass'", TextView.class);
        target.DeviceBottomSheet = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet, "field 'DeviceBottomSheet'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        WalletChangePassActivity target = this.target;
        // A second unbind throws rather than silently doing nothing, because the first call
        // already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.mainTitle = null;
        target.layoutNavigation = null;
        target.pass1 = null;
        target.pinLayout1 = null;
        target.BPTextView = null;
        target.layoutNFC = null;
        target.lType = null;
        target.relativeLayout7 = null;
        target.imageView6 = null;
        target.linearLayout2 = null;
        target.buttonNext = null;
        target.del = null;
        target.btnFaq = null;
        target.ignore = null;
        target.codeBtn = null;
        target.cardView2 = null;
        target.codeSetPass = null;
        target.DeviceBottomSheet = null;

        // Removing the listener ends the reference from the view to the activity that the
        // anonymous listener holds.
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;

    }
}
