/*
 * Receives process output one line at a time and is closed after its stream ends.
 */
package jp.co.cydelix.nms.vista.tools;

interface ProcessPrinter extends AutoCloseable {

    public void print(String str);

    @Override
    public void close() throws Exception;
}
