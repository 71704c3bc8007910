/*
 * Interface through which a version checker reports each check outcome to its caller.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.EventListener;

/**
 * <i>CheckFileVersion</i> event listener
 */
public interface CheckFileVersionEventListener extends EventListener 
{

    /**
     * Called synchronously from the checker's fire method.
     */
    public void checkFileVersionEventHappened(CheckFileVersionEvent event);
}
