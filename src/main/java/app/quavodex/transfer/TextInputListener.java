/*
 * Single-method listener that receives changed text as a string.
 */
package app.quavodex.transfer;

public interface TextInputListener<T> {
    void onTextChanged(String text);

}
