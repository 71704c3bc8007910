/*
 * Keeps, per key, a list describing a reflective method call and performs that call on request.
 * put copies an argument array into a fresh list and returns the entry it replaced as an array,
 * remove drops an entry, and run resolves the target and public method and invokes it. All map
 * access, including the whole invocation inside run, holds the instance's monitor, so a slow
 * invoked method blocks concurrent put, remove and clear.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Maps a key to a reflective call: the first element is a target object or a
 * class name to instantiate, the second the method name, the rest its arguments.
 */
class ActionManager {

    private HashMap<Object, List<Object>> functionMap = new HashMap<Object, List<Object>>();

    void clear() {
        synchronized (this) {
            functionMap.clear();
        }
    }

    void dispose() {
        synchronized (this) {
            clear();
            functionMap = null;
        }
    }

    /**
     * Copies a list into an array in iteration order; a null or empty list yields null.
     */
    private static Object[] convert(List<Object> list) {
        Object[] obj = null;
        if (list != null && !list.isEmpty()) {
            obj = new Object[list.size()];
            Iterator<Object> it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                obj[i] = it.next();
                i++;
            }
            return obj;
        }
        return obj;
    }

    /**
     * Returns the replaced entry as an array, or null if there was none. An empty array stores
     * nothing and returns null, leaving any existing entry untouched; a null array throws
     * NullPointerException when its length is read.
     */
    Object[] put(Object key, Object[] value) {
        int length = value.length;
        if (length > 0) {
            List<Object> list = new LinkedList<Object>();
            for (int i = 0; i < length; i++) {
                list.add(value[i]);
            }
            synchronized (this) {
                return convert(functionMap.put(key, list));
            }
        }
        return null;
    }

    Object remove(Object key) {
        synchronized (this) {
            return functionMap.remove(key);
        }
    }

    boolean run(Object key) {
        synchronized (this) {
            if (key != null && !functionMap.isEmpty()) {
                List<Object> list = functionMap.get(key);
                if (list != null && !list.isEmpty()) {
                    // The target and the method name take two slots, so a one-element list gives
                    // -1 and is rejected; a list of class name, method name, a String and an
                    // Integer gives 2.
                    final int paramCount = list.size() - 2;
                    if (paramCount < 0) {
                        return false;
                    }
                    Iterator<Object> it = list.iterator();
                    Object obj = it.next();
                    try {
                        Object runObject = (Object)null;
                        Class<? extends Object> c = (Class<? extends Object>)null;
                        // A class name is loaded and instantiated through its no-argument
                        // constructor on every run, so no instance state carries over between
                        // calls.
                        if (obj instanceof String) {
                            c = (Class<? extends Object>)Class.forName((String)obj);
                            runObject = c.newInstance();
                        } else {
                            c = (Class<? extends Object>)obj.getClass();
                            runObject = obj;
                        }
                        obj = it.next();
                        if (!(obj instanceof String)) {
                            return false;
                        }
                        final String methodName = (String)obj;
                        final Object[] paramObject = new Object[paramCount];
                        final Class[] paramType = new Class[paramCount];
                        if (paramCount > 0) {
                            int i = 0;
                            while (it.hasNext()) {
                                paramObject[i] = it.next();
                                i++;
                            }
                            // Parameter types are the arguments' runtime classes, so an Integer
                            // argument matches only a public method declaring Integer, not int or
                            // Object; any other signature ends in NoSuchMethodException.
                            for (int i1 = 0; i1 < paramCount; i1++) {
                                paramType[i1] = paramObject[i1].getClass();
                            }
                        }
                        Method method = c.getMethod(methodName, paramType);
                        method.invoke(runObject, paramObject);
                        return true;
                    } catch (ClassNotFoundException cnfe) {
                        Utilities.logging(cnfe);
                    } catch (InstantiationException ie) {
                        Utilities.logging(ie);
                    } catch (NoSuchMethodException nsme) {
                        Utilities.logging(nsme);
                    } catch (SecurityException se) {
                        Utilities.logging(se);
                    } catch (IllegalAccessException iae) {
                        Utilities.logging(iae);
                    } catch (IllegalArgumentException iare) {
                        Utilities.logging(iare);
                    } catch (InvocationTargetException ite) {
                        Utilities.logging(ite);
                    }
                    // Reached after any caught failure, each logged through Utilities instead of
                    // rethrown; an exception raised by the invoked method itself arrives wrapped
                    // in InvocationTargetException.
                    return false;
                }
                return false;
            }
            return false;
        }
    }
}
