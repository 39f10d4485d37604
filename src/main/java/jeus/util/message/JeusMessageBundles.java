/*
 * Adapts ErrorMsgManager's numbered-message lookup to the MessageBundles interface, with instance
 * methods and matching static ones that all pass the number and any arguments straight through.
 */
package jeus.util.message;

import jeus.internal.message.MessageBundles;
import jeus.util.ErrorMsgManager;

public class JeusMessageBundles implements MessageBundles {

    public String getMessageString(int msgNum) {
        return ErrorMsgManager.getErrorStringMessage(msgNum);
    }

    public String getMessageString(int msgNum, Object... args) {
        return ErrorMsgManager.getErrorStringMessage(msgNum, args);
    }

    public static String getMessage(int msgNum) {
        return ErrorMsgManager.getErrorStringMessage(msgNum);
    }

    public static String getMessage(int msgNum, Object... args) {
        return ErrorMsgManager.getErrorStringMessage(msgNum, args);
    }
}
