/*
 * Collects ValidationRule entries through chained add calls. validate then runs them in insertion
 * order, building a fresh validator for each by rule type, and stops at the first one that throws.
 */
package app.validation;

import com.gallaren.sekeh.utils.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public class ValidationChain {
    private final List<ValidationRule> rules = new ArrayList<>();

    private ValidationChain() {

    }

    /**
     * The argument order differs between the add methods: value first here, message first in
     * addCondition.
     */
    public ValidationChain addPattern(String value, String message) {
        rules.add(new ValidationRule(message, value));
        return this;
    }

    public ValidationChain addCondition(String message, boolean condition) {
        rules.add(new ValidationRule(message, condition));
        return this;
    }


    public boolean validate() throws ValidationException {
        // ret ends as the result of the last rule run. With no rules it stays false, and an
        // unknown type leaves it unchanged. A length rule on an empty value returns false without
        // throwing, and the loop moves on.
        boolean ret = false;
        for (ValidationRule rule : rules) {
            // rule types: 0 non-empty, 1 length range, 2 boolean condition
            switch (rule.getType()) {
                case 0:
                    ret = new NonEmptyValidator(rule.getName()).validate(rule.getValue());
                    break;
                case 1:
                    ret = new LengthValidator(rule.getName()).setLengthRange(rule.getMin(), rule.getMax()).validate(rule.getValue());
                    break;
                case 2:
                    ret = new TrueValidator(rule.getName()).requireTrue(rule.isFlag());
                    break;

            }
        }
        return ret;
    }

    public static ValidationChain create() {
        return new ValidationChain();
    }


}
