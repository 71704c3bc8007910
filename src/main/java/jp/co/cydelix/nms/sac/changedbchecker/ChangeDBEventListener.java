package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.EventListener;

/**
 * DB切り替えリスナーインタフェース
 */
public interface ChangeDBEventListener extends EventListener {

    /**
     * DBを切り替える
     */
    void notifyChangeDB();
}
