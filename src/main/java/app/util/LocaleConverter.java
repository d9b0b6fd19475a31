/*
 * Converts Locale values to and from underscore-joined text: deserialize reads language, then
 * optional country and variant tokens, and serialize writes the language and adds country and
 * variant only when they are non-empty.
 */
package app.util;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Locale converter with the convention of empty countries and variants (but no explicit <code>null</code>).
 */
final class LocaleConverter extends ValueConverter {
	/**
	 * Constructs the locale converter.
	 */
	LocaleConverter() {
		super(Locale.class);
	}

	protected Object deserialize(String name) throws IllegalArgumentException {
		StringTokenizer tokens = new StringTokenizer(name, "_", false);
		// StringTokenizer skips empty tokens, so "en__X" reads as country X. An empty name makes
		// nextToken throw NoSuchElementException, and tokens past the third are ignored.
		String language = tokens.nextToken();
		String country = "";
		String variant = "";
		if (tokens.hasMoreTokens()){
			country = tokens.nextToken();
			if (tokens.hasMoreTokens()){
				variant = tokens.nextToken();
				return new Locale(language, country, variant);
			} else {
				return new Locale(language, country);
			}
		} else {
			return new Locale(language, "");
		}
	}

	protected String serialize(Object value) {
		Locale loc = (Locale) value;
		String name = loc.getLanguage();
		if (loc.getCountry().length() > 0){
			name += '_' + loc.getCountry();
			if (loc.getVariant().length() > 0){
				name += '_' + loc.getVariant();
			}
		}
		return name;
	}
}
