package presenter;

/**
 * What the traffic-zone permit list screen asks of its presenter.
 */
public interface TrafficPresenter {
    void submit();
}
