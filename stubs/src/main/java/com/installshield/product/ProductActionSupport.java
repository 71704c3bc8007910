/* Stand-in for the installer wizard host's product action support (not served by any registry). */
package com.installshield.product;

public class ProductActionSupport {
}
