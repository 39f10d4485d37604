package jeus.connector.pool;

import java.sql.SQLException;

import javax.resource.ResourceException;

import jeus.util.trace.ManagedResource;

/**
 * WrappedConnectionHandle represents the client connection handle.
 * It wraps the actual connection handle of the resource and is linked to
 * the connection pool through a PhysicalConnection.
 */
public abstract class WrappedConnectionHandle {
    /**
     * The actualHandle refers to the actual wrapped object.
     */
    private Object actualHandle;

    /**
     * The linker between a wrapped connection and a connection pool is a
     * PhysicalConnection.
     */
    private PhysicalConnection phyConn;

    /**
     * When close method of this object is called, the isClosed is set to true.
     * when isClosed is true, the WrappedConnectionHandle can not be used.
     */
    protected boolean isClosed;

    /**
     * The 'connectionTrace' is set to track the code segment that allocated the connection,
     * so that a connection leak can be traced.
     */
    private Throwable connectionTrace;

    /**
     * The managed resource related with this handle.
     */
    private ManagedResource managedResource;

    /**
     * this is WrappedConnectionHandle name. it is for toString method.
     */
    protected String handleName;

    /**
     * Leaves phyConn null, and close and getConnectionId both dereference phyConn, so a subclass
     * using this constructor must set up the physical link before those are called.
     */
    public WrappedConnectionHandle(Object handle, PhysicalConnection phyConn) {
        this.actualHandle = handle;
        this.phyConn = phyConn;
    }

    public WrappedConnectionHandle() {
    }

    /**
     * Closes this WrappedConnectionHandle and lets the related physical connection
     * close its connection handle. Calling it on an already closed handle does nothing.
     * 
     * @exception SQLException If close action on a physical connection generates exception.
     * @exception ResourceException If an error occurs during close a connection to a resource.
     */
    public void close() throws SQLException, ResourceException {
        // The flag is tested and set before the physical connection is told, so a repeated close
        // returns early and closeConnectionHandle runs at most once per handle.
        if (isClosed()) {
            return;
        }
        isClosed = true;

        // The trace is only unregistered when setConnectionTrace stored one, so handles allocated
        // without leak tracing skip the call.
        if (connectionTrace != null) {
            phyConn.unsetConnectionTrace(this);
        }

        phyConn.closeConnectionHandle();
    }

    public boolean isClosed() throws SQLException {
        return isClosed;
    }

    public Object getActualHandle() {
        return actualHandle;
    }

    public void setConnectionTrace(final Throwable connectionTrace) {
        this.connectionTrace = connectionTrace;
    }

    public Throwable getConnectionTrace() {
        return connectionTrace;
    }

    public String getConnectionId() {
        return phyConn.getConnectionId();
    }

    /**
     * Returns handleName as is, which stays null unless a subclass assigns it.
     */
    public String toString() {
        return handleName;
    }

    public ManagedResource getManagedResource() {
        return managedResource;
    }

    protected void setManagedResource(ManagedResource jdbcResource) {
        this.managedResource = jdbcResource;
    }

    public PhysicalConnection getPhysicalConnection() {
        return phyConn;
    }
}
