/*
 * Carries Oracle statement-caching settings for a pool through a JNDI Reference. The DBDSBindInfo
 * overload reads the implicit-caching flag and the maximum statement count from the pool's
 * OracleDataSource. postGetReference stores them as strings, and the Reference overload parses
 * them back and applies them to the datasource. isOracle9i records whether the read worked; when
 * it is false, the two settings are neither stored nor restored.
 */
package jeus.jdbc.driver.oracle;

import java.util.Hashtable;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

import jeus.jdbc.connectionpool.ConnectionPool;
import jeus.jdbc.connectionpool.ConnectionPoolException;
import jeus.jdbc.datasource.DBDSBindInfo;

import oracle.jdbc.pool.OracleDataSource;

public class OracleConnectionPool extends ConnectionPool {
	private boolean implicitCahingEnabled = false;
	private int maxStatements = 0;
	private boolean isOracle9i = false;

	/**
	 * Positions of the addresses inside the Reference. postGetReference adds them in this order
	 * and the Reference overload reads them at these positions, so both sides must agree.
	 */
	private static final int ISORACLE9i = 0;
	private static final int IMPLICITCAHINGENABLED = 1;
	private static final int MAXSTATEMETS = 2;

	public OracleConnectionPool(DBDSBindInfo dbInfo)
	throws ConnectionPoolException {

		super(dbInfo);
	}

	public OracleConnectionPool() {
	}

	protected void setExternalFunction(DBDSBindInfo info)
	throws ConnectionPoolException {
		// Any Throwable, such as a ClassCastException when the datasource is not an
		// OracleDataSource, turns the caching support off instead of failing pool setup.
		try {
			implicitCahingEnabled = 
				((OracleDataSource) getDataSource()).getImplicitCachingEnabled();
			maxStatements = 
				((OracleDataSource) getDataSource()).getMaxStatements();
			isOracle9i = true;
		} catch (Throwable t) {
			isOracle9i = false;
		}
	}

	protected void setExternalFunction(Reference ref, Hashtable env)
	throws ConnectionPoolException {
		try {
			// A value of true in any letter case gives true, and any other text gives false.
			isOracle9i = new Boolean((String) ref.get(ISORACLE9i).getContent()).booleanValue();
			if (isOracle9i) {
				implicitCahingEnabled = new Boolean((String) ref.get(IMPLICITCAHINGENABLED).getContent()).booleanValue();
				// If parsing fails, the catch below sets isOracle9i to false, but
				// implicitCahingEnabled may already hold the parsed value.
				maxStatements = Integer.parseInt((String) ref.get(MAXSTATEMETS).getContent());
				((OracleDataSource) getDataSource()).setImplicitCachingEnabled(implicitCahingEnabled);
				((OracleDataSource) getDataSource()).setMaxStatements(maxStatements);
			}
		} catch (Throwable t) {
			isOracle9i = false;
		}
	}

	protected Reference postGetReference() {
		Reference ref =  new Reference(this.getClass().getName(),null, null);
		// With caching on and 20 statements, positions 0, 1 and 2 hold true, true and 20.
		ref.add(ISORACLE9i, new StringRefAddr("ISORACLE9i", (new Boolean(isOracle9i)).toString()));
		if (isOracle9i) {
			ref.add(IMPLICITCAHINGENABLED, new StringRefAddr("IMPLICITCAHINGENABLED", (new Boolean(implicitCahingEnabled)).toString()));
			ref.add(MAXSTATEMETS, new StringRefAddr("MAXSTATEMETS", Integer.toString(maxStatements)) );
		}
		return ref;
	}
}
