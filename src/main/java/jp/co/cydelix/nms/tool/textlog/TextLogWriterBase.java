/*
 * Writes text log lines through a java.util.logging Logger backed by a rotating FileHandler. The
 * constructor runs initLogger, which reads the TextLogWriterBaseData settings, takes the Logger
 * shared under that name, swaps its handlers for one FileHandler and installs
 * TextLogFormatterBase. writeLog turns a LogMessageBase into date, separator and text via
 * createLogMessage and logs it while holding the logger's lock. The static helpers build
 * zero-padded date and time strings.
 */
package jp.co.cydelix.nms.tool.textlog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * テキストのログファイルの出力を行います。
 */
public abstract class TextLogWriterBase implements TextLogWriterInterface
{
	/**
	 * {@link TextLogWriterBaseData}
	 */
	public TextLogWriterBaseData textLogData = null;

	/**
	 * {@link Logger}
	 */
	public Logger logger = null;

	/**
	 * {@link Handler}
	 */
	public Handler handler = null;

	/**
	 * コンストラクタ。Loggerを初期化します。
	 *
	 */
	public TextLogWriterBase() throws IOException, NullPointerException
	{
		initLogger();
	}

	/**
	 * ログ出力設定を取得します。
	 *
	 * @return ログ出力設定
	 */
	public TextLogWriterBaseData getTextLogWriterBaseData()
	{
		return this.textLogData;
	}

	/**
	 * ログ出力設定を登録します。
	 *
	 * @param data ログ出力設定
	 */
	public void setTextLogWriterBaseData(TextLogWriterBaseData data)
	{
		this.textLogData = data;
	}

    /**
     * Logger初期化処理。
     *
     * @throws IOException ファイルの読み書きに失敗した場合にスローされます。
     * @throws NullPointerException なんらかのオブジェクトがnullの時にスローされます。
     */
    protected void initLogger() throws IOException, NullPointerException
    {
        // The name is the settings class's package name followed by the file path, so it must be
        // created before getLogger, and each path maps to its own logger.
        textLogData.createLoggerName();

        // Logger.getLogger returns the same instance for the same name, so writers with an equal
        // name share one logger, whose earlier handlers are closed and replaced.
        logger = Logger.getLogger(textLogData.getLoggerName());

        synchronized (logger)
        {
            // Level.ALL lets the Level.ALL records from writeLog pass this logger's level check;
            // disabling parent handlers keeps them out of ancestor loggers' handlers.
            logger.setLevel(Level.ALL);
            logger.setUseParentHandlers(false);

            String logFilePath = textLogData.getLogFilePath();

            // Old handlers are closed, not just removed, so their files are released before the
            // new FileHandler opens.
            for (Handler old : logger.getHandlers())
            {
                logger.removeHandler(old);
                old.close();
            }

            // Size is the byte limit per file, count the number of rotated files, and the append
            // flag chooses between continuing and truncating; an empty path arrives here as null.
            handler = new FileHandler(addFileNumber(logFilePath),
                    textLogData.getChangeLogSize(),
                    textLogData.getChangeLogCount(),
                    textLogData.isFlagIsAppend());

            handler.setFormatter(new TextLogFormatterBase());
            logger.addHandler(handler);
        }
    }

    /**
     * ログファイルのパスをピリオドで区切り、ピリオドで再結合したパスを返します。<br>
     * パスが空文字の場合は null を返します。
     *
     * @param logFilePath ログファイルのパス
     *
     * @return 再結合したファイルのパス
     */
    public static String addFileNumber(String logFilePath)
    {
        if(logFilePath.equals(""))
        {
            return null;
        }

        synchronized(logFilePath)
        {
            // Empty tokens are kept, so leading or repeated periods ("./logs/a.log") stay.
            List<String> tokens = Arrays.asList(logFilePath.split(Pattern.quote(PERIOD), -1));
            Iterator<String> stk = tokens.iterator();
            // With limit -1 every period splits, so "a.b.log" gives [a, b, log] and cnt 3.
            int cnt = tokens.size();

            StringBuffer sb = new StringBuffer();

            if(cnt != 1)
            {
                // The first cnt-2 tokens each get a trailing period, then the last two are joined,
                // so every token returns in order: "a." plus "b.log" rebuilds "a.b.log".
                for(int i = 0; i < cnt -2; i++)
                {
                    sb.append(stk.next());
                    sb.append(PERIOD);
                }

                sb.append(stk.next());
                sb.append(PERIOD);
                sb.append(stk.next());
            }
            else
            {
                // A path without a period is one token and comes back unchanged.
                sb.append(stk.next());
            }

            return sb.toString();
        }
    }

    /**
     * ログファイルにログを出力します。
     *
     * @param logMessage 出力するログメッセージ
     */
    public void writeLog(LogMessageBase logMessage)
    {
        synchronized (logger)
        {
            // The formatter writes each message verbatim, so a line break appears only if the text
            // holds one.
            logger.log(Level.ALL, createLogMessage(logMessage));
        }
    }

    /**
     * 任意のフォーマットにログを変換します。
     *
     * @param logMessage 変換するログメッセージ
     *
     * @return 変換後のログ文字列
     */
    protected String createLogMessage(LogMessageBase logMessage)
    {
    	StringBuilder logMsg = new StringBuilder();

    	String txt = logMessage.getLogText();
    	String sep = logMessage.getLogSeparator();
    	String date = logMessage.getLogDateString();

        // An empty date, LogMessageBase's default, means the current time at formatting is used; a
        // null date throws NullPointerException here.
        if(date.equals(""))
        {
        	date = getDateTimePadZero();
        }

        logMsg.append(date);
        logMsg.append(sep);
        logMsg.append(txt);

        return logMsg.toString();
    }

    /**
     * 日時を文字列にして取得します。時刻や月、日にちが10未満の値の場合、
     * 先頭に「0」（ゼロ）が付加されます。<br>
     * <br>
     * 例 ) yyyy/MM/dd HH:mm:ss<br>
     * <br>
     * 　　「2014/06/18 13:42:30」のような形式でログに記録されます。
     *
     * @return ログの発生日時
     */
    public static String getDateTimePadZero()
    {
        Calendar cal = Calendar.getInstance();

        StringBuilder sb = new StringBuilder();
        sb.append(getDatePadZero(cal));
        sb.append(SPACE);
        sb.append(getTimePadZero(cal));

        return sb.toString();
    }

    /**
     * 「yyyy/MM/dd」形式の日付文字列を取得します。月や日にちが1桁の場合、先頭に「0」を付加します。
     *
     * @param cal カレンダー
     *
     * @return 日付文字列
     */
    public static String getDatePadZero(Calendar cal)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(String.valueOf(cal.get(Calendar.YEAR)));
        sb.append(SLASH);
        // Calendar.MONTH starts at 0, hence the +1; June gives 5+1, padded to "06".
        sb.append(paddingZero(cal.get(Calendar.MONTH) + 1));
        sb.append(SLASH);
        sb.append(paddingZero(cal.get(Calendar.DATE)));

        return sb.toString();
    }

    /**
     * 「HH:mm:ss」形式の時刻文字列を取得します。<br>
     *
     * @param cal カレンダー
     *
     * @return 時刻文字列
     */
    public static String getTimePadZero(Calendar cal)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(paddingZero(cal.get(Calendar.HOUR_OF_DAY)));
        sb.append(COLON);
        sb.append(paddingZero(cal.get(Calendar.MINUTE)));
        sb.append(COLON);
        sb.append(paddingZero(cal.get(Calendar.SECOND)));

        return sb.toString();
    }

    /**
     * 日付や時刻の1桁の時に、データの先頭に0を付加します。
     *
     * @param i 数値
     *
     * @return 0埋めした文字列
     */
    public static String paddingZero(int i)
    {
        String num =Integer.toString(i);

        // Only one-character results are padded: 7 becomes "07", while 12, 100 and -5 stay
        // unchanged.
        if(num.length() == 1)
        {
            num = "0" + num;
        }

        return num;
    }
}
