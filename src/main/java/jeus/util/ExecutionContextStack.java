/*
 * Keeps, per thread, a stack of context maps plus a parallel stack of the values each push
 * replaced (application name, JNDI prefix, context class loader, web context), so pop restores
 * what was in effect before the matching push. Push and pop must be paired last-in-first-out on
 * the same thread. Stackable values let one key hold a nested stack inside the top map. Child
 * threads inherit only the parent's top map and start with no saved values.
 */
package jeus.util;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Map;

public class ExecutionContextStack {

    /**
     * Per-thread list of pushed maps; the last element is the top of the stack.
     */
    private static ExecutionContextThreadLocal executionContext =
            new ExecutionContextThreadLocal();

    // Environment key names
    public static final String APPLICATION_NAME_KEY = "ApplicationName";
    public static final String JNDI_PREFIX_KEY = "JNDI_PREFIX";

    /**
     * Overriding childValue gives a child thread an empty saved-values list, even though
     * executionContext hands it the parent's top map.
     */
    private static ExecutionContextThreadLocal prevExecutionContext =
            new ExecutionContextThreadLocal() {
                protected Object childValue(Object parentValue) {
                    return new ArrayList();
                }
            };

    public final static String CONTEXT_LOGGER = "CONTEXT_LOGGER";
    public final static String EJB_CONTEXT = "EJB_CONTEXT";
    public final static String CONTEXT_LOADER = "CONTEXT_LOADER";
    public final static String WEB_CONTEXT = "WEB_CONTEXT";
    public static final String JNDI_PROPERTIES_KEY = "JNDI_PROPERTIES";

    /**
     * Layout of each saved-values array pushed onto prevExecutionContext.
     */
    private static final int PREV_EXECUTION_CONTEXT_TOTAL_SIZE = 4;
    private static final int APPLICATION_NAME_INDEX = 0;
    private static final int JNDI_PREFIX_NAME_INDEX = 1;
    private static final int CONTEXT_LOADER_INDEX = 2;
    private static final int WEB_CONTEXT_INDEX = 3;

    /**
     * The map is pushed and the current values are saved before any of them is changed, so the
     * snapshot holds the pre-push state.
     */
    public static void push(Map context) {
        ((ArrayList) executionContext.get()).add(context);

        String applicationName =
                (String) context.get(APPLICATION_NAME_KEY);
        String contextPrefix =
                (String) context.get(JNDI_PREFIX_KEY);
        ClassLoader contextClassLoader =
                (ClassLoader) context.get(CONTEXT_LOADER);
        Object webContext =
                context.get(WEB_CONTEXT);

        ExecutionContext ec = ExecutionContext.getExecutionContext();
        Object[] prevObjs = new Object[PREV_EXECUTION_CONTEXT_TOTAL_SIZE];
        prevObjs[APPLICATION_NAME_INDEX] = ec.getAppName();
        prevObjs[JNDI_PREFIX_NAME_INDEX] = ec.getName();

        Thread thread = Thread.currentThread();
        prevObjs[CONTEXT_LOADER_INDEX] = thread.getContextClassLoader();
        prevObjs[WEB_CONTEXT_INDEX] = ec.getWebContext();
        ((ArrayList) prevExecutionContext.get()).add(prevObjs);

        // Web context, JNDI prefix and application name are set even when the map has no entry
        // (clearing them), but the class loader is only replaced when one is given.
        ec.setWebContext(webContext);
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        ec.setName(contextPrefix);
        ec.setAppName(applicationName);
    }

    /**
     * Throws EmptyStackException with no pushed map. After push(A) then push(B), the first pop
     * restores the values saved before B (those A set), the second restores those saved before A.
     */
    public static Map pop() {
        ArrayList list = (ArrayList) executionContext.get();
        if (list.size() == 0) {
            throw new EmptyStackException();
        }

        ExecutionContext ec = ExecutionContext.getExecutionContext();
        ArrayList prevList = (ArrayList) prevExecutionContext.get();
        Object[] prevObjs = (Object[]) prevList.remove(prevList.size() - 1);

        ec.setAppName((String) prevObjs[APPLICATION_NAME_INDEX]);
        ec.setName((String) prevObjs[JNDI_PREFIX_NAME_INDEX]);

        // The saved class loader is restored unconditionally, including when push left it
        // unchanged.
        Thread.currentThread().setContextClassLoader((ClassLoader) prevObjs[CONTEXT_LOADER_INDEX]);
        ec.setWebContext(prevObjs[WEB_CONTEXT_INDEX]);

        return (Map) list.remove(list.size() - 1);
    }

    public static Map peek() {
        ArrayList list = (ArrayList) executionContext.get();
        if (list.size() == 0) {
            throw new EmptyStackException();
        }
        return (Map) list.get(list.size() - 1);
    }

    /**
     * Works on the top map only; the StackableValue for the key is created on first use and the
     * value appended to it.
     */
    public static void pushStackableValue(Object key,
                                          Object value) {
        ArrayList list = (ArrayList) executionContext.get();
        if (list.size() == 0) {
            throw new EmptyStackException();
        }
        Map map = (Map) list.get(list.size() - 1);
        StackableValue attachedValue =
                (StackableValue) map.get(key);
        if (attachedValue == null) {
            attachedValue = new StackableValue();
            map.put(key, attachedValue);
        }
        attachedValue.add(value);
    }

    public static Object popStackableValue(Object key) {
        ArrayList list = (ArrayList) executionContext.get();
        if (list.size() == 0) {
            throw new EmptyStackException();
        }
        Map map = (Map) list.get(list.size() - 1);
        StackableValue attachedValue =
                (StackableValue) map.get(key);
        Object result = null;
        if (attachedValue != null) {
            // When the last element is about to be removed, the key is dropped so the map keeps no
            // empty StackableValue; an absent key yields null.
            if (attachedValue.size() == 1) {
                map.remove(key);
            }
            result = attachedValue.remove(attachedValue.size() - 1);
        }
        return result;
    }

    public static Object peekStackableValue(Object key) {
        ArrayList list = (ArrayList) executionContext.get();
        if (list.size() == 0) {
            throw new EmptyStackException();
        }
        Map map = (Map) list.get(list.size() - 1);
        StackableValue attachedValue =
                (StackableValue) map.get(key);
        if (attachedValue != null) {
            return attachedValue.get(attachedValue.size() - 1);
        }
        return null;
    }

    /**
     * Searches from the top map down and returns the first non-null value; a key mapped to null
     * falls through to lower maps, an empty stack returns null, and StackableValue entries are
     * returned as they are.
     */
    public static Object getFromContextStacks(Object key) {
        ArrayList list = (ArrayList) executionContext.get();
        for (int i = list.size() - 1; i >= 0; i--) {
            Map map = (Map) list.get(i);
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Looks only at the top map (EmptyStackException when empty) and unwraps a StackableValue to
     * its most recently pushed element.
     */
    public static Object get(Object key) {
        Map context = peek();
        Object result = context.get(key);
        if (result instanceof StackableValue) {
            StackableValue sv = (StackableValue) result;
            result = sv.get(sv.size() - 1);
        }
        return result;
    }

    /**
     * True even when the key is mapped to null.
     */
    public static boolean containsKeyFromCurrentContext(Object key) {
        Map context = peek();
        return context.containsKey(key);
    }

    /**
     * Each thread starts with an empty list; a child gets a new list holding the same Map object
     * as the parent's top, so stackable values pushed in the child also change the parent's map.
     */
    static class ExecutionContextThreadLocal extends InheritableThreadLocal {
        protected Object initialValue() {
            return new ArrayList();
        }

        protected Object childValue(Object parentValue) {
            ArrayList returnList = new ArrayList();
            ArrayList parent = (ArrayList) parentValue;
            if (parent.size() > 0) {
                returnList.add(parent.get(parent.size() - 1));
            }
            return returnList;
        }

    }

    /**
     * Marker type that lets get tell a nested stack of values apart from a plain map value.
     */
    static class StackableValue extends ArrayList {

    }

}
