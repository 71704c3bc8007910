/*
 * Adapter that hands each SACParserEvent, unchanged, to notifyEvent_SacParserEventListener on the
 * CreateCSVManager given at construction; a null manager fails only when the first event arrives.
 */
package jp.co.cydelix.nms.sac.createcsv;

import jp.co.cydelix.nms.sac.parser.SACParserEvent;
import jp.co.cydelix.nms.sac.parser.SACParserEventListener;

class CreateCSVManager_SacParserEventListener implements SACParserEventListener {
    CreateCSVManager adaptee;
    public CreateCSVManager_SacParserEventListener(CreateCSVManager adaptee) {
        this.adaptee = adaptee;
    }
    public void notifyEvent(SACParserEvent e) {
        adaptee.notifyEvent_SacParserEventListener(e);
    }
}
