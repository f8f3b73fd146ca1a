/*
 * Holds the root RelativeLayout of a charity group view and declares the setter through which a
 * CharityGroups value is bound, keeping that value in a protected field that implementations can
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.model.generals.CharityGroups;

public abstract class CharityGroupBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    protected CharityGroups mCharityGroup;

    protected CharityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setCharityGroup(CharityGroups charityGroup);
}
