/*
 * Builds two fixed two-item option lists, each with its true option first and its false option
 * second. The getters return the same mutable lists on every call, so a caller that changes one
 * changes it for all later callers.
 */
package app.loan;

import java.util.ArrayList;
import java.util.List;

public class LoanOptionsProvider {

    private final List<LoanOption> jariOptions;
    private final List<LoanOption> licenseOptions;

    public LoanOptionsProvider() {

        this.jariOptions = new ArrayList<>();
        jariOptions.add(new LoanOption(true,"جاری"));
        jariOptions.add(new LoanOption(false,"کلی"));

        this.licenseOptions = new ArrayList<>();
        licenseOptions.add(new LoanOption(true,"با مجوز"));
        licenseOptions.add(new LoanOption(false,"بدون مجوز"));
    }

    public List<LoanOption> getLicenseOptions() {
        return licenseOptions;
    }

    public List<LoanOption> getJariOptions() {
        return jariOptions;
    }

}
