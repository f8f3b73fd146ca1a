/*
 * Callbacks a listener receives when a choice is confirmed or cancelled.
 */
package app.choice;

public interface ChoiceListener {
    void onConfirm();

    void onCancel();
}
