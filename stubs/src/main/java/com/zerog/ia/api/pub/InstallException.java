/* Stand-in for the second installer host's install error (not served by any registry). */
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
}
