/*
 * Holds one client entry's name, host address, port and start time; nothing in the class changes
 * them after construction, and it is serializable so it can be sent or stored.
 */
package jeus.jms.server.mbean;

import java.io.Serializable;

public class JMSClientEntryInfo implements Serializable {
    private String entryName;
    private String hostAddress;
    private int port;
    private long startTime;

    /**
     * No argument is checked: null strings and any port or time value are stored as given.
     */
    public JMSClientEntryInfo(String entryName, String hostAddress, int port, long startTime) {
        this.entryName = entryName;
        this.hostAddress = hostAddress;
        this.port = port;
        this.startTime = startTime;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public int getPort() {
        return port;
    }

    public long getStartTime() {
        return startTime;
    }
}
