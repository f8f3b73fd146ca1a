/*
 * Shows menu entries as rows and decides what a tapped entry opens. A row click passes the
 * holder's adapter position to openMenu. openMenu checks connectivity, then the custom,
 * coming-soon and minimum-version states, and finally dispatches on the entry's targetType.
 * Depending on that type it launches another app, an in-app screen, a sub-menu screen or a web
 * view, or it resolves a redirect through the RequestListener. subMenuMode makes every row use
 * SubMenuViewHolder, which also shows a description. When a drag listener is set, pressing a row
 * starts a drag, and moveItem reorders the backing list to match.
 */
package com.gallaren.sekeh.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.SubMenuActivity;
import com.gallaren.sekeh.activities.bill.history.RequestListener;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.home.custommenu.CustomMenuActivity;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.activities.profile.ProfileRepository;
import com.gallaren.sekeh.dialogs.FeatureBottomSheetDialogFragment;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.ComparableText;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.UserInfo;
import com.squareup.picasso.Picasso;

import app.profile.view.OnlineServiceType;
import app.validation.ValidationFailure;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import touchhelper.OnStartDragListener;

import listener.ItemPayload;

/**
 * Shows menu items and opens the selected one.
 */
public class MenuAdapter extends BaseListAdapter<GetMenusModel.Menu> {

    /**
     * The host screen, used for intents, string resources, storage and the fragment manager that
     * shows the feature sheets.
     */
    private androidx.appcompat.app.AppCompatActivity activity;
    private Picasso picasso;
    /**
     * Resolves REDIRECT_VIEW targets. The first two constructors cast the activity itself, so that
     * activity must implement RequestListener or construction throws ClassCastException. The
     * HomeActivity constructor uses the activity's presenter instead.
     */
    private RequestListener actionHandler;
    /**
     * When true, getItemViewType returns 1 for every position, which selects SubMenuViewHolder.
     */
    private boolean subMenuMode = false;
    /**
     * Drag starter. While it is null, rows get no touch listener and cannot start a drag.
     */
    private OnStartDragListener listener;

    public MenuAdapter(int layoutResId, List<GetMenusModel.Menu> list, androidx.appcompat.app.AppCompatActivity activity) {
        super(layoutResId, list);

        this.activity = activity;
        picasso = Picasso.with(activity);
        actionHandler = (RequestListener) activity;
    }

    public MenuAdapter(int layoutResId, List<GetMenusModel.Menu> list, androidx.appcompat.app.AppCompatActivity activity, boolean subMenuMode) {
        super(layoutResId, list);

        this.activity = activity;
        this.actionHandler = (RequestListener) activity;
        this.subMenuMode = subMenuMode;
        picasso = Picasso.with(activity);
    }

    /**
     * Leaves subMenuMode false, so every row uses the plain MenuViewHolder.
     */
    public MenuAdapter(int layoutResId, List<GetMenusModel.Menu> list, HomeActivity context) {
        super(layoutResId, list);

        this.activity = context;
        picasso = Picasso.with(context);
        actionHandler = context.presenter;

    }

    /**
     * Replaces the whole content inside the same items list object and redraws every row. menus
     * must not be null.
     */
    public void setMenus(List<GetMenusModel.Menu> menus) {
        items.clear();
        items.addAll(menus);
        notifyDataSetChanged();
    }

    /**
     * Event of single item click
     */
    private void openMenu(int position) {


        // Checked before anything else, so no branch below runs while offline. A ValidationFailure
        // shows a warning snackbar and ends the click.
        try {
            new NetworkUtil(activity).checkInternetConnection();
        } catch (ValidationFailure ex) {
            new BpSmartSnackBar(activity).show(activity.getString(R.string.internet_error), SnackMessageType.WARN);
            return;
        }


        final GetMenusModel.Menu model = items.get(position);

        // The custom entry always opens CustomMenuActivity, whatever its targetType.
        if (model.isCustom()) {
            activity.startActivity(new Intent(activity, CustomMenuActivity.class));
            return;
        }

        // A coming-soon entry only shows the feature sheet, built with the flag true, and opens
        // nothing.
        if (model.getComingSoon()) {
            FeatureBottomSheetDialogFragment featureFragment =
                    new FeatureBottomSheetDialogFragment(model, true);

            featureFragment.show(activity.getSupportFragmentManager(), "");
            return;
        }

        // The minimum version is enforced only when it is set. The installed version name is
        // compared through ComparableText, and if it sorts below minVersion the feature sheet is
        // shown without the flag and nothing opens.
        if (!TextUtils.isEmpty(model.minVersion)) {
            ComparableText appVersion = new ComparableText(SekehUtils.getVersionName(activity));
            if (appVersion.compareTo(model.minVersion) < 0) {
                FeatureBottomSheetDialogFragment featureFragment =
                        new FeatureBottomSheetDialogFragment(model);

                featureFragment.show(activity.getSupportFragmentManager(), "");
                return;
            }
        }


        // A targetType that matches none of the cases falls through to the default feature sheet.
        switch (model.targetType) {
            //open via package name
            case "EXTERNAL":
                Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(model.target);


                if (launchIntent != null) {
                    activity.startActivity(launchIntent);//null pointer check in case package name was not found
                } else {
                    SekehUtils.openWebView(activity, "market://details?id=" + model.target, model.title);
                }

                break;

            //open an in-app screen
            case "INTERNAL":
                new SekehUtils().navigateToMenu(activity, model, activity, null);
                break;
            // The children list is put in as a Serializable extra, so its runtime type must be
            // Serializable or this cast throws.
            case "GROUP_MENU":
                activity.startActivity(new Intent(activity, SubMenuActivity.class)
                        .putExtra("parentTitle", model.title)
                        .putExtra("subMenu", (Serializable) model.getChildren()));

                break;
            case "WEB_VIEW":
                // The profile may be null. The name and national id then fall back to empty
                // strings.
                UserProfileModel userProfile = new AppStorage(activity).getUserProfile();

                // The stored phone number loses its first two characters and gains a leading 0, so
                // "ab123" becomes "0123". The stored value therefore needs at least two
                // characters.
                String target = SekehUtils.fillPlaceholders(
                        model.target,
                        new UserInfo.Builder()
                                .setFullName(userProfile != null ? userProfile.fullName() : "")
                                .setMobileNumber("0" + AppPreferences.getPhoneNumber(activity).substring(2))
                                .setNationalId(userProfile != null ? userProfile.nationalCode : "")
                                .build()
                );


                // The prefix test uses the raw model.target, not the filled one. A matching target
                // opens through openUrl. Any other target needs a stored ONLINE_QSERVICES profile
                // to open in a web view; without one the user is sent to ProfileActivity.
                if (model.target.toLowerCase().startsWith("sekeh")) {
                    SekehUtils.openUrl(activity, target);
                } else if (new ProfileRepository(new AppStorage(activity)).hasProfileFor(OnlineServiceType.ONLINE_QSERVICES.service)) {
                    SekehUtils.openWebView(activity, target, model.title);
                } else {
                    activity.startActivity(new Intent(activity, ProfileActivity.class));
                }
                break;
            case "REDIRECT_VIEW":
                // The handler receives model.target and a callback. Whenever it delivers a result
                // string, openWithUserInfo fills that string's placeholders and opens it.
                actionHandler.onRequestResult(model.target, result -> {
                    openWithUserInfo(model, result);
                });
                break;
            default:
                FeatureBottomSheetDialogFragment featureFragment =
                        new FeatureBottomSheetDialogFragment(model);

                featureFragment.show(activity.getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Unlike the WEB_VIEW branch, this inserts the phone number exactly as stored, without the
     * leading-zero rewrite. Missing profile fields become empty strings.
     */
    private void openWithUserInfo(GetMenusModel.Menu model, String result) {
        UserProfileModel userProfile = new AppStorage(activity).getUserProfile();
        result = SekehUtils.fillPlaceholders(
                result,
                new UserInfo.Builder()
                        .setFullName(userProfile != null ? userProfile.fullName() : "")
                        .setMobileNumber(AppPreferences.getPhoneNumber(activity))
                        .setNationalId(userProfile != null ? userProfile.nationalCode : "")
                        .build()
        );
        SekehUtils.openWebView(activity, result, model.title);
    }


    /**
     * Both holder types inflate the same layoutResId, so in sub-menu mode that layout must also
     * contain gridDesc for the binding to succeed.
     */
    @Override
    public BaseViewHolder<GetMenusModel.Menu> onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater
                .from(parent.getContext())
                .inflate(layoutResId, parent, false);


        // viewType comes from getItemViewType: it is 1 in sub-menu mode and 0 otherwise.
        if (viewType == 1) return new SubMenuViewHolder<>(root);

        return new MenuViewHolder<>(root);
    }


    public void onItemDismiss(int position) {
    }

    /**
     * Changes the elements's positions when Drag and Drop happens.
     *
     * @param fromPosition initial drop position
     * @param toPosition   final drop position
     */
    public boolean moveItem(int fromPosition, int toPosition) {
        // Moves one element by adjacent swaps so the elements between shift by one, which matches
        // notifyItemMoved. For example, moving from 1 to 3 on [A,B,C,D] swaps 1–2 and then 2–3,
        // giving [A,C,D,B]. If either position is at or past the size, the list is left unchanged,
        // but true is still returned.
        if (fromPosition < items.size() && toPosition < items.size()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }


    @Override
    public int getItemViewType(int position) {
        if (subMenuMode)
            return 1;

        return 0;
    }

    /**
     * Row holder for sub-menu mode. It adds a description line and shows the new and coming-soon
     * icons in bindItem.
     */
    public class SubMenuViewHolder<T> extends MenuViewHolder<T> {

        SubMenuViewHolder(View itemView) {
            super(itemView);
            // The parent constructor has already run its own binding and set the row click
            // listener.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.gridDesc)
        TextView gridDesc;

        @Override
        public void bindItem(T item) {
            // The parent bindItem does nothing, so the title and icon image come only from
            // bindPosition.
            super.bindItem(item);
            GetMenusModel.Menu gridModel = (GetMenusModel.Menu) item;

            newIcon.setVisibility(gridModel.getNewMenu() ? View.VISIBLE : View.GONE);
            comingSoonIcon.setVisibility(gridModel.getComingSoon() ? View.VISIBLE : View.GONE);
            // A null or empty desc hides the view, though setText still runs.
            gridDesc.setVisibility(TextUtils.isEmpty(gridModel.desc) ? View.GONE : View.VISIBLE);
            gridDesc.setText(gridModel.desc);
        }
    }

    /**
     * ViewHolder for MenuView
     * <p>
     * ImageView  icBackGround
     * gridIcon
     * TextView   gridText
     * ImageView  newIcon
     * comingSoonIcon
     * </p>
     */
    public class MenuViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.icBackGround)
        ImageView icBackGround;
        @BindView(R.id.gridIcon)
        ImageView gridIcon;
        @BindView(R.id.gridText)
        TextView gridText;
        @BindView(R.id.newIcon)
        ImageView newIcon;
        @BindView(R.id.comingSoonIcon)
        ImageView comingSoonIcon;


        MenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Every row, sub-menu rows included, opens its entry through openMenu with the
            // position it has at click time.
            view.setOnClickListener(v -> onClick(v));
        }


        private void onClick(View view) {
            openMenu(getAdapterPosition());
        }

        @Override
        public void bindItem(T item) {

        }

        @Override
        public void bindPosition(T item, int position) {
            // Reattaches the drag touch listener on every bind. It does nothing while no drag
            // listener is set.
            setupTouchListener();

            GetMenusModel.Menu model = (GetMenusModel.Menu) item;


            // The custom entry gets a fixed add icon and a "..." label. It skips the tag, the
            // title and the comingSoonIcon update.
            if (model.isCustom()) {
                newIcon.setVisibility(View.GONE);
                picasso.load(R.drawable.skh_mainmenu_add).into(gridIcon);
                gridText.setText("...");
                return;
            }

            // The row's tag holds the entry's target string.
            itemView.setTag(model.target);
            newIcon.setVisibility(model.getNewMenu() ? View.VISIBLE : View.GONE);
            comingSoonIcon.setVisibility(model.getComingSoon() ? View.VISIBLE : View.GONE);
            // Picasso loads the icon URL into gridIcon asynchronously.
            picasso.load(model.iconUrl).into(gridIcon);
            gridText.setText(model.title);
        }

        private boolean onTouch(View v, MotionEvent event) {
            // Only the initial press starts a drag. Returning false in every case leaves the event
            // unconsumed, so the row's click handling still runs.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(MenuViewHolder.this);
                return false;
            }

            return false;
        }

        private void setupTouchListener() {
            if (listener != null) {
                itemView.setOnTouchListener((v, event) -> {
                    return onTouch(v, event);
                });
            }
        }

        @Override
        public void bindListener(T item, ItemPayload payload) {
        }
    }
}
