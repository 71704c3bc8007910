package jp.co.cydelix.nms.sac.createcsv;

/**
 * Holds one CSV line of output.
 */
public class CreateCSVResultObject {
    /**
     * CSVライン文字列
     */
    String csvLine = "";

    /**
     * コンストラクタ.
     * 
     * @param csvLine
     *            CSVライン文字列
     */

    public CreateCSVResultObject(String csvLine) {
        super();
        // Replaces the "" default, so passing null leaves csvLine null.
        this.csvLine = csvLine;
    }

    /**
     * @return the csvLine
     */
    public String getCSVLine() {
        return csvLine;
    }

    /**
     * @param csvLine
     *            the csvLine to set
     */
    public void setCSVLine(String csvLine) {
        this.csvLine = csvLine;
    }

}
