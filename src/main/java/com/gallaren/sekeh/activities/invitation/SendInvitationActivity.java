/*
 * Shows the user's invitation code as text and as a QR image, and lets them share an invitation
 * message through the system share intent. In onCreate, views are bound before the presenter is
 * created, because the presenter's constructor immediately calls showInvitationCode and
 * showQrCode, which write to those bound views. A permission result opens the contacts picker with
 * request code 1701, and onActivityResult reads the phone numbers of the picked contact and offers
 * them in a list dialog. Any other successful result closes the screen.
 */
package com.gallaren.sekeh.activities.invitation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.PermissionUtils;

import app.ui.LoadingDialog;

import contract.InvitationContract;
import contract.InvitationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SendInvitationActivity extends AppCompatActivity implements InvitationView {

    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.pay)
    RelativeLayout buttonNext;
    @BindView(R.id.imgQr)
    ImageView imgQr;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.yourCode)
    TextView yourCode;
    LoadingDialog qrGenerator;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Held only through the contract interface; all of its work runs inside its constructor.
     */
    InvitationContract presenter;

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Sends the invitation text from AppPreferences as a plain-text ACTION_SEND, so the system
     * offers the apps that can share text.
     */
    private void onNextClicked(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppPreferences.getInvitationMsg(this));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Called by the presenter while onCreate is still running.
     */
    @Override
    public void showInvitationCode(String invitationCode) {
        yourCode.setText(invitationCode);
    }

    @Override
    public void showQrCode(Bitmap qrCode) {
        imgQr.setImageBitmap(qrCode);
    }

    /**
     * Cancelled results are ignored. A successful result with any request code other than 1701
     * finishes the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 1701)
                finish();
            else {
                // Result of the contact picker: collect the picked contact's phone numbers
                String contactNumber = "";
                List<String> phones = new ArrayList<>();

                Cursor cursor = null;
                try {
                    // The last path segment of the picked contact's URI is its contact id, and it
                    // is used to select that contact's rows in the phone table.
                    Uri uri = data.getData();
                    // A null URI or cursor throws here. The exception is caught below, so the
                    // method carries on with whatever numbers were collected, possibly none.
                    Objects.requireNonNull(uri);
                    String id = uri.getLastPathSegment();
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                    Objects.requireNonNull(cursor);
                    int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    // Walks every row: a contact with a mobile and a work number adds two entries
                    // to phones, in cursor order.
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            contactNumber = cursor.getString(phoneIdx);
                            phones.add(contactNumber);
                            cursor.moveToNext();
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // The cursor is closed on both the normal path and the exception path.
                    if (cursor != null) {
                        cursor.close();
                    }

                    final CharSequence[] items = phones.toArray(new String[phones.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            String selectedPhone = items[item].toString();
                        }
                    });
                    AlertDialog alert = builder.create();
                    // The list dialog is shown only when there is a choice: with two numbers it
                    // appears with two items, while with zero or one it is built but never shown.
                    if (phones.size() > 1) {
                        alert.show();
                    }

                    if (contactNumber.length() == 0) {
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendinvitation);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must come before the presenter is created, or the presenter's callbacks would find the
        // views still null.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Drawing system bar backgrounds and clearing translucency are both needed for the status
        // bar colour set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        qrGenerator = new LoadingDialog(this);
        presenter = new InvitationPresenter(this, new AppStorage(this));
        buttonClose.setOnClickListener(this::onCloseClicked);
        textViewTitle.setText(getString(R.string.drawer_invite));
        buttonNext.setOnClickListener(this::onNextClicked);
    }

    /**
     * Ignores requestCode and grantResults and checks the live permission state, so any permission
     * result opens the picker if READ_CONTACTS is held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.hasPermission(Manifest.permission.READ_CONTACTS, getApplicationContext())) {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
            contactPickerIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            // This 1701 must match the request code that onActivityResult treats as the contact
            // pick.
            startActivityForResult(contactPickerIntent, 1701);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
