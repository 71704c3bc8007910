/* Stand-in for the installer wizard host's file service (not served by any registry), over the real file system. */
package com.installshield.wizard.service.file;

import com.installshield.util.FileAttributes;
import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class FileService {

    public void createAsciiFile(String name, String[] lines) throws ServiceException {
        try {
            Files.write(Paths.get(name), Arrays.asList(lines));
        } catch (IOException e) {
            throw new ServiceException(name, e);
        }
    }

    public void deleteFile(String name) throws ServiceException {
        try {
            Files.delete(Paths.get(name));
        } catch (IOException e) {
            throw new ServiceException(name, e);
        }
    }

    public void setFileOwner(String name, String owner) throws ServiceException {
        try {
            Path p = Paths.get(name);
            UserPrincipalLookupService lookup = p.getFileSystem().getUserPrincipalLookupService();
            Files.setOwner(p, lookup.lookupPrincipalByName(owner));
        } catch (IOException | UnsupportedOperationException e) {
            throw new ServiceException(name, e);
        }
    }

    public void setFileOwnerGroup(String name, String group) throws ServiceException {
        try {
            Path p = Paths.get(name);
            UserPrincipalLookupService lookup = p.getFileSystem().getUserPrincipalLookupService();
            Files.getFileAttributeView(p, PosixFileAttributeView.class)
                    .setGroup(lookup.lookupPrincipalByGroupName(group));
        } catch (IOException | UnsupportedOperationException | NullPointerException e) {
            throw new ServiceException(name, e);
        }
    }

    public void setFileAttributes(String name, FileAttributes attributes) throws ServiceException {
        PosixFilePermission[] bits = PosixFilePermission.values();
        Set<PosixFilePermission> perms = EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < 9; i++) {
            if ((attributes.getAttributes() & (0400 >> i)) != 0) {
                perms.add(bits[i]);
            }
        }
        try {
            Files.setPosixFilePermissions(Paths.get(name), perms);
        } catch (IOException | UnsupportedOperationException e) {
            throw new ServiceException(name, e);
        }
    }
}
