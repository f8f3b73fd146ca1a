/*
 * Fills a card-transfer screen from a transfer model and an optional saved card. The constructor
 * sets a fixed title, and bindCards then writes an expiry date and a displayed card number into
 * the view. bindCards returns the presenter so calls can be chained.
 */
package cardtransfer;

import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.CardTransferCommandParams;
import com.gallaren.sekeh.model.transfer.CardTransferModel;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;

public class CardTransferPresenter {

    private final CardTransferView view;

    public CardTransferPresenter(CardTransferView view) {
        this.view = view;
        this.view.setTitle("کارت به کارت");

    }


    public CardTransferPresenter bindCards(CardTransferModel model, CardModel card) {
        // A null card leaves the expiry field as an empty string instead of reading authentication
        // data.
        view.setExpiryDate(card != null ? card.getCardAuthenticateData().getSeparatedExprDate() : "");
        boolean isMasked = CardNumberUtils.isMaskedCardNumber(model.request.commandParams.getMaskedPan());
        CardTransferCommandParams commandParams = model.request.commandParams;
        // A masked PAN is shown exactly as stored; otherwise the full PAN is shown, grouped with
        // dashes by FormatUtils.
        String text = isMasked ?
                commandParams.getMaskedPan() :
                FormatUtils.formatCardWithDashes(commandParams.getPan()).toString();
        view.setCardNumber(text);
        return this;
    }
}
