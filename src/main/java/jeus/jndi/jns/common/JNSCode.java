/*
 * Defines integer codes for JNS operations, results and message kinds, and a static table that
 * maps each code back to its constant name for getString. Operation codes are grouped by hundreds:
 * 105 for the echo check, 201 to 214 for client requests, 301 to 303 for server-to-server requests
 * and 401 to 405 for results and events, while message kinds use 0 to 3.
 */
package jeus.jndi.jns.common;

import java.util.Hashtable;

public class JNSCode {
    /**
     * It echoes the transferred data without performing anything. Used to check the existence of the requested server. [CLIENTREQUEST]
     */
    public static final int OP_DUMMY = 105;
    /**
     * Corresponds to the Context.bind method. [CLIENTREQUEST]
     */
    public static final int OP_BIND = 201;

    /**
     * Client request codes continue the 201 sequence, one per naming operation.
     */
    public static final int OP_REBIND = 202;
    public static final int OP_UNBIND = 203;
    public static final int OP_LOOKUP = 204;
    public static final int OP_LIST = 205;

    public static final int OP_RENAME = 206;

    public static final int OP_AUTHENTICATE = 207;

    /**
     * Attribute and schema operations follow the naming operations, 208 to 212.
     */
    public static final int OP_GET_ATTRS = 208;
    public static final int OP_MOD_ATTRS = 209;
    public static final int OP_SEARCH = 210;

    public static final int OP_GET_SCHEMA = 211;
    public static final int OP_GET_SCHEMA_CLASS_DEF = 212;

    public static final int OP_ADD_LISTENER = 213;
    public static final int OP_REMOVE_LISTENER = 214;

    /**
     * Replication of binding information between servers. [SERVERREQUEST]
     */
    public static final int OP_REPLICATE = 301;

    /**
     * Server request codes continue from 301 alongside the replication code.
     */
    public static final int OP_REPLACE = 302;

    public static final int OP_DROP = 303;

    /**
     * Result codes start at 401 so they never collide with request codes.
     */
    public static final int RET_SUCCESS = 401;
    public static final int RET_FAIL = 402;
    public static final int RET_NO_OP = 403;
    public static final int RET_CORRUPTED = 404;
    public static final int EVENT = 405;

    /**
     * Message kinds reuse 0 to 3; these values are only unique among themselves, not against
     * CONNECTION_SERVER.
     */
    public static final int UNKNOWN = 0;
    public static final int CLIENTREQUEST = 1;
    public static final int SERVERREQUEST = 2;
    public static final int RESPONSE = 3;
    /**
     * Keys are boxed Integers, so a lookup with any Integer of equal value finds the entry.
     */
    static private Hashtable mapping = new Hashtable();

    static {
        // NOTE : should be modified if OP is added.
        mapping.put(new Integer(JNSCode.OP_DUMMY), "OP_DUMMY");

        mapping.put(new Integer(JNSCode.OP_BIND), "OP_BIND");
        mapping.put(new Integer(JNSCode.OP_REBIND), "OP_REBIND");
        mapping.put(new Integer(JNSCode.OP_UNBIND), "OP_UNBIND");
        mapping.put(new Integer(JNSCode.OP_LOOKUP), "OP_LOOKUP");
        mapping.put(new Integer(JNSCode.OP_LIST), "OP_LIST");
        mapping.put(new Integer(JNSCode.OP_RENAME), "OP_RENAME");

        mapping.put(new Integer(JNSCode.OP_AUTHENTICATE), "OP_AUTHENTICATE");

        mapping.put(new Integer(JNSCode.OP_GET_ATTRS), "OP_GET_ATTRS");
        mapping.put(new Integer(JNSCode.OP_MOD_ATTRS), "OP_MOD_ATTRS");
        mapping.put(new Integer(JNSCode.OP_SEARCH), "OP_SEARCH");
        mapping.put(new Integer(JNSCode.OP_GET_SCHEMA), "OP_GET_SCHEMA");
        mapping.put(new Integer(JNSCode.OP_GET_SCHEMA_CLASS_DEF), "OP_GET_SCHEMA_CLASS_DEF");

        mapping.put(new Integer(JNSCode.OP_ADD_LISTENER), "OP_ADD_LISTENER");
        mapping.put(new Integer(JNSCode.OP_REMOVE_LISTENER), "OP_REMOVE_LISTENER");

        mapping.put(new Integer(JNSCode.OP_REPLICATE), "OP_REPLICATE");
        mapping.put(new Integer(JNSCode.OP_REPLACE), "OP_REPLACE");
        mapping.put(new Integer(JNSCode.OP_DROP), "OP_DROP");

        mapping.put(new Integer(JNSCode.RET_SUCCESS), "RET_SUCCESS");
        mapping.put(new Integer(JNSCode.RET_FAIL), "RET_FAIL");
        mapping.put(new Integer(JNSCode.RET_NO_OP), "RET_NO_OP");
        mapping.put(new Integer(JNSCode.RET_CORRUPTED), "RET_CORRUPTED");

        mapping.put(new Integer(JNSCode.EVENT), "EVENT");

        mapping.put(new Integer(JNSCode.UNKNOWN), "UNKNOWN");
        mapping.put(new Integer(JNSCode.CLIENTREQUEST), "CLIENTREQUEST");
        mapping.put(new Integer(JNSCode.SERVERREQUEST), "SERVERREQUEST");
        mapping.put(new Integer(JNSCode.RESPONSE), "RESPONSE");
    }

    /**
     * Returns null for a code absent from the table, e.g. getString(999); getString(0) returns
     * "UNKNOWN" because CONNECTION_SERVER is not registered.
     */
    public static String getString(int code) {
        return (String) mapping.get(new Integer(code));
    }

    /**
     * Information about the source in JNSRequest / Response type
     */
    public static final int CONNECTION_SERVER = 0;

}
