/*
 * Declares the root view and the model for a charity services layout: a concrete subclass passes
 * the RelativeLayout in through the constructor and implements setCharityServices to store and
 * bind the CharityServices value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.model.generals.CharityServices;

public abstract class CharityServicesBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    protected CharityServices charityServices;

    protected CharityServicesBinding(@Nullable final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount, final RelativeLayout rootLayout) {

        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setCharityServices(@Nullable CharityServices charityServices);
}
