/*
 * Drives a lottery detail screen. The constructor fills the view from the given event and
 * immediately requests that event's detail. Later callbacks from the view lead to input validation
 * and a participate request. Both network calls follow the same path: show a wait indicator on
 * start, turn the untyped result into a typed model through a Gson round trip, then set message
 * and info text according to event type 1 or 2. The event passed in is kept as shared state and
 * read by every callback. On failure, an error dialog offers a retry that sends the same request
 * again.
 */
package com.gallaren.sekeh.activities.lottery.lottery_detail;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.game.RequestLotteryDetail;
import com.gallaren.sekeh.model.game.ResponseLotteryDetail;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;
import com.gallaren.sekeh.model.game.ResponseLotteryParticipate;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import network.ApiCaller;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;

import app.card.CardActionListener;
import app.card.BaseView;
import app.dao.AppDatabaseHolder;
import app.charity.extras.RequestParams;

public class LotteryDetailPresenter implements CardActionListener {

    BaseView view;
    /**
     * Fixed at construction. Its id, type, score, active flag and url feed every request and text
     * this presenter builds.
     */
    private ResponseLotteryEventsModel event;

    LotteryDetailPresenter(BaseView view, ResponseLotteryEventsModel eventsModel) {
        this.view = view;
        event = eventsModel;

        view.setTitle(R.string.luck_coin);
        view.showLotteryEventsList(eventsModel);
        // Sends the detail request during construction, so creating the presenter is enough to
        // start loading.
        loadLotteryDetail(eventsModel.getId());
    }

    private void loadLotteryDetail(int id) {
        GenericRequestModel genericRequestModel = new GenericRequestModel();
        genericRequestModel.commandParams = new RequestLotteryDetail(id);

        ApiCaller<ResponseLotteryDetail> userLotteryDetailApiCall = new ApiCaller<>();
        userLotteryDetailApiCall.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(Object result) {
                // Serializes the untyped result back to JSON and parses it as the detail model,
                // giving typed getters over the generic structure the caller delivers.
                ResponseLotteryDetail detailLotteryResponse = new Gson().
                        fromJson(new Gson().toJson(result), new TypeToken<ResponseLotteryDetail>() {
                        }.getType());

                view.showLotteryEvents(event);

                // Only types 1 and 2 set texts; any other type leaves message and info unchanged.
                // For type 1, the message shows the event score before the user joins (score 50
                // gives a one-chance-per-50 text) and the chance count after joining.
                switch (event.getType()) {
                    case 1:
                        view.showMessage(!detailLotteryResponse.isParticipate() ? String.format("هر %d امتیاز یک شانس", event.getScore()) : String.format("تعداد شانس شما %d عدد", detailLotteryResponse.getChanceCount()));
                        view.showInfo(!detailLotteryResponse.isParticipate() ? view.getActivity().getText(R.string.text_lottery_participate).toString() : String.format("%s با %d امتیاز ", view.getActivity().getText(R.string.text_lottery_increase_chance), event.getScore()));

                        break;
                    case 2:

                        view.showInfo(view.getActivity().getText(R.string.text_lottery_participate).toString());
                        view.showMessage(String.format("تعداد شانس شما %d عدد", detailLotteryResponse.getChanceCount()));
                        break;
                }
                view.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... errorInfo) {
                // Casts the view's context to AppCompatActivity, so the view must be hosted in
                // one. The retry lambda reloads with the same id.
                SekehUtils.showErrorDialog((AppCompatActivity) view.getContext(), exception, view.getSupportFragmentManager(), false, () -> retryFetchDetail(id));
                view.dismissWait();
            }
        }, genericRequestModel, ServiceEndpoint.UserLotteryDetail.getValue());
    }

    private void participate(RequestLotteryDetail requestLotteryDetail) {
        GenericRequestModel genericRequestModel = new GenericRequestModel(requestLotteryDetail);

        ApiCaller<ResponseLotteryParticipate> participateApiCall = new ApiCaller<>();
        participateApiCall.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(Object result) {
                // Uses the same Gson round trip as the detail call, here into the participate
                // response model.
                ResponseLotteryParticipate data = new Gson().
                        fromJson(new Gson().toJson(result), new TypeToken<ResponseLotteryParticipate>() {
                        }.getType());

                // Dismisses the wait first, then shows the server's message as a success snack. It
                // then rebuilds the texts from this participate response rather than from the
                // earlier detail response.
                view.dismissWait();
                view.showSnackMessage(data.getMessage(), SnackMessageType.SUCCESS);

                view.showLotteryEvents(event);
                switch (event.getType()) {
                    case 1:
                        view.showMessage(!data.isParticipate() ? String.format("هر %d امتیاز یک شانس", event.getScore()) : String.format("تعداد شانس شما %d عدد", data.getChanceCount()));
                        view.showInfo(!data.isParticipate() ? view.getActivity().getText(R.string.text_lottery_participate).toString() : String.format("%s با %d سکه ", view.getActivity().getText(R.string.text_lottery_increase_chance), event.getScore()));

                        break;
                    case 2:

                        view.showInfo(view.getActivity().getText(R.string.text_lottery_participate).toString());
                        view.showMessage(String.format("تعداد شانس شما %d عدد", data.getChanceCount()));
                        break;
                }
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... errorInfo) {
                SekehUtils.showErrorDialog(view.getActivity(), exception, view.getSupportFragmentManager(), false, () -> retryParticipate(requestLotteryDetail));
                view.dismissWait();
            }
        }, genericRequestModel, ServiceEndpoint.Participate.getValue());
    }

    /**
     * Retry helpers rerun the original request with the same arguments, so a retry shows a new
     * wait and may open another error dialog if it fails again.
     */
    private void retryFetchDetail(int id) {
        loadLotteryDetail(id);
    }

    private void retryParticipate(RequestLotteryDetail requestLotteryDetail) {
        participate(requestLotteryDetail);
    }

    /**
     * Requires coinPoint to be at least the event score: with score 50, a value of 40 is rejected
     * with a warning and 50 passes. Type 1 then participates with the id alone, type 2 first
     * validates card and transaction inputs, and other types send nothing.
     */
    private void validateAndParticipate(int coinPoint, ResponseLotteryEventsModel eventsModel) {

        if (coinPoint < eventsModel.getScore()) {
            view.showSnackMessageRes(R.string.text_coin_point_error, SnackMessageType.WARN);
            return;
        }
        switch (eventsModel.getType()) {
            case 1:
                participate(new RequestLotteryDetail(eventsModel.getId()));
                break;
            case 2:
                // Type 2 events need a card number and a transaction number
                CardModel cardModel = AppDatabaseHolder.getDatabase().cardDao().findByCode(view.getSubtitle());

                // Each validator throws ValidationException at its first failed check, so the
                // snack shows only that check's message and no request is sent.
                try {
                    new NonEmptyValidator("شماره کارت را وارد کنید").validate(view.getSubtitle());
                    new TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(view.getSubtitle()) || SekehUtils.isValidCardNumber(view.getSubtitle()));
                    // Rejects a masked number that has no stored match. This guarantees cardModel
                    // is non-null whenever the masked branch below reads cardModel.pan.
                    new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد").requireTrue(!(FormatUtils.isMaskedCardNumber(view.getSubtitle()) && cardModel == null));
                    new NonEmptyValidator("پر کردن فیلدها الزامی میباشد").validate(view.getScreenTitle());
                    // The screen title text is used as the transaction number and must be at least
                    // 10 characters long, so 9 characters fail.
                    new LengthValidator("حداقل تعداد شماره تراکنش 10 عدد میباشد").setMinLength(10).validate(view.getScreenTitle());

                    // A masked number is replaced by the stored card's pan; a typed number is sent
                    // with its non-digit characters stripped.
                    participate(new RequestLotteryDetail(eventsModel.getId(), FormatUtils.isMaskedCardNumber(view.getSubtitle()) ? cardModel.pan : FormatUtils.keepDigitsOnly(view.getSubtitle()), view.getScreenTitle()));
                } catch (ValidationException e) {
                    view.showSnackMessage(e.getMessage(), SnackMessageType.WARN);
                }
                break;
        }
    }

    /**
     * Holds the last non-null card passed to onCardSelected; a null selection keeps the previous
     * card.
     */
    CardModel selectedCard;

    @Override
    public void onCardSelected(CardModel cardModel) {
        if (cardModel != null) {
            selectedCard = cardModel;
            // Displays the chosen card's masked pan through the view's showError call.
            view.showError(cardModel.maskedPan);
        }
    }

    @Override
    public void onCardDeleted() {
        // Builds extras for BestCardsActivity (code 2, destination code 1 and the SELECT flag set
        // to true) and starts it with request code 1201.
        Map<String, Serializable> params = new HashMap<>();
        params.put("code", 2);
        Integer destinationCode = 1;
        params.put("codeDestinationCard", destinationCode);
        params.put("codeDestinationCard", destinationCode);
        params.put(RequestParams.ParamKey.SELECT.name(), Boolean.TRUE);
        view.startActivity(BestCardsActivity.class, 1201, params);
    }

    @Override
    public void onCardAdded() {
        // Participation is attempted only while the event is active. The score kept in AppStorage
        // is the coin amount checked against the event score.
        if (event.isActive()) {
            AppStorage appStorage = new AppStorage(view.getActivity());
            int coinValue = appStorage.getScore();
            validateAndParticipate(coinValue, event);
        } else {
            view.showSnackMessage("زمان قرعه کشی به پایان رسیده است", SnackMessageType.INFORMATION);
        }
    }


    @Override
    public void onCardRefresh() {
        // Opens the event's url in a web view under a fixed title string.
        SekehUtils.openWebView(view.getActivity(), event.getUrl(), "توضیحات بیشتر");
    }
}
