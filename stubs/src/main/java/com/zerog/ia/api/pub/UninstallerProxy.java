/* Stand-in for the second installer host's uninstall-time proxy (not served by any registry). */
package com.zerog.ia.api.pub;

public class UninstallerProxy extends IAProxy {
}
