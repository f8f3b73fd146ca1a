package contract;

import android.content.Intent;
import app.keyvalue.KeyValuePair;

/**
 * What the plaque entry screen asks of its presenter.
 */
public interface PlaquePresenterContract {
    void onActivityResult(int requestCode, Intent data);

    void submit();

    void onFavoritesClicked();

    void onLetterClicked();

    void onCitySelected(KeyValuePair<String, String> value);

    void onCityClicked();
}
