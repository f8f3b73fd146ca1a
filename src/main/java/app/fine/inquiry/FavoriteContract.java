/*
 * Combines plaque and favorite actions into one presenter contract, adding no methods.
 */
package app.fine.inquiry;

public interface FavoriteContract extends PlaqueActions, FavoriteActions {


}
