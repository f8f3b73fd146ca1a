/*
 * Wraps two SekehUtils text helpers used by Identity: normalizeNumbers for codes and
 * normalizeCharacters for names and search terms.
 */
package quavodex.identity;

import com.gallaren.sekeh.utils.SekehUtils;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityTextKt {
   public static final String normalizeNumbers(String text) {
      return unifyNumbers(text);
   }

   public static final String normalizeCharacters(String text) {
      return unifyCharacters(text);
   }

   private static final String unifyNumbers(String text) {
      String result = SekehUtils.normalizePersianText(text);
      // A null from the helper throws here, so callers always receive a non-null string.
      Intrinsics.checkNotNullExpressionValue(result, "getNumberUnificationOfString( this)");
      return result;
   }

   private static final String unifyCharacters(String text) {
      String result = SekehUtils.normalizeArabicCharacters(text);
      Intrinsics.checkNotNullExpressionValue(result, "getCharacterUnificationOfString(this)");
      return result;
   }
}
