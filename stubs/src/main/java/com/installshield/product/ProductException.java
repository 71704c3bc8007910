/* Stand-in for the installer wizard host's product error (not served by any registry). */
package com.installshield.product;

public class ProductException extends Exception {
}
