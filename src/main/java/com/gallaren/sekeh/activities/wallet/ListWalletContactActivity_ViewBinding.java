/*
 * Binds the contact-list screen's views into the activity's fields and clears them again. The
 * constructor looks up each view under the given root and assigns it, and unbind releases them and
 * may run only once per binding.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ListWalletContactActivity_ViewBinding implements Unbinder {
    private ListWalletContactActivity target;

    /**
     * Each lookup requires the id to exist under source with the named class, and Butter Knife's
     * Utils throws with the quoted field description otherwise, so a layout change shows up as a
     * failure at bind time.
     */
    public ListWalletContactActivity_ViewBinding(ListWalletContactActivity target, View source) {
        this.target = target;
        //Find Views
        target.rclContact = Utils.findRequiredViewAsType(source, R.id.rclContact, "field 'rclContact'", RecyclerView.class);
        target.edtFilter = Utils.findRequiredViewAsType(source, R.id.edtFilter, "field 'edtFilter'", EditText.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ListWalletContactActivity findView = target;
        if (findView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Because target is cleared before the fields, a second unbind hits the null check and
        // throws instead of repeating the work.
        target = null;

        //Set to null views
        findView.rclContact = null;
        findView.edtFilter = null;
        findView.btn_back = null;
        findView.mainTitle = null;
        findView.swipeContainer = null;
    }
}
