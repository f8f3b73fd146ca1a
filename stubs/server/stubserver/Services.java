/*
 * Stand-in for the bank's backend, continued: the service paths beyond cards, bills and top-ups
 * (wallets, saved items, tickets, insurance, car services, e-cheques, merchant requests, loans,
 * loyalty, partner charges). Each answer is worked out from the request and this small state
 * (wallet balances and PINs, saved items, trips with their taken seats, cheques with their status,
 * requests recorded under tracking numbers); payments go through Bank.pay (card or wallet).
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
        server.route(path, false, r -> {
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
                .on("v2/most-used-id/updateFavorite", this::updateMostUsed)
                .on("v2/most-used-id/remove", this::removeMostUsed)
                .on("v1/bus724/search", this::searchBus)
                .on("v1/bus724/detail", this::busDetail)
                .on("v1/bus724/reserve", this::reserveBus)
                .on("v1/bus724/payment", this::payBus)
                .on("v1/bus724/ticket", this::busTicket)
                .on("v1/bus724/refundInquiry", r -> busRefund(r, false))
                .on("v1/bus724/refund", r -> busRefund(r, true));
    }

    // ---- state a test sets, as the host would ----

    /** A voucher printed by the bank; redeeming it credits the wallet. */
    public synchronized void issueVoucher(String code, long value) {
        JsonObject v = new JsonObject();
        v.addProperty("value", value);
        v.addProperty("used", false);
        vouchers.put(code, v);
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

    /** Names the IBAN's bank and owner before a cash-out; IR + 2 check digits + 3-digit bank code. */
    private JsonObject cashOutInquiry(Request r) throws Refusal {
        synchronized (bank) {
            String iban = requireIban(r.text("accountNumber"));
            User u = user(r);
            if (r.number("amount") <= 0) throw new Refusal(400, 400, "Enter an amount");
            if (r.number("amount") > u.walletBalance) throw new Refusal(400, 451, "Insufficient wallet balance");
            JsonObject o = new JsonObject();
            o.addProperty("accountNumber", iban);
            o.addProperty("amount", r.number("amount"));
            o.addProperty("bankName", "Bank " + iban.substring(4, 7));
            JsonElement name = u.profile.get("firstName"), last = u.profile.get("lastName");
            o.addProperty("ownerName", (name == null ? "" : name.getAsString() + " ") + (last == null ? u.phone : last.getAsString()));
            o.addProperty("payerId", r.number("payerId"));
            o.addProperty("needNationalCode", false);
            o.addProperty("needPostalCode", false);
            o.addProperty("needShahabCode", false);
            return o;
        }
    }

    private JsonObject cashOut(Request r) throws Refusal {
        synchronized (bank) {
            String iban = requireIban(r.text("accountNumber"));
            User u = user(r);
            long amount = r.number("amount");
            if (amount <= 0) throw new Refusal(400, 400, "Enter an amount");
            long left = bank.walletDebit(u, r.text("password"), amount, "Cash out to " + iban);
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
                    t.addProperty("companyLogo", "");
                    t.addProperty("originCity", from);
                    t.addProperty("originTerminal", from + " terminal");
                    t.addProperty("destinationCity", to);
                    t.addProperty("destinationTerminal", to + " terminal");
                    t.addProperty("departureDate", date);
                    t.addProperty("departureTime", String.format("%02d:%02d", 6 + i * 5, (base / 7 + i * 15) % 60));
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
        o.addProperty("priceTicket", price);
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
            long price = t.get("priceTicket").getAsLong();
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
        o.addProperty("price", t.get("priceTicket").getAsLong());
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
                long price = t.get("priceTicket").getAsLong(), back = price * 9 / 10;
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

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
