// Stand-in for the DiscreteScrollView library's item transformer (not served by any registry):
// changes an item's look by its distance from the centre, in items (0 centred, ±1 a neighbour).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
