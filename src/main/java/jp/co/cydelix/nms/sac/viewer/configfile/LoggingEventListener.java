package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventListener;

/**
 * 設定データ作成時に発生したLoggingEventのリスナーです。<br>
 */
public interface LoggingEventListener extends EventListener {
        
        // Eventが通知されたときの処理
        void logged( LoggingEvent ev );

}
