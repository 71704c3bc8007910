/*
 * Stand-in for the installer wizard host's security service (not served by any registry), shared by
 * both installer hosts: the current user is an administrator when it is root.
 */
package com.installshield.wizard.service.security;

import com.installshield.wizard.service.ServiceException;

public class SecurityService {

    public boolean isCurrentUserAdmin() throws ServiceException {
        return "root".equals(System.getProperty("user.name"));
    }
}
