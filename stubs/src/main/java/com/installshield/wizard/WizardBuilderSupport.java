/*
 * Stand-in for the installer wizard host's builder (not served by any registry): it lists what the
 * beans put into the installer; a class that cannot be loaded cannot be put.
 */
package com.installshield.wizard;

import com.installshield.archive.AllArchiveFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WizardBuilderSupport {

    public final List<String> entries = new ArrayList<>();

    public void putClass(String className) throws IOException {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IOException("class not found: " + className, e);
        }
        entries.add("class " + className);
    }

    public void putArchive(String name, AllArchiveFilter filter) throws IOException {
        entries.add("archive " + name);
    }

    public void putRequiredService(String name) {
        entries.add("service " + name);
    }
}
