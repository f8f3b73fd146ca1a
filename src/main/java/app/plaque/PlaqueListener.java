/*
 * Screen events the plaque screen forwards to its presenter; activity results arrive with only the
 * request code and data.
 */
package app.plaque;

import android.content.Intent;

public interface PlaqueListener {
    void onActivityResult(int requestCode, Intent data);

    void onNextClicked();

    void onFavoriteClicked();

    void onLoadPlaques();

}
