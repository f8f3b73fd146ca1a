// Stand-in for the auto image slider library's indicator animation types (not served by any
// registry). WORM stretches the selected dot towards the next one while the pages move.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
