/*
 * Stores call descriptions under keys and later runs them by reflection. put copies an array laid
 * out as target, method name, then arguments into a list kept in a map; get and put hand entries
 * back as fresh arrays. run looks an entry up, resolves the target object and the public method,
 * and invokes it. All public methods synchronize on the instance, so calls from several threads
 * are serialized.
 */
package jp.co.cydelix.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * セットした関数を実行する機能を提供する。
 */
public class FunctionManager {
	private HashMap functionMap = new HashMap();

	/**
	 * コンストラクタ。  
	 */
	public FunctionManager() {
	}
	
	/**
	 * 追加されている全ての関数情報を削除する。
	 */
	public synchronized void clear() {
		functionMap.clear();
	}
	
	/**
	 * クラスの終了処理を行う。
	 */
	public synchronized void dispose() {
		clear();
		functionMap = null;
	}
	
	/**
	 * リスト→配列へ変換する。
	 */
	private Object[] convert(List list) {
		// A missing or empty list gives null, not an empty array.
		Object obj[] = null;

		if ((list != null) && (list.isEmpty() == false)) {
			obj = new Object[list.size()];
			Iterator it = list.iterator();
			for (int i = 0; it.hasNext(); i++) {
				obj[i] = it.next();
			}
		}
		return obj;
	}
	
	/**
	 * 関数を追加する。
	 * 引数formatは以下に準じること。パラメータが無い場合は省略しても良い。
	 * (オブジェクト、メソッド名、パラメータ１、パラメータ２……)
	 */
	public synchronized Object[] put(Object key, Object value[]) {
		List list;
		int size = value.length;

		// An empty array stores nothing and returns null; otherwise the previous entry for the key
		// is replaced and returned as an array, or null if there was none.
		if (size > 0) {
			list = new LinkedList();
			for (int i = 0; i < size; i++) {
				list.add(value[i]);
			}
			return convert((List)functionMap.put(key, list));
		}
		return null;
	}
		
	/**
	 * 登録されている関数情報を取得する。
	 */
	public synchronized Object[] get(Object key) {
		return convert((List)functionMap.get(key));
	}
	
	/**
	 * 関数を実行する。
	 * @return true=成功
	 */
	public synchronized boolean run(Object key) {
		Method method;
		Object fobj, runObj;
		String fname;
		int add;
		
		if ((key != null) && (functionMap.isEmpty() == false)) {
			List list = (List)functionMap.get(key);
			if ((list == null) || (list.isEmpty() == true)) {
				return false;
			}
			// add is the argument count, since the first two elements are target and method name;
			// an entry with fewer than two elements fails.
			add = list.size() - 2;
			if (add < 0) {
				return false;
			}
			Iterator it = list.iterator();
			fobj = it.next();
			try {
				Class clazz;
				// A String target is taken as a class name, then loaded and instantiated through
				// its no-argument constructor on each run; any other object is invoked directly.
				if (fobj instanceof String) {
					clazz = Class.forName((String)fobj);
					runObj = clazz.newInstance();
				}
				else {
					runObj = fobj;
					clazz = fobj.getClass();
				}
				fobj = it.next();
				if ((fobj instanceof String) == false) {
					return false;
				}
				fname = (String)fobj;
				int i;
				Object []params = new Object[add];
				Class []classes = new Class[add];
				if (add > 0) {
					for (i = 0; it.hasNext(); i++) {
						params[i] = it.next();			
					}	
					// The parameter types are each argument's exact runtime class, so getMethod
					// matches a public method declared with those classes; for example {obj,
					// "setName", "abc"} calls obj.setName(String).
					for (i = 0; i < add; i++) {
						classes[i] = params[i].getClass();
					}
				}
				method = clazz.getMethod(fname, classes);
				method.invoke(runObj, params);
				return true;
			} catch (ClassNotFoundException cnfe) {
				cnfe.printStackTrace();
			} catch (InstantiationException ie) {
				ie.printStackTrace();
			} catch (NoSuchMethodException nsme) {
				nsme.printStackTrace();
			} catch (SecurityException se) {
				se.printStackTrace();
			} catch (IllegalAccessException iae) {
				iae.printStackTrace();
			} catch (IllegalArgumentException iare) {
				iare.printStackTrace();
			} catch (InvocationTargetException ite) {
				ite.printStackTrace();
			}
		}
		return false;
	}
}
