/*
 * Connects SafeMainFragment's @BindView fields and its two @OnClick views to the inflated layout,
 * and tears them down again. The constructor looks up each view by id, failing if one is missing
 * or has the wrong type, and routes debounced clicks to onViewClicked. unbind clears the fields
 * and listeners, and it can run only once.
 */
package com.gallaren.eskeef.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafeMainFragment_ViewBinding implements Unbinder {
    private SafeMainFragment target;
    /**
     * Kept so that unbind can detach the click listeners the constructor set.
     */
    private View barcodeReaderView;
    private View walletCardView;

    public SafeMainFragment_ViewBinding(SafeMainFragment target, View source) {
        this.target = target;
        target.rclMenus = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView.class);
        target.rclNews = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rclNews, "field 'rclNews'", RecyclerView.class);
        target.layoutNews = Utils.findRequiredView(source, R.id.layoutNews, "field 'layoutNews'");
        target.btnNextNews = (ImageButton) Utils.findRequiredViewAsType(source, R.id.btnNextNews, "field 'btnNextNews'", ImageButton.class);
        target.layoutIndicator = Utils.findRequiredView(source, R.id.layoutIndicator, "field 'layoutIndicator'");
        target.viewVoiceAssist = Utils.findRequiredView(source, R.id.viewVoiceAssist, "field 'viewVoiceAssist'");
        View view = Utils.findRequiredView(source, R.id.barcodeReader, "method 'onViewClicked'");
        this.barcodeReaderView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.card_wallet, "method 'onViewClicked'");
        this.walletCardView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SafeMainFragment safeMainFragment = this.target;
        // A second unbind call finds target already null and throws instead of clearing again.
        if (safeMainFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else this.target = null;
        safeMainFragment.rclMenus = null;
        safeMainFragment.rclNews = null;
        safeMainFragment.layoutNews = null;
        safeMainFragment.btnNextNews = null;
        safeMainFragment.layoutIndicator = null;
        safeMainFragment.viewVoiceAssist = null;
        // The listeners are removed so that these views, which capture the fragment through the
        // listeners, stop referring to it.
        this.barcodeReaderView.setOnClickListener(null);
        this.barcodeReaderView = null;
        this.walletCardView.setOnClickListener(null);
        this.walletCardView = null;
    }
}
