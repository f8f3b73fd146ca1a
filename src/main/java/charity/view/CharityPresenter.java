package charity.view;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityTypes;

import app.callback3.ApiCallback;
import app.charity.CharityDataLoader;

import java.util.LinkedList;
import java.util.List;

/**
 * Shows charity groups in a {@link CharityView}: either the groups that were passed in,
 * or the groups loaded through the data source.
 */
public class CharityPresenter {

    private CharityView view;
    private CharityDataLoader dataSource;
    private CharityTypes charityType;

    /**
     * The constructor calls back into the view, so the view must be ready to take a title and data
     * before the constructor returns.
     */
    public CharityPresenter(CharityView view, CharityDataLoader dataSource, String title, List<CharityGroups> groups, CharityTypes charityType) {
        this.view = view;
        this.dataSource = dataSource;
        this.charityType = charityType;
        initView(title, groups);
    }

    private void showCharities(List<CharityGroups> groups, List<CharityPromotions> promotions, List<CharityTypes> charityTypes) {
        view.showCharityData(sortGroupsByType(groups), promotions,charityTypes);
    }

    /**
     * Sets the title, falling back to "نیکوکاری" when none is given.
     * If groups were given they are shown directly, otherwise they are loaded from the data source.
     */
    private void initView(String title, List<CharityGroups> groups) {
        // Only null triggers the fallback title; an empty string is set as it is.
        if (title != null)
            view.setTitle(title);
        else
            view.setTitle("نیکوکاری");
        if (groups != null)
            showCharities(groups, null, null);
        else {
            // onStart shows the wait indicator, and both success and failure dismiss it before
            // doing anything else.
            dataSource.loadCharity(new ApiCallback<GetCharityModel.CharityDataResponse>() {
                @Override
                public void onSuccess(GetCharityModel.CharityDataResponse data) {
                    view.dismissWait();
                    // data.groups must be non-null, because sorting iterates it without a check.
                    showCharities(data.groups, data.charityPromotions, data.charityTypes);
                }

                @Override
                public void onFailed(ExceptionModel error, Object... params) {
                    view.dismissWait();
                    view.showError(error, null);
                }

                @Override
                public void onStart() {
                    view.showWait();
                }
            });
        }
    }

    /**
     * Moves the groups whose {@link CharityGroups#getCharityTypes()} contain [charityType]
     * to the front; the other groups follow.
     */
    private List<CharityGroups> sortGroupsByType(List<CharityGroups> groups) {
        LinkedList<CharityGroups> sortedGroups = new LinkedList<>();
        for (CharityGroups group : groups) {
            // Each group's type list must be non-null. Because matches are prepended, matching
            // groups end up in reverse input order while the others keep theirs: A(match), B,
            // C(match) becomes C, A, B.
            if (group.getCharityTypes().contains(charityType))
                sortedGroups.addFirst(group);
            else
                sortedGroups.addLast(group);
        }
        return sortedGroups;
    }
}
