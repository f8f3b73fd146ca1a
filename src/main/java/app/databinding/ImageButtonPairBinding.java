/*
 * Abstract binding that holds two image buttons and a nested ToolbarBackBinding for an included
 * layout. It declares no variables and only stores what a subclass constructor passes in, after
 * forwarding the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonPairBinding extends ViewDataBinding {
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton secondButton;
    public final ToolbarBackBinding includedLayout;

    protected ImageButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton firstButton, AppCompatImageButton secondButton, ToolbarBackBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.includedLayout = includedLayout;
    }
}
