package toggle;

/**
 * Input of a two-state switch, handled by ToggleHandler.
 */
public interface ToggleView {
    void onToggled(boolean isActive);
}
