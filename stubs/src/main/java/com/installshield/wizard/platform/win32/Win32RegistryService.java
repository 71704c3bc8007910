/*
 * Stand-in for the installer wizard host's Windows registry service (not served by any registry):
 * a text file named by the system property ismp.registry, one line a value, as
 * "<key>|<value name>=<data>"; "/" and "\" both separate sub-keys, and the hive is not kept.
 */
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

public class Win32RegistryService {

    private Map<String, String> load() throws ServiceException {
        Map<String, String> values = new LinkedHashMap<>();
        String file = System.getProperty("ismp.registry");
        if (file != null) {
            try {
                for (String line : Files.readAllLines(Paths.get(file))) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        values.put(norm(line.substring(0, eq)), line.substring(eq + 1));
                    }
                }
            } catch (IOException e) {
                throw new ServiceException(file, e);
            }
        }
        return values;
    }

    private static String norm(String key) {
        return key.replace('/', '\\');
    }

    public String getStringValue(int hive, String key, String name, boolean expand)
            throws ServiceException {
        return load().get(norm(key) + "|" + name);
    }

    public String[] getSubkeyNames(int hive, String key) throws ServiceException {
        String prefix = norm(key) + "\\";
        TreeSet<String> names = new TreeSet<>();
        for (String k : load().keySet()) {
            if (k.startsWith(prefix)) {
                String rest = k.substring(prefix.length());
                names.add(rest.substring(0, rest.replace('|', '\\').indexOf('\\')));
            }
        }
        return names.toArray(new String[0]);
    }
}
