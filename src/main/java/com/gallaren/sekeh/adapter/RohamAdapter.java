/*
 * Shows voice-assistant responses as rows, each with up to three messages and a nested numbered
 * list when the response carries selected most-used ids or selected source-card indexes. Child
 * titles come from the card DAO (masked PAN) or from the most-used list kept as JSON in the
 * AppPreferences favorites. When either store is empty, a background network load fills it and the
 * title shows "" until a later bind. Tapping a child dispatches on the client command to the
 * shopping, statement-inquiry or SIM top-up screen, passing a value taken from that child. The
 * cards field, refreshed by getMaskedPanAt, is what the open methods index with the first selected
 * source card.
 */
package com.gallaren.sekeh.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.ShoppingActivity;
import com.gallaren.sekeh.activities.card.balance.StatmentInquiryActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.roham.DirectPaymentResponse;
import com.gallaren.sekeh.model.roham.ResponseVoiceAssistant;
import com.gallaren.sekeh.model.roham.VoiceAssistantModelGenerator;
import com.gallaren.sekeh.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import network.ApiCaller;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.transaction.TransactionType2;

public class RohamAdapter extends DelegatingAdapter<ResponseVoiceAssistant> {

    /**
     * Builds the request data that openSimTopUpCard passes to the top-up screen.
     */
    private VoiceAssistantModelGenerator voiceAssistantGenerator;
    /**
     * Local copy of the DAO card list, replaced only in getMaskedPanAt. The open methods read it
     * with the first selected source-card index, so it must have been refreshed before they run.
     */
    private ArrayList<CardModel> cards = new ArrayList<>();
    private CardDao cardCache;

    public RohamAdapter(Activity activity) {
        super(activity);

        voiceAssistantGenerator = new VoiceAssistantModelGenerator();
        cardCache = AppDatabaseHolder.getDatabase().getCardDao();

    }

    /**
     * Looks up a PAN only to decide whether to open the screen. It tries the masked PAN of the
     * first selected source card, or the charge response's source card number when there is no
     * source-card selection. An index past the end of cards gives "", and nothing opens. The
     * screen receives cardNumber, not pan.
     */
    private void openStatementInquiry(ResponseVoiceAssistant model, String cardNumber) {
        String pan;
        if (model.getSelectedSourceCards() != null) {
            pan = model.getSelectedSourceCards().get(0) < cards.size() ? cards.get(model.getSelectedSourceCards().get(0)).maskedPan : "";
        } else {
            pan = (model.getChargeDataResponse().getSourceCardNumber() != null) ? model.getChargeDataResponse().getSourceCardNumber() : "";
        }
        if (!TextUtils.isEmpty(pan))
            if (model.getSelectedMostUsed() != null || model.getSelectedSourceCards() != null) {
                Intent intent = new Intent(activity, StatmentInquiryActivity.class);
                intent.putExtra(AppPreferences.PrefKey.FAVORITES.name(), cardNumber);
                activity.startActivity(intent);
            }
    }

    /**
     * Same PAN lookup as openStatementInquiry, but it takes the full pan field of the card and
     * sends it as KEY. The amount is truncated to an integer string, and the merchant id comes
     * from the direct-payment response.
     */
    private void openShopping(ResponseVoiceAssistant model, String cardNumber) {
        String pan;
        if (model.getSelectedSourceCards() != null) {
            pan = model.getSelectedSourceCards().get(0) < cards.size() ? cards.get(model.getSelectedSourceCards().get(0)).pan : "";
        } else {
            pan = (model.getChargeDataResponse().getSourceCardNumber() != null) ? model.getChargeDataResponse().getSourceCardNumber() : "";
        }
        if (!TextUtils.isEmpty(pan))
            if (model.getSelectedMostUsed() != null || model.getSelectedSourceCards() != null) {
                DirectPaymentResponse directPaymentResponse = model.getDirectPaymentResponse();
                Intent intent = new Intent(activity, ShoppingActivity.class);
                intent.putExtra("code", TransactionType2.SHOP_PAYMENT);
                intent.putExtra(AppPreferences.PrefKey.FAVORITES.name(), cardNumber);
                intent.putExtra(AppPreferences.PrefKey.KEY.name(), pan);
                intent.putExtra(AppPreferences.PrefKey.AMOUNT.name(), model.getAmount().toBigInteger().toString());
                intent.putExtra(AppPreferences.PrefKey.MERCHANT.name(), directPaymentResponse.getMerchantId());
                activity.startActivity(intent);
            }
    }


    /**
     * Uses the same masked-PAN lookup as openStatementInquiry. The pan is sent as the card number,
     * and the request data is built from the model plus cardNumber.
     */
    private void openSimTopUpCard(ResponseVoiceAssistant model, String cardNumber) {
        String pan;
        if (model.getSelectedSourceCards() != null) {
            pan = model.getSelectedSourceCards().get(0) < cards.size() ? cards.get(model.getSelectedSourceCards().get(0)).maskedPan : "";
        } else {
            pan = (model.getChargeDataResponse().getSourceCardNumber() != null) ? model.getChargeDataResponse().getSourceCardNumber() : "";
        }

        if (!model.getChargeDataResponse().equals("")) {
            if (!TextUtils.isEmpty(pan))
                if (model.getSelectedMostUsed() != null || model.getSelectedSourceCards() != null) {
                    Intent intent = new Intent(activity, PaymentCardNumberActivity.class);
                    intent.putExtra("code", TransactionType2.SIM_TOP_UP);
                    intent.putExtra(RequestParams.ParamKey.CARD_NUMBER.toString(), pan);
                    intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), voiceAssistantGenerator.simTopUpRequestGenerator(model, cardNumber));
                    activity.startActivity(intent);
                }

        }


    }

    /**
     * Fetches the user's cards and writes them into the DAO. It does not touch the cards field, so
     * the new cards appear only when getMaskedPanAt runs again.
     */
    private void loadCards() {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        new ApiCaller<GetCardsModel.GetCardResponse>().getCards(new ApiCallback<GetCardsModel.GetCardResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(GetCardsModel.GetCardResponse response) {
                // Inserts only when the cache is still empty at response time, so a second load
                // that finishes later does not add the same cards twice.
                if (cardCache.getCards().size() == 0)
                    for (CardModel cardModel : response.cards) {
                        cardCache.insertCard(cardModel);
                    }
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
            }
        }, requestModel);
    }

    /**
     * Fetches the most-used entries and stores the whole response as JSON in the favorites
     * preference, which getMostUsedTitle later parses.
     */
    private void loadMostUsed() {
        GeneralRequestModel data = new GeneralRequestModel();
        new ApiCaller().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();

                Type mGenericType = new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType();
                // The response arrives untyped, so it is serialized back to JSON and parsed again
                // with the generic type token to get typed MostUsedModel entries.
                GenericResponseModel<MostUsedModel> mostUsedModelGenericResponseModel = gson.fromJson(gson.toJson(response), mGenericType);

                // Writes only if favorites are still empty and the response has at least one
                // entry. An existing cache is never overwritten here.
                if (AppPreferences.getFavorites(activity).equals(""))
                    if (mostUsedModelGenericResponseModel.data.size() != 0) {
                        // put the most used in the storage
                        AppPreferences.setFavorites(activity, new Gson().toJson(mostUsedModelGenericResponseModel));
                    }


            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {

            }

        }, data, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Parses the cached favorites JSON on every call and scans it for the id. For example, an
     * entry with title "Top up" and value "X" gives "Top up X". An empty cache starts a load and
     * gives "", and an unknown id also gives "".
     */
    private String getMostUsedTitle(int id) {
        if (AppPreferences.getFavorites(activity).equals("")) {
            loadMostUsed();
            return "";
        } else {
            String fav = AppPreferences.getFavorites(activity);
            Type mGenericType = new TypeToken<GenericResponseModel<MostUsedModel>>() {
            }.getType();
            GenericResponseModel<MostUsedModel> models = new Gson().fromJson(fav, mGenericType);

            for (MostUsedModel model : models.data) {
                if (model.id == id) {
                    return model.title + " " + model.value;
                }
            }
            return "";

        }
    }

    /**
     * pos is an index into the card list. The list is reread from the DAO on every call. With an
     * empty cache, a network load starts and the current list is read as-is; an index past its
     * end gives "".
     */
    private String getMaskedPanAt(int pos) {
        if (cardCache.getCards().size() != 0) {
            cards = (ArrayList<CardModel>) AppDatabaseHolder.getDatabase().getCardDao().getCards();
        } else
            loadCards();
        // The index is checked against the list as just read. With an empty cache, that is
        // whatever list the field already held.
        return pos < cards.size() ? cards.get(pos).maskedPan : "";
    }


    /**
     * Hides the view for null or empty text so that the row collapses; otherwise it makes the view
     * visible again, which a recycled row needs.
     */
    private void setTextOrHide(String c, TextView textView) {

        if ("".equals(c) || TextUtils.isEmpty(c)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(c);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row type is used, so viewType is ignored.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.row_roham, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ResponseVoiceAssistant model = (ResponseVoiceAssistant) getItems().get(position);

        setTextOrHide(model.getOriginalMessage(), viewHolder.textOriginal);
        setTextOrHide(model.getWelcomeMessage(), viewHolder.textWelcome);
        setTextOrHide(model.getMessage(), viewHolder.textMessage);

        if (model.getSelectedMostUsed() != null || model.getSelectedSourceCards() != null) {


            // A new child adapter is built on every bind. Its delegate reads the holder's
            // selection flags when the children bind, so the flags set below decide how the titles
            // are filled.
            DelegatingAdapter<Integer> subAdapter = new DelegatingAdapter<Integer>(activity, new DelegatingAdapter.ItemDelegate<Integer>() {
                @Override
                public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
                    return new ChildHolder(activity.getLayoutInflater()
                            .inflate(R.layout.row_roham_voice_assistant, parent, false));
                }

                @Override
                public void bindViewHolder(RecyclerView.ViewHolder itemHolder, int position, List<Integer> items) {
                    ChildHolder holder = (ChildHolder) itemHolder;

                    // Numbering is 1-based: position 0 shows "1".
                    holder.textNumber.setText((position + 1) + "");

                    // If neither flag is set, the title keeps whatever text the recycled child
                    // view had.
                    if (viewHolder.sourceCardsSelected) {
                        holder.textTitle.setText(getMaskedPanAt(items.get(position)));
                    } else if (viewHolder.mostUsedSelected) {
                        holder.textTitle.setText(getMostUsedTitle(items.get(position)));
                    }

                    // The child's position and item list go to handleItemClick, which picks the
                    // value to pass on from the same id or index.
                    holder.itemView.setOnClickListener(view -> {
                        handleItemClick(model, position, items, view);
                    });


                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }

                @Override
                public int describeContents() {
                    return 0;
                }
            });

            // When both lists are present, the most-used list wins. Both flags are set in each
            // branch so that a recycled holder does not keep the previous row's mode.
            if (model.getSelectedMostUsed() != null) {

                viewHolder.mostUsedSelected = true;
                viewHolder.sourceCardsSelected = false;
                subAdapter.addItems(model.getSelectedMostUsed());
                setupRecyclerView(viewHolder.recyclerRoham, new LinearLayoutManager(activity), subAdapter);

            } else if (model.getSelectedSourceCards() != null) {


                viewHolder.sourceCardsSelected = true;
                viewHolder.mostUsedSelected = false;
                subAdapter.addItems(model.getSelectedSourceCards());
                setupRecyclerView(viewHolder.recyclerRoham, new LinearLayoutManager(activity), subAdapter);


            }
        } else {
            // Removes any nested list left from a previous row that this recycled holder
            // displayed.
            viewHolder.recyclerRoham.setAdapter(null);
        }

    }

    /**
     * The fields are filled by ButterKnife.bind through RohamAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_original)
        TextView textOriginal;
        @BindView(R.id.text_welcome)
        TextView textWelcome;
        @BindView(R.id.text_message)
        TextView textMessage;
        @BindView(R.id.recycler_roham)
        RecyclerView recyclerRoham;
        /**
         * Says which list the nested recycler currently shows. Child binding reads these flags to
         * choose masked PANs or most-used titles.
         */
        boolean sourceCardsSelected = false;
        boolean mostUsedSelected = false;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Row of the nested list. Its views are filled through RohamAdapter$ChildHolder_ViewBinding.
     */
    public class ChildHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_title)
        TextView textTitle;

        @BindView(R.id.text_number)
        TextView textNumber;


        public ChildHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Dispatches on the client command string compared with TransactionType2 names. Payment and
     * balance get the masked PAN of a listed card, or the value (the text after the last space of
     * the most-used title) when the items are most-used ids. Top-up gets the value part of the
     * most-used title.
     */
    private void handleItemClick(ResponseVoiceAssistant model, int position, List<Integer> items, View view) {
        if (model.getClientCommand().equals(TransactionType2.DIRECT_PAYMENT.toString())) {
            // The greedy ".* " removes everything up to and including the last space. For example,
            // "Top up X" becomes "X". In the card case, getMaskedPanAt also refreshes cards before
            // openShopping reads it.
            openShopping(model, model.getSelectedMostUsed() != null ? getMostUsedTitle(items.get(position)).replaceFirst(".* ", "")
                    : getMaskedPanAt(items.get(position)));
        } else if (model.getClientCommand().equals(TransactionType2.CARD_BALANCE.toString())) {
            openStatementInquiry(model, model.getSelectedMostUsed() != null ? getMostUsedTitle(items.get(position)).replaceFirst(".* ", "")
                    : getMaskedPanAt(items.get(position)));
        } else if (model.getClientCommand().equals(TransactionType2.SIM_TOP_UP.toString())) {
            // Takes the third space-separated token of the "title value" string. For example, "Top
            // up X" splits into [Top, up, X] and gives "X".
            openSimTopUpCard(model, getMostUsedTitle(items.get(position)).split(" ")[2]);
        }
    }


}
