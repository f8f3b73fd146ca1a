package com.gallaren.sekeh.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.model.generals.ChargeData;

import java.math.BigDecimal;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * مجموعه استاتیک متدهای کمکی برای:
 * - فرمت‌بندی (اعداد، مبلغ، تاریخ، کارت، پلاک و ...)
 * - پاکسازی ورودی (حذف کاما، فاصله، صفرهای ابتدایی و ...)
 * - اعتبارسنجی (شماره موبایل، عدد بودن، کارت ماسک‌شده و ...)
 * - کار با Clipboard
 */
public class FormatUtils {


    /**
     * حذف کاماهای لاتین (, )، کاماهای عربی (،) و جداکننده هزار عربی (٬)
     *
     * @param value رشتهٔ ورودی
     * @return رشتهٔ عاری از کاما به تمام حالت‌ها
     */
    public static String removeCommas(String value) {
        return value.replace(",", "")
                .replace("،", "")
                .replace("٬", "");
    }

    /**
     * نگه‌داشتن فقط ارقام (بر اساس \D حذف می‌شود).
     */
    public static String keepDigitsOnly(String value) {
        return value.replaceAll("\\D+", "");
    }

    /**
     * حذف الگوهای دلخواه (regex) از رشته.
     * اگر الگوی داده‌شده نامعتبر باشد، Exception ممکن است رخ دهد.
     */
    public static String removePatterns(String text, String... patterns) {
        for (String pattern : patterns) {
            text = text.replaceAll(pattern, "");
        }
        return text;
    }

    /**
     * حذف صفرهای ابتدایی از یک رشتهٔ عددی (مگر رشتهٔ فقط از صفر تشکیل شده باشد).
     * نمونه: 000123 -> 123
     */
    public static String stripLeadingZeros(String value) {
        return value.replaceFirst("^0+(?!$)", "");
    }


    /**
     * ماسک‌کردن شماره کارت خط‌تیره‌دار: نمایش ۷ کاراکتر اول + ستارگان + کاراکترهای از اندیس ۱۵ به بعد.
     * نمونه خروجی: 1234-56**-****-3456
     */
    public static String maskCardNumber(String value) {
        return String.format("%s**-****-%s"
                , value.substring(0, 7), value.substring(15));
    }

    /*
     * ماسک‌کردن شماره موبایل: ۴ رقم اول + سه ستاره + ارقام اندیس ۷ تا ۱۰.
     * توجه: تابع شاخصه‌گذاری sub-stringها را بر اساس ۰ شروع می‌کند.
     */
    public static String maskPhoneNumber(String value) {
        return String.format("%s***%s"
                , value.substring(0, 4), value.substring(7, 11));
    }

    /**
     * فرمت‌دهی گروه‌بندی هزار با کاما.
     * مثال: 12345678 -> 12,345,678
     *
     * @param input عدد ورودی (هر تعداد ارقام)
     * @return رشته با جداکنندهٔ هزار
     */
    private static String formatThousands(String input) {
        if (isNullOrEmpty(input))
            return "";


        String trimmed = input.trim();
        // بررسی منفی بودن عدد
        boolean isNegative = Long.valueOf(input) < 0;
        input = trimmed.substring(isNegative ? 1 : 0);

        if (input.length() <= 3)
            return (isNegative ? "-" : "") + input;

        String result = input;
        for (int i = 0; i < (input.length() - 1) / 3; i++) {
            int insertPos = input.length() - (3 + i * 3);
            result = result.substring(0, insertPos) + "," + result.substring(insertPos);
        }

        return (isNegative ? "-" : "") + result;
    }

    /**
     * ماسک‌کردن ارقام هفتم تا دوازدهم شماره کارت و فرمت آن با جداکنندهٔ خط تیره (-) هر ۴ رقم.
     * در صورت خطا خروجی همان ورودی اصلی برگردانده می‌شود.
     */
    public static CharSequence formatCardWithDashes(String creditCardNumber) {
        String strippedNumber = removePatterns(creditCardNumber, "-", " ");
        StringBuilder creditCardNumberB;
        try {
            strippedNumber = strippedNumber.substring(0, 6) + "******" + strippedNumber.substring(12);
            creditCardNumberB = new StringBuilder(strippedNumber);
            for (int i = creditCardNumberB.length() - 4; i > 0; i = i - 4) {
                creditCardNumberB.insert(i, '-');
            }
        } catch (Exception e) {
            creditCardNumberB = new StringBuilder(creditCardNumber);
        }
        return creditCardNumberB;
    }

    /**
     * درج فاصله هر ۴ رقم از سمت راست.
     * اگر ورودی خالی باشد، رشته‌ی خالی برمی‌گردد.
     * در صورت بروز خطا ورودی بدون تغییر برگشت داده می‌شود (fail-safe).
     */
    public static CharSequence formatWithSpaces(CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            StringBuilder inputB = new StringBuilder(input);
            for (int i = inputB.length() - 4; i > 0; i = i - 4) {
                inputB.insert(i, ' ');
            }
            return inputB;
        } catch (Exception e) {
            return new StringBuilder(input);
        }
    }

    /**
     * درج خط تیره پس از هر ۴ کاراکتر از ابتدای رشته.
     */
    public static CharSequence insertDashEvery5(CharSequence input) {
        StringBuilder sb = new StringBuilder(input);
        int length = sb.length();
        for (int i = 4; i < length; i += 5) {
            sb.insert(i, "-");
            length++;
        }
        return sb.toString();
    }

    /**
     * فرمت نمایشی پلاک از رشتهٔ ورودی. ساختار مورد انتظار ورودی:
     * اندیس ها:
     * 0..1  : دو رقم
     * 2..3  : کد حرف (2 رقم) که با PlaqueLetter به حرف تبدیل می‌شود
     * 4..6  : سه رقم
     * 7..8  : دو رقم
     * فرمت خروجی: [4..6]-[7..8][حرف][0..1]
     */
    public static String formatPlaque(String plaqueNumberString) {
        return String.format(Locale.US, "%s-%s%s%s", plaqueNumberString.substring(4, 7),
                plaqueNumberString.substring(7, 9),
                PlaqueLetter.letterFromCode(plaqueNumberString.substring(2, 4)),
                plaqueNumberString.substring(0, 2));
    }

    /**
     * ترکیب نام و نام‌خانوادگی.
     * موارد null یا رشتهٔ "null" به صورت رشتهٔ خالی جایگزین می‌شوند.
     */
    public static String joinNames(String firstName, String lastName) {
        return String.format("%s %s",
                (firstName == null || firstName.equals("null")) ? "" : firstName,
                (lastName == null || lastName.equals("null")) ? "" : lastName);
    }

    /**
     * پیدا کردن ChargeData بر اساس پیشوند شماره موبایل.
     * استفاده از Regex به ازای هر prefix لیست prefix ها را تست می‌کند.
     *
     * @param mobileNumber  شماره
     * @param chargeDataArr لیست داده‌های شارژ با prefix های مجزا (int)
     * @return ChargeData مطابق یا null.
     */
    public static ChargeData findChargeData(String mobileNumber, List<ChargeData> chargeDataArr) {
        if (chargeDataArr == null)
            return null;

        //loop list charge data
        for (ChargeData c : chargeDataArr) {
            //loop on prefix list
            for (Integer prefix : c.prefixes) {
                if (Pattern.compile("^(" + prefix.intValue() + ")\\d*").matcher(mobileNumber).matches()) {
                    return c;
                }
            }
        }

        return null;
    }

    /**
     * فرمت تاریخ میلادی (epoch millis) به رشتهٔ yyyy/MM/dd و سپس ساخت JalaliDate از آن.
     */
    public static JalaliDate formatDate(long dateTime) {
        Format formatter = new SimpleDateFormat("yyyy/MM/dd");
        String date = formatter.format(new Date(dateTime));
        return new JalaliDate(date);
    }

    /**
     * فرمت ریالی (Integer) -> رشتهٔ دارای جداکنندهٔ هزار + واحد ریال فارسی (لاتین بدون تغییر ارقام).
     */
    public static String formatRialAmount(Integer amount) {
        return String.format(Locale.US, "%s ریال", formatThousandsInt(amount));
    }

    /**
     * فرمت ریالی Long (نسخه لانگ اعداد بزرگ‌تر). مقدار null به صورت "0" مدیریت می‌شود.
     */
    public static String formatRialAmountLong(Long amount) {
        String v = amount != null ? amount + "" : "0";
        return formatRialAmountText(v);
    }

    /**
     * ورودی به صورت رشتهٔ عددی خام: خروجی (عدد با جداکنندهٔ هزار + ریال)
     */
    public static String formatRialAmountText(String amount) {
        return String.format(Locale.US, "%s ریال", formatThousands(amount));
    }

    /**
     * فرمت BigDecimal ریالی.
     * اگر null باشد، '-' برگردانده می‌شود.
     */
    public static String formatRialBigDecimal(BigDecimal amount) {
        if (amount != null) {
            return formatRialAmountLong(amount.longValue());
        }
        return "-";
    }

    /**
     * فرمت امتیاز (Score) با واحد "امتیاز".
     */
    public static String formatScore(Integer amount) {
        return String.format(Locale.US, "%s امتیاز", formatThousandsInt(amount));
    }

    /**
     * متد میانبر برای Score از BigDecimal (در صورت null -> 0).
     */
    public static String formatScoreDecimal(BigDecimal amount) {
        if (amount == null)
            amount = new BigDecimal(0);
        return formatScore(amount.intValue());
    }

    /**
     * بررسی خالی یا null بودن رشته/CharSequence.
     * @param s ورودی
     * @return true اگر null یا طول صفر.
     */
    private static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * تشخیص شماره کارت ماسک‌شده در قالب: 6 رقم اول + 6 ستاره + 4 رقم آخر (با یا بدون خط تیره).
     * الگوی نهایی: ^[0-9]{6}[*]{6}[0-9]{4}
     */
    public static boolean isMaskedCardNumber(String input) {
        input = input.replace("-", "");
        return input.matches("^[0-9]{6}[*]{6}[0-9]{4}");
    }

    /**
     * بررسی اینکه رشته فقط از ارقام (۰ تا ۹) تشکیل شده باشد.
     * رشتهٔ خالی true برمی‌گرداند.
     */
    public static boolean isDigitsOnly(String input) {
        return input.matches("^[0-9]*$");
    }

    /**
     * اعتبارسنجی شماره موبایل (فارمت‌های رایج ایران).
     * الگوی پذیرفته‌شده: 09xxxxxxxxx, +989xxxxxxxxx, 00989xxxxxxxxx, 989xxxxxxxxx
     * پس از حذف فاصله‌ها.
     */
    public static boolean isValidMobile(String mobileNumber) {
        // Removes all spaces during the mobile number check
        mobileNumber = mobileNumber.replace(" ", "");
        try {
            return mobileNumber.matches("^(09|\\+989|00989|989)[0-9]{9}");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * نرمال‌سازی شماره (فرمت‌های مختلف) به حالت 09xxxxxxxxx.
     * ابتدا فاصله و خط تیره حذف و سپس پیشوند +989/00989/989 به 09 تبدیل می‌شود.
     */
    public static String normalizeMobileTo09(String mobileNumber) {
        // Removes all spaces and dashes
        String strippedNumber = removePatterns(mobileNumber, " ", "-");
        try {
            return strippedNumber.replaceFirst("^(09|\\+989|00989|989)", "09");

        } catch (Exception ignored) {
        }
        return mobileNumber;

    }

    /**
     * نرمال‌سازی شماره به حالت 989xxxxxxxxx.
     * فقط برای فرمت 09 یا +989 یا 00989 اعمال می‌شود.
     */
    public static String normalizeMobileTo989(String mobileNumber) {
        // Removes all spaces during the mobile number check
        mobileNumber = mobileNumber.replace(" ", "");
        try {
            return mobileNumber.replaceFirst("^(09|\\+989|00989)", "989");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobileNumber;

    }

    /**
     * فرمت هزار روی Integer.
     */
    public static String formatThousandsInt(int amount) {
        return formatThousands(String.valueOf(amount));
    }

    /**
     * فرمت Long با جداکنندهٔ هزار. مقدار null به عنوان "0" نمایش داده می‌شود.
     */
    public static String formatLongAmount(Long amount) {
        return amount != null ? formatThousandsText(amount + "") : "0";
    }

    /**
     * فرمت رشتهٔ عددی با جداکنندهٔ هزار.
     */
    public static String formatThousandsText(String amount) {
        return formatThousands(amount);
    }


    /**
     * نمایش متن (مثلاً شمارهٔ مرجع) بدون تغییر؛ مقدار null یا خالی به صورت "-" نمایش داده می‌شود.
     */
    public static String formatText(String text) {
        return isNullOrEmpty(text) ? "-" : text;
    }

    /**
     * فرمت BigDecimal -> رشتهٔ عدد با جداکنندهٔ هزار.
     */
    public static String formatDecimalAmount(BigDecimal amount) {
        return amount != null ? formatLongAmount(amount.longValue()) : "0";
    }

    /**
     * درج / پس از دو کاراکتر اول (در صورت عدم وجود /).
     * اگر ورودی null یا رشتهٔ خالی باشد، رشتهٔ خالی بازگردانده می‌شود.
     * مثال: 1403 -> 14/03
     * در صورت خطای غیرمنتظره fallback خالی (برای جلوگیری از crash).
     */
    public static String formatDateWithSlash(String date) {
        try {
            if (date == null || date.isEmpty()) return "";
            date = date.trim();
            if (date.contains("/")) return date;
            else return date.substring(0, 2) + "/" + date.substring(2);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * ابزار خواندن متن Clipboard (در صورت وجود).
     * اگر mime type متن ساده باشد، متن کلیپ‌بورد برگردانده می‌شود.
     */
    public static class ClipboardReader {
        public static String readClipboardText(Context ctx) {
            ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);

            // Examines the item on the clipboard. If there is no plain text clip,
            // return an empty string.
            String pasteData = "";
            if (clipboard.hasPrimaryClip()
                    && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {

                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                pasteData = item.getText().toString();
            }

            return pasteData;
        }
    }

    /**
     * تبدیل متن پلاک به رشتهٔ عددی پلاک.
     * الگوریتم:
     *  - حذف کلمه "ایران"، دو کاراکتر کشیده و فاصله‌ها
     *  - بازچینی: [6..7] + کد حرف اندیس 5 + [2..4] + [0..1]
     * در صورت خطا IllegalStateException با متن فارسی پرتاب می‌شود.
     */
    public static class PlaqueConverter {
        public static String convertPlaque(String plaqueNumberString) throws IllegalStateException {
            try {
                plaqueNumberString = removePatterns(plaqueNumberString, "\u0627\u064a\u0631\u0627\u0646", "\u0640\u0640", " ");
                return String.format("%s%s%s%s", plaqueNumberString.substring(6, 8),
                        PlaqueLetter.codeFromLetter(plaqueNumberString.substring(5, 6)),
                        plaqueNumberString.substring(2, 5),
                        plaqueNumberString.substring(0, 2));
            } catch (Exception e) {
                throw new IllegalStateException("\u062e\u0637\u0627 \u062f\u0631 \u062a\u0628\u062f\u06cc\u0644 \u067e\u0644\u0627\u06a9");
            }

        }
    }
}
