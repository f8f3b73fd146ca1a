/*
 * Bottom sheet that lets the user edit one text value shown beside a logo and a description, then
 * passes the result to an EditListener. Callers set the title, hint and description through the
 * chained setters before showing it, because setupDialog binds the views and init copies those
 * fields into them once. Confirming with empty text shows a warning snackbar and keeps the sheet
 * open. Otherwise the text goes to the callback and the sheet closes.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import menu.EditListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

public class MenuEditBottomSheetDialog extends BottomSheetDialogFragment {

    String title;
    String description;
    /**
     * Drawable resource shown in imgLogo; it stays 0 when the no-argument constructor is used.
     */
    int logoRes;
    @BindView(R.id.pay)
    RelativeLayout pay;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.editTextTitle)
    EditText editTextTitle;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tit)
    TextView tit;
    String hint;
    /**
     * Set only by the two-argument constructor; confirming while it is null throws from
     * requireNonNull.
     */
    EditListener callback;
    private Unbinder unbinder;

    public MenuEditBottomSheetDialog() {
    }

    @SuppressLint("ValidFragment")
    public MenuEditBottomSheetDialog(int logoRes, EditListener callback) {
        this.logoRes = logoRes;
        this.callback = callback;
    }

    private void onConfirmClicked(View view) {
        // Empty input is rejected here, so the callback is never given an empty string.
        if (TextUtils.isEmpty(Objects.requireNonNull(editTextTitle.getText()).toString())) {
            BpSnackBar bpSnackbar = new BpSnackBar((AppCompatActivity) getActivity());
            bpSnackbar.showBpSnackbarWarning(getString(R.string.enter_title));
        } else {
            Objects.requireNonNull(callback);
            callback.onEdited(editTextTitle.getText().toString());
            dismiss();
        }
    }


    /**
     * Decodes the title as URL-encoded UTF-8, so "a%20b+c" becomes "a b c". Null or empty input
     * leaves the previous title unchanged.
     */
    public MenuEditBottomSheetDialog setTitle(String title) {
        try {
            if (!TextUtils.isEmpty(title)) {
                this.title = URLDecoder.decode(title, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return this;
    }

    public MenuEditBottomSheetDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public MenuEditBottomSheetDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    void init() {
        // A non-empty hint replaces the tit label and switches the field to numeric input. Without
        // a hint, the layout's defaults stay.
        if (!TextUtils.isEmpty(hint)) {
            tit.setText(hint);
            editTextTitle.setInputType(InputType.TYPE_CLASS_NUMBER);
            editTextTitle.setHint(hint);
        }

        txtTitle.setText(title);
        // The decoded title fills both the label and the editable field, so editing starts from
        // the current value.
        editTextTitle.setText(title);
        txtDescription.setText(description);
        imgLogo.setImageResource(logoRes);
        // The pay view serves as the confirm button.
        pay.setOnClickListener(view -> onConfirmClicked(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_edit_menu, null);
        dialog.setContentView(contentView);
        // Bound before init, which writes to the bound views.
        unbinder = ButterKnife.bind(this, contentView);

        View view = (View) contentView.getParent();
        Context context = this.getContext();
        Objects.requireNonNull(context);
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent));
        init();
    }

}
