package cardinput;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.gallaren.sekeh.utils.FormatUtils;

/**
 * On a card number field, a delete clears the whole field when it holds something picked as a
 * whole (a masked card, a mobile number, a saved name: the given patterns), since such a value
 * cannot be edited digit by digit. Other text is left to the field.
 */
public class PanKeyListener implements View.OnKeyListener {
    private final String[] patterns;

    public PanKeyListener(String... patterns) {
        this.patterns = patterns;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditText field = (EditText) v;
            String text = FormatUtils.removePatterns(field.getText().toString(), "-", " ");
            for (String pattern : patterns) {
                if (text.matches(pattern)) {
                    field.setText("");
                    return true;
                }
            }
        }
        return false;
    }
}
