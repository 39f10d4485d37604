/*
 * Keeps, for each thread, a stack of key/value contexts. push adds one and, if it carries a class
 * loader under CONTEXT_LOADER, installs that loader on the thread; pop removes the top one and
 * puts the earlier loader back, so pushes and pops must pair in order. Lookups across the stack
 * search from the newest context down. A child thread does not share its parent's stack; it starts
 * with one fresh context holding only the parent's top application name and ENC prefix. A single
 * key can also hold a last-in-first-out list of values.
 */
package jeus.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExecutionContext {
    public static final String APPLICATION_NAME = "jeus.app.name";
    public static final String ENC_JNDI_PREFIX = "jeus.jndi.enc.prefix";
    public static final String LOGGER = "jeus.logger";
    public static final String CONTEXT_LOADER = "jeus.contextloader";

    public static final String JNDI_PROPERTIES_KEY = "JNDI_PROPERTIES";

    public static final String WEB_CONTEXT = "WEB_CONTEXT";

    /**
     * Inheritable so that childValue runs when a thread is created; each thread holds its own
     * ArrayList of contexts, newest last.
     */
    protected static ExecutionContextThreadLocal executionContextStack = new ExecutionContextThreadLocal();

    protected Map context;

    /**
     * Loader that was on the thread before push installed this context's CONTEXT_LOADER; pop
     * restores it and clears the field, and it stays null when no loader was swapped.
     */
    protected ClassLoader previousLoader;

    public ExecutionContext() {
        context = new HashMap();
    }

    /**
     * Copies the given map into a new HashMap, so later puts on this context do not change the
     * caller's map, though the values themselves are shared.
     */
    public ExecutionContext(Map context) {
        this.context = new HashMap(context);
    }

    /**
     * Removes this thread's newest context; throws IllegalStateException on an empty stack, for
     * example when pop is called once more than push.
     */
    public static ExecutionContext pop() {
        List stack = (List) executionContextStack.get();
        if (stack.size() == 0) {
            throw new IllegalStateException("Internal error: no more execution context to pop");
        }

        ExecutionContext context = (ExecutionContext) stack.remove(stack.size() - 1);
        if (context.previousLoader != null) {
            Thread currentThread = Thread.currentThread();
            currentThread.setContextClassLoader(context.previousLoader);
            context.previousLoader = null;
        }

        return context;
    }

    /**
     * Walks from the newest context to the oldest and returns the first non-null value, so a key
     * mapped to null in a newer context does not hide an older value; for a stackable value its
     * top entry counts. Returns null when no context has a value.
     */
    public static Object getFromContextStacks(String key) {
        List stack = (List) executionContextStack.get();
        int ix = stack.size() - 1;
        while (ix >= 0) {
            ExecutionContext context = (ExecutionContext) stack.get(ix);
            Object obj = context.get(key);

            if (obj != null) {
                return obj;
            }
            ix--;
        }
        return null;
    }

    /**
     * Unlike getFromContextStacks, a key mapped to null still counts as present here.
     */
    public static boolean containsKeyInContextStacks(String key) {
        List stack = (List) executionContextStack.get();
        int ix = stack.size() - 1;
        while (ix >= 0) {
            ExecutionContext context = (ExecutionContext) stack.get(ix);
            if (context.containsKey(key)) {
                return true;
            }
            ix--;
        }
        return false;
    }

    /**
     * On an empty stack, creates and pushes an empty context, which then stays until popped;
     * otherwise returns the newest context without removing it.
     */
    public static ExecutionContext getExecutionContext() {
        ExecutionContext ec = null;
        List stack = (List) executionContextStack.get();
        if (stack.size() == 0) {
            ec = new ExecutionContext();
            push(ec);
        } else {
            ec = (ExecutionContext) stack.get(stack.size() - 1);
        }
        return ec;
    }

    public boolean containsKey(String key) {
        return context.containsKey(key);
    }

    /**
     * A key holding a StackableValue yields only its most recently pushed entry; other values come
     * back as stored.
     */
    public Object get(String key) {
        Object obj = context.get(key);
        if (obj instanceof StackableValue) {
            StackableValue value = (StackableValue) obj;
            return value.get(value.size() - 1);
        } else {
            return obj;
        }
    }

    static class StackableValue extends ArrayList {
    }

    static class ExecutionContextThreadLocal extends InheritableThreadLocal {
        protected Object initialValue() {
            return new ArrayList();
        }

        /**
         * Runs in the parent thread when a child thread is created. Example: the parent's top
         * context has app name "a" and no ENC prefix, so the child stack holds one context with
         * app name "a" and prefix "", because getENCJndiPrefix turns the missing value into "". An
         * empty parent stack gives the child an empty stack.
         */
        protected Object childValue(Object parentValue) {

            List parentStack = (List) parentValue;
            List stack = new ArrayList();
            ExecutionContext newExecutionContext = new ExecutionContext();
            if (parentStack.size() > 0) {
                ExecutionContext parentExecutionContext = (ExecutionContext) parentStack.get(parentStack.size() - 1);
                newExecutionContext.put(APPLICATION_NAME, parentExecutionContext.getAppName());
                newExecutionContext.put(ENC_JNDI_PREFIX, parentExecutionContext.getENCJndiPrefix());
                stack.add(newExecutionContext);
            }

            return stack;
        }
    }

    /**
     * The context is added first; if it has a CONTEXT_LOADER entry, the thread's current loader is
     * saved in previousLoader so pop can restore it, and the entry becomes the thread's context
     * loader.
     */
    public static void push(ExecutionContext context) {
        List stack = (List) executionContextStack.get();
        stack.add(context);

        if (context.containsKey(CONTEXT_LOADER)) {
            Thread currentThread = Thread.currentThread();
            context.previousLoader = currentThread.getContextClassLoader();
            currentThread.setContextClassLoader((ClassLoader) context.get(CONTEXT_LOADER));
        }
    }

    public static void push(Map context) {
        push(new ExecutionContext(context));
    }

    /**
     * Returns "" instead of null when no prefix is set; getName reads the same key the same way.
     */
    public String getENCJndiPrefix() {
        String prefix = (String) context.get(ENC_JNDI_PREFIX);
        return prefix == null ? "" : prefix;
    }

    public String getAppName() {
        return (String) context.get(APPLICATION_NAME);
    }

    public void setAppName(String appName) {
        context.put(APPLICATION_NAME, appName);
    }

    public Object getWebContext() {
        return context.get(WEB_CONTEXT);
    }

    public void setWebContext(Object webContext) {
        context.put(WEB_CONTEXT, webContext);
    }

    /**
     * Stores the name under the ENC prefix key, so setName, getName and getENCJndiPrefix share one
     * value.
     */
    public void setName(String name) {
        context.put(ENC_JNDI_PREFIX, name);
    }

    public String getName() {
        String prefix = (String) context.get(ENC_JNDI_PREFIX);
        return prefix == null ? "" : prefix;
    }

    public void put(String key, Object value) {
        context.put(key, value);
    }

    /**
     * Appends to the list kept under key, creating it on first use; the key must not already hold
     * a value of another type, or the cast throws ClassCastException.
     */
    public void pushStackableValue(String key, Object value) {
        StackableValue stackValue = (StackableValue) context.get(key);

        if (stackValue == null) {
            stackValue = new StackableValue();
            context.put(key, stackValue);
        }

        stackValue.add(value);
    }

    /**
     * Returns the newest value, or null when nothing is stacked; removing the last entry also
     * removes the key, so get and containsKey then treat it as absent.
     */
    public Object popStackableValue(String key) {
        StackableValue stackValue = (StackableValue) context.get(key);

        if (stackValue != null) {
            if (stackValue.size() == 1) {
                context.remove(key);
            }

            return stackValue.remove(stackValue.size() - 1);
        }

        return null;
    }

    /**
     * Reads the newest value without removing it; returns null when the key has no stack.
     */
    public Object peekStackableValue(String key) {
        StackableValue stackValue = (StackableValue) context.get(key);
        if (stackValue != null) {
            return stackValue.get(stackValue.size() - 1);
        }

        return null;
    }

}
