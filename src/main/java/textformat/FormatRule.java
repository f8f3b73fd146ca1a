package textformat;

import android.text.Editable;

/**
 * Lays formatting characters into text that holds none.
 */
public interface FormatRule {
    void format(Editable editable);
}
