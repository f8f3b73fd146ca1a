/*
 * Extends the plaque view with a call that shows a plaque lookup result and may throw
 * IllegalStateException.
 */
package app.fine.inquiry;

import app.mostused.PlaqueInfo;
import app.plaque.PlaqueView;

public interface PlaqueResultView extends PlaqueView {

    void showPlaqueResult(PlaqueInfo plaqueInfo) throws IllegalStateException;
}
