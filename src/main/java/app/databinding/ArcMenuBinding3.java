/*
 * Wraps an inflated arc-menu view whose root is an ArcLayout and exposes the child ArcLayout found
 * under the arc id. The constructor is private, so bind is the only way to build one.
 */
package app.databinding;

import android.view.View;

import com.gallaren.eskeef.R;
import com.gartavik.arclayout.ArcLayout;

import androidx.viewbinding.ViewBindings;

public final class ArcMenuBinding3 {
    /**
     * The root view of this layout.
     */
    private final ArcLayout arcLayout;
    /**
     * The view bound by {@link R.id#arc}.
     */
    public final ArcLayout arcView;

    private ArcMenuBinding3(ArcLayout arcLayout, ArcLayout arcView) {
        this.arcLayout = arcLayout;
        this.arcView = arcView;
    }

    public static ArcMenuBinding3 bind(View rootView) {
        int id;

        id = R.id.arc;
        ArcLayout arcView = ViewBindings.findChildViewById(rootView, id);
        if (arcView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // Fails at once with the resource name of the missing id rather than returning a
            // binding that holds null.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ArcMenuBinding3((ArcLayout) rootView, arcView);
    }
}
