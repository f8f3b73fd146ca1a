/*
 * Displays a ticket passed as JSON in the "data" intent extra. onCreate parses it into a
 * BarcodeRequest, and populateTicket spreads its items over the screen. TEXT items for the second
 * page or both pages become key/value rows through toBarcodeRows and KeyValueAdapter. HEADER and
 * FOOTER items set the title and footer, and QR or QR_AZTEC items render a barcode image. The
 * share button stays hidden until a barcode item makes it visible, and pressing it opens a bottom
 * sheet that shares either a capture of the barcode image or a fixed text.
 */
package com.gallaren.sekeh.activities.ticket.stadium;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KeyValueBinding;
import app.databinding.PairDialogBinding;
import app.keyvalue.KeyValuePair;
import app.transaction.ReceiptItemType;
import receipt2.PageType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.dialogs.ShareBottomSheetDialog;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.ImageUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import receipt.BarcodeRequest;
import receipt.HistoryItem;
import com.google.zxing.WriterException;

public class BarcodeActivity extends AppCompatActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_share)
    ImageButton btn_share;
    @BindView(R.id.image_barcode)
    ImageView imageBarcode;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.footer)
    TextView footer;
    @BindView(R.id.card_qr)
    CardView CardViewQr;
    /**
     * One builder is kept for the activity's life; each share click sets fresh listeners on it and
     * builds a new dialog.
     */
    ShareBottomSheetDialog.Builder shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_ticket);
        ButterKnife.bind(this);
        // Hidden by default so sharing is offered only after populateTicket has shown a barcode.
        btn_share.setVisibility(View.GONE);
        shareDialog = new ShareBottomSheetDialog.Builder();
        // Expects the "data" extra to hold BarcodeRequest JSON.
        populateTicket(new Gson().fromJson(getIntent().getStringExtra("data"), BarcodeRequest.class));
    }

    private void populateTicket(BarcodeRequest barcodeResponse) {
        // Fixed default title; a HEADER item in the loop below replaces it.
        mainTitle.setText("بلیت");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        lstItems.setLayoutManager(linearLayoutManager);
        // layoutId is not -1 here, so the adapter uses the wrap layout for normal rows and a
        // separator for rows whose key and value are both empty.
        KeyValueAdapter adapter = new KeyValueAdapter(toBarcodeRows(barcodeResponse.getItems()), R.layout.row_key_value_wrap);
        lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        lstItems.setAdapter(adapter);
        // Each HEADER or FOOTER overwrites the previous one, so the last such item wins. Types
        // with no case here, such as TEXT, fall through without effect and are covered by the row
        // list above.
        for (HistoryItem item : barcodeResponse.getItems())
            switch (item.getType()) {
                case HEADER:
                    mainTitle.setText(item.getValue());
                    break;
                case QR:
                    // On a WriterException the error is only logged and the remaining items are
                    // still processed.
                    try {
                        // The views are made visible before the bitmap is built, so if encoding
                        // fails the card and share button stay shown without a new image.
                        CardViewQr.setVisibility(View.VISIBLE);
                        btn_share.setVisibility(View.VISIBLE);
                        imageBarcode.setVisibility(View.VISIBLE);
                        imageBarcode.setImageBitmap(
                                SekehUtils.toBitmap(item.getValue())
                        );
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    break;
                case QR_AZTEC:
                    try {
                        CardViewQr.setVisibility(View.VISIBLE);
                        btn_share.setVisibility(View.VISIBLE);
                        imageBarcode.setVisibility(View.VISIBLE);
                        // Same as the QR case, but the format name "AZTEC" is passed to the bitmap
                        // builder.
                        imageBarcode.setImageBitmap(SekehUtils.createBitmapFromCode(item.getValue(), "AZTEC"));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    break;
                case FOOTER:
                    footer.setVisibility(View.VISIBLE);
                    footer.setText(item.getValue());
                    break;
            }
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                // The image listener shares a capture of imageBarcode at once, then asks for
                // WRITE_EXTERNAL_STORAGE; only a grant also calls ImageUtils.saveScreenshot.
                shareDialog.setImageListener(new TollCallback() {
                    @Override
                    public void invoke(Object o) {
                        // Any exception from capturing, sharing or starting the permission check
                        // is caught and ignored, so the callback returns normally.
                        try {

                            ImageUtils.shareImage(BarcodeActivity.this, ImageUtils.captureView(imageBarcode));
                            Dexter.withContext(BarcodeActivity.this)
                                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .withListener(new PermissionListener() {
                                        private void showPermissionWarning() {
                                            new BpSnackBar(BarcodeActivity.this).showBpSnackbarWarning(getString(R.string.permission_share));
                                        }

                                        @Override
                                        @SuppressLint("MissingPermission")
                                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                            ImageUtils.saveScreenshot(BarcodeActivity.this);
                                        }

                                        @Override
                                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                                            // The warning is posted 500 ms later on a Handler for
                                            // the current thread instead of being shown at once.
                                            new Handler().postDelayed(this::showPermissionWarning, 500);
                                        }

                                        @Override
                                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                            // Continues the system request without showing any
                                            // rationale first.
                                            permissionToken.continuePermissionRequest();
                                        }
                                    }).check();
                        } catch (Exception ignored) {

                        }
                    }
                }).setTextListener(new TollCallback() {
                    @Override
                    public void invoke(Object o) {
                        // Shares only the fixed caption text, with no ticket data.
                        ImageUtils.shareText(BarcodeActivity.this, "اشتراک گذاری ");
                    }
                }).build().show(getSupportFragmentManager(), "به اشتراک گذاری رسید");
                break;
        }
    }

    /**
     * Returns a raw List of KeyValuePair rows in sorted order, which the KeyValueAdapter
     * constructor accepts unchecked.
     */
    private List toBarcodeRows(List<HistoryItem> data) {
        // Sorts the caller's list in place, so HistoryItem must be Comparable and the given list
        // must be modifiable.
        Collections.sort(data);
        List<KeyValuePair<String, String>> items = new ArrayList<>();
        for (HistoryItem item : data) {
            // The page type is compared as a string against enum constant names. For example, a
            // TEXT item with page type "SECOND_PAGE" becomes a (title, value) row, while any QR
            // item is skipped whatever its page type.
            if (item.getType().equals(ReceiptItemType.TEXT) && (item.getPageType().equals(PageType.BOTH_PAGE.name()) || item.getPageType().equals(PageType.SECOND_PAGE.name())))
                items.add(new KeyValuePair<>(item.getTitle(), item.getValue()));

        }
        return items;
    }

    /**
     * Adapter over key/value pairs in which layoutId picks the row style: -1 puts every row in the
     * barcode key/value layout, and any other id uses that layout for normal rows plus separator
     * rows.
     */
    public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {

        List<KeyValuePair<String, String>> items;
        int layoutId;

        public KeyValueAdapter(List<KeyValuePair<String, String>> items, int layoutId) {
            this.items = items;
            this.layoutId = layoutId;
        }

        @Override
        public KeyValueViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            KeyValueBinding binding;
            PairDialogBinding wrapBinding;
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // With -1 the separator view type is ignored and every row gets a KeyValueBinding.
            if (layoutId == -1) {
                binding = DataBindingUtil.inflate(inflater, R.layout.row_key_value_barcode, viewGroup, false);
                return new KeyValueViewHolder(binding);
            } else {
                if (viewType == 1) {
                    // Separator rows are plain views with no binding, so onBindViewHolder leaves
                    // them untouched.
                    View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_drawer_seprator, null, false);
                    return new KeyValueViewHolder(itemView);
                } else {
                    // layoutId must name a layout whose generated binding is PairDialogBinding, or
                    // the inflated binding cannot be assigned.
                    wrapBinding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
                    return new KeyValueViewHolder(wrapBinding);
                }
            }

        }

        @Override
        public void onBindViewHolder(KeyValueViewHolder viewHolder, int i) {
            // Which binding field is non-null tells the holder kind; separator holders have
            // neither and get no data.
            if (viewHolder.keyValueBinding != null)
                viewHolder.keyValueBinding.setEntries(items.get(i));
            else if (viewHolder.rowBinding != null)
                viewHolder.rowBinding.setValues(items.get(i));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        // Rows with both an empty key and an empty value are shown as separators
        @Override
        public int getItemViewType(int position) {
            // For example, the pair ("", "") gives type 1, while ("Seat", "") gives the default
            // type 0.
            return items.get(position).getKey().isEmpty() && items.get(position).getValue().isEmpty() ? 1 : super.getItemViewType(position);
        }

        /**
         * Each constructor sets at most one binding field, and the View-only one sets none.
         */
        class KeyValueViewHolder extends RecyclerView.ViewHolder {
            KeyValueBinding keyValueBinding;
            PairDialogBinding rowBinding;

            public KeyValueViewHolder(KeyValueBinding keyValueBinding) {
                super(keyValueBinding.getRoot());
                this.keyValueBinding = keyValueBinding;
            }

            public KeyValueViewHolder(PairDialogBinding itemBinding) {
                super(itemBinding.getRoot());
                this.rowBinding = itemBinding;
            }

            public KeyValueViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
