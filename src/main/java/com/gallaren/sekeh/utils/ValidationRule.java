/*
 * Describes a single check for RuleChainValidator. The constructor used fixes the type code: name
 * and value give 0, the min/max form gives 1, and name with a boolean gives 2. Fields unused by a
 * type keep their defaults: min and max -1, flag false, and value null for type 2.
 */
package com.gallaren.sekeh.utils;

public class ValidationRule {

    private String name;
    private String value;
    private int type;

    // for type 1 (length)
    private int min = -1, max = -1;

    // for type 2
    private boolean flag = false;

    public ValidationRule(String name, String value) {
        this.name = name;
        this.value = value;
        type = 0; // validates non-emptiness of a String
    }

    public ValidationRule(String name, String value, int min, int max) {
        this.name = name;
        this.value = value;
        this.min = min;
        this.max = max;
        type = 1; // validates the length of a String value
    }

    public ValidationRule(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
        type = 2; // validates a boolean flag
    }

    public String getValue() {
        return this.value;
    }

    public int getMax() {
        return this.max;
    }

    public String getName() {
        return this.name;
    }

    public int getMin() {
        return this.min;
    }

    public int getType() {
        return this.type;
    }

    public boolean isFlag() {
        return this.flag;
    }

}
