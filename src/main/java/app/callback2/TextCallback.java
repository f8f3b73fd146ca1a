/*
 * A callback that hands a single string result to whoever receives it.
 */
package app.callback2;

public interface TextCallback {
    void deliver(String data);
}
