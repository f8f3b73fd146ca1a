/*
 * Handles a card-selection screen: it opens a card picker, then handles the results that come
 * back. A result can show a picked card's masked number, flip a loading flag, or read a scan
 * result for a masked card number. Results are told apart by the request code they were started
 * with, so openCardPicker and the 1201 branch must use the same code. The view gets its title
 * once, in the constructor.
 */
package cardselect;

import com.gallaren.sekeh.utils.Predicate;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.google.gson.Gson;

import app.card.CardScanParser;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.dao.CardDao;
import app.charity.extras.RequestParams;

import java.util.Objects;

public class CardSelectPresenter implements ResultHandler {

    protected MutableLiveData<Boolean> loading = new MutableLiveData<>();
    protected final BillHistoryView view;
    protected final CardDao helper;
    protected final GetMenusModel.Menu menu;
    protected final String flowId;
    protected String title;

    public CardSelectPresenter(BillHistoryView view, String flowId, String title, CardDao cardDao
            , GetMenusModel.Menu menu) {
        this.view = view;
        this.flowId = flowId;
        // The title falls back to a fixed string when menu is null or its title is empty, and is
        // pushed to the view right away.
        this.title = menu != null && !TextUtils.isEmpty(menu.title) ?
                menu.title : "\u062a\u0627\u06cc\u06cc\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u0686\u06a9";
        this.helper = cardDao;
        this.view.setTitle(this.title);
        this.menu = menu;
    }

    /**
     * Splits the text into lines and asks the parser whether any masked card number is present;
     * any exception counts as no match, so bad input never reaches showCodes.
     */
    private static boolean validateCodes(String lines) {
        boolean isValid = false;
        try {
            String[] errorCodes = lines.split("\n");
            isValid = CardScanParser.Companion.hasMaskedPan(errorCodes);
        }catch (Exception e){

        }
        return isValid;
    }

    /**
     * Uses only the first element of the array, splits it into lines and shows the masked number
     * the parser pulls from them.
     */
    private void showCodes(String[] errorCodes) {


        String resultMessage;

        String[] lines = errorCodes[0].split("\n");
        resultMessage = CardScanParser.Companion.getMaskedPan(lines);
        view.showMessage(resultMessage);


    }


    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // The switch is on the request code used to start the activity, not on the result status.
        switch (requestCode) {

            // 1201 is the code openCardPicker starts the picker with; the picked card arrives as
            // JSON under "card".
            case 1201:
                //select card
                CardModel item = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                // When Gson yields null, a fixed error snack is shown instead of a masked number.
                if (item != null) {
                    view.showMaskedPan(item.maskedPan);
                } else {
                    view.showMsg("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u06a9\u0627\u0631\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647", SnackMessageType.ERROR);
                }
                break;
            case 1202:
                // Flips the loading flag; an unset value counts as false, so the first flip posts
                // true.
                this.loading.postValue(this.loading.getValue() == null || !this.loading.getValue());
                break;

            case 49374:
                Objects.requireNonNull(data);
                String result = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
                ScanDispatcher dispatcher = new ScanDispatcher();
                // The router splits the scan text on commas and pairs validateCodes as the test
                // with showCodes as the handler for matching input.
                dispatcher.withRouter(
                        new ScanRouter.ScanRouterBuilder()
                                .withDelimiter(",")
                                .withPredicateHandler((Predicate<String>) CardSelectPresenter::validateCodes, this::showCodes)
                                .build()
                );
                dispatcher.dispatch(result);


                break;

        }

    }


    @Override
    public void openCardPicker() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.CALLER.name(), menu.target);
        bundle.putInt("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1701);
        // Opens the card list in select mode with request code 1201, so the chosen card comes back
        // to the 1201 branch of onActivityResult; CALLER is taken from menu.target.
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }
}
