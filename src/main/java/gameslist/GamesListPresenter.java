/*
 * Connects a GamesListView to a GamesListLoader it creates itself: loadGames shows progress and
 * starts a request with an empty CommandParamsModel, and the loader calls back into this
 * presenter, which hides progress before showing either the games or the error.
 */
package gameslist;

import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;

public class GamesListPresenter implements ListPresenter, GamesListSource.LoadCallback {

    private GamesListView view;
    private GamesListSource loader;

    public GamesListPresenter(GamesListView view) {
        this.view = view;
        loader = new GamesListLoader();
    }

    /**
     * Hiding progress first on both paths pairs each showProgress with one hide.
     */
    @Override
    public void onError(ExceptionModel exceptionModel) {
        view.hideProgress();
        view.showError(exceptionModel);
    }

    @Override
    public void onSuccess(GenericResponseModel<GameModel> success) {
        view.hideProgress();
        view.showGames(success);
    }

    @Override
    public void loadGames() {
        view.showProgress();
        loader.loadGames(this, new GenericRequestModel<CommandParamsModel>(new CommandParamsModel()));
    }
}
