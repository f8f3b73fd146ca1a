/*
 * Maps each named backend operation to the server path it calls, and getValue reads that path
 * back. Each constant stores one string fixed during class initialisation, so the set of paths
 * cannot change at run time. Most values are relative paths with no leading slash, beginning with
 * a version segment such as v1, v2 or v3. A few hold %s placeholders that must be filled before
 * use, and one holds an absolute address picked by a constant test. Several constants hold
 * identical strings, so a path value does not identify a single constant.
 */
package network;

/**
 * Callers choose a constant and read its path, so the constant name is the key: renaming one
 * breaks every caller, while two constants may carry the same string. Ordinals follow declaration
 * order, so inserting or reordering constants changes ordinal() and the order of values(). Lookup
 * by name through valueOf is unaffected.
 */
public enum ServiceEndpoint {
    /**
     * The version segment is part of the stored literal itself. Moving a call to another version
     * means editing this string, because nothing in this enum adds or rewrites the prefix.
     */
    CallGetMenus("v3/appConfig/getMenus"),
    CallOtpPin2("v1/otp/request/pin2"),
    CallWalletCashOutConfirmation("v1/wallet/cashOut/confirmation"),
    CallWalletCashOut("v1/wallet/cashOut"),
    CallWalletRevoke("v1/wallet/revoke"),
    CallWalletRegister("v1/wallet/register"),
    CallCarPenalty("v2/inquiry/carFine"),
    CarFineInquiry("v3/inquiry/advancedCarFine"),
    /**
     * The five %s placeholders follow java.util.Formatter syntax. For example,
     * String.format(getValue(), "a", "b", "c", "d", "e") gives
     * v2/download/carFine/vehicleImage/a/b/c/d/e. Passing fewer than five arguments throws
     * MissingFormatArgumentException, and extra ones are ignored. Arguments are inserted as given,
     * so a slash inside one becomes an extra path segment.
     */
    CarFineDownloadVehicleImage("v2/download/carFine/vehicleImage/%s/%s/%s/%s/%s"),
    /**
     * Takes the same five placeholders, in the same order, as the vehicle image path above. Only
     * the segment before them differs.
     */
    CarFineDownloadPlaqueImage("v2/download/carFine/plateImage/%s/%s/%s/%s/%s"),
    CallAirplaneReserve("v1/airplane/reserve"),
    CallRefoundDetail("v1/airplane/refundDetail"),
    CallRefound("v1/airplane/refund"),
    CallAirplanePayment("v1/airplane/payment"),
    CallGetTickets("v1/airplane/getTicket"),
    CallFlightRules("v1/airplane/flightRules"),
    CallSearchFlight("v1/airplane/search"),
    ElitePayment("v1/plaqueCredit/charge"),
    EliteBalance("v1/plaqueCredit/balance"),
    EliteCities("v1/plaqueCredit/cities"),
    InquiryElectricityTransaction("v2/inquiry/electricity/transaction"),
    /**
     * These three hold the same strings as IXVOZA_WALLET_PAYMENT_V1, IXVOZA_PAYMENT_V1 and
     * IXVOZA_INQUIRY_V1 further down. Editing one of a pair does not change the other.
     */
    CallWalletTrafficPayment("v1/trafficPlan/walletPayment"),
    CallTrafficPayment("v1/trafficPlan/payment"),
    InquiryTraffic("v1/trafficPlan/inquiry"),
    CallWalletNavoshPayment("v1/stadium/wallet/payment"),
    CallNavoshPayment("v1/stadium/payment"),
    WalletHighwayDeptPayment("v1/highwayToll/walletDebtPayment"),
    /**
     * WalletHighwayPayment, HighwayPayment, Tolls, VehicleType and InquiryHighWayToll hold the
     * same strings as their HIGHWAY_TOLL_*_V1 counterparts below. For example, Tolls and
     * HIGHWAY_TOLL_TOLLS_V1 both hold v1/highwayToll/tolls. The debt payment constants here do not
     * share a path with any constant below.
     */
    WalletHighwayPayment("v1/highwayToll/walletPayment"),
    HighwayDeptPayment("v1/highwayToll/debtPayment"),
    HighwayPayment("v1/highwayToll/payment"),
    Tolls("v1/highwayToll/tolls"),
    VehicleType("v1/highwayToll/vehicleType"),
    InquiryHighWayToll("v1/highwayToll/inquiry"),
    CallWalletExtendEmdadSubscribe("v1/emdad/walletExtendEmdadSubscribe"),
    CallExtendEmdadSubscribe("v1/emdad/extendEmdadSubscribe"),
    CallEmdadKhodroCities("v1/emdad/cities"),
    CallEmdadKhodroProvinces("v1/emdad/provinces"),
    CallEmdadKhodroUserInfo("v1/emdad/customerInfo"),
    CallEmdadKhodroDescription("v1/emdad/description"),

    /**
     * Holds the same string as getValidateScore further down. Its wallet counterpart on the next
     * line uses a separate path under v1/wallet.
     */
    CallCreditPayment("v1/customer-validation/score"),
    CallCreditWalletPayment("v1/wallet/score"),

    CallGetTransaction("v1/account/transaction/get"),
    CallInquiryTransaction("v2/inquiry/transactionInquiry"),
    CallSync("v1/account/transaction/sync"),
    DeleteTransactionItems("v1/account/transaction/remove"),

    CallGiftLottery("v1/gift/lottery"),

    /**
     * Same string as walletOrderTravelInsurance further down, so either constant reaches the same
     * path.
     */
    CallWalletOrderTravelInsurance("v1/insurance/travel/walletOrderTravelInsurance"),
    CallGetTimeOfTravel("v1/insurance/travel/getTimeOfTravel"),
    CallGetCountry("v1/insurance/travel/getCountry"),
    CallCompanyService("v1/insurance/travel/getCompanyService"),

    CallCivilInfo("v2/inquiry/civilInfo"),

    /**
     * RajaPrintTicketPost and CallPrintTicket both hold v1/raja/printTicket. RajaPrintTicket
     * further down is a different path that needs two placeholders filled.
     */
    RajaPrintTicketPost("v1/raja/printTicket"),
    RajaWalletPayment("v1/raja/walletPayment"),
    RajaDirectPayment("v1/raja/payment"),

    CallPrintTicket("v1/raja/printTicket"),
    CallRajaPriceTicket("v1/raja/priceTicket"),
    DirectTrainPayment("v1/train/payment"),
    GetPriceInfo("v1/train/priceInfo"),
    CallRajaReserveTicket("v1/raja/rajaReserveTicket"),
    CallRajaPassengerList("v1/raja/rajaPassengerList"),
    GetTrainStation("v1/train/station"),

    CallReserveTrainTicket("v1/train/reserve"),
    GetWagons("v1/train/wagon"),
    CallRajaTrain("v1/raja/rajaTrain"),
    CallRajaStation("v1/raja/rajaStation"),

    CallWalletToWalletTransfer("v1/wallet/walletToWalletTransfer"),
    CallWalletSetPin("v1/wallet/setPin"),
    CallWalletChangePin("v1/wallet/changePin"),
    WalletCharge("v1/wallet/charge"),
    CallWalletChargeFootballicaWallet("v1/footbalica/wallet/chargeWallet"),
    CallWalletChargeFootballica("v1/footbalica/chargeWallet"),
    CallWalletChargeSnapWallet("v1/snapp/wallet/chargeWallet"),
    CallWalletChargeSnap("v1/snapp/chargeWallet"),
    CallWalletQRSale("v1/wallet/walletQRInvoicePayment"),
    CallQRSale("v1/qr/qrInvoicePayment"),
    PostInquiryQR("v1/qr/qrInvoiceInquiry"),
    ResendActivationCode("v3/device/resendActivationCode"),

    CallGetCharityData("v1/appConfig/getCharityData"),
    WalletSsoPayment("v1/wallet/ssoPayment"),
    SsoPayment("v1/payment/ssoPayment"),
    WalletCharityPayment("v1/wallet/charityPayment"),
    CharityPayment("v1/payment/charityPayment"),

    CallScoreToWalletExchange("v1/exchange/scoreToWallet"),
    CallScoreToWalletInquiry("v1/exchange/scoreToWalletInquiry"),

    /**
     * Same string as invoice further down.
     */
    GetInvoiceList("v1/invoice/card"),
    GetChargeData("v1/appConfig/getChargeData"),

    CardTransferAuthorize("v1/transfer/cardTransferAuthorize"),
    /**
     * Has the same operation segment as CardTransferAuthorize but sits under v2, so the two
     * constants reach different paths.
     */
    CardTransferAuthorizeShapark("v2/transfer/cardTransferAuthorize"),
    CardTransfer("v1/transfer/cardTransfer"),

    WalletSimTopUp("v1/wallet/simTopUp"),
    WalletInternetTopUp("v1/wallet/internetTopUp"),
    WalletDirectPayment("v1/wallet/directPayment"),
    WalletBillPayment("v1/wallet/billPayment"),

    WalletTransactions("v1/wallet/transactions"),
    GetWallet("v1/wallet/get"),

    Payment("v1/loan/payment"),

    SimTopUp("v1/payment/simTopUp"),
    InternetPackageTopUp("v1/payment/internetPackageTopUp"),
    DirectPayment("v1/payment/directPayment"),
    BillPayment("v1/payment/billPayment"),

    MerchantInquiry("v1/inquiry/merchantInquiry"),
    MultiTypeBillInquiry("v2/inquiry/billInquiry"),
    BillInquiry("v1/inquiry/billInquiry"),

    GetLatestMessage("v1/message/getLatestMessage"),
    /**
     * GetCard and GetCardV3 differ only in their version segment. A caller selects a version by
     * choosing the constant, not by passing a parameter.
     */
    GetCard("v2/card/getCards"),
    GetCardV3("v3/card/getCards"),
    RemoveCard("v1/card/remove"),
    InquiryCreditBalance("v1/card/inquiryCreditBalance"),
    CreditBalance("v1/card/creditBalance"),
    GetBalance("v1/card/balance"),
    ZaltanoBalance("v1/card/tsm/balance"),
    GetToken("v1/card/getManaToken"),
    Update("v2/card/update"),
    AddCard("v2/card/add"),

    Subscribe("v1/account/subscribe"),
    SendInvitation("v1/account/sendInvitation"),

    GetProvinces("v1/appConfig/getProvinces"),
    GetCities("v1/appConfig/getCities"),
    GetBank("v1/appConfig/getBanks"),
    UpdateDeviceInfo("v1/device/updateDeviceInfo"),
    CheckVersion("v3/device/checkVersion"),
    GetConfig("v1/appConfig/getConfig"),
    UploadImage("v1/appConfig/uploadImage"),
    UpdateProfile("v1/account/updateProfile"),
    Register("v3/device/register"),
    verifyRegister("v3/device/verifyRegister"),
    checkContacts("v1/account/checkContacts"),
    GetProfile("v1/account/getProfile"),
    Checkpoint("v1/game/elecomp/checkpoint"),
    /**
     * isMerchant and getMerchants both hold v1/merchant/get, so the two constants reach one path.
     */
    isMerchant("v1/merchant/get"),
    getBranchs("v1/merchant/branch"),
    getMerchants("v1/merchant/get"),
    getTerminal("v1/merchant/branch/terminal"),
    requestRoll("v1/merchant/request/rollPaper"),
    KimiaScore("v1/merchant/terminal/score"),
    requestSupport("v1/merchant/request/supporter"),
    RateToPatrom("v1/merchant/poll"),
    MerchantRelocation("v1/merchant/request/relocation"),
    MerchantTransactionHistory("v1/merchant/invoice"),
    getScoreHistory("v1/account/getScoreHistory"),
    customerContract("v1/loan/customerContract"),
    GiftType("v1/gift/type"),
    AddClientTransaction("v1/account/transaction/add"),
    LotteryAll("v1/event/all"),
    UserLotteryDetail("v1/event/userEventDetails"),
    Participate("v1/event/participate"),
    GiftUser("v1/gift/user"),
    ScoreToGift("v1/gift/scoreToGift"),
    giftInquiry("v1/gift/inquiry"),
    giftConsume("v1/gift/consume"),
    orderCancerInsurance("v1/insurance/cancer/orderCancerInsurance"),
    walletOrderCancerInsurance("v1/insurance/cancer/walletOrderCancerInsurance"),
    walletOrderCarInsurance("v1/insurance/car/walletOrderCarInsurance"),
    orderCarInsurance("v1/insurance/car/orderCarInsurance"),
    orderLifeInsurance("v1/insurance/life/orderLifeInsurance"),
    walletOrderLifeInsurance("v1/insurance/life/walletOrderLifeInsurance"),
    orderHealthInsurance("v1/insurance/health/orderHealthInsurance"),
    walletOrderHealthInsurance("v1/insurance/health/walletOrderHealthInsurance"),
    orderFireInsurance("v1/insurance/fire/orderFireInsurance"),
    walletOrderFireInsurance("v1/insurance/fire/walletOrderFireInsurance"),
    orderTravelInsurance("v1/insurance/travel/orderTravelInsurance"),
    walletOrderTravelInsurance("v1/insurance/travel/walletOrderTravelInsurance"),
    getMostUsageValue("v2/most-used-id/get"),
    addMostUsageValue("v2/most-used-id/add"),
    updateMostUsageValue("v2/most-used-id/update"),
    removeMostUsageValue("v2/most-used-id/remove"),
    updateFavorite("v2/most-used-id/updateFavorite"),
    voiceAssistant("v1/roham/voiceAssistant"),
    getHealthCompanyService("v2/insurance/health/getCompanyService"),
    getLifeCompanyService("v1/insurance/life/getCompanyService"),
    getCarCompanyService("v1/insurance/car/getCompanyService"),
    getCancerCompanyService("v1/insurance/cancer/getCompanyService"),
    getFireCompanyService("v1/insurance/fire/getCompanyService"),
    getProvinceCarInsurance("v1/insurance/car/getProvinceCarInsurance"),
    getCityCarInsurance("v1/insurance/car/getCityCarInsurance"),
    getBrandCarInsurance("v1/insurance/car/getBrandCarInsurance"),
    getModelCarInsurance("v1/insurance/car/getModelCarInsurance"),
    getCoverageCarInsurance("v1/insurance/car/getCoverageCarInsurance"),
    getDeviceList("v1/device/get"),
    invoice("v1/invoice/card"),
    loan("v1/loan/contractInfo"),
    /**
     * Two %s placeholders: String.format(getValue(), "x", "y") yields v2/download/trainTicket/x/y.
     * With a single argument it throws MissingFormatArgumentException.
     */
    RajaPrintTicket("v2/download/trainTicket/%s/%s"),
    /**
     * Uses the same two-placeholder form as RajaPrintTicket above, under a different download
     * segment.
     */
    LastElectricityBillDoc("v2/download/lastElectricityBillDoc/%s/%s"),
    deactivate("v1/device/deactivate"),
    CheckValidate("v1/customer-validation/check"),
    ResendOtpValidate("v1/customer-validation/resendOTP"),
    ReportValidate("v1/customer-validation/report"),
    getValidateScore("v1/customer-validation/score"),
    ValidationList("v1/customer-validation/services"),
    /**
     * This value ends in a slash. A suffix appended directly to it therefore forms a further path
     * segment without an added separator.
     */
    GetVoice("v1/roham/getVoice/"),
    /**
     * Needs four arguments in order. For example, "a", "b", "c", "d" gives
     * v2/download/customer-validation/print/a/b/c/d.
     */
    ValidationPrintTicket("v2/download/customer-validation/print/%s/%s/%s/%s"),
    NavoshGamesList("v1/stadium/gamesList"),
    RedirectViewPath("v3/appConfig/redirectViewPath"),
    FuelCardTransactions("v2/inquiry/fuelCardTransactions"),
    LormeBexTable("v1/merchant/table"),
    MerchantChooseScore("v1/merchant/chooseScore"),
    LormeBex("v1/merchant/score"),
    LormeBexV2("v2/merchant/score"),
    LormeBexHistory("v2/merchant/scoreHistory"),
    MerchantClubServicesInquiry("v1/merchant/club/inquiry"),
    MerchantChangeAccountType("v1/merchant/changeAccountType"),
    MerchantMissingDeclaration("v1/merchant/missingDeclaration"),
    MerchantCancelService("v1/merchant/cancelMerchantService"),
    MerchantSpecialRequest("v1/merchant/specialRequest"),
    MerchantChangeAccount("v1/merchant/changeAccountNumber"),
    MerchantChangeAccountStatus("v1/merchant/changeAccountStatus"),
    ChangeCard("v1/fuelCard/changeCard"),
    /**
     * Two placeholders, filled in the same way as RajaPrintTicket.
     */
    AirplanePrintTicket("v2/download/airplaneTicket/%s/%s"),
    GetBusCities("v1/bus724/cities"),
    SEARCH_BUS("v1/bus724/search"),
    CINEMA_SENSATION("v1/cinema/cinema/sanse"),
    CINEMA_LIST("v1/cinema/list"),
    CINEMA_MOVIE_LIST("v1/cinema/movie/list"),
    CINEMA_MOVIE_SENSATION("v1/cinema/movie/sanse"),
    CINEMA_SENSATION_MOVIEDETAIL("v1/cinema/sanse/movieDetail"),
    CINEMA_SENSATION_SEAT_LIST("v1/cinema/sanse/seat/list"),

    CARD_TSM_ADD("v1/card/tsm/add"),
    CARD_TSM_REACTIVATION("v1/card/tsm/reactivation"),
    CARD_TSM_GET_CARDS("v1/card/tsm/list"),
    /**
     * The literal lowercases to a string that contains prod, so the condition is always true and
     * the constant holds the first, absolute https address. The second branch is never taken. The
     * test runs once, while the enum class initialises. Unlike the other values, this one has a
     * scheme and host; as a reference resolved under standard URI rules, it replaces any base
     * address instead of extending it.
     */
    CARD_TSM_GET_KEY("eskeefProdDirect".toLowerCase().contains("prod") ? "https://tsm.zaltano.ir/mobileApp/getKey" : "http://dev.example/tsm/mobileApp/getKey"),
    CARD_TSM_INFO("v1/card/tsm/info"),
    CARD_TSM_UPDATE("v1/card/tsm/update"),
    BUS_DETAIL("v1/bus724/detail"),
    BUS_TICKET("v1/bus724/ticket"),
    BUS_REFUND_INQUIRY("v1/bus724/refundInquiry"),
    BUS_REFUND("v1/bus724/refund"),
    BUS_RESERVE("v1/bus724/reserve"),
    BUS_PAYMENT("v1/bus724/payment"),
    /**
     * Two placeholders, filled in the same way as the other download paths.
     */
    BUS_PDF("v2/download/busTicket/%s/%s"),
    KOSAR_CASHDESK_LIST("v1/kosar/cashDesk/list"),
    KOSAR_INQUIRY("v1/kosar/inquiry"),
    KOSAR_INVOICE("v1/kosar/invoice"),
    KOSAR_LOAN_PAYMENT("v1/kosar/payment"),
    /**
     * The BANKLIST and DEFAULT constants point under v1/payman, while the other constants in this
     * group point under v1/ixmevan. A shared name prefix therefore does not mean a shared path
     * prefix.
     */
    IXMEVAN_CONTRACT_BANKLIST("v1/payman/contract/bankList"),
    IXMEVAN_CONTRACT_CREATE("v1/ixmevan/contract/create"),
    IXMEVAN_CONTRACT_INQUIRY("v1/ixmevan/contract/inquiry"),
    IXMEVAN_CONTRACT_LIST("v1/ixmevan/contract/list"),
    IXMEVAN_CONTRACT_REMOVE("v1/ixmevan/contract/remove"),
    IXMEVAN_CONTRACT_TRANSACTIONS("v1/ixmevan/contract/transactions"),
    IXMEVAN_CONTRACT_DEFAULT("v1/payman/contract/setDefault"),
    IXMEVAN_CONTRACT_CONFIRM("v1/ixmevan/contract/confirm"),
    ETF_INQUIRY("v1/etf/inquiry"),
    ETF2_INQUIRY("v2/etf/inquiry"),
    ETF2_OTP("v2/etf/getOtp"),
    ETF_INQUIRY_ACCOUNT("v1/etf/inquiryAccount"),
    ETF_PAYMENT("v2/etf/payment"),
    ETF_OFFLINE_PAYMENT("v1/etf/payment"),
    MOBILE_QR_PAYMENT("v1/payment/mobileQRPayment"),
    STOCK_CHECK("v1/stock/justice/check"),
    STOCK_INFO("v1/stock/justice/info"),
    STOCK_CONFIRM("v1/stock/justice/sellConfirmation"),
    YEARLY_TOLL_INQUIRY("v1/annualTax/inquiry"),
    YEARLY_TOLL_PAYMENT("v1/annualTax/payment"),
    YEARLY_TOLL_WALLET_PAYMENT("v1/annualTax/walletPayment"),
    /**
     * Each V1 and V2 pair below differs only in its leading version segment, with the wallet
     * payment pair as the exception. Calling code picks the version by choosing the constant.
     */
    HIGHWAY_TOLL_INQUIRY_V1("v1/highwayToll/inquiry"),
    HIGHWAY_TOLL_INQUIRY_V2("v2/highwayToll/inquiry"),
    HIGHWAY_TOLL_VEHICLE_TYPE_V1("v1/highwayToll/vehicleType"),
    HIGHWAY_TOLL_VEHICLE_TYPE_V2("v2/highwayToll/vehicleType"),
    HIGHWAY_TOLL_TOLLS_V1("v1/highwayToll/tolls"),
    HIGHWAY_TOLL_TOLLS_V2("v2/highwayToll/tolls"),
    HIGHWAY_TOLL_PAYMENT_V1("v1/highwayToll/payment"),
    HIGHWAY_TOLL_PAYMENT_V2("v2/highwayToll/payment"),
    HIGHWAY_TOLL_WALLET_PAYMENT_V1("v1/highwayToll/walletPayment"),
    /**
     * Despite the V2 suffix, this value starts with v1 and lies under v1/wallet/highway, not
     * v2/highwayToll. The matching V1 constant keeps the highwayToll path.
     */
    HIGHWAY_TOLL_WALLET_PAYMENT_V2("v1/wallet/highway/deptPayment"),
    HIGHWAY_TOLL_DEPT_PAYMENT_V2("v2/highwayToll/debtPayment"),
    HIGHWAY_TOLL_WALLET_DEPT_PAYMENT_V1("v1/wallet/highway/debtPayment"),
    /**
     * These pairs differ only in their version segment. The V1 strings equal those of
     * InquiryTraffic, CallTrafficPayment and CallWalletTrafficPayment above.
     */
    IXVOZA_INQUIRY_V1("v1/trafficPlan/inquiry"),
    IXVOZA_INQUIRY_V2("v2/trafficPlan/inquiry"),
    IXVOZA_PAYMENT_V1("v1/trafficPlan/payment"),
    IXVOZA_PAYMENT_V2("v2/trafficPlan/payment"),
    IXVOZA_WALLET_PAYMENT_V1("v1/trafficPlan/walletPayment"),
    IXVOZA_WALLET_PAYMENT_V2("v2/trafficPlan/walletPayment"),
    SUBWAY_TICKET_TYPE("v1/metro/ticketType"),
    SUBWAY_PAYMENT("v1/metro/payment"),
    SUBWAY_WALLET_PAYMENT("v1/wallet/metroTicketPayment"),
    UPDATE_USER_CUSTOM_MENU("v3/appConfig/updateUserCustomMenu"),
    RALNENIX_BILLS("v1/sidePark/bills"),
    RALNENIX_CITY("v1/sidePark/city"),
    RALNENIX_PAYMENT("v1/sidePark/pay"),
    RALNENIX_WALLET_PAYMENT(""),
    CONFIRMATION("v2/echeque/confirmation"),
    CREDIT_INQUIRY("v1/echeque/creditInquiry"),
    DYNAMIC_INFO_INQUIRY("v1/echeque/dynamicInfoInquiry"),
    RECEIVER_INQUIRY("v1/echeque/receiverInquiry"),
    REGISTRATION("v2/echeque/registration"),
    STATIC_INFO_INQUIRY("v1/echeque/staticInfoInquiry"),
    TRANSFER("v2/echeque/transfer"),
    TRANSFER_STATUS_INQUIRY("v1/echeque/transferStatusInquiry"),
    AUTHORIZATION_STATE_INQUIRY("v1/echeque/stateInquiry"),
    TRACKING_INQUIRY("v1/echeque/trackingInquiry"),
    THIRD_PARTY_INQUIRY("v1/echeque/thirdPartyDynamicInquiry"),
    OWNER_CHEQUE_STATE_INQUIRY("v1/echeque/ownerChequeStatusInquiry"),
    TRANSFER_CHAIN_INQUIRY("v1/echeque/transferChainInquiry"),
    SEPID_DRIVER_INFO("v1/qr/taxi/driverInfo"),
    SEPID_PURCHASE("v1/qr/taxi/payment"),
    SEPID_WALLET_PURCHASE("v1/wallet/qrTaxiPayment"),
    SEPID_HYPER_INFO("v1/qr/hyper/info"),
    SEPID_HYPER_PURCHASE("v1/qr/hyper/payment"),
    SEPID_HYPER_WALLET_PURCHASE("v1/wallet/qrHyperPayment"),
    FIRE_ACQUISITION_TYPE("v2/insurance/fire/acquisitionTypes"),
    FIRE_CITIES("v2/insurance/fire/cities"),
    FIRE_SKELETON_TYPE("v2/insurance/fire/skeletonType"),
    FIRE_IS_MERCHANT("v2/insurance/fire/isMerchant"),
    FIRE_LOCATION_TYPE("v2/insurance/fire/locationTypes"),
    FIRE_PAYMENT("v2/insurance/fire/payment"),
    MERCHANT_CALC_AUTO("v1/merchant/calculator/auto"),
    MERCHANT_CALC_MANUAL("v1/merchant/calculator/manualOne"),
    MERCHANT_CALC_INQUIRY("v1/merchant/calculator/inquiry"),
    MERCHANT_CALC_RESULT("v1/merchant/calculator/result"),
    ISFAHAN_PURCHASED_TICKETS("v2/inquiry/isfahan/tickets"),
    CIP_AIRLINES("v1/airport/cip/airlines"),
    CIP_AIRPORTS("v1/airport/cip/airports"),
    CIP_CALCULATE_INVOICE("v1/airport/cip/calculateInvoice"),
    CIP_LOCATIONS("v1/airport/cip/locations"),
    CIP_PASSENGERS_INQUIRY("v1/airport/cip/passengerInquiry"),
    CIP_PAYMENT("v1/airport/cip/payment"),
    CIP_SERVICES("v1/airport/cip/services"),
    IBANS_INQUIRY("v1/businessAccount/inquiry"),
    IBAN_REGISTER("v1/businessAccount/register"),
    IBAN_REMOVE("v1/businessAccount/remove"),
    IBAN_INQUIRY("v2/inquiry/ibanInquiry"),
    TARA_BALANCE("v1/taraWallet/balance"),
    TARA_CHARGE("v1/taraWallet/charge"),
    TARA_INVOICE("v1/taraWallet/invoice"),
    TARA_TRANSFER("v1/taraWallet/transfer"),
    TARA_MERCHANT("v1/taraWallet/getTaraMerchant"),
    CARD_TRANSACTION_INQUIRY("v1/transfer/cardTransferInquiry"),

    MERCHENT_INSURANCE_LIST("v1/merchantInsurance/getInsuranceList"),
    MERCHENT_INSURANCE_BANKS("v1/merchantInsurance/getBanks"),
    MERCHENT_INSURANCE_CITY("v1/merchantInsurance/getCity"),
    MERCHENT_INSURANCE_PROVINCE("v1/merchantInsurance/getProvince"),
    MERCHENT_INSURANCE_PLAN_DETAIL("v1/merchantInsurance/getPlanDetails"),
    MERCHENT_INSURANCE_PLAN("v1/merchantInsurance/getPlans"),
    MERCHENT_INSURANCE_PAY_INSTALLMENT("v1/merchantInsurance/installmentPay"),
    MERCHENT_INSURANCE_PAYMENT("v1/merchantInsurance/payment"),
    MERCHENT_INSURANCE_SAVE_ORDER("v1/merchantInsurance/saveOrder"),
    MERCHENT_INSURANCE_PURCHASE_DETAIL("v1/merchantInsurance/getPurchaseDetail"),
    MERCHENT_INSURANCE_SHOPPING_LIST("v1/merchantInsurance/getShoppingList"),

    MUNICIPALITY_ESTATE_INQUIRY("v1/estate/inquiry"),
    MUNICIPALITY_ESTATE_PAYMENT("v1/estate/payment"),

    /**
     * Paths in this group use two segments: getInfo and updateKey sit under borna, while register,
     * charge and transfer sit under pelrorex. The constant name alone does not show which segment
     * a call reaches.
     */
    PELROREX_WALLET_GET_INFO("v1/borna/wallet/getInfo"),
    PELROREX_WALLET_V2_GET_INFO("v2/borna/wallet/getInfo"),
    PELROREX_WALLET_REGISTER("v1/pelrorex/wallet/register"),
    PELROREX_WALLET_UPDATE("v1/borna/wallet/updateKey"),
    PELROREX_WALLET_CHARGE("v1/pelrorex/wallet/charge"),
    PELROREX_WALLET_TRANSFER("v1/pelrorex/wallet/transfer");

    /**
     * Assigned once by the constructor and never reassigned. Because it is final and enum
     * constants are built during class initialisation, every thread sees the stored string once
     * the class is loaded.
     */
    private final String value;

    /**
     * Enum constructors are implicitly private and run once per constant, in declaration order,
     * during class initialisation. The argument is stored without any check or normalisation, so
     * getValue returns exactly the string each constant passes.
     */
    ServiceEndpoint(String value) {
        this.value = value;
    }

    /**
     * Returns the stored string unchanged. Placeholder values still contain %s and must be
     * formatted before use, and all values except one absolute address carry no scheme or host.
     */
    public String getValue() {
        return value;
    }

}
