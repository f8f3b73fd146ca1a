/*
 * Shows the inbox of locally stored TEXT, BANNER and SUBTITLE messages, sorted with
 * Message.compareTo, and then asks the server for newer ones. Any messages the server returns are
 * inserted into the local database, and the list is redisplayed. Tapping a row opens a bottom
 * sheet and removes that message from the database. The per-row delete and the clear-all trash
 * button each confirm through a DeleteDialog kept in the shared deleteDialog field.
 * displayMessages switches the screen between the list and the empty layout.
 */
package com.gallaren.sekeh.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.MessageAdapter;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.dialogs.MessageBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.message.GetLatestMessage;

import app.ui.LoadingDialog;

import app.dao.AppDatabaseHolder;
import app.callback3.RequestCallback;
import network.ApiClient;
import network.ServiceEndpoint;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import listener.ActionCallback;

public class ActivityInbox extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_trash)
    ImageButton buttonTrash;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noMessageLayout)
    View noMessageLayout;
    /**
     * Set only by displayMessages when the list is non-empty, and used by both click listeners.
     */
    MessageAdapter adapter;
    /**
     * The tapped message is read from the adapter's own list by position. After the sheet is
     * shown, the read flag is set on that in-memory object, the row is deleted from messageDao by
     * id, and the remaining messages are read again and replaced in the current adapter.
     */
    MessageAdapter.MessageClickListener itemClickListener = new MessageAdapter.MessageClickListener() {
        @Override
        public void onItemClick(View view, int position, Object item) {
            Message message = (Message) ((MessageAdapter) Objects.requireNonNull(recyclerView.getAdapter())).messages.get(position);
            MessageBottomSheetDialog messageBottomSheetDialog = new MessageBottomSheetDialog(message);
            messageBottomSheetDialog.show(getSupportFragmentManager(), messageBottomSheetDialog.getTag());
            ((Message) ((MessageAdapter) recyclerView.getAdapter()).messages.get(position)).setRead(true);
            AppDatabaseHolder.getDatabase().messageDao().delete(message.id);
            List<Message> insertMessages = AppDatabaseHolder.getDatabase().messageDao().getByTypes(MessageType.TEXT, MessageType.BANNER, MessageType.SUBTITLE);
            // Same ordering as displayMessages, so the list keeps its order after a tap.
            Collections.sort(insertMessages, Message::compareTo);
            adapter.replaceMessages(insertMessages);
        }
    };
    /**
     * Shared by the per-row delete and the clear-all confirmation. ClearAllListener dismisses
     * through this field, so it must hold the dialog that is currently showing.
     */
    Dialog deleteDialog;
    Dialog loadingDialog;
    /**
     * extra[0] must be the Message to delete. Confirming removes it from the adapter only, since
     * no messageDao call is made here. When the last row goes, the empty layout replaces the list.
     */
    ActionCallback deleteListener = new ActionCallback() {
        @Override
        public boolean onAction(Object... extra) {
            Message item = (Message) extra[0];
            deleteDialog = new DeleteDialog(ActivityInbox.this, getString(R.string.dialogMessageDelete), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.removeMessage(item);
                    if (adapter.getItemCount() < 1) {
                        buttonTrash.setVisibility(View.GONE);
                        noMessageLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.show();

            return false;
        }
    };

    private void fetchLatestMessages() {
        // The request carries the local count from count2().
        GetLatestMessage.LatestMessageRequest request = new GetLatestMessage.LatestMessageRequest(AppDatabaseHolder.getDatabase().messageDao().count2());
        new ApiClient<GetLatestMessage.LatestMessageResponse>().send(new RequestCallback<GetLatestMessage.LatestMessageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog is created in onCreate before fetchLatestMessages runs, so it
                // is normally present here.
                if (loadingDialog != null)
                    loadingDialog.show();
            }

            @Override
            public void onSuccess(GetLatestMessage.LatestMessageResponse data) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // A null response or an empty message list leaves the database and the screen as
                // they are. A non-empty list is stored and the whole list is redisplayed through a
                // new adapter.
                if (data != null) {
                    if (data.messages.size() > 0) {
                        AppDatabaseHolder.getDatabase().messageDao().insertAll(data.messages);
                        displayMessages(AppDatabaseHolder.getDatabase().messageDao().getByTypes(MessageType.TEXT, MessageType.BANNER, MessageType.SUBTITLE));
                    }
                }
            }

            @Override
            public void onError(ExceptionModel ex) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        }, request, GetLatestMessage.LatestMessageResponse.class, ServiceEndpoint.GetLatestMessage.getValue());
    }

    private void onBackClicked(View view) {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void onTrashClicked(View v) {
        final ClearAllListener listener = new ClearAllListener(this);
        // ClearAllListener gets this activity so it can reach the list views and this deleteDialog
        // once the user confirms.
        deleteDialog = new DeleteDialog(this, getString(R.string.delete_msg), "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644\u06cc\u062f \u067e\u06cc\u0627\u0645 \u0647\u0627 \u062d\u0630\u0641 \u0634\u0648\u0646\u062f\u061f", listener);
        deleteDialog.show();
    }

    /**
     * A null or empty list switches to the empty state here. A non-empty list gets a new adapter.
     */
    private void displayMessages(List<Message> insertMessages) {
        if (insertMessages != null && !insertMessages.isEmpty()) {
            noMessageLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            buttonTrash.setVisibility(View.VISIBLE);
            Collections.sort(insertMessages, Message::compareTo);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MessageAdapter(this, R.layout.row_inbox, insertMessages, itemClickListener, deleteListener);
            recyclerView.setAdapter(adapter);
        } else {
            noMessageLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            buttonTrash.setVisibility(View.GONE);
        }
    }

    /**
     * Views are bound before any of them is used, and loadingDialog is created before
     * fetchLatestMessages so onSubscribe can show it. The local messages are displayed first, and
     * the network fetch then updates them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        textViewTitle.setText(getString(R.string.inbox));
        buttonClose.setOnClickListener(this::onBackClicked);
        loadingDialog = new LoadingDialog(this);
        displayMessages(AppDatabaseHolder.getDatabase().messageDao().getByTypes(MessageType.TEXT, MessageType.BANNER, MessageType.SUBTITLE));
        fetchLatestMessages();
        buttonTrash.setOnClickListener(this::onTrashClicked);

    }
}
