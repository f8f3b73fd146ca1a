/*
 * Bottom-sheet fragment that shows one Message, a plain text, or a list of messages paged with
 * next and prev, and opens the chosen message's link. Which constructor or setter ran decides the
 * mode: singleMessageMode for one message, a non-empty text for text only, and otherwise the
 * messages list that setMessages or addMessage fills. setupDialog inflates and binds the layout
 * and then calls init, which renders the mode. Later list changes re-render only once the fragment
 * is added. Dismissing or cancelling clears the list, the shared static instance and
 * SekehUtils.messages.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.UserInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MessageBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Shared instance handed out by newInstance. dismiss resets it to null, so the next call
     * builds a fresh dialog.
     */
    static MessageBottomSheetDialog instance;
    private Unbinder unbinder;
    /**
     * True when one Message is shown. The Message constructor and setMessage set it, and the text
     * constructor clears it.
     */
    private boolean singleMessageMode = false;
    private Message message;
    /**
     * Pages of list mode. init and the page buttons read it in that mode, so setMessages or
     * addMessage must run before setupDialog.
     */
    private List<Message> messages;
    /**
     * Host passed to navigateToMenu when a menu link is followed. It is set only through
     * setActivity.
     */
    private AppCompatActivity host;
    /**
     * 1-based page shown in list mode. The shown message is messages.get(pageNumber - 1), and the
     * counter reads pageNumber/size, e.g. 2/3.
     */
    private int pageNumber = 1;
    /**
     * Never assigned in this class, so init always binds index 0, the first page that pageNumber 1
     * also points at.
     */
    private int currentIndex;
    /**
     * Text for text-only mode. init picks that mode only when singleMessageMode is false and this
     * is non-empty.
     */
    private String text = "";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_link)
    TextView textLink;
    @BindView(R.id.relative_controller)
    RelativeLayout relativeController;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.buttonPrev)
    CardView buttonPrev;
    @BindView(R.id.counter)
    TextView counter;
    @BindView(R.id.buttonNext)
    CardView buttonNext;
    @BindView(R.id.image_ring)
    ImageView imageRing;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * No-arg constructor used by newInstance. It leaves the sheet in list mode, with the messages
     * still to be supplied.
     */
    public MessageBottomSheetDialog() {

    }

    @SuppressLint("ValidFragment")
    public MessageBottomSheetDialog(Message message) {
        this.message = message;
        this.singleMessageMode = true;
    }

    @SuppressLint("ValidFragment")
    public MessageBottomSheetDialog(String text) {
        this.singleMessageMode = false;
        this.text = text;
    }

    /**
     * Multiplies dp by densityDpi divided by the default 160 in integer arithmetic. At 480 dpi the
     * factor is 3, so 50 dp gives 150 px.
     */
    private int dpToPx(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Hands out one shared sheet. It builds a new one only on the first call or after dismiss or
     * onCancel has reset instance to null.
     */
    public static MessageBottomSheetDialog newInstance() {
        if (instance == null) {
            instance = new MessageBottomSheetDialog();
        }
        return instance;
    }

    /**
     * Looks up the sheet container by the material library's design_bottom_sheet id and sets its
     * behavior to expanded, so the sheet opens at full height. A missing container is skipped.
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        FrameLayout bottomSheetDialog = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (bottomSheetDialog != null) {

            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Follows the current message's link, then dismisses. A single message with urlLink opens a
     * web view after fillPlaceholders inserts the stored national code, phone number and full
     * name. Otherwise the current message (the single one, or page pageNumber of the list) uses
     * its urlLink the same way. Without a urlLink it tries the deep link, then the menu link, then
     * the web link, and takes the first non-empty one.
     */
    private void openLink() {
        if (singleMessageMode && this.message.urlLink != null) {

            SekehUtils.openWebView(getActivity(),  SekehUtils.fillPlaceholders(this.message.urlLink, new UserInfo.Builder()
                            .setNationalId(new AppStorage(getContext()).getUserProfile().nationalCode)
                            .setMobileNumber(AppPreferences.getPhoneNumber(getContext()))
                            .setFullName(new AppStorage(getContext()).getUserProfile().fullName())
                            .build()) , this.message.getUrlTitle());
        } else {
            // A single message without a page address (a push shown in the app) follows its links as a listed one does.
            Message current = singleMessageMode ? this.message : messages.get(pageNumber - 1);
            if (current.urlLink == null) {
                // equals is called on each getter's result, so these getters must return non-null
                // strings here. If all three are empty, nothing opens, but the sheet still
                // dismisses.
                if (!current.getDeep_link().equals("")) {
                    textLink.setText(getString(R.string.continue_));
                    SekehUtils.openUrl(getActivity(), SekehUtils.fillPlaceholders(current.getDeep_link(), new UserInfo.Builder()
                            .setNationalId(new AppStorage(getActivity()).getUserProfile().nationalCode)
                            .setMobileNumber(AppPreferences.getPhoneNumber(getActivity()))
                            .setFullName(new AppStorage(getActivity()).getUserProfile().fullName())
                            .build()));
                } else if (!current.getMenu_link().equals("")) {
                    textLink.setText(getString(R.string.continue_));
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    // The menu link is wrapped as an INTERNAL GetMenusModel.Menu. It is passed
                    // with the host from setActivity, after HomeActivity has been started.
                    new SekehUtils().navigateToMenu(host, new GetMenusModel.Menu("INTERNAL", current.getMenu_link()), getActivity(), null);
                } else if (!current.getWeb_link().equals("")) {
                    textLink.setText(getString(R.string.continue_));

                    // This branch opens the web link as it is, without fillPlaceholders.
                    SekehUtils.openWebView(getActivity(), current.getWeb_link(), current.getUrlTitle());
                }
            }
            else{
                SekehUtils.openWebView(getActivity(), SekehUtils.fillPlaceholders(current.urlLink, new UserInfo.Builder()
                                .setNationalId(new AppStorage(getContext()).getUserProfile().nationalCode)
                                .setMobileNumber(AppPreferences.getPhoneNumber(getContext()))
                                .setFullName(new AppStorage(getContext()).getUserProfile().fullName())
                                .build()),
                        current.getUrlTitle());
            }
        }
        // Reached on every branch, so a link tap always closes the sheet and clears the shared
        // state.
        dismiss();
    }

    /**
     * Renders one message. Title and body are always set. The image shows only when logoUrl is
     * set, loaded with Picasso's memory cache skipped. The link row shows when any of the four
     * link getters is non-empty, labelled with urlTitle when that is present.
     */
    private void bindMessage(Message message) {
        textTitle.setText(message.title);
        textDesc.setText(message.body);
        // Hidden first because this method is reused on page changes, so a page without a logo
        // does not keep the previous page's image.
        imageMessage.setVisibility(View.GONE);

        if (message.getUrlLink().isEmpty() && message.getWeb_link().isEmpty() && message.getDeep_link().isEmpty() && message.getMenu_link().isEmpty()) {
            textLink.setVisibility(View.GONE);
        } else {
            textLink.setVisibility(View.VISIBLE);
        }
        if (message.logoUrl != null) {
            imageMessage.setVisibility(View.VISIBLE);
            Picasso.with(getActivity())
                    .load(message.logoUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(imageMessage);
        }
        if (message.urlTitle != null) {
            textLink.setText(message.urlTitle);
        }
    }

    /**
     * Renders the chosen mode. Text mode hides the ring, title and link. List mode binds the first
     * message and, when there are two or more, shows the controller with a counter such as 1/3 and
     * adds 50 dp of bottom padding to the scroll view.
     */
    private void init() {
        if (singleMessageMode) {
            bindMessage(message);
        } else if (!TextUtils.isEmpty(this.text)) {
            imageRing.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            textDesc.setText(this.text);
            textLink.setVisibility(View.GONE);
        } else {
            bindMessage(messages.get(currentIndex));
            if (messages.size() >= 2) {
                scrollView.setPadding(0, 0, 0, dpToPx(50, Objects.requireNonNull(getContext())));
                relativeController.setVisibility(View.VISIBLE);
                counter.setText(pageNumber + "/" + messages.size());
            }

        }


    }

    public void setMessages(List<Message> messages) {
        // Copies into a new list, so later changes to the caller's list do not alter the pages,
        // and any earlier added messages are replaced.
        this.messages = new ArrayList<>();
        this.messages.addAll(messages);
        // Before the sheet is added, init runs later from setupDialog. After that, the sheet
        // re-renders here at once.
        if (isAdded()) {
            init();
        }
    }

    /**
     * Shows this one message, as the Message constructor does.
     */
    public void setMessage(Message message) {
        this.message = message;
        this.singleMessageMode = true;
    }

    public void setActivity(AppCompatActivity host) {
        this.host = host;
    }

   /**
    * Besides closing the sheet, this clears the list, the shared instance and SekehUtils.messages,
    * so a later newInstance starts empty.
    */
   @Override
    public void dismiss() {
        super.dismiss();
       if (messages != null)
           messages.clear();
       instance = null;
       SekehUtils.messages.clear();
    }

    /**
     * Appends one page and creates the list on first use. On a shown sheet, init binds the first
     * message again and updates the counter to pageNumber over the new size.
     */
    public void addMessage(Message message) {
        if (messages == null)
            messages = new ArrayList<>();
        messages.add(message);
        if (isAdded()) {
            init();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog reaches onCancel rather than this class's dismiss, so the same
        // cleanup is repeated here.
        super.onCancel(dialog);
        if (messages != null)
            messages.clear();
        instance = null;
        SekehUtils.messages.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener runs on each show of the dialog and expands the sheet every time.
        dialog.setOnShowListener(dialogInterface -> {
            expandBottomSheet(dialogInterface);
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in setupDialog. The binding throws if it is unbound
        // twice.
        unbinder.unbind();
    }

    /**
     * Image and link taps both open the link. next moves forward one page, changes its own label
     * on reaching the last page, and dismisses when pressed there. prev steps back and hides
     * itself on page 1. With 3 messages: next from page 2 shows 3/3 with the new label, and next
     * again dismisses.
     */
    @OnClick({R.id.image_message, R.id.text_link, R.id.next, R.id.prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_message:
            case R.id.text_link:
                openLink();
                break;
            case R.id.next:
                // After next, the sheet is either past page 1 or closing, so prev is made visible.
                buttonPrev.setVisibility(View.VISIBLE);
                if (pageNumber < messages.size()) {
                    pageNumber++;
                    if (pageNumber == messages.size()) {
                        next.setText("بستن");
                    }
                    counter.setText(pageNumber + "/" + messages.size());
                    bindMessage(messages.get(pageNumber - 1));
                } else if (pageNumber == messages.size()) {
                    dismiss();

                }
                break;
            case R.id.prev:
                // Any prev press leaves or stays off the last page, so the next label is put back.
                next.setText("بعدی");
                if (pageNumber > 1) {
                    pageNumber--;
                    if (pageNumber == 1) {
                        buttonPrev.setVisibility(View.GONE);
                    }
                    counter.setText(pageNumber + "/" + messages.size());
                    bindMessage(messages.get(pageNumber - 1));
                } else if (pageNumber == 1) {
                    buttonPrev.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_message, null);
        dialog.setContentView(contentView);
        // init must come after this bind, because it writes to the bound views.
        unbinder = ButterKnife.bind(this, contentView);
            View parent = (View) contentView.getParent();
            // The content's parent is the sheet container created by setContentView. Making its
            // background transparent leaves only the layout's own background visible.
            parent.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent));
            init();
    }

}
