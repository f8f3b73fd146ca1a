/*
 * Runs the passenger-entry step of a train ticket purchase: it reserves seats for the wagons
 * handed in through the intent, collects passengers and their meal choices, and then hands a
 * priced order to PaymentCardNumberActivity. onCreate binds the trip header and starts
 * requestReserve, whose success fills the adapter with fares and meal lists and starts a 15-minute
 * countdown. Adding a passenger and paying both go through addPassengerLauncher, so
 * pendingRequestCode must be set before each launch to tell the shared result callback which
 * screen returned. Every change to the passenger list or a meal choice re-runs
 * calculateTotalAmount to refresh txtAmount. When the countdown reaches zero, an exit dialog
 * closes the screen with RESULT_CANCELED.
 */
package com.gallaren.sekeh.activities.raja;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.raja.models.OrderInfo;
import com.gallaren.sekeh.activities.raja.models.ReserveInfo;
import com.gallaren.sekeh.activities.raja.models.ReserveResponse;
import com.gallaren.sekeh.activities.raja.models.TicketInfo;
import com.gallaren.sekeh.activities.raja.models.TrainPayment;
import com.gallaren.sekeh.activities.raja.models.Wagon;
import com.gallaren.sekeh.adapter.PassengerAdapter;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.dialogs.ExitRajaDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.MenuBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.Food;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.raja.ExtendedPassenger;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.CountdownTickTimer;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import renlavio.RenlaVioBottomSheet;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import network.ApiCaller;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import listeners.AmountHandler;

public class TrainPassengerListActivity extends AppCompatActivity {

    @BindView(R.id.crdAddPassenger) View crdAddPassenger;
    /**
     * Holds the chosen passengers; calculateTotalAmount, the duplicate check and requestPayment
     * all read its items list directly.
     */
    PassengerAdapter<ExtendedPassenger> passengerAdapter;
    /**
     * Copied from the reserve request after a successful reserve and sent with the purchase
     * request.
     */
    String trackingCode;
    /**
     * Stays null until the first requestReserve succeeds. calculateTotalAmount and the btnNext
     * checks read its depart and returning fares, so nothing can be priced before then.
     */
    ReserveResponse reserveResponse;
    ArrayList<Wagon> wagons = new ArrayList<>();
    /**
     * Meal lists keyed by ServiceDirection name. A direction is present only when the reserve
     * response gave it a non-empty list.
     */
    Map<String, List<Food>> foodsByDirection;
    LoadingDialog progressDialog;
    @BindView(R.id.layoutReturning) View layoutReturning;
    DeleteDialog deleteDialog;
    ExitRajaDialog exitDialog;
    /**
     * Recreated on every successful reserve and on return from payment. requestPayment sets it to
     * null while the payment screen is open.
     */
    CountdownTickTimer countDownTimer;
    /**
     * 15 * 60 * 1000 = 900000 ms, so a fresh countdown starts at 15 minutes.
     */
    long timerDurationMillis = 15 * 60 * 1000;
    @BindView(R.id.txtDeptratureToStation) TextView txtDeptratureToStation;
    @BindView(R.id.txtDepratureFromStation) TextView txtDepratureFromStation;
    @BindView(R.id.txtReturningFromStation) TextView txtReturningFromStation;
    @BindView(R.id.txtReturningToStation) TextView txtReturningToStation;
    @BindView(R.id.txtDepratureFromTime) TextView txtDepratureFromTime;
    @BindView(R.id.txtDeptratureToTime) TextView txtDeptratureToTime;
    @BindView(R.id.txtReturningFromTime) TextView txtReturningFromTime;
    @BindView(R.id.txtReturningToTime) TextView txtReturningToTime;
    @BindView(R.id.rclPassengers) RecyclerView rclPassengers;
    @BindView(R.id.txtReturningDate) TextView txtReturningDate;
    @BindView(R.id.txtDeptratureDate) TextView txtDeptratureDate;
    @BindView(R.id.txtReturningTrainNumber) TextView txtReturningTrainNumber;
    @BindView(R.id.txtDepratureTrainNumber) TextView txtDepratureTrainNumber;
    @BindView(R.id.viewSeprator) View viewSeprator;
    @BindView(R.id.main_title) TextView txtTitle;
    @BindView(R.id.txtTimer) TextView txtTimer;
    @BindView(R.id.txtAmount) TextView txtAmount;
    OrderInfo orderInfo;

    /**
     * Set just before each addPassengerLauncher.launch call. The callback cannot tell the
     * add-passenger screen from the payment screen any other way.
     */
    private int pendingRequestCode;

    /**
     * Single launcher shared by the add-passenger and payment screens. The callback branches on
     * pendingRequestCode, not on anything in the returned result.
     */
    ActivityResultLauncher<Intent> addPassengerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // Maps the stored request code back to an enum constant. This is read only
                    // inside the RESULT_OK branch.
                    TransactionType2 transactionType = TransactionType2.getByValue(pendingRequestCode);

                    if (result.getResultCode() == RESULT_OK) {
                        // If getByValue finds no constant for pendingRequestCode, requireNonNull
                        // throws instead of falling through the switch silently.
                        switch (Objects.requireNonNull(transactionType)) {
                            case ADD_PASSENGER:
                            case GET_PASSENGER: {
                                int seatCount = orderInfo.seatCount;
                                // Rejects the new passenger once orderInfo.seatCount is no greater
                                // than passengerAdapter.getItemCount(). The passenger in the result is then
                                // dropped without being added.
                                if (seatCount <= passengerAdapter.getItemCount()) {
                                    new BpSnackBar(TrainPassengerListActivity.this).showBpSnackbarWarning(
                                            "مجاز به اضافه کردن مسافر بیش از تعداد بلیط نیستید");
                                    return;
                                }
                                // Wraps the Passenger sent back under the PASSENGER key.
                                // requireNonNull makes a result with no data intent throw rather
                                // than add an empty passenger.
                                ExtendedPassenger extendedPassenger = new ExtendedPassenger.Builder()
                                        .setPassenger((Passenger) Objects.requireNonNull(result.getData())
                                                .getSerializableExtra(RequestParams.ParamKey.PASSENGER.name()))
                                        .build();

                                // The duplicate check depends on ExtendedPassenger.equals. A match
                                // shows a warning and returns before anything is added or
                                // re-priced.
                                for (ExtendedPassenger item : passengerAdapter.items) {
                                    if (item.equals(extendedPassenger)) {
                                        new BpSnackBar(TrainPassengerListActivity.this).showBpSnackbarWarning(
                                                "این مسافر قبلاً اضافه شده است");

                                        return;
                                    }
                                }

                                // Inserted at index 0, so the newest passenger appears at the top
                                // of the list.
                                passengerAdapter.addItem(extendedPassenger, 0);
                                passengerAdapter.notifyDataSetChanged();

                                // Example: with seatCount 2, adding the second passenger makes the
                                // count 2, so 2 > 2 is false and the add card is hidden.
                                crdAddPassenger.setVisibility(seatCount > passengerAdapter.getItemCount() ? View.VISIBLE : View.GONE);
                                // The total is recomputed from scratch over all passengers, not
                                // incremented. The same format is used on every path that changes
                                // the list.
                                txtAmount.setText(String.format("%s ريال",
                                        SekehUtils.formatWithCommas(String.valueOf(calculateTotalAmount()))));

                                break;
                            }
                            // A successful result from the payment flow closes this screen as well
                            // and passes RESULT_OK up to the caller.
                            case REQUEST_CODE_RAJA_DIRECTPAYMENT: {
                                setResult(RESULT_OK);
                                finish();
                                break;
                            }
                        }
                    } else if (pendingRequestCode == 305) {
                        // Back from the payment screen: resume the countdown with the time it handed back
                        long timerRemaining = result.getData() != null ? result.getData().
                                getLongExtra(RequestParams.ParamKey.TIMER.name(), -1)
                                : 0;

                        // Both fallbacks resume nothing and fall through to the cancel branch. -1
                        // is the getLongExtra default when TIMER is missing, and 0 is used when
                        // there is no data intent. Example: returning with 420000 ms restarts the
                        // countdown at 7 minutes.
                        if (timerRemaining != -1 && timerRemaining != 0) {
                            // Ticks every 1000 ms and starts from the remaining time instead of
                            // the full 15 minutes.
                            countDownTimer = new CountdownTickTimer(
                                    timerRemaining, 1000,
                                    (minute, second) -> {
                                        // View.post queues the text update on the view's UI
                                        // thread. The rest of the tick body runs directly.
                                        txtTimer.post(() -> {
                                            txtTimer.setText(String.format(getString(R.string.remain_time), minute, second));
                                        });

                                        // Fires on the tick that reports 0 minutes and 0 seconds.
                                        // The dialog's button cancels the purchase and finishes.
                                        if (minute == 0 && second == 0) {
                                            exitDialog = new ExitRajaDialog(TrainPassengerListActivity.this,
                                                    "زمان خرید شما به پایان رسید.مجددا اقدام فرمایید.",
                                                    view -> {
                                                        exitDialog.dismiss();
                                                        setResult(RESULT_CANCELED);
                                                        finish();
                                                    });

                                            // If the window can no longer show a dialog, show
                                            // throws; the catch still finishes the screen.
                                            try {
                                                exitDialog.show();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                finish();
                                            }
                                        }

                                    });
                            countDownTimer.start();
                        } else {
                            // Leaving payment with no usable timer value ends the purchase as
                            // cancelled.
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }
                }
            }
    );

    /**
     * departWagon holds one wagon for a one-way trip, or two with the return leg at index 1; later
     * indexes are ignored. On success it sets up adapter pricing, meal menus and the countdown. On
     * failure it offers a retry that calls this method again with the same list.
     */
    private void requestReserve(ArrayList<Wagon> departWagon) {

        // Each leg copies its Wagon and adds the order's compartment flag, seat count and the
        // wagon's sold seat count.
        ReserveCommandParams params = new ReserveCommandParams();
        params.departModel = new WagonSeatInfo(departWagon.get(0));
        params.departModel.exclusive = orderInfo.compartment;
        params.departModel.seatCount = orderInfo.seatCount;
        params.departModel.soldCount = departWagon.get(0).soldSeatCount;

        // returningModel stays null for a one-way trip, so only the depart leg is reserved.
        if (departWagon.size() > 1) {
            params.returningModel = new WagonSeatInfo(departWagon.get(1));
            params.returningModel.exclusive = orderInfo.compartment;
            params.returningModel.seatCount = orderInfo.seatCount;
            params.returningModel.soldCount = departWagon.get(1).soldSeatCount;
        }

        GenericRequestModel<ReserveCommandParams> request = new GenericRequestModel<>();
        request.commandParams = params;

        new ApiCaller<>().reserveTrain(new ApiCallback<ReserveResponse>() {
            @Override
            public void onStart() {
                // The loading dialog stays up until onSuccess or onFailed dismisses it.
                progressDialog.show();
            }

            @Override
            public void onSuccess(ReserveResponse reserveResponse) {

                // Replaced on every success, so a retry does not keep meals from an earlier
                // response.
                foodsByDirection = new HashMap<>();
                if (reserveResponse.departInfo != null &&
                        reserveResponse.departInfo.services != null &&
                        reserveResponse.departInfo.services.size() != 0) {
                    foodsByDirection.put(ServiceDirection.TURN.name(),
                            reserveResponse.departInfo.services);
                }

                if (reserveResponse.returningInfo != null &&
                        reserveResponse.returningInfo.services != null &&
                        reserveResponse.returningInfo.services.size() != 0) {
                    foodsByDirection.put(ServiceDirection.RETURN.name(),
                            reserveResponse.returningInfo.services);
                }

                // The adapter gets the same map that the menu below reads when deciding which meal
                // items to offer.
                passengerAdapter.setFoods(foodsByDirection);

                // The two-argument form is used only when a return leg exists; otherwise the
                // adapter gets only the depart info.
                if (reserveResponse.returningInfo != null) {
                    passengerAdapter.setReserveInfo(reserveResponse.departInfo, reserveResponse.returningInfo);
                } else {
                    passengerAdapter.setReserveInfo(reserveResponse.departInfo);
                }

                // Tapping a passenger opens a menu with a delete item and up to two meal items. A
                // meal item is added only for a direction whose list exists and is non-empty.
                passengerAdapter.setItemListener((AmountHandler<Object>) (item, position) -> {
                    MenuBottomSheetDialog bottomSheetDialog = new MenuBottomSheetDialog();
                    bottomSheetDialog.addIconItem(R.drawable.skh_delete_card, "حذف", view -> {
                        // Deletion needs a second confirmation. Only the confirm button removes
                        // the passenger and re-prices.
                        deleteDialog = new DeleteDialog(TrainPassengerListActivity.this,
                                getString(R.string.delete),
                                "آیا می خواهید این مسافر را حذف کنید؟",
                                v -> {
                                    // Removes by the position captured when the menu opened.
                                    // Afterwards the add card shows again if there are now fewer
                                    // passengers than seats.
                                    passengerAdapter.removeItem(position);
                                    deleteDialog.dismiss();
                                    crdAddPassenger.setVisibility(orderInfo.seatCount > passengerAdapter.getItemCount() ? View.VISIBLE : View.GONE);
                                    txtAmount.setText(String.format("%s ريال",
                                            SekehUtils.formatWithCommas(String.valueOf(calculateTotalAmount()))));
                                });
                        deleteDialog.show();
                    });

                    // The item and position captured by the menu are passed to setDepartFood once
                    // a meal is picked.
                    if (foodsByDirection.containsKey(ServiceDirection.TURN.name()) &&
                            foodsByDirection.get(ServiceDirection.TURN.name()).size() != 0) {
                        bottomSheetDialog.addIconItem(R.drawable.skh_delete_card, "انتخاب غذای رفت", v -> {
                            ListPickerBottomSheetDialog<Food> departFoodSheet = new ListPickerBottomSheetDialog<>();
                            departFoodSheet.setItems(foodsByDirection.get(ServiceDirection.TURN.name()));
                            departFoodSheet.setListener(itemView -> {
                                setDepartFood(item, position, itemView);
                            });

                            departFoodSheet.show(getSupportFragmentManager(), "انتخاب غذای رفت");
                            bottomSheetDialog.dismiss();
                        });
                    }

                    // Same flow as the depart meal, but the choice is stored as the returning
                    // service through setReturnFood.
                    if (foodsByDirection.containsKey(ServiceDirection.RETURN.name()) &&
                            foodsByDirection.get(ServiceDirection.RETURN.name()).size() != 0) {
                        bottomSheetDialog.addIconItem(R.drawable.skh_delete_card, "انتخاب غذای برگشت", v -> {
                            ListPickerBottomSheetDialog<Food> returnFoodSheet =
                                    new ListPickerBottomSheetDialog<>();
                            returnFoodSheet.setItems(foodsByDirection.get(ServiceDirection.RETURN.name()));
                            returnFoodSheet.setListener(itemView -> {
                                setReturnFood(item, position, itemView);
                            });

                            returnFoodSheet.show(getSupportFragmentManager(), "انتخاب غذای برگشت");
                            bottomSheetDialog.dismiss();
                        });
                    }

                    bottomSheetDialog.show(getSupportFragmentManager(), "منوی مسافران");
                });

                // Redraws rows so they use the new fares and meal lists.
                passengerAdapter.notifyDataSetChanged();
                // Read from the request's command params, not from the response.
                trackingCode = request.commandParams.trackingCode;
                TrainPassengerListActivity.this.reserveResponse = reserveResponse;

                Log.e("response", new Gson().toJson(reserveResponse));
                Log.e("reserveTicketRespon", new Gson().toJson(TrainPassengerListActivity.this.reserveResponse));

                progressDialog.dismiss();

                // An existing countdown with time left is cancelled first, so a retried reserve
                // does not leave two timers ticking.
                if (countDownTimer != null &&
                        countDownTimer.getMillisRemaining() != 0) {
                    countDownTimer.cancel();
                }

                // The countdown always restarts at timerDurationMillis here, whatever time any
                // earlier timer had left.
                countDownTimer = new
                        CountdownTickTimer(timerDurationMillis, 1000,
                        (minuteLeft, secondLeft) -> {
                            txtTimer.post(() -> {
                                txtTimer.setText(String.format(getString(R.string.remain_time),
                                        minuteLeft, secondLeft));
                            });

                            if (secondLeft == 0 && minuteLeft == 0) {
                                exitDialog = new ExitRajaDialog(TrainPassengerListActivity.this,
                                        "زمان خرید شما به پایان رسید.مجددا اقدام فرمایید.",
                                        view -> {
                                            exitDialog.dismiss();
                                            setResult(RESULT_CANCELED);
                                            finish();
                                        });

                                // Skips showing the dialog once the activity is finishing, where
                                // showing it could fail.
                                if (!isFinishing())
                                    exitDialog.show();
                            }

                        });

                countDownTimer.start();
            }

            // Sets the depart meal on the tapped passenger, refreshes only that row and re-prices
            // the whole order.
            private void setDepartFood(Object item, int position, Food food) {
                ((ExtendedPassenger) item).setDepartService(food);
                passengerAdapter.notifyItemChanged(position);
                txtAmount.setText(String.format("%s ريال",
                        SekehUtils.formatWithCommas(String.valueOf(calculateTotalAmount()))));
            }

            // Same as setDepartFood but for the return leg's meal.
            private void setReturnFood(Object item, int position, Food food) {
                ((ExtendedPassenger) item).setReturningService(food);
                passengerAdapter.notifyItemChanged(position);
                txtAmount.setText(String.format("%s ريال",
                        SekehUtils.formatWithCommas(String.valueOf(calculateTotalAmount()))));
            }

            @Override
            public void onFailed(ExceptionModel e, Object... data) {

                // Passing true and a retry action lets the error dialog run requestReserve again
                // with the same wagons.
                progressDialog.dismiss();
                SekehUtils.showErrorDialog(TrainPassengerListActivity.this, e,
                        getSupportFragmentManager(), true,
                        () -> requestReserve(departWagon));

            }
        }, request);
    }

    /**
     * Adds each passenger's fare and chosen meal prices, with the return leg counted only when
     * returningInfo exists. Example: adult fare 500000, child fare 300000, one-way, adult with a
     * 50000 meal: 500000 + 50000 + 300000 = 850000.
     */
    private int calculateTotalAmount() {
        int sum = 0;
        try {
            for (ExtendedPassenger item : passengerAdapter.items) {
                // isAdult picks adultAmount or childAmount from the depart leg.
                sum += item.isAdult() ? reserveResponse.departInfo.adultAmount : reserveResponse.departInfo.childAmount;
                if (item.getDepartService() != null) {
                    sum += item.getDepartService().getAmount();
                }

                // For a one-way trip returningInfo is null and return fares and meals add nothing.
                if (reserveResponse.returningInfo != null) {
                    sum += item.isAdult() ? reserveResponse.returningInfo.adultAmount : reserveResponse.returningInfo.childAmount;
                    if (item.getReturningService() != null) {
                        sum += item.getReturningService().getAmount();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as reserveResponse still being null, shows a no-data sheet. The
            // method then returns whatever had been summed before the failure.
            RenlaVioBottomSheet sheet = new RenlaVioBottomSheet(getString(R.string.noDataForService), true,
                    false, null, null, this);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        }
        // Returns 0 when the list is empty.
        return sum;
    }

    /**
     * Sends the passengers and tickets to the server, turns the priced reply into a TrainPayment,
     * and opens the payment screen with the time left on the countdown. tickets must hold the
     * depart ticket at index 0 and an optional return ticket at index 1.
     */
    private void requestPayment(
            ArrayList<ExtendedPassenger> passengers,
            ArrayList<TicketInfo> tickets,
            String trackingCode) {

        GenericRequestModel<PurchaseCommandParams> request = new GenericRequestModel<>();
        request.commandParams = new PurchaseCommandParams(trackingCode);
        request.commandParams.passengers = passengers;
        // Only indexes 0 and 1 are read, matching the order in which onClickView builds the list.
        request.commandParams.departTicket = tickets.get(0);
        if (tickets.size() > 1) request.commandParams.returningTicket = tickets.get(1);

        new ApiCaller<>().sendTrainPassengers(new ApiCallback<Object>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object response) {
                // The untyped response is serialized back to JSON and parsed as PriceResponse, so
                // its fields are mapped by their SerializedName keys.
                PriceResponse priceResponse = new Gson().fromJson(
                        new Gson().toJson(response), PriceResponse.class);

                TrainPayment requestData = new TrainPayment();
                requestData.request.commandParams.setTrackingCode(trackingCode);
                // removeDecimalPart runs before parseLong because parseLong throws on any
                // fractional part in totalPrice.
                requestData.request.commandParams.amount = Long.parseLong(
                        SekehUtils.removeDecimalPart(priceResponse.totalPrice));

                requestData.additionalData.name = getString(R.string.raja_name);
                requestData.additionalData.title = getString(R.string.raja_buy);
                requestData.additionalData.comment = String.valueOf(orderInfo.seatCount);
                // The "code" extra from this activity's intent is passed on both as a string in
                // additionalData and as the same extra on the payment intent.
                requestData.additionalData.trnsactionType = getIntent().getSerializableExtra("code").toString();
                requestData.request.commandParams.departTicket = tickets.get(0);
                if (tickets.size() > 1) {
                    requestData.request.commandParams.returningTicket = tickets.get(1);
                }

                Intent paymentIntent = new Intent(TrainPassengerListActivity.this, PaymentCardNumberActivity.class);
                paymentIntent.putExtra("code", getIntent().getSerializableExtra("code"));
                paymentIntent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestData);

                paymentIntent.putExtra(RequestParams.ParamKey.PRICE_INFO.name(),
                        priceResponse);

                // The payment screen gets the remaining milliseconds. The result callback restarts
                // the countdown from the value it hands back.
                paymentIntent.putExtra(RequestParams.ParamKey.TIMER.name(),
                        countDownTimer.getMillisRemaining());
                // Stopped and cleared here so this screen's timer does not expire while payment is
                // in progress.
                countDownTimer.cancel();
                countDownTimer = null;

                progressDialog.dismiss();

                // 305 is the code the launcher callback checks for when payment returns without
                // RESULT_OK.
                pendingRequestCode = 305;
                addPassengerLauncher.launch(paymentIntent);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... data) {
                // false and null mean the error dialog offers no retry, and the countdown keeps
                // running.
                SekehUtils.showErrorDialog(TrainPassengerListActivity.this, e,
                        getSupportFragmentManager(), false, null);

                progressDialog.dismiss();
            }

        }, request);

    }

    /**
     * Gson body for the reserve call, with the depart leg and an optional returning leg.
     */
    public class ReserveCommandParams extends CommandParamsModel {

        @SerializedName("departModel")
        public WagonSeatInfo departModel;

        @SerializedName("returningModel")
        public WagonSeatInfo returningModel;
    }

    /**
     * Read from the purchase reply through a Gson round trip. totalPrice, which sets the payment
     * amount, comes from ResponseModel.
     */
    public class PriceResponse extends ResponseModel {
        @SerializedName("departTotalAmount")
        public long departTotalAmount;
        @SerializedName("returningTotalAmount")
        public long returningTotalAmount;
        @SerializedName("exclusiveCompartmentAmount")
        public long exclusiveCompartmentAmount;
    }

    /**
     * A Wagon copied through Wagon's constructor, plus the per-order fields that requestReserve
     * fills in.
     */
    public class WagonSeatInfo extends Wagon {
        @SerializedName("departTicketNumber")
        public String departTicketNumber;
        @SerializedName("seatCount")
        public Integer seatCount;
        @SerializedName("exclusive")
        public Boolean exclusive;
        @SerializedName("soldCount")
        public int soldCount;

        WagonSeatInfo(Wagon wagon) {
            super(wagon);
        }
    }

    /**
     * Gson body for the purchase call. The tracking code goes to the CommandParamsModel
     * constructor.
     */
    public class PurchaseCommandParams extends CommandParamsModel {

        @SerializedName("passengers")
        public List<ExtendedPassenger> passengers;

        @SerializedName("departTicket")
        public TicketInfo departTicket;

        @SerializedName("returningTicket")
        public TicketInfo returningTicket;

        PurchaseCommandParams(String trackingCode) {
            super(trackingCode);
        }
    }

    /**
     * Order matters: views are bound before use, extras are read before bindTrainInfo, and the
     * adapter exists before requestReserve, whose callbacks use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_passenger_train);
        // Every @BindView field is null until this bind runs.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        progressDialog = new LoadingDialog(this);
        txtTitle.setText(getString(R.string.passengerList));

        // ORDER_INFO and WAGONS are required. bindTrainInfo dereferences both and reads at least
        // one wagon.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.ORDER_INFO.name());
        wagons = (ArrayList<Wagon>) getIntent().getSerializableExtra(RequestParams.ParamKey.WAGONS.name());
        bindTrainInfo(wagons, orderInfo);

        rclPassengers.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false));
        // Starts empty. Passengers arrive only through the add-passenger result.
        passengerAdapter = new PassengerAdapter<>(R.layout.item_passenger,
                new ArrayList<>());
        rclPassengers.setAdapter(passengerAdapter);

        // The reserve call starts as soon as the screen opens, before any passenger is added.
        requestReserve(wagons);

        crdAddPassenger.setOnClickListener(view -> openAddPassenger(view));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Covers a timer that ran out while the activity was in the background. The exit dialog
        // here uses closeOnTimeout as its button action.
        if (countDownTimer != null &&
                countDownTimer.getMillisRemaining() == 0) {
            exitDialog = new ExitRajaDialog(this,
                    "زمان خرید شما به پایان رسید.مجددا اقدام فرمایید.", this::closeOnTimeout);

            try {
                exitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * Fills the header: the depart leg from wagons[0] and stations 0 to 1, and the return leg from
     * wagons[1] with the stations swapped.
     */
    private void bindTrainInfo(ArrayList<Wagon> wagons, OrderInfo orderInfo) {
        txtDepratureFromStation.setText(orderInfo.stations[0].getStation());
        txtDeptratureToStation.setText(orderInfo.stations[1].getStation());
        // Keeps the first five characters of the time text, such as "08:30:00" becoming "08:30".
        // Shorter strings make substring throw.
        txtDepratureFromTime.setText(wagons.get(0).exitTime.substring(0, 5));
        txtDeptratureToTime.setText(wagons.get(0).arrivalTime.substring(0, 5));
        txtDeptratureDate.setText(wagons.get(0).exitDate);

        try {
            // TrainType.valueOf throws for any trainType that is not exactly a constant name. The
            // catch then falls back to a fixed label.
            txtDepratureTrainNumber.setText(String.format(
                    "%s - %s(%d)", "رفت",
                    TrainType.valueOf(wagons.get(0).trainType).getTitle(),
                    wagons.get(0).trainNumber));
        } catch (Exception e) {
            txtDepratureTrainNumber.setText(String.format(
                    "%s - %s(%d)", "رفت",
                    "رجا",
                    wagons.get(0).trainNumber));
        }

        // The separator and return layout are shown only when a second wagon is present.
        if (wagons.size() > 1) {
            viewSeprator.setVisibility(View.VISIBLE);
            layoutReturning.setVisibility(View.VISIBLE);
            txtReturningFromStation.setText(orderInfo.stations[1].getStation());
            txtReturningToStation.setText(orderInfo.stations[0].getStation());
            txtReturningFromTime.setText(wagons.get(1).exitTime.substring(0, 5));
            txtReturningToTime.setText(wagons.get(1).arrivalTime.substring(0, 5));
            txtReturningDate.setText(wagons.get(1).exitDate);

            try {
                txtReturningTrainNumber.setText
                        (String.format("%s - %s(%d)",
                                "برگشت",
                                TrainType.valueOf(wagons.get(1).
                                        trainType).getTitle(),
                                wagons.get(1).trainNumber));
            } catch (Exception e) {
                txtReturningTrainNumber.setText(String.format(
                        "%s - %s(%d)", "برگشت",
                        "رجا",
                        wagons.get(1).trainNumber));
            }

        }
    }

    /**
     * Builds the add-passenger page title from the next ordinal and the station pair, then
     * launches the add screen through the shared launcher.
     */
    private void openAddPassenger(View view) {
        String title;
        // PassengerOrdinal has 26 constants. When passengerAdapter.getItemCount() is 26 or more, the index is
        // out of range and the catch shows the number instead of the ordinal word.
        try {
            title = String.format("اطلاعات مسافر %s - از %s به %s",
                    PassengerOrdinal.values()[passengerAdapter.getItemCount()].getValue(),
                    orderInfo.stations[0].getStation(),
                    orderInfo.stations[1].getStation());
        } catch (Exception e) {
            e.printStackTrace();
            title = String.format("اطلاعات مسافر %d - از %s به %s",
                    passengerAdapter.getItemCount(),
                    orderInfo.stations[0].getStation(),
                    orderInfo.stations[1].getStation());
        }

        Intent intent = new Intent(this, AddPassengerTrainActivity.class);
        intent.putExtra(RequestParams.ParamKey.PAGE_TITLE.name(), title);
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        // Set before launching so the result reaches the ADD_PASSENGER case of the callback.
        pendingRequestCode = TransactionType2.ADD_PASSENGER.getValue();
        addPassengerLauncher.launch(intent);
    }

    /**
     * Method-reference action for the exit dialog built in onResume.
     */
    private void closeOnTimeout(View view) {
        exitDialog.dismiss();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Handles back and next. Next runs its checks in order and the first failure stops it.
     */
    @OnClick({R.id.btn_back, R.id.btnNext})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btnNext: {
                try {
                    // Each TrueValidator throws ValidationException with its message when the
                    // condition is false. The catch shows that message as a snackbar and returns
                    // before any request is sent.
                    new TrueValidator("مسافری اضافه نشده است")
                            .requireTrue(passengerAdapter.getItemCount() != 0);
                    // Example: with seatCount 3 and passengerAdapter.getItemCount() equal to 1, the message
                    // says 2 more must be added.
                    new TrueValidator(String.format(" %d مسافر دیگر باید اضافه شود",
                            orderInfo.seatCount - passengerAdapter.getItemCount()))
                            .requireTrue(orderInfo.seatCount <= passengerAdapter.getItemCount());

                    // This check runs before the loop below so that reserveResponse.departInfo is
                    // not read while reserveResponse is null.
                    new TrueValidator(getString(R.string.noDataForService))
                            .requireTrue(reserveResponse != null);

                    // A meal is required for each passenger only in a direction whose service list
                    // is non-empty. The message names the first passenger missing one.
                    for (ExtendedPassenger item : passengerAdapter.items) {
                        if (reserveResponse.departInfo.services != null &&
                                reserveResponse.departInfo.services.size() != 0) {
                            new TrueValidator(String.format(
                                    "برای %s غذای رفت انتخاب نشده است",
                                    item.getName() + " " + item.getLast()))
                                    .requireTrue(item.getDepartService() != null);
                        }

                        if (reserveResponse.returningInfo != null &&
                                reserveResponse.returningInfo.services != null &&
                                reserveResponse.returningInfo.services.size() != 0) {
                            new TrueValidator(String.format(
                                    "برای %s غذای برگشت انتخاب نشده است",
                                    item.getName() + " " + item.getLast()))
                                    .requireTrue(item.getReturningService() != null);
                        }
                    }
                } catch (ValidationException e) {
                    new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
                    return;
                }

                // Depart ticket first, then the optional return ticket; requestPayment relies on
                // this index order.
                ArrayList<TicketInfo> tickets = new ArrayList<>();
                tickets.add(new TicketInfo(reserveResponse.departInfo));

                if (reserveResponse.returningInfo != null)
                    tickets.add(new TicketInfo(reserveResponse.returningInfo));

                requestPayment(passengerAdapter.items, tickets, trackingCode);

                break;
            }
            // Back closes the screen and sets no result.
            case R.id.btn_back: {
                finish();
            }
        }
    }

    /**
     * Constant names must equal a wagon's trainType string for valueOf in bindTrainInfo to find a
     * title.
     */
    public enum TrainType {
        RAJA("رجا"),
        FADAK("فدک");

        String title;

        TrainType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Indexed by current passenger count in openAddPassenger, so N1 titles the first passenger
     * added.
     */
    enum PassengerOrdinal {
        N1("اول"),
        N2("دوم"),
        N3("سوم"),
        N4("چهارم"),
        N5("پنجم"),
        N6("ششم"),
        N7("هفتم"),
        N8("هشتم"),
        N9("نهم"),
        N10("دهم"),

        N11("یازدهم"),
        N12("دوازدهم"),
        N13("سیزدهم"),
        N14("چهاردهم"),
        N15("پانزدهم"),
        N16("شانزدهم"),
        N17("هفدهم"),
        N18("هجدهم"),
        N19("نوزدهم"),
        N20("بیستم"),

        N21("بیست و یکم"),
        N22("بیست و دوم"),
        N23("بیست وسوم"),
        N24("بیستو چهارم"),
        N25("بیست وپنجم"),
        N26("بیست و ششم");


        String value;

        PassengerOrdinal(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The names serve as keys in foodsByDirection. TURN is the depart leg and RETURN the return
     * leg.
     */
    public enum ServiceDirection {
        TURN,
        RETURN
    }
}
