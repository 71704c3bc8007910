/*
 * Serializable holder of one leaf's syntax details, kept as strings in public fields, with an
 * empty-string default constructor, a nine-argument constructor and a comma-joined text form.
 */
package jp.co.cydelix.nms.compiler;

import java.io.Serializable;

public class MibLeafSyntax implements Serializable {
    public String _Leaf_name;
    public String _Leaf_description;
    public String _Leaf_type;
    public String _Leaf_equivName;
    public String _Leaf_enumLabel;
    public String _Leaf_enumInt;
    public String _Leaf_size;
    public String _Leaf_MIN;
    public String _Leaf_MAX;


    // constructor
    public MibLeafSyntax(){
        // Every field starts empty, so toString on a default instance gives eight bare separators
        // rather than null text.
        _Leaf_name = "";
        _Leaf_description = "";
        _Leaf_type = "";
        _Leaf_equivName = "";
        _Leaf_enumLabel = "";
        _Leaf_enumInt = "";
        _Leaf_size = "";
        _Leaf_MIN = "";
        _Leaf_MAX = "";
    }

    /**
     * Arguments are stored as passed, in declaration order; a null argument prints as null in
     * toString.
     */
    public MibLeafSyntax(String Leaf_name,
                         String Leaf_description,
                         String Leaf_type,
                         String Leaf_equivName,
                         String Leaf_enumLabel,
                         String Leaf_enumInt,
                         String Leaf_size,
                         String Leaf_MIN,
                         String Leaf_MAX
) {
        _Leaf_name = Leaf_name;
        _Leaf_description = Leaf_description;
        _Leaf_type = Leaf_type;
        _Leaf_equivName = Leaf_equivName;
        _Leaf_enumLabel = Leaf_enumLabel;
        _Leaf_enumInt = Leaf_enumInt;
        _Leaf_size = Leaf_size;
        _Leaf_MIN = Leaf_MIN;
        _Leaf_MAX = Leaf_MAX;
    }

    @Override
    public String toString(){
        // Joins all nine fields with ", " in declaration order: a name of ifIndex with the rest
        // empty yields "ifIndex, , , , , , , , ".
        String result =
               _Leaf_name      + ", " +
               _Leaf_description    + ", " +
               _Leaf_type        + ", " +
               _Leaf_equivName + ", " +
               _Leaf_enumLabel + ", " +
               _Leaf_enumInt + ", " +
               _Leaf_size          + ", " +
               _Leaf_MIN          + ", " +
               _Leaf_MAX;

        return result;
    }
}
