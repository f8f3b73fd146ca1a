/*
 * Runs a list of ValidationRule objects in order and picks a validator from each rule's type code:
 * 0 for non-empty, 1 for length range, 2 for a flag that must be true.
 */
package com.gallaren.sekeh.utils;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.List;

public class RuleChainValidator {

    private List<ValidationRule> rules;

    public RuleChainValidator(List<ValidationRule> rules) {
        this.rules = rules;
    }

    public boolean evaluate() throws ValidationException {
        // Each rule overwrites this value, so the method returns only the last rule's outcome. An
        // empty list gives false, and an unknown type code leaves the previous value unchanged.
        boolean result = false;
        // A ValidationException from any validator stops the loop and reaches the caller.
        for (ValidationRule rule : rules) {
            switch (rule.getType()) {
                case 0: // non-empty validator
                    result = new NonEmptyValidator(rule.getName()).validate(rule.getValue());
                    break;

                case 1: // length validator
                    result = new LengthValidator(rule.getName()).setLengthRange(rule.getMin(), rule.getMax()).validate(rule.getValue());
                    break;

                case 2: // true-false validator
                    result = new TrueValidator(rule.getName()).requireTrue(rule.isFlag());
                    break;
            }

        }
        return result;

    }

}
