package adapters;

import android.text.TextWatcher;
import android.widget.EditText;

import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

/**
 * The app's binding adapter for amount inputs: the digits are grouped by thousands as they are
 * typed, and a watcher the layout names, when there is one, is added after it.
 */
public final class EditTextBindingAdapters {

    private EditTextBindingAdapters() {
    }

    public static void setupInput(EditText input, TextWatcher watcher) {
        input.addTextChangedListener(new ThousandSeparatorWatcher(input));
        if (watcher != null) {
            input.addTextChangedListener(watcher);
        }
    }
}
