/*
 * Shows one match passed in through the intent and collects a stadium ticket reservation for it.
 * The match details are shown and the TicketPresenter is built in showMatchInfo, which onCreate
 * calls once the views are bound. The seat count is kept both in the seatCount field and in the
 * edtSeatCount label, and the steppers read the label back before they change it. The place picker
 * only exists after the presenter calls showGroups. buttonNext hands the names, phone, place and
 * seat count to presenter.submitTicket.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameticketreserve;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.dialogs.ButtonSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import brinenix.TicketCallback;
import brinenix.TicketPresenter;
import brinenix.TicketView;

import java.util.ArrayList;

public class GameReserveActivity extends AppCompatActivity implements TicketView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.match)
    TextView match;
    @BindView(R.id.matchDate)
    TextView matchDate;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.edtSeatCount)
    EditText edtSeatCount;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.place)
    EditText place;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    /**
     * Created in showMatchInfo, so it stays null until onCreate has run far enough to reach that
     * call.
     */
    private TicketCallback presenter;
    /**
     * Assigned only in showGroups, so the place click depends on that callback having arrived
     * first.
     */
    private ButtonSheetDialog pickerDialog;
    /**
     * The steppers keep this between minSeats and maxSeats inclusive. At 10, inc is ignored, and
     * at 1, dec is ignored.
     */
    int seatCount = 1;
    int maxSeats = 10;
    int minSeats = 1;
    String seatCountText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_game);
        ButterKnife.bind(this);
        // The "data" extra must be a GameModel, because the cast throws ClassCastException for any
        // other Serializable.
        showMatchInfo((GameModel) getIntent().getSerializableExtra("data"));

    }

    private void showMatchInfo(GameModel item) {
        mainTitle.setText("اطلاعات بلیت ورزشگاه");
        match.setText(String.format("%s - %s", item.getHostName(), item.getGuestName()));
        JalaliDate jalaliDate = new JalaliDate();
        // getMatchTime must be "<date> <time>" with one space and a time of at least five
        // characters. For "…-05-10 18:30:00", dateAndTime[0] is converted to the Iranian calendar and
        // dateAndTime[1] is cut to "18:30".
        String[] dateAndTime = item.getMatchTime().split(" ");
        matchDate.setText(String.format("%s | %s", jalaliDate.setGregorianAndGetIranianIso(dateAndTime[0]), dateAndTime[1].substring(0, 5)));
        // The amount goes to formatWithCommas as a decimal string, and the rial label string
        // resource is appended after a space.
        amount.setText(String.format("%s %s", SekehUtils.formatWithCommas(String.valueOf(item.getAmount())), getString(R.string.main_rial)));
        // The presenter gets both this view and the match. showTeams runs after it is built, so
        // any TicketView callback such as showGroups reaches a fully set-up activity.
        presenter = new TicketPresenter(this, item);
        presenter.showTeams(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sets the seat count and its visible label back to 1. The inc/dec handlers read the count back from
        // this label, so the label is what the steppers start from.
        seatCount = 1;
        edtSeatCount.setText(String.format(" %s نفر", seatCount));
    }


    @OnClick({R.id.btn_back, R.id.buttonNext,
            R.id.place, R.id.inc, R.id.dec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.place:
                // Opens the bottom sheet built in showGroups. A choice from it lands in the place
                // field through setPlaceFromData.
                pickerDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.dec:
                // the seat count label holds the number followed by a unit; keep only its digits
                seatCountText = edtSeatCount.getText().toString().replaceAll("\\D+", "");
                // For example, a label of " 3 نفر" is stripped to "3", so the count is 3 and dec
                // makes it 2. The label must hold at least one digit, because Integer.valueOf
                // throws NumberFormatException otherwise.
                seatCount = Integer.valueOf(seatCountText);
                if (seatCount > minSeats) {
                    seatCount -= 1;
                    edtSeatCount.setText(String.format("%s نفر", seatCount));
                }
                break;
            case R.id.inc:
                seatCountText = edtSeatCount.getText().toString().replaceAll("\\D+", "");
                seatCount = Integer.valueOf(seatCountText);
                // The count is re-read from the label, as in dec, so a value typed into the field
                // is what the step starts from. A label showing 10 stays at 10.
                if (seatCount < maxSeats) {
                    seatCount += 1;
                    edtSeatCount.setText(String.format(" %s نفر", seatCount));
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // Sends the seatCount field, which is last set by a stepper press or onResume, not
                // re-read from the label.
                presenter.submitTicket(edtName.getText().toString(), edtLastName.getText().toString(), edtPhone.getText().toString(), place.getText().toString(), seatCount);

                break;
        }
    }

    @Override
    public void showGroups(ArrayList<SimpleData> data) {
        // Each call replaces the earlier picker with one listing the given groups. The chosen item
        // is passed back untyped to setPlaceFromData.
        pickerDialog = new ListPickerBottomSheetDialog<SimpleData>().setItems(data).setListener(o -> setPlaceFromData(o)).setButtonText("تایید");
    }

    private void setPlaceFromData(Object o) {
        SimpleData item = (SimpleData) o;
        // The item's data is cast to CharSequence, so the group entries must carry text for this
        // to work.
        place.setText((CharSequence) item.getData());
    }

    @Override
    public AppCompatActivity getActivity() {
        // Gives the presenter the activity it runs in through the TicketView interface.
        return this;
    }

    @Override
    public void showError(String error) {
        // Presenter errors are shown as a warning snackbar on this activity.
        new BpSnackBar(this).showBpSnackbarWarning(error);
    }
}
