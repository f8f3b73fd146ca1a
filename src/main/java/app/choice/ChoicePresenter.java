/*
 * Adapts view events to a ChoiceListener: a checked box confirms, a reset cancels, and an
 * unchecked box does nothing.
 */
package app.choice;

public class ChoicePresenter implements ChoiceView {
    ChoiceListener view;

    public ChoicePresenter(ChoiceListener view) {
        this.view = view;
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // Only a change to checked is forwarded; unchecking sends no cancel, so cancellation comes
        // only from onReset.
        if (isChecked) {
            view.onConfirm();
        }
    }

    @Override
    public void onReset() {
        view.onCancel();
    }
}
