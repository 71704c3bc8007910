/* Stand-in for the second installer host's install-time proxy (not served by any registry). */
package com.zerog.ia.api.pub;

public class InstallerProxy extends IAProxy {
}
