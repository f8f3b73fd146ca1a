/*
 * Stand-in for the bank's backend, continued: the service paths beyond cards, bills and top-ups
 * (wallets, saved items, tickets, insurance, car services, e-cheques, merchant services, loans,
 * loyalty, partner charges, documents as PDF). Each answer is worked out from the request and this
 * small state (wallet balances and PINs, saved items, trips and flights with their taken seats,
 * cheques with their status, debts per plate, policies, loans, requests recorded under tracking
 * numbers); payments go through Bank.pay (card, or wallet on the wallet paths). What a bank page,
 * an SMS or a POS would do, a test does through the public hooks (issueVoucher, lastWalletPinCode,
 * lastOtp, issueMerchant, issueLoan, issueCreditLine, completeTsm, recorded). Speech (the voice
 * assistant) is not recognised from the sound: the words spoken come from hear(), as a recogniser
 * would give them; which service they ask for is worked out here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Bank.User;
import stubserver.BankServer.Refusal;
import stubserver.BankServer.Request;

public final class Services {

    private final Bank bank;
    private String spoken; // what the user says next, as the recogniser hears it
    /** Vouchers by code: value in rials, consumed flag. */
    private final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    /** Trips found by a search, by serviceId, with the seats booked on each. */
    private final Map<String, JsonObject> trips = new HashMap<>();
    /** Tickets reserved or bought, by trace number / ticket id. */
    private final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    /** Requests recorded by kind (merchant requests, insurance orders, ...). */
    private final Map<String, List<JsonObject>> recorded = new HashMap<>();
    private int mostUsedIds;

    private BankServer server;

    /** Serves path with handler h, one request at a time under the bank's lock, after login. */
    private Services on(String path, BankServer.Route h) {
        return on(path, false, h);
    }

    /** As on(path, h); openPath serves it without a session too. */
    private Services on(String path, boolean openPath, BankServer.Route h) {
        server.route(path, openPath, r -> {
            synchronized (bank) {
                return h.answer(r);
            }
        });
        return this;
    }

    Services(Bank bank, BankServer server) {
        this.bank = bank;
        this.server = server;
        on("v1/wallet/get", this::wallet)
                .on("v1/wallet/register", this::activateWallet)
                .on("v1/wallet/revoke", this::deactivateWallet)
                .on("v1/otp/request/walletSetPin", this::walletPinCode)
                .on("v1/wallet/setPin", this::setWalletPin)
                .on("v1/wallet/changePin", this::changeWalletPin)
                .on("v1/wallet/charge", this::chargeWallet)
                .on("v1/wallet/transactions", this::walletLines)
                .on("v1/wallet/getWalletTransactions", this::walletLines)
                .on("v1/wallet/walletToWalletTransfer", this::walletToWallet)
                .on("v1/wallet/cashOut/confirmation", this::cashOutInquiry)
                .on("v1/wallet/cashOut", this::cashOut)
                .on("v1/exchange/scoreToWalletInquiry", this::scoreInquiry)
                .on("v1/exchange/scoreToWallet", this::scoreToWallet)
                .on("v1/gift/inquiry", this::giftInquiry)
                .on("v1/gift/consume", this::giftConsume)
                .on("v2/most-used-id/get", this::mostUsed)
                .on("v2/most-used-id/add", this::addMostUsed)
                .on("v2/most-used-id/update", this::updateMostUsed)
                .on("v2/most-used-id/updateFavorite", this::favoriteMostUsed)
                .on("v2/most-used-id/remove", this::removeMostUsed)
                .on("v1/bus724/search", this::searchBus)
                .on("v1/bus724/detail", this::busDetail)
                .on("v1/bus724/reserve", this::reserveBus)
                .on("v1/bus724/payment", this::payBus)
                .on("v1/bus724/ticket", this::busTicket)
                .on("v1/bus724/refundInquiry", r -> busRefund(r, false))
                .on("v1/bus724/refund", r -> busRefund(r, true))
                .on("v1/metro/ticketType", this::metroTypes)
                .on("v1/metro/payment", this::payMetro)
                .on("v1/wallet/metroTicketPayment", this::payMetro)
                .on("v1/stadium/gamesList", this::games)
                .on("v1/stadium/payment", this::payStadium)
                .on("v1/stadium/wallet/payment", this::payStadium)
                .on("v2/inquiry/carFine", this::carFines)
                .on("v3/inquiry/advancedCarFine", this::advancedCarFines)
                .on("v1/highwayToll/inquiry", this::tollInquiry)
                .on("v2/highwayToll/inquiry", this::tollInquiry)
                .on("v1/highwayToll/tolls", this::tolls)
                .on("v2/highwayToll/tolls", this::tolls)
                .on("v1/highwayToll/debtPayment", this::payTollDebt)
                .on("v2/highwayToll/debtPayment", this::payTollDebt)
                .on("v1/wallet/highway/debtPayment", this::payTollDebt)
                .on("v1/highwayToll/payment", this::payToll)
                .on("v2/highwayToll/payment", this::payToll)
                .on("v1/wallet/highway/deptPayment", this::payToll)
                .on("v1/annualTax/inquiry", this::yearlyTax)
                .on("v1/annualTax/payment", this::payYearlyTax)
                .on("v1/annualTax/walletPayment", this::payYearlyTax)
                .on("v1/trafficPlan/inquiry", this::trafficPlan)
                .on("v2/trafficPlan/inquiry", this::trafficPlan)
                .on("v1/trafficPlan/payment", this::payTrafficPlan)
                .on("v2/trafficPlan/payment", this::payTrafficPlan)
                .on("v1/trafficPlan/walletPayment", this::payTrafficPlan)
                .on("v2/trafficPlan/walletPayment", this::payTrafficPlan)
                .on("v1/sidePark/city", r -> list("data", CITIES))
                .on("v1/sidePark/bills", this::parkingBills)
                .on("v1/sidePark/pay", this::payParking)
                .on("v1/estate/inquiry", this::estate)
                .on("v1/estate/payment", this::payEstate)
                .on("v1/plaqueCredit/cities", r -> list("data", CITIES_KV))
                .on("v1/plaqueCredit/balance", this::plaqueCredit)
                .on("v1/plaqueCredit/charge", this::chargePlaqueCredit)
                .on("v1/insurance/travel/getCountry", r -> list("countryList", named("Turkey", "Georgia", "Armenia", "UAE", "Schengen")))
                .on("v1/insurance/travel/getTimeOfTravel", r -> list("timeList", named("Up to 7 days", "Up to 15 days", "Up to 31 days", "Up to 92 days")))
                .on("v1/insurance/car/getBrandCarInsurance", r -> list("brandList", named("Iran Khodro", "Saipa", "Kia", "Hyundai")))
                .on("v1/insurance/car/getModelCarInsurance", this::carModels)
                .on("v1/insurance/car/getCoverageCarInsurance", r -> list("coverageList", named("90 million", "180 million", "360 million")))
                .on("v1/insurance/car/getProvinceCarInsurance", r -> provinces())
                .on("v1/insurance/car/getCityCarInsurance", r -> cities(r))
                .on("v1/insurance/travel/getCompanyService", r -> quote(r, "travel"))
                .on("v1/insurance/car/getCompanyService", r -> quote(r, "car"))
                .on("v1/insurance/fire/getCompanyService", r -> quote(r, "fire"))
                .on("v1/insurance/life/getCompanyService", r -> quote(r, "life"))
                .on("v1/insurance/cancer/getCompanyService", r -> quote(r, "cancer"))
                .on("v2/insurance/health/getCompanyService", r -> quote(r, "health"))
                .on("v1/insurance/travel/orderTravelInsurance", r -> orderInsurance(r, "travel"))
                .on("v1/insurance/travel/walletOrderTravelInsurance", r -> orderInsurance(r, "travel"))
                .on("v1/insurance/car/orderCarInsurance", r -> orderInsurance(r, "car"))
                .on("v1/insurance/car/walletOrderCarInsurance", r -> orderInsurance(r, "car"))
                .on("v1/insurance/fire/orderFireInsurance", r -> orderInsurance(r, "fire"))
                .on("v1/insurance/fire/walletOrderFireInsurance", r -> orderInsurance(r, "fire"))
                .on("v1/insurance/life/orderLifeInsurance", r -> orderInsurance(r, "life"))
                .on("v1/insurance/life/walletOrderLifeInsurance", r -> orderInsurance(r, "life"))
                .on("v1/insurance/cancer/orderCancerInsurance", r -> orderInsurance(r, "cancer"))
                .on("v1/insurance/cancer/walletOrderCancerInsurance", r -> orderInsurance(r, "cancer"))
                .on("v1/insurance/health/orderHealthInsurance", r -> orderInsurance(r, "health"))
                .on("v1/insurance/health/walletOrderHealthInsurance", r -> orderInsurance(r, "health"))
                .on("mobileApp/getKey", this::innerKey)
                .on("v1/echeque/stateInquiry", this::chequeAuthorization)
                .on("v1/echeque/staticInfoInquiry", r -> cheque(r, this::chequeStatic))
                .on("v2/echeque/registration", r -> cheque(r, this::registerCheque))
                .on("v1/echeque/receiverInquiry", r -> cheque(r, this::chequePerson))
                .on("v1/echeque/dynamicInfoInquiry", r -> cheque(r, this::chequeDynamic))
                .on("v1/echeque/trackingInquiry", r -> cheque(r, this::chequeDynamic))
                .on("v1/echeque/transferStatusInquiry", r -> cheque(r, this::chequeDynamic))
                .on("v1/echeque/thirdPartyDynamicInquiry", r -> cheque(r, this::chequeThirdParty))
                .on("v1/echeque/creditInquiry", r -> cheque(r, this::chequeCredit))
                .on("v2/echeque/confirmation", r -> cheque(r, this::confirmCheque))
                .on("v2/echeque/transfer", r -> cheque(r, this::transferCheque))
                .on("v2/inquiry/ibanInquiry", this::ibanInquiry)
                .on("v1/businessAccount/inquiry", r -> cheque(r, this::businessIbans))
                .on("v1/businessAccount/register", r -> cheque(r, this::businessIbans))
                .on("v1/businessAccount/remove", r -> cheque(r, this::businessIbans))
                .on("v1/merchant/get", this::merchants)
                .on("v1/merchant/branch", this::branches)
                .on("v1/merchant/branch/terminal", this::terminals)
                .on("v1/merchant/terminal/score", this::terminalScore)
                .on("v1/merchant/invoice", this::terminalInvoice)
                .on("v1/merchant/request/supporter", r -> merchantRequest(r, "SUPPORT"))
                .on("v1/merchant/request/rollPaper", r -> merchantRequest(r, "PAPER_ROLL"))
                .on("v1/merchant/request/relocation", r -> merchantRequest(r, "RELOCATION"))
                .on("v1/merchant/poll", r -> merchantRequest(r, "RATING"))
                .on("v1/merchant/changeAccountType", r -> merchantRequest(r, "CHANGE_ACCOUNT_TYPE"))
                .on("v1/merchant/missingDeclaration", r -> merchantRequest(r, "MISSING_DECLARATION"))
                .on("v1/merchant/cancelMerchantService", r -> merchantRequest(r, "CANCEL_SERVICE"))
                .on("v1/merchant/specialRequest", r -> merchantRequest(r, "SPECIAL_REQUEST"))
                .on("v1/merchant/changeAccountNumber", this::changeTerminalAccount)
                .on("v1/merchant/changeAccountStatus", this::changeAccountStatus)
                .on("v1/appConfig/getChargeData", this::chargeData)
                .on("v1/appConfig/getCharityData", this::charityData)
                .on("v1/inquiry/merchantInquiry", this::merchantInquiry)
                .on("v1/account/getScoreHistory", this::scoreHistory)
                .on("v1/gift/type", this::giftTypes)
                .on("v1/gift/scoreToGift", this::scoreToGift)
                .on("v1/gift/user", this::userGifts)
                .on("v1/event/all", this::events)
                .on("v1/event/userEventDetails", r -> eventDetail(r, false))
                .on("v1/event/participate", r -> eventDetail(r, true))
                .on("v1/loan/customerContract", this::contracts)
                .on("v1/loan/contractInfo", this::contracts)
                .on("v1/loan/payment", this::payLoan)
                .on("v1/snapp/chargeWallet", r -> partnerCharge(r, "Snapp"))
                .on("v1/snapp/wallet/chargeWallet", r -> partnerCharge(r, "Snapp"))
                .on("v1/footbalica/chargeWallet", r -> partnerCharge(r, "Footballica"))
                .on("v1/footbalica/wallet/chargeWallet", r -> partnerCharge(r, "Footballica"))
                .on("v1/payment/ssoPayment", this::ssoPayment)
                .on("v1/wallet/ssoPayment", this::ssoPayment)
                .on("v1/qr/qrInvoiceInquiry", this::qrInvoice)
                .on("v1/qr/qrInvoicePayment", this::payQrInvoice)
                .on("v1/wallet/walletQRInvoicePayment", this::payQrInvoice)
                .on("v1/payment/mobileQRPayment", this::mobileQr)
                .on("v1/wallet/mobileQRPayment", this::mobileQr)
                .on("v1/qr/taxi/driverInfo", this::taxiDriver)
                .on("v1/qr/taxi/payment", this::payTaxi)
                .on("v1/wallet/qrTaxiPayment", this::payTaxi)
                .on("v1/train/station", r -> list("stations", stations()))
                .on("v1/train/wagon", this::wagons)
                .on("v1/train/reserve", this::reserveTrain)
                .on("v1/train/priceInfo", this::trainPrice)
                .on("v1/train/payment", this::payTrain)
                .on("v1/raja/payment", this::payTrain)
                .on("v1/raja/walletPayment", this::payTrain)
                .on("v2/inquiry/civilInfo", this::civilInfo)
                .on("v1/airplane/search", this::searchFlights)
                .on("v1/airplane/flightRules", this::flightRules)
                .on("v1/airplane/reserve", this::reserveFlight)
                .on("v1/airplane/payment", this::payFlight)
                .on("v1/airplane/getTicket", this::flightTickets)
                .on("v1/airplane/refundDetail", r -> refundFlight(r, false))
                .on("v1/airplane/refund", r -> refundFlight(r, true))
                .on("v1/airport/cip/airlines", r -> list("airlines", keyValues("IR", "Iran Air", "W5", "Mahan Air", "EP", "Aseman")))
                .on("v1/airport/cip/airports", r -> list("airports", keyValues("IKA", "Imam Khomeini", "THR", "Mehrabad", "MHD", "Mashhad")))
                .on("v1/airport/cip/locations", r -> list("locations", keyValues("1", "Imam Khomeini CIP", "2", "Mehrabad CIP", "3", "Mashhad CIP")))
                .on("v1/airport/cip/services", this::cipServices)
                .on("v1/airport/cip/passengerInquiry", this::cipPassenger)
                .on("v1/airport/cip/calculateInvoice", this::cipInvoice)
                .on("v1/airport/cip/payment", this::payCip)
                .on("v1/cinema/movie/list", r -> list("movieList", movies()))
                .on("v1/cinema/list", r -> list("cinemaList", cinemas()))
                .on("v1/cinema/movie/sanse", this::movieSchedule)
                .on("v1/cinema/cinema/sanse", this::movieSchedule)
                .on("v1/cinema/sanse/movieDetail", this::sessionDetail)
                .on("v1/cinema/sanse/seat/list", this::sessionSeats)
                .on("v1/taraWallet/balance", this::taraBalance)
                .on("v1/taraWallet/charge", this::taraCharge)
                .on("v1/taraWallet/transfer", this::taraTransfer)
                .on("v1/taraWallet/invoice", this::taraInvoice)
                .on("v1/taraWallet/getTaraMerchant", this::taraMerchants)
                .on("v1/customer-validation/services", this::creditServices)
                .on("v1/customer-validation/check", this::creditCheck)
                .on("v1/customer-validation/resendOTP", this::creditCheck)
                .on("v1/customer-validation/score", this::payCredit)
                .on("v1/wallet/score", this::payCredit)
                .on("v1/customer-validation/report", this::creditReport)
                .on("v2/etf/getOtp", this::etfOtp)
                .on("v2/etf/inquiry", this::etfInquiry)
                .on("v1/etf/inquiry", this::etfInquiry)
                .on("v1/etf/inquiryAccount", this::etfAccount)
                .on("v1/etf/payment", this::payEtf)
                .on("v2/etf/payment", this::payEtf)
                .on("v1/stock/justice/check", this::stockCheck)
                .on("v1/stock/justice/info", this::stockInfo)
                .on("v1/stock/justice/sellConfirmation", this::stockSell)
                .on("v1/kosar/cashDesk/list", r -> list("cashDeskModels", cashDesks()))
                .on("v1/kosar/inquiry", this::kosarInquiry)
                .on("v1/kosar/invoice", this::kosarInvoice)
                .on("v1/kosar/payment", this::payKosar)
                .on("v2/insurance/fire/cities", r -> list("data", fireCities()))
                .on("v2/insurance/fire/isMerchant", this::fireOffer)
                .on("v2/insurance/fire/payment", this::payFire)
                .on("v2/insurance/fire/acquisitionTypes", r -> list("data", named("Owner", "Tenant")))
                .on("v2/insurance/fire/skeletonType", r -> list("fireInsuranceSkeletonModel", named("Concrete", "Steel", "Brick")))
                .on("v2/insurance/fire/locationTypes", r -> list("locationTypeModels", named("Shop", "Office", "Warehouse")))
                .on("v1/emdad/description", r -> list("data", labelled("Roadside help", "Towing and repairs on the road, all year", "Price", "Yearly subscription by car age")))
                .on("v1/emdad/provinces", r -> list("provinceList", idNames("1", "Tehran", "2", "Khorasan Razavi", "3", "Isfahan")))
                .on("v1/emdad/cities", this::emdadCities)
                .on("v1/emdad/customerInfo", this::emdadInfo)
                .on("v1/emdad/extendEmdadSubscribe", this::payEmdad)
                .on("v1/emdad/walletExtendEmdadSubscribe", this::payEmdad)
                .on("v1/card/tsm/info", this::tsmInfo)
                .on("v1/card/tsm/reactivation", this::tsmStart)
                .on("v1/card/getManaToken", this::manaToken)
                .on("v1/card/inquiryCreditBalance", this::creditAccounts)
                .on("v1/card/creditBalance", this::creditBalance)
                .on("v2/inquiry/fuelCardTransactions", this::fuelCard)
                .on("v1/fuelCard/changeCard", this::fuelChangeCard)
                .on("v1/transfer/cardTransferInquiry", this::transferInquiry)
                .on("v1/account/subscribe", r -> merchantlessRecord(r, "SUBSCRIBE", "You will be told of this service's news"))
                .on("v1/account/checkContacts", this::checkContacts)
                .on("v1/appConfig/uploadImage", this::uploadImage)
                .on("v1/appConfig/getProvinces", r -> provinces())
                .on("v1/appConfig/getCities", r -> cities(r))
                .on("v3/appConfig/redirectViewPath", this::redirectPath)
                .on("v2/inquiry/electricity/transaction", this::electricityHistory)
                .on("v2/inquiry/isfahan/tickets", this::isfahanTickets)
                .on("v1/merchantInsurance/getBanks", this::insuranceBanks)
                .on("v1/merchantInsurance/getProvince", r -> provinces())
                .on("v1/merchantInsurance/getCity", r -> cities(r))
                .on("v1/merchantInsurance/getInsuranceList", r -> list("data", kinds()))
                .on("v1/merchantInsurance/getPlans", this::plans)
                .on("v1/merchantInsurance/getPlanDetails", r -> plan(r.number("planId")))
                .on("v1/merchantInsurance/saveOrder", this::saveInsuranceOrder)
                .on("v1/merchantInsurance/payment", this::payInsuranceOrder)
                .on("v1/merchantInsurance/getShoppingList", this::policies)
                .on("v1/merchantInsurance/installmentPay", this::payPolicyInstallment)
                .on("v1/merchantInsurance/getPurchaseDetail", this::policyDetail)
                .on("v1/merchant/score", r -> clubScore(r, false))
                .on("v2/merchant/score", r -> clubScore(r, false))
                .on("v2/merchant/scoreHistory", r -> clubScore(r, true))
                .on("v1/merchant/club/inquiry", this::clubServices)
                .on("v1/merchant/chooseScore", this::chooseClubService)
                .on("v1/merchant/table", r -> clubTable())
                .on("v1/merchant/calculator/inquiry", this::calcInquiry)
                .on("v1/merchant/calculator/result", this::calcResult)
                .on("v1/payman/contract/bankList", this::paymanBanks)
                .on("v1/ixmevan/contract/create", this::createContract)
                .on("v1/ixmevan/contract/confirm", this::confirmContract)
                .on("v1/ixmevan/contract/list", this::contractList)
                .on("v1/ixmevan/contract/inquiry", r -> contractOf(r).deepCopy())
                .on("v1/ixmevan/contract/remove", this::removeContract)
                .on("v1/payman/contract/setDefault", this::defaultContract)
                .on("v1/ixmevan/contract/transactions", this::contractTransactions)
                .on("v1/bus724/cities", r -> list("data", CITIES))
                .on("v2/inquiry/transactionInquiry", this::transactionInquiry)
                .on("v1/qr/hyper/info", this::taxiDriver)
                .on("v1/qr/hyper/payment", this::payTaxi)
                .on("v1/wallet/qrHyperPayment", this::payTaxi)
                .on("v1/merchant/calculator/auto", this::calcAuto)
                .on("v1/borna/wallet/updateKey", this::tokenCertificate)
                .on("v2/borna/wallet/getInfo", this::tokenInfo)
                .on("v1/borna/wallet/getInfo", this::tokenInfo)
                .on("v1/pelrorex/wallet/register", this::tokenRegister)
                .on("v1/pelrorex/wallet/charge", this::tokenCharge)
                .on("v1/pelrorex/wallet/transfer", this::tokenTransfer)
                .on("v1/roham/voiceAssistant", this::voiceAssistant)
                // a logout needs no session: the demo account, which has none, logs out too
                .on("v1/device/deactivate", true, this::deactivateDevice);
    }

    // ---- state a test sets, as the host would ----

    /** The words the user says next: the recogniser gives them for the next recording that holds sound. */
    public synchronized void hear(String words) {
        spoken = words;
    }

    /** A voucher printed by the bank; redeeming it credits the wallet. */
    public synchronized void issueVoucher(String code, long value) {
        JsonObject v = new JsonObject();
        v.addProperty("value", value);
        v.addProperty("used", false);
        vouchers.put(code, v);
    }

    /** An active wallet holding balance (a credit line), its PIN set, as an earlier visit leaves it. */
    public void openWallet(String phone, long balance, String pin) {
        synchronized (bank) {
            User u = bank.users.get(Bank.normalizePhone(phone));
            u.walletActive = true;
            u.walletPin = pin;
            if (balance > 0) {
                u.walletBalance += balance;
                bank.walletLine(u, balance, "Opening credit");
            }
        }
    }

    /** Loyalty points the user earned earlier (payments earn them). */
    public void awardScore(String phone, int points) {
        synchronized (bank) {
            User u = bank.users.get(Bank.normalizePhone(phone));
            u.totalScore += points;
            scoreLine(u, points, "Points earned");
        }
    }

    // ---- wallet ----

    private User user(Request r) {
        return bank.users.get(r.phone);
    }

    private JsonObject walletState(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", u.walletBalance);
        o.addProperty("cashableBalance", String.valueOf(u.walletBalance));
        o.addProperty("lastTransactionDate", u.walletLines.isEmpty() ? "" : u.walletLines.get(u.walletLines.size() - 1).get("dateTime").getAsString());
        o.addProperty("lormeBex", u.totalScore);
        o.addProperty("hasPassword", String.valueOf(u.walletPin != null));
        return o;
    }

    private JsonObject wallet(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            if (!u.walletActive) throw new Refusal(400, 576, "Your wallet is not active; activate it in wallet settings");
            return walletState(u);
        }
    }

    private JsonObject activateWallet(Request r) {
        synchronized (bank) {
            User u = user(r);
            u.walletActive = true;
            return walletState(u);
        }
    }

    private JsonObject deactivateWallet(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            if (u.walletPin != null && !u.walletPin.equals(r.text("password")))
                throw new Refusal(400, 455, "The wallet PIN is wrong");
            u.walletActive = false;
            return new JsonObject();
        }
    }

    private JsonObject walletPinCode(Request r) {
        synchronized (bank) {
            user(r).walletOtp = String.format("%05d", bank.rnd.nextInt(100_000));
            JsonObject o = new JsonObject();
            o.addProperty("message", "A code was sent to " + r.phone);
            return o;
        }
    }

    /** The user's wallet as its own screens leave it: activated, its PIN set, charged with amount. */
    public void openWallet(String phone, String pin, long amount) {
        synchronized (bank) {
            User u = bank.users.get(Bank.normalizePhone(phone));
            u.walletActive = true;
            u.walletPin = pin;
            u.walletBalance += amount;
            bank.walletLine(u, amount, "Wallet charge");
        }
    }

    /** The wallet's balance, in rials. */
    public long walletBalance(String phone) {
        synchronized (bank) {
            return bank.users.get(Bank.normalizePhone(phone)).walletBalance;
        }
    }

    /** The code last texted for setting the wallet PIN (what the host's SMS would deliver). */
    public String lastWalletPinCode(String phone) {
        synchronized (bank) {
            User u = bank.users.get(Bank.normalizePhone(phone));
            return u == null ? null : u.walletOtp;
        }
    }

    private JsonObject setWalletPin(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            if (u.walletOtp == null || !u.walletOtp.equals(r.text("verificationCode")))
                throw new Refusal(400, 403, "The verification code is wrong");
            u.walletPin = requirePin(r.text("password"));
            u.walletOtp = null;
            return new JsonObject();
        }
    }

    private JsonObject changeWalletPin(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            if (u.walletPin == null || !u.walletPin.equals(r.text("oldPassword")))
                throw new Refusal(400, 455, "The current wallet PIN is wrong");
            u.walletPin = requirePin(r.text("password"));
            return new JsonObject();
        }
    }

    private static String requirePin(String pin) throws Refusal {
        if (pin == null || !pin.matches("\\d{4,6}")) throw new Refusal(400, 400, "The PIN must be 4 to 6 digits");
        return pin;
    }

    /** Card to wallet: the card pays (Bank.pay), the wallet of mobileNumber (or the caller's) gains. */
    private JsonObject chargeWallet(Request r) throws Refusal {
        synchronized (bank) {
            String mobile = r.text("mobileNumber");
            User to = mobile == null || mobile.isEmpty() ? user(r) : bank.users.get(Bank.normalizePhone(mobile));
            if (to == null || !to.walletActive) throw new Refusal(400, 576, "The wallet to charge is not active");
            long amount = r.number("amount");
            JsonObject o = bank.pay(r, amount, "Wallet charge " + to.phone, "ADD_CREDIT_WALLET");
            to.walletBalance += amount;
            bank.walletLine(to, amount, "Charge from card " + Bank.mask(Bank.digits(r.text("pan"))));
            o.addProperty("balance", to.walletBalance);
            o.addProperty("cashableBalance", String.valueOf(to.walletBalance));
            o.addProperty("lastTransactionDate", o.get("dateTime").getAsString());
            return o;
        }
    }

    private JsonObject walletLines(Request r) {
        synchronized (bank) {
            JsonArray a = new JsonArray();
            List<JsonObject> lines = user(r).walletLines;
            for (int i = lines.size() - 1; i >= 0; i--) a.add(lines.get(i));
            JsonObject o = new JsonObject();
            o.add("transactionList", a);
            return o;
        }
    }

    private JsonObject walletToWallet(Request r) throws Refusal {
        synchronized (bank) {
            User from = user(r);
            User to = bank.users.get(Bank.normalizePhone(r.text("mobileNumber")));
            if (to == null || !to.walletActive) throw new Refusal(400, 404, "No active wallet belongs to this number");
            if (to == from) throw new Refusal(400, 400, "You can't transfer to your own wallet");
            long amount = r.number("amount");
            if (amount <= 0) throw new Refusal(400, 400, "Enter an amount");
            JsonObject o = bank.pay(r, amount, "Wallet transfer to " + to.phone, "WALLET_TO_WALLET");
            to.walletBalance += amount;
            bank.walletLine(to, amount, "Wallet transfer from " + from.phone);
            return o;
        }
    }

    /** Names the bank and owner of the account behind the IBAN before a cash-out. */
    private JsonObject cashOutInquiry(Request r) throws Refusal {
        synchronized (bank) {
            String iban = requireIban(r.text("accountNumber"));
            User u = user(r);
            if (r.number("amount") <= 0) throw new Refusal(400, 400, "Enter an amount");
            if (r.number("amount") > u.walletBalance) throw new Refusal(400, 451, "Insufficient wallet balance");
            JsonObject o = new JsonObject();
            o.addProperty("accountNumber", iban);
            o.addProperty("amount", r.number("amount"));
            Bank.Account owner = accountOfIban(iban);
            o.addProperty("bankName", Bank.bankName(owner.pan));
            o.addProperty("ownerName", owner.owner);
            o.addProperty("payerId", r.number("payerId"));
            o.addProperty("commission", 0L); // this bank takes no fee for a cash-out
            o.addProperty("needNationalCode", false);
            o.addProperty("needPostalCode", false);
            o.addProperty("needShahabCode", false);
            return o;
        }
    }

    private JsonObject cashOut(Request r) throws Refusal {
        synchronized (bank) {
            String iban = requireIban(r.text("accountNumber"));
            Bank.Account to = accountOfIban(iban);
            User u = user(r);
            long amount = r.number("amount");
            if (amount <= 0) throw new Refusal(400, 400, "Enter an amount");
            long left = bank.walletDebit(u, r.text("password"), amount, "Cash out to " + iban);
            to.balance += amount;
            JsonObject o = bank.receipt();
            o.addProperty("balance", left);
            o.addProperty("totalPrice", String.valueOf(amount));
            history(u, o, amount, "Cash out to " + iban, "WALLET_CASHOUT");
            return o;
        }
    }

    static String requireIban(String s) throws Refusal {
        String iban = s == null ? "" : s.replace(" ", "").toUpperCase();
        if (!iban.startsWith("IR")) iban = "IR" + iban;
        if (!iban.matches("IR\\d{24}")) throw new Refusal(400, 400, "The IBAN is not valid");
        java.math.BigInteger n = new java.math.BigInteger(iban.substring(4) + "1827" + iban.substring(2, 4));
        if (n.mod(java.math.BigInteger.valueOf(97)).intValue() != 1) throw new Refusal(400, 400, "The IBAN is not valid");
        return iban;
    }

    /** 10 rials of wallet credit for each score point. */
    private JsonObject scoreInquiry(Request r) throws Refusal {
        synchronized (bank) {
            int score = (int) r.number("score");
            User u = user(r);
            if (score <= 0 || score > u.totalScore) throw new Refusal(400, 400, "You have " + u.totalScore + " points");
            JsonObject o = new JsonObject();
            o.addProperty("amount", score * 10);
            o.addProperty("description", score + " points make " + score * 10 + " rials of wallet credit");
            return o;
        }
    }

    private JsonObject scoreToWallet(Request r) throws Refusal {
        synchronized (bank) {
            JsonObject q = scoreInquiry(r);
            User u = user(r);
            if (!u.walletActive) throw new Refusal(400, 576, "Your wallet is not active; activate it in wallet settings");
            int score = (int) r.number("score");
            u.totalScore -= score;
            u.walletBalance += q.get("amount").getAsLong();
            bank.walletLine(u, q.get("amount").getAsLong(), score + " points exchanged");
            JsonObject o = bank.receipt();
            o.addProperty("status", "SUCCESS");
            o.addProperty("balance", u.walletBalance);
            o.addProperty("totalScore", u.totalScore);
            o.addProperty("lastTransactionDate", o.get("dateTime").getAsString());
            return o;
        }
    }

    private JsonObject voucher(Request r) throws Refusal {
        JsonObject v = vouchers.get(r.text("ticketId"));
        if (v == null) throw new Refusal(400, 404, "This voucher code is not valid");
        if (v.get("used").getAsBoolean()) throw new Refusal(400, 460, "This voucher has already been used");
        return v;
    }

    private JsonObject giftInquiry(Request r) throws Refusal {
        synchronized (bank) {
            JsonObject v = voucher(r);
            JsonObject o = new JsonObject();
            o.addProperty("value", v.get("value").getAsString());
            o.addProperty("type", "WALLET");
            o.addProperty("supplementaryData", v.get("value").getAsString());
            return o;
        }
    }

    private JsonObject giftConsume(Request r) throws Refusal {
        synchronized (bank) {
            JsonObject v = voucher(r);
            User u = user(r);
            if (!u.walletActive) throw new Refusal(400, 576, "Your wallet is not active; activate it in wallet settings");
            long value = v.get("value").getAsLong();
            v.addProperty("used", true);
            u.walletBalance += value;
            bank.walletLine(u, value, "Voucher " + r.text("ticketId"));
            JsonObject o = bank.receipt();
            o.addProperty("value", String.valueOf(value));
            o.addProperty("type", "WALLET");
            o.addProperty("walletBalance", String.valueOf(u.walletBalance));
            history(u, o, value, "Voucher " + r.text("ticketId"), "GIFT");
            return o;
        }
    }

    /** Writes an item to the user's history the way Bank.pay does, for paths that pay otherwise. */
    private void history(User u, JsonObject receipt, long amount, String title, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", ++bank.historyIds);
        item.addProperty("amount", amount);
        item.addProperty("status", "SUCCESS");
        item.addProperty("title", title);
        item.addProperty("type", type);
        item.add("trackingCode", receipt.get("trackingCode"));
        item.add("referenceNumber", receipt.get("referenceNumber"));
        item.add("transactionDateTime", receipt.get("dateTime"));
        u.history.add(item);
    }

    // ---- saved items (most-used) ----

    private JsonObject mostUsedList(User u) {
        JsonArray a = new JsonArray();
        u.mostUsed.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("data", a);
        return o;
    }

    private JsonObject mostUsed(Request r) {
        synchronized (bank) {
            return mostUsedList(user(r));
        }
    }

    private static JsonObject item(Request r) throws Refusal {
        JsonObject m = r.params.deepCopy();
        m.remove("trackingCode");
        m.remove("payloadData");
        m.remove("selected");
        if (!m.has("type") || !m.has("value") || m.get("value").isJsonNull() || m.get("value").getAsString().isEmpty())
            throw new Refusal(400, 400, "A saved item needs a type and a value");
        return m;
    }

    private JsonObject addMostUsed(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            JsonObject m = item(r);
            for (JsonObject o : u.mostUsed)
                if (o.get("type").equals(m.get("type")) && o.get("value").equals(m.get("value")))
                    throw new Refusal(400, 409, "This item is already saved");
            m.addProperty("id", ++mostUsedIds);
            if (!m.has("favorite")) m.addProperty("favorite", false);
            u.mostUsed.add(m);
            return mostUsedList(u);
        }
    }

    /** Test hook: an item the user saved earlier (type MOBILE, PASSENGER, ...), as the add path keeps it. */
    public void saveItem(String phone, String type, String title, String value) {
        synchronized (bank) {
            JsonObject m = new JsonObject();
            m.addProperty("type", type);
            m.addProperty("title", title);
            m.addProperty("value", value);
            m.addProperty("id", ++mostUsedIds);
            m.addProperty("favorite", false);
            bank.users.get(Bank.normalizePhone(phone)).mostUsed.add(m);
        }
    }

    private JsonObject find(User u, Request r) throws Refusal {
        long id = r.number("id");
        for (JsonObject o : u.mostUsed) if (o.get("id").getAsLong() == id) return o;
        String type = r.text("type"), value = r.text("value");
        for (JsonObject o : u.mostUsed)
            if (o.get("type").getAsString().equals(type) && o.get("value").getAsString().equals(value)) return o;
        throw new Refusal(400, 404, "This saved item was not found");
    }

    private JsonObject updateMostUsed(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            JsonObject kept = find(u, r);
            for (Map.Entry<String, JsonElement> e : item(r).entrySet())
                if (!e.getKey().equals("id")) kept.add(e.getKey(), e.getValue());
            return mostUsedList(u);
        }
    }

    /** Sets or clears the favorite flag of the saved item with the given id. */
    private JsonObject favoriteMostUsed(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            find(u, r).add("favorite", r.params.get("favorite"));
            return mostUsedList(u);
        }
    }

    private JsonObject removeMostUsed(Request r) throws Refusal {
        synchronized (bank) {
            User u = user(r);
            u.mostUsed.remove(find(u, r));
            return mostUsedList(u);
        }
    }

    // ---- bus tickets ----

    /** Trips for a day between two cities: one per company, times and prices from the route. */
    private JsonObject searchBus(Request r) throws Refusal {
        String from = r.text("from"), to = r.text("to"), date = r.text("date");
        if (from == null || to == null || date == null) throw new Refusal(400, 400, "Choose origin, destination and date");
        if (from.equals(to)) throw new Refusal(400, 400, "Origin and destination are the same");
        String[] companies = {"Seir-o-Safar", "Hamsafar", "Royal Safar"};
        String[] types = {"VIP", "VIP", "NORMAL"};
        int base = Math.abs((from + "|" + to).hashCode());
        JsonArray a = new JsonArray();
        synchronized (this) {
            for (int i = 0; i < companies.length; i++) {
                String id = String.valueOf(Math.abs((from + to + date + i).hashCode()));
                JsonObject t = trips.get(id);
                if (t == null) {
                    t = new JsonObject();
                    t.addProperty("serviceId", id);
                    t.addProperty("type", types[i]);
                    t.addProperty("company", companies[i]);
                    t.addProperty("companyLogo", server.baseUrl() + "logo/bus" + (i + 1) + ".png"); // a company names its logo by address
                    t.addProperty("originCity", cityName(from));
                    t.addProperty("originTerminal", cityName(from) + " terminal");
                    t.addProperty("destinationCity", cityName(to));
                    t.addProperty("destinationTerminal", cityName(to) + " terminal");
                    String time = String.format("%02d:%02d", 6 + i * 5, (base / 7 + i * 15) % 60);
                    t.addProperty("departureDate", date + " " + time + ":00");
                    t.addProperty("departureTime", time);
                    t.addProperty("price", (int) ((300 + base % 700) * 1000L * (types[i].equals("VIP") ? 3 : 2) / 2));
                    t.addProperty("availableSeats", 24);
                    t.addProperty("status", true);
                    t.addProperty("maxApplicableDiscountPercentage", 0);
                    t.add("booked", new JsonObject());
                    trips.put(id, t);
                }
                JsonObject shown = t.deepCopy();
                shown.remove("booked");
                a.add(shown);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", a);
        return o;
    }

    /** The bus service's city of that code, the code itself when unknown. */
    private static String cityName(String code) {
        for (JsonElement c : CITIES)
            if (code.equals(str(c.getAsJsonObject(), "code"))) return str(c.getAsJsonObject(), "name");
        return code;
    }

    private JsonObject trip(String id) throws Refusal {
        JsonObject t = trips.get(id);
        if (t == null) throw new Refusal(400, 404, "This trip was not found; search again");
        return t;
    }

    /** 24 seats in 8 rows of 3; a booked seat shows its passenger's sex. */
    private synchronized JsonObject busDetail(Request r) throws Refusal {
        JsonObject t = trip(r.text("serviceId"));
        JsonObject o = t.deepCopy();
        o.remove("booked");
        JsonArray seats = new JsonArray();
        JsonObject booked = t.getAsJsonObject("booked");
        for (int n = 1; n <= 24; n++) {
            JsonObject s = new JsonObject();
            s.addProperty("number", n);
            s.addProperty("row", (n - 1) / 3 + 1);
            s.addProperty("column", (n - 1) % 3 == 0 ? 1 : (n - 1) % 3 + 2);
            s.addProperty("status", booked.has(String.valueOf(n)) ? booked.get(String.valueOf(n)).getAsString() : "AVAILABLE");
            seats.add(s);
        }
        o.add("seatModels", seats);
        o.add("droppingPointsApi", new JsonArray());
        o.addProperty("description", t.get("company").getAsString() + " " + t.get("type").getAsString());
        return o;
    }

    /** Holds the passenger's seats on the trip (they show taken at once) under a trace number. */
    private synchronized JsonObject reserveBus(Request r) throws Refusal {
        JsonObject t = trip(r.text("serviceId"));
        JsonObject p = r.object("passenger");
        JsonArray seats = p.has("seatNumbers") && p.get("seatNumbers").isJsonArray() ? p.getAsJsonArray("seatNumbers") : new JsonArray();
        if (seats.size() == 0) throw new Refusal(400, 400, "Choose a seat");
        JsonObject booked = t.getAsJsonObject("booked");
        for (JsonElement s : seats) {
            int n = s.getAsInt();
            if (n < 1 || n > 24) throw new Refusal(400, 400, "There is no seat " + n);
            if (booked.has(String.valueOf(n))) throw new Refusal(400, 409, "Seat " + n + " is already taken");
        }
        String sex = "FEMALE".equalsIgnoreCase(str(p, "sexType")) || "2".equals(str(p, "sexType")) ? "FEMALE" : "MALE";
        for (JsonElement s : seats) booked.addProperty(s.getAsString(), sex);
        t.addProperty("availableSeats", 24 - booked.size());
        JsonObject o = t.deepCopy();
        o.remove("booked");
        o.remove("availableSeats");
        String trace = String.valueOf(++bank.serial);
        o.addProperty("traceNumber", trace);
        o.add("passenger", p);
        o.add("contact", r.object("contact"));
        long price = t.get("price").getAsLong() * seats.size();
        o.addProperty("priceTicket", t.get("price").getAsLong());
        o.addProperty("totalPrice", String.valueOf(price));
        o.addProperty("discountPercentage", 0);
        JsonObject ticket = o.deepCopy();
        ticket.addProperty("status", "RESERVED");
        ticket.addProperty("owner", r.phone);
        tickets.put(trace, ticket);
        return o;
    }

    private JsonObject payBus(Request r) throws Refusal {
        synchronized (bank) {
            JsonObject t;
            synchronized (this) {
                t = tickets.get(r.text("traceNumber"));
            }
            if (t == null || !t.get("status").getAsString().equals("RESERVED"))
                throw new Refusal(400, 404, "This reservation was not found or is already paid");
            long price = t.get("totalPrice").getAsLong();
            if (r.number("amount") != 0 && r.number("amount") != price)
                throw new Refusal(400, 400, "The amount does not match the ticket (" + price + " rials)");
            JsonObject o = bank.pay(r, price, "Bus ticket " + t.get("originCity").getAsString() + " - " + t.get("destinationCity").getAsString(), "BUS_TICKET");
            synchronized (this) {
                t.addProperty("status", "PAID");
                t.addProperty("ticketNumber", o.get("referenceNumber").getAsString());
            }
            o.addProperty("ticketSerial", t.get("traceNumber").getAsString());
            return o;
        }
    }

    private synchronized JsonObject busTicket(Request r) throws Refusal {
        JsonObject t = tickets.get(r.text("traceNumber"));
        if (t == null || !r.phone.equals(t.get("owner").getAsString())) throw new Refusal(400, 404, "This ticket was not found");
        JsonObject o = new JsonObject();
        o.add("traceNumber", t.get("traceNumber"));
        o.add("ticketNumber", t.get("ticketNumber"));
        o.add("company", t.get("company"));
        o.add("companyLogo", t.get("companyLogo"));
        for (String side : new String[]{"origin", "destination"}) {
            JsonObject l = new JsonObject();
            l.add("city", t.get(side + "City"));
            l.add("terminal", t.get(side + "Terminal"));
            o.add(side, l);
        }
        o.addProperty("discount", 0);
        o.addProperty("price", t.get("totalPrice").getAsLong());
        o.add("departureDate", t.get("departureDate"));
        o.add("busType", t.get("type"));
        o.add("passenger", t.get("passenger"));
        o.add("status", t.get("status"));
        return o;
    }

    /** Refunds 90% of a paid ticket to the wallet, before departure; frees its seats. */
    private JsonObject busRefund(Request r, boolean doIt) throws Refusal {
        synchronized (bank) {
            synchronized (this) {
                JsonObject t = tickets.get(r.text("traceNumber"));
                if (t == null || !r.phone.equals(t.get("owner").getAsString())) throw new Refusal(400, 404, "This ticket was not found");
                boolean refundable = t.get("status").getAsString().equals("PAID");
                long price = t.get("totalPrice").getAsLong(), back = price * 9 / 10;
                JsonObject o = new JsonObject();
                if (doIt) {
                    if (!refundable) throw new Refusal(400, 460, "This ticket can't be refunded");
                    t.addProperty("status", "REFUNDED");
                    JsonObject trip = trips.get(t.get("serviceId").getAsString());
                    JsonObject booked = trip.getAsJsonObject("booked");
                    for (JsonElement s : t.getAsJsonObject("passenger").getAsJsonArray("seatNumbers")) booked.remove(s.getAsString());
                    trip.addProperty("availableSeats", 24 - booked.size());
                    User u = user(r);
                    u.walletBalance += back;
                    bank.walletLine(u, back, "Bus ticket refund " + t.get("traceNumber").getAsString());
                    o = bank.receipt();
                }
                o.addProperty("status", doIt ? "REFUNDED" : refundable ? "REFUNDABLE" : "NOT_REFUNDABLE");
                o.addProperty("ticketPrice", price);
                o.addProperty("refundAmount", back);
                return o;
            }
        }
    }

    // ---- metro and stadium ----

    /** Ticket types and prices per city: the stand-in's tariff. */
    private static final Object[][] METRO = {{"1", "Tehran", "SINGLE", "Single trip", 40_000L},
            {"1", "Tehran", "DOUBLE", "Return trip", 75_000L}, {"2", "Mashhad", "SINGLE", "Single trip", 30_000L},
            {"3", "Isfahan", "SINGLE", "Single trip", 30_000L}};

    private JsonObject metroTypes(Request r) {
        JsonArray a = new JsonArray();
        for (Object[] t : METRO) {
            JsonObject o = new JsonObject();
            JsonObject city = new JsonObject();
            city.addProperty("key", (String) t[0]);
            city.addProperty("value", (String) t[1]);
            o.add("city", city);
            o.addProperty("type", (String) t[2]);
            o.addProperty("title", (String) t[3]);
            o.addProperty("amount", (Long) t[4]);
            o.addProperty("iconUrl", server.baseUrl() + "icon/metro-" + t[2] + ".png"); // a type names its icon by address
            a.add(o);
        }
        return list("data", a);
    }

    /** The amount must be a whole number of tickets of the type; each ticket gets a serial and QR text. */
    private JsonObject payMetro(Request r) throws Refusal {
        Object[] type = null;
        for (Object[] t : METRO) if (t[0].equals(r.text("cityId")) && t[2].equals(r.text("type"))) type = t;
        if (type == null) throw new Refusal(400, 404, "This ticket type is not sold in this city");
        long price = (Long) type[4], amount = r.number("amount");
        if (amount <= 0 || amount % price != 0) throw new Refusal(400, 400, "The amount must be a whole number of tickets (" + price + " rials each)");
        JsonObject o = bank.pay(r, amount, "Metro " + type[1] + " " + type[3] + " x" + amount / price, "METRO_TICKET_PAYMENT");
        o.addProperty("ticketSerial", "M" + o.get("trackingCode").getAsString());
        o.addProperty("voucher", "METRO|" + type[0] + "|" + type[2] + "|" + amount / price + "|" + o.get("referenceNumber").getAsString());
        o.addProperty("valueType", (String) type[2]);
        o.addProperty("expireDate", Bank.now().replaceFirst("^\\S+", java.time.LocalDate.now().plusDays(30).toString()));
        ticket(r, o, amount / price, type[1] + " metro");
        return o;
    }

    /** Keeps a bought ticket's code, count and validity on the user's history line for the tickets list. */
    private void ticket(Request r, JsonObject o, long quantity, String location) {
        List<JsonObject> history = user(r).history;
        JsonObject h = history.get(history.size() - 1);
        h.addProperty("quantity", quantity);
        h.addProperty("locationName", location);
        h.add("voucher", o.has("voucher") ? o.get("voucher") : o.get("ticketQRCode"));
        h.addProperty("expireDate", o.has("expireDate") ? o.get("expireDate").getAsString() : Bank.now().replaceFirst("^\\S+", java.time.LocalDate.now().plusDays(7).toString()));
    }

    private static final String[] TEAMS = {"Esteghlal", "Persepolis", "Sepahan", "Tractor", "Foolad", "Zob Ahan"};
    /** Seats left per match id; each match has 5000 seats. */
    private final Map<Integer, Integer> seatsLeft = new HashMap<>();

    /** The coming week's matches: one a day, teams and prices from the day. */
    private JsonObject games(Request r) {
        JsonArray a = new JsonArray();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int d = 1; d <= 7; d++) {
            java.time.LocalDate day = today.plusDays(d);
            int id = (int) day.toEpochDay();
            JsonObject g = new JsonObject();
            g.addProperty("matchId", id);
            g.addProperty("hostName", TEAMS[id % TEAMS.length]);
            g.addProperty("guestName", TEAMS[(id + 1 + id / 7 % (TEAMS.length - 1)) % TEAMS.length]);
            g.addProperty("matchTime", day + " 17:00");
            g.addProperty("amount", 150_000 + (id % 3) * 50_000);
            g.addProperty("discount", 0);
            g.addProperty("ticketSaleFrom", today.toString());
            g.addProperty("ticketSaleTo", day.toString());
            g.addProperty("remainingSeats", seatsLeft.getOrDefault(id, 5000));
            a.add(g);
        }
        return list("data", a);
    }

    private JsonObject payStadium(Request r) throws Refusal {
        int matchId = (int) r.number("matchId"), count = (int) r.number("count");
        JsonObject game = null;
        for (JsonElement g : games(r).getAsJsonArray("data"))
            if (g.getAsJsonObject().get("matchId").getAsInt() == matchId) game = g.getAsJsonObject();
        if (game == null) throw new Refusal(400, 404, "Tickets for this match are not on sale");
        if (count <= 0) throw new Refusal(400, 400, "Choose how many tickets");
        int left = seatsLeft.getOrDefault(matchId, 5000);
        if (count > left) throw new Refusal(400, 409, "Only " + left + " seats are left");
        long amount = game.get("amount").getAsLong() * count;
        if (r.number("amount") != amount) throw new Refusal(400, 400, "The amount does not match " + count + " tickets (" + amount + " rials)");
        JsonObject o = bank.pay(r, amount, game.get("hostName").getAsString() + " - " + game.get("guestName").getAsString(), "STADIUM_TICKET");
        seatsLeft.put(matchId, left - count);
        o.addProperty("ticketSerial", "S" + matchId + "-" + o.get("trackingCode").getAsString());
        o.addProperty("ticketQRCode", "STADIUM|" + matchId + "|" + count + "|" + o.get("referenceNumber").getAsString());
        ticket(r, o, count, game.get("hostName").getAsString() + " stadium");
        return o;
    }

    // ---- car: fines, tolls, yearly tax, traffic plan, parking, estate, plate credit ----

    /** Unpaid items per service and key (plate, VIN, estate), made on first look-up, dropped when paid. */
    private final Map<String, List<JsonObject>> debts = new HashMap<>();

    interface Maker {
        List<JsonObject> make(long seed);
    }

    private List<JsonObject> debts(String kind, String key, Maker maker) throws Refusal {
        if (key == null || key.trim().isEmpty()) throw new Refusal(400, 400, "Enter the plate or number to look up");
        return debts.computeIfAbsent(kind + ":" + key, k -> maker.make(Math.abs((long) key.hashCode())));
    }

    /** Takes the items named by ids (all when ids is empty) off the list, after amount is paid for them. */
    private JsonObject settle(Request r, List<JsonObject> items, String idKey, List<String> ids, String title, String type) throws Refusal {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject i : items) if (ids.isEmpty() || ids.contains(i.get(idKey).getAsString())) chosen.add(i);
        if (chosen.isEmpty() || (!ids.isEmpty() && chosen.size() != ids.size())) throw new Refusal(400, 404, "These items are not due (already paid?)");
        long sum = 0;
        for (JsonObject i : chosen) sum += i.get("amount").getAsLong();
        if (r.number("amount") != sum) throw new Refusal(400, 400, "The amount does not match the items chosen (" + sum + " rials)");
        JsonObject o = bank.pay(r, sum, title, type);
        items.removeAll(chosen);
        return o;
    }

    private static List<String> ids(Request r, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            JsonElement e = r.params.get(k);
            if (e == null || !e.isJsonArray()) continue;
            for (JsonElement x : e.getAsJsonArray())
                out.add(x.isJsonObject() ? firstOf(x.getAsJsonObject(), "billId", "billingId", "tollId", "id") : x.getAsString());
        }
        return out;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return "";
    }

    private static String day(int back) {
        return java.time.LocalDate.now().minusDays(back).toString();
    }

    /** Fines of a car by VIN or plate, payable as traffic-fine bills (v1/payment/billPayment). */
    private JsonObject carFines(Request r) throws Refusal {
        String key = r.text("number") != null ? r.text("number") : firstOf(r.params, "plaqueNumber", "pelakNo", "vin");
        JsonObject o = list("data", finesOf(key));
        o.addProperty("plaqueNumber", key);
        return o;
    }

    /** Fee of the advanced fine inquiry, as the config tells the app (veneshCarFineInquiryFee). */
    static final long CAR_FINE_INQUIRY_FEE = 20_000;

    /** The paid fine inquiry by plate and the owner's national code and mobile: the fee is charged, the fines answered. */
    private JsonObject advancedCarFines(Request r) throws Refusal {
        String plate = r.text("plaque");
        if (r.text("nationalCode") == null || r.text("mobile") == null) throw new Refusal(400, 400, "Enter the owner's national code and mobile");
        JsonArray fines = finesOf(plate);
        if (r.number("amount") != CAR_FINE_INQUIRY_FEE) throw new Refusal(400, 400, "The inquiry costs " + CAR_FINE_INQUIRY_FEE + " rials");
        JsonObject o = bank.pay(r, CAR_FINE_INQUIRY_FEE, "Car fine inquiry " + plate, "ADVANCED_CAR_FINE_BILL_INQUIRY");
        long due = 0;
        for (JsonElement f : fines) if (!f.getAsJsonObject().get("paid").getAsBoolean()) due += f.getAsJsonObject().get("amount").getAsLong();
        JsonObject data = new JsonObject();
        data.add("fines", fines);
        data.addProperty("totalAmount", due);
        o.add("data", data);
        return o;
    }

    /** The fines of a car by key, each marked paid once its bill is paid. */
    private JsonArray finesOf(String key) throws Refusal {
        List<JsonObject> fines = debts("fine", key, seed -> {
            List<JsonObject> l = new ArrayList<>();
            String[] places = {"Azadi St.", "Valiasr Sq.", "Hemmat Hwy"};
            for (int i = 0; i < 1 + seed % 3; i++) {
                long amount = (200 + (seed / (i + 3)) % 8 * 100) * 1000;
                String[] bill = Bank.makeBill(seed + i * 7919, amount, 9);
                JsonObject f = new JsonObject();
                f.addProperty("city", "Tehran");
                f.addProperty("location", places[i % places.length]);
                f.addProperty("amount", amount);
                f.addProperty("date", day(10 * (i + 1)));
                f.addProperty("fineType", "Type" + (1 + i % 6));
                f.addProperty("deliveryType", "CAMERA");
                f.addProperty("billId", bill[0]);
                f.addProperty("payId", bill[1]);
                l.add(f);
            }
            return l;
        });
        JsonArray a = new JsonArray();
        for (JsonObject f : fines) {
            JsonObject c = f.deepCopy();
            c.addProperty("paid", bank.isPaid(f.get("billId").getAsString(), f.get("payId").getAsString()));
            a.add(c);
        }
        return a;
    }

    private JsonObject tollInquiry(Request r) throws Refusal {
        String plate = r.text("pelakNo");
        List<JsonObject> bills = debts("toll", plate, seed -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < 1 + seed % 4; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("billId", "T" + (seed % 100000) + i);
                b.addProperty("date", day(3 * (i + 1)));
                b.addProperty("amount", 60_000 + (seed + i) % 5 * 20_000);
                l.add(b);
            }
            return l;
        });
        long sum = 0;
        JsonArray a = new JsonArray();
        for (JsonObject b : bills) {
            sum += b.get("amount").getAsLong();
            a.add(b);
        }
        JsonObject o = list("data", a);
        o.addProperty("amount", sum);
        o.addProperty("enquiryId", "E" + Math.abs(plate.hashCode()));
        o.addProperty("supplementaryData", plate);
        return o;
    }

    /** Freeway toll stations and their price for a vehicle type (1 car .. 4 truck). */
    private JsonObject tolls(Request r) {
        int carType = Math.max(1, (int) r.number("carType"));
        String[][] ways = {{"1", "Tehran - Qom"}, {"2", "Tehran - Karaj"}, {"3", "Qazvin - Zanjan"}};
        JsonArray a = new JsonArray();
        for (String[] w : ways) {
            JsonObject h = new JsonObject();
            h.addProperty("highwayId", w[0]);
            h.addProperty("highwayName", w[1]);
            h.addProperty("highwayCode", Integer.parseInt(w[0]));
            JsonArray ts = new JsonArray();
            for (int s = 1; s <= 2; s++) {
                JsonObject t = new JsonObject();
                int station = Integer.parseInt(w[0]) * 10 + s;
                t.addProperty("stationId", station);
                t.addProperty("stationName", w[1] + " station " + s);
                t.addProperty("vehicleType", carType);
                t.addProperty("amount", tollPrice(station, carType));
                t.addProperty("amountId", station + "-" + carType);
                t.addProperty("amountCode", carType);
                ts.add(t);
            }
            h.add("tolls", ts);
            a.add(h);
        }
        return list("data", a);
    }

    private static int tollPrice(int station, int carType) {
        return (20_000 + station % 10 * 10_000) * carType;
    }

    private JsonObject payTollDebt(Request r) throws Refusal {
        String plate = r.text("pelakNo");
        return settle(r, debts("toll", plate, seed -> new ArrayList<>()), "billId", ids(r, "billIds"), "Freeway tolls " + plate, "HIGHWAY_TOLL");
    }

    /** Passing stations paid ahead: the sum of their prices for the vehicle type. */
    private JsonObject payToll(Request r) throws Refusal {
        int carType = Math.max(1, (int) r.number("vehicleType"));
        List<String> stations = ids(r, "stationsId");
        if (stations.isEmpty()) throw new Refusal(400, 400, "Choose the stations");
        long sum = 0;
        for (String s : stations) sum += tollPrice(Integer.parseInt(s), carType);
        if (r.number("amount") != sum) throw new Refusal(400, 400, "The amount does not match the stations (" + sum + " rials)");
        return bank.pay(r, sum, "Freeway toll " + r.text("pelakNo"), "HIGHWAY_TOLL");
    }

    private JsonObject yearlyTax(Request r) throws Refusal {
        String plate = r.text("pelakNo") != null ? r.text("pelakNo") : r.text("vin");
        List<JsonObject> years = debts("annual", plate, seed -> {
            List<JsonObject> l = new ArrayList<>();
            int year = java.time.LocalDate.now().getYear() - 621;
            for (int i = 0; i < 1 + seed % 3; i++) {
                JsonObject y = new JsonObject();
                y.addProperty("tollId", "Y" + (year - i) + "-" + seed % 10000);
                y.addProperty("desc", "Annual tax " + (year - i));
                y.addProperty("amount", 450_000L + (seed % 5) * 50_000L);
                l.add(y);
            }
            return l;
        });
        long sum = 0;
        JsonArray a = new JsonArray();
        for (JsonObject y : years) {
            sum += y.get("amount").getAsLong();
            a.add(y);
        }
        if (a.size() == 0) throw new Refusal(400, 404, "This vehicle owes no annual tax");
        JsonObject o = list("data", a);
        o.addProperty("amount", sum);
        o.addProperty("tollId", years.get(0).get("tollId").getAsString());
        o.addProperty("enquiryId", "A" + Math.abs(plate.hashCode()));
        o.addProperty("supplementaryData", plate);
        return o;
    }

    private JsonObject payYearlyTax(Request r) throws Refusal {
        String plate = r.text("pelakNo") != null ? r.text("pelakNo") : r.text("supplementaryData");
        return settle(r, debts("annual", plate, seed -> new ArrayList<>()), "tollId", ids(r, "billIds"), "Annual vehicle tax " + plate, "VEHICLE_ANNUAL_TAX");
    }

    /** Permit days of the coming week not yet bought for the plate; price by weekday. */
    private JsonObject trafficPlan(Request r) throws Refusal {
        String plate = r.text("pelakNo");
        List<JsonObject> bought = debts("planBought", plate, seed -> new ArrayList<>());
        JsonArray a = new JsonArray();
        for (int d = 0; d < 7; d++) {
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(d);
            if (day.getDayOfWeek() == java.time.DayOfWeek.FRIDAY) continue;
            boolean had = false;
            for (JsonObject b : bought) had |= b.get("planDate").getAsString().equals(day.toString());
            if (had) continue;
            JsonObject p = new JsonObject();
            p.addProperty("planDate", day.toString());
            p.addProperty("persianPlanDate", jalali(day + " 00:00").substring(0, 10));
            p.addProperty("amount", day.getDayOfWeek() == java.time.DayOfWeek.THURSDAY ? 80_000 : 160_000);
            p.addProperty("billingId", "P" + day.toEpochDay() + "-" + Math.abs(plate.hashCode()) % 10000);
            p.addProperty("supplementaryData", plate);
            a.add(p);
        }
        JsonObject o = list("data", a);
        o.addProperty("enquiryId", "P" + Math.abs(plate.hashCode()));
        o.addProperty("lastDays", String.valueOf(bought.size()));
        o.addProperty("countDays", a.size());
        o.addProperty("supplementaryData", plate);
        return o;
    }

    private JsonObject payTrafficPlan(Request r) throws Refusal {
        String plate = r.text("pelakNo");
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : trafficPlan(r).getAsJsonArray("data")) open.add(e.getAsJsonObject());
        List<String> chosen = ids(r, "pricaDateList", "priceDateList");
        List<JsonObject> bought = debts("planBought", plate, seed -> new ArrayList<>());
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject p : open) if (chosen.contains(p.get("billingId").getAsString())) days.add(p);
        JsonObject o = settle(r, open, "billingId", chosen, "Traffic plan " + plate, "TRAFFIC_PLAN");
        bought.addAll(days);
        return o;
    }

    private static final JsonArray CITIES = new JsonArray(), CITIES_KV = new JsonArray();

    static {
        String[] names = {"Tehran", "Mashhad", "Isfahan", "Shiraz", "Tabriz"};
        for (int i = 0; i < names.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("code", i + 1);
            c.addProperty("name", names[i]);
            CITIES.add(c);
            JsonObject kv = new JsonObject();
            kv.addProperty("key", String.valueOf(i + 1));
            kv.addProperty("value", names[i]);
            CITIES_KV.add(kv);
        }
    }

    private JsonObject parkingBills(Request r) throws Refusal {
        String key = r.number("city") + "/" + r.text("pelakNo");
        JsonArray a = new JsonArray();
        debts("park", key, seed -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < 1 + seed % 3; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("billId", "K" + seed % 100000 + i);
                b.addProperty("amount", String.valueOf(25_000 * (1 + (seed + i) % 4)));
                b.addProperty("billDate", day(i + 1));
                b.addProperty("stopTime", (1 + (seed + i) % 4) + " h");
                b.addProperty("street", "Street " + (1 + i));
                b.addProperty("supplementaryData", key);
                l.add(b);
            }
            return l;
        }).forEach(a::add);
        return list("data", a);
    }

    private JsonObject payParking(Request r) throws Refusal {
        String key = r.number("city") + "/" + r.text("plaqueNo");
        return settle(r, debts("park", key, seed -> new ArrayList<>()), "billId", ids(r, "billList"), "Side parking " + r.text("plaqueNo"), "RALNENIX_BILL");
    }

    private JsonObject estate(Request r) throws Refusal {
        String key = r.text("estateId") != null ? r.text("estateId") : r.text("payId") + "/" + r.text("receiptId");
        List<JsonObject> items = debts("estate", key, seed -> {
            List<JsonObject> l = new ArrayList<>();
            String[] types = {"RENOVATION", "RESIDUE", "BUSINESS", "BUSINESS_RESIDUE"};
            for (int i = 0; i < 1 + seed % 3; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("billId", "M" + seed % 1000000 + i);
                b.addProperty("amount", 300_000L * (1 + (seed + i) % 3));
                b.addProperty("receiptType", types[(int) ((seed + i) % types.length)]);
                b.addProperty("supplementaryData", key);
                l.add(b);
            }
            return l;
        });
        if (items.isEmpty()) throw new Refusal(400, 404, "Nothing is due for this estate");
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        o.add("receipt", a);
        o.addProperty("identifierCode", key);
        o.addProperty("address", "Estate " + key);
        User u = user(r);
        o.addProperty("firstName", str(u.profile, "name"));
        o.addProperty("lastName", str(u.profile, "family"));
        o.addProperty("nationalCode", str(u.profile, "nationalCode"));
        return o;
    }

    private JsonObject payEstate(Request r) throws Refusal {
        String key = r.text("identifierCode");
        List<String> one = new ArrayList<>();
        if (r.text("billId") != null) one.add(r.text("billId"));
        return settle(r, debts("estate", key, seed -> new ArrayList<>()), "billId", one, "Municipal estate " + key, "MUNICIPALITY_FINE");
    }

    /** Plate credit accounts by city and plate. */
    private final Map<String, Long> plateCredit = new HashMap<>();

    private JsonObject plaqueCredit(Request r) throws Refusal {
        if (r.text("plaqueNumber") == null || r.text("city") == null) throw new Refusal(400, 400, "Choose a city and enter the plate");
        JsonObject o = new JsonObject();
        o.addProperty("balance", plateCredit.getOrDefault(r.text("city") + "/" + r.text("plaqueNumber"), 0L));
        return o;
    }

    private JsonObject chargePlaqueCredit(Request r) throws Refusal {
        String key = r.text("city") + "/" + r.text("plaqueNumber");
        if (r.text("plaqueNumber") == null) throw new Refusal(400, 400, "Enter the plate");
        JsonObject o = bank.pay(r, r.number("amount"), "Plate credit " + r.text("plaqueNumber"), "PLAQUE_CREDIT");
        plateCredit.merge(key, r.number("amount"), Long::sum);
        o.addProperty("balance", plateCredit.get(key));
        return o;
    }

    static JsonObject list(String key, JsonArray a) {
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }

    // ---- insurance ----

    static JsonArray named(String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", names[i]);
            o.addProperty("logo", "");
            a.add(o);
        }
        return a;
    }

    private JsonObject carModels(Request r) {
        long brand = Math.max(1, r.number("brandId") + r.number("id"));
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", brand * 100 + i);
            o.addProperty("name", "Model " + brand + "-" + i);
            a.add(o);
        }
        return list("modelList", a);
    }

    private static final String[] INSURERS = {"Iran Insurance", "Asia Insurance", "Dana Insurance"};
    private static final int[] INSURER_RATE = {100, 108, 95};
    /** Prices quoted to each user, by kind and company id; an order must pay one of them. */
    private final Map<String, Long> quotes = new HashMap<>();

    /** Age in years from a birth date (Jalali years below 1500, else Gregorian), 30 when not given. */
    private static int age(String birthDate) {
        if (birthDate == null || !birthDate.matches("\\D*\\d{4}.*")) return 30;
        int y = Integer.parseInt(birthDate.replaceAll("\\D", "").substring(0, 4));
        int now = java.time.LocalDate.now().getYear();
        return Math.max(0, (y < 1500 ? now - 621 : now) - y);
    }

    /** One price per insurer, worked out from the kind's inputs. */
    private JsonObject quote(Request r, String kind) throws Refusal {
        JsonObject p = r.params;
        long base;
        switch (kind) {
            case "travel":
                if (r.number("countryId") <= 0 || r.number("timeTravelId") <= 0) throw new Refusal(400, 400, "Choose the destination and trip length");
                base = 400_000L * r.number("timeTravelId") * (age(r.text("birthDate")) > 65 ? 3 : 1) + r.number("countryId") * 50_000L;
                break;
            case "car": {
                long year = r.number("year"), now = java.time.LocalDate.now().getYear() - 621;
                if (year > 1900) now += 621;
                long coverage = Math.max(1, r.number("coverage"));
                base = 3_000_000L + coverage * 1_000_000L + Math.max(0, now - year) * 100_000L;
                base = base * (100 - Math.min(70, r.number("discount"))) / 100;
                break;
            }
            case "fire": {
                long value = r.number("buildingCost") + r.number("furnitureCost");
                if (value <= 0) throw new Refusal(400, 400, "Enter the building's value");
                int extras = 0;
                for (String k : new String[]{"earthQuake", "flood", "planeCrash", "snowWasteProduct", "steal", "storm", "waterPipeFracture", "groundClearance", "landMeeting", "costClearing"})
                    if (p.has(k) && !p.get(k).isJsonNull() && p.get(k).getAsString().matches("true|1")) extras++;
                base = value / 1000 + extras * 150_000L + r.number("buildingArea") * 500L;
                break;
            }
            default: {
                int age = age(r.text("birthDate"));
                long premium = r.number("amount") + r.number("premium");
                base = (kind.equals("life") ? 1_200_000L : kind.equals("cancer") ? 900_000L : 2_500_000L) * (10 + age / 5) / 10 + premium / 10;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < INSURERS.length; i++) {
            long price = base * INSURER_RATE[i] / 100 / 1000 * 1000;
            quotes.put(r.phone + "/" + kind + "/" + (i + 1), price);
            JsonObject c = new JsonObject();
            c.addProperty("id", i + 1);
            c.addProperty("name", INSURERS[i]);
            c.addProperty("logo", server.baseUrl() + "logo/insurer" + (i + 1) + ".png"); // an insurer names its logo by address
            c.addProperty("price", price);
            c.addProperty("amount", price);
            c.addProperty("provider", INSURERS[i]);
            c.addProperty("zone", kind);
            c.addProperty("paymentType", "CASH");
            c.addProperty("franchise", 10); // percent
            c.addProperty("obligations", "As per policy");
            c.addProperty("age", age(r.text("birthDate")));
            JsonArray plans = new JsonArray();
            JsonObject plan = new JsonObject();
            plan.addProperty("key", "base");
            plan.addProperty("value", String.valueOf(price));
            plans.add(plan);
            c.add("plans", plans);
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("companyServiceList", list);
        o.add("healthCompanyServiceList", list);
        return o;
    }

    /** Pays an insurance order at a price quoted to this user and issues a policy number. */
    private JsonObject orderInsurance(Request r, String kind) throws Refusal {
        long amount = r.number("amount");
        // A life plan's premium is the customer's own choice (the offers show no price): any quote of the kind admits it.
        if (!quotes.entrySet().stream().anyMatch(e -> e.getKey().startsWith(r.phone + "/" + kind + "/")
                && (kind.equals("life") ? amount > 0 : e.getValue() == amount)))
            throw new Refusal(400, 400, "This price was not quoted; ask for prices again");
        JsonObject o = bank.pay(r, amount, title(kind) + " insurance", "INSURANCE_PAYMENT");
        o.addProperty("insuranceId", o.get("trackingCode").getAsString());
        o.addProperty("insuranceNumber", kind.substring(0, 2).toUpperCase() + "-" + o.get("referenceNumber").getAsString());
        policyRow(user(r), o.get("insuranceNumber").getAsString());
        record("insurance", r, o);
        return o;
    }

    /** The receipt the bank keeps in the history gets the policy number in the row the app labels it with. */
    private void policyRow(User u, String number) {
        JsonObject item = u.history.get(u.history.size() - 1);
        if (!item.has("payload")) return;
        JsonObject payload = com.google.gson.JsonParser.parseString(item.get("payload").getAsString()).getAsJsonObject();
        for (JsonElement row : payload.getAsJsonArray("items"))
            if ("شماره بیمه".equals(str(row.getAsJsonObject(), "label"))) row.getAsJsonObject().addProperty("value", number);
        item.addProperty("payload", payload.toString());
    }

    private static String title(String k) {
        return Character.toUpperCase(k.charAt(0)) + k.substring(1);
    }

    /** Keeps a request under its kind with the answer's tracking code. */
    private void record(String kind, Request r, JsonObject answer) {
        JsonObject kept = r.params.deepCopy();
        kept.addProperty("phone", r.phone);
        kept.add("trackingCode", answer.get("trackingCode"));
        kept.addProperty("status", "REGISTERED");
        recorded.computeIfAbsent(kind, k -> new ArrayList<>()).add(kept);
    }

    /** What was recorded under kind (merchant requests, insurance orders), for a test to read. */
    public synchronized List<JsonObject> recorded(String kind) {
        synchronized (bank) {
            return new ArrayList<>(recorded.getOrDefault(kind, new ArrayList<>()));
        }
    }

    // ---- inner encrypted payloads (e-cheques, business IBANs) ----

    /** The key the app encrypts its inner payloads with: this server's own public key. */
    private JsonObject innerKey(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionId", String.valueOf(++bank.serial));
        o.addProperty("keySpec", 2048);
        o.addProperty("keyData", server.publicKeyBase64());
        o.addProperty("status", 0);
        return o;
    }

    interface Inner {
        JsonObject answer(Request r, JsonObject payload, String pan) throws Refusal;
    }

    /**
     * Opens {encryptedKey: RSA-OAEP(SHA-256) AES key, iv, encryptedData: AES/CBC payload}, runs
     * the step, and answers its JSON AES-encrypted under the same key with a fresh IV.
     */
    private JsonObject cheque(Request r, Inner step) throws Refusal {
        javax.crypto.spec.SecretKeySpec key;
        JsonObject payload;
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, server.privateKey(), new javax.crypto.spec.OAEPParameterSpec("SHA-256", "MGF1",
                    java.security.spec.MGF1ParameterSpec.SHA1, javax.crypto.spec.PSource.PSpecified.DEFAULT));
            key = new javax.crypto.spec.SecretKeySpec(rsa.doFinal(java.util.Base64.getMimeDecoder().decode(r.text("encryptedKey"))), "AES");
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(java.util.Base64.getMimeDecoder().decode(r.text("iv"))));
            payload = com.google.gson.JsonParser.parseString(new String(aes.doFinal(java.util.Base64.getMimeDecoder().decode(r.text("encryptedData"))),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Refusal(400, 400, "The inner payload is not readable with this server's key");
        }
        JsonObject inner = step.answer(r, payload, Bank.digits(r.text("pan")));
        try {
            byte[] iv = new byte[16];
            bank.rnd.nextBytes(iv);
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(iv));
            JsonObject o = new JsonObject();
            o.addProperty("encryptedData", java.util.Base64.getEncoder().encodeToString(aes.doFinal(inner.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            o.addProperty("iv", java.util.Base64.getEncoder().encodeToString(iv));
            o.addProperty("requestId", String.valueOf(++bank.serial));
            return o;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- e-cheques (Sayad) ----

    /** Cheques by 16-digit Sayad id (bank code in its first 2 digits, branch in the next 4): data, status (ChequeLookup codes), holders, pending receivers. */
    private final Map<String, JsonObject> cheques = new LinkedHashMap<>();

    private String nationalId(User u) {
        String n = str(u.profile, "nationalCode");
        return n == null || n.isEmpty() ? u.phone : n;
    }

    private static String fullName(User u) {
        String f = str(u.profile, "name"), l = str(u.profile, "family");
        return ((f == null ? "" : f + " ") + (l == null ? u.phone : l)).trim();
    }

    /** The IBAN of the account behind an issued card: IR, check digits, 0 + bank code digits, the PAN. */
    static String ibanOf(String pan) {
        String bban = "0" + pan.substring(1, 3) + "000" + pan;
        int check = 98 - new java.math.BigInteger(bban + "182700").mod(java.math.BigInteger.valueOf(97)).intValue();
        return String.format("IR%02d%s", check, bban);
    }

    private Bank.Account cardAccount(String pan) throws Refusal {
        Bank.Account a = bank.accounts.get(pan);
        if (a == null) throw new Refusal(400, 456, "This card is not known to the bank");
        return a;
    }

    private static String chequeId(JsonObject p) throws Refusal {
        String id = str(p, "chequeId");
        if (id == null || !id.matches("\\d{16}")) throw new Refusal(400, 400, "The Sayad id must be 16 digits");
        return id;
    }

    private JsonObject chequeAuthorization(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("cardAuthorizationRequired", r.number("amount") >= 100_000_000L);
        return o;
    }

    private JsonObject owner(String name, int returned) {
        JsonObject o = new JsonObject();
        o.addProperty("fullName", name);
        o.addProperty("returnedChequeCount", returned);
        o.addProperty("lastUpdate", System.currentTimeMillis());
        // the central bank's colours by returned cheques: white, yellow, orange, brown, red
        o.addProperty("status", returned == 0 ? "\u0633\u0641\u06cc\u062f" : returned == 1 ? "\u0632\u0631\u062f" : returned <= 4 ? "\u0646\u0627\u0631\u0646\u062c\u06cc" : returned <= 10 ? "\u0642\u0647\u0648\u0647\u0627\u06cc" : "\u0642\u0631\u0645\u0632");
        return o;
    }

    /** The leaf of the issuer's chequebook: series and serial from the id, the account from the card. */
    private JsonObject chequeStatic(Request r, JsonObject p, String pan) throws Refusal {
        String id = chequeId(p);
        Bank.Account a = cardAccount(pan);
        if (cheques.containsKey(id)) throw new Refusal(400, 409, "This cheque leaf is already issued");
        JsonObject o = new JsonObject();
        o.addProperty("seriesNo", id.substring(0, 6));
        o.addProperty("serialNo", id.substring(6));
        o.addProperty("fromIban", ibanOf(a.pan));
        JsonArray owners = new JsonArray();
        owners.add(owner(a.owner, 0));
        o.add("accountOwners", owners);
        o.add("signers", owners);
        o.addProperty("bankCode", id.substring(0, 2));
        o.addProperty("branchCode", id.substring(2, 6));
        o.addProperty("currency", 1);
        return o;
    }

    /** Names a receiver by national id: a user of the app by profile, else a person of that id. */
    private JsonObject chequePerson(Request r, JsonObject p, String pan) throws Refusal {
        String nid = str(p, "nationalId");
        if (nid == null || !nid.matches("\\d{10,11}")) throw new Refusal(400, 400, "The national id is not valid");
        String name = "Holder " + nid;
        for (User u : bank.users.values()) if (nid.equals(nationalId(u))) name = fullName(u);
        JsonObject o = new JsonObject();
        o.addProperty("personType", String.valueOf(p.has("personType") ? p.get("personType").getAsString() : "1"));
        o.addProperty("fullName", name);
        o.addProperty("shahabId", "1000" + nid);
        return o;
    }

    private JsonObject registerCheque(Request r, JsonObject p, String pan) throws Refusal {
        String id = chequeId(p);
        Bank.Account a = cardAccount(pan);
        if (cheques.containsKey(id)) throw new Refusal(400, 409, "This cheque leaf is already issued");
        JsonArray receivers = p.has("chequeReceivers") && p.get("chequeReceivers").isJsonArray() ? p.getAsJsonArray("chequeReceivers") : new JsonArray();
        if (receivers.size() == 0) throw new Refusal(400, 400, "Add at least one receiver");
        if (p.has("amount") ? p.get("amount").getAsBigDecimal().signum() <= 0 : true) throw new Refusal(400, 400, "Enter the amount");
        JsonObject c = p.deepCopy();
        c.addProperty("fromIban", ibanOf(a.pan));
        c.addProperty("seriesNo", id.substring(0, 6));
        c.addProperty("serialNo", id.substring(6));
        c.addProperty("bankCode", id.substring(0, 2));
        c.addProperty("branchCode", id.substring(2, 6));
        c.addProperty("chequeStatus", 7);
        c.addProperty("guaranteeStatus", 0);
        c.addProperty("blockStatus", 0);
        c.addProperty("locked", 0);
        c.addProperty("issuer", nationalId(user(r)));
        c.add("chequeHolders", new JsonArray());
        c.add("previousHolders", new JsonArray());
        cheques.put(id, c);
        return new JsonObject();
    }

    /** A cheque the issuer's bank registered (as registration leaves it), waiting for its receivers by national id. */
    public void issueCheque(String chequeId, String issuerPan, String issuerNid, long amount, long dueDate, String... receiverNids) {
        synchronized (bank) {
            Bank.Account a = bank.accounts.get(Bank.digits(issuerPan));
            JsonObject c = new JsonObject();
            c.addProperty("chequeId", chequeId);
            c.addProperty("amount", amount);
            c.addProperty("dueDate", dueDate);
            c.addProperty("description", "Issued by " + a.owner);
            c.addProperty("branchCode", chequeId.substring(2, 6));
            JsonArray to = new JsonArray();
            for (String nid : receiverNids) to.add(person(nid));
            c.add("chequeReceivers", to);
            c.addProperty("fromIban", ibanOf(a.pan));
            c.addProperty("seriesNo", chequeId.substring(0, 6));
            c.addProperty("serialNo", chequeId.substring(6));
            c.addProperty("bankCode", chequeId.substring(0, 2));
            c.addProperty("chequeStatus", 7);
            c.addProperty("guaranteeStatus", 0);
            c.addProperty("blockStatus", 0);
            c.addProperty("locked", 0);
            c.addProperty("issuer", issuerNid);
            c.add("chequeHolders", new JsonArray());
            c.add("previousHolders", new JsonArray());
            cheques.put(chequeId, c);
        }
    }

    /** The cheque's receivers accepted it earlier: they hold it (status 1). */
    public void acceptCheque(String chequeId) {
        synchronized (bank) {
            JsonObject c = cheques.get(chequeId);
            c.add("previousHolders", c.get("chequeHolders"));
            c.add("chequeHolders", c.get("chequeReceivers"));
            c.addProperty("chequeStatus", 1);
        }
    }

    /** The holder endorsed the cheque to this person, who accepted it: the holder becomes the previous holder. */
    public void endorseCheque(String chequeId, String receiverNid) {
        synchronized (bank) {
            JsonObject c = cheques.get(chequeId);
            JsonArray to = new JsonArray();
            to.add(person(receiverNid));
            c.add("previousHolders", c.get("chequeHolders"));
            c.add("chequeHolders", to);
            c.add("chequeReceivers", to);
        }
    }

    /** A real person of that national id, named as the app's user of that id if there is one. */
    private JsonObject person(String nid) {
        JsonObject p = new JsonObject();
        p.addProperty("personType", 1);
        p.addProperty("nationalId", nid);
        p.addProperty("fullName", "Holder " + nid);
        for (User u : bank.users.values()) if (nid.equals(nationalId(u))) p.addProperty("fullName", fullName(u));
        return p;
    }

    /** The cheque's state as the stand-in keeps it (status, holders, receivers), or null. */
    public JsonObject chequeState(String chequeId) {
        synchronized (bank) {
            JsonObject c = cheques.get(chequeId);
            return c == null ? null : c.deepCopy();
        }
    }

    private JsonObject chequeOf(JsonObject p) throws Refusal {
        JsonObject c = cheques.get(chequeId(p));
        if (c == null) throw new Refusal(400, 404, "No cheque is registered under this Sayad id");
        return c;
    }

    private static boolean names(JsonArray people, String nid) {
        for (JsonElement e : people) if (nid.equals(str(e.getAsJsonObject(), "nationalId"))) return true;
        return false;
    }

    private JsonObject chequeDynamic(Request r, JsonObject p, String pan) throws Refusal {
        JsonObject c = chequeOf(p).deepCopy();
        c.remove("previousHolders");
        c.remove("issuer");
        if (c.has("dueDate") && !c.get("dueDate").isJsonNull()) c.addProperty("dueDate", c.get("dueDate").getAsBigDecimal().longValue());
        return c;
    }

    /** A third party (e.g. a bank) checks a presented cheque against amount, due date and holder. */
    private JsonObject chequeThirdParty(Request r, JsonObject p, String pan) throws Refusal {
        JsonObject c = chequeOf(p);
        if (p.has("amount") && c.get("amount").getAsBigDecimal().compareTo(p.get("amount").getAsBigDecimal()) != 0)
            throw new Refusal(400, 400, "The amount does not match the cheque");
        if (c.get("chequeStatus").getAsInt() != 1 || !names(c.getAsJsonArray("chequeHolders"), str(p, "nationalId")))
            throw new Refusal(400, 403, "This person does not hold the cheque");
        JsonObject o = new JsonObject();
        o.add("chequeReceivers", c.get("chequeHolders"));
        return o;
    }

    /** The issuer's colour rating: cheques of theirs that were rejected or returned. */
    private JsonObject chequeCredit(Request r, JsonObject p, String pan) throws Refusal {
        JsonObject c = chequeOf(p);
        int bounced = 0;
        for (JsonObject x : cheques.values())
            if (x.get("issuer").equals(c.get("issuer")) && x.get("chequeStatus").getAsInt() == 3) bounced++; // the receiver rejected it: voided (3)
        JsonObject o = new JsonObject();
        o.add("iban", c.get("fromIban"));
        o.addProperty("bankCode", Integer.parseInt(c.get("bankCode").getAsString()));
        o.addProperty("bankName", Bank.bankName(c.get("fromIban").getAsString().substring(10)));
        o.addProperty("branchCode", c.get("seriesNo").getAsString().substring(2));
        JsonArray owners = new JsonArray();
        String issuer = "Issuer " + c.get("issuer").getAsString();
        for (User u : bank.users.values()) if (nationalId(u).equals(c.get("issuer").getAsString())) issuer = fullName(u);
        owners.add(owner(issuer, bounced));
        o.add("accountOwners", owners);
        return o;
    }

    /** The pending receiver accepts (the cheque is theirs) or rejects (it goes back, or is voided). */
    private JsonObject confirmCheque(Request r, JsonObject p, String pan) throws Refusal {
        JsonObject c = chequeOf(p);
        int status = c.get("chequeStatus").getAsInt();
        String me = nationalId(user(r));
        if ((status != 7 && status != 8) || !names(c.getAsJsonArray("chequeReceivers"), me))
            throw new Refusal(400, 403, "This cheque is not waiting for your acceptance");
        boolean accepted = p.has("accepted") && p.get("accepted").getAsBoolean();
        if (accepted) {
            c.add("previousHolders", c.get("chequeHolders"));
            c.add("chequeHolders", c.get("chequeReceivers"));
            c.addProperty("chequeStatus", 1);
        } else {
            c.addProperty("chequeStatus", status == 7 ? 3 : 1);
            c.add("rejectionReasons", p.get("rejectionReasons"));
        }
        c.add("chequeReceivers", status == 8 && !accepted ? c.get("chequeHolders") : c.get(accepted ? "chequeHolders" : "chequeReceivers"));
        return new JsonObject();
    }

    /**
     * The holder endorses the cheque to new receivers (waiting for them, status 8), or with
     * transferReversal gives it back to the previous holders.
     */
    private JsonObject transferCheque(Request r, JsonObject p, String pan) throws Refusal {
        JsonObject c = chequeOf(p);
        String me = nationalId(user(r));
        if (c.get("chequeStatus").getAsInt() != 1 || !names(c.getAsJsonArray("chequeHolders"), me))
            throw new Refusal(400, 403, "Only the cheque's holder can transfer it");
        JsonObject o = new JsonObject();
        if (p.has("transferReversal") && !p.get("transferReversal").isJsonNull() && p.get("transferReversal").getAsBoolean()) {
            if (c.getAsJsonArray("previousHolders").size() == 0) throw new Refusal(400, 400, "This cheque has no previous holder to return it to");
            c.add("chequeReceivers", c.get("previousHolders"));
            c.add("chequeHolders", c.get("previousHolders"));
            c.add("previousHolders", new JsonArray());
        } else {
            JsonArray to = p.has("chequeReceivers") && p.get("chequeReceivers").isJsonArray() ? p.getAsJsonArray("chequeReceivers") : new JsonArray();
            if (to.size() == 0) throw new Refusal(400, 400, "Add at least one receiver");
            c.add("chequeReceivers", to);
            c.addProperty("chequeStatus", 8);
        }
        o.addProperty("resultCode", 0);
        return o;
    }

    // ---- business IBANs and IBAN look-up ----

    private final Map<String, List<String>> businessIbans = new HashMap<>();

    private JsonObject ibanInquiry(Request r) throws Refusal {
        Bank.Account a = accountOfIban(requireIban(r.text("shebaNo")));
        JsonObject o = new JsonObject();
        o.addProperty("accountOwnerName", a.owner);
        o.addProperty("bankName", Bank.bankName(a.pan));
        return o;
    }

    /** The account behind an IBAN; an IBAN that no account of the bank backs is refused. */
    private Bank.Account accountOfIban(String iban) throws Refusal {
        for (Bank.Account a : bank.accounts.values()) if (ibanOf(a.pan).equals(iban)) return a;
        throw new Refusal(400, 404, "No account has the IBAN " + iban);
    }

    /** Lists, registers (payload iban) or removes the business IBANs kept for a card. */
    private JsonObject businessIbans(Request r, JsonObject p, String pan) throws Refusal {
        cardAccount(pan);
        List<String> list = businessIbans.computeIfAbsent(pan, k -> new ArrayList<>());
        if (r.path.endsWith("register")) {
            String iban = requireIban(str(p, "iban"));
            if (list.contains(iban)) throw new Refusal(400, 409, "This IBAN is already registered");
            list.add(iban);
        } else if (r.path.endsWith("remove")) {
            if (!list.remove(requireIban(str(p, "iban")))) throw new Refusal(400, 404, "This IBAN is not registered");
        }
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("ibans", a);
        return o;
    }

    // ---- merchant (POS owner) services ----

    /** Merchants by owner phone, each with branches and POS terminals, and terminal sales. */
    private final Map<String, JsonObject> merchants = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> sales = new HashMap<>();

    /** The bank signs up phone as a merchant: one shop, two branches, a POS terminal in each. */
    public synchronized JsonObject issueMerchant(String phone, String name) {
        synchronized (bank) {
            String p = Bank.normalizePhone(phone);
            int id = 1000 + merchants.size();
            JsonObject m = new JsonObject();
            m.addProperty("merchantId", id);
            m.addProperty("merchantName", name);
            m.addProperty("merchantType", "SHOP");
            m.addProperty("merchantTypeId", 1);
            m.addProperty("phone", p);
            JsonArray branches = new JsonArray();
            for (int b = 1; b <= 2; b++) {
                JsonObject br = new JsonObject();
                br.addProperty("branchCode", id * 10L + b);
                br.addProperty("branchName", name + " branch " + b);
                JsonArray terms = new JsonArray();
                JsonObject t = new JsonObject();
                String tid = String.valueOf(id * 100 + b);
                String pan = Bank.digits(String.format("6037990%05d%04d", id, b));
                t.addProperty("terminalId", tid);
                t.addProperty("terminalName", "POS " + tid);
                t.addProperty("terminalStatus", "ACTIVE");
                t.addProperty("terminalType", "POS");
                t.addProperty("bankName", "Bank Melli");
                t.addProperty("accounts", pan.substring(4) + "," + ibanOf(pan));
                JsonArray acc = new JsonArray();
                JsonObject ai = new JsonObject();
                ai.addProperty("accountNumber", pan.substring(4));
                ai.addProperty("type", "SETTLEMENT");
                ai.addProperty("iban", ibanOf(pan));
                ai.addProperty("desc", "Settlement account");
                acc.add(ai);
                t.add("accountIbanModels", acc);
                terms.add(t);
                br.add("terminals", terms);
                branches.add(br);
            }
            m.add("branches", branches);
            merchants.put(String.valueOf(id), m);
            return m;
        }
    }

    /** A card payment to a merchant id that is one of our terminals shows in its statement (a POS sale, for a test). */
    public void recordSale(String terminalId, long amount, String pan) {
        JsonObject s = new JsonObject();
        s.addProperty("transactionType", "PURCHASE");
        s.addProperty("transactionDate", java.time.LocalDate.now().toString());
        s.addProperty("transactionTime", java.time.LocalTime.now().withNano(0).toString());
        s.addProperty("referenceNumber", String.format("%012d", ++bank.serial));
        s.addProperty("pan", pan.length() == 16 ? Bank.mask(pan) : pan);
        s.addProperty("amount", amount);
        sales.computeIfAbsent(terminalId, k -> new ArrayList<>()).add(s);
    }

    /** Whether the bank knows phone as a merchant: its config then offers the merchant menus (read under the bank's lock). */
    boolean isMerchant(String phone) {
        for (JsonObject m : merchants.values()) if (m.get("phone").getAsString().equals(phone)) return true;
        return false;
    }

    private List<JsonObject> myMerchants(Request r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : merchants.values()) if (m.get("phone").getAsString().equals(r.phone)) l.add(m);
        return l;
    }

    private JsonObject merchants(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject m : myMerchants(r)) {
            JsonObject c = m.deepCopy();
            c.remove("branches");
            c.remove("phone");
            a.add(c);
        }
        return list("data", a);
    }

    private JsonObject branches(Request r) throws Refusal {
        JsonArray a = new JsonArray();
        for (JsonObject m : myMerchants(r))
            if (r.text("merchantId") == null || m.get("merchantId").getAsString().equals(r.text("merchantId")))
                for (JsonElement b : m.getAsJsonArray("branches")) {
                    JsonObject c = b.getAsJsonObject().deepCopy();
                    c.remove("terminals");
                    a.add(c);
                }
        if (a.size() == 0) throw new Refusal(400, 404, "You have no merchant branches");
        return list("data", a);
    }

    private List<JsonObject> myTerminals(Request r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : myMerchants(r))
            for (JsonElement b : m.getAsJsonArray("branches"))
                if (r.text("branchId") == null || b.getAsJsonObject().get("branchCode").getAsString().equals(r.text("branchId")))
                    for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals")) l.add(t.getAsJsonObject());
        return l;
    }

    private JsonObject terminals(Request r) throws Refusal {
        JsonArray a = new JsonArray();
        myTerminals(r).forEach(a::add);
        if (a.size() == 0) throw new Refusal(400, 404, "This branch has no terminals");
        return list("data", a);
    }

    /** The merchant or terminal named by merchantId / terminalId, if it is the caller's. */
    private JsonObject mine(Request r) throws Refusal {
        String id = r.text("terminalId") != null ? r.text("terminalId") : r.text("merchantId");
        for (JsonObject m : myMerchants(r)) {
            if (m.get("merchantId").getAsString().equals(id)) return m;
            for (JsonElement b : m.getAsJsonArray("branches"))
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals"))
                    if (t.getAsJsonObject().get("terminalId").getAsString().equals(id)) return t.getAsJsonObject();
        }
        throw new Refusal(400, 404, "This merchant or terminal is not yours");
    }

    /** Terminal loyalty score: one point per 100,000 rials sold. */
    private JsonObject terminalScore(Request r) throws Refusal {
        JsonObject t = mine(r);
        long sold = 0;
        for (JsonObject s : sales.getOrDefault(t.get("terminalId").getAsString(), new ArrayList<>())) sold += s.get("amount").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("kimiyaScore", sold / 100_000);
        o.addProperty("data", sold / 100_000);
        return o;
    }

    private JsonObject terminalInvoice(Request r) throws Refusal {
        JsonObject t = mine(r);
        JsonArray a = new JsonArray();
        List<JsonObject> l = sales.getOrDefault(t.get("terminalId").getAsString(), new ArrayList<>());
        for (int i = l.size() - 1; i >= 0; i--) a.add(l.get(i));
        JsonObject o = list("data", a);
        o.addProperty("dateTime", Bank.now());
        return o;
    }

    private JsonObject merchantRequest(Request r, String kind) throws Refusal {
        mine(r);
        if (kind.equals("PAPER_ROLL") && (r.number("count") < 0 || r.number("count") > 50)) throw new Refusal(400, 400, "Order 1 to 50 rolls");
        if (kind.equals("RATING") && (r.number("rate") < 1 || r.number("rate") > 5)) throw new Refusal(400, 400, "Rate from 1 to 5");
        JsonObject o = bank.receipt();
        o.addProperty("message", "Your request was registered with tracking number " + o.get("trackingCode").getAsString());
        record(kind, r, o);
        return o;
    }

    private JsonObject changeTerminalAccount(Request r) throws Refusal {
        JsonObject t = mine(r);
        String iban = requireIban(r.text("newIban"));
        JsonObject o = bank.receipt();
        o.addProperty("message", "Your request was registered with tracking number " + o.get("trackingCode").getAsString());
        record("CHANGE_ACCOUNT", r, o);
        t.addProperty("accounts", t.get("accounts").getAsString().split(",")[0] + "," + iban);
        t.getAsJsonArray("accountIbanModels").get(0).getAsJsonObject().addProperty("iban", iban);
        return o;
    }

    private JsonObject changeAccountStatus(Request r) throws Refusal {
        JsonObject t = mine(r);
        JsonObject last = null;
        for (JsonObject k : recorded.getOrDefault("CHANGE_ACCOUNT", new ArrayList<>()))
            if (t.get("terminalId").getAsString().equals(str(k, "terminalId"))) last = k;
        if (last == null) throw new Refusal(400, 404, "No account change was requested for this terminal");
        JsonObject o = new JsonObject();
        o.add("trackingCode", last.get("trackingCode"));
        o.addProperty("message", "Account change to " + str(last, "newIban") + ": done");
        return o;
    }

    // ---- catalogues: operators and packages, charities; merchant look-up ----

    /** Operators by number prefix, with top-up amounts and data packages (simType, code). */
    private JsonObject chargeData(Request r) {
        // titles as the operators name themselves (the app matches them), ids as the app's menus
        // preset them, prefixes in the 989 form the app normalises numbers to
        Object[][] ops = {{"همراه اول", 2, new int[]{98910, 98911, 98912, 98913, 98914, 98915, 98916, 98917, 98918, 98919, 98990, 98991}},
                {"ایرانسل", 1, new int[]{98901, 98902, 98903, 98930, 98933, 98935, 98936, 98937, 98938, 98939}},
                {"رایتل", 6, new int[]{98920, 98921, 98922}}, {"شاتل", 7, new int[]{98998}}};
        JsonArray a = new JsonArray();
        for (Object[] op : ops) {
            JsonObject o = new JsonObject();
            o.addProperty("title", (String) op[0]);
            o.addProperty("operatorId", (Integer) op[1]);
            o.addProperty("customAmount", true);
            JsonArray prefixes = new JsonArray();
            for (int p : (int[]) op[2]) prefixes.add(p);
            o.add("prefixes", prefixes);
            JsonArray types = new JsonArray();
            // type 0 with id 101 is the plain top-up the top-up screen lists
            String[][] kinds = {{"0", "Top-up"}, {"1", "Internet package"}};
            for (String[] k : kinds) {
                JsonObject t = new JsonObject();
                t.addProperty("id", k[0].equals("0") ? 101 : (Integer) op[1] * 10 + Integer.parseInt(k[0]));
                t.addProperty("type", Integer.parseInt(k[0]));
                t.addProperty("title", k[1]);
                t.addProperty("vat", 9);
                t.addProperty("discount", 0);
                t.addProperty("merchantDiscount", 0);
                JsonArray amounts = new JsonArray();
                for (int i = 1; i <= 4; i++) {
                    JsonObject am = new JsonObject();
                    boolean data = k[0].equals("1");
                    am.addProperty("amount", String.valueOf(data ? i * 60_000 : i * 50_000));
                    am.addProperty("desc", data ? i * 5 + " GB" : i * 50_000 + " rials");
                    am.addProperty("duration", data ? i * 7 + " days" : "");
                    am.addProperty("simType", !data ? "BOTH" : i < 4 ? "PERMANENT" : "CREDIT"); // a package is for one kind of line
                    am.addProperty("code", op[1] + "-" + k[0] + "-" + i);
                    amounts.add(am);
                }
                if (k[0].equals("1")) { // the package sold for merchants' POS lines
                    JsonObject am = new JsonObject();
                    am.addProperty("amount", "200000");
                    am.addProperty("desc", "POS line 10 GB");
                    am.addProperty("duration", "30 days");
                    am.addProperty("simType", "MERCHANT_INTERNET");
                    am.addProperty("code", op[1] + "-1-pos");
                    amounts.add(am);
                }
                t.add("amountTypes", amounts);
                types.add(t);
            }
            o.add("chargeTypes", types);
            a.add(o);
        }
        return list("chargeData", a);
    }

    /** Charities: merchant id CH-nnn each; their payments go through v1/payment/charityPayment. */
    private static final String[][] CHARITIES = {{"CH-101", "Children's hospital"}, {"CH-102", "Food bank"}, {"CH-103", "Fetriyeh fund"},
            {"1001", "Relief committee"}, {"1002", "Welfare organization"}};

    private JsonObject charityData(Request r) {
        JsonArray groups = new JsonArray(), types = new JsonArray(), promos = new JsonArray();
        JsonObject type = new JsonObject();
        type.addProperty("name", "Donation");
        JsonArray amounts = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("order", i);
            d.addProperty("value", i * 100_000L);
            amounts.add(d);
        }
        type.add("defaultAmounts", amounts);
        types.add(type);
        for (int i = 0; i < CHARITIES.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("title", CHARITIES[i][1]);
            g.addProperty("iconUrl", "");
            g.addProperty("url", "");
            g.addProperty("order", i + 1);
            g.addProperty("contact", "");
            g.addProperty("charityDescription", CHARITIES[i][1]);
            JsonArray services = new JsonArray();
            JsonObject sv = new JsonObject();
            sv.addProperty("title", CHARITIES[i][1]);
            sv.addProperty("merchantId", CHARITIES[i][0]);
            sv.addProperty("payerId", "");
            sv.addProperty("needPayerId", false);
            sv.add("charityTypes", types);
            services.add(sv);
            g.add("services", services);
            g.add("charityTypes", types);
            groups.add(g);
            JsonObject pr = new JsonObject();
            pr.addProperty("title", CHARITIES[i][1]);
            pr.addProperty("amount", "100000");
            pr.addProperty("merchantId", CHARITIES[i][0]);
            pr.addProperty("payerId", "");
            pr.addProperty("url", server.baseUrl() + "banner/" + CHARITIES[i][0] + ".jpg"); // a promotion's banner image
            promos.add(pr);
        }
        JsonObject o = new JsonObject();
        o.add("groups", groups);
        o.add("charityTypes", types);
        o.add("promotions", promos);
        return o;
    }

    private JsonObject merchantInquiry(Request r) throws Refusal {
        String id = r.text("merchantId");
        String name = merchantName(id);
        if (name == null) throw new Refusal(400, 404, "No merchant has this code");
        JsonObject o = new JsonObject();
        o.addProperty("merchantName", name);
        o.addProperty("merchantId", id);
        o.addProperty("needPayerId", false);
        return o;
    }

    /** Names a merchant id: one of the bank's merchants or terminals, or a charity; null for an unknown id. */
    String merchantName(String id) {
        String name = null;
        for (String[] c : CHARITIES) if (c[0].equals(id)) name = c[1];
        for (JsonObject m : merchants.values()) {
            if (m.get("merchantId").getAsString().equals(id)) name = m.get("merchantName").getAsString();
            for (JsonElement b : m.getAsJsonArray("branches"))
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals"))
                    if (t.getAsJsonObject().get("terminalId").getAsString().equals(id)) name = m.get("merchantName").getAsString();
        }
        return name;
    }

    // ---- loyalty: score history, coin-luck gifts, events ----

    void scoreLine(User u, int score, String description) {
        JsonObject l = new JsonObject();
        l.addProperty("score", score);
        l.addProperty("scoreType", score >= 0 ? "EARN" : "SPEND");
        l.addProperty("dateTime", Bank.now());
        l.addProperty("description", description);
        u.scoreLines.add(l);
    }

    private void spend(User u, int score, String what) throws Refusal {
        if (score > u.totalScore) throw new Refusal(400, 451, "You need " + score + " points; you have " + u.totalScore);
        u.totalScore -= score;
        scoreLine(u, -score, what);
    }

    /** Newest first, 10 a page (pageNumber from 0). */
    private JsonObject scoreHistory(Request r) {
        List<JsonObject> l = user(r).scoreLines;
        int page = (int) r.number("pageNumber");
        JsonArray a = new JsonArray();
        for (int i = l.size() - 1 - page * 10; i >= 0 && a.size() < 10; i--) a.add(l.get(i));
        return list("data", a);
    }

    private static final Object[][] GIFT_TYPES = {{"1", "BRONZE", 100}, {"2", "SILVER", 200}, {"3", "GOLD", 300}};

    private JsonObject giftType(Object[] g) {
        JsonObject t = new JsonObject();
        t.addProperty("id", (String) g[0]);
        t.addProperty("level", (String) g[1]);
        t.addProperty("type", (String) g[1]);
        t.addProperty("title", g[1] + " voucher");
        t.addProperty("levelScore", (Integer) g[2]);
        t.addProperty("desc", g[2] + " points for a wallet voucher");
        for (String k : new String[]{"logoUrl", "url", "spinWheelUrl", "iconUrl"}) t.addProperty(k, server.baseUrl() + "images/gift/" + g[1] + "-" + k + ".png");
        return t;
    }

    private JsonObject giftTypes(Request r) {
        JsonArray a = new JsonArray(), images = new JsonArray();
        for (Object[] g : GIFT_TYPES) a.add(giftType(g));
        for (String name : new String[]{"main_bg", "cloud", "sekeh_front", "bronze_container", "silver_container", "gold_container"}) {
            JsonObject im = new JsonObject();
            im.addProperty("name", name);
            im.addProperty("url", server.baseUrl() + "images/coinluck/" + name + ".png");
            images.add(im);
        }
        JsonObject o = list("giftTypes", a);
        o.add("images", images);
        o.addProperty("score", 0);
        return o;
    }

    /** Spends a level's score for a voucher worth 20 rials a point, redeemable with v1/gift/consume. */
    private JsonObject scoreToGift(Request r) throws Refusal {
        Object[] g = null;
        for (Object[] t : GIFT_TYPES) if (t[0].equals(String.valueOf(r.number("giftTypeId")))) g = t;
        if (g == null) throw new Refusal(400, 404, "Unknown gift type");
        User u = user(r);
        spend(u, (Integer) g[2], g[1] + " voucher");
        JsonObject gift = gift(u, g);
        JsonObject o = new JsonObject();
        o.addProperty("score", -(Integer) g[2]);
        o.addProperty("totalScore", u.totalScore);
        o.add("gift", gift);
        return o;
    }

    private JsonObject gift(User u, Object[] g) {
        String code = "G" + (++bank.serial);
        issueVoucher(code, (Integer) g[2] * 20L);
        JsonObject gift = new JsonObject();
        gift.addProperty("value", code);
        gift.addProperty("dateTime", Bank.now());
        gift.addProperty("description", "Voucher " + code + " worth " + (Integer) g[2] * 20 + " rials");
        gift.add("giftType", giftType(g));
        u.gifts.add(gift);
        return gift;
    }

    /** A voucher of that level (BRONZE, SILVER, GOLD) the user got earlier for score; its code. */
    public String giveGift(String phone, String level) {
        synchronized (bank) {
            for (Object[] g : GIFT_TYPES)
                if (g[1].equals(level)) return gift(bank.users.get(Bank.normalizePhone(phone)), g).get("value").getAsString();
            throw new IllegalArgumentException(level);
        }
    }

    /** Newest first, 10 a page (pageNumber from 0), as the score history. */
    private JsonObject userGifts(Request r) {
        JsonArray a = new JsonArray();
        List<JsonObject> l = user(r).gifts;
        int page = (int) r.number("pageNumber");
        for (int i = l.size() - 1 - page * 10; i >= 0 && a.size() < 10; i--) a.add(l.get(i));
        return list("gifts", a);
    }

    /** This month's draw and this week's draw, each asking a score per chance. */
    private JsonArray eventList() {
        java.time.LocalDate now = java.time.LocalDate.now();
        JsonArray a = new JsonArray();
        Object[][] ev = {{(int) (now.getYear() * 100L + now.getMonthValue()), "Monthly draw", 50, now.withDayOfMonth(1), now.withDayOfMonth(now.lengthOfMonth())},
                {(int) (now.toEpochDay() / 7), "Weekly draw", 20, now.minusDays(now.getDayOfWeek().getValue() - 1), now.minusDays(now.getDayOfWeek().getValue() - 7)}};
        for (Object[] e : ev) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) e[0]);
            o.addProperty("title", (String) e[1]);
            o.addProperty("score", (Integer) e[2]);
            o.addProperty("fromDate", e[3] + " 00:00:00");
            o.addProperty("endDate", e[4] + " 23:59:59");
            o.addProperty("desc", e[2] + " points a chance");
            o.addProperty("awards", "Wallet credit");
            o.addProperty("active", true);
            o.addProperty("type", 1);
            for (String k : new String[]{"url", "logoUrl", "bgUrl"}) o.addProperty(k, "");
            a.add(o);
        }
        return a;
    }

    private JsonObject events(Request r) {
        return list("data", eventList());
    }

    /** Chances bought per user and event; participating spends the event's score for one more. */
    private final Map<String, Integer> chances = new HashMap<>();

    private JsonObject eventDetail(Request r, boolean participate) throws Refusal {
        JsonObject ev = null;
        for (JsonElement e : eventList()) if (e.getAsJsonObject().get("id").getAsLong() == r.number("eventId")) ev = e.getAsJsonObject();
        if (ev == null) throw new Refusal(400, 404, "This event is over or unknown");
        String key = r.phone + "/" + ev.get("id").getAsString();
        int score = ev.get("score").getAsInt();
        if (participate) {
            spend(user(r), score, ev.get("title").getAsString());
            chances.merge(key, 1, Integer::sum);
        }
        int n = chances.getOrDefault(key, 0);
        JsonObject o = new JsonObject();
        o.addProperty("chanceCount", n);
        o.addProperty("consumedScore", n * score);
        o.addProperty("participate", n > 0);
        if (participate) o.addProperty("message", "You now have " + n + " chances");
        return o;
    }

    // ---- loans ----

    /** Loan contracts by number: holder card, installment, debt left. */
    private final Map<String, JsonObject> loans = new LinkedHashMap<>();

    /** The bank grants a loan to the owner of an issued card. */
    public synchronized void issueLoan(String pan, String contractNumber, long total, long installment) {
        synchronized (bank) {
            JsonObject l = new JsonObject();
            l.addProperty("pan", Bank.digits(pan));
            l.addProperty("contractNumber", contractNumber);
            l.addProperty("contractType", "INSTALLMENT");
            l.addProperty("totalAmount", String.valueOf(total));
            l.addProperty("totalDebitAmount", String.valueOf(total));
            l.addProperty("instalmentAmount", String.valueOf(installment));
            l.addProperty("instalmentAmountVisibility", "true");
            Bank.Account a = bank.accounts.get(Bank.digits(pan));
            l.addProperty("contractHolderName", a == null ? "" : a.owner);
            loans.put(contractNumber, l);
        }
    }

    private JsonObject loanView(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.remove("pan");
        long debt = Long.parseLong(l.get("totalDebitAmount").getAsString()), inst = Long.parseLong(l.get("instalmentAmount").getAsString());
        v.addProperty("dueAmount", String.valueOf(Math.min(debt, inst)));
        v.addProperty("dueDate", java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
        return v;
    }

    private JsonObject contracts(Request r) throws Refusal {
        JsonArray a = new JsonArray();
        String pan = Bank.digits(r.text("pan")), id = r.text("contractId");
        for (JsonObject l : loans.values())
            if ((id != null && id.equals(l.get("contractNumber").getAsString())) || (!pan.isEmpty() && pan.equals(l.get("pan").getAsString())))
                a.add(loanView(l));
        if (a.size() == 0) throw new Refusal(400, 404, "No loan contract was found");
        return list("data", a);
    }

    private JsonObject payLoan(Request r) throws Refusal {
        JsonObject l = loans.get(r.text("contractInfo"));
        if (l == null) throw new Refusal(400, 404, "No loan contract has this number");
        long debt = Long.parseLong(l.get("totalDebitAmount").getAsString()), amount = r.number("amount");
        if (amount > debt) throw new Refusal(400, 400, "The loan's remaining debt is " + debt + " rials");
        JsonObject o = bank.pay(r, amount, "Loan installment " + l.get("contractNumber").getAsString(), "LOAN_PAYMENT");
        l.addProperty("totalDebitAmount", String.valueOf(debt - amount));
        o.addProperty("message", "Remaining debt: " + (debt - amount) + " rials");
        return o;
    }

    // ---- partner charges, SSO, QR and taxi payments ----

    /** Partner accounts (Snapp, Footballica) by mobile number, charged by card or wallet. */
    private final Map<String, Long> partnerBalances = new HashMap<>();

    private JsonObject partnerCharge(Request r, String partner) throws Refusal {
        String mobile = Bank.requirePhone(r.text("mobileNumber"));
        long amount = r.number("amount");
        if (amount < 10_000) throw new Refusal(400, 400, "The least charge is 10,000 rials");
        JsonObject o = bank.pay(r, amount, partner + " charge " + mobile, partner.toUpperCase() + "_CHARGE");
        long now = partnerBalances.merge(partner + "/" + mobile, amount, Long::sum);
        o.addProperty("message", partner + " account " + mobile + " now holds " + now + " rials");
        return o;
    }

    /** Social-security fee: the payer id is the insured's 10-digit code, the amount whole thousands. */
    private JsonObject ssoPayment(Request r) throws Refusal {
        String payer = Bank.digits(r.text("payerId"));
        if (payer.length() < 8) throw new Refusal(400, 400, "Enter the insured's code");
        if (r.number("amount") % 1000 != 0) throw new Refusal(400, 400, "The fee must be whole thousands of rials");
        JsonObject o = bank.pay(r, r.number("amount"), "Social security fee " + payer, "SSO_PAYMENT");
        record("SSO", r, o);
        return o;
    }

    /** Invoices a shop's POS shows as QR: made on inquiry from merchant and amount, paid once. */
    private final Map<String, JsonObject> qrInvoices = new HashMap<>();

    private JsonObject qrInvoice(Request r) throws Refusal {
        JsonObject m = merchantInquiry(r);
        if (r.number("amount") <= 0) throw new Refusal(400, 400, "The invoice has no amount");
        String number = r.text("merchantId") + "-" + r.text("rrn") + "-" + r.text("localdate") + r.text("localtime");
        JsonObject inv = qrInvoices.computeIfAbsent(number, k -> {
            JsonObject i = new JsonObject();
            i.addProperty("invoiceNumber", k);
            i.addProperty("amount", r.number("amount"));
            i.addProperty("merchantId", r.text("merchantId"));
            i.addProperty("merchantName", m.get("merchantName").getAsString());
            i.addProperty("needPayerId", false);
            i.addProperty("paid", false);
            return i;
        });
        if (inv.get("paid").getAsBoolean()) throw new Refusal(400, 460, "This invoice is already paid");
        JsonObject o = inv.deepCopy();
        o.remove("paid");
        return o;
    }

    private JsonObject payQrInvoice(Request r) throws Refusal {
        JsonObject inv = qrInvoices.get(r.text("invoiceNumber"));
        if (inv == null) throw new Refusal(400, 404, "This invoice was not found; scan it again");
        if (inv.get("paid").getAsBoolean()) throw new Refusal(400, 460, "This invoice is already paid");
        if (r.number("amount") != inv.get("amount").getAsLong()) throw new Refusal(400, 400, "The amount does not match the invoice");
        JsonObject o = bank.pay(r, r.number("amount"), "QR invoice " + inv.get("merchantName").getAsString(), "QR_PAYMENT");
        inv.addProperty("paid", true);
        recordSale(inv.get("merchantId").getAsString(), r.number("amount"), Bank.digits(r.text("pan")));
        return o;
    }

    private JsonObject mobileQr(Request r) throws Refusal {
        JsonObject m = merchantInquiry(r);
        JsonObject o = bank.pay(r, r.number("amount"), "QR payment to " + m.get("merchantName").getAsString(), "MOBILE_QR_PAYMENT");
        recordSale(r.text("merchantId"), r.number("amount"), Bank.digits(r.text("pan")));
        return o;
    }

    /** A taxi terminal id names its driver and car; the fare is the caller's. */
    private JsonObject taxiDriver(Request r) throws Refusal {
        String t = Bank.digits(r.text("terminalId"));
        if (t.length() < 4) throw new Refusal(400, 404, "No taxi has this terminal code");
        JsonObject o = new JsonObject();
        JsonObject car = new JsonObject();
        car.addProperty("vehicle", new String[]{"Samand", "Peugeot 405", "Dena"}[Integer.parseInt(t.substring(t.length() - 1)) % 3]);
        car.addProperty("route", "Line " + t.substring(0, 2));
        o.add("carInfo", car);
        o.addProperty("pelakNo", t.substring(0, 2) + "T" + t.substring(t.length() - 3) + "-11");
        o.addProperty("name", "Driver " + t);
        // the driver's photo address; this stand-in keeps no photos, so the screen shows none
        o.addProperty("imageUrl", server.baseUrl() + "v2/download/driverPhoto/" + t);
        o.addProperty("amount", 0);
        return o;
    }

    private JsonObject payTaxi(Request r) throws Refusal {
        JsonObject d = taxiDriver(r);
        JsonObject o = bank.pay(r, r.number("amount"), "Taxi fare " + d.get("name").getAsString(), "TAXI_QR_PAYMENT");
        recordSale("TAXI-" + Bank.digits(r.text("terminalId")), r.number("amount"), Bank.digits(r.text("pan")));
        return o;
    }

    // ---- train ----

    private static final String[] STATIONS = {"Tehran", "Mashhad", "Isfahan", "Shiraz", "Tabriz", "Yazd", "Qom"};

    private static JsonArray stations() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < STATIONS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("station", STATIONS[i]);
            a.add(o);
        }
        return a;
    }

    /** Seats sold per train and day. */
    private final Map<String, Integer> trainSold = new HashMap<>();
    /** Reservations by ticket number: train, day, seats, price per seat, paid. */
    private final Map<String, JsonObject> trainTickets = new HashMap<>();

    /** Two trains a day on a route: numbers, times and fares from the stations. */
    private JsonArray trains(int from, int to, String date) throws Refusal {
        if (from < 1 || to < 1 || from > STATIONS.length || to > STATIONS.length || from == to)
            throw new Refusal(400, 400, "Choose two different stations");
        if (date == null || date.isEmpty()) throw new Refusal(400, 400, "Choose the date");
        JsonArray a = new JsonArray();
        for (int k = 0; k < 2; k++) {
            int number = 100 * from + 10 * to + k;
            int all = 200, sold = trainSold.getOrDefault(number + "/" + date, 0);
            int fare = (400_000 + Math.abs(from - to) * 150_000) * (k == 0 ? 2 : 1);
            JsonObject w = new JsonObject();
            w.addProperty("trainNumber", number);
            w.addProperty("wagonName", k == 0 ? "Four-bed compartment" : "Six-seat coach");
            w.addProperty("trainType", k == 0 ? "FADAK" : "RAJA");
            w.addProperty("wagonType", k + 1);
            w.addProperty("degree", k == 0 ? 1 : 2);
            w.addProperty("fromStation", from);
            w.addProperty("toStation", to);
            w.addProperty("moveDate", date);
            w.addProperty("exitDate", date);
            w.addProperty("exitTime", k == 0 ? "20:30" : "07:15");
            w.addProperty("arrivalTime", k == 0 ? "08:00" : "17:45");
            w.addProperty("fullPrice", fare);
            w.addProperty("cost", fare);
            w.addProperty("compartment", k == 0);
            w.addProperty("compartmentCapacity", k == 0 ? 4 : 6);
            w.addProperty("allSeatCount", all);
            w.addProperty("soldSeatCount", sold);
            w.addProperty("remainSeatCount", all - sold);
            w.addProperty("sexCode", "3");
            w.addProperty("status", all > sold);
            w.addProperty("statusMessage", all > sold ? "" : "Full");
            w.addProperty("airConditioning", true);
            w.addProperty("media", k == 0);
            for (String z : new String[]{"circularPeriod", "pathCode", "rateCode", "rationCode", "circularNumberSerial"}) w.addProperty(z, number % 97);
            a.add(w);
        }
        return a;
    }

    private JsonObject wagons(Request r) throws Refusal {
        JsonObject o = new JsonObject();
        int from = (int) r.number("fromStation"), to = (int) r.number("toStation");
        o.add("departing", trains(from, to, r.text("fromDate")));
        o.add("returning", r.text("toDate") == null || r.text("toDate").isEmpty() ? new JsonArray() : trains(to, from, r.text("toDate")));
        return o;
    }

    private JsonObject reserveLeg(JsonObject m) throws Refusal {
        int number = m.get("trainNumber").getAsInt(), seats = m.has("seatCount") && !m.get("seatCount").isJsonNull() ? m.get("seatCount").getAsInt() : 0;
        String date = str(m, "moveDate");
        JsonObject train = null;
        for (JsonElement t : trains(number / 100, number / 10 % 10, date))
            if (t.getAsJsonObject().get("trainNumber").getAsInt() == number) train = t.getAsJsonObject();
        if (train == null) throw new Refusal(400, 404, "This train does not run on " + date);
        if (seats <= 0) throw new Refusal(400, 400, "Choose the number of seats");
        if (seats > train.get("remainSeatCount").getAsInt()) throw new Refusal(400, 409, "Only " + train.get("remainSeatCount").getAsInt() + " seats are left");
        trainSold.merge(number + "/" + date, seats, Integer::sum);
        String ticket = "R" + (++bank.serial);
        JsonObject t = new JsonObject();
        t.addProperty("ticketNumber", ticket);
        t.addProperty("trainNumber", number);
        t.addProperty("moveDate", date);
        t.addProperty("seats", seats);
        t.addProperty("fare", train.get("fullPrice").getAsLong());
        t.addProperty("paid", false);
        trainTickets.put(ticket, t);
        JsonObject info = new JsonObject();
        info.addProperty("ticketNumber", ticket);
        info.addProperty("trainNumber", number);
        info.addProperty("moveDate", date);
        info.addProperty("adultAmount", train.get("fullPrice").getAsInt());
        info.addProperty("childAmount", train.get("fullPrice").getAsInt() / 2);
        info.addProperty("exclusiveAmount", train.get("fullPrice").getAsInt() * train.get("compartmentCapacity").getAsInt());
        info.addProperty("wagonNumbers", String.valueOf(1 + trainSold.get(number + "/" + date) / 40));
        info.addProperty("compartmentNumbers", String.valueOf(1 + trainSold.get(number + "/" + date) / 4));
        JsonArray food = new JsonArray();
        JsonObject f = new JsonObject();
        f.addProperty("serviceId", 1);
        f.addProperty("title", "Dinner");
        f.addProperty("amount", 150_000);
        food.add(f);
        info.add("services", food);
        return info;
    }

    private JsonObject reserveTrain(Request r) throws Refusal {
        JsonObject o = new JsonObject();
        o.add("departInfo", reserveLeg(r.object("departModel")));
        if (r.params.has("returningModel") && r.params.get("returningModel").isJsonObject())
            o.add("returningInfo", reserveLeg(r.object("returningModel")));
        return o;
    }

    private JsonObject ticketOf(JsonObject info) throws Refusal {
        JsonObject t = info == null ? null : trainTickets.get(str(info, "ticketNumber"));
        if (t == null) throw new Refusal(400, 404, "This reservation was not found; reserve again");
        return t;
    }

    /** Children under 12 pay half; a passenger's meal adds its price. */
    private long legPrice(JsonObject t, JsonArray passengers, String service) {
        long sum = 0;
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            sum += age(str(p, "birthDate")) < 12 ? t.get("fare").getAsLong() / 2 : t.get("fare").getAsLong();
            if (p.has(service) && p.get(service).isJsonObject()) sum += p.getAsJsonObject(service).get("amount").getAsLong();
        }
        return sum;
    }

    private JsonObject trainPrice(Request r) throws Refusal {
        JsonArray ps = r.params.has("passengers") && r.params.get("passengers").isJsonArray() ? r.params.getAsJsonArray("passengers") : new JsonArray();
        JsonObject dep = ticketOf(r.object("departTicket"));
        if (ps.size() == 0 || ps.size() > dep.get("seats").getAsInt()) throw new Refusal(400, 400, "Enter one passenger for each reserved seat");
        for (JsonElement e : ps) civil(str(e.getAsJsonObject(), "nationalCode"));
        JsonObject o = new JsonObject();
        long d = legPrice(dep, ps, "departService");
        dep.addProperty("price", d);
        o.addProperty("departTotalAmount", d);
        if (r.params.has("returningTicket") && r.params.get("returningTicket").isJsonObject()) {
            JsonObject ret = ticketOf(r.object("returningTicket"));
            long x = legPrice(ret, ps, "returningService");
            ret.addProperty("price", x);
            o.addProperty("returningTotalAmount", x);
            d += x;
        }
        o.addProperty("exclusiveCompartmentAmount", 0);
        o.addProperty("totalPrice", String.valueOf(d));
        return o;
    }

    private JsonObject payTrain(Request r) throws Refusal {
        List<JsonObject> legs = new ArrayList<>();
        legs.add(ticketOf(r.object("departTicket")));
        if (r.params.has("returningTicket") && r.params.get("returningTicket").isJsonObject()) legs.add(ticketOf(r.object("returningTicket")));
        long sum = 0;
        for (JsonObject t : legs) {
            if (t.get("paid").getAsBoolean()) throw new Refusal(400, 460, "This ticket is already paid");
            if (!t.has("price")) throw new Refusal(400, 400, "Enter the passengers first");
            sum += t.get("price").getAsLong();
        }
        if (r.number("amount") != sum) throw new Refusal(400, 400, "The amount does not match the tickets (" + sum + " rials)");
        JsonObject o = bank.pay(r, sum, "Train " + legs.get(0).get("trainNumber").getAsString() + " " + legs.get(0).get("moveDate").getAsString(), "RAJA_PAYMENT");
        for (JsonObject t : legs) t.addProperty("paid", true);
        o.addProperty("ticketSerial", legs.get(0).get("ticketNumber").getAsString());
        return o;
    }

    /** Iranian national code: ten digits whose last is a mod-11 check of the others. */
    private String[] civil(String code) throws Refusal {
        String c = Bank.digits(code);
        int sum = 0;
        for (int i = 0; i < 9 && c.length() == 10; i++) sum += (c.charAt(i) - '0') * (10 - i);
        int rem = sum % 11, check = c.length() == 10 ? c.charAt(9) - '0' : -1;
        if (c.length() != 10 || c.chars().distinct().count() == 1 || check != (rem < 2 ? rem : 11 - rem))
            throw new Refusal(400, 400, "The national code " + code + " is not valid");
        for (User u : bank.users.values())
            if (c.equals(str(u.profile, "nationalCode"))) return new String[]{str(u.profile, "name"), str(u.profile, "family")};
        return new String[]{"Citizen", c};
    }

    private JsonObject civilInfo(Request r) throws Refusal {
        String[] n = civil(r.text("nationalCode"));
        JsonObject o = new JsonObject();
        o.addProperty("name", n[0]);
        o.addProperty("family", n[1]);
        return o;
    }

    // ---- flights ----

    /** Flights found by searches (by flightId), their free seats, and bookings by payment code. */
    private final Map<String, JsonObject> flights = new HashMap<>();
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    /** The flightId of each route, day and airline searched. */
    private final Map<String, String> flightIds = new HashMap<>();
    /** Airports flights are offered between: code, city, city in Persian, airport, airport in Persian. */
    private static final String[][] AIRPORTS = {{"THR", "Tehran", "تهران", "Mehrabad", "مهرآباد"},
            {"IKA", "Tehran", "تهران", "Imam Khomeini", "امام خمینی"}, {"MHD", "Mashhad", "مشهد", "Shahid Hasheminejad", "شهید هاشمی نژاد"},
            {"SYZ", "Shiraz", "شیراز", "Shahid Dastgheib", "شهید دستغیب"}, {"IFN", "Isfahan", "اصفهان", "Shahid Beheshti", "شهید بهشتی"},
            {"TBZ", "Tabriz", "تبریز", "Tabriz", "تبریز"}, {"KIH", "Kish", "کیش", "Kish", "کیش"}, {"AWZ", "Ahvaz", "اهواز", "Ahvaz", "اهواز"},
            {"BND", "Bandar Abbas", "بندرعباس", "Bandar Abbas", "بندرعباس"}, {"KSH", "Kermanshah", "کرمانشاه", "Shahid Ashrafi Esfahani", "شهید اشرفی اصفهانی"},
            {"IST", "Istanbul", "استانبول", "Istanbul", "استانبول"}, {"DXB", "Dubai", "دبی", "Dubai International", "بین المللی دبی"},
            {"NJF", "Najaf", "نجف", "Al Najaf International", "بین المللی نجف"}, {"DOH", "Doha", "دوحه", "Hamad International", "بین المللی حمد"},
            {"KBL", "Kabul", "کابل", "Kabul International", "بین المللی کابل"}, {"FRA", "Frankfurt", "فرانکفورت", "Frankfurt", "فرانکفورت"}};

    private static String[] airport(String code) throws Refusal {
        for (String[] a : AIRPORTS) if (a[0].equals(code)) return a;
        throw new Refusal(400, 404, "No flights serve the airport " + code);
    }

    /** The Gregorian yyyy-MM-dd of a Jalali yyyy/MM/dd (the app searches by Jalali day, flights leave by Gregorian time). */
    static String gregorian(String jalali) throws Refusal {
        String[] p = jalali.split("/");
        if (p.length != 3) throw new Refusal(400, 400, "The date " + jalali + " is not a date");
        com.ibm.icu.util.Calendar c = new com.ibm.icu.util.PersianCalendar();
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(c.getTime());
    }

    /** The Jalali yyyy/MM/dd HH:mm of a Gregorian yyyy-MM-dd HH:mm. */
    static String jalali(String gregorian) {
        String[] p = gregorian.split("[- ]");
        com.ibm.icu.util.Calendar c = new com.ibm.icu.util.PersianCalendar();
        c.setTime(new java.util.GregorianCalendar(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2])).getTime());
        return String.format("%04d/%02d/%02d %s", c.get(com.ibm.icu.util.Calendar.YEAR), c.get(com.ibm.icu.util.Calendar.MONTH) + 1,
                c.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH), p[3]);
    }

    private JsonArray flightsFor(String from, String to, String date, String zone) throws Refusal {
        if (from == null || to == null || from.equals(to)) throw new Refusal(400, 400, "Choose two different airports");
        if (date == null || date.isEmpty()) throw new Refusal(400, 400, "Choose the date");
        String[][] airlines = {{"IR", "Iran Air"}, {"W5", "Mahan Air"}, {"EP", "Aseman"}};
        JsonArray a = new JsonArray();
        int base = Math.abs((from + to).hashCode()) % 20;
        String[] dep = airport(from), arr = airport(to);
        for (int i = 0; i < airlines.length; i++) {
            String key = from + "-" + to + "-" + date + "-" + airlines[i][0];
            JsonObject f = flights.get(flightIds.getOrDefault(key, ""));
            if (f == null) {
                String id = String.valueOf(7001 + flightIds.size());
                flightIds.put(key, id);
                int fare = (12 + base + i * 3) * 100_000 * ("INTERNATIONAL".equals(zone) ? 5 : 1);
                f = new JsonObject();
                f.addProperty("flightId", id);
                f.addProperty("totalSingleAdultFare", fare);
                f.addProperty("wagedTotalSingleAdultFare", fare);
                f.addProperty("basePrice", fare);
                f.addProperty("baseChildFare", fare * 3 / 4);
                f.addProperty("baseInfantFare", fare / 10);
                f.addProperty("serviceFee", 0);
                f.addProperty("supplementFee", 0);
                f.addProperty("freeSeatCount", 9);
                f.addProperty("flightType", "ECONOMY");
                f.addProperty("sellType", "SYSTEM");
                f.addProperty("canBook", true);
                f.addProperty("flightTimeHour", 1 + base % 3);
                f.addProperty("flightTimeMinute", 10 * i);
                f.addProperty("fullLayoverTimeHour", 0);
                f.addProperty("fullLayoverTimeMinute", 0);
                JsonArray legs = new JsonArray();
                JsonObject leg = new JsonObject();
                leg.addProperty("operatorName", airlines[i][1]);
                leg.addProperty("operatorLogoUrl", server.baseUrl() + "logo/airline-" + airlines[i][0] + ".png"); // an airline names its logo by address
                leg.addProperty("flightNo", airlines[i][0] + (100 + base * 10 + i));
                leg.addProperty("aircraftName", "Airbus A320");
                leg.addProperty("aircraftCode", "320");
                leg.addProperty("departureTime", gregorian(date) + " " + String.format("%02d:00", 7 + i * 4));
                leg.addProperty("arrivalTime", gregorian(date) + " " + String.format("%02d:%02d", 8 + i * 4 + base % 3, 10 * i));
                leg.addProperty("departureAirport", from);
                leg.addProperty("arrivalAirport", to);
                String[] names = {"CityName", "CityNamePersian", "AirportName"};
                for (int k = 0; k < 3; k++) {
                    leg.addProperty("departure" + names[k], dep[k + 1]);
                    leg.addProperty("arrival" + names[k], arr[k + 1]);
                }
                leg.addProperty("flightDuration", 60 + base * 5);
                leg.addProperty("layoverTimeHour", 0);
                leg.addProperty("layoverTimeMinute", 0);
                legs.add(leg);
                f.add("legModels", legs);
                flights.put(id, f);
            }
            if (f.get("freeSeatCount").getAsInt() > 0) a.add(f);
        }
        return a;
    }

    private JsonObject searchFlights(Request r) throws Refusal {
        if (r.number("adult") < 1) throw new Refusal(400, 400, "At least one adult must travel");
        JsonObject o = new JsonObject();
        o.addProperty("searchId", "S" + (++bank.serial));
        o.add("departing", flightsFor(r.text("fromAirPort"), r.text("toAirPort"), r.text("fromDate"), r.text("zoneType")));
        String back = r.text("returnDate");
        o.add("returning", back == null || back.isEmpty() ? new JsonArray() : flightsFor(r.text("toAirPort"), r.text("fromAirPort"), back, r.text("zoneType")));
        return o;
    }

    private JsonObject flightRules(Request r) {
        JsonArray en = new JsonArray(), fa = new JsonArray();
        en.add("Refund up to 3 hours before departure: 70% back");
        en.add("Refund within 3 hours of departure: 50% back");
        fa.add("Refund up to 3 hours before departure: 70% back");
        fa.add("Refund within 3 hours of departure: 50% back");
        JsonObject o = new JsonObject();
        o.add("englishRules", en);
        o.add("persianRules", fa);
        return o;
    }

    /** Books the passengers on the chosen flights (seats held at once) under a payment code. */
    private JsonObject reserveFlight(Request r) throws Refusal {
        JsonObject book = r.object("bookModel");
        JsonArray ps = book.has("passengerList") && book.get("passengerList").isJsonArray() ? book.getAsJsonArray("passengerList") : new JsonArray();
        JsonArray fs = r.params.has("flights") && r.params.get("flights").isJsonArray() ? r.params.getAsJsonArray("flights") : new JsonArray();
        if (ps.size() == 0) throw new Refusal(400, 400, "Add the passengers");
        if (fs.size() == 0) throw new Refusal(400, 400, "Choose a flight");
        long total = 0;
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : fs) {
            JsonObject f = flights.get(str(e.getAsJsonObject(), "flightId"));
            if (f == null) throw new Refusal(400, 404, "This flight is no longer offered; search again");
            if (f.get("freeSeatCount").getAsInt() < ps.size()) throw new Refusal(400, 409, "Not enough seats left on this flight");
            chosen.add(f);
            for (JsonElement p : ps) {
                String type = String.valueOf(str(p.getAsJsonObject(), "passengerType")).toUpperCase();
                total += type.startsWith("INF") ? f.get("baseInfantFare").getAsLong() : type.startsWith("CH") ? f.get("baseChildFare").getAsLong() : f.get("totalSingleAdultFare").getAsLong();
            }
        }
        for (JsonObject f : chosen) f.addProperty("freeSeatCount", f.get("freeSeatCount").getAsInt() - ps.size());
        String code = "PC" + (++bank.serial);
        JsonObject b = new JsonObject();
        b.addProperty("paymentCode", code);
        b.addProperty("amount", total);
        b.add("passengers", ps);
        b.add("flights", new JsonArray());
        for (JsonObject f : chosen) b.getAsJsonArray("flights").add(f.get("flightId"));
        b.add("contact", book.get("contactInfo"));
        b.addProperty("status", "RESERVED");
        b.addProperty("owner", r.phone);
        bookings.put(code, b);
        JsonObject o = new JsonObject();
        o.addProperty("paymentCode", code);
        o.addProperty("canBook", true);
        o.addProperty("canReserve", true);
        o.addProperty("cip", false);
        o.addProperty("nonRefundable", false);
        o.addProperty("wagedTotalPrice", total);
        o.addProperty("finallyPaymentAmount", total);
        o.addProperty("fullPaymentAmount", total);
        o.addProperty("invoiceNumber", bank.serial);
        o.add("fares", new JsonArray());
        o.add("invoiceItem", new JsonArray());
        return o;
    }

    private JsonObject booking(Request r) throws Refusal {
        JsonObject b = bookings.get(r.text("paymentCode"));
        if (b == null || !r.phone.equals(b.get("owner").getAsString())) throw new Refusal(400, 404, "This booking was not found");
        return b;
    }

    private JsonObject payFlight(Request r) throws Refusal {
        JsonObject b = booking(r);
        if (!b.get("status").getAsString().equals("RESERVED")) throw new Refusal(400, 460, "This booking is already paid");
        if (r.number("amount") != b.get("amount").getAsLong()) throw new Refusal(400, 400, "The amount does not match the booking (" + b.get("amount").getAsLong() + " rials)");
        JsonObject o = bank.pay(r, b.get("amount").getAsLong(), "Flight " + b.get("flights").getAsJsonArray().get(0).getAsString(), "AIRPLANE_TICKET");
        b.addProperty("status", "ISSUED");
        b.addProperty("pnr", "P" + o.get("trackingCode").getAsString());
        int n = 0;
        for (JsonElement p : b.getAsJsonArray("passengers")) p.getAsJsonObject().addProperty("ticketNumber", o.get("referenceNumber").getAsString() + "-" + (++n));
        return o;
    }

    private JsonObject flightTickets(Request r) throws Refusal {
        JsonObject b = booking(r);
        if (b.get("status").getAsString().equals("RESERVED")) throw new Refusal(400, 404, "This booking is not paid yet");
        JsonArray a = new JsonArray();
        long each = b.get("amount").getAsLong() / b.getAsJsonArray("passengers").size();
        for (JsonElement e : b.getAsJsonArray("passengers")) {
            JsonObject p = e.getAsJsonObject(), t = new JsonObject();
            t.add("firstName", p.get("firstName"));
            t.add("lastName", p.get("lastName"));
            t.add("ticketNumber", p.get("ticketNumber"));
            t.addProperty("email", b.has("contact") && b.get("contact").isJsonObject() ? str(b.getAsJsonObject("contact"), "email") : "");
            t.add("fnppnrCode", b.get("pnr"));
            t.addProperty("totalAmount", each);
            t.addProperty("canceled", p.has("canceled") && p.get("canceled").getAsBoolean());
            JsonArray segs = new JsonArray();
            for (JsonElement id : b.getAsJsonArray("flights")) {
                JsonObject leg = flights.get(id.getAsString()).getAsJsonArray("legModels").get(0).getAsJsonObject(), sg = new JsonObject();
                sg.add("operatorName", leg.get("operatorName"));
                sg.add("logo", leg.get("operatorLogoUrl"));
                sg.addProperty("departureAirportNamePersian", airport(str(leg, "departureAirport"))[4]);
                sg.addProperty("arriveAirportNamePersian", airport(str(leg, "arrivalAirport"))[4]);
                sg.add("departureCityNamePersian", leg.get("departureCityNamePersian"));
                sg.add("arriveCityNamePersian", leg.get("arrivalCityNamePersian"));
                sg.add("flightNumber", leg.get("flightNo"));
                sg.addProperty("departurePersianTime", jalali(str(leg, "departureTime")));
                sg.addProperty("arrivalPersianTime", jalali(str(leg, "arrivalTime")));
                sg.addProperty("baggage", "20 kg");
                segs.add(sg);
            }
            t.add("flightDetails", segs);
            a.add(t);
        }
        return list("data", a);
    }

    /** A passenger's ticket refunds to the wallet by the flight rules (70%, 50% within 3 hours of departure); its seat is free again. */
    private JsonObject refundFlight(Request r, boolean doIt) throws Refusal {
        JsonObject b = booking(r), p = null;
        for (JsonElement e : b.getAsJsonArray("passengers"))
            if (String.valueOf(r.text("ticketNumber")).equals(str(e.getAsJsonObject(), "ticketNumber"))) p = e.getAsJsonObject();
        if (p == null) throw new Refusal(400, 404, "This ticket number is not in the booking");
        boolean canceled = p.has("canceled") && p.get("canceled").getAsBoolean();
        JsonObject leg = flights.get(b.getAsJsonArray("flights").get(0).getAsString()).getAsJsonArray("legModels").get(0).getAsJsonObject();
        java.time.LocalDateTime departs = java.time.LocalDateTime.parse(str(leg, "departureTime").replace(' ', 'T'));
        boolean late = java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Tehran")).plusHours(3).isAfter(departs);
        long paid = b.get("amount").getAsLong() / b.getAsJsonArray("passengers").size(), back = paid * (late ? 5 : 7) / 10;
        JsonObject o = new JsonObject();
        if (doIt) {
            if (canceled) throw new Refusal(400, 460, "This ticket is already refunded");
            p.addProperty("canceled", true);
            for (JsonElement id : b.getAsJsonArray("flights")) {
                JsonObject f = flights.get(id.getAsString());
                f.addProperty("freeSeatCount", f.get("freeSeatCount").getAsInt() + 1);
            }
            User u = user(r);
            u.walletBalance += back;
            bank.walletLine(u, back, "Flight refund " + r.text("ticketNumber"));
            o.addProperty("cancellationId", ++bank.serial);
            o.addProperty("invoiceItemId", bank.serial);
        }
        o.addProperty("paidAmount", paid);
        o.addProperty("refundedAmount", back);
        o.addProperty("refundable", !canceled);
        o.addProperty("maxAge", "");
        return o;
    }

    // ---- airport CIP ----

    static JsonArray keyValues(String... kv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("key", kv[i]);
            o.addProperty("value", kv[i + 1]);
            a.add(o);
        }
        return a;
    }

    /** Fees by location: the arrival/departure hall classes, extras and suites. */
    private static JsonObject fees(long id, String cls, String title, long adult) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("serviceClass", cls);
        o.addProperty("title", title);
        o.addProperty("adultFee", adult);
        o.addProperty("adultFeeWithDiscount", adult);
        o.addProperty("childFee", adult / 2);
        o.addProperty("childFeeWithDiscount", adult / 2);
        o.addProperty("infantFee", 0);
        o.addProperty("infantFeeWithDiscount", 0);
        o.addProperty("isSelected", false);
        return o;
    }

    private JsonObject cipServices(Request r) throws Refusal {
        long loc = r.number("locationId");
        if (loc < 1 || loc > 3) throw new Refusal(400, 404, "Choose a CIP location");
        JsonObject o = new JsonObject();
        JsonArray services = new JsonArray(), subs = new JsonArray(), suites = new JsonArray();
        services.add(fees(loc * 10 + 1, "CIP", "CIP hall", 3_000_000L + loc * 500_000L));
        services.add(fees(loc * 10 + 2, "VIP", "VIP hall", 6_000_000L + loc * 500_000L));
        String[] extras = {"Porter", "Parking", "Meet and assist"};
        for (int i = 0; i < extras.length; i++) {
            JsonObject sb = new JsonObject();
            sb.addProperty("subServiceId", loc * 100 + i + 1);
            sb.addProperty("title", extras[i]);
            sb.addProperty("price", 300_000L * (i + 1));
            sb.addProperty("priceWithDiscount", 300_000L * (i + 1));
            sb.addProperty("quantity", "1");
            sb.addProperty("isSelected", false);
            subs.add(sb);
        }
        suites.add(fees(loc * 1000 + 1, "SUITE", "Private suite", 9_000_000L));
        o.add("services", services);
        o.add("subServices", subs);
        o.add("suites", suites);
        return o;
    }

    private JsonObject cipPassenger(Request r) throws Refusal {
        JsonObject p = r.object("passenger").deepCopy();
        String[] n = civil(str(p, "nationalCode"));
        p.addProperty("firstName", n[0]);
        p.addProperty("lastName", n[1]);
        p.addProperty("age", String.valueOf(age(str(p, "birthDate"))));
        JsonObject o = new JsonObject();
        o.add("passenger", p);
        return o;
    }

    /** Reservations by id: the invoice a CIP payment must match. */
    private final Map<Long, JsonObject> cipReservations = new HashMap<>();

    private JsonObject cipInvoice(Request r) throws Refusal {
        JsonObject offer = cipServices(r);
        long serviceId = r.object("flightInfo").has("serviceId") ? r.object("flightInfo").get("serviceId").getAsLong() : 0;
        JsonObject service = null;
        for (JsonElement e : offer.getAsJsonArray("services")) if (e.getAsJsonObject().get("id").getAsLong() == serviceId) service = e.getAsJsonObject();
        if (service == null) throw new Refusal(400, 400, "Choose a CIP service");
        JsonArray ps = r.params.has("passengers") && r.params.get("passengers").isJsonArray() ? r.params.getAsJsonArray("passengers") : new JsonArray();
        if (ps.size() == 0) throw new Refusal(400, 400, "Add the passengers");
        int adults = 0, children = 0, infants = 0;
        for (JsonElement e : ps) {
            int age = age(str(e.getAsJsonObject(), "birthDate"));
            if (age < 2) infants++;
            else if (age < 12) children++;
            else adults++;
        }
        long amount = adults * service.get("adultFee").getAsLong() + children * service.get("childFee").getAsLong();
        JsonArray chosenSubs = new JsonArray();
        JsonArray sent = r.params.has("subServices") && r.params.get("subServices").isJsonArray() ? r.params.getAsJsonArray("subServices") : new JsonArray();
        for (JsonElement e : offer.getAsJsonArray("subServices"))
            for (JsonElement x : sent)
                if (e.getAsJsonObject().get("subServiceId").getAsLong() == x.getAsJsonObject().get("subServiceId").getAsLong()) {
                    chosenSubs.add(e);
                    amount += e.getAsJsonObject().get("price").getAsLong();
                }
        JsonObject suite = null;
        if (r.params.has("suite") && r.params.get("suite").isJsonObject() && r.object("suite").has("suiteId")) {
            suite = offer.getAsJsonArray("suites").get(0).getAsJsonObject();
            amount += suite.get("adultFee").getAsLong();
        }
        long tax = amount * 9 / 100;
        JsonObject inv = new JsonObject();
        long id = ++bank.serial;
        inv.addProperty("reserveId", id);
        inv.addProperty("adultCount", adults);
        inv.addProperty("childCount", children);
        inv.addProperty("infantCount", infants);
        inv.addProperty("originalAmount", amount);
        inv.addProperty("discountAmount", 0);
        inv.addProperty("discountPercent", 0);
        inv.addProperty("taxPercent", 9);
        inv.addProperty("taxAmount", tax);
        inv.addProperty("finalAmount", amount + tax);
        inv.addProperty("desc", str(r.params, "desc"));
        inv.add("selectedService", service);
        inv.add("selectedSubService", chosenSubs);
        if (suite != null) inv.add("selectedSuite", suite);
        JsonObject held = inv.deepCopy();
        held.addProperty("paid", false);
        cipReservations.put(id, held);
        JsonObject o = new JsonObject();
        o.add("invoice", inv);
        return o;
    }

    private JsonObject payCip(Request r) throws Refusal {
        JsonObject inv = cipReservations.get(r.number("reserveId"));
        if (inv == null) throw new Refusal(400, 404, "This reservation was not found");
        if (inv.get("paid").getAsBoolean()) throw new Refusal(400, 460, "This reservation is already paid");
        long amount = inv.get("finalAmount").getAsLong();
        if (r.number("amount") != amount) throw new Refusal(400, 400, "The amount does not match the invoice (" + amount + " rials)");
        JsonObject o = bank.pay(r, amount, "Airport " + inv.getAsJsonObject("selectedService").get("title").getAsString(), "AIRPORT_CIP");
        inv.addProperty("paid", true);
        return o;
    }

    // ---- cinema (browse: showtimes, session detail, seat map) ----

    private static final String[][] MOVIES = {{"M1", "The Salesman", "A. Farhadi"}, {"M2", "Children of Heaven", "M. Majidi"}};
    private static final String[][] CINEMAS = {{"C1", "Azadi Cinema", "Beheshti St."}, {"C2", "Mellat Cinema", "Vanak Sq."}};

    private JsonArray movies() {
        JsonArray a = new JsonArray();
        for (String[] m : MOVIES) {
            JsonObject o = new JsonObject();
            o.addProperty("code", m[0]);
            o.addProperty("name", m[1]);
            o.addProperty("director", m[2]);
            o.addProperty("casting", "");
            o.addProperty("summary", m[1] + " by " + m[2]);
            o.addProperty("imageUrl", server.baseUrl() + "poster/" + m[0] + ".jpg"); // a movie names its poster by address
            o.addProperty("trailer", "");
            o.addProperty("distribution", "");
            o.addProperty("releaseDate", "2026-01-01");
            o.addProperty("runningTime", "110");
            a.add(o);
        }
        return a;
    }

    private static JsonArray cinemas() {
        JsonArray a = new JsonArray();
        for (String[] c : CINEMAS) {
            JsonObject o = new JsonObject();
            o.addProperty("cinemaCode", c[0]);
            o.addProperty("cinemaName", c[1]);
            o.addProperty("cinemaAddress", c[2]);
            a.add(o);
        }
        return a;
    }

    /** Session code: movie, cinema, day offset and hour; three days of two shows each. */
    private JsonObject movieSchedule(Request r) {
        String movie = r.text("movieCode"), cinema = r.text("cinemaCode");
        JsonArray days = new JsonArray();
        for (int d = 0; d < 3; d++) {
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(d);
            JsonObject ds = new JsonObject();
            ds.addProperty("filmDate", day.toString());
            ds.addProperty("filmDay", day.getDayOfWeek().toString());
            JsonArray list = new JsonArray();
            for (String[] m : MOVIES)
                for (String[] c : CINEMAS) {
                    if ((movie != null && !movie.equals(m[0])) || (cinema != null && !cinema.equals(c[0]))) continue;
                    JsonObject mc = new JsonObject();
                    mc.addProperty("movieCode", m[0]);
                    mc.addProperty("movieName", m[1]);
                    mc.addProperty("director", m[2]);
                    mc.addProperty("cinemaCode", c[0]);
                    mc.addProperty("cinemaName", c[1]);
                    mc.addProperty("cinemaAddress", c[2]);
                    mc.addProperty("movieImage", server.baseUrl() + "poster/" + m[0] + ".jpg");
                    mc.addProperty("cinemaImage", "");
                    JsonArray times = new JsonArray();
                    for (int h : new int[]{17, 21}) {
                        JsonObject t = new JsonObject();
                        t.addProperty("sanseCode", m[0] + c[0] + "-" + d + "-" + h);
                        t.addProperty("time", h + ":00");
                        times.add(t);
                    }
                    mc.add("sanseHourList", times);
                    list.add(mc);
                }
            ds.add("movieCinemaModels", list);
            days.add(ds);
        }
        return list("data", days);
    }

    private static String[] session(Request r) throws Refusal {
        String code = r.text("sanseCode");
        if (code == null || !code.matches("M\\dC\\d-\\d-\\d+")) throw new Refusal(400, 404, "This show was not found");
        return new String[]{code.substring(0, 2), code.substring(2, 4), code.substring(5, 6), code.substring(7)};
    }

    private JsonObject sessionDetail(Request r) throws Refusal {
        String[] s = session(r);
        JsonObject o = new JsonObject();
        for (String[] c : CINEMAS) if (c[0].equals(s[1])) o.addProperty("cinemaName", c[1]);
        o.addProperty("cinemaCode", s[1]);
        for (JsonElement m : movies()) if (m.getAsJsonObject().get("code").getAsString().equals(s[0])) o.add("movieDetail", m);
        o.addProperty("price", s[3].equals("21") ? "1200000" : "900000");
        o.addProperty("sanse", java.time.LocalDate.now().plusDays(Integer.parseInt(s[2])) + " " + s[3] + ":00");
        return o;
    }

    /** Ten rows of twelve seats; the stand-in sells none in the app, so all are free. */
    private JsonObject sessionSeats(Request r) throws Refusal {
        JsonObject o = sessionDetail(r);
        JsonArray seats = new JsonArray();
        for (int row = 1; row <= 10; row++)
            for (int n = 1; n <= 12; n++) {
                JsonObject seat = new JsonObject();
                seat.addProperty("row", row);
                seat.addProperty("number", n);
                seat.addProperty("status", "AVAILABLE");
                seats.add(seat);
            }
        o.add("seats", seats);
        return o;
    }

    // ---- Tara e-wallet ----

    /** Tara accounts by mobile: credit account T<mobile>, balance, lines. */
    private final Map<String, JsonObject> tara = new HashMap<>();

    private JsonObject taraAccount(String phone) {
        return tara.computeIfAbsent(phone, p -> {
            JsonObject a = new JsonObject();
            a.addProperty("accountNumber", "T" + p.substring(1));
            a.addProperty("accountGroupName", "Tara");
            a.addProperty("accountTypeCode", "00");
            a.addProperty("accountTypeName", "Credit");
            a.addProperty("balance", 0);
            // the account's TOTP secret (base32) that the app's payment codes are made from
            StringBuilder secret = new StringBuilder();
            for (int i = 0; i < 16; i++) secret.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".charAt(bank.rnd.nextInt(32)));
            a.addProperty("secretKey", secret.toString());
            a.add("lines", new JsonArray());
            return a;
        });
    }

    /** Credit already in the user's Tara account (as an earlier charge leaves it). */
    public synchronized void fundTara(String phone, long amount) {
        taraLine(taraAccount(Bank.normalizePhone(phone)), amount, "Opening credit");
    }

    private void taraLine(JsonObject a, long amount, String desc) {
        a.addProperty("balance", a.get("balance").getAsLong() + amount);
        JsonObject l = new JsonObject();
        l.addProperty("amount", amount);
        l.addProperty("desc", desc);
        l.addProperty("transactionTime", Bank.persian(Bank.now()));
        a.getAsJsonArray("lines").add(l);
    }

    private JsonObject taraBalance(Request r) {
        JsonObject a = taraAccount(r.phone).deepCopy();
        a.remove("lines");
        JsonArray infos = new JsonArray();
        infos.add(a);
        JsonObject ch = new JsonObject();
        ch.addProperty("channelCode", "SEKEH");
        ch.addProperty("timeToLive", "300");
        ch.addProperty("windowSize", "1");
        JsonObject o = new JsonObject();
        o.add("channelSetting", ch);
        o.add("walletAccountInfos", infos);
        return o;
    }

    private JsonObject taraOf(Request r) throws Refusal {
        JsonObject a = taraAccount(r.phone);
        if (r.text("accountNumber") != null && !r.text("accountNumber").equals(a.get("accountNumber").getAsString()))
            throw new Refusal(400, 404, "This Tara account is not yours");
        return a;
    }

    private JsonObject taraCharge(Request r) throws Refusal {
        JsonObject a = taraOf(r);
        JsonObject o = bank.pay(r, r.number("amount"), "Tara charge", "TARA_CHARGE");
        taraLine(a, r.number("amount"), "Charge from card");
        o.add("accountNumber", a.get("accountNumber"));
        o.addProperty("balance", a.get("balance").getAsLong());
        return o;
    }

    private JsonObject taraTransfer(Request r) throws Refusal {
        JsonObject from = taraOf(r);
        String to = Bank.requirePhone(r.text("destinationMobileNumber"));
        if (!bank.users.containsKey(to)) throw new Refusal(400, 404, "This number has no Tara account");
        long amount = r.number("amount");
        if (amount <= 0) throw new Refusal(400, 400, "Enter an amount");
        if (from.get("balance").getAsLong() < amount) throw new Refusal(400, 451, "Insufficient Tara balance");
        JsonObject dest = taraAccount(to);
        taraLine(from, -amount, "Transfer to " + to);
        taraLine(dest, amount, "Transfer from " + r.phone);
        JsonObject o = bank.receipt();
        o.add("accountNumber", from.get("accountNumber"));
        o.add("destinationAccountNumber", dest.get("accountNumber"));
        o.addProperty("balance", from.get("balance").getAsLong());
        history(user(r), o, amount, "Tara transfer to " + to, "TARA_TRANSFER");
        return o;
    }

    private JsonObject taraInvoice(Request r) throws Refusal {
        JsonArray lines = taraOf(r).getAsJsonArray("lines"), a = new JsonArray();
        for (int i = lines.size() - 1; i >= 0; i--) a.add(lines.get(i));
        return list("data", a);
    }

    private JsonObject taraMerchants(Request r) {
        JsonArray on = new JsonArray(), off = new JsonArray();
        for (JsonObject m : merchants.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.get("merchantId").getAsInt());
            o.add("title", m.get("merchantName"));
            o.addProperty("desc", "Accepts Tara");
            o.addProperty("icon", "");
            o.addProperty("accessibleType", "OFFLINE");
            o.addProperty("address", "");
            JsonObject group = new JsonObject();
            group.addProperty("id", m.get("merchantId").getAsInt());
            group.add("title", m.get("merchantName"));
            group.addProperty("desc", "");
            group.addProperty("icon", "");
            group.addProperty("contractId", "TC" + m.get("merchantId").getAsString());
            JsonArray inner = new JsonArray();
            inner.add(o);
            group.add("merchantList", inner);
            off.add(group);
        }
        for (String[] c : CHARITIES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(c[0].substring(3)));
            o.addProperty("title", c[1]);
            o.addProperty("desc", "Online donations");
            o.addProperty("icon", "");
            o.addProperty("accessibleType", "ONLINE");
            o.addProperty("address", "");
            on.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("onlineMerchant", on);
        o.add("offlineMerchant", off);
        return o;
    }

    // ---- one-time codes texted by partner services (credit report, ETF, justice shares) ----

    private final Map<String, String> otps = new HashMap<>();

    private String text(String key) {
        String code = String.format("%05d", bank.rnd.nextInt(100_000));
        otps.put(key, code);
        return code;
    }

    /** The code last texted under key (request id for credit reports, national code for ETF and shares). */
    public String lastOtp(String key) {
        synchronized (bank) {
            return otps.get(key);
        }
    }

    private void checkOtp(String key, String code) throws Refusal {
        if (code == null || !code.equals(otps.get(key))) throw new Refusal(400, 403, "The verification code is wrong");
        otps.remove(key);
    }

    // ---- credit-score report ----

    private static final long CREDIT_PRICE = 250_000;
    /** Report requests by request id: national code, mobile, paid. */
    private final Map<String, JsonObject> creditRequests = new HashMap<>();

    private JsonObject creditServices(Request r) {
        JsonArray a = new JsonArray();
        String[][] sv = {{"1", "USER_CREDIT_SCORE", "Personal credit report"}, {"2", "CREDIT_SCORE_INQUIRY", "Credit score inquiry"}};
        for (String[] x : sv) {
            JsonObject m = new JsonObject();
            m.addProperty("id", Integer.parseInt(x[0]));
            m.addProperty("target", x[1]);
            m.addProperty("targetType", "INTERNAL");
            m.addProperty("title", x[2]);
            m.addProperty("order", Integer.parseInt(x[0]));
            m.addProperty("amount", String.valueOf(CREDIT_PRICE)); // a menu's amount is text
            a.add(m);
        }
        return list("data", a);
    }

    /** Starts (or resends the code of) a report request for a national code and its owner's mobile. */
    private JsonObject creditCheck(Request r) throws Refusal {
        JsonObject req = r.text("requestId") == null ? null : creditRequests.get(r.text("requestId"));
        if (req == null) {
            civil(r.text("nationalCode"));
            req = new JsonObject();
            req.addProperty("requestId", "CV" + (++bank.serial));
            req.addProperty("transactionId", String.valueOf(++bank.serial));
            req.addProperty("nationalCode", Bank.digits(r.text("nationalCode")));
            req.addProperty("mobileNumber", Bank.requirePhone(r.text("mobileNumber")));
            req.addProperty("paid", false);
            creditRequests.put(req.get("requestId").getAsString(), req);
        }
        text(req.get("requestId").getAsString());
        JsonObject o = new JsonObject();
        o.add("requestId", req.get("requestId"));
        o.add("transactionId", req.get("transactionId"));
        o.addProperty("amount", CREDIT_PRICE);
        o.addProperty("otpTime", 120);
        return o;
    }

    private JsonObject creditRequest(Request r) throws Refusal {
        for (String k : new String[]{"requestId", "payerId", "transactionId"}) {
            String v = r.text(k);
            if (v == null) continue;
            if (creditRequests.containsKey(v)) return creditRequests.get(v);
            for (JsonObject c : creditRequests.values()) if (v.equals(c.get("transactionId").getAsString())) return c;
        }
        throw new Refusal(400, 404, "This report request was not found; start again");
    }

    private JsonObject payCredit(Request r) throws Refusal {
        JsonObject req = creditRequest(r);
        if (req.get("paid").getAsBoolean()) throw new Refusal(400, 460, "This report is already paid");
        if (r.number("amount") != CREDIT_PRICE) throw new Refusal(400, 400, "The report costs " + CREDIT_PRICE + " rials");
        JsonObject o = bank.pay(r, CREDIT_PRICE, "Credit report " + req.get("nationalCode").getAsString(), "VALIDATION_PAYMENT");
        req.addProperty("paid", true);
        req.add("trackingCode", o.get("trackingCode"));
        return o;
    }

    /** After payment and the texted code: a grade from the holder's payments, loans and returned cheques. */
    private JsonObject creditReport(Request r) throws Refusal {
        JsonObject req = creditRequest(r);
        if (!req.get("paid").getAsBoolean()) throw new Refusal(400, 402, "Pay for the report first");
        checkOtp(req.get("requestId").getAsString(), r.text("otp"));
        String nid = req.get("nationalCode").getAsString();
        int bounced = 0, paid = 0;
        long debt = 0;
        for (JsonObject c : cheques.values()) if (nid.equals(str(c, "issuer")) && c.get("chequeStatus").getAsInt() == 3) bounced++;
        for (User u : bank.users.values()) if (nid.equals(nationalId(u))) paid += u.history.size();
        for (JsonObject l : loans.values()) {
            Bank.Account a = bank.accounts.get(l.get("pan").getAsString());
            for (User u : bank.users.values()) if (nid.equals(nationalId(u)) && a != null && Bank.findCard(u, a.pan) != null) debt += Long.parseLong(l.get("totalDebitAmount").getAsString());
        }
        int score = Math.max(300, Math.min(900, 600 + paid * 10 - bounced * 100 - (int) (debt / 10_000_000)));
        String grade = score >= 750 ? "A1" : score >= 650 ? "B1" : score >= 550 ? "C1" : "D1";
        JsonObject item = new JsonObject();
        item.addProperty("type", "VALIDATION_PAYMENT");
        item.addProperty("title", "Credit report " + nid);
        item.addProperty("status", "SUCCESS");
        item.add("trackingCode", req.get("trackingCode"));
        JsonObject payload = new JsonObject();
        payload.addProperty("score", score);
        payload.addProperty("grade", grade);
        payload.addProperty("returnedCheques", bounced);
        payload.addProperty("loanDebt", debt);
        item.addProperty("payload", payload.toString());
        JsonObject o = new JsonObject();
        o.add("data", item);
        o.addProperty("customerScore", String.valueOf(score));
        o.addProperty("customerGrade", grade);
        return o;
    }

    // ---- ETF units and justice shares ----

    /** ETF units bought per national code, in rials. */
    private final Map<String, Long> etfHoldings = new HashMap<>();
    private static final long ETF_MIN = 1_000_000, ETF_MAX = 50_000_000;

    private JsonObject etfOtp(Request r) throws Refusal {
        civil(r.text("nationalCode"));
        text("etf/" + Bank.digits(r.text("nationalCode")));
        JsonObject o = new JsonObject();
        o.addProperty("message", "A code was sent to the number registered for this national code");
        return o;
    }

    private JsonObject etfInquiry(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode"));
        String[] n = civil(nid);
        if (r.path.startsWith("v2/")) checkOtp("etf/" + nid, r.text("otp"));
        long held = etfHoldings.getOrDefault(nid, 0L);
        JsonObject o = new JsonObject();
        o.addProperty("name", n[0] + " " + n[1]);
        o.addProperty("firstName", n[0]);
        o.addProperty("lastName", n[1]);
        o.addProperty("fatherName", "");
        o.addProperty("birthDate", r.text("birthDate"));
        o.addProperty("stockAmount", held);
        o.addProperty("remainAmount", ETF_MAX - held);
        o.addProperty("minAmount", ETF_MIN);
        o.addProperty("maxAmount", ETF_MAX - held);
        o.addProperty("amount", String.valueOf(ETF_MAX - held));
        o.addProperty("termsUrl", "");
        o.addProperty("agreementLink", "");
        return o;
    }

    private JsonObject etfAccount(Request r) throws Refusal {
        String iban = r.text("iban") != null ? r.text("iban") : r.text("shebaNo") != null ? r.text("shebaNo") : r.text("accountNumber");
        JsonObject q = new JsonObject();
        q.addProperty("shebaNo", iban);
        JsonObject named = ibanInquiry(new Request(r.path, wrap(q), r.phone));
        JsonObject o = new JsonObject();
        o.add("accountName", named.get("accountOwnerName"));
        o.add("bankName", named.get("bankName"));
        return o;
    }

    private static JsonObject wrap(JsonObject params) {
        JsonObject b = new JsonObject();
        b.add("commandParams", params);
        return b;
    }

    private JsonObject payEtf(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode") != null ? r.text("nationalCode") : nationalId(user(r)));
        long held = etfHoldings.getOrDefault(nid, 0L), amount = r.number("amount");
        if (amount < ETF_MIN || held + amount > ETF_MAX) throw new Refusal(400, 400, "Buy between " + ETF_MIN + " and " + (ETF_MAX - held) + " rials");
        JsonObject o = bank.pay(r, amount, "ETF units for " + nid, "ETF_PAYMENT");
        etfHoldings.put(nid, held + amount);
        return o;
    }

    /** Justice shares per national code: their value from the code, and whether a sale was asked. */
    private final Map<String, JsonObject> shares = new HashMap<>();

    private JsonObject shareOf(String nid) throws Refusal {
        civil(nid);
        return shares.computeIfAbsent(nid, k -> {
            JsonObject s = new JsonObject();
            s.addProperty("stockAmount", 5_000_000L + Long.parseLong(k.substring(5)) % 100 * 1_000_000L);
            s.addProperty("inquiryNumber", "J" + (++bank.serial));
            s.addProperty("sold", false);
            return s;
        });
    }

    private JsonObject stockCheck(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode"));
        if (shareOf(nid).get("sold").getAsBoolean()) throw new Refusal(400, 460, "A sale of these shares was already asked");
        text("stock/" + nid);
        JsonObject o = new JsonObject();
        o.addProperty("message", "A code was sent to the shareholder's mobile");
        return o;
    }

    private JsonObject stockInfo(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode"));
        JsonObject s = shareOf(nid);
        checkOtp("stock/" + nid, r.text("verificationCode"));
        s.addProperty("verified", true);
        String[] n = civil(nid);
        JsonObject o = new JsonObject();
        o.addProperty("name", n[0]);
        o.addProperty("family", n[1]);
        o.addProperty("fatherName", "");
        o.addProperty("nationalCode", nid);
        for (User u : bank.users.values())
            if (nid.equals(nationalId(u))) for (JsonObject c : u.cards) o.addProperty("iban", ibanOf(c.get("pan").getAsString()));
        o.add("stockAmount", s.get("stockAmount"));
        o.add("inquiryNumber", s.get("inquiryNumber"));
        o.addProperty("agreementLink", "");
        return o;
    }

    private JsonObject stockSell(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode"));
        JsonObject s = shareOf(nid);
        if (!s.get("inquiryNumber").getAsString().equals(r.text("inquiryNumber")) || !s.has("verified"))
            throw new Refusal(400, 400, "Inquire the shares first");
        if (s.get("sold").getAsBoolean()) throw new Refusal(400, 460, "A sale of these shares was already asked");
        s.addProperty("sold", true);
        JsonObject o = bank.receipt();
        o.addProperty("message", "The sale of " + s.get("stockAmount").getAsLong() + " rials of shares was registered");
        history(user(r), o, s.get("stockAmount").getAsLong(), "Justice shares sale", "EDALAT_STOCK");
        return o;
    }

    // ---- Kosar loan installments ----

    private static JsonArray cashDesks() {
        JsonArray a = new JsonArray();
        String[] names = {"Central desk", "North desk", "South desk"};
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("cid", String.valueOf(i + 1));
            o.addProperty("title", names[i]);
            a.add(o);
        }
        return a;
    }

    /** Kosar loans by desk and number, made on first look-up: amount, installment, payments. */
    private JsonObject kosarLoan(Request r) throws Refusal {
        long desk = r.number("cashDeskId");
        String number = r.text("loanNumber");
        if (desk < 1 || desk > 3) throw new Refusal(400, 404, "Choose a cash desk");
        if (number == null || !number.matches("\\d{4,12}")) throw new Refusal(400, 400, "The loan number is not valid");
        List<JsonObject> l = debts("kosar", desk + "/" + Long.parseLong(number), seed -> {
            List<JsonObject> one = new ArrayList<>();
            JsonObject loan = new JsonObject();
            long price = (50 + seed % 50) * 1_000_000L;
            loan.addProperty("loanPrice", price);
            loan.addProperty("remain", price);
            loan.addProperty("installment", price / 24);
            loan.add("payments", new JsonArray());
            one.add(loan);
            return one;
        });
        return l.get(0);
    }

    private JsonObject kosarInquiry(Request r) throws Refusal {
        JsonObject loan = kosarLoan(r);
        JsonObject o = new JsonObject();
        o.addProperty("loanPrice", loan.get("loanPrice").getAsString());
        o.addProperty("duePrice", String.valueOf(Math.min(loan.get("installment").getAsLong(), loan.get("remain").getAsLong())));
        o.addProperty("dueDate", java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
        o.addProperty("accountName", "Kosar loan " + r.text("loanNumber"));
        return o;
    }

    private JsonObject kosarInvoice(Request r) throws Refusal {
        JsonArray a = kosarLoan(r).getAsJsonArray("payments").deepCopy();
        return list("data", a);
    }

    private JsonObject payKosar(Request r) throws Refusal {
        JsonObject loan = kosarLoan(r);
        long amount = r.number("amount"), remain = loan.get("remain").getAsLong();
        if (amount <= 0 || amount > remain) throw new Refusal(400, 400, "Pay between 1 and " + remain + " rials");
        JsonObject o = bank.pay(r, amount, "Kosar loan " + r.text("loanNumber"), "KOSAR_INSURANCE");
        loan.addProperty("remain", remain - amount);
        JsonObject item = new JsonObject();
        item.addProperty("id", loan.getAsJsonArray("payments").size() + 1);
        item.addProperty("date", java.time.LocalDate.now().toString());
        item.addProperty("price", amount);
        item.addProperty("description", "Installment, ref " + o.get("referenceNumber").getAsString());
        item.addProperty("remain", remain - amount);
        loan.getAsJsonArray("payments").add(item);
        return o;
    }

    // ---- merchant shop fire insurance ----

    private static JsonArray fireCities() {
        JsonArray a = new JsonArray();
        for (JsonElement c : CITIES) {
            JsonObject o = new JsonObject();
            o.add("code", c.getAsJsonObject().get("code"));
            o.add("cityName", c.getAsJsonObject().get("name"));
            a.add(o);
        }
        return a;
    }

    /** A yearly premium for the caller's terminal, from its sales. */
    private JsonObject fireOffer(Request r) throws Refusal {
        JsonObject t = mine(r);
        long sold = 0;
        for (JsonObject x : sales.getOrDefault(t.get("terminalId").getAsString(), new ArrayList<>())) sold += x.get("amount").getAsLong();
        long amount = 1_500_000L + sold / 1000 / 1000 * 1000;
        quotes.put(r.phone + "/shopfire/" + t.get("terminalId").getAsString(), amount);
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("insuranceName", "Shop fire insurance");
        o.addProperty("insuranceDescription", "One year of fire cover for the shop of terminal " + t.get("terminalId").getAsString());
        o.add("supplementaryData", t.get("terminalId"));
        return o;
    }

    private JsonObject payFire(Request r) throws Refusal {
        long amount = r.number("amount");
        if (!quotes.entrySet().stream().anyMatch(e -> e.getKey().startsWith(r.phone + "/shopfire/") && e.getValue() == amount))
            throw new Refusal(400, 400, "This price was not offered; ask again");
        if (r.number("cityId") < 1) throw new Refusal(400, 400, "Choose the city");
        JsonObject o = bank.pay(r, amount, "Shop fire insurance", "MERCHANT_FIRE_INSURANCE_PAYMENT");
        o.addProperty("insuranceNumber", "FI-" + o.get("referenceNumber").getAsString());
        record("insurance", r, o);
        o.add("data", new JsonArray());
        return o;
    }

    // ---- roadside assistance (Emdad) ----

    static JsonArray labelled(String... td) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < td.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("title", td[i]);
            o.addProperty("desc", td[i + 1]);
            a.add(o);
        }
        return a;
    }

    static JsonArray idNames(String... kv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("id", kv[i]);
            o.addProperty("name", kv[i + 1]);
            a.add(o);
        }
        return a;
    }

    private JsonObject emdadCities(Request r) throws Refusal {
        String p = r.text("provinceId");
        if (p == null) throw new Refusal(400, 400, "Choose the province");
        return list("emdadCityInfoList", idNames(p + "1", "Center of province " + p, p + "2", "Town of province " + p));
    }

    /** Subscriptions by chassis number: ends on a date; the price by the car's mileage. */
    private final Map<String, java.time.LocalDate> emdad = new HashMap<>();

    private JsonObject emdadInfo(Request r) throws Refusal {
        String chassis = r.text("chassisNumber");
        if (chassis == null || chassis.length() < 6) throw new Refusal(400, 400, "Enter the chassis number");
        long km = r.number("kilometerNumber");
        long price = 2_000_000L + km / 10_000 * 100_000L;
        java.time.LocalDate end = emdad.get(chassis);
        JsonObject o = new JsonObject();
        o.addProperty("chassisNumber", chassis);
        o.addProperty("kilometerNumber", String.valueOf(km));
        o.addProperty("serviceName", "Yearly roadside help");
        o.addProperty("serviceTypeId", "1");
        o.addProperty("realPrice", price);
        o.addProperty("subscribePrice", price);
        o.addProperty("subscribeStatus", end != null && end.isAfter(java.time.LocalDate.now()));
        o.addProperty("allowedExtendedDate", (end == null ? java.time.LocalDate.now() : end).toString());
        User u = user(r);
        o.addProperty("name", str(u.profile, "name"));
        o.addProperty("family", str(u.profile, "family"));
        o.addProperty("nationalCode", str(u.profile, "nationalCode"));
        o.addProperty("mobileNumber", u.phone);
        quotes.put(r.phone + "/emdad/" + chassis, price);
        return o;
    }

    private JsonObject payEmdad(Request r) throws Refusal {
        String chassis = r.text("chassisNumber");
        Long price = quotes.get(r.phone + "/emdad/" + chassis);
        if (price == null) throw new Refusal(400, 400, "Look up the car first");
        if (r.number("amount") != price) throw new Refusal(400, 400, "The subscription costs " + price + " rials");
        JsonObject o = bank.pay(r, price, "Roadside help " + chassis, "EMDAD_SAYAR");
        java.time.LocalDate from = emdad.getOrDefault(chassis, java.time.LocalDate.now());
        if (from.isBefore(java.time.LocalDate.now())) from = java.time.LocalDate.now();
        emdad.put(chassis, from.plusYears(1));
        o.addProperty("startSubscribe", from.toString());
        o.addProperty("endSubscribe", from.plusYears(1).toString());
        o.addProperty("subscribeNumber", "EM" + o.get("trackingCode").getAsString());
        return o;
    }

    // ---- Shaparak TSM cards, credit cards, fuel card, transfer look-up ----

    /** Card registrations waiting on the bank's page (transaction id -> phone), then their card. */
    private final Map<String, JsonObject> tsm = new HashMap<>();

    /** Starts a card registration: the app opens the bank's page where the card is entered. */
    JsonObject tsmStart(Request r) {
        synchronized (bank) {
            return tsmStartLocked(r);
        }
    }

    private JsonObject tsmStartLocked(Request r) {
        String id = "TSM" + (++bank.serial);
        JsonObject t = new JsonObject();
        t.addProperty("phone", r.phone);
        t.addProperty("referer", r.text("referer"));
        tsm.put(id, t);
        // the app opens "transactionId" as the bank's page and keeps "addressUrl" as the registration's id
        JsonObject o = new JsonObject();
        o.addProperty("addressUrl", id);
        o.addProperty("transactionId", server.baseUrl() + "tsm/page?transactionId=" + id);
        return o;
    }

    /** What the bank's page does: the user entered this issued card, which joins their cards as a TSM card. */
    public void completeTsm(String transactionId, String pan) throws Refusal {
        synchronized (bank) {
            JsonObject t = tsm.get(transactionId);
            if (t == null) throw new Refusal(400, 404, "This card registration was not found");
            pan = Bank.digits(pan);
            t.addProperty("pan", pan);
            User u = bank.users.get(t.get("phone").getAsString());
            if (Bank.findCard(u, pan) == null) {
                JsonObject body = new JsonObject(), params = new JsonObject(), model = new JsonObject();
                model.addProperty("pan", pan);
                model.addProperty("title", Bank.bankName(pan));
                params.add("cardModel", model);
                body.add("commandParams", params);
                bank.addCardFor(new Request("v1/card/tsm/add", body, t.get("phone").getAsString()));
            }
            JsonObject card = Bank.findCard(u, pan);
            card.addProperty("hasTsmToken", true);
            card.addProperty("tokenizationId", transactionId);
            if (!card.has("tsmId")) card.addProperty("tsmId", ++bank.cardIds); // the registration's own record
        }
    }

    /** The cards registered with Shaparak, each under its registration's id, apart from the saved card's. */
    JsonObject tsmCards(Request r) {
        synchronized (bank) {
            JsonArray a = new JsonArray();
            for (JsonObject c : user(r).cards) if (c.has("tsmId")) a.add(tsmCard(c));
            JsonObject o = new JsonObject();
            o.add("cards", a);
            return o;
        }
    }

    private static JsonObject tsmCard(JsonObject card) {
        JsonObject c = card.deepCopy();
        c.add("id", card.get("tsmId"));
        return c;
    }

    /**
     * A TSM transfer's card data: "cvv2|pin2|amount|targetPan|" RSA-encrypted under the TSM key
     * (getKey), sent as cvv2 from a card registered on the bank's page; read as the card's PIN2 and CVV2.
     */
    Request tsmCardData(Request r) throws Refusal {
        JsonObject card = Bank.findCard(user(r), Bank.digits(r.text("pan")));
        if (card == null || !card.has("hasTsmToken")) throw new Refusal(400, 516, "This card is not registered with Shaparak");
        String[] f;
        try {
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, server.privateKey());
            f = new String(rsa.doFinal(java.util.Base64.getDecoder().decode(r.text("cvv2"))), java.nio.charset.StandardCharsets.UTF_8).split("\\|");
        } catch (Exception e) {
            throw new Refusal(400, 400, "The card data could not be read");
        }
        if (f.length < 4 || !f[2].equals(String.valueOf(r.number("amount"))) || !f[3].equals(Bank.digits(r.text("targetPan"))))
            throw new Refusal(400, 400, "The card data does not match this transfer");
        JsonObject auth = new JsonObject();
        auth.addProperty("cvv2", f[0]);
        auth.addProperty("pin", f[1]);
        r.params.add("cardAuthenticateData", auth);
        return r;
    }

    private JsonObject tsmInfo(Request r) throws Refusal {
        JsonObject t = tsm.get(r.text("transactionId"));
        if (t == null || !r.phone.equals(t.get("phone").getAsString())) throw new Refusal(400, 404, "This card registration was not found");
        if (!t.has("pan")) throw new Refusal(400, 516, "The card was not entered on the bank's page yet");
        JsonObject o = new JsonObject();
        o.add("cardModel", tsmCard(Bank.findCard(user(r), t.get("pan").getAsString())));
        return o;
    }

    /** An HCE token for a saved card, good for 24 hours. */
    private JsonObject manaToken(Request r) throws Refusal {
        String pan = Bank.digits(r.text("pan"));
        if (Bank.findCard(user(r), pan) == null) throw new Refusal(400, 404, "This card is not in your list");
        JsonObject o = new JsonObject();
        o.addProperty("token", "TK" + bank.hex(8));
        o.addProperty("expDate", java.time.LocalDateTime.now().plusDays(1).withNano(0).toString());
        return o;
    }

    /** Credit lines by card: account number and limit; card payments do not touch them. */
    private final Map<String, long[]> creditLines = new HashMap<>();

    /** The bank opens a credit (installment) account on an issued card. */
    public void issueCreditLine(String pan, long limit, long used) {
        synchronized (bank) {
            creditLines.put(Bank.digits(pan), new long[]{limit, used});
        }
    }

    private JsonObject creditAccounts(Request r) throws Refusal {
        Bank.Account a = bank.authorize(r);
        long[] line = creditLines.get(a.pan);
        if (line == null) throw new Refusal(400, 404, "This card has no credit account");
        JsonObject acc = new JsonObject();
        acc.addProperty("accountNumber", "CR" + a.pan.substring(6));
        acc.addProperty("type", "CREDIT");
        acc.addProperty("iban", ibanOf(a.pan));
        acc.addProperty("desc", "Credit line of " + line[0] + " rials");
        JsonArray l = new JsonArray();
        l.add(acc);
        return list("data", l);
    }

    private JsonObject creditBalance(Request r) throws Refusal {
        Bank.Account a = bank.authorize(r);
        long[] line = creditLines.get(a.pan);
        if (line == null || (r.text("accountNumber") != null && !r.text("accountNumber").equals("CR" + a.pan.substring(6))))
            throw new Refusal(400, 404, "This credit account was not found");
        JsonObject o = bank.receipt();
        o.addProperty("actualBalance", line[0] - line[1]);
        o.addProperty("availableBalance", line[0] - line[1]);
        o.addProperty("balance", line[0] - line[1]);
        return o;
    }

    /** Fuel cards by national code: password, litres left, charges (newest first), linked bank card. */
    private final Map<String, JsonObject> fuelCards = new HashMap<>();

    /** The fuel card registry issued a card to this national code; a charge of each given litres came on the 1st of each month back from this one. */
    public void issueFuelCard(String nationalCode, String password, long litresLeft, long... monthlyLitres) {
        synchronized (bank) {
            JsonObject f = new JsonObject();
            f.addProperty("password", password);
            f.addProperty("balance", litresLeft);
            JsonArray charges = new JsonArray();
            java.time.ZonedDateTime first = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Tehran")).withDayOfMonth(1).withHour(8).withMinute(0).withSecond(0);
            for (int i = 0; i < monthlyLitres.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("dateTime", first.minusMonths(i).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ")));
                c.addProperty("amount", monthlyLitres[i]);
                charges.add(c);
            }
            f.add("chargeList", charges);
            fuelCards.put(Bank.digits(nationalCode), f);
        }
    }

    private JsonObject fuelCard(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode"));
        civil(nid);
        String pass = r.text("password");
        if (pass == null || pass.isEmpty()) throw new Refusal(400, 400, "Enter the fuel card's password");
        JsonObject f = fuelCards.get(nid);
        if (f == null) throw new Refusal(400, 404, "No fuel card is issued to this national code");
        if (!pass.equals(f.get("password").getAsString())) throw new Refusal(400, 455, "The fuel card's password is wrong");
        JsonObject o = list("chargeList", f.getAsJsonArray("chargeList").deepCopy());
        o.add("balance", f.get("balance"));
        return o;
    }

    private JsonObject fuelChangeCard(Request r) throws Refusal {
        String nid = Bank.digits(r.text("nationalCode"));
        JsonObject f = fuelCards.get(nid);
        if (f == null) throw new Refusal(400, 404, "No fuel card is issued to this national code");
        String pan = Bank.requirePan(r.text("pan"));
        if (!bank.accounts.containsKey(pan)) throw new Refusal(400, 456, "This card is not known to the bank");
        f.addProperty("pan", pan);
        JsonObject o = bank.receipt();
        o.addProperty("message", "The fuel card is now linked to " + Bank.mask(pan));
        return o;
    }

    /** Card-to-card transfers done through this stand-in, for the status look-up. */
    private final List<JsonObject> transfers = new ArrayList<>();

    void recordTransfer(String phone, String pan, String target, long amount, JsonObject receipt) {
        JsonObject t = new JsonObject();
        t.addProperty("phone", phone);
        t.addProperty("pan", pan);
        t.addProperty("sourceMaskedPan", Bank.mask(pan));
        t.addProperty("targetMaskedPan", Bank.mask(target));
        t.addProperty("amount", amount);
        t.addProperty("mobileNumber", phone);
        t.add("referenceNumber", receipt.get("referenceNumber"));
        t.add("trackingCode", receipt.get("trackingCode"));
        t.addProperty("requestDate", Bank.now());
        t.add("actionDate", receipt.get("dateTime"));
        t.addProperty("success", true);
        transfers.add(t);
    }

    private JsonObject transferInquiry(Request r) throws Refusal {
        String pan = Bank.digits(r.text("pan"));
        String from = r.text("startDate") == null ? "" : r.text("startDate").replace("/", "-"), to = r.text("endDate") == null ? "9" : r.text("endDate").replace("/", "-");
        JsonArray a = new JsonArray();
        for (JsonObject t : transfers) {
            String day = t.get("requestDate").getAsString().substring(0, 10);
            if (t.get("pan").getAsString().equals(pan) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                JsonObject c = t.deepCopy();
                c.remove("pan");
                c.remove("phone");
                a.add(c);
            }
        }
        if (a.size() == 0) throw new Refusal(400, 404, "No transfer from this card was found in these dates");
        return list("data", a);
    }

    // ---- account odds and ends ----

    private JsonObject deactivateDevice(Request r) throws Refusal {
        String key = r.text("id") != null ? r.text("id") : r.text("imei") != null ? r.text("imei") : r.text("deviceId");
        if (key == null) return r.phone == null ? new JsonObject() : bank.signOut(r.phone); // no device named: the caller logs out
        if (r.phone == null) throw new Refusal(401, 501, "Your session has ended, please log in again");
        Map<String, JsonObject> devices = user(r).devices;
        if (devices.remove(key) == null) throw new Refusal(400, 404, "This device is not logged in");
        JsonArray a = new JsonArray();
        devices.values().forEach(a::add);
        return list("devices", a);
    }

    private JsonObject merchantlessRecord(Request r, String kind, String message) {
        JsonObject o = bank.receipt();
        o.addProperty("message", message);
        record(kind, r, o);
        return o;
    }

    /** Which of the sent numbers use the app. */
    private JsonObject checkContacts(Request r) {
        JsonArray found = new JsonArray();
        JsonElement sent = r.params.get("contacts");
        if (sent != null && sent.isJsonArray())
            for (JsonElement e : sent.getAsJsonArray()) {
                String p = Bank.normalizePhone(e.getAsString());
                if (bank.users.containsKey(p)) found.add(e.getAsString());
            }
        return list("sekehContacts", found);
    }

    /** Images kept by id (e.g. passport or car-card photos of insurance orders). */
    private final Map<String, Integer> images = new HashMap<>();

    private JsonObject uploadImage(Request r) throws Refusal {
        String image = r.text("image");
        if (image == null || image.isEmpty()) throw new Refusal(400, 400, "No image was sent");
        String id = "IMG" + (++bank.serial);
        images.put(id, image.length());
        JsonObject o = new JsonObject();
        o.addProperty("imageId", id);
        return o;
    }

    private static JsonObject provinces() {
        JsonArray a = new JsonArray();
        for (JsonElement c : CITIES) {
            JsonObject p = c.getAsJsonObject().deepCopy();
            p.addProperty("id", p.get("code").getAsInt());
            a.add(p);
        }
        JsonObject o = list("provinces", a);
        o.add("data", a);
        return o;
    }

    private static JsonObject cities(Request r) {
        long p = Math.max(1, r.number("provinceId") + r.number("province") + r.number("id"));
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("code", p * 100 + i);
            c.addProperty("id", p * 100 + i);
            c.addProperty("name", (p <= CITIES.size() ? CITIES.get((int) p - 1).getAsJsonObject().get("name").getAsString() : "Province " + p) + " " + i);
            a.add(c);
        }
        JsonObject o = list("cities", a);
        o.add("data", a);
        return o;
    }

    /** A partner page address with the user's phone and a one-time ticket. */
    private JsonObject redirectPath(Request r) {
        JsonObject o = new JsonObject();
        String target = r.text("target") != null ? r.text("target") : r.text("menuKey");
        o.addProperty("path", server.baseUrl() + "redirect/" + (target == null ? "page" : target) + "?mobile=" + r.phone + "&ticket=" + bank.hex(6));
        return o;
    }

    /** A spoken request: the home-grid service whose title's words were all said opens (the longest such title). */
    private synchronized JsonObject voiceAssistant(Request r) throws Refusal {
        String voice = r.text("voice");
        byte[] wav = voice == null ? new byte[0] : java.util.Base64.getDecoder().decode(voice);
        int peak = 0;
        for (int i = 44; i + 1 < wav.length; i += 2) peak = Math.max(peak, Math.abs((short) ((wav[i] & 0xff) | (wav[i + 1] << 8))));
        if (peak < 500 || spoken == null) throw new Refusal(400, 400, "Nothing was heard; speak after tapping the microphone");
        String words = spoken.toLowerCase();
        spoken = null;
        String[] match = null;
        for (String[] m : Bank.MENU) {
            String[] title = m[0].toLowerCase().split("_");
            boolean said = true;
            for (String w : title) said &= words.contains(w);
            if (said && (match == null || title.length > match[0].split("_").length)) match = m;
        }
        JsonObject o = new JsonObject();
        o.addProperty("originalMessage", words);
        if (match == null) {
            o.addProperty("message", "Sorry, no service matches \"" + words + "\"");
            return o;
        }
        String key = match[0];
        JsonObject redirect = new JsonObject();
        redirect.addProperty("menuId", key);
        redirect.addProperty("title", match[1]);
        o.addProperty("welcomeMessage", "Opening " + Bank.title(key));
        o.addProperty("clientCommand", "MNU_" + key);
        o.add("rohamMenuRedirectResponse", redirect);
        o.addProperty("voiceMessageUrl", key.toLowerCase() + ".mp3");
        return o;
    }

    /** Past payments of an electricity bill id, from the bills paid here. */
    private JsonObject electricityHistory(Request r) {
        String billId = Bank.unpadded(Bank.digits(r.text("billId")));
        JsonArray a = new JsonArray();
        for (JsonObject h : user(r).history)
            if (h.has("billId") && billId.equals(Bank.digits(str(h, "billId")))) {
                JsonObject t = new JsonObject();
                t.add("date", h.get("transactionDateTime"));
                t.addProperty("bank", "Sekeh");
                t.add("amount", h.get("amount"));
                t.addProperty("paymentChannel", "MOBILE");
                t.add("referenceNumber", h.get("referenceNumber"));
                t.addProperty("billId", billId);
                a.add(t);
            }
        return list("data", a);
    }

    /** Tickets the user bought (metro, stadium, bus) with their serials, for the barcode screen. */
    private JsonObject isfahanTickets(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject h : user(r).history) {
            String type = str(h, "type");
            if (type == null || !(type.contains("METRO") || type.contains("STADIUM") || type.contains("BUS")) || !h.has("voucher")) continue;
            JsonObject t = new JsonObject();
            t.add("orderId", h.get("id"));
            t.add("referenceNumber", h.get("referenceNumber"));
            t.add("sansTitle", h.get("title"));
            for (String k : new String[]{"locationName", "quantity", "voucher", "expireDate"}) t.add(k, h.get(k));
            t.add("purchaseDate", h.get("transactionDateTime"));
            t.add("fromDate", h.get("transactionDateTime"));
            t.addProperty("valueType", "QR");
            a.add(t);
        }
        return list("tickets", a);
    }

    // ---- merchant insurance plans, orders, policies and installments ----

    private static JsonArray kinds() {
        JsonArray a = new JsonArray();
        String[][] k = {{"1", "HEALTH", "Supplementary health"}, {"2", "FIRE", "Shop fire"}, {"3", "LIABILITY", "Shop liability"}};
        for (String[] x : k) {
            JsonObject o = new JsonObject();
            o.addProperty("id", x[1]);   // the app's id is the insurance type its plans are asked by
            o.addProperty("title", x[2]);
            o.addProperty("icon", x[1]);
            a.add(o);
        }
        return a;
    }

    private JsonObject insuranceBanks(Request r) {
        JsonArray a = new JsonArray();
        for (String[] b : new String[][]{{"1", "Bank Melli"}, {"2", "Bank Sepah"}, {"3", "Bank Saderat"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(b[0]));
            o.addProperty("title", b[1]);
            a.add(o);
        }
        return list("data", a);
    }

    private static final String[] KIND_NAMES = {"HEALTH", "FIRE", "LIABILITY"};

    /** Plan id = kind * 10 + level; yearly price by kind and level, monthly a twelfth plus 5%. */
    private static JsonObject plan(long id) throws Refusal {
        int kind = (int) (id / 10), level = (int) (id % 10);
        if (kind < 1 || kind > 3 || level < 1 || level > 3) throw new Refusal(400, 404, "This plan was not found");
        long yearly = (kind == 1 ? 12_000_000L : kind == 2 ? 3_000_000L : 5_000_000L) * level;
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", new String[]{"Bronze", "Silver", "Gold"}[level - 1] + " " + KIND_NAMES[kind - 1].toLowerCase() + " plan");
        p.addProperty("insuranceType", KIND_NAMES[kind - 1]);
        p.addProperty("insurer", INSURERS[level - 1]);
        p.addProperty("yearlyPrice", yearly);
        p.addProperty("monthlyPrice", yearly * 105 / 100 / 12);
        p.addProperty("ageLimit", kind == 1 ? 70 : 0);
        p.addProperty("categoryCode", kind);
        p.addProperty("planItemFile", "");
        return p;
    }

    private JsonObject plans(Request r) throws Refusal {
        String type = r.text("insuranceType");
        JsonArray a = new JsonArray();
        for (int k = 1; k <= 3; k++)
            if (type == null || type.equalsIgnoreCase(KIND_NAMES[k - 1]) || type.equals(String.valueOf(k)))
                for (int l = 1; l <= 3; l++) a.add(plan(k * 10 + l));
        return list("data", a);
    }

    /** Insurance orders and policies by id (an order becomes a policy when paid). */
    private final Map<Long, JsonObject> policies = new LinkedHashMap<>();

    private JsonObject saveInsuranceOrder(Request r) throws Refusal {
        JsonObject plan = plan(r.number("planId"));
        if (plan.get("ageLimit").getAsInt() > 0 && age(r.text("birthDate")) > plan.get("ageLimit").getAsInt())
            throw new Refusal(400, 400, "This plan covers people up to " + plan.get("ageLimit").getAsInt());
        civil(r.text("nationalCode"));
        long id = ++bank.serial;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("insurancePlanTitle", plan.get("title"));
        o.add("insurer", plan.get("insurer"));
        o.add("price", plan.get("yearlyPrice"));
        o.addProperty("registrationDate", java.time.LocalDate.now().toString());
        o.addProperty("registrationDateFa", java.time.LocalDate.now().toString());
        o.addProperty("status", "REGISTERED");
        o.addProperty("statusShow", "Waiting for payment");
        o.add("groups", new JsonArray());
        JsonObject kept = o.deepCopy();
        kept.addProperty("owner", r.phone);
        kept.add("plan", plan);
        kept.add("member", r.params.deepCopy());
        policies.put(id, kept);
        return o;
    }

    /** Test hook: a policy of planId that phone has bought, its first installment paid; the live record. */
    public synchronized JsonObject issuePolicy(String phone, long planId) throws Refusal {
        synchronized (bank) {
            JsonObject plan = plan(planId);
            long id = ++bank.serial;
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.add("insurancePlanTitle", plan.get("title"));
            p.add("insurer", plan.get("insurer"));
            p.add("price", plan.get("yearlyPrice"));
            p.addProperty("owner", Bank.normalizePhone(phone));
            p.add("plan", plan);
            p.add("member", new JsonObject());
            p.addProperty("status", "ACTIVE");
            p.addProperty("policyNumber", "PL" + id);
            p.addProperty("startDate", java.time.LocalDate.now().toString());
            p.addProperty("endDate", java.time.LocalDate.now().plusYears(1).toString());
            p.addProperty("paidInstallments", 0);
            p.add("factors", new JsonArray());
            payNext(p, null);
            policies.put(id, p);
            return p;
        }
    }

    /** What each branch has paid from its settlement. */
    private final Map<String, Long> settledOut = new HashMap<>();

    /** Test hook: what a branch's settlement holds, its terminals' recorded sales less what it has paid. */
    public synchronized long settlement(String branchCode) {
        synchronized (bank) {
            return settlementOf(branchCode);
        }
    }

    private long settlementOf(String branchCode) {
        for (JsonObject m : merchants.values())
            for (JsonElement b : m.getAsJsonArray("branches"))
                if (b.getAsJsonObject().get("branchCode").getAsString().equals(branchCode)) {
                    long sold = 0;
                    for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals"))
                        for (JsonObject x : sales.getOrDefault(t.getAsJsonObject().get("terminalId").getAsString(), new ArrayList<>()))
                            sold += x.get("amount").getAsLong();
                    return sold - settledOut.getOrDefault(branchCode, 0L);
                }
        return 0;
    }

    /** The branch paying must be one of the caller's; amount is taken from that branch's settlement, refused when short. */
    private void settle(Request r, long amount) throws Refusal {
        String b = r.text("branchCode");
        for (JsonObject m : myMerchants(r))
            for (JsonElement x : m.getAsJsonArray("branches"))
                if (x.getAsJsonObject().get("branchCode").getAsString().equals(b)) {
                    if (settlementOf(b) < amount) throw new Refusal(400, 460, "The branch's settlement is short of " + amount + " rials");
                    settledOut.merge(b, amount, Long::sum);
                    return;
                }
        throw new Refusal(400, 404, "This branch is not yours");
    }

    private JsonObject policy(Request r, String key) throws Refusal {
        JsonObject p = policies.get(r.number(key));
        if (p == null || !r.phone.equals(p.get("owner").getAsString())) throw new Refusal(400, 404, "This order or policy was not found");
        return p;
    }

    private JsonObject installment(JsonObject p, long price) {
        JsonObject o = bank.receipt();
        o.add("policyId", p.get("id"));
        o.add("policyNumber", p.get("policyNumber"));
        o.add("policyTitle", p.get("insurancePlanTitle"));
        o.addProperty("price", price);
        JsonObject f = new JsonObject();
        f.addProperty("factorNumber", o.get("trackingCode").getAsString());
        f.addProperty("title", p.get("insurancePlanTitle").getAsString());
        f.addProperty("totalAmount", price);
        f.addProperty("payableAmount", price);
        f.addProperty("taxAmount", price * 9 / 109);
        f.addProperty("paid", true);
        f.addProperty("paidDateTime", o.get("dateTime").getAsString());
        f.addProperty("paidDateTimeFa", o.get("dateTime").getAsString());
        f.add("paymentCode", o.get("referenceNumber"));
        f.add("saleReferenceId", o.get("referenceNumber"));
        f.addProperty("paymentMethodShow", "Merchant account");
        p.getAsJsonArray("factors").add(f);
        return o;
    }

    /** Pays an order: the first of twelve monthly installments; the order becomes a policy. */
    private JsonObject payInsuranceOrder(Request r) throws Refusal {
        JsonObject p = policy(r, "orderId");
        if (!p.get("status").getAsString().equals("REGISTERED")) throw new Refusal(400, 460, "This order is already paid");
        p.addProperty("policyNumber", "PL" + p.get("id").getAsString());
        p.addProperty("startDate", java.time.LocalDate.now().toString());
        p.addProperty("endDate", java.time.LocalDate.now().plusYears(1).toString());
        p.addProperty("paidInstallments", 0);
        p.add("factors", new JsonArray());
        JsonObject paid = payNext(p, r);
        p.addProperty("status", "ACTIVE");
        return paid;
    }

    /** Pays the policy's next monthly installment, from the settlement of r's branch (none for a test's own policy). */
    private JsonObject payNext(JsonObject p, Request r) throws Refusal {
        int paid = p.get("paidInstallments").getAsInt();
        if (paid >= 12) throw new Refusal(400, 460, "All installments of this policy are paid");
        long price = p.getAsJsonObject("plan").get("monthlyPrice").getAsLong();
        if (r != null) settle(r, price);
        p.addProperty("paidInstallments", paid + 1);
        return installment(p, price);
    }

    private JsonObject payPolicyInstallment(Request r) throws Refusal {
        JsonObject p = policy(r, "policyId");
        if (!p.get("status").getAsString().equals("ACTIVE")) throw new Refusal(400, 400, "This order is not paid yet");
        return payNext(p, r);
    }

    private JsonObject policyView(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("policyId", p.get("id"));
        o.add("id", p.get("id"));
        o.add("policyNumber", p.get("policyNumber"));
        o.add("title", p.get("insurancePlanTitle"));
        o.add("insurerTitle", p.get("insurer"));
        o.add("insuranceType", p.getAsJsonObject("plan").get("insuranceType"));
        o.add("insuranceTypeShow", p.getAsJsonObject("plan").get("title"));
        o.addProperty("computerCode", "CC" + p.get("id").getAsString());
        for (String k : new String[]{"startDate", "endDate"}) {
            o.add(k, p.get(k));
            o.add(k + "Fa", p.get(k));
        }
        int left = 12 - p.get("paidInstallments").getAsInt();
        o.addProperty("price", left == 0 ? 0 : p.getAsJsonObject("plan").get("monthlyPrice").getAsLong());
        o.addProperty("status", left == 0 ? "SETTLED" : left + " installments left");
        return o;
    }

    private JsonObject policies(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : policies.values())
            if (r.phone.equals(p.get("owner").getAsString()) && p.get("status").getAsString().equals("ACTIVE")) a.add(policyView(p));
        return list("data", a);
    }

    private JsonObject policyDetail(Request r) throws Refusal {
        JsonObject p = policy(r, "policyId");
        if (!p.has("factors")) throw new Refusal(400, 400, "This order is not paid yet");
        JsonObject o = policyView(p);
        o.add("factors", p.get("factors"));
        o.add("member", p.get("member"));
        o.addProperty("policyFileName", "");
        return o;
    }

    // ---- merchant loyalty club ----

    /** Club score spent per merchant; earned score is terminal sales / 100,000 rials. */
    private final Map<String, Long> clubSpent = new HashMap<>();
    private final Map<String, List<JsonObject>> clubLines = new HashMap<>();

    private long clubEarned(JsonObject merchant) {
        long sold = 0;
        for (JsonElement b : merchant.getAsJsonArray("branches"))
            for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals"))
                for (JsonObject x : sales.getOrDefault(t.getAsJsonObject().get("terminalId").getAsString(), new ArrayList<>()))
                    sold += x.get("amount").getAsLong();
        return sold / 100_000;
    }

    private JsonObject clubMerchant(Request r) throws Refusal {
        String id = r.text("customerId");
        for (JsonObject m : myMerchants(r)) {
            if (id == null || m.get("merchantId").getAsString().equals(id)) return m;
            for (JsonElement b : m.getAsJsonArray("branches")) // a branch asks for its merchant's score
                if (b.getAsJsonObject().get("branchCode").getAsString().equals(id)) return m;
        }
        throw new Refusal(400, 404, "You have no merchant in the club");
    }

    private JsonObject clubScore(Request r, boolean history) throws Refusal {
        JsonObject m = clubMerchant(r);
        String id = m.get("merchantId").getAsString();
        long left = clubEarned(m) - clubSpent.getOrDefault(id, 0L);
        JsonObject o = new JsonObject();
        o.addProperty("lormeBex", left);
        o.addProperty("scoreToCreditMultiplier", 10);
        o.addProperty("merchantGrade", left >= 1000 ? "GOLD" : left >= 100 ? "SILVER" : "BRONZE");
        JsonArray a = new JsonArray();
        List<JsonObject> lines = clubLines.getOrDefault(id, new ArrayList<>());
        int limit = history && r.text("limit") != null ? Integer.parseInt(Bank.digits(r.text("limit")).isEmpty() ? "10" : Bank.digits(r.text("limit"))) : 10;
        for (int i = lines.size() - 1; i >= 0 && a.size() < limit; i--) a.add(lines.get(i));
        o.add("scores", a);
        return o;
    }

    /** Rewards: code, title, score, rials of wallet credit a point (0: a fixed item for its score), the worth the row shows. */
    private static final Object[][] CLUB = {{1, "Ten paper rolls", 50, 0, 0L}, {2, "Half-price POS service visit", 100, 0, 300_000L}, {3, "Wallet credit", 100, 1000, 100_000L}};

    private JsonObject clubServices(Request r) throws Refusal {
        JsonObject m = clubMerchant(r);
        long left = clubEarned(m) - clubSpent.getOrDefault(m.get("merchantId").getAsString(), 0L);
        JsonArray a = new JsonArray();
        for (Object[] c : CLUB) {
            JsonObject o = new JsonObject();
            o.addProperty("code", (Integer) c[0]);
            o.addProperty("productCode", (Integer) c[0]);
            o.addProperty("title", (String) c[1]);
            o.addProperty("score", (Integer) c[2]);
            o.addProperty("multiplier", (Integer) c[3]);
            o.addProperty("amount", (Long) c[4]);
            o.addProperty("status", left >= (Integer) c[2]);
            o.addProperty("clubType", "MERCHANT");
            a.add(o);
        }
        JsonObject o = list("data", a);
        o.addProperty("merchantGrade", left >= 1000 ? "GOLD" : left >= 100 ? "SILVER" : "BRONZE");
        return o;
    }

    /** The older score table: reaching upScore points earns prize rials of wallet credit. */
    private static final long[][] TABLE = {{50, 200_000}, {100, 500_000}, {200, 1_200_000}};

    private JsonObject clubTable() {
        JsonArray a = new JsonArray();
        for (long[] t : TABLE) {
            JsonObject o = new JsonObject();
            o.addProperty("upScore", t[0]);
            o.addProperty("prize", t[1]);
            o.addProperty("multiply", (float) t[1] / t[0]);
            a.add(o);
        }
        return list("data", a);
    }

    /** Spends club score on a reward (a table prize when no product is named); a wallet credit reward spends the score sent, at its rials a point. */
    private JsonObject chooseClubService(Request r) throws Refusal {
        JsonObject m = clubMerchant(r);
        if (r.number("productCode") == 0) return tablePrize(r, m);
        Object[] c = null;
        for (Object[] x : CLUB) if (((Integer) x[0]).longValue() == r.number("productCode")) c = x;
        if (c == null) throw new Refusal(400, 404, "This reward is not offered");
        String id = m.get("merchantId").getAsString();
        long left = clubEarned(m) - clubSpent.getOrDefault(id, 0L);
        long spend = (Integer) c[3] > 0 ? r.number("score") : (Integer) c[2], credit = spend * (Integer) c[3];
        if (spend < (Integer) c[2] || left < spend) throw new Refusal(400, 451, "The club score is " + left + "; this reward needs " + Math.max(spend, (Integer) c[2]));
        JsonObject o = bank.receipt();
        clubSpent.merge(id, spend, Long::sum);
        JsonObject line = new JsonObject();
        line.addProperty("score", -spend);
        line.addProperty("scoreType", "SPEND");
        line.addProperty("dateTime", Bank.now());
        line.addProperty("description", credit > 0 ? String.format(java.util.Locale.US, "%s %,d rials", c[1], credit) : (String) c[1]);
        clubLines.computeIfAbsent(id, k -> new ArrayList<>()).add(line);
        if (credit > 0) {
            User u = user(r);
            u.walletBalance += credit;
            bank.walletLine(u, credit, "Merchant club reward");
        }
        o.addProperty("message", "Reward registered: " + c[1]);
        return o;
    }

    private JsonObject tablePrize(Request r, JsonObject m) throws Refusal {
        long[] row = null;
        for (long[] t : TABLE) if (t[0] == r.number("score")) row = t;
        if (row == null) throw new Refusal(400, 404, "No prize is offered for " + r.number("score") + " points");
        String id = m.get("merchantId").getAsString();
        long left = clubEarned(m) - clubSpent.getOrDefault(id, 0L);
        if (left < row[0]) throw new Refusal(400, 451, "The club score is " + left + "; this prize needs " + row[0]);
        clubSpent.merge(id, row[0], Long::sum);
        JsonObject line = new JsonObject();
        line.addProperty("score", -row[0]);
        line.addProperty("scoreType", "SPEND");
        line.addProperty("dateTime", Bank.now());
        line.addProperty("description", "Prize of " + row[1] + " rials");
        clubLines.computeIfAbsent(id, k -> new ArrayList<>()).add(line);
        User u = user(r);
        u.walletBalance += row[1];
        bank.walletLine(u, row[1], "Merchant club prize");
        JsonObject o = bank.receipt();
        o.addProperty("message", "Prize registered: " + row[1] + " rials of wallet credit");
        return o;
    }

    // ---- merchant loan calculator ----

    /** An account's score from the sales of the terminal settling into it, and its rank. */
    private JsonObject calcInquiry(Request r) throws Refusal {
        String acc = Bank.digits(r.text("accountNumber"));
        JsonObject term = null;
        for (JsonObject m : myMerchants(r))
            for (JsonElement b : m.getAsJsonArray("branches"))
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals"))
                    for (JsonElement ai : t.getAsJsonObject().getAsJsonArray("accountIbanModels"))
                        if (acc.equals(str(ai.getAsJsonObject(), "accountNumber"))) term = t.getAsJsonObject();
        if (term == null) throw new Refusal(400, 404, "This account settles none of your terminals");
        long sold = 0;
        for (JsonObject x : sales.getOrDefault(term.get("terminalId").getAsString(), new ArrayList<>())) sold += x.get("amount").getAsLong();
        long score = Math.min(1000, sold / 100_000);
        JsonObject o = new JsonObject();
        o.addProperty("accountScore", score);
        o.addProperty("rankId", score >= 500 ? 1 : score >= 100 ? 2 : 3);
        return o;
    }

    /** Loan from score and rank: 1,000,000 rials a point, more with fixed capital or a licence. */
    private JsonObject calcResult(Request r) throws Refusal {
        long score = r.number("accountScore"), rank = Math.max(1, r.number("rankId"));
        if (score <= 0) throw new Refusal(400, 400, "This account has no score yet");
        boolean capital = r.params.has("fixedCapital") && r.params.get("fixedCapital").getAsBoolean();
        boolean licence = r.params.has("withLicense") && r.params.get("withLicense").getAsBoolean();
        long amount = score * 1_000_000L * (capital ? 3 : 2) / 2 * (licence ? 6 : 5) / 5 / rank;
        int months = rank == 1 ? 36 : rank == 2 ? 24 : 12;
        JsonObject o = new JsonObject();
        o.addProperty("loanAmount", amount);
        o.addProperty("installmentsNumber", String.valueOf(months));
        o.addProperty("installmentPeriod", "monthly");
        o.addProperty("guideMessage", "About " + amount * 118 / 100 / months + " rials a month at 18%");
        return o;
    }

    // ---- Payman direct-debit contracts ----

    private static final String[][] PAYMAN_BANKS = {{"017", "Bank Melli"}, {"015", "Bank Sepah"}, {"019", "Bank Saderat"}};
    /** Contracts by trace id: bank, limits, status (WAITING_FOR_CONFIRM until confirmed on the bank page). */
    private final Map<String, JsonObject> contracts = new LinkedHashMap<>();

    private JsonObject paymanBanks(Request r) {
        JsonArray a = new JsonArray();
        for (String[] b : PAYMAN_BANKS) a.add(paymanBank(b));
        return list("data", a);
    }

    private JsonObject paymanBank(String[] b) {
        JsonObject o = new JsonObject();
        o.addProperty("bankCode", b[0]);
        o.addProperty("title", b[1]);
        o.addProperty("logoUrl", server.baseUrl() + "logo/bank" + b[0] + ".png"); // a bank names its logo by address
        return o;
    }

    private JsonObject createContract(Request r) throws Refusal {
        String[] bankRow = null;
        for (String[] b : PAYMAN_BANKS) if (b[0].equals(r.text("bankCode"))) bankRow = b;
        if (bankRow == null) throw new Refusal(400, 404, "Choose a bank");
        if (r.number("amount") <= 0 || r.number("contractPeriod") <= 0) throw new Refusal(400, 400, "Enter the limit and the period");
        civil(r.text("nationalCode"));
        String trace = "PM" + (++bank.serial);
        JsonObject c = new JsonObject();
        c.addProperty("traceId", trace);
        c.addProperty("owner", r.phone);
        c.add("bank", paymanBank(bankRow));
        c.addProperty("creditorTitle", "Sekeh wallet");
        c.addProperty("maxTransactionAmount", r.number("amount"));
        c.addProperty("maxDailyTransactionCount", 10);
        c.addProperty("maxMonthlyTransactionCount", 100);
        c.addProperty("contractPeriod", r.number("contractPeriod"));
        c.addProperty("walletMinAmount", 0);
        java.time.format.DateTimeFormatter at = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx");
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now().withNano(0);
        c.addProperty("startDate", now.format(at));
        c.addProperty("registrationDate", now.format(at));
        c.addProperty("expirationDate", now.plusMonths(r.number("contractPeriod")).format(at));
        c.addProperty("status", "WAITING_FOR_CONFIRM");
        c.addProperty("defaultContract", false);
        c.add("transactions", new JsonArray());
        contracts.put(trace, c);
        JsonObject o = new JsonObject();
        o.addProperty("addressUrl", server.baseUrl() + "payman/page?traceId=" + trace);
        return o;
    }

    private JsonObject contractOf(Request r) throws Refusal {
        JsonObject c = contracts.get(r.text("traceId"));
        if (c == null || !r.phone.equals(c.get("owner").getAsString())) throw new Refusal(400, 404, "This contract was not found");
        return c;
    }

    /** The bank page's answer (eskeef://ixmevan?status=...&ixmevanCode=...) confirms or drops the contract. */
    private JsonObject confirmContract(Request r) throws Refusal {
        JsonObject c = contractOf(r);
        boolean ok = "SUCCESS".equalsIgnoreCase(r.text("status")) || "OK".equalsIgnoreCase(r.text("status")) || "0".equals(r.text("status"));
        c.addProperty("status", ok ? "ACTIVE" : "DEACTIVE");
        if (ok) {
            c.addProperty("ixmevanId", r.text("ixmevanCode") != null ? r.text("ixmevanCode") : r.text("code"));
            boolean any = false;
            for (JsonObject x : contracts.values()) any |= x != c && r.phone.equals(x.get("owner").getAsString()) && x.get("defaultContract").getAsBoolean();
            c.addProperty("defaultContract", !any);
        }
        JsonObject o = bank.receipt();
        o.addProperty("message", ok ? "The contract is active" : "The bank did not approve the contract");
        return o;
    }

    private JsonObject contractList(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : contracts.values())
            if (r.phone.equals(c.get("owner").getAsString()) && !c.get("status").getAsString().equals("CANCELLED")) {
                JsonObject v = c.deepCopy();
                v.remove("owner");
                v.remove("transactions");
                a.add(v);
            }
        return list("data", a);
    }

    private JsonObject removeContract(Request r) throws Refusal {
        JsonObject c = contractOf(r);
        c.addProperty("status", "CANCELLED");
        c.addProperty("defaultContract", false);
        return new JsonObject();
    }

    private JsonObject defaultContract(Request r) throws Refusal {
        JsonObject c = contractOf(r);
        if (!c.get("status").getAsString().equals("ACTIVE")) throw new Refusal(400, 400, "Only an active contract can be the default");
        for (JsonObject x : contracts.values()) if (r.phone.equals(x.get("owner").getAsString())) x.addProperty("defaultContract", false);
        c.addProperty("defaultContract", true);
        return new JsonObject();
    }

    private JsonObject contractTransactions(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : contracts.values())
            if (r.phone.equals(c.get("owner").getAsString())) c.getAsJsonArray("transactions").forEach(a::add);
        return list("data", a);
    }

    // ---- receipts by tracking code, automatic loan estimate ----

    private JsonObject transactionInquiry(Request r) throws Refusal {
        String code = r.text("trackingCode");
        for (JsonObject h : user(r).history)
            if (code != null && code.equals(str(h, "trackingCode"))) return Bank.shown(h);
        throw new Refusal(400, 404, "No transaction has this tracking code");
    }

    /** Loan from the sales of the terminal the account settles: half of them, 60% with a licence. */
    private JsonObject calcAuto(Request r) throws Refusal {
        String acc = Bank.digits(r.text("accountNumber"));
        long sold = -1;
        for (JsonObject m : myMerchants(r))
            for (JsonElement b : m.getAsJsonArray("branches"))
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("terminals"))
                    if (t.getAsJsonObject().get("accounts").getAsString().split(",")[0].equals(acc)) {
                        sold = 0;
                        for (JsonObject x : sales.getOrDefault(t.getAsJsonObject().get("terminalId").getAsString(), new ArrayList<>())) sold += x.get("amount").getAsLong();
                    }
        if (sold < 0) throw new Refusal(400, 404, "This account settles none of your terminals");
        if (sold == 0) throw new Refusal(400, 400, "This account has no sales yet");
        boolean licence = r.params.has("withLicense") && r.params.get("withLicense").getAsBoolean();
        long loan = sold * (licence ? 6 : 5) / 10, months = r.params.has("jari") && r.params.get("jari").getAsBoolean() ? 12 : 24;
        JsonObject o = new JsonObject();
        o.addProperty("loanAmount", String.valueOf(loan));
        o.addProperty("installmentNumber", String.valueOf(months));
        o.addProperty("installmentDistance", "1");
        o.addProperty("amountPerInstallment", String.valueOf(loan * 118 / 100 / months));
        o.addProperty("groupTitle", loan >= 1_000_000_000L ? "A" : "B");
        return o;
    }

    // ---- token wallet (signed requests: SHA256withRSA under a key pair this server issues) ----

    /** Token wallets by wallet id: owner, public key, tokens held, registered flag. */
    private final Map<String, JsonObject> tokenWallets = new HashMap<>();
    private static final long TOKEN_PRICE = 100_000;

    /** Issues the wallet's key pair (private key to the app, which signs with it) and its wallet id. */
    private JsonObject tokenCertificate(Request r) throws Refusal {
        String mobile = Bank.requirePhone(r.text("mobileNo"));
        String id = tokenWalletId(mobile, r.number("walletIndex"));
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            java.security.KeyPair kp = g.generateKeyPair();
            JsonObject w = tokenWallets.computeIfAbsent(id, k -> {
                JsonObject x = new JsonObject();
                x.addProperty("owner", r.phone);
                x.addProperty("tokens", 0);
                x.addProperty("registered", false);
                return x;
            });
            if (!r.phone.equals(w.get("owner").getAsString())) throw new Refusal(400, 403, "This wallet belongs to another user");
            String cert = java.util.Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
            w.addProperty("cert", cert);
            JsonObject o = new JsonObject();
            o.addProperty("cert", cert);
            o.addProperty("privateKey", java.util.Base64.getEncoder().encodeToString(kp.getPrivate().getEncoded()));
            o.addProperty("walletID", id);
            o.addProperty("walletType", "PERSONAL");
            o.addProperty("walletState", w.get("registered").getAsBoolean() ? "ACTIVE" : "NEW");
            o.addProperty("walletIndex", String.valueOf(Math.max(0, r.number("walletIndex"))));
            o.addProperty("code", "0");
            return o;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A wallet id is 14 digits: 98, the mobile number without its 0, the wallet's two-digit index. */
    private static String tokenWalletId(String mobile, long index) {
        return "98" + mobile.substring(1) + String.format("%02d", Math.max(0, index));
    }

    /** Adds tokens to phone's token wallet, registering one first if it has none (a test's other party); its id. */
    public String fundTokenWallet(String phone, long tokens) {
        synchronized (bank) {
            String p = Bank.normalizePhone(phone);
            for (Map.Entry<String, JsonObject> e : tokenWallets.entrySet())
                if (p.equals(e.getValue().get("owner").getAsString())) {
                    e.getValue().addProperty("tokens", e.getValue().get("tokens").getAsLong() + tokens);
                    return e.getKey();
                }
            JsonObject w = new JsonObject();
            w.addProperty("owner", p);
            w.addProperty("tokens", tokens);
            w.addProperty("registered", true);
            tokenWallets.put(tokenWalletId(p, 1), w);
            return tokenWalletId(p, 1);
        }
    }

    public long tokenCount(String walletId) {
        synchronized (bank) {
            return tokenWallets.get(walletId).get("tokens").getAsLong();
        }
    }

    /** The wallet whose issued cert signed data; refuses a bad signature. */
    private JsonObject signedBy(JsonObject p) throws Refusal {
        String cert = str(p, "cert"), data = str(p, "data"), sign = str(p, "sign");
        JsonObject w = null;
        for (JsonObject x : tokenWallets.values()) if (cert != null && cert.equals(str(x, "cert"))) w = x;
        if (w == null || data == null || sign == null) throw new Refusal(400, 403, "This wallet's certificate is not known; renew it");
        try {
            java.security.Signature v = java.security.Signature.getInstance("SHA256withRSA");
            v.initVerify(java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(java.util.Base64.getMimeDecoder().decode(cert))));
            v.update(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (!v.verify(java.util.Base64.getMimeDecoder().decode(sign))) throw new Refusal(400, 403, "The request's signature is wrong");
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal(400, 403, "The request's signature is not readable");
        }
        return w;
    }

    private String walletIdOf(JsonObject w) {
        for (Map.Entry<String, JsonObject> e : tokenWallets.entrySet()) if (e.getValue() == w) return e.getKey();
        return "";
    }

    /** The token's details; signed by a wallet, that wallet's too (a user with none sends no certificate). */
    private JsonObject tokenInfo(Request r) throws Refusal {
        JsonObject o = new JsonObject();
        o.addProperty("tokenId", "IRDR");
        o.addProperty("tokenPrice", TOKEN_PRICE);
        if (str(r.params, "cert") == null || str(r.params, "cert").isEmpty()) {
            o.addProperty("hasWallet", false);
            return o;
        }
        JsonObject w = signedBy(r.params);
        o.addProperty("hasWallet", w.get("registered").getAsBoolean());
        o.addProperty("displayText", w.get("tokens").getAsLong() + " tokens");
        JsonObject d = new JsonObject();
        d.addProperty("walletId", walletIdOf(w));
        d.add("tokenCount", w.get("tokens"));
        d.addProperty("balance", w.get("tokens").getAsLong() * TOKEN_PRICE);
        o.add("walletData", d);
        return o;
    }

    private JsonObject tokenRegister(Request r) throws Refusal {
        JsonObject w = signedBy(r.params);
        civil(r.text("identificationNumber"));
        w.addProperty("registered", true);
        JsonObject o = new JsonObject();
        o.addProperty("walletId", walletIdOf(w));
        return o;
    }

    /** Buys tokenCount tokens at the token price, by card; the signed model names the wallet. */
    private JsonObject tokenCharge(Request r) throws Refusal {
        JsonObject m = r.object("model");
        JsonObject w = signedBy(m);
        if (!w.get("registered").getAsBoolean()) throw new Refusal(400, 400, "Register the wallet first");
        long count = m.has("tokenCount") ? m.get("tokenCount").getAsBigDecimal().longValue() : 0;
        if (count <= 0) throw new Refusal(400, 400, "Choose how many tokens");
        if (r.number("amount") != count * TOKEN_PRICE) throw new Refusal(400, 400, count + " tokens cost " + count * TOKEN_PRICE + " rials");
        JsonObject o = bank.pay(r, count * TOKEN_PRICE, count + " wallet tokens", "PELROREX_WALLET");
        w.addProperty("tokens", w.get("tokens").getAsLong() + count);
        o.addProperty("pelrorexTrxID", "PX" + o.get("trackingCode").getAsString());
        return o;
    }

    private JsonObject tokenTransfer(Request r) throws Refusal {
        JsonObject m = r.object("model");
        JsonObject from = signedBy(m);
        JsonObject to = tokenWallets.get(r.text("destinationWalletId"));
        if (to == null || !to.get("registered").getAsBoolean()) throw new Refusal(400, 404, "No registered wallet has this id");
        long count = m.has("tokenCount") ? m.get("tokenCount").getAsBigDecimal().longValue() : 0;
        if (count <= 0) throw new Refusal(400, 400, "Choose how many tokens");
        if (from.get("tokens").getAsLong() < count) throw new Refusal(400, 451, "The wallet holds only " + from.get("tokens").getAsLong() + " tokens");
        from.addProperty("tokens", from.get("tokens").getAsLong() - count);
        to.addProperty("tokens", to.get("tokens").getAsLong() + count);
        JsonObject o = bank.receipt();
        o.addProperty("pelrorexTrxID", r.text("transactionRef"));
        history(user(r), o, count * TOKEN_PRICE, count + " tokens to " + r.text("destinationWalletId"), "PELROREX_TRANSFER");
        return o;
    }

    // ---- documents (PDF) ----

    /**
     * The lines of a document: parts are kind, client key, then the keys the app put in the
     * address (a tracking code, ticket number, payment code, bill id or report request).
     */
    List<String> document(String phone, String[] parts) throws Refusal {
        synchronized (bank) {
            User u = bank.users.get(phone);
            List<String> lines = new ArrayList<>();
            lines.add(parts[0] + " - " + phone);
            for (int i = 2; i < parts.length; i++) {
                String key = parts[i];
                if (parts[0].startsWith("carFine") && i == 2) key = parts[parts.length - 1];
                for (JsonObject h : u.history)
                    for (Map.Entry<String, JsonElement> e : h.entrySet())
                        if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(key))
                            for (Map.Entry<String, JsonElement> f : h.entrySet()) lines.add(f.getKey() + ": " + f.getValue());
                JsonObject t = trainTickets.get(key);
                if (t != null) t.entrySet().forEach(f -> lines.add(f.getKey() + ": " + f.getValue()));
                JsonObject b = bookings.get(key);
                if (b != null && phone.equals(str(b, "owner"))) b.entrySet().forEach(f -> lines.add(f.getKey() + ": " + f.getValue()));
                JsonObject c = creditRequests.get(key);
                if (c != null && c.get("paid").getAsBoolean()) c.entrySet().forEach(f -> lines.add(f.getKey() + ": " + f.getValue()));
                JsonObject ticket = tickets.get(key);
                if (ticket != null && phone.equals(str(ticket, "owner"))) ticket.entrySet().forEach(f -> lines.add(f.getKey() + ": " + f.getValue()));
                if (lines.size() > 1) break;
            }
            if (lines.size() == 1) throw new Refusal(404, 404, "No document was found for this address");
            return lines;
        }
    }

    /** A one-page PDF with the lines in Helvetica (ASCII; other characters as '?'). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String l : lines) {
            String safe = l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe.length() > 95 ? safe.substring(0, 95) : safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
