package jeus.workarea;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_WorkArea;

/**
 * An internal class to manage the logic of getting WorkArea-specific contexts
 * for propagation, and setting those propagated contexts.
 */
public class WorkAreaPropagationContext {

    private final static JeusLogger logger = WorkAreaLogger.logger;

    public final static String CONTEXT_NAME = "jeus.workarea.context";

    // Constants used in generating the HashMap
    private final static String USERWORKAREA_NAME = "userworkarea";
    private final static String ITEM_NAME = "name";
    private final static String ITEM_VALUE = "item";


    /**
     * Builds a serializable copy of the current thread's scopes; returns null when no scope is
     * open.
     */
    static Map<String, Serializable> getCurrent() {
        UserWorkAreaPartition partition = UserWorkAreaImpl.getCurrent();

        // Nothing to propagate when no scope is active
        if (partition == null || partition.size() == 0) {
            return null;
        }

        // The Map that will be propagated - holds the list of scopes
        Map<String, Serializable> partitionMap = new HashMap<String, Serializable>(1);

        // One map per scope, from the outermost to the innermost
        ArrayList<Map> stackList = new ArrayList<Map>();
        // The receiver loop starts at index 1, so this slot must stay in place or the outermost
        // scope would be dropped.
        stackList.add(0, null); // index 0 is a placeholder; the receiver starts reading at index 1

        for (int i = 0; i < partition.size(); i++) {
            // This is one scope
            UserWorkAreaItem item = partition.get(i);

            Map<String, Serializable> areaItemMap = new HashMap<String, Serializable>();
            // name is the name of the user work area scope
            areaItemMap.put(ITEM_NAME, item.getName());
            // the scope's properties, each as {key, value, mode}
            ArrayList<Serializable[]> valueItemList = new ArrayList<Serializable[]>();


            Iterator itr = item.keySet().iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();
                UserWorkAreaValueItem valueItem = item.get(key);

                // Layout {key, value, mode} must match the indexes read in setPropagatedContext.
                Serializable[] areaValueItem = new Serializable[3];
                areaValueItem[0] = key;
                areaValueItem[1] = valueItem.getValue();
                areaValueItem[2] = valueItem.getMode();
                valueItemList.add(areaValueItem);
            }

            areaItemMap.put(ITEM_VALUE, valueItemList);

            stackList.add(areaItemMap);
        }

        partitionMap.put(USERWORKAREA_NAME, stackList);

        if (logger.isLoggable(JeusMessage_WorkArea._1100_LEVEL)) {
            int stackSize = partition.size();
            String lastStackName = partition.peek().getName();
            logger.log(JeusMessage_WorkArea._1100_LEVEL, JeusMessage_WorkArea._1100, new Object[]{stackSize, lastStackName});
        }

        return partitionMap;
    }


    /**
     * Replaces the current thread's scopes with the propagated ones, all marked not originated so
     * they cannot be changed here.
     */
    static void setPropagatedContext(Object context) {
        // Any failure is only logged, so that it does not stop the calling thread
        if (context == null) {
            return;
        }

        try {
            if (!(context instanceof Map)) {
                throw new Exception("Propagated WorkArea context object " + context + " is not valid");
            }

            Map partitionMap = (Map) context;
            UserWorkAreaPartition userWorkArea = new UserWorkAreaPartition();

            // A missing list or wrong element type throws here and is only logged, leaving the
            // thread's previous scopes unchanged.
            ArrayList stackList = (ArrayList) partitionMap.get(USERWORKAREA_NAME);
            // Scopes are listed outermost first, so pushing them in order restores the stack
            for (int i = 1; i < stackList.size(); i++) {
                Map areaItemMap = (Map) stackList.get(i);
                String name = (String) areaItemMap.get(ITEM_NAME);
                UserWorkAreaItem areaItem = new UserWorkAreaItem(name);
                areaItem.setOriginated(false);

                // each array holds the key at index 0, the value at index 1 and the mode at index 2
                ArrayList valueList = (ArrayList) areaItemMap.get(ITEM_VALUE);
                for (int j = 0; j < valueList.size(); j++) {
                    Serializable[] valueItemArray = (Serializable[]) valueList.get(j);
                    String key = (String) valueItemArray[0];
                    Serializable value = (Serializable) valueItemArray[1];
                    PropertyModeType mode = (PropertyModeType) valueItemArray[2];
                    UserWorkAreaValueItem valueItem = new UserWorkAreaValueItem(value, mode);
                    areaItem.put(key, valueItem);
                }

                userWorkArea.push(areaItem);
            }

            // The partition is installed only after every scope was rebuilt, so a failure midway
            // never leaves a partial stack.
            UserWorkAreaImpl.setCurrent(userWorkArea);

            if (logger.isLoggable(JeusMessage_WorkArea._1101_LEVEL)) {
                int stackSize = userWorkArea.size();
                // A context holding only the placeholder gives an empty partition, and this peek
                // then throws into the catch below.
                String lastStackName = ((UserWorkAreaItem) userWorkArea.peek()).getName();
                logger.log(JeusMessage_WorkArea._1101_LEVEL, JeusMessage_WorkArea._1101, new Object[]{stackSize, lastStackName});
            }
        }

        catch (Throwable t) {
            if (logger.isLoggable(JeusMessage_WorkArea._1102_LEVEL)) {
                logger.log(JeusMessage_WorkArea._1102_LEVEL, JeusMessage_WorkArea._1102, t);
            }
        }
    }
}
