package menu;

/**
 * Gets the text that the user confirmed in an edit sheet.
 */
public interface EditListener {
    void onEdited(String text);
}
