/*
 * Callback that takes a movie, cinema and sans code to act on together.
 */
package app.cinema;

public interface MovieDetailCallback {
    void accept(String movieCode, String cinemaCode, String sansCode);
}
