package jp.co.cydelix.nms.sac.engine.telnet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Strips VT100 control sequences from text by running a fixed list of regex deletions over it.
 * Every field is a final string, so an instance holds no mutable state.
 */
public class ControlSequenceDECVT100 {

	/**
	 * A one-character string holding the ESC control character. A raw control character in a regex
	 * matches itself, so it needs no escaping.
	 */
	private final String ESC = new String(new char[] {0x1B});
	/**
	 * Escaped because a bare [ would open a character class in the regex keys.
	 */
	private final String LEFT_SQUARE_BRACKETS = "\\[";
	private final String BELL = new String(new char[] {0x07});
	private final String BS = new String(new char[] {0x08});
	private final String SHARP = "#";
	/**
	 * Escaped because ? is a regex quantifier. Keys such as ESC[?25h need the literal question
	 * mark.
	 */
	private final String QUESTION = "\\?";
	private final String EQUAL = "=";
	private final String RIGHT_ANGLE_BRACKETS = ">";
	/**
	 * A quote has no regex meaning, so it matches a literal quote character.
	 */
	private final String DITTO = "\"";
	private final String AT = "@";
	private final String LEFT_CURVES = "\\(";
	private final String RIGHT_CURVES = "\\)";
	private final String SEMICOLON = ";";

	private final String UPPER_CASE_A = new String(new char[] {'A'});
	private final String UPPER_CASE_B = new String(new char[] {'B'});
	private final String UPPER_CASE_C = new String(new char[] {'C'});
	private final String UPPER_CASE_D = new String(new char[] {'D'});
	private final String UPPER_CASE_E = new String(new char[] {'E'});
	private final String UPPER_CASE_H = new String(new char[] {'H'});
	private final String UPPER_CASE_J = new String(new char[] {'J'});
	private final String UPPER_CASE_K = new String(new char[] {'K'});
	private final String UPPER_CASE_L = new String(new char[] {'L'});
	private final String UPPER_CASE_M = new String(new char[] {'M'});
	private final String UPPER_CASE_N = new String(new char[] {'N'});
	private final String UPPER_CASE_O = new String(new char[] {'O'});
	private final String UPPER_CASE_P = new String(new char[] {'P'});
	private final String UPPER_CASE_R = new String(new char[] {'R'});
	private final String UPPER_CASE_X = new String(new char[] {'X'});
	private final String UPPER_CASE_Z = new String(new char[] {'Z'});

	private final String LOWER_CASE_C = new String(new char[] {'c'});
	private final String LOWER_CASE_F = new String(new char[] {'f'});
	private final String LOWER_CASE_G = new String(new char[] {'g'});
	private final String LOWER_CASE_H = new String(new char[] {'h'});
	private final String LOWER_CASE_L = new String(new char[] {'l'});
	private final String LOWER_CASE_N = new String(new char[] {'n'});
	private final String LOWER_CASE_R = new String(new char[] {'r'});
	private final String LOWER_CASE_X = new String(new char[] {'x'});
	private final String LOWER_CASE_Y = new String(new char[] {'y'});

	private final String ZERO  = new String(new char[] {'0'});
	private final String ONE   = new String(new char[] {'1'});
	private final String TWO   = new String(new char[] {'2'});
	private final String THREE = new String(new char[] {'3'});
	private final String FOUR  = new String(new char[] {'4'});
	private final String FIVE  = new String(new char[] {'5'});
	private final String SIX   = new String(new char[] {'6'});
	private final String SEVEN = new String(new char[] {'7'});
	private final String EIGHT = new String(new char[] {'8'});

	/**
	 * Matches the ASCII digits 0 to 9 only, which is what Java's POSIX Digit class means by
	 * default.
	 */
	private final String REGULAR_EXPRESSION_DIGIT = "\\p{Digit}";
	/**
	 * Not a literal star. Placed after REGULAR_EXPRESSION_DIGIT it means zero or more digits, so
	 * the numeric parameter is optional: ESC[A and ESC[15A both match the ESC[ Pn A key.
	 */
	private final String ASTERISK = "*";

	/**
	 * エスケープシーケンスを除去
	 * @param message エスケープ除去対象文字
	 * @return String エスケープシーケンス除去後の文字
	 */
	public String removeEscapeSequence(String message) {

		// Passes run in the listed order, each on the output of the one before. BEL and backspace
		// go first, so a sequence split by either one is joined before the escape passes run. For
		// example, ESC [ BEL 3 A becomes ESC[3A and is caught by the cursor-up pass. A null
		// message skips every pass and comes back as null; an empty one comes back empty.
		if (message != null) {


			/* ベル（Bell） */
			message = removeBELL(message);

			/* 後退（Backspace） */
			message = removeBS(message);

			/* Escシーケンス ESC[ Pn A */
			message = removeCSI_Pn_A(message);

			/* Escシーケンス ESC[ Pn B */
			message = removeCSI_Pn_B(message);

			/* Escシーケンス ESC[ Pn C */
			message = removeCSI_Pn_C(message);

			/* Escシーケンス ESC[ Pn D */
			message = removeCSI_Pn_D(message);

			/* Escシーケンス ESC[ H */
			message = removeCSI_H(message);

			/* Escシーケンス ESC[ Pn ; Pn H */
			message = removeCSI_Pn_Pn_H(message);

			/* Escシーケンス ESC[ Pn ; Pn f */
			message = removeCSI_Pn_Pn_f(message);

			/* Escシーケンス ESC[ Pn ; Pn r */
			message = removeCSI_Pn_Pn_r(message);

			/* Escシーケンス ESC[ Pn ; Pn R */
			message = removeCSI_Pn_Pn_R(message);

			/* Escシーケンス ESC[ Pn M */
			message = removeCSI_Pn_M(message);

			/* Escシーケンス ESC[ Pn L */
			message = removeCSI_Pn_L(message);

			/* Escシーケンス ESC[ Pn P */
			message = removeCSI_Pn_P(message);

			/* Escシーケンス ESC[ Pn @ */
			message = removeCSI_Pn_at(message);

			/* Escシーケンス ESC[ Ps J */
			message = removeCSI_Ps_J(message);

			/* Escシーケンス ESC[ Ps K */
			message = removeCSI_Ps_K(message);

			/* Escシーケンス ESC[ 2 Ps y */
			message = removeCSI_2_Ps_y(message);

			/* Escシーケンス ESC[ Ps g */
			message = removeCSI_Ps_g(message);

			/* Escシーケンス ESC[ Ps h */
			message = removeCSI_Ps_h(message);

			/* Escシーケンス ESC[ Ps l */
			message = removeCSI_Ps_l(message);

			/* Escシーケンス ESC[ Ps n */
			message = removeCSI_Ps_n(message);

			/* Escシーケンス ESC[ Ps m */
			message = removeCSI_Ps_m(message);

			/* Escシーケンス ESC[ Ps P[Ps] q */
			message = removeCSI_Ps_q(message);

			/* Escシーケンス ESC # 5 */
			message = removeESC_SHARP_5(message);

			/* Escシーケンス ESC # 6 */
			message = removeESC_SHARP_6(message);

			/* Escシーケンス ESC # 3 */
			message = removeESC_SHARP_3(message);

			/* Escシーケンス ESC # 4 */
			message = removeESC_SHARP_4(message);

			/* Escシーケンス ESC # 8 */
			message = removeESC_SHARP_8(message);

			/* Escシーケンス ESC 7 */
			message = removeESC_7(message);

			/* Escシーケンス ESC 8 */
			message = removeESC_8(message);

			/* Escシーケンス ESC[4h */
			message = removeCSI_4_h(message);

			/* Escシーケンス ESC[4l */
			message = removeCSI_4_l(message);

			/* Escシーケンス ESC[?25h */
			message = removeCSI_QUESTION_25_h(message);

			/* Escシーケンス ESC[?25l */
			message = removeCSI_QUESTION_25_l(message);

			/* Escシーケンス ESC[2h */
			message = removeCSI_2_h(message);

			/* Escシーケンス ESC[2l */
			message = removeCSI_2_l(message);

			/* Escシーケンス ESC[20h */
			message = removeCSI_20_h(message);

			/* Escシーケンス ESC[20l */
			message = removeCSI_20_l(message);

			/* Escシーケンス ESC[?8h */
			message = removeCSI_QUESTION_8_h(message);

			/* Escシーケンス ESC[?8l */
			message = removeCSI_QUESTION_8_l(message);

			/* Escシーケンス ESC[?7h */
			message = removeCSI_QUESTION_7_h(message);

			/* Escシーケンス ESC[?7l */
			message = removeCSI_QUESTION_7_l(message);

			/* Escシーケンス ESC[?1h */
			message = removeCSI_QUESTION_1_h(message);

			/* Escシーケンス ESC[?1l */
			message = removeCSI_QUESTION_1_l(message);

			/* Escシーケンス ESC D */
			message = removeESC_D(message);

			/* Escシーケンス ESC E */
			message = removeESC_E(message);

			/* Escシーケンス ESC H */
			message = removeESC_H(message);

			/* Escシーケンス ESC M */
			message = removeESC_M(message);

			/* Escシーケンス ESC N */
			message = removeESC_N(message);

			/* Escシーケンス ESC O */
			message = removeESC_O(message);

			/* Escシーケンス ESC P */
			message = removeESC_P(message);

			/* Escシーケンス ESC Z */
			message = removeESC_Z(message);

			/* Escシーケンス ESC c */
			message = removeESC_c(message);

			/* Escシーケンス ESC= */
			message = removeESC_EQUAL(message);

			/* Escシーケンス ESC">" */
			message = removeESC_DITTO_RIGHT_ANGLE_BRACKETS_DITTO(message);

			/* Escシーケンス ESC(A */
			message = removeESC_LEFT_CURVES_A(message);

			/* Escシーケンス ESC(B */
			message = removeESC_LEFT_CURVES_B(message);

			/* Escシーケンス ESC(0 */
			message = removeESC_LEFT_CURVES_0(message);

			/* Escシーケンス ESC(1 */
			message = removeESC_LEFT_CURVES_1(message);

			/* Escシーケンス ESC(2 */
			message = removeESC_LEFT_CURVES_2(message);

			/* Escシーケンス ESC)A */
			message = removeESC_RIGHT_CURVES_A(message);

			/* Escシーケンス ESC)B */
			message = removeESC_RIGHT_CURVES_B(message);

			/* Escシーケンス ESC)0 */
			message = removeESC_RIGHT_CURVES_0(message);

			/* Escシーケンス ESC)1 */
			message = removeESC_RIGHT_CURVES_1(message);

			/* Escシーケンス ESC)2 */
			message = removeESC_RIGHT_CURVES_2(message);

			/* Escシーケンス ESC[?5h */
			message = removeCSI_QUESTION_5_h(message);

			/* Escシーケンス ESC[?5l */
			message = removeCSI_QUESTION_5_l(message);

			/* Escシーケンス ESC[?3h */
			message = removeCSI_QUESTION_3_h(message);

			/* Escシーケンス ESC[?3l */
			message = removeCSI_QUESTION_3_l(message);

			/* Escシーケンス ESC[?6h */
			message = removeCSI_QUESTION_6_h(message);

			/* Escシーケンス ESC[?6l */
			message = removeCSI_QUESTION_6_l(message);

			/* Escシーケンス ESC[ Sol;Par;Nbits;Xspeed;Rspeed;Clkmul;Flags X  */
			message = removeCSI_SOL_PAR_NBITS_XSPEED_RSPEED_CLKMUL_FLAGS_X(message);

			/* Escシーケンス ESC[ Ps x  */
			message = removeCSI_SOL_X(message);

			/* Escシーケンス ESC[ c  */
			message = removeCSI_c(message);

			/* Escシーケンス ESC[ 6 n  */
			message = removeCSI_6_n(message);

		} // endif (message != null)

		// The same reference as the input when it was null; otherwise the result of the last pass.
		return message;
	}

	/**
	 * ベル（Bell）
	 * @param message
	 * @return
	 */
	private String removeBELL(String message) {

		// BEL is a single control character, so every occurrence is deleted wherever it appears.
		message = removeKey(message, BELL);

		return message;
	}

	/**
	 * 後退（Backspace）
	 * @param message
	 * @return
	 */
	private String removeBS(String message) {

		// Only the backspace character itself is dropped. The character it would erase on a
		// terminal stays in the text.
		message = removeKey(message, BS);

		return message;
	}

	/**
	 * カーソルを現在位置の下1行に移動(IND)
	 * @param message
	 * @return
	 */
	private String removeESC_D(String message) {
		// Matches only when D directly follows ESC. ESC[3D was already removed by the cursor-back
		// pass.
		String key = "" + ESC + UPPER_CASE_D;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを現在位置の下に次行に移動(NEL)
	 * @param message
	 * @return
	 */
	private String removeESC_E(String message) {
		String key = "" + ESC + UPPER_CASE_E;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * 桁ごとのタブをセットする(HTS)
	 * @param message
	 * @return
	 */
	private String removeESC_H(String message) {
		// Matches only when H directly follows ESC. ESC[H and ESC[r;cH are handled by the CSI
		// passes.
		String key = "" + ESC + UPPER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを現在位置の上の行に移動(RI)
	 * @param message
	 * @return
	 */
	private String removeESC_M(String message) {
		String key = "" + ESC + UPPER_CASE_M;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC N を除去(SS2)
	 * @param message
	 * @return
	 */
	private String removeESC_N(String message) {
		// Only ESC N is removed. The character that follows it stays in the text.
		String key = "" + ESC + UPPER_CASE_N;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC O を除去(SS3)
	 * @param message
	 * @return
	 */
	private String removeESC_O(String message) {
		// Only ESC O is removed. The character that follows it stays in the text.
		String key = "" + ESC + UPPER_CASE_O;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * デバイスを制御する(DCS)
	 * @param message
	 * @return
	 */
	private String removeESC_P(String message) {
		// Only the two characters ESC P are removed. Any device-control data after them stays in
		// the text.
		String key = "" + ESC + UPPER_CASE_P;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * 端末識別(DA)
	 * @param message
	 * @return
	 */
	private String removeESC_Z(String message) {
		String key = "" + ESC + UPPER_CASE_Z;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * ハードウェア・リセット(RIS)
	 * @param message
	 * @return
	 */
	private String removeESC_c(String message) {
		String key = "" + ESC + LOWER_CASE_C;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを現在位置の上にN行移動(CUU)
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_A(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_A;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを現在位置の下にN行移動(CUD)
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_B(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_B;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを現在位置の右にN文字移動する(CUF)
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_C(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_C;

		message = removeKey(message, key);

		return message;
	}

	/**
	 *カーソルを現在位置の左にN文字(多い場合は画面端まで)に移動(CUB)
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_D(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_D;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルをホームポジションに移動(CUP)
	 * @param message
	 * @return
	 */
	private String removeCSI_H(String message) {

		// Matches only the bare form with no parameters, exactly the three characters ESC [ H.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS + UPPER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを特定の位置に移動 (CUP)
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_Pn_H(String message) {

		// Exactly one semicolon is required, and either number may be empty. ESC[12;40H and ESC[;H
		// match. ESC[5H, which has no semicolon, is not matched by this key.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT + ASTERISK + UPPER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソルを特定の位置に移動 (HVP)
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_Pn_f(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT + ASTERISK + LOWER_CASE_F;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Pn ; Pn r を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_Pn_r(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT + ASTERISK + LOWER_CASE_R;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * カーソル位置の報告（DSR）
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_Pn_R(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT + ASTERISK + UPPER_CASE_R;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Pn M を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_M(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_M;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Pn L を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_L(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Pn P を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_P(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + UPPER_CASE_P;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Pn @ を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Pn_at(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + AT;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps q を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_q(String message) {

		// Only a single optional number is allowed before q. ESC[1q matches; ESC[1;2q does not.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + "q";

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ 2 Ps y を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_2_Ps_y(String message) {

		// The literal 2 must come first, followed by any further digits. ESC[2y and ESC[24y match;
		// ESC[y does not.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS + TWO
		           + REGULAR_EXPRESSION_DIGIT + ASTERISK + LOWER_CASE_Y;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps n を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_n(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + LOWER_CASE_N;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps J を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_J(String message) {

		// Ps is any run of digits or none, so ESC[J, ESC[0J and ESC[2J all match.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS
		           + REGULAR_EXPRESSION_DIGIT + ASTERISK + UPPER_CASE_J;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps K を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_K(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS
		           + REGULAR_EXPRESSION_DIGIT + ASTERISK + UPPER_CASE_K;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps g を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_g(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + LOWER_CASE_G;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps h（除去せずそのまま返す）
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_h(String message) {

		// Returns the input untouched. ESC[ Ps h is removed only where a later pass names the
		// exact parameter, such as ESC[4h, ESC[2h, ESC[20h or the ESC[? forms. Any other mode
		// number stays in the text.
		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps l（除去せずそのまま返す）
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_l(String message) {

		// Returns the input untouched. ESC[ Ps l is removed only where a later pass names the
		// exact parameter, as with ESC[4l, ESC[2l, ESC[20l or the ESC[? forms.
		return message;
	}

	/**
	 * Escシーケンス ESC[ Ps m（除去せずそのまま返す）
	 * @param message
	 * @return
	 */
	private String removeCSI_Ps_m(String message) {

		// No pass removes ESC[ Ps m, so attribute sequences such as ESC[1m or ESC[1;32m stay in
		// the result.
		return message;
	}

	/**
	 * Escシーケンス ESC # 5 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_SHARP_5(String message) {

		String key = "" + ESC + SHARP + FIVE;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC # 6 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_SHARP_6(String message) {

		String key = "" + ESC + SHARP + SIX;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC # 3 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_SHARP_3(String message) {

		String key = "" + ESC + SHARP + THREE;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC # 4 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_SHARP_4(String message) {

		String key = "" + ESC + SHARP + FOUR;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC # 8 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_SHARP_8(String message) {

		String key = "" + ESC + SHARP + EIGHT;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC 7 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_7(String message) {

		// ESC # 7 does not contain ESC 7 as a substring, so the # forms and this key do not
		// interfere with each other.
		String key = "" + ESC + SEVEN;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC 8 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_8(String message) {

		String key = "" + ESC + EIGHT;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[4h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_4_h(String message) {

		// ESC[ Ps h itself is passed through unchanged, so this explicit key is what actually
		// deletes ESC[4h.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS + FOUR + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[4l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_4_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + FOUR + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?25h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_25_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + TWO + FIVE + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?25l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_25_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + TWO + FIVE + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[2h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_2_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + TWO + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[2l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_2_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + TWO + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[20h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_20_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + TWO + ZERO + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[20l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_20_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + TWO + ZERO + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?8h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_8_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + EIGHT + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?8l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_8_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + EIGHT + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?7h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_7_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + SEVEN + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?7l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_7_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + SEVEN + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?1h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_1_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + ONE + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?1l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_1_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + ONE + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC= を除去
	 * @param message
	 * @return
	 */
	private String removeESC_EQUAL(String message) {

		String key = "" + ESC + EQUAL;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC">" を除去
	 * @param message
	 * @return
	 */
	private String removeESC_DITTO_RIGHT_ANGLE_BRACKETS_DITTO(String message) {

		// The quotes in the name only delimit the character. The key is the two characters
		// ESC >.
		String key = "" + ESC + RIGHT_ANGLE_BRACKETS;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC(A を除去
	 * @param message
	 * @return
	 */
	private String removeESC_LEFT_CURVES_A(String message) {

		// LEFT_CURVES is escaped so that ( matches itself instead of opening a group. The key is
		// the three characters ESC ( A.
		String key = "" + ESC + LEFT_CURVES + UPPER_CASE_A;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC(B を除去
	 * @param message
	 * @return
	 */
	private String removeESC_LEFT_CURVES_B(String message) {

		String key = "" + ESC + LEFT_CURVES + UPPER_CASE_B;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC(0 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_LEFT_CURVES_0(String message) {

		String key = "" + ESC + LEFT_CURVES + ZERO;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC(1 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_LEFT_CURVES_1(String message) {

		String key = "" + ESC + LEFT_CURVES + ONE;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC(2 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_LEFT_CURVES_2(String message) {

		String key = "" + ESC + LEFT_CURVES + TWO;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC)A を除去
	 * @param message
	 * @return
	 */
	private String removeESC_RIGHT_CURVES_A(String message) {

		// RIGHT_CURVES is escaped so that ) matches itself. The key is the three characters ESC )
		// A.
		String key = "" + ESC + RIGHT_CURVES + UPPER_CASE_A;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC)B を除去
	 * @param message
	 * @return
	 */
	private String removeESC_RIGHT_CURVES_B(String message) {

		String key = "" + ESC + RIGHT_CURVES + UPPER_CASE_B;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC)0 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_RIGHT_CURVES_0(String message) {

		String key = "" + ESC + RIGHT_CURVES + ZERO;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC)1 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_RIGHT_CURVES_1(String message) {

		String key = "" + ESC + RIGHT_CURVES + ONE;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC)2 を除去
	 * @param message
	 * @return
	 */
	private String removeESC_RIGHT_CURVES_2(String message) {

		String key = "" + ESC + RIGHT_CURVES + TWO;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?5h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_5_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + FIVE + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?5l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_5_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + FIVE + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?3h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_3_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + THREE + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?3l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_3_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + THREE + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?6h を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_6_h(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + SIX + LOWER_CASE_H;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * Escシーケンス ESC[?6l を除去
	 * @param message
	 * @return
	 */
	private String removeCSI_QUESTION_6_l(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + QUESTION + SIX + LOWER_CASE_L;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * ESC[ Sol;Par;Nbits;Xspeed;Rspeed;Clkmul;Flags X
	 * @param message
	 * @return
	 */
	private String removeCSI_SOL_PAR_NBITS_XSPEED_RSPEED_CLKMUL_FLAGS_X(String message) {

		// Requires exactly six semicolons, with seven optional numbers. ESC[1;0;8;112;112;1;0X
		// matches; a list with fewer fields does not.
		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + SEMICOLON + REGULAR_EXPRESSION_DIGIT + ASTERISK + UPPER_CASE_X;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * ESC[ Ps x
	 * @param message
	 * @return
	 */
	private String removeCSI_SOL_X(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + REGULAR_EXPRESSION_DIGIT
				+ ASTERISK + LOWER_CASE_X;

		message = removeKey(message, key);

		return message;
	}

	/**
	 * ESC[ c
	 * @param message
	 * @return
	 */
	private String removeCSI_c(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + LOWER_CASE_C;

		message = removeKey(message, key);

		return message;

	}

	/**
	 * ESC[ 6 n
	 * @param message
	 * @return
	 */
	private String removeCSI_6_n(String message) {

		String key = "" + ESC + LEFT_SQUARE_BRACKETS + SIX + LOWER_CASE_N;

		message = removeKey(message, key);

		return message;

	}

	/**
	 * メッセージから指定キー（正規表現）に一致する文字列を取り除く
	 * @param message 対象文字列
	 * @param key 削除文字列の正規表現
	 * @return メッセージから指定キーの文字列を取り除いた文字列
	 */
	private String removeKey(String message, String key) {

		String ret = null;

		// A null message or key gives null rather than an exception. An empty message gives an
		// empty result.
		if (message != null && key != null) {

			// The key is compiled as a regular expression on every call, so each of its characters
			// is read as regex syntax. That is why the bracket, question mark and parenthesis
			// constants carry a backslash, and why ASTERISK works as a quantifier rather than a
			// literal star.
			Pattern pattern = Pattern.compile(key);

			Matcher matcher = pattern.matcher(message);

			// replaceAll deletes every non-overlapping match in one left-to-right scan. Text that
			// only becomes a match because of a deletion is not rescanned in the same call: ESC
			// ESC D D leaves ESC D behind after the ESC D pass.
			ret = matcher.replaceAll("");

		}

		// Null when either argument was null; otherwise the message with every match deleted.
		return ret;
	}

}
