/*
 * Events the choice UI reports: check-state changes and resets.
 */
package app.choice;

public interface ChoiceView {
    void onCheckChanged(boolean isChecked);

    void onReset();
}
