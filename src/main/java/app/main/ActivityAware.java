/*
 * Lets an object be handed the Activity it works with.
 */
package app.main;

import android.app.Activity;

public interface ActivityAware {
    void setActivity(Activity activity);
}
