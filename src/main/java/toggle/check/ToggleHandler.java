/*
 * Turns a toggle switching on into a call to the target's onEnabled. Switching off calls nothing
 * at all.
 */
package toggle.check;

import app.menu2.SensorEventHandler;
import toggle.ToggleView;

public class ToggleHandler implements ToggleView {

    private final SensorEventHandler target;

    public ToggleHandler(SensorEventHandler target) {
        this.target = target;
    }

    @Override
    public void onToggled(boolean isActive) {
        if (isActive) {
            target.onEnabled();
        }
    }
}
