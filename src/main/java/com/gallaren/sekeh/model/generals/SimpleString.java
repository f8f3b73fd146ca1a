/*
 * Wraps a plain string so it can be shown wherever a SimpleData is expected.
 */
package com.gallaren.sekeh.model.generals;

public class SimpleString extends SimpleData {

    String text ;
    public SimpleString(String text) {
        this.text=text;
    }

    @Override
    public String getData() {
        return text;
    }
}
