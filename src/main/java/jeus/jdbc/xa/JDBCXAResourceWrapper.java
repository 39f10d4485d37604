/*
 * Wraps a pooled connection's XAResource and, after enforceEnd, can send prepare, commit and
 * rollback through a separate control connection taken from the pool. enforceEnd sets the flags
 * the later calls read. It ends an active branch, or marks that no branch is associated, or, after
 * a failed end, forces rollback onto a control connection and marks the physical connection for
 * forced close. While a control connection is held, the inherited resource field points at its
 * XAResource. The finally blocks close it back to the pool and restore the original resource.
 * Errors are logged with the id of the connection actually used and rethrown as XAException.
 */
package jeus.jdbc.xa;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.jdbc.common.JeusPooledConnection;
import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.transaction.JeusXAException;
import jeus.transaction.resources.XAResourceWrapper;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.properties.JeusJDBCProperties;

public class JDBCXAResourceWrapper extends XAResourceWrapper
{

	private static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.jdbc");

	private JeusPooledConnection pcon;

	private ConnectionPoolImpl pool;

	private JeusPooledConnection xaControlConnection;

	/**
	 * Set when enforceEnd finds no associated transaction; cleared each time a control connection
	 * is released.
	 */
	private boolean useControlConnection;

	/**
	 * Set only when end fails with an XAException; makes rollback use a control connection even
	 * when useControlConnection is false.
	 */
	private boolean useFastRollback;

	/**
	 * Passed to getXAControlConnection; set together with useFastRollback after a failed end.
	 */
	private boolean useDisposableOnly;

	/**
	 * The resource given at construction; resource is reset to it whenever a control connection is
	 * released.
	 */
	private XAResource originalResource;

	public JDBCXAResourceWrapper(XAResource xares,
			JeusPooledConnection con, ConnectionPoolImpl pool)
	{
		super(xares);
		originalResource = xares;
		pcon = con;
		this.pool = pool;
	}

	public void enforceEnd() throws XAException
	{
		try
		{
			if (inTx)
			{
				// Ends the current branch successfully using the inherited xid.
				end(xid, XAResource.TMSUCCESS);
			} else
			{
				// not in a transaction: later XA calls go through a control connection
				useControlConnection = true;
			}
		} catch (Throwable th)
		{
			//check ignore error configuration, XA_END_ERROR
			if (!JeusJDBCProperties.IGNORE_XA_END_ERROR)
			{
				// A failed end marks the physical connection for forced close and sends the later
				// rollback through a control connection.
				if (th instanceof XAException)
				{
					useFastRollback = true;
					useDisposableOnly = true;
					pcon.setShouldForciblyClosed(true);
				}

				if (th instanceof XAException)
					throw (XAException) th;

				throw new JeusXAException(JeusMessageBundles.getMessage(
						JeusMessage_JDBC._102, pcon.getConnectionId(), xid),
						th);
			} else
			{
				// With the ignore property set, the error is only logged, enforceEnd returns
				// normally and no flag changes.
				logger.log(JeusMessage_JDBC._102_LEVEL,
						JeusMessage_JDBC._102,
						new Object[] { pcon.getConnectionId(), xid },
						th);
			}
		}
	}

	public int prepare(Xid xid) throws XAException
	{
		// Starts at a value other than XA_RDONLY, so if prepare throws, the finally block keeps
		// the control connection.
		int result = -100;

		// Decides whose connection id appears in log and exception messages.
		JeusPooledConnection usedConnection = pcon;
		try
		{
			//connection control.
			if (useControlConnection)
			{
				xaControlConnection = pool.getXAControlConnection(useDisposableOnly);
				resource = xaControlConnection.getXAResource();
				usedConnection = xaControlConnection;
			}

			result = resource.prepare(xid);
			return result;
		} catch (Throwable th)
		{
			logger.log(JeusMessage_JDBC._37_LEVEL, JeusMessage_JDBC._37,
					new Object[] { usedConnection.getConnectionId(), xid }, th);

			if (th instanceof XAException)
				throw (XAException) th;

			throw new JeusXAException(JeusMessageBundles.getMessage(
					JeusMessage_JDBC._37, usedConnection.getConnectionId(), xid),
					th);
		} finally
		{
			// Only a read-only vote releases the control connection here; any other vote keeps it
			// for the commit or rollback that follows.
			if (result == XAResource.XA_RDONLY && useControlConnection && xaControlConnection != null)
			{
				//release control connection.
				useControlConnection = false;
				pool.closeControlConnection(xaControlConnection);
				xaControlConnection = null;
				resource = originalResource;
			}
		}
	}

	public void commit(Xid xid, boolean onephase) throws XAException
	{
		JeusPooledConnection usedConnection = pcon;
		try
		{
			// A two-phase commit reuses whatever resource prepare left in place, which is the
			// control connection when prepare borrowed one.
			if (onephase && useControlConnection)
			{
				//get control connection.
				xaControlConnection = pool.getXAControlConnection(useDisposableOnly);
				resource = xaControlConnection.getXAResource();
				usedConnection = xaControlConnection;
			}

			resource.commit(xid, onephase);
		} catch (Throwable th)
		{
			logger.log(JeusMessage_JDBC._24_LEVEL, JeusMessage_JDBC._24,
					new Object[] { usedConnection.getConnectionId(), xid }, th);

			if (th instanceof XAException)
				throw (XAException) th;

			throw new JeusXAException(JeusMessageBundles.getMessage(
					JeusMessage_JDBC._24, usedConnection.getConnectionId(), xid),
					th);
		} finally
		{
			// Releases the control connection whether commit succeeded or failed.
			if (useControlConnection && xaControlConnection != null)
			{
				//release control connection.
				useControlConnection = false;
				pool.closeControlConnection(xaControlConnection);
				xaControlConnection = null;
				resource = originalResource;
			}
		}
	}

	public void rollback(Xid xid) throws XAException
	{

		JeusPooledConnection usedConnection = pcon;
		try
		{
			//get control connection.
			if ((useControlConnection || useFastRollback) && xaControlConnection == null)
			{
				xaControlConnection = pool.getXAControlConnection(useDisposableOnly);
				resource = xaControlConnection.getXAResource();
				usedConnection = xaControlConnection;
			}

			resource.rollback(xid);

			// Records that the rollback ran on the control connection on behalf of the original
			// pooled connection.
			if ((useControlConnection || useFastRollback) && xaControlConnection != null)
			{
				logger.log(JeusMessage_JDBC._103_LEVEL,
						JeusMessage_JDBC._103,
						new Object[] { xaControlConnection.getConnectionId(),
								pcon.getConnectionId(), xid });
			}
		} catch (Throwable th)
		{
			logger.log(JeusMessage_JDBC._32_LEVEL, JeusMessage_JDBC._32,
					new Object[] { usedConnection.getConnectionId(), xid }, th);

			if (th instanceof XAException)
				throw (XAException) th;

			throw new JeusXAException(JeusMessageBundles.getMessage(
					JeusMessage_JDBC._32, usedConnection.getConnectionId(), xid),
					th);
		} finally
		{
			if ((useControlConnection || useFastRollback) && xaControlConnection != null)
			{
				//release control connection.
				useControlConnection = false;
				pool.closeControlConnection(xaControlConnection);
				xaControlConnection = null;
				resource = originalResource;
			}
		}
	}

	public XAConnection getXAConnection()
	{
		// Returns the control connection while one is held, otherwise null.
		return xaControlConnection;
	}

	public String getPoolUserName()
	{
		return pool.getUserName();
	}

	public String getName()
	{
		if (pool != null)
			return pool.getDataSourceId();
		else
			return null;
	}
}
