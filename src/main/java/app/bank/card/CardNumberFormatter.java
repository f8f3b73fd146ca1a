/*
 * Formats typed card numbers by inserting a separator after every fourth character, up to twelve.
 * The rule is a FormatRule handed to RuleFormatter, which applies it to the Editable.
 */
package app.bank.card;

import android.text.Editable;

import textformat.FormatRule;
import textformat.RuleFormatter;

/**
 * 银行卡号格式化器，将输入数字以固定分隔符分组。
 */
public class CardNumberFormatter extends RuleFormatter {
    public CardNumberFormatter(char separator) {
        super(createFormatter(separator));
    }

    private static void insertSeparators(char separator, Editable editable) {
        String input = editable.toString().replaceAll("\\D", "");
        if (!input.matches("^[0-9]+")) {
            return;
        }
        int size = editable.length();

        // Inserts go from the highest position down, so earlier inserts do not shift later
        // positions. Example: 16 digits give separators at 12, 8 and 4, making four groups of
        // four.
        if (size > 12) {
            editable.insert(12, "" + separator);
        }
        if (size > 8) {
            editable.insert(8, "" + separator);
        }
        if (size > 4) {
            editable.insert(4, "" + separator);
        }
    }

    private static FormatRule createFormatter(final char separator) {
        return editable -> insertSeparators(separator, editable);
    }
}
