/*
 * Plaque state the presenter reads and writes: the typed plaque, a code chosen elsewhere, and the
 * list of letters to offer.
 */
package app.plaque;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;

import java.util.List;

public interface PlaqueView {

    String getPlaque();

    void setSelectedCode(String selectedCode) throws IllegalStateException;

    void setPlaques(List<PlaqueLetter> plaques);
}
