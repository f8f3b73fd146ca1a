package contract;

/**
 * The fuel credit charge list screen, as its initializer fills it.
 */
public interface FuelChargeListView {
    void init();
}
