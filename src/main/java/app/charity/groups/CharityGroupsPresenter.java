/*
 * Fills a charity groups screen once, in the constructor. It sets the title and shows the groups.
 * Each comes from the arguments when not null; otherwise it uses a fixed title or the view's own
 * getGroups.
 */
package app.charity.groups;

import com.gallaren.sekeh.model.generals.CharityGroups;

import java.util.List;

public class CharityGroupsPresenter {
    private CharityGroupsView view;

    private void renderGroups(List<CharityGroups> groups) {
        view.showGroups(groups);
    }

    private void bindTitleAndGroups(String title,List<CharityGroups> groups){

        if (title!=null)
            view.setTitle(title);
        else view.setTitle("فطریه");
        if (groups!=null)
            renderGroups(groups);
        else renderGroups(view.getGroups());
    }
    /**
     * The view must already be able to answer getGroups and display results, since all the work
     * happens in this constructor.
     */
    public CharityGroupsPresenter(CharityGroupsView view,String title,List<CharityGroups> groups) {
        this.view = view;
        bindTitleAndGroups(title,groups);
    }
}
