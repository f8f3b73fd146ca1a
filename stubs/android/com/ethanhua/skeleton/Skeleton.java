// Stand-in for the Skeleton library's entry point (not served by any registry).
package com.ethanhua.skeleton;

import android.view.View;

public final class Skeleton {
    private Skeleton() {
    }

    /** Starts a placeholder for {@code view}; see {@link ViewSkeletonScreen.Builder}. */
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
