package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gallaren.sekeh.utils.FormatUtils;

/**
 * Keeps a card number field grouped as it is typed: a dash after every four characters
 * (6037-9912-3456-7890), whatever separators the text had before.
 */
public class CardNumberFormatWatcher implements TextWatcher {
    private final EditText editText;

    public CardNumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String formatted = FormatUtils.insertDashEvery5(FormatUtils.removePatterns(s.toString(), "-", " ")).toString();
        if (formatted.equals(s.toString())) {
            return;
        }
        editText.removeTextChangedListener(this);
        s.replace(0, s.length(), formatted);
        editText.addTextChangedListener(this);
    }
}
