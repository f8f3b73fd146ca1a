package app.inquiry.view;

/**
 * What the bus ticket refund sheet asks of its presenter.
 */
public interface RefundPresenter {
    void refund(String id);
}
