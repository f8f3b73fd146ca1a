// Stand-in for the Skeleton library's SkeletonScreen (not served by any registry): a placeholder
// shown in place of content while it loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
