package businfo;

import com.gallaren.sekeh.model.generals.City;

/**
 * What the bus ticket search form asks of its presenter: open the city picker (the request code
 * tells origin from destination) or the date picker, take the picked cities, and search.
 */
public interface InfoPresenter {
    void onCityClicked(int requestCode);

    void onDateClicked(String currentDate);

    void setFromCity(City city);

    void setToCity(City city);

    void onNextClicked(String fromCity, String toCity, String fromDate);
}
