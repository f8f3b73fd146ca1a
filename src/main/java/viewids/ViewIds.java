/*
 * Exposes the text_desc view id from the app's R class as a single constant.
 */
package viewids;

import com.gallaren.eskeef.R;

public final class ViewIds {
    public static final int viewId = R.id.text_desc;
}
