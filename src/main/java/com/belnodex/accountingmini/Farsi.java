package com.belnodex.accountingmini;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

public class Farsi {
	// Arabic letters to their contextual presentation forms (logical order). Digits, punctuation,
	// spaces, Latin and already shaped text stay as they are.
	public static String Convert(String str) {
		// ICU would unshape presentation forms and shape them again, wrongly for reversed text
		for (char c : str.toCharArray()) if (c >= '\uFB50' && c <= '\uFEFC') return str;
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_LOGICAL).shape(str);
		} catch (ArabicShapingException e) {
			return str;
		}
	}
}
