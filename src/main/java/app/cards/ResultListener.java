/*
 * Callback contract for a finished operation and for activity results passed on with their request
 * code and intent.
 */
package app.cards;

import android.content.Intent;

public interface ResultListener {
    void onDone();

    void onActivityResult(int requestCode, Intent data);
}
