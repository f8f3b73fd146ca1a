/*
 * Static helpers behind the app's menus: server calls, routing of scanned codes, the side drawer,
 * and the home menu lists. Each server call passes a RequestCallback to ApiClient. The callback
 * stores its Disposable in the shared ActivityCleaner.disposable, forwards start, success and
 * failure to the caller's ApiCallback, and then disposes the subscription through disposeOwn. Scan
 * handlers and drawer entries both write into the static _bundle before they start an activity
 * through SensorEventHandler. handleScanResult and buildDrawerMenus replace that bundle each time
 * they are called. Menu lists are read from AppStorage, then filtered, renumbered and padded for
 * the home grid.
 */
package app.menu2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.AboutActivity;
import com.gallaren.sekeh.activities.ActivityInbox;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.ShoppingActivity;
import com.gallaren.sekeh.activities.car.penalty.info.CarPenaltyInfoActivity;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.card.transactioninquiry.ui.view.CardTransactionInquiryActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.gift.GiftActivity;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.activities.history.transactions.HistoryListActivity;
import com.gallaren.sekeh.activities.home.model.UserCustomMenu;
import com.gallaren.sekeh.activities.home.model.UserCustomMenuList;
import com.gallaren.sekeh.activities.invitation.SendInvitationActivity;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.model.DrawerMenuModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetProfileModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.RedirectCommandParams;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.ActivityCleaner;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import app.dao.AppDatabaseHolder;

import app.charity.extras.RequestParams;

import app.main.MainMenuType;

import network.ApiClient;
import network.ServiceEndpoint;

import io.reactivex.disposables.Disposable;

import app.scan.ScanDispatcher;
import app.scan.ScanRouter;

import app.transaction.TransactionType2;

public class MenuActions extends ActivityCleaner {

    /**
     * One Bundle shared by every scan handler and drawer action. It is replaced only in
     * handleScanResult and buildDrawerMenus, so keys build up on the same instance between those
     * calls. Drawer lambdas read this field when they run, not when the drawer is built, so they
     * write into whichever Bundle was assigned last.
     */
    private static Bundle _bundle = new Bundle();

    /**
     * Wraps the given type string in RedirectCommandParams inside a GenericRequestModel and posts
     * it to the RedirectViewPath endpoint. The result reaches the caller only through the
     * callback.
     */
    public static void redirectView(ApiCallback<ResponseModel> callback, String type) {
        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            private Disposable own;

            // Stores the subscription both locally and in the shared static field, then signals
            // onStart. disposeOwn later compares these two references to decide which one to
            // dispose.
            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel data) {
                // The caller's callback runs before the subscription is disposed, so any handling
                // it does happens while the request is still registered as the shared disposable.
                callback.onSuccess(data);
                disposeOwn(own);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                disposeOwn(own);
            }
        }, new GenericRequestModel<>(new RedirectCommandParams(type)), ResponseModel.class, ServiceEndpoint.RedirectViewPath.getValue());
    }

    /**
     * Sends an empty GeneralRequestModel to the GetCard endpoint. It uses the same subscribe,
     * forward and dispose sequence as redirectView.
     */
    public static void getCard(ApiCallback<GetCardsModel.GetCardResponse> callback) {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        new ApiClient<GetCardsModel.GetCardResponse>().send(new RequestCallback<GetCardsModel.GetCardResponse>() {
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GetCardsModel.GetCardResponse data) {
                callback.onSuccess(data);
                disposeOwn(own);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                disposeOwn(own);
            }
        }, requestModel, GetCardsModel.GetCardResponse.class, ServiceEndpoint.GetCard.getValue());
    }

    /**
     * Sends an empty GeneralRequestModel to the CallGetMenus endpoint. This method does not store
     * the response; the caller decides what to do with it.
     */
    public static void fetchMenus(ApiCallback<GetMenusModel.MenuResponse> callback) {
        GeneralRequestModel model = new GeneralRequestModel();
        new ApiClient<GetMenusModel.MenuResponse>().send(new RequestCallback<GetMenusModel.MenuResponse>() {
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GetMenusModel.MenuResponse data) {
                callback.onSuccess(data);
                disposeOwn(own);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                disposeOwn(own);
            }
        }, model, GetMenusModel.MenuResponse.class, ServiceEndpoint.CallGetMenus.getValue());
    }

    /**
     * The request body is the request field of a freshly built GetProfileModel, sent to the
     * GetProfile endpoint.
     */
    public static void getProfile(ApiCallback<GetProfileResponse> callback) {
        new ApiClient<GetProfileResponse>().send(new RequestCallback<GetProfileResponse>() {
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(GetProfileResponse data) {
                callback.onSuccess(data);
                disposeOwn(own);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                disposeOwn(own);
            }
        }, new GetProfileModel().request, GetProfileResponse.class, ServiceEndpoint.GetProfile.getValue());
    }

    /**
     * Overwrites the cached user custom menus in storage before the server call starts. If the
     * request fails, the local copy keeps the new list, because onError only forwards the error.
     * storage.getMenus() must return a non-null response, or the assignment on the next line
     * throws.
     */
    public static void updateUserCustomMenus(ApiCallback<ResponseModel> callback, List<UserCustomMenu> updatedUserCustomMenus, AppStorage storage) {
        GetMenusModel.MenuResponse oldMenuResponse = storage.getMenus();
        oldMenuResponse.userCustomMenus = updatedUserCustomMenus;

        storage.saveMenus(oldMenuResponse);

        UserCustomMenuList requestModel = new UserCustomMenuList();
        requestModel.setMenus(updatedUserCustomMenus);

        new ApiClient<ResponseModel>().send(new RequestCallback<ResponseModel>() {
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel data) {
                callback.onSuccess(data);
                disposeOwn(own);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                disposeOwn(own);
            }
        }, new GenericRequestModel<>(requestModel), ResponseModel.class, ServiceEndpoint.UPDATE_USER_CUSTOM_MENU.getValue());
    }

    /**
     * Starts each scan with a fresh Bundle. The router splits the code on commas and uses field
     * index 1 to pick among code handlers 1, 2, 5 and 6. Every handler receives the full code and
     * the split fields. The router's own rules decide when the payment-link, delimited, split and
     * short handlers run.
     */
    public static void handleScanResult(SensorEventHandler eventCallback, String code) {
        _bundle = new Bundle();
        new ScanDispatcher().withRouter(new ScanRouter.ScanRouterBuilder()
                .withDelimiter(",")
                .withFieldIndex(1)
                .withCodeHandler(1, s -> openShoppingForResult(code, eventCallback, s))
                .withCodeHandler(2, s -> openQrPayment(code, eventCallback, s))
                .withCodeHandler(5, s -> openCardPaymentQr(code, eventCallback, s))
                .withCodeHandler(6, s -> openGiftFromScan(code, eventCallback, s))
                .withPaymentLinkHandler(s -> openPaymentLink(code, eventCallback, s))
                .withDelimitedHandler(s -> openScannedPayment(code, eventCallback, s))
                .withSplitHandler(s -> openCarPenaltyInfo(eventCallback, s))
                .withShortHandler(s -> showPayBillError(eventCallback, s))
                .build()).dispatch(code);
    }

    /**
     * Builds the twelve drawer entries at order positions 0 to 11. The int code each action puts
     * into the bundle is not the order position. For example, history sits at position 3 but sends
     * code 5, and card inquiry sits at position 4 but sends code 14. The update and support
     * entries send no code.
     */
    public static List<DrawerMenuModel> buildDrawerMenus(SensorEventHandler eventCallback, boolean isSeenNewVersion, String newVersion) {
        _bundle = new Bundle();
        List<DrawerMenuModel> drawerMenuModels = new ArrayList<>();
        drawerMenuModels.add(new DrawerMenuModel(R.string.userProfileDrawer, R.drawable.skh_user, () ->
                openProfile(eventCallback), 0));
        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_cards, R.drawable.skh_card, () ->
                openBestCards(eventCallback), 1));
        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_payment, R.drawable.skh_favorit, () ->
                openMostUsed(eventCallback), 2));

        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_history, R.drawable.skh_list, () ->
                openHistory(eventCallback), 3));
        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_card_transaction_inquiry, R.drawable.skh_inquiry_icon, () ->
                openCardTransactionInquiry(eventCallback), 4));
        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_history_score, R.drawable.skh_badge, () ->
                openScoreHistory(eventCallback), 5));
        // The messages entry uses the builder because it also needs a live badge.
        drawerMenuModels.add(new DrawerMenuModel.Builder()
                .setTitle(R.string.drawer_messages)
                .setIcon(R.drawable.skh_mail_box)
                .setDrawerMenuListener(() -> openInbox(eventCallback))
                .setOrderPos(6)
                .setLiveBadge(AppDatabaseHolder.getDatabase().messageDao().getUnreadCountLiveData(MessageType.TEXT, MessageType.BANNER, MessageType.SUBTITLE))
                .build());
        drawerMenuModels.add(new DrawerMenuModel(R.string.event, R.drawable.skh_campaign, () ->
                openLottery(eventCallback), 7));
        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_invite, R.drawable.skh_send_message, () ->
                openInvitation(eventCallback), 8));
        // isSeenNewVersion goes into the extra constructor argument of the update entry. The
        // action passes newVersion to openUpdate instead of starting an activity.
        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_update, R.drawable.skh_update, () ->
                openUpdate(newVersion), 9, isSeenNewVersion));


        drawerMenuModels.add(new DrawerMenuModel(R.string.support, R.drawable.skh_help, () ->
                showFaq(eventCallback), 10));

        drawerMenuModels.add(new DrawerMenuModel(R.string.drawer_about, R.drawable.skh_sekeh_outline, () ->
                openAbout(eventCallback), 11));

        return drawerMenuModels;
    }

    /**
     * MAIN keeps the non-merchant menus, and MERCHANT keeps the merchant ones. CUSTOMIZED returns
     * up to the user's picks padded to nine, and MAIN_ALL returns the non-merchant menus flattened
     * with their children. Enum constants not listed reach default, which throws. A null menuType
     * also throws, because switching on a null enum throws NullPointerException.
     */
    public static List<GetMenusModel.Menu> getMenusByType(AppStorage storage, MainMenuType menuType) {
        List<GetMenusModel.Menu> allMenus = storage.getMenus().menus;
        switch (menuType) {
            case MAIN:
                return (List<GetMenusModel.Menu>) CollectionUtils.filter(allMenus, MenuActions::isNotMerchant);
            case MERCHANT:
                return (List<GetMenusModel.Menu>) CollectionUtils.filter(allMenus, GetMenusModel.Menu::isMerchant);
            case CUSTOMIZED:
                List<GetMenusModel.Menu> orderedMenus = getOrderedMenus(storage);
                List<UserCustomMenu> userCustomMenus = storage.getMenus().userCustomMenus;
                return buildCustomizedMenus(orderedMenus, userCustomMenus);
            case MAIN_ALL:
                return getOrderedMenus(storage);
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Sorts the non-merchant menus by order and then flattens them one level: each parent is
     * followed directly by its children, with children kept in their list order. Each menu's order
     * is rewritten to its index in the result. For example, A(order 3) with children a1, a2 and
     * B(order 1) become B=0, A=1, a1=2, a2=3.
     */
    private static List<GetMenusModel.Menu> getOrderedMenus(AppStorage appStorage) {
        List<GetMenusModel.Menu> menus = getMenusByType(appStorage, MainMenuType.MAIN);
        // Sorts in place, so the list returned by the filter must be mutable. Collections.sort is
        // stable, so menus with equal order keep their relative positions.
        Collections.sort(menus, MenuActions::compareMenuOrder);

        List<GetMenusModel.Menu> fixedOrderMenus = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            GetMenusModel.Menu menu = menus.get(i);
            menu.order = fixedOrderMenus.size();
            fixedOrderMenus.add(menu);

            List<GetMenusModel.Menu> children = menu.getChildren();
            if (children != null && children.size() != 0) {
                for (int j = 0; j < children.size(); j++) {
                    GetMenusModel.Menu submenu = children.get(j);
                    submenu.order = fixedOrderMenus.size();
                    fixedOrderMenus.add(submenu);
                }
            }
        }
        return fixedOrderMenus;
    }

    /**
     * Produces the home grid from the user's picks. When the full list or the picks are missing,
     * or there are no picks, it returns nine blank Menu objects instead.
     */
    private static List<GetMenusModel.Menu> buildCustomizedMenus(List<GetMenusModel.Menu> allMenus, List<UserCustomMenu> userCustomMenus) {
        List<GetMenusModel.Menu> customizedMenus = new ArrayList<>();

        if (allMenus == null || userCustomMenus == null || userCustomMenus.size() == 0) {
            for (int i = 0; i < 9; i++) {
                customizedMenus.add(new GetMenusModel.Menu());
            }
            return customizedMenus;
        }
        // Sorts the caller's userCustomMenus list in place by each entry's order.
        Collections.sort(userCustomMenus, MenuActions::compareUserMenuOrder);

        // Picks are walked in user order, and every menu whose id matches is appended. A pick with
        // no matching id adds nothing, and an id that appears twice in allMenus adds two entries.
        for (UserCustomMenu ucm : userCustomMenus) {
            for (GetMenusModel.Menu menu : allMenus) {
                if (menu.id == ucm.getId()) {
                    customizedMenus.add(menu);
                }
            }
        }

        // pad the home grid with empty slots up to nine entries
        int emptyToFillCount = 9 - customizedMenus.size();
        // This guard skips padding only when nothing matched, so an empty result list is returned.
        // For example, 4 matches give 5 blanks for a total of 9. More than nine matches make the
        // count negative, so the loop adds nothing and the list stays longer than nine.
        if (emptyToFillCount < 9) {
            for (int i = 0; i < emptyToFillCount; i++) {
                GetMenusModel.Menu emptyMenu = new GetMenusModel.Menu();
                customizedMenus.add(emptyMenu);
            }
        }
        return customizedMenus;
    }

    /**
     * Code handlers 1 and 2 put the same keys and open the same ShoppingActivity, with the raw
     * scan under "result" and QR_PAYMENT under "code".
     */
    private static void openShoppingForResult(String code, SensorEventHandler eventCallback, String[] split) {
        _bundle.putString("result", code);
        _bundle.putSerializable("code", TransactionType2.QR_PAYMENT);
        eventCallback.startActivity(ShoppingActivity.class, _bundle);
    }

    private static void openQrPayment(String code, SensorEventHandler eventCallback, String[] split) {
        _bundle.putString("result", code);
        _bundle.putSerializable("code", TransactionType2.QR_PAYMENT);
        eventCallback.startActivity(ShoppingActivity.class, _bundle);
    }

    /**
     * Code handler 5 opens card-number entry for a QR payment. It sets QrTypeRequest as the string
     * "true" and walletMode as a boolean true.
     */
    private static void openCardPaymentQr(String code, SensorEventHandler eventCallback, String[] split) {
        _bundle.putString("result", code);
        _bundle.putString("QrTypeRequest", "true");
        _bundle.putSerializable("code", TransactionType2.QR_PAYMENT);
        _bundle.putBoolean("walletMode", true);
        eventCallback.startActivity(PaymentCardNumberActivity.class, _bundle);
    }

    /**
     * Logs the raw code at error level before opening GiftActivity with the SHOPPING_BARCODE
     * transaction type.
     */
    private static void openGiftFromScan(String code, SensorEventHandler eventCallback, String[] split) {
        Log.e("scanner result", code);
        _bundle.putString("result", code);
        _bundle.putSerializable("code", TransactionType2.SHOPPING_BARCODE);
        eventCallback.startActivity(GiftActivity.class, _bundle);
    }

    private static void openPaymentLink(String code, SensorEventHandler eventCallback, String[] split) {
        // Falls back to the whole code when there are no split fields.
        String url = split != null && split.length > 0 ? split[0] : code;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is added because the intent is launched through the handler, which may not be
        // an activity context. ACTION_VIEW lets the system choose the app that opens the link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        eventCallback.startIntent(intent);
    }

    /**
     * The first 13 characters become the bill id and the rest become the payment id. For example,
     * a 20-character code gives characters 0 to 12 and 13 to 19. A code shorter than 13 characters
     * makes substring throw.
     */
    private static void openScannedPayment(String code, SensorEventHandler eventCallback, String[] split) {
        String billId = code.substring(0, 13);
        String paymentId = code.substring(13);
        eventCallback.payBill(billId, paymentId);
    }

    private static void openCarPenaltyInfo(SensorEventHandler eventCallback, String[] split) {
        // Stores the first split field under the name of the VIN parameter key.
        _bundle.putString(RequestParams.ParamKey.VIN.name(), split[0]);
        eventCallback.startActivity(CarPenaltyInfoActivity.class, _bundle);
    }

    private static void showPayBillError(SensorEventHandler eventCallback, String[] split) {
        eventCallback.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.ERROR);
    }

    /**
     * Returns the difference of the two order values, which is correct only while that difference
     * fits in an int.
     */
    private static int compareMenuOrder(GetMenusModel.Menu menu1, GetMenusModel.Menu menu2) {
        return menu1.order - menu2.order;
    }

    private static int compareUserMenuOrder(UserCustomMenu ucm1, UserCustomMenu ucm2) {
        return ucm1.getOrder() - ucm2.getOrder();
    }

    /**
     * Each drawer action below writes its code into the shared bundle through bundleWithCode and
     * passes that same instance on.
     */
    private static void openProfile(SensorEventHandler eventCallback) {
        eventCallback.startActivity(ProfileActivity.class, bundleWithCode(0));
    }

    private static void openBestCards(SensorEventHandler eventCallback) {
        eventCallback.startActivity(BestCardsActivity.class, bundleWithCode(1));
    }

    private static void showFaq(SensorEventHandler eventCallback) {
        eventCallback.openHelp(R.string.faq);
    }

    private static void openAbout(SensorEventHandler eventCallback) {
        eventCallback.startActivity(AboutActivity.class, bundleWithCode(11));
    }

    private static void openMostUsed(SensorEventHandler eventCallback) {
        eventCallback.startActivity(MostUsedActivity.class, bundleWithCode(2));
    }

    private static void openHistory(SensorEventHandler eventCallback) {
        eventCallback.startActivity(HistoryListActivity.class, bundleWithCode(5));
    }

    private static void openCardTransactionInquiry(SensorEventHandler eventCallback) {
        eventCallback.startActivity(CardTransactionInquiryActivity.class, bundleWithCode(14));
    }

    private static void openScoreHistory(SensorEventHandler eventCallback) {
        eventCallback.startActivity(ScoreAndGiftHistoryActivity.class, bundleWithCode(6));
    }

    private static void openInbox(SensorEventHandler eventCallback) {
        eventCallback.startActivity(ActivityInbox.class, bundleWithCode(7));
    }

    private static void openLottery(SensorEventHandler eventCallback) {
        eventCallback.startActivity(LotteryEventsActivity.class, bundleWithCode(13));
    }

    private static void openInvitation(SensorEventHandler eventCallback) {
        eventCallback.startActivity(SendInvitationActivity.class, bundleWithCode(8));
    }

    /**
     * Passes the new version, a null second argument and the stored phone number to
     * SekehUtils.checkAppVersion. No bundle is used.
     */
    private static void openUpdate(String newAppVersion) {
        SekehUtils.checkAppVersion(newAppVersion, null, AppPreferences.getPhoneNumber(SekehUtils.getAppContext()));
    }


    private static boolean isNotMerchant(GetMenusModel.Menu menu) {
        return !menu.isMerchant();
    }

    /**
     * If the shared field still holds this request's subscription, the shared cleanup is used. If
     * a later request has replaced it, only this request's own Disposable is disposed, and the
     * newer one is left alone.
     */
    private static void disposeOwn(Disposable d) {
        if (ActivityCleaner.disposable == d) {
            ActivityCleaner.dispose();
        } else if (d != null) {
            d.dispose();
        }
    }


    /**
     * Overwrites the int under "code" on whichever Bundle _bundle holds when the action runs, and
     * returns that instance. Repeated drawer taps therefore reuse one Bundle, and each tap
     * replaces the previous code.
     */
    private static Bundle bundleWithCode(int code) {
        _bundle.putInt("code", code);
        return _bundle;
    }
}
