/*
 * Stand-in for the second installer host's proxy (not served by any registry): the installer's
 * variables ($NAME$) as a real map. substitute replaces every $NAME$ in a text by its value
 * ("" when unset); getService hands out the first host's service of the class asked for.
 */
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IAProxy {

    private static final Pattern VAR = Pattern.compile("\\$([A-Za-z0-9_]+)\\$");

    /** The variables, by name without the dollar signs. */
    public final Map<String, Object> variables = new TreeMap<>();

    private static String name(String var) {
        return var.replace("$", "");
    }

    public Object getVariable(String var) {
        return variables.get(name(var));
    }

    public void setVariable(String var, Object value) {
        variables.put(name(var), value);
    }

    public String substitute(String text) {
        Matcher m = VAR.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Object v = variables.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? "" : v.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public Object getService(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
