/*
 * Shows one gift won by the user, passed in as a serialized GiftsUserModel extra under
 * RequestParams.ParamKey.GIFT. bindGift loads the gift type's logo with Picasso and fills in the
 * description and value, ignoring any exception from each step so one bad field does not block the
 * rest. For cloneable gift types, tapping the "touch" label or the value copies the value to the
 * clipboard and shows a confirmation snackbar. The guide label is visible only when the type has a
 * URL, and it opens that URL in a web view.
 */
package com.gallaren.sekeh.activities.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.lottery.GiftsUserModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;

import app.charity.extras.RequestParams;

import java.util.Objects;

public class GiftDetailActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.txtValue)
    TextView txtValue;

    @BindView(R.id.txtTouch)
    TextView txtTouch;

    @BindView(R.id.txtGuide)
    TextView txtGuide;

    private void bindGift(GiftsUserModel gift) {

        try {
            Picasso.with(getApplicationContext())
                    .load(gift.getGiftType().getLogoUrl())
                    .into(imgLogo);
        } catch (Exception ignored) {
        }
        try {
            txtDescription.setText(gift.getDescription());
        } catch (Exception ignored) {
        }
        try {
            txtValue.setText(gift.getValue());
        } catch (Exception ignored) {
        }

        // Copy listeners are attached only for cloneable types, so for other types tapping the
        // value does nothing.
        txtTouch.setVisibility(gift.getGiftType().isCloneable() ? View.VISIBLE : View.GONE);
        if (gift.getGiftType().isCloneable()) {
            txtTouch.setOnClickListener(v -> copyGiftValue(gift, v));
            txtValue.setOnClickListener(v -> copyGiftValueOnTap(gift, v));
        }
        // The guide listener is always attached, but the label stays hidden when the type has no
        // URL.
        txtGuide.setVisibility(gift.getGiftType().getUrl() == null ? View.GONE : View.VISIBLE);
        txtGuide.setOnClickListener(v -> openGiftGuide(gift, v));
    }

    /**
     * Puts the gift value on the clipboard as plain text labelled "gift", then confirms with a
     * snackbar. requireNonNull throws if no clipboard service is returned.
     */
    private void copyGiftValue(GiftsUserModel gift, View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("gift", gift.getValue());
        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
        new BpSnackBar(this).showBpSnackbarInformation("در حافظه موقت کپی شد.");
    }

    /**
     * Performs the same copy as copyGiftValue but is attached to the value text instead of the
     * touch label.
     */
    private void copyGiftValueOnTap(GiftsUserModel gift, View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("gift", gift.getValue());
        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
        new BpSnackBar(this).showBpSnackbarInformation("در حافظه موقت کپی شد.");
    }

    /**
     * If opening the web view throws, the guide label is hidden so it is not offered again.
     */
    private void openGiftGuide(GiftsUserModel gift, View v) {
        try {
            SekehUtils.openWebView(getApplicationContext(), gift.getGiftType().getUrl(), "راهنمای استفاده");
        } catch (Exception ignored) {
            txtGuide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatus));

        txtTitle.setText("جزییات جایزه");

        // The cast throws if the extra is some other serializable type. A missing extra yields
        // null.
        GiftsUserModel gift = (GiftsUserModel) getIntent().getSerializableExtra(RequestParams.ParamKey.GIFT.name());

        bindGift(gift);
    }

    /**
     * Only the back button is routed here, and it closes the screen.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
