package jp.co.cydelix.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * 設定ファイルを保持する。
 */
public class LocalProperties extends java.util.Properties {
	/** リソースバンドル */
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

    /**
     * コンストラクタ
     */
    public LocalProperties() {
        super();
		Calendar today = Calendar.getInstance();
        setComment("Copyright (C) " + today.get(Calendar.YEAR) + " by Sample Corporation.  All rights reserved.");
        // setComment above sets modified to true, so the flag must be reset after it for a new
        // instance to start unmodified.
        modified = false;
    }
    /**
     * コンストラクタ
     * @param defaults デフォルト値を持つインスタンス
     */
    public LocalProperties(Properties defaults) {
        this();
        // The inherited defaults field is assigned after this(), so the constructor's comment and
        // flag are already set up.
        this.defaults = defaults;
    }
    /**
     * コンストラクタ
     * @param fileName 読み込むファイルの名称
     */
    public LocalProperties(String fileName) {
        this(fileName, null);
    }
    /**
     * コンストラクタ
     * @param fileName 読み込むファイルの名称
     * @param defaults デフォルト値を持つインスタンス
     */
    public LocalProperties(String fileName, Properties defaults) {
        // setFileName marks the instance modified. Only a successful read through
        // load(InputStream) clears the flag again, so a missing file leaves it true.
        this(defaults);
        setFileName(fileName);
        load();
    }

    /** 変更フラグ */
    private boolean modified = false;
    /** コメント */
    private String comment;

    /**
     * 変更フラグを設定する。
     * @param modified trueであれば変更された状態とする
     */
    public void setModified(boolean modified) {
        this.modified = modified;
    }
    /**
     * 変更フラグを返す。
     * @return 変更有りならtrue
     */
    public boolean isModified() {
        return modified;
    }

    /**
     * コメントを設定する。
     * @param comment コメントを文字列で指定する
     */
    public void setComment(String comment) {
        this.comment = comment;
        modified = true;
    }
    /**
     * コメントを返す。
     * @return 現在保持しているコメントを返す
     */
    public String getComment() {
        return comment;
    }

    /** ファイル名 */
    private String fileName = "";
    /**
     * ファイル名を設定する。
     * @param fileName ファイル名を文字列で設定する
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        modified = true;
    }
    /**
     * ファイル名を返す。
     * @return 現在保持しているファイル名を返す
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * ファイルを読み込む。
     */
    public void load() {
        // With an empty file name, nothing is read.
        if (fileName.length() > 0) {
            load(fileName);
        }
    }

    /**
     * ファイルを保存する。
     */
    public void save() {
        store();
    }

    /**
     * ファイルを保存する。
     */
    public void store() {
        // With an empty file name, nothing is written.
        if (fileName.length() > 0) {
            store(fileName);
        }
    }

    /**
     * ストリームからプロパティを読み込み、変更フラグを解除する。
     */
    @Override
    public synchronized void load(InputStream input) throws java.io.IOException {
        super.load(input);
        // Loading makes the in-memory contents match the source, so the flag is cleared. The flag
        // stays true if super.load throws.
        modified = false;
    }

    /**
     * プロパティを制御文字をエスケープしながら出力する。
     */
    protected synchronized void store(PrintWriter prnt) {
    	Set keys = keySet();
    	Iterator it = keys.iterator();
    	while (it.hasNext()) {
            String key = (String)it.next();
    		prnt.print(key);
            prnt.write('=');
            // Values are assumed to be Strings. Keys are written as-is, with no escaping, and only
            // this table's own entries are written, not the defaults.
            String val = (String)get(key);
            int len = val.length();
            boolean empty = true;
            for (int i=0; i<len; i++) {
                int ch = val.charAt(i);
                switch (ch) {
                case '\\':
                    prnt.write('\\'); prnt.write('\\'); break;
                case '\t':
                    prnt.write('\\'); prnt.write('t'); break;
                case '\n':
                    prnt.write('\\'); prnt.write('n'); break;
                case '\r':
                    prnt.write('\\'); prnt.write('r'); break;
                default:
                    if (ch < ' ' || ch >= 127 || (empty && ch == ' ')) {
                        // A character above 255 is escaped as well, because the file is read
                        // back as Latin-1.
                        prnt.write('\\');
                        prnt.write('u');
                        prnt.write(toHex((ch >> 12) & 0xF));
                        prnt.write(toHex((ch >>  8) & 0xF));
                        prnt.write(toHex((ch >>  4) & 0xF));
                        prnt.write(toHex((ch >>  0) & 0xF));
                    } else {
                        prnt.write(ch);
                    }
                }
                empty = false;
            }
            prnt.println();
        }
        // A completed write counts as saved, so the modified flag is cleared here unless the
        // writer reports an error.
        modified = prnt.checkError();
    }
    /** ASCIIコード化用 */
    private static char[] hexDigit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /** ASCIIコード化 */
    private static char toHex(int nibble) {
        // The mask keeps the index between 0 and 15, whatever value is passed in.
        return hexDigit[(nibble & 0xF)];
    }

    /**
     * プロパティを出力する
     * @param out 出力先の OutputStream を指定
     * @param header ヘッダ
     */
    @Override
    public synchronized void save(OutputStream out, String header) {
        store(out, header);
    }

    /**
     * プロパティを出力する
     * @param out 出力先の OutputStream を指定
     * @param header ヘッダ
     */
    @Override
    public synchronized void store(OutputStream out, String header) {
        PrintWriter prnt = new PrintWriter(out, false);
        // Each call writes a single "#" line, with a header line before it when a header is given.
        if (header != null) {
            prnt.println("# " + header);
        }
        prnt.println("#");
        store(prnt);
        // The PrintWriter buffers its output. Without this flush, closing the underlying stream in
        // store(String) could drop the text. The stream itself is left open for the caller to
        // close.
        prnt.flush();
    }

    /**
     * デフォルト値を含むプロパティを PrintStream に出力する
     */
    protected void listStream(PrintStream out) {
        Hashtable h = getList();
        Set keys = h.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            String val = (String)h.get(key);
            out.println(key + "=" + val);
        }
    }

    /**
     * プロパティを出力する
     * @param out 出力先の PrintStream を指定
     */
    @Override
    public void list(PrintStream out) {
        // The entries come from a Hashtable, so the listed order is not defined.
        out.println("-- listing properties --");
        listStream(out);
    }

    /**
     * デフォルト値を含むプロパティを PrintWriter に出力する
     */
    protected void listWriter(PrintWriter out) {
        Hashtable h = getList();
        Set keys = h.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            String val = (String)h.get(key);
            out.println(key + "=" + val);
        }
    }

    /**
     * プロパティを出力する
     * @param out 出力先の PrintWriter を指定
     */
    @Override
    public void list(PrintWriter out) {
        out.println("-- listing properties --");
        listWriter(out);
    }

    /**
     * プロパティを Hashtable の形で取得する
     * @return プロパティ保持した Hashtable
     */
    private Hashtable getList() {
        Hashtable list = new Hashtable();
        // The defaults are copied first and this table's entries second, so a value set here
        // overrides the default for the same key.
        if (defaults != null) {
            Enumeration e = defaults.propertyNames();
            while (e.hasMoreElements()) {
                String key = (String)e.nextElement();
                list.put(key, defaults.get(key));
            }
        }
        Set keys = keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String)it.next();
            list.put(key, get(key));
        }
        return list;
    }

    /**
     * プロパティファイルを読み込む
     * @param name 読み込むファイルの名称を指定する。
     */
    public synchronized void load(String name) {
        try {
            // If the file cannot be opened or read, the error is ignored. The current contents and
            // the modified flag are then left unchanged.
            FileInputStream inStream = new FileInputStream(name);
            try {
                load(inStream);
            } finally {
                inStream.close();
            }
        } catch (IOException e) {
            // 読み込めなければ無視する
        }
    }

    /**
     * プロパティファイルを保存する
     * @param name 保存先のファイルの名称を指定する。
     */
    public synchronized void save(String name) {
        store(name);
    }

    /**
     * プロパティファイルを保存する
     * @param name 保存先のファイルの名称を指定する。
     */
    public synchronized void store(String name) {
        try {
            FileOutputStream outStream = new FileOutputStream(name);
            // The comment is used as the header, and a null comment writes no header line.
            store(outStream, comment);
            outStream.close();
            if (modified) {
                throw new IOException();
            }
        } catch (IOException e) {
            // The file name is passed as argument {0} of the message pattern.
            MessageFormat fmt = new MessageFormat(res.getString("Message.WriteFailed"));
            ErrorMessage msg = new ErrorMessage();
            msg.setMessage(fmt.format(new Object[]{name}));
            msg.show();
        }
    }

    /**
     * 真偽値を文字列の "true" または "false" に変換
     * @param value 真偽値
     * @return 文字列 "true" または "false"
     */
    public static String convBool(boolean value) {
        return value ? "true" : "false";
    }

    /**
     * プロパティ値の設定
     * @param key 変数名
     * @param value 設定する値
     * @return 古い値
     */
    @Override
    public Object setProperty(String key, String value) {
        // Overridden only so that every change through this method sets the modified flag.
        Object ret = put(key, value);
        modified = true;
        return ret;
    }
    /**
     * プロパティ値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return プロパティ値、無ければデフォルト値
     */
    @Override
    public String getProperty(String key, String def) {
        // The base class looks in this table and then in the defaults. def is used only when the
        // key is absent from both.
        String ret = super.getProperty(key);
        if (ret == null) ret = def;
        return ret;
    }
    /**
     * プロパティ値の取得
     * @param key 変数名
     * @return プロパティ値、無ければ空文字列 ""
     */
    @Override
    public String getProperty(String key) {
        String ret = super.getProperty(key);
        // An empty string is returned instead of null, so callers can call length() or parseInt
        // without a null check. parseInt of "" throws, which is why getInt(key) gives 0 for a
        // missing key.
        if (ret == null) ret = "";
        return ret;
    }
    /**
     * プロパティ値の削除
     * @param key 変数名
     */
    public void removeProperty(String key) {
        remove(key);
        // The instance is marked modified even when the key was not present.
        modified = true;
    }

    /**
     * 文字列変数値の設定
     * @param key 変数名
     * @param value 設定する文字列
     * @param def デフォルト値
     */
    public void setString(String key, String value, String def) {
        // A value equal to its default is removed rather than stored, so the file holds only
        // non-default values. The same rule applies to every setter that takes def.
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setProperty(key, value);
        }
    }
    /**
     * 文字列変数値の設定
     * @param key 変数名
     * @param value 設定する文字列
     */
    public void setString(String key, String value) {
        setProperty(key, value);
    }
    /**
     * 文字列変数値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return 文字列
     */
    public String getString(String key, String def) {
        return getProperty(key, def);
    }
    /**
     * 文字列変数値の取得
     * @param key 変数名
     * @return 文字列
     */
    public String getString(String key) {
        return getProperty(key);
    }
    /**
     * int変数値の設定
     * @param key 変数名
     * @param value 設定する値
     * @param def デフォルト値
     */
    public void setInt(String key, int value, int def) {
        if (value == def) {
            removeProperty(key);
        } else {
            setProperty(key, Integer.toString(value));
        }
    }
    /**
     * int変数値の設定
     * @param key 変数名
     * @param value 設定する値
     */
    public void setInt(String key, int value) {
        setProperty(key, Integer.toString(value));
    }
    /**
     * int変数値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return 値、無ければデフォルト値
     */
    public int getInt(String key, int def) {
        int ret = def;
        try {
            // A missing key parses the default's own text back to def. A non-numeric stored value
            // also gives def.
            ret = Integer.parseInt(getProperty(key, Integer.toString(def)));
        } catch (NumberFormatException e) {}
        return ret;
    }
    /**
     * int変数値の取得
     * @param key 変数名
     * @return 値、無ければ 0
     */
    public int getInt(String key) {
        int ret = 0;
        try {
            ret = Integer.parseInt(getProperty(key));
        } catch (NumberFormatException e) {}
        return ret;
    }
    /**
     * Integer変数値の設定
     * @param key 変数名
     * @param value 設定するint値
     * @param def デフォルト値
     */
    public void setInteger(String key, Integer value, Integer def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setInt(key, value.intValue());
        }
    }
    /**
     * Integer変数値の設定
     * @param key 変数名
     * @param value 設定するint値
     */
    public void setInteger(String key, Integer value) {
        setInt(key, value.intValue());
    }
    /**
     * Integer変数値の取得
     * @param key 変数名
     * @param def デフォルト値(int値)
     * @return Integer値、無ければデフォルト値
     */
    public Integer getInteger(String key, Integer def) {
        return new Integer(getInt(key, def.intValue()));
    }
    /**
     * Integer変数値の取得
     * @param key 変数名
     * @return Integer値、無ければ0
     */
    public Integer getInteger(String key) {
        return new Integer(getInt(key));
    }
    /**
     * bool変数値の設定
     * @param key 変数名
     * @param value 設定するboolean値
     * @param def デフォルト値
     */
    public void setBool(String key, boolean value, boolean def) {
        if (value == def) {
            removeProperty(key);
        } else {
            setProperty(key, convBool(value));
        }
    }
    /**
     * bool変数値の設定
     * @param key 変数名
     * @param value 設定するboolean値
     */
    public void setBool(String key, boolean value) {
        setProperty(key, convBool(value));
    }
    /**
     * bool変数値の取得
     * @param key 変数名
     * @param def デフォルト値(boolean値)
     * @return boolean値、無ければデフォルト値
     */
    public boolean getBool(String key, boolean def) {
        String ret = getProperty(key, convBool(def));
        // Only "true", in any letter case, counts as true. Any other stored text, such as "yes",
        // gives false, even when def is true.
        if (ret.length() > 0 && ret.equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * bool変数値の取得
     * @param key 変数名
     * @return boolean値、無ければfalse
     */
    public boolean getBool(String key) {
        String ret = getProperty(key);
        if (ret.length() > 0 && ret.equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Boolean変数値の設定
     * @param key 変数名
     * @param value 設定するboolean値
     * @param def デフォルト値
     */
    public void setBoolean(String key, Boolean value, Boolean def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setBool(key, value.booleanValue());
        }
    }
    /**
     * Boolean変数値の設定
     * @param key 変数名
     * @param value 設定するboolean値
     */
    public void setBoolean(String key, Boolean value) {
        setBool(key, value.booleanValue());
    }
    /**
     * Boolean変数値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Boolean値、無ければデフォルト値
     */
    public Boolean getBoolean(String key, Boolean def) {
        return new Boolean(getBool(key, def.booleanValue()));
    }
    /**
     * Boolean変数値の取得
     * @param key 変数名
     * @return Boolean値、無ければfalse
     */
    public Boolean getBoolean(String key) {
        return new Boolean(getBool(key));
    }

    /**
     * 文字列配列変数値の設定
     * @param key 変数名
     * @param value 設定する文字列配列
     * @param def デフォルト値
     */
    public void setStringList(String key, String[] value, String[] def) {
        boolean same = false;
        if (value.length == def.length) {
            same = true;
            for (int i=0; i<value.length; i++) {
                if (!value[i].equals(def[i])) {
                    same = false;
                    break;
                }
            }
        }
        if (same) {
            // The element count is read before the keys are removed, because removing the count
            // key would make the count unreadable.
            int prev = getInt(key, 0);
            for (int i=0; i<prev; i++) {
                removeProperty(key + "." + String.valueOf(i));
            }
            removeProperty(key);
        } else {
            setStringList(key, value);
        }
    }
    /**
     * 文字列配列変数値の設定
     * @param key 変数名
     * @param value 設定する文字列配列
     */
    public void setStringList(String key, String[] value) {
        // The old count must be read before setInt overwrites it, so that leftover elements can be
        // removed. For example, with 5 elements stored and 3 new ones, key.3 and key.4 are
        // removed.
        int prev = getInt(key, 0);
        int i;
        for (i=0; i<value.length; i++) {
            setString(key + "." + String.valueOf(i), value[i]);
        }
        // The layout is key = count, followed by key.0 to key.(count-1).
        setInt(key, i);
        for (; i<prev; i++) {
            removeProperty(key + "." + String.valueOf(i));
        }
    }
    /**
     * 文字列Enumerationの設定
     * @param key 変数名
     * @param value 設定する文字列Enumeration
     */
    public void setStringList(String key, Enumeration value) {
        int prev = getInt(key, 0);
        int i = 0;
        while (value.hasMoreElements()) {
            setString(key + "." + String.valueOf(i), (String)value.nextElement());
            i++;
        }
        setInt(key, i);
        for (; i<prev; i++) {
            removeProperty(key + "." + String.valueOf(i));
        }
    }
    /**
     * 文字列Iteratorの設定
     * @param key 変数名
     * @param value 設定する文字列Iterator
     * @param def デフォルト値
     */
    public void setStringList(String key, Iterator value, Iterator def) {
        // Both iterators are compared one element at a time. The values are the same only if they
        // end together with equal elements.
        boolean same = true;
        ArrayList read = new ArrayList();
        while (true) {
            if (value.hasNext()) {
                if (def.hasNext()) {
                    String valueItem = (String)value.next();
                    read.add(valueItem);
                    String defItem = (String)def.next();
                    if (!valueItem.equals(defItem)) {
                        same = false;
                        break;
                    }
                } else {
                    same = false;
                    break;
                }
            } else {
                if (def.hasNext()) {
                    same = false;
                }
                break;
            }
        }
        // When the values match the default, the stored elements and their count are all removed.
        if (same) {
            int prev = getInt(key, 0);
            for (int i=0; i<prev; i++) {
                removeProperty(key + "." + String.valueOf(i));
            }
            removeProperty(key);
        } else {
            while (value.hasNext()) {
                read.add(value.next());
            }
            setStringList(key, read.iterator());
        }
    }
    /**
     * 文字列Iteratorの設定
     * @param key 変数名
     * @param value 設定する文字列Iterator
     */
    public void setStringList(String key, Iterator value) {
        int prev = getInt(key, 0);
        int i = 0;
        while (value.hasNext()) {
            setString(key + "." + String.valueOf(i), (String)value.next());
            i++;
        }
        setInt(key, i);
        for (; i<prev; i++) {
            removeProperty(key + "." + String.valueOf(i));
        }
    }
    /**
     * 文字列変数値の取得
     * @param key 変数名
     * @param def デフォルト値(文字列配列)
     * @return 文字列配列、無ければデフォルト値
     */
    public String[] getStringList(String key, String[] def) {
        // A missing key, a count of 0 or a non-numeric count returns def. An empty list stored
        // earlier is therefore read back as def, not as an empty array.
        int count = getInt(key);
        if (count > 0) {
            String[] ret = new String[count];
            for (int i=0; i<count; i++) {
                ret[i] = new String(getString(key + "." + String.valueOf(i)));
            }
            return ret;
        } else {
            return def;
        }
    }
    /**
     * 文字列変数値の取得
     * @param key 変数名
     * @return 文字列配列、無ければ空の文字列配列
     */
    public String[] getStringList(String key) {
        int count = getInt(key);
        if (count > 0) {
            String[] ret = new String[count];
            for (int i=0; i<count; i++) {
                ret[i] = new String(getString(key + "." + String.valueOf(i)));
            }
            return ret;
        } else {
            return new String[0];
        }
    }
    /**
     * 文字列変数値の取得
     * @param key 変数名
     * @param collection インスタンスを追加するコレクション
     */
    public void getStringList(String key, Collection collection) {
        // Elements are appended, and the collection is not cleared first.
        int count = getInt(key);
        if (count > 0) {
            for (int i=0; i<count; i++) {
                collection.add(new String(getString(key + "." + String.valueOf(i))));
            }
        } else {
            return;
        }
    }

    /**
     * Color値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setColor(String key, Color value, Color def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setColor(key, value);
        }
    }
    /**
     * Color値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setColor(String key, Color value) {
        // getRGB includes the alpha byte, but new Color(int) in getColor ignores it. For example,
        // 0x80FF0000 is stored as -2130771968 and read back as opaque red.
        setInt(key, value.getRGB());
    }
    /**
     * Color値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Color値、無ければデフォルト値
     */
    public Color getColor(String key, Color def) {
        return new Color(getInt(key, def.getRGB()));
    }
    /**
     * Color値の取得
     * @param key 変数名
     * @return Color値、無ければ黒
     */
    public Color getColor(String key) {
        // A missing key gives 0, which is black.
        return new Color(getInt(key));
    }

    /**
     * Font値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setFont(String key, Font value, Font def) {
        if (value.equals(def)) {
            removeProperty(key + ".FontName");
            removeProperty(key + ".FontStyle");
            removeProperty(key + ".FontSize");
        } else {
            setFont(key, value);
        }
    }
    /**
     * Font値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setFont(String key, Font value) {
        setString(key + ".FontName", value.getName());
        setInt(key + ".FontStyle", value.getStyle());
        setInt(key + ".FontSize", value.getSize());
    }
    /**
     * Font値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Font値、無ければデフォルト値
     */
    public Font getFont(String key, Font def) {
        String key1 = key + ".FontName";
        String key2 = key + ".FontStyle";
        String key3 = key + ".FontSize";
        // All three sub-keys must be present, otherwise def is returned. isExist checks only this
        // table, so a font given only in the defaults is never used.
        if (isExist(key1) && isExist(key2) && isExist(key3)) {
            return new Font(getString(key1), getInt(key2), getInt(key3));
        } else {
            return def;
        }
    }
    /**
     * Font値の取得
     * @param key 変数名
     * @return Font値、無ければメインフォント
     */
    public Font getFont(String key) {
        // The fallback is the font of the frame returned by AtkkApplication.getFrame().
        return getFont(key, AtkkApplication.getFrame().getFont());
    }

    /**
     * Dimension値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setDimension(String key, Dimension value, Dimension def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setDimension(key, value);
        }
    }
    /**
     * Dimension値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setDimension(String key, Dimension value) {
        setProperty(key, value.width + "," + value.height);
    }
    /**
     * Dimension値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Dimension値、無ければデフォルト値
     */
    public Dimension getDimension(String key, Dimension def) {
        // The stored form is "width,height". A missing key formats def and parses it back. A wrong
        // field count or a non-number returns def itself.
        String data = getProperty(key, def.width + "," + def.height);
        String[] tmp = AtkkMisc.separate(data, ",", true);
        if (tmp != null && tmp.length == 2) {
            try {
                return new Dimension(Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]));
            } catch (NumberFormatException e) {}
        }
        return def;
    }
    /**
     * Dimension値の取得
     * @param key 変数名
     * @return Dimension値、無ければ(0,0)のDimension
     */
    public Dimension getDimension(String key) {
        return getDimension(key, new Dimension(0, 0));
    }

    /**
     * Insets値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setInsets(String key, Insets value, Insets def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setInsets(key, value);
        }
    }
    /**
     * Insets値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setInsets(String key, Insets value) {
        setProperty(key, value.top + "," + value.left + "," + value.bottom + "," + value.right);
    }
    /**
     * Insets値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Insets値、無ければデフォルト値
     */
    public Insets getInsets(String key, Insets def) {
        // The stored order is top,left,bottom,right, which matches the argument order of the
        // Insets constructor.
        String data = getProperty(key, def.top + "," + def.left + "," + def.bottom + "," + def.right);
        String[] tmp = AtkkMisc.separate(data, ",", true);
        if (tmp != null && tmp.length == 4) {
            try {
                return new Insets(Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]), Integer.parseInt(tmp[2]), Integer.parseInt(tmp[3]));
            } catch (NumberFormatException e) {}
        }
        return def;
    }
    /**
     * Insets値の取得
     * @param key 変数名
     * @return Insets値、無ければ(0,0,0,0)のインスタンス
     */
    public Insets getInsets(String key) {
        return getInsets(key, new Insets(0, 0, 0, 0));
    }

    /**
     * Point値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setPoint(String key, Point value, Point def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setPoint(key, value);
        }
    }
    /**
     * Point値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setPoint(String key, Point value) {
        setProperty(key, value.x + "," + value.y);
    }
    /**
     * Point値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Point値、無ければデフォルト値
     */
    public Point getPoint(String key, Point def) {
        // The stored form is "x,y".
        String data = getProperty(key, def.x + "," + def.y);
        String[] tmp = AtkkMisc.separate(data, ",", true);
        if (tmp != null && tmp.length == 2) {
            try {
                return new Point(Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]));
            } catch (NumberFormatException e) {}
        }
        return def;
    }
    /**
     * Point値の取得
     * @param key 変数名
     * @return Point値、無ければ(0,0)のPoint
     */
    public Point getPoint(String key) {
        return getPoint(key, new Point());
    }

    /**
     * Rectangle値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setRectangle(String key, Rectangle value, Rectangle def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setRectangle(key, value);
        }
    }
    /**
     * Rectangle値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setRectangle(String key, Rectangle value) {
        setProperty(key, value.x + "," + value.y + "," + value.width + "," + value.height);
    }
    /**
     * Rectangle値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Rectangle値、無ければデフォルト値
     */
    public Rectangle getRectangle(String key, Rectangle def) {
        // The stored form is "x,y,width,height".
        String data = getProperty(key, def.x + "," + def.y + "," + def.width + "," + def.height);
        String[] tmp = AtkkMisc.separate(data, ",", true);
        if (tmp != null && tmp.length == 4) {
            try {
                return new Rectangle(Integer.parseInt(tmp[0]), Integer.parseInt(tmp[1]), Integer.parseInt(tmp[2]), Integer.parseInt(tmp[3]));
            } catch (NumberFormatException e) {}
        }
        return def;
    }
    /**
     * Rectangle値の取得
     * @param key 変数名
     * @return Rectangle値、無ければ(0,0,0,0)のRectangle
     */
    public Rectangle getRectangle(String key) {
        return getRectangle(key, new Rectangle());
    }

    /**
     * Bits値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     * @param def デフォルト値
     */
    public void setBits(String key, Bits value, Bits def) {
        if (value.equals(def)) {
            removeProperty(key);
        } else {
            setBits(key, value);
        }
    }
    /**
     * Bits値の設定
     * @param key 変数名
     * @param value 設定するインスタンス
     */
    public void setBits(String key, Bits value) {
        setProperty(key, value.toInternalString());
    }
    /**
     * Bits値の取得
     * @param key 変数名
     * @param def デフォルト値
     * @return Bits値、無ければデフォルト値
     */
    public Bits getBits(String key, Bits def) {
        // If the stored text cannot be turned into a Bits, either exception makes this return def.
        String data = getProperty(key, def.toInternalString());
        try {
            return new Bits(data);
        } catch (NumberFormatException e) {
        } catch (IllegalArgumentException e) {
        }
        return def;
    }
    /**
     * Bits値の取得
     * @param key 変数名
     * @return Bits値、無ければ空のBits
     */
    public Bits getBits(String key) {
        return getBits(key, new Bits());
    }

    /**
     * 変数が存在するかを調べる
     * @param key 変数名
     * @return 存在すればtrue、無ければfalse
     */
    public boolean isExist(String key) {
        // Only this table is checked, not the defaults.
        return containsKey(key);
    }
}
