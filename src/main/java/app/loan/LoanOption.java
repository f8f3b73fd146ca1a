/*
 * A labelled choice holding a boolean value. getData returns the label, so the label is the text
 * any SimpleData consumer receives.
 */
package app.loan;

import com.gallaren.sekeh.model.generals.SimpleData;

public class LoanOption extends SimpleData {

    private boolean enabled;
    private String label;

    public LoanOption(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getData() {
        return label;
    }
}
