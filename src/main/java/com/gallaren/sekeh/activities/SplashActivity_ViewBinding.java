/*
 * Binds SplashActivity's views from a root view. spl is required, but splash2 is optional and can
 * stay null, which is why the activity null-checks it. unbind clears both fields and throws if it
 * is called a second time.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.spl = Utils.findRequiredViewAsType(source, R.id.spl, "field 'spl'", ImageView.class);
        target.splash2 = Utils.findOptionalViewAsType(source, R.id.splash2, "field 'splash2'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spl = null;
        target.splash2 = null;
    }
}
