package mostused;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import java.util.List;

import app.mostused.AddMostUsedView;

/**
 * Base of the add-most-used presenters: holds the entry's type, the entries already saved (for
 * the duplicate check) and the callback that gets the saved entry. Next saves; the scan button
 * opens the scanner.
 */
public abstract class MostUsedPresenter implements AddMostUsedPresenter {
    private final AddMostUsedView view;
    protected final MostUsedType type;
    protected final List<MostUsedModel> items;
    protected final TollCallback<MostUsedModel> callback;

    protected MostUsedPresenter(AddMostUsedView view, MostUsedType type, List<MostUsedModel> items, TollCallback<MostUsedModel> callback) {
        this.view = view;
        this.type = type;
        this.items = items;
        this.callback = callback;
    }

    public abstract void save();

    @Override
    public void onNextClicked() {
        save();
    }

    @Override
    public void startScan() {
        view.openScanner();
    }
}
