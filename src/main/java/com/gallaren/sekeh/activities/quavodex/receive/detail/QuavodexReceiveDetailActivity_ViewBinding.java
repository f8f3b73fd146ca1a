/*
 * Looks up imgLogo in the source view and assigns it to the activity; unbind clears that field and
 * throws if it is called a second time.
 */
package com.gallaren.sekeh.activities.quavodex.receive.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class QuavodexReceiveDetailActivity_ViewBinding implements Unbinder {
    private QuavodexReceiveDetailActivity target;

    public QuavodexReceiveDetailActivity_ViewBinding(QuavodexReceiveDetailActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException when the layout has no imgLogo or that view is not an
        // ImageView.
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuavodexReceiveDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLogo = null;
    }
}
