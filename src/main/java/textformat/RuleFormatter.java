package textformat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a field formatted as it is typed: after each change it takes out the characters that
 * are neither letters, digits nor the stars of a masked card, then lets the rule lay its own in
 * again.
 */
public class RuleFormatter implements TextWatcher {
    private final FormatRule rule;
    private boolean formatting;

    public RuleFormatter(FormatRule rule) {
        this.rule = rule;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The edits below call back here; those calls change nothing.
        if (formatting) {
            return;
        }
        formatting = true;
        for (int i = editable.length() - 1; i >= 0; i--) {
            if (!Character.isLetterOrDigit(editable.charAt(i)) && editable.charAt(i) != '*') {
                editable.delete(i, i + 1);
            }
        }
        rule.format(editable);
        formatting = false;
    }
}
