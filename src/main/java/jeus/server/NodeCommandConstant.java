/*
 * Integer codes for node commands: boot, shutdown, exit, file transfer, data source binding and
 * reconfiguration, config file reads and writes, and host name queries. Result codes for login and
 * authorization follow them.
 */
package jeus.server;

public class NodeCommandConstant {
    public static final int JEUS_BOOT = 0x1;
    public static final int JEUS_BACKUP_BOOT = 0x2;
    public static final int JEUS_DOWN = 0x3;
    public static final int FTP = 0x5;
    public static final int RFTP = 0x6;
    public static final int DISCONNECT = 0x7;
    public static final int BIND_DBDS = 0x11;
    public static final int RESTART_CONTAINER = 0x12;
    public static final int JEUS_EXIT = 0x13;
    public static final int HOST_NAME = 0x1e;
    public static final int BOOT_ALL = 0x1f;
    public static final int DOWN_ALL = 0x20;
    public static final int EXIT_ALL = 0x21;
    public static final int CLONE_CONTAINER = 0x28;
    public static final int DS_RECONFIG = 0x29;
    public static final int DS_RECONFIG_ALL = 0x2a;
    public static final int READ_CONFIG_FILE = 0x2d;
    public static final int WRITE_CONFIG_FILE = 0x2e;
    public static final int VIRTUAL_HOSTNAME = 0x30;
    public static final int REAL_HOSTNAME = 0x31;
    /**
     * Login and authorization both use 0 for success and -1 for failure, so the value alone does
     * not say which check produced it.
     */
    public static final int isLoginSuccessful = 0;
    public static final int isLoginFailed = -1;
    public static final int isAuthorizationSuccessed = 0;
    public static final int isAuthorizationFailed = -1;
    public static final int isUnknownFailed = -2;
    /**
     * Written in decimal; 25 is 0x19, which matches none of the command codes above.
     */
    public static final int ALL_ENGINE_LIST_IN_WEBTOB = 25;
}
