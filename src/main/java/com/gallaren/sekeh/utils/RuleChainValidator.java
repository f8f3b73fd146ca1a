package com.gallaren.sekeh.utils;

import java.util.List;

public class RuleChainValidator {

    private List<ValidationRule> rules;

    public RuleChainValidator(List<ValidationRule> rules) {
        this.rules = rules;
    }

    /**
     * Rules run in list order and each overwrites result, so only the last rule of a known type
     * decides; an empty list yields false.
     */
    public boolean evaluate() throws ge.l_2 {
        boolean result = false;
        for (ValidationRule rule : rules) {
            switch (rule.getType()) {
                case 0: // non-empty validator
                    result = new ge.b_2(rule.getName()).f(rule.getValue());
                    break;

                case 1: // length validator
                    result = new ge.d_2(rule.getName()).g(rule.getMin(), rule.getMax()).f(rule.getValue());
                    break;

                case 2: // true-false validator
                    result = new ge.a_2(rule.getName()).g(rule.isFlag());
                    break;
            }

        }
        return result;

    }

}
