// Writes the option catalogues country/Country.kt and app/model/CurrencyOption.kt from the JDK's ISO
// lists (java.util.Locale, java.util.Currency) and libphonenumber's calling codes. Run once:
//   java -cp ~/.m2/repository/com/googlecode/libphonenumber/libphonenumber/8.13.52/libphonenumber-8.13.52.jar \
//        tools/GenCatalogs.java src/main/java
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Generates two Kotlin enum sources from the JDK's locale and currency tables and libphonenumber's
 * calling codes, writing them under the directory given as the first argument. The first pass
 * keeps each ISO region with a non-zero calling code, sorts the regions by English name and emits
 * Country entries with a flag emoji. The second pass gathers each region's currency, picks a
 * constant name and a display symbol in two sweeps over the available locales, then emits
 * CurrencyOption entries sorted by English name. One StringBuilder variable is reassigned between
 * the two files, and both files are overwritten on each run.
 */
public class GenCatalogs {
    public static void main(String[] args) throws IOException {
        // With no argument this throws ArrayIndexOutOfBoundsException before anything is written.
        Path root = Paths.get(args[0]);
        PhoneNumberUtil phone = PhoneNumberUtil.getInstance();
        List<String[]> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            int calling = phone.getCountryCodeForRegion(iso);
            if (calling == 0) continue; // no calling code: a phone number cannot belong to it
            String title = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
            // Each letter is shifted onto the Unicode regional indicator symbols, starting at the
            // one for A, so that "US" gives 0x1F1E6+20 and 0x1F1E6+18, which render as a flag.
            // toChars returns a surrogate pair for each.
            String flag = new String(Character.toChars(0x1F1E6 + iso.charAt(0) - 'A'))
                    + new String(Character.toChars(0x1F1E6 + iso.charAt(1) - 'A'));
            countries.add(new String[]{iso, title, "+" + calling, flag});
        }
        // List.sort is stable, so regions with the same English name keep Locale's order.
        countries.sort(Comparator.comparing(c -> c[1]));
        StringBuilder out = new StringBuilder();
        out.append("package country\n\nimport app.invoice.options.OptionItem\n\n")
           .append("/**\n * The countries of java.util.Locale's ISO list that have a telephone calling code (from\n")
           .append(" * libphonenumber), by English name; written by tools/GenCatalogs.java. [code] is the calling code\n")
           .append(" * pickers show (\"+1\"), [isoCode] the ISO 3166 region, and [dialCode] is the region again, since\n")
           .append(" * phone validation takes the region.\n */\n")
           .append("enum class Country(\n    override val title: String,\n    override val code: String,\n")
           .append("    @JvmField val isoCode: String,\n    val flag: String,\n) : OptionItem {\n");
        for (String[] c : countries) {
            // The constant name is the two-letter ISO code itself. Quotes in the title are escaped
            // so that the title stays one Kotlin string literal.
            out.append("    ").append(c[0]).append("(\"").append(c[1].replace("\"", "\\\"")).append("\", \"")
               .append(c[2]).append("\", \"").append(c[0]).append("\", \"").append(c[3]).append("\"),\n");
        }
        // The lone semicolon ends the entry list so that members can follow it, and Kotlin
        // requires it even when the list is empty.
        out.append("    ;\n\n    val dialCode: String get() = isoCode\n\n    override val icon: String get() = flag\n\n")
           .append("    companion object {\n        @JvmStatic\n")
           .append("        fun fromCode(iso: String?): Country? = entries.firstOrNull { it.isoCode == iso }\n    }\n}\n");
        Files.createDirectories(root.resolve("country"));
        Files.writeString(root.resolve("country/Country.kt"), out);

        // Currencies in use by some country; the constant is the ISO 3166 alpha-3 code of the country
        // the currency code starts with (USD -> USA), else the currency code itself (EUR).
        Map<String, String> symbolOf = new TreeMap<>();
        // Holds names only for currencies whose code begins with the region's code. Any other
        // currency later falls back to its own code as its constant.
        Map<String, String> constantOf = new TreeMap<>();
        for (String iso : Locale.getISOCountries()) {
            Currency cur;
            // getInstance throws for a region it does not support and returns null for one with no
            // currency, and both cases are skipped.
            try { cur = Currency.getInstance(new Locale("", iso)); } catch (Exception e) { continue; }
            if (cur == null) continue;
            String code = cur.getCurrencyCode();
            // For example, for region US and code USD this stores USA. For DE and EUR nothing is
            // stored, so EUR is later named EUR.
            if (code.startsWith(iso)) constantOf.put(code, new Locale("", iso).getISO3Country());
            // A symbol equal to the code marks the currency as unresolved, and the sweep below
            // relies on that mark.
            symbolOf.putIfAbsent(code, code);
            // The first available locale of the owning region that has a language sets the symbol,
            // so the result depends on getAvailableLocales order.
            for (Locale l : Locale.getAvailableLocales()) {
                if (l.getCountry().equals(iso) && !l.getLanguage().isEmpty() && code.startsWith(iso)) {
                    symbolOf.put(code, cur.getSymbol(l));
                    break;
                }
            }
        }
        // Fills any symbol still equal to its code, whether or not a region owns the currency.
        // Once a symbol is set, the equality test fails, so the first locale that gives a real
        // symbol wins. No new currencies are added here.
        for (Locale l : Locale.getAvailableLocales()) { // a currency no country owns: a user's symbol (EUR -> €)
            // Skips locales with no language and locales whose region is missing or is not a
            // two-letter code.
            if (l.getCountry().length() != 2 || l.getLanguage().isEmpty()) continue;
            Currency cur;
            try { cur = Currency.getInstance(l); } catch (Exception e) { continue; }
            if (cur != null && symbolOf.containsKey(cur.getCurrencyCode()) && symbolOf.get(cur.getCurrencyCode()).equals(cur.getCurrencyCode())
                    && !cur.getSymbol(l).equals(cur.getCurrencyCode())) {
                symbolOf.put(cur.getCurrencyCode(), cur.getSymbol(l));
            }
        }
        List<String[]> currencies = new ArrayList<>();
        for (String code : symbolOf.keySet()) {
            Currency cur = Currency.getInstance(code);
            // Each row holds the constant, the English name, the code and the symbol, in that
            // order, matching the append order below.
            currencies.add(new String[]{constantOf.getOrDefault(code, code), cur.getDisplayName(Locale.ENGLISH), code, symbolOf.get(code)});
        }
        currencies.sort(Comparator.comparing(c -> c[1]));
        out = new StringBuilder();
        out.append("package app.model\n\nimport app.invoice.options.OptionItem\n\n")
           .append("/**\n * The currencies some country uses (java.util.Currency), by English name; written by\n")
           .append(" * tools/GenCatalogs.java. A constant is named after the country its code starts with (USA for USD),\n")
           .append(" * or after the code when no country owns it (EUR). [symbol] is the one the currency's own country\n")
           .append(" * writes; CurrencyInfo shows the same.\n */\n")
           .append("enum class CurrencyOption(\n    override val title: String,\n    override val code: String,\n    val symbol: String,\n) : OptionItem {\n");
        for (String[] c : currencies) {
            out.append("    ").append(c[0]).append("(\"").append(c[1]).append("\", \"").append(c[2]).append("\", \"")
               .append(c[3]).append("\"),\n");
        }
        out.append("    ;\n\n    override val icon: String get() = symbol\n\n")
           .append("    companion object {\n        /** Every currency, in catalogue order. */\n        @JvmStatic\n")
           .append("        val options: List<CurrencyOption> get() = entries\n\n")
           .append("        @JvmStatic\n        fun fromCode(code: String?): CurrencyOption? = entries.firstOrNull { it.code == code }\n    }\n}\n");
        Files.createDirectories(root.resolve("app/model"));
        // writeString encodes the text as UTF-8 and truncates any existing file, so flags and
        // symbols are kept.
        Files.writeString(root.resolve("app/model/CurrencyOption.kt"), out);
    }
}
