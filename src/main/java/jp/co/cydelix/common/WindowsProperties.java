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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Windows っぽい INI ファイルを扱うクラス<br>
 * format: <br>
 *         #というキーは使えません。コメントにです。<br>
 *         セクション以前の設定行は、セクション名に null または空文字列を指定してアクセスします。<br>
 */
public class WindowsProperties {
    /**
     * Supplies the Message.WriteFailed pattern shown when store(String) cannot write the file.
     */
    static private ResourceBundle res = Res.getBundle("jp.co.cydelix.common.Res");

    /**
     * Windows-style INI file. Entries are kept per section in sectionList, keyed by name. Entries
     * before the first header, and calls with a null or empty section name, use current. Getters
     * fall back to defaults only for keys this object lacks.
     */
    protected LocalProperties current = null;
    protected HashMap sectionList = null;

    /**
     * Read by the getters only when isExist is false here. It is never written to and never saved
     * with this object.
     */
    protected WindowsProperties defaults = null;

    public WindowsProperties() {
        current = new LocalProperties();
        sectionList = new HashMap();
    }

    public WindowsProperties(WindowsProperties defaults) {
        this();
        this.defaults = defaults;
    }

    public WindowsProperties(String fileName) {
        this(fileName, null);
    }

    /**
     * setFileName marks the object modified. load clears the flag only when the whole file was
     * read, so a missing file leaves isModified true.
     */
    public WindowsProperties(String fileName, WindowsProperties defaults) {
        this(defaults);
        this.setFileName(fileName);
        load();
    }

    /**
     * Any non-empty name not yet known is created and registered here. This means even read-only
     * calls such as isExist or the getters add an empty section. store skips empty sections, but
     * list prints them and getSectionNameList reports them.
     */
    private LocalProperties getSection(String section) {
        if (section == null || section.equals("")) {
            return current;
        } else {
            LocalProperties prop = (LocalProperties) sectionList.get(section);
            if (prop == null) {
                prop = new LocalProperties();
                sectionList.put(section, prop);
            }
            return prop;
        }
    }

    /**
     * Returns the map's live key view, not a copy. The unnamed root section is not among the keys.
     */
    public Set getSectionNameList() {
        return sectionList.keySet();
    }

    private boolean modified = false;

    /**
     * Clearing cascades to the root and to every section. Setting true only raises this object's
     * own flag.
     */
    public void setModified(boolean modified) {
        this.modified = modified;
        if (!modified) {
            current.setModified(false);

            Iterator it = getSectionNameList().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                LocalProperties sec = (LocalProperties) sectionList.get(key);
                sec.setModified(false);
            }
        }
    }

    /**
     * True if this object or any section has its own flag raised, for example after setFileName or
     * after a change inside a section.
     */
    public boolean isModified() {
        if (this.modified) { return true; }

        if (current.isModified()) { return true; }

        Iterator it = getSectionNameList().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            LocalProperties sec = (LocalProperties) sectionList.get(key);
            if (sec.isModified()) { return true; }
        }

        return false;
    }

    /**
     * The comment belongs to the root section and is written as the header line by store(String).
     */
    public void setComment(String comment) {
        current.setComment(comment);
    }

    public String getComment() {
        return current.getComment();
    }

    private String fileName = "";

    /**
     * Changing the name counts as a modification even if no value changed.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        this.modified = true;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * 読み込み.
     */
    public void load() {
        // An empty name means there is no backing file, so load() and store() then do nothing.
        if (fileName.length() > 0) {
            load(fileName);
        }
    }

    /**
     * 保存.
     */
    public void save() {
        store();
    }

    /**
     * 保存.
     */
    public void store() {
        if (fileName.length() > 0) {
            store(fileName);
        }
    }

    /**
     * ファイルから読み込んでプロパティにセットする.
     * @param name file
     */
    public synchronized void load(String name) {
        // Every IOException, including a missing file, is swallowed here. Callers cannot tell a
        // missing file from an empty one.
        try {
            FileInputStream inStream = new FileInputStream(name);
            try {
                load(inStream);
            } finally {
                inStream.close();
            }
        } catch (IOException e) {
            // nothing to do.
        }
    }

    /**
     * ファイルに保存.
     * @param name file
     */
    public synchronized void save(String name) {
        store(name);
    }

    /**
     * ファイルに保存.
     * @param name file
     */
    public synchronized void store(String name) {
        // A write error that PrintWriter in store(OutputStream) records leaves the modified flag
        // set and is reported here too. Failure goes to the user as an ErrorMessage, with the file
        // name as the first format argument, not to the caller.
        try {
            FileOutputStream outStream = new FileOutputStream(name);
            store(outStream, getComment());
            outStream.close();
            if (modified) {
                throw new IOException();
            }
        } catch (IOException e) {
            MessageFormat fmt = new MessageFormat(res.getString("Message.WriteFailed"));
            ErrorMessage msg = new ErrorMessage();
            msg.setMessage(fmt.format(new Object[] { name }));
            msg.show();
        }
    }

    /**
     * ストリームを使って入力プロパティリストから読み込む。 ただし、自分で作ったプロパティファイル．
     * @param input input stream
     */
    public synchronized void load(InputStream input) throws IOException {
        // Reads a properties-like format with [section] headers. Nothing is cleared first, so
        // loaded entries are merged into what is already held. Bytes are decoded with the platform
        // default charset, as in store, so a file written under another default may not read back
        // the same.
        LocalProperties prop = current;
        InputStreamReader in = new InputStreamReader(input);
        // section only records the last header text; prop decides where entries go.
        String section = "";
        int ch;
        int next;

        // ch always holds the next unconsumed character. Each case must leave it at the start of
        // whatever follows.
        ch = in.read();
        while (true) {
            switch (ch) {
                // End of input marks this object unmodified; section flags are left as they are.
                case -1: // End
                    modified = false;
                    return;
                // Leading whitespace and blank lines are skipped, so indented keys and headers are
                // accepted.
                case ' ': // 空白
                case '\t': // 空白
                case '\n': // 改行
                case '\r': // 改行
                    ch = in.read();
                    break;
                // A comment is recognised only where a key could start. Inside a value, # and !
                // are ordinary characters.
                case '#': // コメント
                case '!':
                    do {
                        ch = in.read();
                    } while (ch >= 0 && ch != '\n' && ch != '\r');
                    break;
                // Header text runs up to the first ] and the rest of the line is ignored, so
                // "[Main] x" selects Main. An empty [] or a header with no ] on its line leaves
                // prop unchanged, and the following entries stay in the previous section.
                case '[': // セクション
                    section = "";
                    StringBuffer sec = new StringBuffer();
                    ch = in.read();
                    while (ch >= 0 && ch != '\n' && ch != '\r') {
                        if (ch != ']') {
                            sec.append((char) ch);
                            ch = in.read();
                            continue;
                        }
                        section = sec.toString();
                        if (section.length() > 0) {
                            prop = getSection(section);
                        }
                        break;
                    }
                    while (ch >= 0 && ch != '\n' && ch != '\r') {
                        ch = in.read();
                    }
                    break;
                default: // プロパティ
                    // Keys end at =, :, space, tab or a line end and take no escapes, so a key
                    // cannot contain these characters. A line starting with = or : gives an empty
                    // key.
                    StringBuffer key = new StringBuffer();
                    while (ch >= 0 && ch != '=' && ch != ':' && ch != ' ' && ch != '\t' && ch != '\n' && ch != '\r') {
                        key.append((char) ch);
                        ch = in.read();
                    }

                    // Skip white space between key and vale
                    while (ch == ' ' || ch == '\t') {
                        // Whitespace before the separator is skipped. "a = b", "a=b" and "a b" all
                        // give key a and value b.
                        ch = in.read();
                    }

                    // Ignore any separation char
                    if (ch == '=' || ch == ':') {
                        // Only one separator is consumed, so "a==b" gives the value "=b".
                        ch = in.read();
                    }

                    // Skip leading whitespace in vale
                    while (ch == ' ' || ch == '\t') {
                        // Leading whitespace of the value is dropped. To keep it, escape the first
                        // space as "\ ", which the default escape branch turns into a space.
                        ch = in.read();
                    }

                    // The value ends at the first unescaped line end, and trailing spaces are
                    // kept. next is a one-character read-ahead: each branch leaves ch as the
                    // character to append and next as the one after it.
                    StringBuffer val = new StringBuffer();
                    while (ch >= 0 && ch != '\n' && ch != '\r') {
                        if (ch != '\\') {
                            next = in.read();
                        } else {
                            // For line continuations next is unused. Those branches reload ch
                            // themselves and continue without appending.
                            next = 0;
                            ch = in.read();
                            switch (ch) {
                                case '\n':
                                    // 行の継続: 次の行の先頭の空白を読み飛ばす
                                    while ((ch = in.read()) == ' ' || ch == '\t') {
                                    }
                                    continue;
                                // After a lone \r, the next line's first character is kept in ch
                                // without skipping whitespace. After \r\n, or \r followed by
                                // whitespace, the next line's indentation is skipped.
                                case '\r':
                                    ch = in.read();
                                    if (ch != '\n' && ch != ' ' && ch != '\t') {
                                        continue;
                                    }
                                    while ((ch = in.read()) == ' ' || ch == '\t') {
                                    }
                                    continue;
                                case 'n':
                                    ch = '\n';
                                    next = in.read();
                                    break;
                                case 'r':
                                    ch = '\r';
                                    next = in.read();
                                    break;
                                case 't':
                                    ch = '\t';
                                    next = in.read();
                                    break;
                                case 'u':
                                    while ((ch = in.read()) == 'u') {
                                    }
                                    int d = 0;
                                    hex:
                                    for (int i = 0; i < 4; i++) {
                                        // next is read before ch is tested, so after the loop it
                                        // holds the character following the last one examined.
                                        next = in.read();
                                        switch (ch) {
                                            case '0':
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                            case '5':
                                            case '6':
                                            case '7':
                                            case '8':
                                            case '9':
                                                d = (d << 4) + ch - '0';
                                                break;
                                            case 'a':
                                            case 'b':
                                            case 'c':
                                            case 'd':
                                            case 'e':
                                            case 'f':
                                                d = (d << 4) + 10 + ch - 'a';
                                                break;
                                            case 'A':
                                            case 'B':
                                            case 'C':
                                            case 'D':
                                            case 'E':
                                            case 'F':
                                                d = (d << 4) + 10 + ch - 'A';
                                                break;
                                            default:
                                                break hex;
                                        }
                                        ch = next;
                                    }
                                    ch = d;
                                    break;
                                // Any other escaped character stands for itself, so \\ gives \ and
                                // \= gives =.
                                default:
                                    next = in.read();
                                    break;
                            }
                        }
                        val.append((char) ch);
                        ch = next;
                    }

                    // Goes to the section most recently selected by a header, or to the root
                    // before any header.
                    prop.put(key.toString(), val.toString());
                    break;
            }
        }
    }

    /**
     * 指定ストリームにこのプロパティリストのプロパティを書き込む<p>
     * セクション、セクション無し共通<p>
     * @param out output stream
     * @param header set null
     */
    public synchronized void save(OutputStream out, String header) {
        store(out, header);
    }

    /**
     * 指定ストリームにこのプロパティリストのプロパティを書き込む<p>
     * セクション、セクション無し共通<p>
     * @param out output stream
     * @param header set null
     */
    public synchronized void store(OutputStream out, String header) {
        // Written with the platform default charset. The output is: an optional "# header" line, a
        // lone "#", the root entries, then each non-empty section after a blank line and its
        // [name] line. Sections come out in HashMap order, which need not match the order of the
        // file they were read from.
        PrintWriter prnt = new PrintWriter(out, false);
        if (header != null) {
            prnt.println("# " + header);
        }
        prnt.println("#");
        current.store(prnt);

        Iterator it = getSectionNameList().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            LocalProperties sec = (LocalProperties) sectionList.get(key);
            if (!sec.isEmpty()) {
                prnt.println();
                prnt.println("[" + key + "]");
                sec.store(prnt);
            }
        }
        prnt.flush();
        // Only this object's own flag is cleared here, unless the writer reports an error;
        // section flags are not touched.
        modified = prnt.checkError();
    }

    /**
     * プロパティをストリームに表示します。
     * @param out print stream
     */
    public void list(PrintStream out) {
        // Unlike store, this prints every registered section, including empty ones created by
        // lookups.
        out.println("-- listing properties --");
        current.listStream(out);
        Iterator it = getSectionNameList().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            out.println("");
            out.println("[" + key + "]");
            LocalProperties sec = (LocalProperties) sectionList.get(key);
            sec.listStream(out);
        }
    }

    /**
     * プロパティをストリームに表示します。
     * @param out print writer
     */
    public void list(PrintWriter out) {
        out.println("-- listing properties --");
        current.listWriter(out);
        Iterator it = getSectionNameList().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            out.println("");
            out.println("[" + key + "]");
            LocalProperties sec = (LocalProperties) sectionList.get(key);
            sec.listWriter(out);
        }
    }

    /**
     * プロパティを削除します。
     * @param section section
     * @param key key value
     */
    public void removeProperty(String section, String key) {
        // Creates the section if it is absent, like every other accessor that takes a section
        // name.
        getSection(section).removeProperty(key);
    }
    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setString(String section, String key, String value, String def) {
        getSection(section).setString(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setString(String section, String key, String value) {
        getSection(section).setString(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 文字列
     */
    public String getString(String section, String key, String def) {
        // Delegation happens only when the key is absent here. def is passed down, so it applies
        // at the end of the defaults chain. With no defaults, the local section answers with def.
        // The getters below follow the same order.
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getString(section, key, def);
                }
            }
        }
        return getSection(section).getString(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 文字列
     */
    public String getString(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getString(section, key);
                }
            }
        }
        return getSection(section).getString(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setInt(String section, String key, int value, int def) {
        getSection(section).setInt(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setInt(String section, String key, int value) {
        getSection(section).setInt(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 整数
     */
    public int getInt(String section, String key, int def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getInt(section, key, def);
                }
            }
        }
        return getSection(section).getInt(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 整数
     */
    public int getInt(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getInt(section, key);
                }
            }
        }
        return getSection(section).getInt(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setInteger(String section, String key, Integer value, Integer def) {
        getSection(section).setInteger(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setInteger(String section, String key, Integer value) {
        getSection(section).setInteger(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 整数
     */
    public Integer getInteger(String section, String key, Integer def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getInteger(section, key, def);
                }
            }
        }
        return getSection(section).getInteger(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 整数
     */
    public Integer getInteger(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getInteger(section, key);
                }
            }
        }
        return getSection(section).getInteger(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setBool(String section, String key, boolean value, boolean def) {
        getSection(section).setBool(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setBool(String section, String key, boolean value) {
        getSection(section).setBool(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 真偽値
     */
    public boolean getBool(String section, String key, boolean def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getBool(section, key, def);
                }
            }
        }
        return getSection(section).getBool(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 真偽値
     */
    public boolean getBool(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getBool(section, key);
                }
            }
        }
        return getSection(section).getBool(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setBoolean(String section, String key, Boolean value, Boolean def) {
        getSection(section).setBoolean(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setBoolean(String section, String key, Boolean value) {
        getSection(section).setBoolean(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 真偽値
     */
    public Boolean getBoolean(String section, String key, Boolean def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getBoolean(section, key, def);
                }
            }
        }
        return getSection(section).getBoolean(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 真偽値
     */
    public Boolean getBoolean(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getBoolean(section, key);
                }
            }
        }
        return getSection(section).getBoolean(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setStringList(String section, String key, String[] value, String[] def) {
        getSection(section).setStringList(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setStringList(String section, String key, String[] value) {
        getSection(section).setStringList(key, value);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setStringList(String section, String key, Enumeration value) {
        // The enumeration is drained into a list first because the section takes an Iterator. It
        // is exhausted afterwards.
        List list = new LinkedList();
        while (value.hasMoreElements()) {
            list.add(value.nextElement());
        }
        getSection(section).setStringList(key, list.iterator());
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     * @param def deafult value
     */
    public void setStringList(String section, String key, Iterator value, Iterator def) {
        getSection(section).setStringList(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setStringList(String section, String key, Iterator value) {
        getSection(section).setStringList(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @param def default value
     * @return 文字ベクタ
     */
    public String[] getStringList(String section, String key, String[] def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getStringList(section, key, def);
                }
            }
        }
        return getSection(section).getStringList(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 文字ベクタ
     */
    public String[] getStringList(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getStringList(section, key);
                }
            }
        }
        return getSection(section).getStringList(key);
    }

    /**
     * 指定したキーのプロパティを取り出します。<br>
     * 結果をコレクションに格納する場合.
     * @param section section
     * @param key key value
     * @param collection 格納先
     */
    public void getStringList(String section, String key, Collection collection) {
        // Unlike the other getters, this does not return after delegating. defaults fills
        // collection, then the local lookup still runs on the same collection.
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    defaults.getStringList(section, key, collection);
                }
            }
        }
        getSection(section).getStringList(key, collection);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setColor(String section, String key, Color value, Color def) {
        getSection(section).setColor(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setColor(String section, String key, Color value) {
        getSection(section).setColor(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @param def default value
     * @return 色
     */
    public Color getColor(String section, String key, Color def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getColor(section, key, def);
                }
            }
        }
        return getSection(section).getColor(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return 色
     */
    public Color getColor(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getColor(section, key);
                }
            }
        }
        return getSection(section).getColor(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setFont(String section, String key, Font value, Font def) {
        getSection(section).setFont(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setFont(String section, String key, Font value) {
        getSection(section).setFont(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return フォント
     */
    public Font getFont(String section, String key, Font def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getFont(section, key, def);
                }
            }
        }
        return getSection(section).getFont(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return フォント
     */
    public Font getFont(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getFont(section, key);
                }
            }
        }
        return getSection(section).getFont(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setDimension(String section, String key, Dimension value, Dimension def) {
        getSection(section).setDimension(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setDimension(String section, String key, Dimension value) {
        getSection(section).setDimension(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return Dimension
     */
    public Dimension getDimension(String section, String key, Dimension def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getDimension(section, key, def);
                }
            }
        }
        return getSection(section).getDimension(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return Dimension
     */
    public Dimension getDimension(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getDimension(section, key);
                }
            }
        }
        return getSection(section).getDimension(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setInsets(String section, String key, Insets value, Insets def) {
        getSection(section).setInsets(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setInsets(String section, String key, Insets value) {
        getSection(section).setInsets(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return Insets
     */
    public Insets getInsets(String section, String key, Insets def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getInsets(section, key, def);
                }
            }
        }
        return getSection(section).getInsets(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section section
     * @param key key value
     * @return Insets
     */
    public Insets getInsets(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getInsets(section, key);
                }
            }
        }
        return getSection(section).getInsets(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setPoint(String section, String key, Point value, Point def) {
        getSection(section).setPoint(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setPoint(String section, String key, Point value) {
        getSection(section).setPoint(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section 名前
     * @param key 名前
     * @return 点
     */
    public Point getPoint(String section, String key, Point def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getPoint(section, key, def);
                }
            }
        }
        return getSection(section).getPoint(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section 名前
     * @param key 名前
     * @return 点
     */
    public Point getPoint(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getPoint(section, key);
                }
            }
        }
        return getSection(section).getPoint(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setRectangle(String section, String key, Rectangle value, Rectangle def) {
        getSection(section).setRectangle(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setRectangle(String section, String key, Rectangle value) {
        getSection(section).setRectangle(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section 名前
     * @param key 名前
     * @return 矩形
     */
    public Rectangle getRectangle(String section, String key, Rectangle def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getRectangle(section, key, def);
                }
            }
        }
        return getSection(section).getRectangle(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section 名前
     * @param key 名前
     * @return 矩形
     */
    public Rectangle getRectangle(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getRectangle(section, key);
                }
            }
        }
        return getSection(section).getRectangle(key);
    }

    //------------------------------------------------------------------------
    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setBits(String section, String key, Bits value, Bits def) {
        getSection(section).setBits(key, value, def);
    }

    /**
     * プロパティを書き込みます。
     * @param section section
     * @param key key value
     * @param value write value
     */
    public void setBits(String section, String key, Bits value) {
        getSection(section).setBits(key, value);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section 名前
     * @param key 名前
     * @return ビット
     */
    public Bits getBits(String section, String key, Bits def) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getBits(section, key, def);
                }
            }
        }
        return getSection(section).getBits(key, def);
    }

    /**
     * 指定したキーのプロパティを取り出します。
     * @param section 名前
     * @param key 名前
     * @return ビット
     */
    public Bits getBits(String section, String key) {
        if (!isExist(section, key)) {
            if (defaults != null) {
                if (defaults instanceof WindowsProperties) {
                    return defaults.getBits(section, key);
                }
            }
        }
        return getSection(section).getBits(key);
    }

    /**
     * Unlike getSection, this only looks and never creates. The root always counts as existing,
     * and so does a section created empty by an earlier lookup.
     */
    public boolean isExistSection(String section) {
        if (section == null || section.equals("")) {
            return true;
        } else {
            LocalProperties prop = (LocalProperties) sectionList.get(section);
            return prop != null;
        }
    }

    /**
     * Creates an empty section for an unknown name as a side effect.
     */
    public boolean isExist(String section, String key) {
        return getSection(section).isExist(key);
    }
}
