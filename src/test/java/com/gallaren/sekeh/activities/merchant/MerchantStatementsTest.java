/*
 * Lists a terminal's POS sales and exports them to a spreadsheet. Two sales are recorded for the
 * picked terminal, and the list must show both rows and the terminal id. The export's share
 * chooser must point, through the app's file provider, at a workbook in the cache images folder.
 * That workbook is opened with jxl to check for a header plus two rows, newest first.
 */
package com.gallaren.sekeh.activities.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MerchantScreens.*;

/** Job merchant-statements: a terminal's POS sales, then exported to Excel and shared. */
@RunWith(RobolectricTestRunner.class)
public class MerchantStatementsTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void terminalSalesAreListedAndSharedAsExcel() throws Exception {
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        host.server.bank().services().recordSale(MerchantPicker.TERMINAL, 250_000, "6037991234567890");
        host.server.bank().services().recordSale(MerchantPicker.TERMINAL, 90_000, "6104337777777777");
        // Storage permission is granted up front so the export can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity screen = merchantMenu("MERCHANT_STATEMENTS");
        MerchantPicker.pickTerminal(screen);
        RecyclerView rows = screen.findViewById(R.id.rclHistory);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.layoutNoData).getVisibility());
        for (int i = 0; i < 2; i++) {   // each sale's row is laid out on screen as the user scrolls to it
            rows.scrollToPosition(i);
            // A short idle lets the scrolled row be bound before it is looked up by position.
            idle(50);
            View row = rows.getLayoutManager().findViewByPosition(i);
            assertTrue(row != null && row.isShown() && row.getHeight() > 0);
        }
        TextView terminal = screen.findViewById(R.id.edtTerminalId);
        assertTrue(terminal.isShown() && terminal.getHeight() > 0 && terminal.getText().toString().contains(MerchantPicker.TERMINAL));

        screen.findViewById(R.id.fab_excel).performClick();
        // A one-slot array lets the lambda keep the chooser it found across polls.
        Intent[] chooser = new Intent[1];
        waitFor(() -> {
            // Started intents are drained until one of them is a chooser; any other started intent
            // is skipped.
            for (Intent i; chooser[0] == null && (i = shadowOf(screen).getNextStartedActivity()) != null; )
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) chooser[0] = i;
            return chooser[0] != null;
        });
        Uri file = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.gallaren.eskeef.fileprovider", file.getAuthority());
        // The shared URI's last segment names the file inside the cache's images folder, which is
        // where the workbook is read from.
        Sheet sheet = Workbook.getWorkbook(new File(new File(screen.getCacheDir(), "images"), file.getLastPathSegment())).getSheet(0);
        // Three rows means one header and the two sales. Column 2 of the first data row holds
        // 90000, the later recorded sale.
        assertEquals(3, sheet.getRows());
        assertEquals("90000", sheet.getCell(2, 1).getContents());   // newest first
    }
}
