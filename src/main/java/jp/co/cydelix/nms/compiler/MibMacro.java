/*
 * Pairs a macro label with a MibLeafSyntax; the no-argument constructor sets an empty label and
 * leaves the syntax null.
 */
package jp.co.cydelix.nms.compiler;

import java.io.Serializable;

public class MibMacro implements Serializable {
    public String _label;
    public MibLeafSyntax _syntax;

    // constructor
    public MibMacro (){
        _label = "";
    }

    public MibMacro (String label, MibLeafSyntax Leaf_syntax){
        _label = label;
        _syntax = Leaf_syntax;
    }
}
