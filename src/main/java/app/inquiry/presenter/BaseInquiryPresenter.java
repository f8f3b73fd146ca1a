/*
 * Shared presenter logic for the inquiry screens: it sets the title, opens the card picker and
 * turns activity results into card data on the view. openCardPicker starts BestCardsActivity under
 * REQUEST_SELECT_CARD, and onActivityResult later parses the returned JSON card into a masked PAN.
 * A scan result under REQUEST_SCAN is routed through ScanDispatcher to fill the card number.
 * inquireBalance is left to subclasses, which reach saved cards through cardStore.
 */
package app.inquiry.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.card.CardScanParser;
import app.charity.extras.RequestParams;
import app.dao.CardDao;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.Predicate;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Objects;

public abstract class BaseInquiryPresenter implements InquiryContract {
    protected static final int REQUEST_SELECT_CARD = 1201;
    /**
     * ZXing's request code, so results from its scanner arrive under this value.
     */
    protected static final int REQUEST_SCAN = IntentIntegrator.REQUEST_CODE;

    private final GetMenusModel.Menu menu;
    protected final InquiryView _view;
    private String title;
    protected CardDao cardStore;

    /**
     * A null or empty title falls back to a fixed default title.
     */
    public BaseInquiryPresenter(InquiryView _view, String cardNumber, String title, CardDao cardDao, GetMenusModel.Menu menu) {
        this._view = _view;
        this.title = title;
        this._view.setTitle(title != null && !TextUtils.isEmpty(title) ? title : "انتقال چک");
        this.cardStore = cardDao;
        this.menu = menu;
    }



    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Any request code other than these two is ignored here.
        if (requestCode == REQUEST_SELECT_CARD) {
            // data must be non-null here or the call throws; when parsing yields null, an error
            // message is shown instead.
            CardModel selectedCard =
                    new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
            if (selectedCard != null) {
                _view.setMaskedPan(selectedCard.maskedPan);
            } else {
                _view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR);
            }
        } else if (requestCode == REQUEST_SCAN) {
            // requireNonNull throws at once when the scan returned no data.
            String readQr = Objects.requireNonNull(data).getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());

            ScanRouter scanRouter = new ScanRouter.ScanRouterBuilder()
                    .withDelimiter(",")
                    .withPredicateHandler((Predicate<String>) scan -> {
                        try {
                            String[] _qr = scan.split("\n");

                            return CardScanParser.Companion.hasMaskedPan(_qr);
                        } catch (Exception e) {
                            return false;
                        }


                    }, s -> {
                        // s[0] is the whole scan, which ScanDispatcher passes as the only arg on
                        // its predicate branch.
                        String[] _qr = s[0].split("\n");
                        String readedCard = CardScanParser.Companion.getMaskedPan(_qr);

                        _view.setCardNumber(readedCard);

                    }).build();


            // Only scans that reach the dispatcher's predicate branch can fill the card number,
            // since no other handler is registered.
            new ScanDispatcher()
                    .withRouter(scanRouter)
                    .dispatch(readQr);

        }
    }


    @Override
    public void openCardPicker() {
        // menu must be non-null because menu.target is read; the chosen card comes back to
        // onActivityResult under REQUEST_SELECT_CARD.
        Bundle b = new Bundle();
        b.putSerializable(RequestParams.ParamKey.CALLER.name(), menu.target);
        b.putInt("codeDestinationCard", 1);
        b.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        b.putInt(RequestParams.ParamKey.TSM.name(), 1701);
        _view.startActivityForResult2(BestCardsActivity.class, REQUEST_SELECT_CARD, b);
    }
}
