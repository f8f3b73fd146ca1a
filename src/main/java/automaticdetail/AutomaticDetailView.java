package automaticdetail;

import java.util.List;

/**
 * The automatic settlement detail screen, as its presenter drives it.
 */
public interface AutomaticDetailView {
    void showPairs(List list);

    void setTitle(String title);
}
