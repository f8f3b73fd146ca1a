/*
 * Bottom sheet for editing a saved card or a most-used entry. It implements the view side that the
 * presenters drive. setupDialog inflates and binds the layout, then builds the presenter that
 * matches whichever model was given. The presenter's constructor fills the views through the
 * BillHistoryView methods. A tap on the expiry field goes to presenter.showError, which opens the
 * date picker. The pay button sends title, expiry and default flag to presenter.showConfirmation
 * and closes the sheet.
 */
package com.gallaren.sekeh.dialogs.card;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.bill.view.BillHistoryView;
import app.bill.view.BillView;
import listener.ItemClickListener;

public class EditCardBottomSheetDialog extends BottomSheetDialogFragment implements BillHistoryView {

    @BindView(R.id.textViewBankName)
    TextView txtBankName;
    @BindView(R.id.imageViewBankLogo)
    ImageView imgViewBankLogo;
    @BindView(R.id.textViewCardNumber)
    TextView txtCardNumber;
    @BindView(R.id.textViewTitle)
    TextView txtTitle;
    @BindView(R.id.textExp)
    TextView txtExprDate;
    @BindView(R.id.editTextTitle)
    EditText edtTitle;
    @BindView(R.id.editTextExprDate)
    TextView edtExprDate;
    @BindView(R.id.switchDefult)
    SwitchCompat schDefault;
    /**
     * Bound to the layoutNFC view. hideProgress hides it and also resets the card background.
     */
    @BindView(R.id.layoutNFC)
    View view;
    @BindView(R.id.cardLayout)
    View cardLayout;

    /**
     * Set only in setupDialog. The click handlers assume setupDialog has already run.
     */
    BillView presenter;
    CardModel cardModel;
    /**
     * Raw type, so one field can hold either the CardModel or the MostUsedModel callback. It is
     * passed unchanged to whichever presenter setupDialog builds.
     */
    ItemClickListener callback;

    MostUsedModel mostUsedModel;


    /**
     * Leaves both models null, so setupDialog throws for any instance built this way, unless
     * onCreate closes it first.
     */
    public EditCardBottomSheetDialog() {
    }

    public EditCardBottomSheetDialog(CardModel cardModel, ItemClickListener<CardModel> callback) {
        this.cardModel = cardModel;
        this.callback = callback;
    }

    /**
     * A sheet built this way gets a MostUsedCardEditPresenter in setupDialog, because cardModel
     * stays null.
     */
    public EditCardBottomSheetDialog(MostUsedModel cardModel, ItemClickListener<MostUsedModel> callback) {
        this.mostUsedModel = cardModel;
        this.callback = callback;
    }

    /**
     * A sheet the framework recreates has lost its model and the callback that saves it, so it
     * closes before setupDialog runs and the list it was opened from shows again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    public String getExpDate() {
        // The field text goes through FormatUtils.keepDigitsOnly before the presenter sees it. The
        // slash-formatted text shown on screen is therefore not what gets saved.
        return FormatUtils.keepDigitsOnly(edtExprDate.getText().toString());
    }

    @Override
    public void showMessage(String template) {
        txtBankName.setText(template);
    }

    @Override
    public String getTitle2(String pan) {
        // Takes the first six digits of the PAN as an int for the bank lookup. Fewer than six
        // digits makes substring throw. It uses the context of the bound NFC view, so binding must
        // already have happened.
        return SekehUtils.getBankName(Integer.parseInt(FormatUtils.keepDigitsOnly(pan).substring(0, 6)), view.getContext());
    }

    public boolean isDefaultCard() {
        return schDefault.isChecked();
    }

    public String getTitle() {
        return edtTitle.getText().toString();
    }

    @Override
    public void showDetail(String pan) {
        txtCardNumber.setText(pan);
    }

    @Override
    public void showInfo(String pan) {
        BillTransaction.loadBankLogo(imgViewBankLogo, pan);
        try {
            // The background is looked up from the first six characters of the PAN as given,
            // without stripping non-digits. Any failure here is printed, and the layout keeps its
            // old background.
            cardLayout.setBackground(ContextCompat.getDrawable(getContext(), SekehUtils.getBankColorRes(Integer.parseInt(pan.substring(0, 6)))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showConfirmation(String maxDate, String exDate, ItemClickListener callback) {
        // The lower bound is whatever the presenter passes in as maxDate, and the upper bound is
        // fixed at 1420/12/29. The day is hidden, and the chosen value goes to the given callback.
        new DatePickerBottomSheetDialog()
                .setCurrentDate(exDate).setDayHidden(true).setRange(maxDate, "1420/12/29").setButtonText("بعدی")
                .setListener(callback).show(getChildFragmentManager(), "");
    }

    /**
     * One handler serves both clicks and picks the action by view id.
     */
    @OnClick({R.id.editTextExprDate, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editTextExprDate:
                // Sends the raw slash-formatted text. The presenter only checks whether it is
                // empty.
                presenter.showError(edtExprDate.getText().toString());
                break;
            case R.id.pay:
                presenter.showConfirmation(getTitle(), getExpDate(), isDefaultCard());
                // The sheet is dismissed right after the presenter call, whatever the presenter
                // decided.
                dismiss();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        // The same title goes into both the header label and the editable field.
        txtTitle.setText(title);
        edtTitle.setText(title);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.view_edit_card, null);
        dialog.setContentView(contentView);
        // Views must be bound before the presenter is built, because the presenter's constructor
        // writes straight into them.
        ButterKnife.bind(this, contentView);
        View parent = (View) contentView.getParent();
        // Clears the background of the sheet container so that only the inflated layout's own
        // background shows.
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // cardModel is checked first. With neither model set, setupDialog throws.
        if (this.cardModel != null) {
            presenter = new CardEditPresenter(this, cardModel, callback);
        } else if (this.mostUsedModel != null) {
            presenter = new MostUsedCardEditPresenter(this, mostUsedModel, callback);
        } else {
            throw new IllegalStateException("خطا در داده ای ورودی");
        }
    }

    @Override
    public void showMsg(String message, SnackMessageType error) {
        // The message type is ignored, so every message appears as a short Toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String exDate) {
        // The read-only label and the editable field get the same formatted date.
        txtExprDate.setText(FormatUtils.formatDateWithSlash(exDate));
        edtExprDate.setText(FormatUtils.formatDateWithSlash(exDate));
    }

    @Override
    public void hideProgress() {
        // Only MostUsedCardEditPresenter calls this, for entries that have no card-specific
        // section.
        view.setVisibility(View.GONE);
        cardLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dest_card_color));
    }

    @Override
    public void setRefreshing(boolean b) {
        // Despite its name, this sets the default-card switch.
        schDefault.setChecked(b);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void hideConfirmation() {
        // Hides the keyboard for whichever view in the dialog currently has focus.
        SekehUtils.KeyboardUtils.hideKeyboard(requireDialog().getCurrentFocus());
    }
}
