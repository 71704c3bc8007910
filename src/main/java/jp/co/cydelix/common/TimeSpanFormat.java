/*
 * Formats a duration in milliseconds as text, using a pattern of repeated letters and quoted
 * literals. format(long) runs three steps that share instance fields. analysis walks the pattern
 * and marks in used each time unit it names, and compute splits the milliseconds into those units
 * from largest to smallest into value. format(StringBuffer) then walks the pattern again, writing
 * each letter run as a number and copying the other text. Because results pass through fields and
 * numberFormat, one instance formats one duration at a time.
 */
package jp.co.cydelix.common;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class TimeSpanFormat
{
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

    /**
     * Upper limit on integer digits in subFormat; NumberFormat drops the leading digits of a
     * number that has more.
     */
    private final static int MAXINTCOUNT = 10;
    private final static int OFFSET_YEAR = 0;
    private final static int OFFSET_MONTH = 1;
    private final static int OFFSET_WEEK = 2;
    private final static int OFFSET_DAY = 3;
    private final static int OFFSET_HOUR = 4;
    private final static int OFFSET_MIN = 5;
    private final static int OFFSET_SEC = 6;
    private final static int OFFSET_MSEC = 7;
    private final static int OFFSET_END = 8;

    /**
     * Unit lengths in milliseconds, indexed by the OFFSET constants, with a month counted as 30
     * days and a year as 365. Year and month need long arithmetic: 30 days is 2,592,000,000 ms,
     * above the int maximum 2,147,483,647, while a week is 604,800,000 ms and still fits.
     */
    private final static long[] MILLISECOND =
      // year           , month        , week        , day         , hour            , min           , sec      , msec
      {365L * 24 * 60 * 60 * 1000, 30L * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, 24 * 60 * 60 * 1000, 60 * 60 * 1000, 60 * 1000, 1 * 1000, 1};

    private final static String PATTERN_CHARS = "yMdHmsSDw";
    /**
     * The entry at index i is the unit for the letter at index i of PATTERN_CHARS, so d and D both
     * select days and w selects weeks.
     */
    private final static int[] PATTERN_OFFSET =
      {OFFSET_YEAR,                 // y year
       OFFSET_MONTH,                // M month
       OFFSET_DAY,                  // d day
       OFFSET_HOUR,                 // H hour
       OFFSET_MIN,                  // m minutes
       OFFSET_SEC,                  // s seconds
       OFFSET_MSEC,                 // S millisecond
       OFFSET_DAY,                  // D day
       OFFSET_WEEK};                // w week

    // Pattern used for formatting
    private String pattern;

    // NumberFormat to be used to format numeric values.
    protected NumberFormat numberFormat;

    // Used for formatting
    private boolean[] used = new boolean[OFFSET_END];
    /**
     * compute fills value with each unit's count, and used marks the units the pattern names.
     */
    private long[] value = new long[OFFSET_END];

    /**
     * デフォルトの TimeSpanFormat.
     */
    public TimeSpanFormat()
    {
        this(res.getString("TimeSpanFormat.DefaultPattern"), Locale.getDefault());
    }

    /**
     * 指定したパターンとデフォルトのロケールを使って、TimeSpanFormat を作成します。
     *
     * @param pattern  TimeSpanFormat のパターン文字列
     */
    public TimeSpanFormat(String pattern)
    {
        this(pattern, Locale.getDefault());
    }

    /**
     * 指定したパターンと指定したロケールを使って、TimeSpanFormat を作成します。
     *
     * @param pattern  TimeSpanFormat のパターン文字列
     * @param locale   TimeSpanFormat で使用するロケール
     */
    public TimeSpanFormat(String pattern, Locale locale)
    {
        this.pattern = pattern;
        numberFormat = NumberFormat.getInstance(locale);
        // Grouping is off, so 1234 hours prints as 1234 with no separators.
        numberFormat.setGroupingUsed(false);
        if (numberFormat instanceof DecimalFormat)
        {
            ((DecimalFormat)numberFormat).setDecimalSeparatorAlwaysShown(false);
            numberFormat.setParseIntegerOnly(true);
        }

        for (int i = 0; i < OFFSET_END; ++i)
        {
            used[i] = false;
        }
    }

    /**
     * 日、時間、分など数値データを整形し、1つの文字列にフォーマットします。
     *
     * @param     millisecond      経過一ミリ秒数
     * @return	  整形したあとの文字列を返します。
     */
    public final String format(long millisecond)
    {
        // The order matters: compute fills only the units that analysis marked. A bad pattern
        // letter throws IllegalArgumentException in analysis, before anything is computed.
        analysis();
        compute(millisecond);
        return format(new StringBuffer()).toString();
    }

    /**
     * Splits the pattern into runs of one repeated letter and calls analysisFormat once per run,
     * skipping text between single quotes. quoteReset counts characters since a quote closed. A
     * quote that opens right after one closes is a doubled quote, and it is counted as quoted text
     * rather than as a field.
     */
    protected void analysis()
    {
        boolean quote = false;
        char lastPatternCharachter = '\0';
        int lastFormatCount = 0;
        int quoteReset = 1;

        for (int i = 0; i < pattern.length(); i++)
        {
            char ch = pattern.charAt(i);

            if (quote)
            {
                if (ch == '\'')
                {
                    quote = false;
                    lastFormatCount = 0;
                    quoteReset = 0;
                }
                else
                {
                    ++lastFormatCount;
                }
            }
            else
            {
                if (ch == '\'')
                {
                    quote = true;
                    if (lastFormatCount > 0)
                    {
                        analysisFormat(lastPatternCharachter);
                        lastFormatCount = 0;
                        lastPatternCharachter = '\0';
                    }
                    if (quoteReset == 0)
                    {
                        lastFormatCount = 1;
                    }
                }
                else if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z')
                {
                    // A different letter ends the current run, so in HHmm the H run is recorded
                    // before the m run starts.
                    if (ch != lastPatternCharachter && lastFormatCount > 0)
                    {
                        analysisFormat(lastPatternCharachter);
                        lastPatternCharachter = ch;
                        lastFormatCount = 1;
                    }
                    else
                    {
                        if (ch != lastPatternCharachter)
                        {
                            lastPatternCharachter = ch;
                        }
                        ++lastFormatCount;
                    }
                }
                else
                {
                    if (lastFormatCount > 0)
                    {
                        analysisFormat(lastPatternCharachter);
                        lastPatternCharachter = '\0';
                        lastFormatCount = 0;
                    }
                }
                ++quoteReset;
            }
        }
        if (lastFormatCount > 0)
        {
            analysisFormat(lastPatternCharachter);
        }
    }

    private void analysisFormat(char patternCharachter)
            throws IllegalArgumentException
    {
        int patternCharachterIndex = PATTERN_CHARS.indexOf(patternCharachter);
        if (patternCharachterIndex == -1)
        {
            throw new IllegalArgumentException(
                    "Illegal pattern character " +
                    "'" + patternCharachter + "'");
        }
        used[PATTERN_OFFSET[patternCharachterIndex]] = true;
    }

    /**
     * Works from years down to seconds. Each used unit takes its whole count and passes the
     * remainder on, so an unused unit folds into the next smaller used one. For 90,061,001 ms with
     * pattern H:mm, days are unused, so hours get 25 and minutes get 1. Milliseconds always take
     * what is left, 1,001 here.
     */
    private void compute(long absMillisecond)
    {
        // 変換対象の大きい時間の単位から値を割り出します。
        for (int i = OFFSET_YEAR; i < OFFSET_MSEC; i++)
        {
            if (used[i])
            {
                value[i] = absMillisecond / MILLISECOND[i];
                absMillisecond %= MILLISECOND[i];
            }
        }
        value[OFFSET_MSEC] = absMillisecond;
    }

    /**
     * Repeats the scan in analysis but builds output: letter runs go through subFormat, text
     * outside quotes is copied, and quoted text is copied without its quotes. With d 'days'
     * H:mm:ss SSS and 90,061,001 ms, this gives 1 days 1:01:01 001.
     */
    protected StringBuffer format(StringBuffer buffur)
    {
        boolean quote = false;
        char lastPatternCharachter = '\0';
        int lastFormatCount = 0;
        int quoteReset = 1;

        for (int i = 0; i < pattern.length(); i++)
        {
            char ch = pattern.charAt(i);

            if (quote)
            {
                if (ch == '\'')
                {
                    quote = false;
                    // Closing with nothing quoted means two adjacent quotes, which are written out
                    // as one literal quote.
                    if (lastFormatCount == 0)
                    {
                        buffur.append(ch);
                    }
                    else
                    {
                        lastFormatCount = 0;
                    }
                    quoteReset = 0;
                }
                else
                {
                    buffur.append(ch);
                    ++lastFormatCount;
                }
            }
            else
            {
                if (ch == '\'')
                {
                    quote = true;
                    if (lastFormatCount > 0)
                    {
                        buffur.append(subFormat(lastPatternCharachter, lastFormatCount));
                        lastFormatCount = 0;
                        lastPatternCharachter = '\0';
                    }
                    // A quote that opens right after one closed is part of a doubled quote inside
                    // quoted text and is written out, so 'it''s' gives it's.
                    if (quoteReset == 0)
                    {
                        buffur.append(ch);
                        lastFormatCount = 1;
                    }
                }
                else if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z')
                {
                    if (ch != lastPatternCharachter && lastFormatCount > 0)
                    {
                        buffur.append(subFormat(lastPatternCharachter, lastFormatCount));
                        lastPatternCharachter = ch;
                        lastFormatCount = 1;
                    }
                    else
                    {
                        if (ch != lastPatternCharachter)
                        {
                            lastPatternCharachter = ch;
                        }
                        ++lastFormatCount;
                    }
                }
                else
                {
                    if (lastFormatCount > 0)
                    {
                        buffur.append(subFormat(lastPatternCharachter, lastFormatCount));
                        buffur.append(ch);
                        lastPatternCharachter = '\0';
                        lastFormatCount = 0;
                    }
                    else
                    {
                        buffur.append(ch);
                    }
                }
                ++quoteReset;
            }
        }

        if (lastFormatCount > 0)
        {
            buffur.append(subFormat(lastPatternCharachter, lastFormatCount));
        }

        return buffur;
    }

    /**
     * The run length sets the minimum number of digits, so SSS prints 1 as 001. numberFormat is
     * changed in place on every call.
     */
    private String subFormat(char patternCharachter, int count)
            throws IllegalArgumentException
    {
        int patternCharachterIndex = PATTERN_CHARS.indexOf(patternCharachter);
        if (patternCharachterIndex == -1)
        {
            throw new IllegalArgumentException(
                    "Illegal pattern character " +
                    "'" + patternCharachter + "'");
        }

        numberFormat.setMinimumIntegerDigits(count);
        numberFormat.setMaximumIntegerDigits(MAXINTCOUNT);
        return numberFormat.format(value[PATTERN_OFFSET[patternCharachterIndex]]);
    }
}
