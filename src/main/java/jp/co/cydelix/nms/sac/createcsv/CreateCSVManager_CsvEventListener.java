/*
 * Adapter that hands each CreateCSVEvent, unchanged, to notifyEvent_CsvEventListener on the
 * CreateCSVManager given at construction.
 */
package jp.co.cydelix.nms.sac.createcsv;

class CreateCSVManager_CsvEventListener implements CreateCSVEventListener {
    CreateCSVManager adaptee;
    public CreateCSVManager_CsvEventListener(CreateCSVManager adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void notifyEvent(CreateCSVEvent e) {
        adaptee.notifyEvent_CsvEventListener(e);
    }
}
