/*
 * Stand-in for the installer wizard host's services (not served by any registry). resolveString
 * replaces $J(name), $P(name) and $D(name) by the system property of that name ("" when unset);
 * a text without them is the system property "ismp.path.<text>" when set, else the text itself,
 * so the stand-in can move fixed system paths such as /etc into a folder of the caller's choice.
 */
package com.installshield.wizard.service;

import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WizardServices {

    private static final Pattern VAR = Pattern.compile("\\$[JPD]\\(([^)]*)\\)");

    public Object getService(String name) throws ServiceException {
        switch (name) {
        case "fileService":
            return new FileService();
        case "securityService":
            return new SecurityService();
        case "win32RegistryService":
            return new Win32RegistryService();
        default:
            throw new ServiceException("no service " + name, null);
        }
    }

    public String resolveString(String text) {
        Matcher m = VAR.matcher(text);
        if (!m.find()) {
            return System.getProperty("ismp.path." + text, text);
        }
        StringBuffer sb = new StringBuffer();
        do {
            m.appendReplacement(sb, Matcher.quoteReplacement(System.getProperty(m.group(1), "")));
        } while (m.find());
        m.appendTail(sb);
        return sb.toString();
    }
}
