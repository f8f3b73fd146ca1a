/*
 * Holds one int constant, set in a static initializer to the cityView id from the app's R class.
 */
package app.res.ids;

import com.gallaren.eskeef.R;

public final class ResourceIds {
    // 用于存放资源id

    public static final int resourceId;

    static {
        // 赋值id
        resourceId = R.id.cityView;
    }
}
