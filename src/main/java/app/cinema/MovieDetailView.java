/*
 * Screen-side contract that MovieDetailRepository drives while a detail request runs.
 */
package app.cinema;

public interface MovieDetailView {
    void showDetail(MovieDetailResponse movieDetail);

    void hideLoading();

    void showLoading();
}
