/*
 * Shows a merchant terminal's transaction history in a list and exports it as a spreadsheet to
 * share. Selecting a terminal sends a history request, and the response fills the transactions and
 * dateTime fields and rebuilds the list, which also decides whether the export button appears.
 * Tapping export asks for storage permission. writeExcelFile then builds the .xls in the cache
 * "images" folder and stores its name in fileName, and on success shareExcelFile reopens that same
 * path to send it. The shared progressDialog is shown when a request or export starts and is
 * dismissed when it finishes or fails in a handled way.
 */
package com.gallaren.sekeh.activities.merchant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.MerchantHistoryAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jxl.Workbook;
import jxl.WorkbookSettings;

import network.ServiceEndpoint;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import jxl.write.biff.RowsExceededException;

import app.callback3.ApiCallback;

public class MerchantHistoryActivity extends MerchantServiceActivity {

    /**
     * This holds the last loaded list and stays null until a history response arrives; export runs
     * only when it holds at least one item.
     */
    List<TransactionItem> transactions;
    @BindView(R.id.btn_faq)
    View btn_faq;
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.rclHistory)
    RecyclerView rclHistory;
    @BindView(R.id.layoutNoData)
    View layoutNoData;
    @BindView(R.id.fab_excel)
    ImageButton fabExcel;

    /**
     * Server timestamp from the last history response; writeExcelFile rewrites it in place to
     * build the file name.
     */
    private String dateTime;
    /**
     * Name of the last written export; shareFile reads it after writeExcelFile succeeds, so both
     * steps use the same name and folder.
     */
    private String fileName;

    /**
     * Builds the sheet with a header row and one row per transaction, then closes the workbook and
     * runs onSuccess only if the close succeeds. A null dateTime or amount raises
     * NullPointerException, which the caller catches to dismiss the dialog and show a warning.
     */
    private void writeExcelFile(List<TransactionItem> list, Runnable onSuccess) throws NullPointerException {
        progressDialog.show();
        // dateTime is reshaped in three steps: "YYYY-MM-DD hh:mm:ss" becomes "YYYYMMDD hh:mm:ss",
        // then "YYYYMMDD hhmmss", then "YYYYMMDD-hhmmss".
        dateTime = dateTime.replace("-", "");
        dateTime = dateTime.replace(":", "");
        dateTime = dateTime.replace(" ", "-");
        // The substring keeps everything up to three characters past the last dash, so the example
        // yields "<label>-YYYYMMDD-hhm.xls". The label is the whole text shown in edtTerminalId,
        // not just the id.
        fileName = edtTerminalId.getText().toString() + "-" + dateTime.substring(0, dateTime.lastIndexOf("-") + 4) + ".xls";

        // shareExcelFile resolves against this same folder, and getUriForFile there only works if
        // the provider's configured paths cover it.
        File externalFilesDirectory = new File(getCacheDir(), "images");
        if (!externalFilesDirectory.isDirectory())
            externalFilesDirectory.mkdirs();
        File file = new File(externalFilesDirectory, fileName);

        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("fa", "FA"));
        WritableWorkbook workbook = null;
        try {
            // Create a workbook with our selected path & name so we CAN write
            workbook = Workbook.createWorkbook(file, wbSettings);
            // Create a sheet with name and position.
            WritableSheet sheet = workbook.createSheet(edtTerminalId.getText().toString(), 0);
            // Cell write errors are only printed. The failing cell stops the remaining rows, but
            // the partly filled sheet is still written and shared.
            try {
                // Label(colum, row, content)
                sheet.addCell(new Label(0, 0, "تاریخ تراکنش"));
                sheet.addCell(new Label(1, 0, "زمان تراکنش"));
                sheet.addCell(new Label(2, 0, "مبلغ"));
                sheet.addCell(new Label(3, 0, "شماره مرجع"));
                sheet.addCell(new Label(4, 0, "نوع تراکنش"));
                sheet.addCell(new Label(5, 0, "نام بانک"));
                sheet.addCell(new Label(6, 0, "شماره کارت"));
                // Data rows start at row 1 because row 0 holds the headers, and the column order
                // must match the header labels above.
                for (int index = 0; index < list.size(); index++) {
                    sheet.addCell(new Label(0, index + 1, list.get(index).transactionDate));
                    sheet.addCell(new Label(1, index + 1, list.get(index).transactionTime));
                    sheet.addCell(new Label(2, index + 1, list.get(index).amount.toString()));
                    sheet.addCell(new Label(3, index + 1, list.get(index).referenceNumber));
                    sheet.addCell(new Label(4, index + 1, list.get(index).transactionType));
                    // The bank name comes from the card number's first six characters parsed as an
                    // integer, so pan must start with six digits.
                    sheet.addCell(new Label(5, index + 1, SekehUtils.getBankName(Integer.parseInt(list.get(index).pan.substring(0, 6)), this)));
                    sheet.addCell(new Label(6, index + 1, list.get(index).pan));
                }
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // write() can throw IOException, which the outer catch handles by dismissing the
            // dialog and skipping onSuccess.
            workbook.write();
            try {
                workbook.close();
                if (progressDialog != null)
                    progressDialog.dismiss();

                // This runs only after the workbook is closed, so the share step never sees a
                // half-written file.
                onSuccess.run();
            } catch (WriteException e) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                e.printStackTrace();
            }

        } catch (IOException e) {
            if (progressDialog != null)
                progressDialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Replaces the adapter on each call rather than updating it. A null list is treated as empty,
     * which shows the no-data view and hides the export button.
     */
    private void displayTransactions(List<TransactionItem> list) {
        if (list == null)
            list = new ArrayList<>();
        MerchantHistoryAdapter adapter = new MerchantHistoryAdapter(list);
        rclHistory.setAdapter(adapter);
        layoutNoData.setVisibility((list.size() == 0 ? View.VISIBLE : View.GONE));
        fabExcel.setVisibility((list.size() > 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onFaqClicked() {
        return;
    }

    @Override
    public void onTerminalSelected(Terminal ter) {
        // The label becomes "<terminal_pos text> - <id>", and writeExcelFile reuses this whole
        // text for the file name and sheet name.
        edtTerminalId.setText(String.format("%s - %s", getString(R.string.terminal_pos), ter.terminalId));

        GenericRequestModel request = new GenericRequestModel();
        // TerminalParams sends the terminal id under the JSON key "merchantId".
        request.commandParams = new TerminalParams();
        ((TerminalParams) request.commandParams).terminalId = ter.terminalId;
        sendRequest(request, ServiceEndpoint.MerchantTransactionHistory.getValue(), new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                // A failure dismisses the dialog and leaves the previously loaded transactions and
                // list in place.
                progressDialog.dismiss();
                SekehUtils.showErrorDialog(MerchantHistoryActivity.this, error, getSupportFragmentManager(), false, null);
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object data) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                Type tokenList = new TypeToken<GenericResponseModel<TransactionItem>>() {
                }.getType();
                // The untyped response is serialized back to JSON and parsed with a type token, so
                // its data list becomes TransactionItem objects.
                GenericResponseModel<TransactionItem> model = gson.fromJson(gson.toJson(data), tokenList);
                // transactions and dateTime are both set here, and the export depends on both.
                transactions = model.data;
                dateTime = model.dateTime;
                displayTransactions(model.data);
            }
        });
    }

    /**
     * Resolves the file under cacheDir/images through the FileProvider and opens a chooser for
     * ACTION_SEND. It grants the receiving app read access to the URI, and the MIME type is
     * whatever the content resolver reports.
     */
    public void shareExcelFile(String fileName) {
        File externalFilesDirectory = new File(getCacheDir(), "images");
        Uri fileUri = FileProvider.getUriForFile(this, "com.gallaren.eskeef.fileprovider", new File(externalFilesDirectory, fileName));
        if (fileUri != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setDataAndType(fileUri, getContentResolver().getType(fileUri));
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_history);
        // Binding must happen before setTitle, because the overridden setTitle writes into the
        // bound title view.
        ButterKnife.bind(this);

        rclHistory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The dialog used by requests and export is created here, so neither can run before
        // onCreate.
        progressDialog = new LoadingDialog(this);
        setTitle("لیست تراکنش های پذیرنده");
        // Export stays hidden until displayTransactions receives a non-empty history.
        fabExcel.setVisibility(View.INVISIBLE);
        btn_faq.setVisibility(View.GONE);
    }

    @OnClick(R.id.fab_excel)
    public void onViewClicked() {
        // Asks for WRITE_EXTERNAL_STORAGE through Dexter before exporting.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // With no loaded list or an empty one, granting permission does nothing.
                        if (transactions != null && transactions.size() > 0) {
                            try {
                                writeExcelFile(transactions, new Runnable() {
                                    @Override
                                    public void run() {
                                        shareFile();
                                    }
                                });
                            } catch (NullPointerException e) {
                                // This catches the NullPointerException that writeExcelFile
                                // declares, for example from a missing dateTime or amount.
                                progressDialog.dismiss();
                                new BpSmartSnackBar(MerchantHistoryActivity.this).show("خطای نوشتن در فایل", SnackMessageType.WARN);
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // The warning is posted on a Handler 500 ms later rather than shown at
                        // once.
                        new Handler().postDelayed(() -> showPermissionDeniedWarning(), 500);

                    }

                    private void showPermissionDeniedWarning() {
                        new BpSnackBar(MerchantHistoryActivity.this).showBpSnackbarWarning(getString(R.string.permission_share));
                    }

                    private void shareFile() {
                        shareExcelFile(fileName);

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request directly, without showing an explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Gson writes terminalId under the key "merchantId".
     */
    public class TerminalParams extends CommandParamsModel {
        @SerializedName("merchantId")
        public String terminalId;
    }

    public static class TransactionItem {


        @SerializedName("transactionType")
        public String transactionType;
        @SerializedName("transactionTime")
        public String transactionTime;
        @SerializedName("transactionDate")
        public String transactionDate;
        @SerializedName("referenceNumber")
        public String referenceNumber;
        @SerializedName("pan")
        public String pan;
        @SerializedName("amount")
        public Long amount;

        /**
         * Compares the full card number against BankModel.bank with null-safe equality.
         */
        private static boolean matchesBank(String pan, BankModel item) {
            return Objects.equals(pan, item.bank);
        }

        /**
         * Sets the bank logo for a card number, or hides the view when the number is null or
         * empty. The first attempt finds the stored bank whose bank field equals the card number
         * and uses drawable "bank" plus its first card prefix. Any exception there, such as no
         * match or an empty prefix list, falls back to "bank" plus the first six digits of the
         * digits-only number. If the fallback also throws, the image is left unchanged.
         */
        public static void loadBankIcon(ImageView ivBank, String cardNumber) {
            if (cardNumber != null && !cardNumber.isEmpty()) {
                int identifier;
                try {
                    AppStorage appStorage = new AppStorage(ivBank.getContext());
                    List<BankModel> banks = appStorage.getBanks();
                    BankModel bankModel = CollectionUtils.findFirst(
                            banks,
                            bank -> matchesBank(cardNumber, bank)
                    );
                    identifier = ivBank.getContext().getResources().getIdentifier("bank" + bankModel.cardPrefix.get(0), "drawable", ivBank.getContext().getPackageName());
                    if (identifier == -1) return;
                } catch (Exception e) {
                    // Fall back to the drawable named after the card's first six digits
                    try {
                        identifier = ivBank.getContext().getResources().getIdentifier("bank" + FormatUtils.keepDigitsOnly(cardNumber).substring(0, 6), "drawable", ivBank.getContext().getPackageName());
                    } catch (Exception e2) {
                        identifier = -1;
                    }
                    if (identifier == -1)
                        return;
                }
                ivBank.setImageResource(identifier);
            } else {
                ivBank.setVisibility(View.GONE);
            }
        }

        /**
         * Always sets the same terminal drawable; title is not used.
         */
        public static void setDefaultIcon(ImageView ivBank, String title) {
            ivBank.setImageResource(R.drawable.skh_merchant_terminal_04);
        }
    }

}
