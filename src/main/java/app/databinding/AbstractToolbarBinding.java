/*
 * Stores a toolbar layout's close button, icon and three rows as public final references for a
 * subclass; the component, root and fieldCount arguments go unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no variables or setters, so this binding exposes views only and binds no model.
 */
public abstract class AbstractToolbarBinding extends ViewDataBinding {

    // field variables
    public final ImageButton closeButton;
    public final AppCompatImageView iconImage;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;

    // constructor
    protected AbstractToolbarBinding(
            Object component,
            View root,
            int fieldCount,
            ImageButton closeButton,
            AppCompatImageView iconImage,
            LinearLayout firstRow,
            LinearLayout secondRow,
            LinearLayout thirdRow
    ) {
        super(component, root, fieldCount);
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
}
