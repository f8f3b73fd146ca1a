/*
 * Holds fixed lookup tables for showing cheques. Five colour-type keys each map to a description
 * text and an Android colour resource id, and numeric statuses 1 to 8 map to status texts. The
 * tables sit in static fields but only the private constructor fills them, so they exist only
 * after getInstance has run; every getter must be reached through that instance.
 */
package quavodex.api;

import com.gallaren.eskeef.R;

import app.state.SelectionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChequeLookup {

    /**
     * Uses the same five colour-type strings as colorIds, so a type must match one of these keys
     * character for character to find either its description or its colour.
     */
    private static HashMap<String, String> descriptions;
    private static HashMap<String, Integer> colorIds;
    private static HashMap<Integer, String> statusTexts;
    private static ChequeLookup instance;

    private ChequeLookup() {
        descriptions = new HashMap<String, String>();
        descriptions.put("سفید", "صادر کننده چک فاقد هرگونه سابقه چک برگشتی بوده یا در صورت وجود سابقه، تمامی موارد رفع سوء اثر شده است.");
        descriptions.put("زرد", "صادرکننده چک دارای یک فقره چک برگشتی یا حداکثر مبلغ 100 میلیون ریال تعهد برگشتی است.");
        descriptions.put("نارنجی", "صادرکننده چک دارای دو الی چهار فقره چک برگشتی یا حداکثر مبلغ 400 میلیون ریال تعهد برگشتی است.");
        descriptions.put("قهوهای", "صادرکننده چک دارای پنج تا ده فقره چک برگشتی یا حداکثر مبلغ 1 میلیارد ریال تعهد برگشتی است.");
        descriptions.put("قرمز", "صادرکننده چک دارای بیش از ده فقره چک برگشتی یا بیش از مبلغ 1 میلیارد ریال تعهد برگشتی است.");
        initColors();
        initStatusTexts();
        initilizeReasons();
    }

    private void initColors() {
        colorIds = new HashMap<String, Integer>();
        colorIds.put("سفید", R.color.white);
        colorIds.put("زرد", R.color.yellow);
        colorIds.put("نارنجی", R.color.colorOrange);
        colorIds.put("قهوهای", R.color.colorBronzeDark);
        colorIds.put("قرمز", R.color.red);
    }

    private void initStatusTexts() {
        statusTexts = new HashMap<Integer, String>();
        statusTexts.put(1, "صادر شده");
        statusTexts.put(2, "نقد شده");
        statusTexts.put(3, "باطل شده");
        statusTexts.put(4, "برگشت خورده");
        statusTexts.put(5, "بخشی برگشت خورده");
        statusTexts.put(6, "در انتظار امضا ضامن");
        statusTexts.put(7, "در انتظار تایید توسط گیرنده چک");
        statusTexts.put(8, "در انتظار تایید گیرنده (انتقالی) چک");
    }

    /**
     * Builds the instance and all tables on the first call; later calls return the same instance
     * without rebuilding anything.
     */
    public static ChequeLookup getInstance() {
        if (instance == null) {
            instance = new ChequeLookup();
        }
        return instance;
    }

    /**
     * HashMap.get returns null for a type outside the five keys, so callers must check before
     * using the result as a resource id; getDescription behaves the same way.
     */
    public Integer getColorId(String type) {
        return colorIds.get(type);
    }

    public String getDescription(String type) {
        return descriptions.get(type);
    }

    /**
     * Statuses outside 1 to 8, including 0 and negatives, return the fixed fallback text rather
     * than null; for example, 4 gives its mapped text while 9 gives the fallback.
     */
    public String getStatusText(int status) {
        if (statusTexts.containsKey(status)) {
            return statusTexts.get(status);
        }
        return "نامشخص";
    }

    private List<SelectionItem> reasons;

    private void initilizeReasons() {
        reasons = new ArrayList<>();
        reasons.add(new SelectionItem(0, "عدم تطابق ذینفعان"));
        reasons.add(new SelectionItem(1,"عدم تطابق مبلغ"));
        reasons.add(new SelectionItem(2,"عدم تطابق تاریخ"));
        reasons.add(new SelectionItem(3,"عدم تطابق سایراطلاعات مندرج بر روی چک"));
        reasons.add(new SelectionItem(4,"لغو معامله"));
        reasons.add(new SelectionItem(5,"تصمیم به عودت چک"));
        reasons.add(new SelectionItem(6,"مخدوش بودن اطلاعات چک"));
    }

}
