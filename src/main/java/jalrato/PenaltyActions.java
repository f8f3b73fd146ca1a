/*
 * Lists the screen actions that JalraToPresenter implements.
 */
package jalrato;

import android.content.Intent;

public interface PenaltyActions {
    void openFavorites();

    void goBack();

    void onActivityResult(int requestCode, Intent data);

    void inquirePenalties();
}
