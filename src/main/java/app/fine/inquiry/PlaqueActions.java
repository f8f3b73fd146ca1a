/*
 * Declares showPlaque, the one plaque display action a presenter exposes.
 */
package app.fine.inquiry;

public interface PlaqueActions {
    void showPlaque();
}
