/*
 * Drives the charity screen, and all of its work happens in the constructor. The constructor sets
 * the title, then either shows the charity groups it was given or loads them through the data
 * loader. While loading, the view's wait indicator is shown, and any failure is shown as an error.
 * The view must therefore be ready to take calls before the presenter is created.
 */
package app.charity2;

import app.callback3.ApiCallback;
import app.charity.CharityDataLoader;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityTypes;

import java.util.List;

public class CharityPresenter {

    private CharityView view;
    private CharityDataLoader service;

    public CharityPresenter(CharityView view, CharityDataLoader service, String defaultTitle, List<CharityGroups> allCharity) {
        this.view = view;
        this.service = service;

        loadCharity(defaultTitle, allCharity);
    }


    private void showData(List<CharityGroups> allCharity, List<CharityPromotions> promotions, List<CharityTypes> charityTypes) {
        view.showCharityData(allCharity, promotions, charityTypes);
    }

    private void loadCharity(String defaultTitle, List<CharityGroups> allCharity) {
        // A null title falls back to the built-in default title. An empty string is kept as it is.
        if (defaultTitle != null) {
            view.setTitle(defaultTitle);
        } else {
            view.setTitle("نیکوکاری");
        }

        // When groups are supplied, the loader is never called, and promotions and types reach the
        // view as null.
        if (allCharity != null) {
            showData(allCharity, null, null);
        } else {

            // onStart shows the wait indicator, and both the success and failure paths dismiss it
            // before showing their result.
            service.loadCharity(new ApiCallback<GetCharityModel.CharityDataResponse>() {
                @Override
                public void onSuccess(GetCharityModel.CharityDataResponse result) {
                    view.dismissWait();
                    showData(result.groups, result.charityPromotions, result.charityTypes);
                }

                @Override
                public void onFailed(ExceptionModel ex, Object... objects) {
                    view.dismissWait();
                    view.showError(ex, null);
                }

                @Override
                public void onStart() {
                    view.showWait();
                }
            });
        }
    }
}
