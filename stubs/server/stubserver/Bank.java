/*
 * Stand-in for the bank's backend, the working half: the paths the app's jobs call, each answered
 * from what it is sent and this small in-memory state (phones registered by SMS code, sessions,
 * cards the bank issued and the cards each user saved, balances moved by payments and transfers,
 * tracking and reference numbers counted, bills read from their bill and payment ids, the user's
 * history, profile, menus and inbox). A path is served by one line in routes(); answers use the
 * JSON keys of the app's models (ResponseModel and its kin).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.BankServer.Refusal;
import stubserver.BankServer.Request;

/**
 * An in-memory bank backend: the constructor maps each path to a handler, and the handlers share
 * this object's maps under its lock. The start chain runs register (keeps an SMS code), then
 * verify (checks and spends it, creates the User and a client key in sessions). Card payments go
 * through pay, which checks the card in authorize or the wallet PIN in walletDebit, then debits,
 * writes the statement line, score and history item, and answers a receipt numbered from serial.
 * The public methods let a test seed state (cards, bills, versions, messages) and read it back
 * (SMS codes, one-time PINs, balances).
 */
public final class Bank {

    /**
     * The menu keys SekehUtils.openMenu routes, served as the home grid (targetType INTERNAL), each with
     * the title its screen shows.
     */
    static final String[][] MENU = {
            {"CARD_BALANCE", "موجودی کارت"}, {"CARD_BALANCE_V2", "مانده گیری شتابی"},
            {"MONEY_TRANSFER", "کارت به کارت"}, {"ZALTANO_CARD_TRANSFER", "کارت به کارت شاپرکی"},
            {"CARD_INVOICE", "خدمات ویژه کارت"}, {"CREDIT_BALANCE", "موجودی اعتبار"},
            {"BILL_PAYMENT", "پرداخت قبض"}, {"MOBILE_BILL_PAYMENT", "پرداخت قبض موبایل"},
            {"MOBILE_BILL_INQUIRY", "قبض تلفن همراه"}, {"SERVICE_BILL_PAYMENT", "قبض خدمات عمومی"},
            {"WATER_BILL_INQUIRY", "قبض آب"}, {"ELECTRICITY_BILL_INQUIRY", "قبض برق"},
            {"GAS_BILL_INQUIRY", "قبض گاز"}, {"TEL_BILL_INQUIRY", "قبض تلفن ثابت"},
            {"POLICE_BILL_PAYMENT", "پرداخت قبض جریمه"},
            {"RALNENIX_BILL_PAYMENT", "پرداخت بدهی پارک حاشیه ای"}, {"FAVORITE_BILLS", "قبض‌های من"},
            {"SIM_TOPUP", "شارژ سیم‌کارت"}, {"DATA_NETWORK", "بسته اینترنت"},
            {"INTERNET_PACKAGE_MCI", "خرید بسته اینترنت همراه اول"},
            {"INTERNET_PACKAGE_IRANCELL", "خرید بسته اینترنت ایرانسل"},
            {"INTERNET_PACKAGE_RIGHTEL", "خرید بسته اینترنت رایتل"},
            {"INTERNET_PACKAGE_SHATEL", "خرید بسته اینترنت شاتل موبایل"}, {"DIRECT_PAYMENT", "پرداخت خرید"},
            {"MOBILE_QR_PAYMENT", "پرداخت با کد QR"}, {"TAXI_QR_PAYMENT", "پرداخت کرایه تاکسی"},
            {"CHARITY", "صدقه"}, {"DONATION", "نیکوکاری"}, {"RAMADAN", "فطریه"},
            {"CAR_FINES_BILL_INQUIRY", "خلافی خودرو"},
            {"ADVANCED_CAR_FINE_BILL_INQUIRY", "استعلام جریمه خودرو"},
            {"MUNICIPALITY_FINE", "پرداخت قبض شهرداری"},
            {"VEHICLE_ANNUAL_TAX", "استعلام عوارض سالیانه خودرو"},
            {"TRAFFIC_PLAN", "پرداخت بدهی طرح کنترل آلودگی هوا"},
            {"TRAFFIC_PLAN_V2", "خرید طرح کنترل آلودگی هوا"}, {"HIGHWAY_TOLL", "پرداخت عوارض جاده‌ای"},
            {"HIGHWAY_TOLL_V2", "پرداخت عوارض جاده‌ای"}, {"PLAQUE_CREDIT", "موجودی پلاک خودرو"},
            {"EMDAD_SAYAR", "امداد سیار"}, {"FUEL_INVOICE", "استعلام اعتبار کارت سوخت"},
            {"BUS_TICKET", "خرید بلیت اتوبوس"}, {"AIRPLANE_TICKET_DOMESTIC", "پروازهای داخلی"},
            {"AIRPLANE_TICKET_INTERNATIONAL", "پروازهای خارجی"}, {"TRAIN_BOOKING_SERVICE", "خرید بلیت قطار"},
            {"METRO_TICKET_PAYMENT", "خرید بلیت مترو"}, {"STADIUM_TICKET", "خرید بلیت ورزشگاه ثامن"},
            {"CINEMA_TICKET", "بلیت سینما"}, {"AIRPORT_CIP", "رزرو خدمات فرودگاهی"},
            {"ISFAHAN_TICKETS", "لیست بلیط های خریداری شده"}, {"INSURANCE_SERVICES", "خرید بیمه نامه"},
            {"INSURANCE_WEBIME_THIRD_PERSON", "بیمه شخص ثالث"}, {"INSURANCE_WEBIME_FIRE", "بیمه آتش سوزی"},
            {"INSURANCE_WEBIME_LIFE", "بیمه عمر"}, {"INSURANCE_WEBIME_TRAVEL", "بیمه مسافرتی"},
            {"INSURANCE_WEBIME_HEALTH", "بیمه تکمیل درمان"}, {"INSURANCE_WEBIME_CANCER", "بیمه سرطان"},
            {"KOSAR_INSURANCE", "پرداخت اقساط صندوق کوثر"}, {"BUY_MERCHANT_INSURANCE", "بیمه آسمان ما"},
            {"SSO_FEE_PAYMENT", "پرداخت حق بیمه تأمین اجتماعی"}, {"LOAN_PAYMENT", "پرداخت قسط وام"},
            {"USER_CREDIT_SCORE", "اعتبارسنجی"}, {"CREDIT_SCORE_INQUIRY", "استعلام رتبه اعتباری"},
            {"ECHEQUE_INQUIRY_CHECK", "استعلام چک"},
            {"ECHEQUE_INQUIRY_CHECK_OWNER_CREDIT", "استعلام اعتبار صادرکننده چک"},
            {"ECHEQUE_THIRD_PARTY_INQUIRY", "استعلام چک صیادی"}, {"ECHEQUE_REGISTER", "ثبت چک صیادی"},
            {"ECHEQUE_CONFIRMATION", "تایید یا رد چک"}, {"ECHEQUE_TRANSFER", "انتقال چک"},
            {"ECHEQUE_TRANSFER_INQUIRY", "استعلام انتقال چک"}, {"ECHEQUE_RETURN_TRANSFER", "بازگرداندن چک"},
            {"EDALAT_STOCK_SUBMISSION", "درخواست فروش سهام عدالت"},
            {"ETF_PAYMENT", "خرید صندوق سرمایه گذاری واسطه گری مالی یکم"},
            {"ETF_PAYMENT_ONLINE", "خرید صندوق سرمایه گذاری واسطه گری مالی"},
            {"ETF_PAYMENT_OFFLINE", "خرید صندوق سرمایه گذاری واسطه گری مالی سوم"},
            {"TARA_EWALLET", "کیف پول تارا"}, {"PELROREX_WALLET", "کیف پول پلروکس"},
            {"SNAPP_CHARGE", "شارژ اسنپ"}, {"FOOTBALICA_CHARGE", "شارژ فوتبالیکا"},
            {"SEKEH_VOUCHER", "سکه شانس"}, {"SEKEH_EVENTS", "رویدادها"}, {"LOTTERY", "قرعه‌کشی"},
            {"BUSINESS_ACCOUNT_MANAGEMENT", "استعلام شماره شبا"}, {"DIGITAL_SIGNATURE", "امضای الکترونیک"},
            {"MERCHANT", "پذیرندگی"}, {"MERCHANT_REGISTRATION", "ثبت‌نام پذیرندگی"},
            {"MERCHANT_SCORE", "باشگاه مشتریان پذیرندگان"}, {"MERCHANT_FEEDBACK", "نظرسنجی پذیرندگان"},
            {"MERCHANT_STATEMENTS", "لیست تراکنش های پذیرنده"}, {"MERCHANT_INTERNET", "بسته اینترنت ایرانسل"},
            {"MERCHANT_LOAN_CALCULATOR", "محاسبه‌گر تسهیلات"},
            {"MERCHANT_INSURANCE_LIST", "مشاهده بیمه خریداری شده"},
            {"MERCHANT_FIRE_INSURANCE_PAYMENT", "بیمه آتش سوزی پذیرندگان"},
            {"MERCHANT_CHANGE_ACCOUNT", "تغییر نوع حساب به چند حسابی"},
            {"MERCHANT_CHANGE_ACCOUNT_NUMBER", "تغییر شماره حساب"},
            {"MERCHANT_CHANGE_ACCOUNT_INQUIRY", "پیگیری تغییر حساب"},
            {"MERCHANT_CANCEL_MERCHANT", "جمع آوری پایانه"},
            {"MERCHANT_RELOCATION_REQUEST", "درخواست جا به جایی"},
            {"MERCHANT_MISSING_DECLARATION", "اعلام مفقودی پایانه"},
            {"MERCHANT_MAINTENANCE_RATING", "امتیاز به پشتیبان"},
            {"MERCHANT_REQUEST_MAINTENANCE", "درخواست پشتیبانی"},
            {"MERCHANT_REQUEST_PAPER_ROLL", "درخواست رول کاغذ"},
            {"MERCHANT_SPECIAL_REQUEST", "درخواست اقلام خاص"}};
    static final String[] MENU_KEYS = Arrays.stream(MENU).map(m -> m[0]).toArray(String[]::new);

    /** Card BIN -> bank; the first six digits of a PAN name its bank. */
    private static final String[][] BANKS = {
            {"603799", "MELLI", "Bank Melli"}, {"589210", "SEPAH", "Bank Sepah"},
            {"603769", "SADERAT", "Bank Saderat"}, {"603770", "KESHAVARZI", "Bank Keshavarzi"},
            {"502229", "PASARGAD", "Bank Pasargad"}, {"589463", "REFAH", "Refah Bank"},
            {"504706", "SHAHR", "Bank Shahr", "tsm"}, {"502938", "DAY", "Day Bank", "tsm"}};

    /** Bill type by the second-to-last digit of a bill id. */
    private static final String[] BILL_TYPES = {"OTHER", "WATER", "ELECTRICITY", "GAS", "TEL", "MOBILE",
            "MUNICIPALITY", "OTHER", "TAX", "TRAFFIC_FINE"};

    static final class Account {
        final String pan, pin2, cvv2, expDate, owner;
        long balance;
        final List<JsonObject> statement = new ArrayList<>();

        Account(String pan, String pin2, String cvv2, String expDate, long balance, String owner) {
            this.pan = pan;
            this.pin2 = pin2;
            this.cvv2 = cvv2;
            this.expDate = expDate;
            this.balance = balance;
            this.owner = owner;
        }
    }

    static final class User {
        final String phone;
        String clientKey;
        final String invitationCode;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
        String currentDevice;
        JsonObject profile = new JsonObject();
        JsonArray customMenus = new JsonArray();
        int totalScore;
        // the in-app wallet: inactive until v1/wallet/register, PIN set with an SMS code
        boolean walletActive;
        long walletBalance;
        String walletPin, walletOtp;
        final List<JsonObject> walletLines = new ArrayList<>();
        final List<JsonObject> mostUsed = new ArrayList<>();
        final List<JsonObject> scoreLines = new ArrayList<>();
        final List<JsonObject> gifts = new ArrayList<>();

        User(String phone, String invitationCode) {
            this.phone = phone;
            this.invitationCode = invitationCode;
            profile.addProperty("mobileNumber", phone);
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> registrations = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, JsonObject> authorizations = new HashMap<>();
    private final Map<String, String> dynamicPins = new HashMap<>();
    private final Map<String, List<String[]>> bills = new HashMap<>();
    private final Set<String> paidBills = new HashSet<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> offered = new ArrayList<>(); // menus the operator added: web pages, partner apps, groups
    private JsonObject published; // the newest build the maker published, null: the caller's own is newest
    final Services services;
    /**
     * Shared counter for receipt numbers, wallet lines and transfer authorizations. Each receipt()
     * takes two steps, so from 100000 it gives trackingCode "100001" and referenceNumber
     * "000000100002".
     */
    long serial = 100_000;
    int cardIds, historyIds;
    final SecureRandom rnd = random;

    Bank(BankServer server) {
        server.route("v3/device/register", true, this::register)
                .route("v3/device/resendActivationCode", true, this::resend)
                .route("v3/device/verifyRegister", true, this::verify)
                .route("v3/device/checkVersion", true, this::versionInfo)
                .route("v1/appConfig/getConfig", false, this::config)
                .route("v3/appConfig/getMenus", false, this::menus)
                .route("v2/appConfig/getMenus", false, this::menus)
                .route("v3/appConfig/updateUserCustomMenu", false, this::updateCustomMenus)
                .route("v1/device/updateDeviceInfo", false, this::updateDeviceInfo)
                .route("v1/device/get", false, this::devices)
                .route("v1/message/getLatestMessage", false, this::latestMessages)
                .route("v1/account/getProfile", false, this::profile)
                .route("v1/account/updateProfile", false, this::updateProfile)
                .route("v1/account/transaction/get", false, this::history)
                .route("v1/account/transaction/remove", false, this::removeHistory)
                .route("v1/appConfig/getBanks", false, this::banks)
                .route("v2/card/getCards", false, this::cards)
                .route("v3/card/getCards", false, this::cards)
                .route("v1/card/tsm/list", false, r -> services().tsmCards(r))
                .route("v2/card/add", false, this::addCard)
                .route("v1/card/tsm/add", false, r -> r.params.has("cardModel") || r.params.has("pan") ? addCard(r) : services().tsmStart(r))
                .route("v2/card/update", false, this::updateCard)
                .route("v1/card/tsm/update", false, this::updateCard)
                .route("v1/card/remove", false, this::removeCard)
                .route("v1/card/tsm/remove", false, this::removeCard)
                .route("v1/card/balance", false, this::cardBalance)
                .route("v1/card/tsm/balance", false, this::cardBalance)
                .route("v1/invoice/card", false, this::miniStatement)
                .route("v1/otp/request/pin2", false, this::dynamicPin)
                .route("v1/inquiry/billInquiry", false, this::billInquiry)
                .route("v2/inquiry/billInquiry", false, this::billInquiry)
                .route("v1/payment/billPayment", false, this::payBill)
                .route("v1/payment/simTopUp", false, r -> topUp(r, "SIM_TOPUP"))
                .route("v1/payment/internetPackageTopUp", false, r -> topUp(r, "INTERNET_PACKAGE"))
                .route("v1/payment/directPayment", false, r -> merchantPayment(r, "DIRECT_PAYMENT"))
                .route("v1/payment/charityPayment", false, r -> merchantPayment(r, "CHARITY"))
                .route("v1/transfer/cardTransferAuthorize", false, this::authorizeTransfer)
                .route("v2/transfer/cardTransferAuthorize", false, this::authorizeTransfer)
                .route("v1/transfer/cardTransfer", false, this::transfer)
                .route("v2/transfer/cardTransfer", false, r -> transfer(services().tsmCardData(r)))
                .route("v1/wallet/simTopUp", false, r -> topUp(r, "SIM_TOPUP"))
                .route("v1/wallet/internetTopUp", false, r -> topUp(r, "INTERNET_PACKAGE"))
                .route("v1/wallet/directPayment", false, r -> merchantPayment(r, "DIRECT_PAYMENT"))
                .route("v1/wallet/charityPayment", false, r -> merchantPayment(r, "CHARITY"))
                .route("v1/wallet/billPayment", false, this::payBill);
        services = new Services(this, server);
    }

    // ---- state a test reads or sets, as the host would ----

    /** The service paths beyond cards and bills, with their own test hooks (vouchers, wallet PIN codes). */
    public Services services() {
        return services;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(normalizePhone(phone));
    }

    /** The one-time PIN2 last texted for a card (v1/otp/request/pin2), or null once used. */
    public synchronized String lastDynamicPin(String pan) {
        return dynamicPins.get(digits(pan));
    }

    public synchronized long balance(String pan) {
        Account a = accounts.get(digits(pan));
        return a == null ? -1 : a.balance;
    }

    public synchronized void issueCard(String pan, String pin2, String cvv2, String expDate, long balance, String owner) {
        accounts.put(digits(pan), new Account(digits(pan), pin2, cvv2, expDate, balance, owner));
    }

    /** The IBAN of the account behind an issued card, as the bank gives it to the account's holder. */
    public synchronized String iban(String pan) {
        return Services.ibanOf(accounts.get(digits(pan)).pan);
    }

    /** A shop's POS charges an issued card (what the card network would tell the bank). */
    public synchronized void posPurchase(String pan, long amount, String shop) {
        Account a = accounts.get(digits(pan));
        a.balance -= amount;
        a.statement.add(line(amount, a.balance, 2, shop));
    }

    /** A card phone saved earlier (add-card), kept in the user's list on the bank's side. */
    public synchronized void saveCard(String phone, String pan, String title) throws Refusal {
        JsonObject p = new JsonObject();
        p.addProperty("pan", pan);
        p.addProperty("title", title);
        JsonObject body = new JsonObject();
        body.add("commandParams", p);
        addCard(new Request("v2/card/add", body, normalizePhone(phone)));
    }

    /** A utility issues a bill to a phone or subscriber number; inquiry by that number finds it. */
    public synchronized void issueBill(String number, String billId, String paymentId) {
        bills.computeIfAbsent(number, k -> new ArrayList<>()).add(new String[]{billId, paymentId});
    }

    /** The maker publishes a newer build: version checks and the config's version info name it. */
    public synchronized void publishVersion(String version, boolean force, String url, String description) {
        published = new JsonObject();
        published.addProperty("latestVersion", version);
        published.addProperty("forceUpdate", force);
        published.addProperty("url", url);
        published.addProperty("urlDescription", "Download " + version);
        published.addProperty("description", description);
    }

    /** The operator adds a home-grid service of another kind than INTERNAL (a web page, a partner app); returns it for children. */
    public synchronized JsonObject offerMenu(String targetType, String target, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("id", MENU_KEYS.length + offered.size() + 1);
        m.addProperty("order", MENU_KEYS.length + offered.size() + 1);
        m.addProperty("targetType", targetType);
        m.addProperty("target", target);
        m.addProperty("title", title);
        m.addProperty("merchant", false);
        offered.add(m);
        return m;
    }

    /** The profile phone saved on an earlier visit (v1/account/updateProfile). */
    public synchronized void saveProfile(String phone, String name, String family, String nationalCode) {
        JsonObject p = users.get(normalizePhone(phone)).profile;
        p.addProperty("name", name);
        p.addProperty("family", family);
        p.addProperty("nationalCode", nationalCode);
    }

    /** As saveProfile, with the e-mail the profile names. */
    public synchronized void saveProfile(String phone, String name, String family, String nationalCode, String email) {
        saveProfile(phone, name, family, nationalCode);
        users.get(normalizePhone(phone)).profile.addProperty("email", email);
    }

    /** A news message for the inbox and the config's message list. */
    public synchronized void postMessage(String title, String body, String menuLink) {
        JsonObject m = new JsonObject();
        m.addProperty("id", news.size() + 1);
        m.addProperty("title", title);
        m.addProperty("body", body);
        m.addProperty("menu_link", menuLink);
        m.addProperty("type", 0);
        m.addProperty("showOnPopup", false);
        m.addProperty("dateTime", now());
        news.add(m);
    }

    /** A phone that has registered and verified its code, as the start chain leaves it; returns its client key. */
    public synchronized String signIn(String phone) {
        // Keys the user by the phone exactly as passed, without normalizePhone, so a test must
        // pass the 09… form that verify stores under. Any earlier client key is dropped from
        // sessions first, so only the newest key is accepted.
        User u = users.computeIfAbsent(phone, p -> new User(p, "INV" + Long.toString(Math.abs(random.nextLong()) % 1_000_000_000L, 36).toUpperCase()));
        if (u.clientKey != null) sessions.remove(u.clientKey);
        u.clientKey = hex(16);
        sessions.put(u.clientKey, phone);
        return u.clientKey;
    }

    /** Ends the phone's session: its client key is no longer accepted. */
    synchronized JsonObject signOut(String phone) {
        User u = users.get(phone);
        if (u.clientKey != null) sessions.remove(u.clientKey);
        u.clientKey = null;
        return new JsonObject();
    }

    public synchronized List<JsonObject> cardsOf(String phone) {
        User u = users.get(normalizePhone(phone));
        return u == null ? new ArrayList<>() : new ArrayList<>(u.cards);
    }

    synchronized int totalScore(String phone) {
        User u = phone == null ? null : users.get(phone);
        return u == null ? 0 : u.totalScore;
    }

    synchronized String phoneOf(String clientKey) {
        return sessions.get(clientKey);
    }

    // ---- start chain ----

    private synchronized JsonObject register(Request r) throws Refusal {
        String phone = requirePhone(r.text("mobileNumber"));
        sendCode(phone);
        // The tracking code lets resend and verify name the registration without a mobile number.
        if (r.text("trackingCode") != null) registrations.put(r.text("trackingCode"), phone);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Activation code sent to " + phone);
        return o;
    }

    private synchronized JsonObject resend(Request r) throws Refusal {
        String phone = r.text("mobileNumber") != null ? requirePhone(r.text("mobileNumber"))
                : registrations.get(r.text("trackingCode"));
        if (phone == null || !smsCodes.containsKey(phone))
            throw new Refusal(400, 410, "No registration is waiting for this number");
        sendCode(phone);
        return new JsonObject();
    }

    private synchronized JsonObject verify(Request r) throws Refusal {
        String phone = r.text("mobileNumber") != null ? requirePhone(r.text("mobileNumber"))
                : registrations.get(r.text("trackingCode"));
        String code = phone == null ? null : smsCodes.get(phone);
        if (code == null) throw new Refusal(400, 410, "No registration is waiting for this number");
        if (!code.equals(r.text("verificationCode")))
            throw new Refusal(400, 403, "The activation code is wrong");
        // The code is removed before the user is created, so each code verifies once; a second
        // verify with it gets 410 until register or resend makes a new one.
        smsCodes.remove(phone);
        boolean created = !users.containsKey(phone);
        User u = users.computeIfAbsent(phone, p -> new User(p, "INV" + Long.toString(Math.abs(random.nextLong()) % 1_000_000_000L, 36).toUpperCase()));
        if (u.clientKey != null) sessions.remove(u.clientKey);
        u.clientKey = hex(16);
        sessions.put(u.clientKey, phone);
        if (r.params.has("deviceInfo")) u.currentDevice = logIn(u, r.object("deviceInfo"), appVersion(r));
        JsonObject o = new JsonObject();
        o.addProperty("clientKey", u.clientKey);
        o.addProperty("newAccount", created);
        return o;
    }

    private synchronized JsonObject versionInfo(Request r) {
        if (published != null) return published.deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("latestVersion", appVersion(r));
        o.addProperty("forceUpdate", false);
        o.addProperty("description", "");
        return o;
    }

    /** The app version a request's context names ("1.0" when it names none). */
    private static String appVersion(Request r) {
        JsonElement v = r.body.has("context") ? r.body.getAsJsonObject("context").get("version") : null;
        return v == null || v.isJsonNull() ? "1.0" : v.getAsString();
    }

    private synchronized JsonObject config(Request r) {
        User u = users.get(r.phone);
        JsonObject o = new JsonObject();
        o.addProperty("menuVersion", MENU_KEYS.length + offered.size());
        o.addProperty("bankVersion", BANKS.length);
        o.addProperty("provinceVersion", 1);
        o.addProperty("chargeVersion", 1);
        o.addProperty("charityVersion", 1);
        o.addProperty("lotteryGiftTypeVersion", 1);
        JsonObject texts = new JsonObject();
        texts.addProperty("invitationMessage", "Join me with invitation code " + u.invitationCode);
        texts.addProperty("cardBalanceWarning", "");
        texts.addProperty("scoreToWalletMessage", "");
        texts.addProperty("receiptMessage", "");
        texts.addProperty("lotteryDefaultMessage", "");
        o.add("configurableMessages", texts);
        o.add("versionInfo", versionInfo(r));
        o.addProperty("clientKey", u.clientKey);
        o.addProperty("myInvitationCode", u.invitationCode);
        o.addProperty("hasPassword", "false");
        o.addProperty("rohamEnabled", true); // the voice assistant is offered
        o.addProperty("showMerchantMenus", services.isMerchant(r.phone));
        o.addProperty("veneshCarFineInquiryFee", Services.CAR_FINE_INQUIRY_FEE);
        o.addProperty("totalScore", u.totalScore);
        o.add("messages", newsAfter(r.number("lastMessageId")));
        return o;
    }

    private synchronized JsonObject latestMessages(Request r) {
        JsonObject o = new JsonObject();
        o.add("messages", newsAfter(r.number("lastMessageId")));
        return o;
    }

    private JsonArray newsAfter(long lastId) {
        JsonArray a = new JsonArray();
        for (JsonObject m : news) if (m.get("id").getAsLong() > lastId) a.add(m);
        return a;
    }

    private synchronized JsonObject menus(Request r) {
        JsonArray menus = new JsonArray();
        for (int i = 0; i < MENU_KEYS.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", i + 1);
            m.addProperty("order", i + 1);
            m.addProperty("targetType", "INTERNAL");
            m.addProperty("target", MENU_KEYS[i]);
            m.addProperty("title", MENU[i][1]);
            m.addProperty("merchant", MENU_KEYS[i].startsWith("MERCHANT") || MENU_KEYS[i].startsWith("BUSINESS"));
            menus.add(m);
        }
        for (JsonObject m : offered) menus.add(m.deepCopy());
        JsonArray custom = users.get(r.phone).customMenus;
        // A user with no custom menus is given eight slots, ids 1 to 8, stored on the user, so
        // later answers and updateCustomMenus see the same list.
        if (custom.size() == 0) for (int i = 0; i < 8; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i + 1);
            c.addProperty("order", i + 1);
            custom.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("menus", menus);
        o.add("userCustomMenus", custom);
        return o;
    }

    private synchronized JsonObject updateCustomMenus(Request r) throws Refusal {
        JsonElement menus = r.params.get("menus");
        if (menus == null || !menus.isJsonArray()) throw new Refusal(400, 400, "No menus were sent");
        for (JsonElement e : menus.getAsJsonArray()) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (id < 1 || id > MENU_KEYS.length + offered.size()) throw new Refusal(400, 400, "Unknown menu " + id);
        }
        users.get(r.phone).customMenus = menus.getAsJsonArray();
        return new JsonObject();
    }

    private synchronized JsonObject updateDeviceInfo(Request r) {
        JsonObject info = r.object("deviceInfo");
        JsonObject kept = users.get(r.phone).devices.get(deviceKey(info));
        if (kept == null) users.get(r.phone).devices.put(deviceKey(info), info);
        else info.entrySet().forEach(e -> kept.add(e.getKey(), e.getValue()));
        return new JsonObject();
    }

    /** Keeps a device the phone logged in from, under its key as "id", since now, with the app version it runs; returns the key. */
    private static String logIn(User u, JsonObject info, String version) {
        String key = deviceKey(info);
        JsonObject d = info.deepCopy();
        d.addProperty("id", key);
        d.addProperty("clientVersion", version);
        d.addProperty("platform", "ANDROID");
        d.addProperty("installationDateTime", now());
        u.devices.put(key, d);
        return key;
    }

    /** Test hook: phone's account logged in on another device, as its own registration would do. */
    public synchronized void logInElsewhere(String phone, String imei, String deviceName) {
        JsonObject info = new JsonObject();
        info.addProperty("imei", imei);
        info.addProperty("deviceName", deviceName);
        logIn(users.get(phone), info, published != null ? published.get("latestVersion").getAsString() : "1.0");
    }

    private synchronized JsonObject devices(Request r) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        User u = users.get(r.phone);
        for (Map.Entry<String, JsonObject> d : u.devices.entrySet()) {
            JsonObject shown = d.getValue().deepCopy();
            shown.addProperty("currentDevice", d.getKey().equals(u.currentDevice));
            a.add(shown);
        }
        o.add("devices", a);
        return o;
    }

    private synchronized JsonObject profile(Request r) {
        JsonObject o = new JsonObject();
        o.add("userProfile", users.get(r.phone).profile);
        return o;
    }

    private synchronized JsonObject updateProfile(Request r) {
        JsonObject sent = r.params.has("userProfile") ? r.object("userProfile") : r.params;
        User u = users.get(r.phone);
        for (Map.Entry<String, JsonElement> e : sent.entrySet())
            if (!e.getKey().equals("trackingCode") && !e.getKey().equals("payloadData") && !e.getKey().equals("mobileNumber"))
                u.profile.add(e.getKey(), e.getValue());
        JsonObject o = new JsonObject();
        o.addProperty("score", 0); // no score is earned by editing the profile
        return o;
    }

    private synchronized JsonObject history(Request r) {
        JsonArray a = new JsonArray();
        users.get(r.phone).history.forEach(h -> a.add(shown(h)));
        JsonObject o = new JsonObject();
        o.add("transactions", a);
        return o;
    }

    private synchronized JsonObject removeHistory(Request r) {
        Set<Long> ids = new HashSet<>();
        for (String key : new String[]{"ids", "transactionIds", "id"}) {
            JsonElement e = r.params.get(key);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsLong()));
            else if (e != null && e.isJsonPrimitive()) ids.add(e.getAsLong());
        }
        users.get(r.phone).history.removeIf(h -> ids.contains(h.get("id").getAsLong()));
        return new JsonObject();
    }

    // ---- cards ----

    private JsonObject banks(Request r) {
        JsonArray a = new JsonArray();
        for (String[] b : BANKS) {
            JsonObject o = new JsonObject();
            JsonArray prefix = new JsonArray();
            prefix.add(b[0]);
            o.add("cardPrefix", prefix);
            o.addProperty("code", b[1]);
            o.addProperty("bank", b[1]);
            o.addProperty("name", b[2]);
            o.addProperty("canBeSourceOnCardTransfer", true);
            o.addProperty("tsmEnabled", b.length > 3); // its cards pay through Shaparak's TSM
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("banks", a);
        return o;
    }

    private synchronized JsonObject cards(Request r) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        users.get(r.phone).cards.forEach(a::add);
        o.add("cards", a);
        return o;
    }

    synchronized JsonObject addCardFor(Request r) throws Refusal {
        return addCard(r);
    }

    private synchronized JsonObject addCard(Request r) throws Refusal {
        JsonObject sent = r.params.has("cardModel") ? r.object("cardModel") : r.params;
        String pan = requirePan(sent.has("pan") ? sent.get("pan").getAsString() : null);
        User u = users.get(r.phone);
        if (findCard(u, pan) != null) throw new Refusal(400, 409, "This card is already in your list");
        Account account = accounts.get(pan);
        JsonObject auth = sent.has("cardAuthenticateData") && sent.get("cardAuthenticateData").isJsonObject()
                ? sent.getAsJsonObject("cardAuthenticateData") : new JsonObject();
        JsonObject card = new JsonObject();
        card.addProperty("id", ++cardIds);
        card.addProperty("pan", pan);
        card.addProperty("maskedPan", mask(pan));
        card.add("title", sent.get("title"));
        card.addProperty("defaultCard", u.cards.isEmpty());
        card.addProperty("bankName", bankName(pan));
        card.addProperty("ownerName", account == null ? "" : account.owner);
        JsonObject kept = new JsonObject();
        kept.addProperty("cvv2", auth.has("cvv2") ? auth.get("cvv2").getAsString() : "");
        kept.addProperty("expDate", auth.has("expDate") ? auth.get("expDate").getAsString() : "");
        kept.addProperty("pin", "");
        card.add("cardAuthenticateData", kept);
        u.cards.add(card);
        JsonObject o = cards(r);
        o.add("cardModel", card);
        return o;
    }

    private synchronized JsonObject updateCard(Request r) throws Refusal {
        JsonObject sent = r.params.has("cardModel") ? r.object("cardModel") : r.params;
        User u = users.get(r.phone);
        JsonObject card = sent.has("pan") && !sent.get("pan").isJsonNull() ? findCard(u, digits(sent.get("pan").getAsString())) : null;
        if (card == null && sent.has("id"))
            for (JsonObject c : u.cards) if (c.get("id").getAsInt() == sent.get("id").getAsInt()) card = c;
        if (card == null) throw new Refusal(400, 404, "This card is not in your list");
        if (sent.has("title")) card.add("title", sent.get("title"));
        if (sent.has("cardAuthenticateData") && sent.get("cardAuthenticateData").isJsonObject()) {
            JsonObject auth = sent.getAsJsonObject("cardAuthenticateData");
            JsonObject kept = card.getAsJsonObject("cardAuthenticateData");
            for (String k : new String[]{"cvv2", "expDate"}) if (auth.has(k)) kept.add(k, auth.get(k));
        }
        if (sent.has("defaultCard") && sent.get("defaultCard").getAsBoolean()) {
            for (JsonObject c : u.cards) c.addProperty("defaultCard", false);
            card.addProperty("defaultCard", true);
        }
        return cards(r);
    }

    private synchronized JsonObject removeCard(Request r) throws Refusal {
        User u = users.get(r.phone);
        JsonObject card = findCard(u, digits(r.text("pan")));
        if (card == null) throw new Refusal(400, 404, "This card is not in your list");
        u.cards.remove(card);
        if (card.get("defaultCard").getAsBoolean() && !u.cards.isEmpty())
            u.cards.get(0).addProperty("defaultCard", true);
        return new JsonObject();
    }

    private synchronized JsonObject cardBalance(Request r) throws Refusal {
        Account a = authorize(r);
        JsonObject o = receipt();
        o.addProperty("actualBalance", a.balance);
        o.addProperty("availableBalance", a.balance);
        o.addProperty("balance", a.balance);
        o.addProperty("maskedPan", mask(a.pan));
        return o;
    }

    /** Texts a one-time PIN2 for an issued card; authorize() takes it once in place of the PIN2. */
    private synchronized JsonObject dynamicPin(Request r) throws Refusal {
        String pan = digits(r.text("pan"));
        if (!accounts.containsKey(pan)) throw new Refusal(400, 456, "This card is not known to the bank");
        dynamicPins.put(pan, String.format("%06d", random.nextInt(1_000_000)));
        JsonObject o = new JsonObject();
        o.addProperty("message", "A one-time PIN was sent to " + r.phone);
        return o;
    }

    private synchronized JsonObject miniStatement(Request r) throws Refusal {
        Account a = authorize(r);
        JsonArray list = new JsonArray();
        // Walks the statement from its end, so the list holds at most the ten newest lines, newest
        // first.
        for (int i = a.statement.size() - 1; i >= 0 && list.size() < 10; i--) list.add(a.statement.get(i));
        JsonObject o = receipt();
        o.add("invoiceList", list);
        return o;
    }

    // ---- bills ----

    private synchronized JsonObject billInquiry(Request r) throws Refusal {
        String number = r.text("number") != null ? r.text("number") : r.text("mobileNumber");
        if (number == null) throw new Refusal(400, 400, "Enter a number to look up");
        // Tries the number as sent first, then in normalised phone form, so "989121234567" finds
        // bills issued to "09121234567".
        String key = bills.containsKey(number) ? number : normalizePhone(number);
        JsonArray found = new JsonArray();
        for (String[] b : bills.getOrDefault(key, new ArrayList<>())) {
            if (isPaid(b[0], b[1])) continue;
            JsonObject bill = new JsonObject();
            bill.addProperty("billId", b[0]);
            bill.addProperty("paymentId", b[1]);
            bill.addProperty("amount", billAmount(b[0], b[1]));
            bill.addProperty("type", billType(b[0]));
            bill.addProperty("description", billType(b[0]) + " bill of " + number);
            found.add(bill);
        }
        if (found.size() == 0) throw new Refusal(400, 404, "No unpaid bill was found for " + number);
        JsonObject o = new JsonObject();
        o.add("inquiryBillModels", found);
        o.add("data", found);
        return o;
    }

    private synchronized JsonObject payBill(Request r) throws Refusal {
        // screens send both ids padded with zeros to 13 digits; the check digits are over the bare ids
        String billId = unpadded(digits(r.text("billId"))), paymentId = unpadded(digits(r.text("paymentId")));
        long amount = billAmount(billId, paymentId);
        if (r.number("amount") != amount)
            throw new Refusal(400, 400, "The amount does not match the bill (" + amount + " rials)");
        if (paidBills.contains(billId + "/" + paymentId)) throw new Refusal(400, 460, "This bill is already paid");
        // pay throws before paidBills is updated, so a refused payment (wrong PIN, low balance)
        // leaves the bill payable. Only after pay succeeds is the history item it just appended
        // given the two ids.
        JsonObject o = pay(r, amount, billType(billId) + " bill " + billId, "BILL_PAYMENT");
        paidBills.add(billId + "/" + paymentId);
        JsonObject item = users.get(r.phone).history.get(users.get(r.phone).history.size() - 1);
        item.addProperty("billId", billId);
        item.addProperty("paymentId", paymentId);
        return o;
    }

    // ---- payments and transfers ----

    private synchronized JsonObject topUp(Request r, String type) throws Refusal {
        String mobile = requirePhone(r.text("mobileNumber"));
        return pay(r, r.number("amount"), type + " " + mobile, type);
    }

    private synchronized JsonObject merchantPayment(Request r, String type) throws Refusal {
        String merchant = r.text("merchantId");
        if (merchant == null || merchant.isEmpty()) throw new Refusal(400, 400, "No merchant was given");
        if (services.merchantName(merchant) == null) throw new Refusal(400, 404, "No merchant has this code");
        JsonObject o = pay(r, r.number("amount"), type + " to " + merchant, type);
        services.recordSale(merchant, r.number("amount"), digits(r.text("pan")));
        return o;
    }

    private synchronized JsonObject authorizeTransfer(Request r) throws Refusal {
        String pan = requirePan(r.text("pan")), target = requirePan(r.text("targetPan"));
        long amount = r.number("amount");
        if (!accounts.containsKey(pan)) throw new Refusal(400, 456, "The source card is not known to the bank");
        Account to = accounts.get(target);
        if (to == null) throw new Refusal(400, 456, "The destination card is not known to the bank");
        if (pan.equals(target)) throw new Refusal(400, 400, "Source and destination cards are the same");
        if (amount <= 0) throw new Refusal(400, 400, "Enter an amount");
        JsonObject o = new JsonObject();
        o.addProperty("referenceNumber", String.valueOf(++serial));
        o.addProperty("cardOwner", to.owner);
        o.addProperty("payerIdFlag", false);
        o.addProperty("maskedPan", mask(pan));
        o.addProperty("targetPan", target);
        o.addProperty("targetMaskedPan", mask(target));
        JsonObject held = new JsonObject();
        held.addProperty("pan", pan);
        held.addProperty("targetPan", target);
        held.addProperty("amount", amount);
        authorizations.put(o.get("referenceNumber").getAsString(), held);
        return o;
    }

    private synchronized JsonObject transfer(Request r) throws Refusal {
        JsonObject held = authorizations.get(r.text("authorizeReferenceNumber"));
        if (held == null || !held.get("pan").getAsString().equals(digits(r.text("pan")))
                || !held.get("targetPan").getAsString().equals(digits(r.text("targetPan")))
                || held.get("amount").getAsLong() != r.number("amount"))
            throw new Refusal(400, 400, "This transfer was not authorized; start again");
        Account to = accounts.get(held.get("targetPan").getAsString());
        JsonObject o = pay(r, r.number("amount"), "Transfer to " + mask(to.pan), "CARD_TRANSFER");
        // The authorization is dropped only after pay succeeds, so a transfer refused for a wrong
        // PIN can be retried with the same reference number.
        authorizations.remove(r.text("authorizeReferenceNumber"));
        to.balance += r.number("amount");
        to.statement.add(line(r.number("amount"), to.balance, 1, "Transfer from " + mask(digits(r.text("pan")))));
        services.recordTransfer(r.phone, digits(r.text("pan")), to.pan, r.number("amount"), o);
        o.addProperty("targetMaskedPan", mask(to.pan));
        o.addProperty("cardOwner", to.owner);
        return o;
    }

    /** Debits the authorized card, writes its statement and the user's history, and answers a receipt. */
    JsonObject pay(Request r, long amount, String title, String type) throws Refusal {
        if (amount <= 0) throw new Refusal(400, 400, "Enter an amount");
        User u = users.get(r.phone);
        long left;
        // The wallet is debited only when no card digits are sent and the path names a wallet. Any
        // other request, including wallet paths that send a pan, goes through authorize.
        if (digits(r.text("pan")).isEmpty() && r.path.toLowerCase().contains("wallet")) {
            left = walletDebit(u, r.text("password"), amount, title);
        } else {
            Account a = authorize(r);
            if (a.balance < amount) throw new Refusal(400, 451, "Insufficient balance");
            a.balance -= amount;
            a.statement.add(line(amount, a.balance, 2, title));
            left = a.balance;
        }
        // One point per whole 100,000 rials: 250,000 gives 2 and 99,999 gives 0, and only a
        // nonzero score adds a score line.
        int score = (int) (amount / 100_000);
        u.totalScore += score;
        if (score > 0) services.scoreLine(u, score, title);
        JsonObject o = receipt();
        o.addProperty("balance", left);
        o.addProperty("totalPrice", String.valueOf(amount));
        o.addProperty("score", score);
        o.addProperty("totalScore", u.totalScore);
        JsonObject item = r.params.has("payloadData") && r.params.get("payloadData").isJsonObject()
                ? r.object("payloadData").deepCopy() : new JsonObject();
        item.addProperty("id", ++historyIds);
        item.addProperty("amount", amount);
        item.addProperty("status", "SUCCESS");
        if (!item.has("title")) item.addProperty("title", title);
        if (!item.has("type")) item.addProperty("type", type);
        item.add("trackingCode", o.get("trackingCode"));
        item.add("referenceNumber", o.get("referenceNumber"));
        item.add("transactionDateTime", o.get("dateTime"));
        item.addProperty("score", score);
        u.history.add(item);
        return o;
    }

    /** Takes amount from the user's wallet after its PIN; answers the balance left. */
    long walletDebit(User u, String password, long amount, String title) throws Refusal {
        if (!u.walletActive) throw new Refusal(400, 576, "Your wallet is not active; activate it in wallet settings");
        if (u.walletPin == null) throw new Refusal(400, 577, "Set a wallet PIN first");
        if (!u.walletPin.equals(password)) throw new Refusal(400, 455, "The wallet PIN is wrong");
        if (u.walletBalance < amount) throw new Refusal(400, 451, "Insufficient wallet balance");
        u.walletBalance -= amount;
        walletLine(u, -amount, title);
        return u.walletBalance;
    }

    void walletLine(User u, long amount, String description) {
        JsonObject l = new JsonObject();
        l.addProperty("description", description);
        l.addProperty("amount", String.valueOf(amount));
        l.addProperty("score", 0);
        l.addProperty("referenceNumber", String.format("%012d", ++serial));
        l.addProperty("dateTime", now());
        u.walletLines.add(l);
    }

    /** The card named by pan, checked against what the bank issued: PIN2, and CVV2 and expiry when sent. */
    Account authorize(Request r) throws Refusal {
        Account a = accounts.get(digits(r.text("pan")));
        if (a == null) throw new Refusal(400, 456, "This card is not known to the bank");
        JsonObject auth = r.object("cardAuthenticateData");
        String pin = auth.has("pin") && !auth.get("pin").isJsonNull() && !auth.get("pin").getAsString().isEmpty()
                ? auth.get("pin").getAsString() : r.text("password");
        // A matching one-time PIN is spent here and stands in for PIN2. A null or wrong PIN falls
        // through to the PIN2 comparison, which refuses with 455.
        if (pin != null && pin.equals(dynamicPins.get(a.pan))) dynamicPins.remove(a.pan);
        else if (!a.pin2.equals(pin)) throw new Refusal(400, 455, "The card's second PIN is wrong");
        for (String[] f : new String[][]{{"cvv2", a.cvv2}, {"expDate", a.expDate}}) {
            JsonElement e = auth.get(f[0]);
            String sent = e == null || e.isJsonNull() ? "" : e.getAsString().replace("/", "");
            // an expiry may come as the card prints it, YYMM, or with the full year
            if (!sent.isEmpty() && !sent.equals(f[1]) && !(f[0].equals("expDate") && sent.length() == 4 && f[1].endsWith(sent)))
                throw new Refusal(400, 455, "The card's " + f[0] + " is wrong");
        }
        return a;
    }

    JsonObject receipt() {
        JsonObject o = new JsonObject();
        o.addProperty("trackingCode", String.valueOf(++serial));
        o.addProperty("referenceNumber", String.format("%012d", ++serial));
        o.addProperty("dateTime", now());
        return o;
    }

    static JsonObject line(long amount, long balance, int type, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("date", Integer.parseInt(ZonedDateTime.now(ZoneId.of("Asia/Tehran")).format(DateTimeFormatter.BASIC_ISO_DATE).substring(0, 8)));
        o.addProperty("dateTime", now());
        o.addProperty("description", description);
        o.addProperty("type", type);
        o.addProperty("amount", amount);
        o.addProperty("balance", balance);
        return o;
    }

    // ---- helpers ----

    void sendCode(String phone) {
        smsCodes.put(phone, String.format("%05d", random.nextInt(100_000)));
    }

    static JsonObject findCard(User u, String pan) {
        for (JsonObject c : u.cards) if (c.get("pan").getAsString().equals(pan)) return c;
        return null;
    }

    /** Amount in rials from a bill's payment id (its leading digits are thousands of rials). */
    private static long billAmount(String billId, String paymentId) throws Refusal {
        if (billId.length() < 6 || billId.length() > 13 || !checkDigit(billId, 1))
            throw new Refusal(400, 400, "The bill id is not valid");
        if (paymentId.length() < 6 || paymentId.length() > 13 || !checkDigit(paymentId, 2)
                || !checkDigit(billId + paymentId, 1))
            throw new Refusal(400, 400, "The payment id is not valid");
        // The payment id's last five digits are left out and the rest is thousands of rials.
        // makeBill(…, 50000, …) gives a payment id of the form "50101" plus two check digits, so
        // this reads "50" and answers 50,000.
        return Long.parseLong(paymentId.substring(0, paymentId.length() - 5)) * 1000;
    }

    /** A valid bill id / payment id pair for amount (whole thousands of rials) of bill type digit type. */
    static String[] makeBill(long seed, long amount, int type) {
        String billId = withCheck(String.format("%08d", Math.abs(seed) % 100_000_000L) + type);
        String pay = withCheck((amount / 1000) + "101");
        // The second check digit is computed over bill id plus payment id, which is what
        // billAmount's checkDigit(billId + paymentId, 1) tests. The bill type digit sits second
        // from the end of the bill id, where billType reads it.
        return new String[]{billId, pay + withCheck(billId + pay).charAt(billId.length() + pay.length())};
    }

    private static String withCheck(String s) {
        int sum = 0, w = 2;
        for (int i = s.length() - 1; i >= 0; i--) {
            sum += (s.charAt(i) - '0') * w;
            w = w == 7 ? 2 : w + 1;
        }
        // A remainder of 0 or 1 gives check digit 0, otherwise 11 minus the remainder; a sum of 35
        // gives remainder 2 and digit 9.
        return s + (sum % 11 < 2 ? 0 : 11 - sum % 11);
    }

    /** True once v1/payment/billPayment has paid this bill; the ids are compared unpadded, as payBill keeps them. */
    boolean isPaid(String billId, String paymentId) {
        return paidBills.contains(unpadded(billId) + "/" + unpadded(paymentId));
    }

    /** A bill or payment id without its leading zeros, the form paid bills are kept in. */
    static String unpadded(String id) {
        return id.replaceFirst("^0+", "");
    }

    private static String billType(String billId) {
        return billId.length() < 2 ? "OTHER" : BILL_TYPES[billId.charAt(billId.length() - 2) - '0'];
    }

    /** Mod-11 check digit with weights 2..7 from the right, at position back from the end. */
    private static boolean checkDigit(String s, int back) {
        int sum = 0, w = 2;
        for (int i = s.length() - back - 1; i >= 0; i--) {
            sum += (s.charAt(i) - '0') * w;
            w = w == 7 ? 2 : w + 1;
        }
        int d = sum % 11 < 2 ? 0 : 11 - sum % 11;
        return s.charAt(s.length() - back) - '0' == d;
    }

    static String requirePan(String pan) throws Refusal {
        String p = digits(pan);
        int sum = 0;
        for (int i = 0; i < p.length(); i++) {
            int d = p.charAt(p.length() - 1 - i) - '0';
            // Luhn check: every second digit from the right is doubled, with 9 taken off when the
            // double passes 9, and the PAN needs 16 digits with a sum divisible by 10.
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (p.length() != 16 || sum % 10 != 0) throw new Refusal(400, 400, "The card number is not valid");
        return p;
    }

    static String requirePhone(String phone) throws Refusal {
        String p = normalizePhone(phone);
        if (!p.matches("09\\d{9}")) throw new Refusal(400, 400, "The mobile number is not valid");
        return p;
    }

    static String normalizePhone(String phone) {
        String p = digits(phone);
        // "+98 912 123 4567" becomes 989121234567, twelve digits, and then 09121234567;
        // "9121234567" gains a leading 0. Other forms pass through unchanged for requirePhone to
        // test.
        if (p.startsWith("0098")) p = "0" + p.substring(4);
        else if (p.startsWith("98") && p.length() == 12) p = "0" + p.substring(2);
        else if (p.length() == 10 && p.startsWith("9")) p = "0" + p;
        return p;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static String mask(String pan) {
        return pan.substring(0, 6) + "******" + pan.substring(12);
    }

    static String bankName(String pan) {
        for (String[] b : BANKS) if (pan.startsWith(b[0])) return b[2];
        return "";
    }

    static String title(String key) {
        String t = key.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(t.charAt(0)) + t.substring(1);
    }

    private static String deviceKey(JsonObject info) {
        JsonElement imei = info.get("imei");
        // Without an imei the key is the deviceName element's JSON text, quotes included, or
        // "null" when deviceName is absent.
        return imei == null || imei.isJsonNull() ? String.valueOf(info.get("deviceName")) : imei.getAsString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** A history item as the app reads it: transactionDateTime as a Persian date, then the time. */
    static JsonObject shown(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.addProperty("transactionDateTime", persian(item.get("transactionDateTime").getAsString()));
        return o;
    }

    /** A time as now() gives it, in the form the app shows a server time as given: Persian yyyy/MM/dd, then the time. */
    static String persian(String dateTime) {
        // Strips the four-digit offset that now() appends, such as +0330, before handing the time
        // to Services.jalali.
        return Services.jalali(dateTime.replaceFirst("[+-]\\d{4}$", ""));
    }

    static String now() {
        return ZonedDateTime.now(ZoneId.of("Asia/Tehran")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ"));
    }
}
