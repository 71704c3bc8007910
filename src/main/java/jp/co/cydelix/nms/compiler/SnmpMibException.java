/*
 * Checked exception carrying only a message, constructible only within this package.
 */
package jp.co.cydelix.nms.compiler;

public class SnmpMibException extends Exception {
    SnmpMibException( String message ) {
        super( message );
    }
}
