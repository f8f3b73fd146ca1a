package gameslist;

/**
 * What the games list screen asks of its presenter: fetch the games and show them.
 */
public interface ListPresenter {
    void loadGames();
}
