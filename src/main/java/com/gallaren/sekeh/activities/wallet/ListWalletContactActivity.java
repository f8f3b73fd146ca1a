/*
 * Shows the device contacts that the server reports as registered, lets the user filter them, and
 * returns the picked contact's number and name as the RESULT_OK extras "result" and "resultName".
 * onResume snapshots the local contact table. 400 ms later loadContacts either shows the snapshot
 * or, when the table is empty, reads phone contacts, sends their numbers to the server and
 * replaces the table with the matches. Pull-to-refresh repeats that fetch. adapter stays null
 * until a list is first shown, and the filter does nothing before that.
 */
package com.gallaren.sekeh.activities.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.ContactAdapter;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.Contact;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetContactModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.dao.AppDatabaseHolder;
import app.dao.ContactDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import network.ApiCaller;

public class ListWalletContactActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.edtFilter)
    EditText edtFilter;
    @BindView(R.id.rclContact)
    RecyclerView rclContact;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_back)
    ImageView btn_back;


    /**
     * Attached to the RecyclerView in setupRecyclerView, and used by the filter to scroll back to
     * the top.
     */
    private LinearLayoutManager layoutManager;
    /**
     * A snapshot of the cached table taken in onResume; loadContacts uses it to decide whether a
     * server fetch is needed.
     */
    private ArrayList<Contact> contacts;

    /**
     * Null until setupAdapter runs on the UI thread; each display creates a new adapter.
     */
    ContactAdapter adapter;

    Dialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wallet_contact);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        mainTitle.setText("لیست مخاطبین");
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        swipeContainer.setOnRefreshListener(this);
        // The spinner cycles through these colour resources.
        swipeContainer.setColorScheme(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        edtFilter.addTextChangedListener(new TextWatcher() {

            // This is re-read from the cache on every text change, so filtering sees contacts
            // stored by later fetches.
            List<Contact> allContacts = AppDatabaseHolder.getDatabase().contactDao().getAll();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before any list is shown is ignored. Trimmed non-empty text filters the
                // freshly read table, and exactly empty text restores the whole table. Text made
                // only of spaces matches neither branch and leaves the list as it is. Every change
                // then scrolls to the first row.
                if (adapter == null) {
                    return;
                }
                allContacts = AppDatabaseHolder.getDatabase().contactDao().getAll();
                if (edtFilter.getText().toString().trim().length() > 0) {
                    adapter.replaceContacts(filterContactList(allContacts, edtFilter.getText().toString().trim()));
                } else if ("".equals(edtFilter.getText().toString())) {
                    adapter.replaceContacts(allContacts);
                }
                RecyclerView.State recycle = new RecyclerView.State();
                layoutManager.smoothScrollToPosition(rclContact, recycle, 0);
            }
        });
        btn_back.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void stopRefreshing() {
        // Runs 4 s after onRefresh starts, whether or not the fetch has finished.
        swipeContainer.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loading dialog that is still showing before the window goes away.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends this screen; unless a contact was picked first, the caller gets the
        // default cancelled result.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt from the table on every resume.
        this.contacts = new ArrayList<>();
        this.contacts.addAll(AppDatabaseHolder.getDatabase().contactDao().getAll());

        Handler handler = new Handler();
        // loadContacts runs 400 ms later on the main thread's Handler.
        handler.postDelayed(this::loadContacts, 400);
    }

    private void loadContacts() {
        // An empty snapshot starts a server fetch behind the loading dialog; a non-empty one is
        // shown without contacting the server.
        if (this.contacts == null || this.contacts.size() == 0) {
            progressDialog.show();
            fetchRegisteredContacts();
        } else {
            displayContacts(this.contacts);
        }
    }

    private void fetchRegisteredContacts() {

        // Phone contacts whose numbers are already cached are skipped in loadPhoneContacts; the
        // cached ones are appended next, so the request covers both.
        ArrayList<Contact> phoneContacts = loadPhoneContacts();

        ContactDao contactDao = AppDatabaseHolder.getDatabase().contactDao();
        phoneContacts.addAll(contactDao.getAll());
        new ApiCaller<GetContactModel.GetProfileResponse>().getContact(new ApiCallback<GetContactModel.GetProfileResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(GetContactModel.GetProfileResponse response) {

                // The table is emptied first, so afterwards it holds only this response's matches;
                // an empty response leaves it empty and an empty list is shown.
                contactDao.deleteAll();

                ArrayList<Contact> sekehContacts;

                if (response.contacts.size() > 0) {
                    contactDao.insertAll(matchRegisteredContacts(response.contacts, phoneContacts));

                    // The displayed list is re-read from the table just filled; the cast requires
                    // getAll to return an ArrayList.
                    sekehContacts = (ArrayList<Contact>) contactDao.getAll();

                } else {
                    sekehContacts = new ArrayList<>();
                }
                displayContacts(sekehContacts);
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                dismissProgress();
                SekehUtils.showErrorDialog(ListWalletContactActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
            }
        }, new GetContactModel(new Contact().getContactPhone(phoneContacts)));

    }

    private void displayContacts(ArrayList<Contact> sekehContacts) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so both the onResume
        // path and the API callback can call this.
        runOnUiThread(() -> setupAdapter(sekehContacts));
    }

    private void setupAdapter(ArrayList<Contact> sekehContacts) {
        // Sorts in place by Contact's natural order, so the caller's list is reordered too.
        Collections.sort(sekehContacts);
        adapter = new ContactAdapter(this, sekehContacts);
        rclContact.setAdapter(adapter);
        setupRecyclerView();
    }

    private void onContactSelected(View view, int position) {
        Intent intent = new Intent();
        // The number and name are read from the adapter's list at the clicked position and
        // returned as extras before the screen closes.
        intent.putExtra("result", ((Contact) adapter.getAllContacts().get(position)).getContactNumber());
        intent.putExtra("resultName", ((Contact) adapter.getAllContacts().get(position)).getContactName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void dismissProgress() {
        // Checks for null and for a showing dialog, so onDestroy and onFailed can call it at any
        // point.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Keeps, in their original order, the contacts whose lowercased name or raw number contains
     * the given text. With the text "home", a contact named "Home Office" is kept because "home
     * office" contains it.
     */
    private ArrayList<Contact> filterContactList(List<Contact> allContacts, String normalizeMobileTo98) {
        ArrayList<Contact> filteredContacts = new ArrayList<>();
        int contactCount = allContacts.size();
        for (int i = 0; i < contactCount; i++) {
            if (allContacts.get(i).getContactName().toLowerCase().contains(normalizeMobileTo98) ||
                    allContacts.get(i).getContactNumber().contains(normalizeMobileTo98)) {
                filteredContacts.add(allContacts.get(i));
            }
        }
        filteredContacts.size();
        return filteredContacts;
    }

    private void setupRecyclerView() {
        // Set after the adapter, and each new adapter gets the click listener here.
        rclContact.setLayoutManager(layoutManager);
        adapter.setItemClickListener(this::onContactSelected);
    }

    @Override
    public void onRefresh() {
        // Refetches without the loading dialog; the spinner is stopped by a timer, not by the
        // response.
        fetchRegisteredContacts();
        Handler handler = new Handler();
        handler.postDelayed(this::stopRefreshing, 4000);
    }

    /**
     * Reads every phone-number row from the device contacts and strips dashes and spaces. It skips
     * numbers already in the table, looked up with findByName on the normalised number. It keeps
     * numbers that pass isValidMobileNumber or start with "98" or "+98", stored in normalised
     * form. The HashSet drops contacts that Contact's equals treats as the same. An exception
     * inside the try, including a null cursor from requireNonNull, is printed, and the contacts
     * collected so far are returned.
     */
    public ArrayList<Contact> loadPhoneContacts() {
        ContactDao contactDao = AppDatabaseHolder.getDatabase().contactDao();
        Cursor contactCursor = AppContext.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        Set<Contact> contactSet = new HashSet<>();
        try {
            if (Objects.requireNonNull(contactCursor).getCount() > 0) {
                while (contactCursor.moveToNext()) {
                    // Holds the NUMBER column; the display name is read on the next line.
                    String nameStr = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String id = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // For example, "0912-345 6789" becomes "09123456789" before normalising.
                    String normalizePhone = nameStr.replaceAll("-", "").replaceAll(" ", "").trim();
                    if (contactDao.findByName(FormatUtils.normalizeMobileTo989(normalizePhone)) == null) {
                        if (SekehUtils.isValidMobileNumber(normalizePhone) || normalizePhone.startsWith("98") || normalizePhone.startsWith("+98")) {
                            Contact contact = new Contact(name, FormatUtils.normalizeMobileTo989(normalizePhone), id);
                            contactSet.add(contact);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close sits after the try, so it also runs when an exception was caught.
        if (contactCursor != null) {
            contactCursor.close();
        }
        return new ArrayList<>(contactSet);
    }

    /**
     * For each server number, scans all phone contacts and adds a new Contact for every one whose
     * cleaned, normalised number equals it exactly. Output follows the server list's order. The
     * cost is the server count times the contact count, and a number shared by two contacts yields
     * two entries.
     */
    public ArrayList<Contact> matchRegisteredContacts(ArrayList<String> sekehPhoneContacts, ArrayList<Contact> phoneContacts) {
        ArrayList<Contact> sekehContacts = new ArrayList<>();
        for (String registeredNumber : sekehPhoneContacts) {
            for (Contact phoneContact : phoneContacts) {
                String rawNumber = phoneContact.getContactNumber().replaceAll("-", "").replaceAll(" ", "").trim();
                String phoneContactNumber = FormatUtils.normalizeMobileTo989(rawNumber);
                if (phoneContactNumber.equals(registeredNumber)) {
                    // The id is turned into a string by appending an empty string.
                    sekehContacts.add(new Contact(phoneContact.getContactName(), registeredNumber, phoneContact.getId() + ""));
                }
            }
        }
        return sekehContacts;
    }


}
