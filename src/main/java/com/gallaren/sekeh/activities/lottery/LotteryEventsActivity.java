/*
 * Shows the lottery events in a vertical list. onCreate sets the status bar, binds the views and
 * asks loadLotteryEvents for the event id passed in the intent. That method posts a general
 * request to the LotteryAll endpoint. On success it parses the event list, narrows it to a single
 * id when one was given, and hands it to CoinLotteryAdapter. The back button closes the screen.
 */
package com.gallaren.sekeh.activities.lottery;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.gameAdapter.CoinLotteryAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import network.ApiCaller;
import network.ServiceEndpoint;
import app.ui.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LotteryEventsActivity extends AppCompatActivity {

    Context context;
    @BindView(R.id.recycler_lottery)
    RecyclerView recyclerLottery;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * Set only in onSuccess; after filtering it holds just the events whose id matches.
     */
    private ArrayList<ResponseLotteryEventsModel> lotteryEvents;
    /**
     * The whole parsed response, kept after the list is taken from its data.
     */
    private GenericResponseModel<ResponseLotteryEventsModel> lotteryResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_events);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        // Called after setContentView, which binding needs, so the annotated fields refer to views
        // in this layout.
        ButterKnife.bind(this);

        context = this;
        // The extra's key is the name of the EVENT_ID constant. A missing extra gives null, which
        // loadLotteryEvents treats as showing all events.
        loadLotteryEvents(getIntent().getStringExtra(RequestParams.ParamKey.EVENT_ID.name()));
        mainTitle.setText(getString(R.string.event));

    }

    /**
     * Loads all events, optionally keeps the one whose id equals eventId, and fills the recycler
     * view on success.
     */
    private void loadLotteryEvents(String eventId) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... exceptionExtraParams) {
                SekehUtils.showErrorDialog(LotteryEventsActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                // On failure the recycler view gets no adapter, so the list stays empty.
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object result) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic argument, so Gson builds
                // ResponseLotteryEventsModel items; the untyped result is serialized back to JSON
                // first so Gson can parse it.
                Type t = new TypeToken<GenericResponseModel<ResponseLotteryEventsModel>>() {
                }.getType();
                String response = (gson.toJson(result));
                lotteryResponse = gson.fromJson(response, t);
                // The cast needs data to be an ArrayList at runtime.
                lotteryEvents = (ArrayList<ResponseLotteryEventsModel>) lotteryResponse.data;
                loadingDialog.dismiss();

                // A null id or "0" shows every event; any other value must be numeric or
                // Integer.valueOf throws. Example: "12" keeps only events whose getId() is 12.
                if (eventId != null && !eventId.equals("0")){
                    int id = Integer.valueOf(eventId);

                    lotteryEvents = (ArrayList<ResponseLotteryEventsModel>) CollectionUtils.filter(lotteryEvents,
                            (ResponseLotteryEventsModel model) -> model.getId() == id);

                    // If the filter returns null, an error snackbar is shown and the recycler view
                    // gets no adapter.
                    if (lotteryEvents == null) {
                        new BpSmartSnackBar(LotteryEventsActivity.this).showBpSnackBarError("جشنواره مورد نظر شما یافت نشد");
                        return;
                    }
                }

                recyclerLottery.setLayoutManager(new LinearLayoutManager(context));
                // The adapter gets a Picasso instance to load the images of its items.
                recyclerLottery.setAdapter(new CoinLotteryAdapter(lotteryEvents, Picasso.with(context)));
            }
        }, new GeneralRequestModel(), ServiceEndpoint.LotteryAll.getValue());
    }

    /**
     * Wired to btn_back by ButterKnife.bind in onCreate.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

}
