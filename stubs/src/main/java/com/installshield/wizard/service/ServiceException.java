/* Stand-in for the installer wizard host's service error (not served by any registry). */
package com.installshield.wizard.service;

public class ServiceException extends Exception {

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
