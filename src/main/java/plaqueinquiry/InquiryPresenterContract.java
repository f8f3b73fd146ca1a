package plaqueinquiry;

/**
 * What the plaque inquiry screen asks of its presenter.
 */
public interface InquiryPresenterContract {
    void onNextClicked();
}
