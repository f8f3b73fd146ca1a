/*
 * Presenter contract: receives request results by code and opens the card picker.
 */
package cardselect;

import android.content.Intent;

public interface ResultHandler {

    void onActivityResult(int resultCode, Intent data);

    void openCardPicker();
}
