/*
 * Decides whether a character is dialable for a context: the default filter is asked first, and
 * only if it refuses is a second filter looked up by the language code from getISO3Language.
 * Languages not in the map yield an absent Optional, so for them only the default filter counts.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.collection.SimpleArrayMap;

import com.google.common.base.Optional;

public class LocaleCharsets {
   public static final DialCharFilter defaultCharset = DefaultCharFilter.getInstance();
   public static final SimpleArrayMap<String, DialCharFilter> languageCharsets;

   static {
      // Keyed by ISO 639-2 language code.
      SimpleArrayMap<String, DialCharFilter> charsets = new SimpleArrayMap<>();
      languageCharsets = charsets;
      // Three languages are mapped; adding one needs only another put here.
      charsets.put("bul", SharedHelper.getInstance());
      languageCharsets.put("rus", RussianCharFilter.getInstance());
      languageCharsets.put("ukr", UkrainianCharFilter.getInstance());
   }

   @VisibleForTesting
   public static Optional<DialCharFilter> findLanguageCharset(Context context) {
      String language = ContextLocale.from(context).getISO3Language();
      Optional<DialCharFilter> charset;
      if (languageCharsets.containsKey(language)) {
         charset = Optional.of(languageCharsets.get(language));
      } else {
         charset = Optional.absent();
      }

      return charset;
   }

   public static boolean containsChar(Context context, char c) {
      if (defaultCharset.isDialable(c)) {
         return true;
      }
      Optional<DialCharFilter> charset = findLanguageCharset(context);
      return charset.isPresent() && charset.get().isDialable(c);
   }
}
