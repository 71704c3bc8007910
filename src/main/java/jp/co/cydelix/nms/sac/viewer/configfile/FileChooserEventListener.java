/*
 * Callback through which FileChooserModel reports an approved file selection.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventListener;

/**
 * ファイル選択リスナーインタフェース
 *
 */
interface FileChooserEventListener extends EventListener {
    public void actionPerformed(FileChooserEvent e);
}
