package jp.co.cydelix.nms.compiler;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Registry of loaded MIB modules. _MibModuleList maps a module name to its MibModule.
 * LoadModuleNameList keeps the same names in insertion order, which the Hashtable does not keep,
 * and printAllName walks modules in that order.
 */
public class MibTreeManager {
    public Hashtable _MibModuleList;
    public Vector LoadModuleNameList;
    
    public MibTreeManager() {
        _MibModuleList = new Hashtable();
        // Initial capacity 0, growing by one element at a time.
        LoadModuleNameList = new Vector( 0, 1 );
    }
    
    
    
    /************************************************************************
     FunctionName:insertModuleNameList(MibModule moduleSrc)
     Description :Check if file name exists in the tree or not.
     Return Value    true ,the file name be inserted.
     false,the file exists.
     Arguments   :moduleSrc:data of the file to check whether it exists or not.
     ************************************************************************/
    public boolean insertModuleNameList(MibModule moduleSrc) {
        // A module is registered only once, keyed by its _name. A second module with the same name
        // is ignored and false is returned, leaving the earlier entry and its children untouched.
        MibObject node = null;
        MibObject node2 = null;
        MibModule moduleElement = null;
        MibChildName cNode = null;
        MibChildName cNode2 = null;
        Enumeration childList = null;
        Enumeration childList2 = null;
        Enumeration _children = null;
        boolean exists_flag = false;
        
        /** 同じファイル名の登録が無いか調べる */
        if(false ==_MibModuleList.containsKey(moduleSrc._name) ){ 
            /** LoadedFileNameList nameList に　ファイル名挿入 */
            LoadModuleNameList.addElement( moduleSrc._name );
            /** MibModuleList モジュール名を キー key MibObjectを値に持つテーブルにMibModuleオブジェクト挿入 */
            _MibModuleList.put( moduleSrc._name, moduleSrc );
            
            // For each node of the new module, every loaded module that has a node with the same
            // label is visited, including the new module, which is already in _MibModuleList at
            // this point.
            for( _children = moduleSrc._nodeNameList.elements();
            _children.hasMoreElements(); ) {
                /**MibModule のオブジェクトをNodeNameListから一個づつ取り出す。 */
                node = (MibObject)_children.nextElement();
                
                for( Enumeration _all = _MibModuleList.elements();
                _all.hasMoreElements(); ) {
                    /** MibModule の全てのオブジェクトを取り出す。*/
                    moduleElement = (MibModule) _all.nextElement();
                    
                    /** 取り出したオブジェクトがすでに存在しているか調べる。*/
                    if(true == moduleElement._nodeNameList.containsKey(node._label) ){
                        // node2 can come from any loaded module. After several matches, node ends
                        // up sharing the child Vector of the last module visited in Hashtable
                        // order.
                        node2 = (MibObject)moduleElement._nodeNameList.get(node._label);
                        /** childList 取り出したオブジェクトの子の一覧 */
                        childList = node._childList.elements();
                        while(childList.hasMoreElements() ) {
                            /** 子の数だけループ 一つずつ取り出す*/
                            cNode = (MibChildName) childList.nextElement();
                            // Reset for each child. It is set when a child with an equal label
                            // already exists, so a label is never appended twice.
                            exists_flag = false;
                            childList2 = node2._childList.elements();
                            // The scan goes on after a match; only the flag is used.
                            while(childList2.hasMoreElements() ) {
                                /** 現在あるオブジェクトの子一覧にすでに同じものがないか調べる。*/
                                cNode2 = (MibChildName) childList2.nextElement();
                                if(true == cNode._label.equals(cNode2._label) ){
                                    exists_flag = true;
                                }
                            }
                            // Appending changes node2's Vector in place, so the earlier module
                            // sees the new child too. After the reassignment below, both nodes
                            // hold the same Vector.
                            if( false == exists_flag ){
                                /** 同じものがなければ */
                                /** 現在ある子供の一覧にあらたな子を追加する。*/
                                node2._childList.addElement(cNode);
                            }
                        }
                        /** 新しい子供一覧を与えて置き換える。。*/
                        node._childList = node2._childList;
                    }
                }
            }
            // True means the module was added and its children were merged.
            return true;
        }
        return false;
    }
    
    
    /************************************************************************
     FunctionName:    translateToName(String nodeID)
     Description :    find name of Mibobject corresponding to ID,
     in all module list.
     Return 		 name in String format.
     Arguments   :	
     nodeID : The oid corresponding to the name required.
     ************************************************************************/
    public String translateToName( String nodeID ){
        // Returns the label from the first module, in Hashtable order, whose _nodeIDList holds
        // nodeID. Which module wins is not defined when several hold the same key. Returns "" when
        // none does.
        MibModule moduleElement;
        String ret = "";
        MibObject node;
        
        for( Enumeration e = _MibModuleList.elements();
        e.hasMoreElements(); ) {
            moduleElement = (MibModule) e.nextElement();
            if(false == moduleElement._nodeIDList.isEmpty() &&
                    true == moduleElement._nodeIDList.containsKey( nodeID )){
                node = (MibObject)moduleElement._nodeIDList.get( nodeID );
                return node._label;
            }
        }
       return ret;
    }
    
    
    /************************************************************************
     FunctionName:	translateToName(String moduleName, String nodeID)
     Description :	find name of Mibobject corresponding to ID,
     in a specific module<moduleName>.
     Return 		means name in String format.
     Arguments   :	
     moduleName : name of the module ebucted for name search.
     nodeID : the oid corresponding to the name required.
     ************************************************************************/
    public String translateToName( String moduleName, String nodeID ){
        // Looks only in the named module. An unknown module or key gives "".
        MibModule moduleElement;
        String ret = "";
        MibObject node;
        
        if( true == _MibModuleList.containsKey( moduleName )) {
            moduleElement = (MibModule) _MibModuleList.get( moduleName );
            if( (false == moduleElement._nodeIDList.isEmpty()) && 
                    (true == moduleElement._nodeIDList.containsKey( nodeID ))){
                node = (MibObject)moduleElement._nodeIDList.get( nodeID );
                return node._label;
            }
        }
        return ret;
    }
    
    
    /************************************************************************
     FunctionName:	translateToOid(String nodeName)
     Description :	find the oid corresponding to name in all module list.
     Return 		means oid in String format.
     Arguments   :	
     nodeName : the name corresponding to the oid required.
     ************************************************************************/
    public String translateToOid( String nodeName ){
        // Returns the _subid of the first node named nodeName, in Hashtable order. Returns "" when
        // no module has it.
        MibModule moduleElement;
        String ret = "";
        MibObject node;
        
        for( Enumeration e = _MibModuleList.elements();
        e.hasMoreElements(); ) {
            moduleElement = (MibModule) e.nextElement();
            if(false == moduleElement._nodeNameList.isEmpty() &&
                    true == moduleElement._nodeNameList.containsKey( nodeName ) ){
                node = (MibObject)moduleElement._nodeNameList.get( nodeName );
                return node._subid;
            }
        }
        
        return ret;
    }
    
    
    /************************************************************************
     FunctionName:	translateToOid(String moduleName, String nodeName)
     Description :	find the oid corresponding to name in a specific module<moduleName>
     Return 		means oid in String format.
     Arguments   :	
     moduleName : name of the modules ebucted for name search.
     nodeName : the name corresponding to the oid required.
     ************************************************************************/
    public String translateToOid( String moduleName, String nodeName ){
        // Looks only in the named module. An unknown module or name gives "".
        MibModule moduleElement;
        String ret = "";
        MibObject node;
        
        if( true == _MibModuleList.containsKey( moduleName ) ) {
            moduleElement = (MibModule) _MibModuleList.get( moduleName );
            if((false == moduleElement._nodeNameList.isEmpty() ) &&
                    (true == moduleElement._nodeNameList.containsKey( nodeName ))){
                node = (MibObject)moduleElement._nodeNameList.get( nodeName );
                return node._subid;
            }
        }
        return ret;
    }
    
    
    /************************************************************************
     FunctionName: getOIDString  (MibObject obj)
     Description : the oid is acquired.
     If Obj="newnode", it is in the following format.
     iso.org.dod.internet.mgmt.mib2.newnode
     
     Return 		 OID string (String)
     
     Arguments   :
     obj : MibObjectkey for which oid is required
     ************************************************************************/
    public String getOIDString (MibObject obj) throws SnmpMibException {
        // Builds a dotted label path by following _parent links upward, prepending each ancestor's
        // label. Example: c with parent b, b with parent a, and a with parent "" gives "a.b.c".
        // The _parent links must not form a cycle, or the loop never ends.
        String oidname = "";
        
        MibObject _obj = obj;
        MibObject curObject;
        String curParent = obj._parent;
        
        // The loop ends normally at an ancestor whose _parent is empty. The break below is reached
        // only after one of the fixed-prefix branches.
        while(false == curParent.equals("") ) {
            /** parent オブジェクト取得に失敗するまで続ける */
            curObject = getMibObjectByName(curParent);
            if(null != curObject ) {
                /** parent オブジェクト取得に成功している */
                _obj = curObject;
                // Each ancestor is added with a trailing dot, so appending obj's own label at the
                // end completes the string.
                oidname = _obj._label + "." + oidname;
                curParent = _obj._parent;
                continue;

            } else if( true == curParent.equals( "mgmt" ) ) {
                // "mgmt" is not defined in any loaded module, so the prefix is added here.
                oidname = "iso." + "org" + "." + "dod" + "." + "internet" + "." + "mgmt" + "." +  oidname;

            } else if( true == curParent.equals( "internet" ) ) {
                /** Parent object "internet" isn't defined in any loaded module, so the
                  prefix is added here for the Tree structure */
                oidname = "iso." +  "org" + "." + "dod" + "." + "internet" + "." + oidname;

            } else {
                // Any unresolved parent other than "mgmt" or "internet" stops the walk.
                throw new SnmpMibException( "File not Loaded" );
            }
            break;
        }
        oidname = oidname + obj._label;
        return oidname;
    }
    
    
    /************************************************************************
     FunctionName: getOIDVector  (MibObject obj)
     Description : the oid in string format in vector is acquired.
     (vector-element = {"iso", "org", "dod", "internet", "mgmt", "mib2",
     "sytem", "sysDescr"    } 
     
     Return 		 the vector oid (Vectro)
     Arguments   :
     obj : MibObjectkey for which oid is required
     ************************************************************************/
    public Vector getOIDVector(MibObject obj) throws SnmpMibException {
        // Same walk as getOIDString, but the labels are returned as separate elements, root first.
        // Example: c with parent b, b with parent a, and a with parent "" gives ["a", "b", "c"].
        Vector vec = new Vector(0, 1);
        MibObject curObject;
        MibObject _obj = obj;
        String curParent = obj._parent;
        while( true != curParent.equals("") ) {
            /** Try until the parent object cannot be acquired. */
            curObject = getMibObjectByName(curParent);
            if(null != curObject ) {
                /** The parent has been acquired. */
                _obj = curObject;
                // Inserting at index 0 keeps the root first while walking upward.
                vec.insertElementAt(_obj._label, 0);
                curParent = _obj._parent;
                continue;
            }
            
            if( true == curParent.equals( "mgmt" ) ) {
                // These are inserted in reverse, so the vector begins "iso", "org", "dod",
                // "internet".
                vec.insertElementAt( "mgmt", 0 );
                vec.insertElementAt( "internet", 0 );
                vec.insertElementAt( "dod", 0 );
                vec.insertElementAt( "org", 0 );
                vec.insertElementAt( "iso", 0 );
            } else if( true == curParent.equals( "internet" ) ) {  
                vec.insertElementAt( "internet", 0 );
                vec.insertElementAt( "dod", 0 );
                vec.insertElementAt( "org", 0 );
                vec.insertElementAt( "iso", 0 );
            } else {
                throw new SnmpMibException( "File not Loaded" );
            }
            break;
        }
        // obj's own label is always the last element.
        vec.addElement( obj._label );
        return vec;
    }
    
      /************************************************************************
     FunctionName: getOIDVectorIds  (MibObject obj)
     Description : it returns vector possessing ID value of each object
                   when the OID is divided with the ".".
     Return 		 the oid vector (Vector)
     Arguments   :
                obj : MibObjectkey for which oid is required
     ************************************************************************/
    public Vector getOIDVectorIds(MibObject obj)
    {
        Vector vec          = new Vector(0, 1);

        if ((obj._subid).indexOf(".") != -1)
        {
            StringTokenizer strtoken  = new StringTokenizer(obj._subid, ".");

            while (strtoken.hasMoreTokens())
            {
                String token        = strtoken.nextToken();
                mib_debug.debug_print( "getOIDVectorIds start3 " + token );
                vec.addElement( Long.valueOf(token) );
            }
        }
        else
        {
            mib_debug.debug_print( "getOIDVectorIds start1 " +  obj._subid );
            vec.addElement( Long.valueOf( obj._subid) );
            mib_debug.debug_print( "getOIDVectorIds start2 " + obj._subid );
        }

        return vec;
    }  


    /************************************************************************
     FunctionName: getMibObjectByName    (String Name)
     Description : corresponding to name in all module list,Obtain MibObject. 
     If not exists, inform null. the first retrieved object of a plural data becomes 
     a return value when the same data exist though a plural module.
     Arguments    name;The corresponding name that requires MibObject.
     ************************************************************************/
    public MibObject getMibObjectByName( String  Name ) {
        // Returns the first match in Hashtable order, not load order, or null when no module has
        // Name. getOIDString and getOIDVector treat null as an unloaded parent.
        MibModule moduleElement;
        MibObject node;
        
        for( Enumeration e = _MibModuleList.elements();
        e.hasMoreElements(); ) {
            moduleElement = (MibModule) e.nextElement();
            if(true != moduleElement._nodeNameList.isEmpty()  &&
                    true == moduleElement._nodeNameList.containsKey( Name ) ){
                node = (MibObject)moduleElement._nodeNameList.get( Name );
                return node;
            }
        }
        
        return null;
    }
    
    
    /************************************************************************
     FunctionName: getMibObjectByName    (String moduleName, String Name)
     Description : MibObject corresponding to name is obtained from a specific 
     module <moduleName>.
     If not exists, inform null.
     Arguments    moduleName;The name of module that will be searched.
     Name; The name that requires MibObject.	
     ************************************************************************/
    public MibObject getMibObjectByName( String moduleName, String Name ) {
        // Returns null when the module is unknown or the name is absent from it.
        MibModule moduleElement;
        MibObject node;

        if( true == _MibModuleList.containsKey( moduleName ) ) {
            moduleElement = (MibModule) _MibModuleList.get( moduleName );
            if((true != moduleElement._nodeNameList.isEmpty())&&
                    (true == moduleElement._nodeNameList.containsKey( Name ))){
                node = (MibObject)moduleElement._nodeNameList.get( Name );
                return node;
            }
        }
        return null;
    }
    
    
    /************************************************************************
     FunctionName: getMibObjectByOid     (String oid)
     Description : corresponding to oid in all module list,Obtain MibObject. 
     If not exists, inform null. So the object could be returned.
     Arguments    oid;The corresponding id that requires MibObject.
     ************************************************************************/
    public MibObject getMibObjectByOid( String  oid ) {
        // The OID key must match exactly as a string. Returns the first match in Hashtable order,
        // or null.
        MibModule moduleElement;
        MibObject node;
        
        for( Enumeration e = _MibModuleList.elements();
        e.hasMoreElements(); ) {
            moduleElement = (MibModule) e.nextElement();
            if(false == moduleElement._nodeIDList.isEmpty()  &&
                    true == moduleElement._nodeIDList.containsKey( oid ) ){
                node = (MibObject)moduleElement._nodeIDList.get( oid );
                return node;
            }
        }
        
        return null;
    }
    
    
    /************************************************************************
     FunctionName: getMibObjectByOid    (String moduleName, String oid )
     Description : MibObject corresponding to oid is obtained from a specific 
     module <moduleName>.
     If not exists, inform null. So the object could be returned.
     Arguments    moduleName;name of module that will be searched 
     oid; The oid that requires MibObject.
     
     ************************************************************************/
    public MibObject getMibObjectByOid( String moduleName, String oid ) {
        // Returns null when the module is unknown or the OID is absent from it.
        MibModule moduleElement;
        MibObject node;

        if( true == _MibModuleList.containsKey( moduleName ) ) {
            moduleElement = (MibModule) _MibModuleList.get( moduleName );
            if((false == moduleElement._nodeIDList.isEmpty())&&
                    (true == moduleElement._nodeIDList.containsKey( oid ))){
                node = (MibObject)moduleElement._nodeIDList.get( oid );
                return node;
            }
        }
        return null;
    }
    
    
    /************************************************************************
     FunctionName: printAllName()
     Description : all name in all module list is displayed in the screen.
     Arguments    :None.
     
     ************************************************************************/
    public void printAllName() {
        // Prints every named object through mib_debug, module by module in load order, and within
        // a module in _nodeNameVector order.
        String parentStr;
        String modelname;
        MibModule moduleElement;
        MibObject node;
        
        for( Enumeration e1 = LoadModuleNameList.elements();
        e1.hasMoreElements(); ) {
            modelname = (String) e1.nextElement();
            // Each listed name has an entry, because insertModuleNameList adds to both collections
            // together.
            moduleElement = (MibModule)_MibModuleList.get( modelname);
            for( Enumeration e = moduleElement._nodeNameVector.elements();
            e.hasMoreElements(); ) {
                parentStr = (String) e.nextElement();
                node = getMibObjectByName( modelname, parentStr );
                if(null != node) {
                    // Objects labelled iso and ccitt are left out.
                    if(true != node._label.equals("iso") &&
                            true != node._label.equals("ccitt")  ) {
                        String oidname = "";
                        try {
                            // When the path cannot be resolved, oidname stays "" and the object is
                            // still printed.
                            oidname = getOIDString(node);
                        } catch( SnmpMibException ex ) {
                        }
			// This writes "n/a" into the stored object, not only into the printed line.
			if( true == node._access.equals("") ) {
			    node._access = "n/a"; 
			}
                        mib_debug.debug_print("Module Name:" + node._moduleName +
                                "  label=" + node._label + 
                                "  oid(Number)=" + node._subid +
                                "  oid(String)=" + oidname +
                                "  access=" + node._access + "\n" );
                        
                    }
                }
            }
        }
    }
};
