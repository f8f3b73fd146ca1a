/*
 * Fills a CharityServicesView once, from the constructor: setup sets a title and, when a list is
 * given, shows the services.
 */
package app.charity3;

import com.gallaren.sekeh.model.generals.CharityServices;

import java.util.List;

public class CharityServicesPresenter {
    private CharityServicesView view;

    public CharityServicesPresenter(CharityServicesView view, String title, List<CharityServices> services) {
        this.view = view;
        setup(title, services);
    }

    private void showServices(List<CharityServices> services) {
        view.showCharityServices(services);
    }

    private void setup(String title, List<CharityServices> services) {
        if (title != null) {
            view.setTitle(title);
        } else {
            // A null title falls back to this fixed text.
            view.setTitle("نیکوکاری");
        }
        // A null list means showCharityServices is never called.
        if (services != null) {
            showServices(services);
        }
    }
}
