/*
 * Receives each change of a search field's text.
 */
package quavodex.identity;

public interface SearchListener<T> {
    void onSearchChanged(String text);
}
