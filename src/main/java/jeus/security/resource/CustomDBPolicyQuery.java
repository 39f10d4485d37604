/*
 * Gives a DBPolicyQuery a database connection obtained from a DataSource looked up by JNDI name.
 * It fills the inherited conn and stmt fields so that the DBRealmConverter execute helpers run
 * their SQL on that connection.
 */
package jeus.security.resource;

import java.util.Properties;
import java.util.Set;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import jeus.security.base.Policy;
import jeus.security.base.ServiceException;
import jeus.security.util.DBRealmConverter;

/**
 * this class is supposed to be implemented by user.
 */
public class CustomDBPolicyQuery extends DBRealmConverter implements DBPolicyQuery {
	/**
	 * Holds the DataSource from the latest lookup; it is replaced each time a new connection is
	 * opened.
	 */
	private DataSource ds;

	/**
	 * Sets only the inherited domain and JNDI name, and no connection is opened here; vendor keeps
	 * the "oracle" default from DBRealmConverter.
	 */
	public CustomDBPolicyQuery(String domain, String dsExportName) {
		domainName = domain;
		this.dsExportName = dsExportName;
	}

	/**
	 * The DBRealmConverter execute helpers call this before each use. It does nothing while conn
	 * is set, so one connection is reused until close() resets it to null. Auto-commit is off, so
	 * the commit or rollback in executeUpdate decides the fate of a whole batch.
	 */
	@Override
	protected void connect() throws Exception {
		if (conn == null) {
			InitialContext ctx = new InitialContext();
			ds = (DataSource) ctx.lookup(dsExportName);
			conn = ds.getConnection();
			conn.setAutoCommit(false);
			stmt = conn.createStatement();
		}
	}

	/**
	 * Same lookup as connect but without creating a Statement, so stmt keeps whatever value it
	 * already had.
	 */
	public void selectConnect() throws Exception {
		if (conn == null) {
			InitialContext ctx = new InitialContext();
			ds = (DataSource) ctx.lookup(dsExportName);
			conn = ds.getConnection();
			conn.setAutoCommit(false);
		}
	}

	@Override
	public Policy queryGetPolicy(String contextId) throws ServiceException, SecurityException {
		return null;
	}

	@Override
	public Set queryGetPolicyIds() throws ServiceException, SecurityException {
		return null;
	}

	@Override
	public void queryAddPolicy(Policy policy) throws ServiceException {
	}

	@Override
	public void queryRemovePolicy(Policy policy) throws ServiceException, SecurityException {
	}

	@Override
	public void queryRemovePolicy(String contextId) throws ServiceException, SecurityException {
	}

	@Override
	public void queryPolicySave(Policy[] policies) throws ServiceException {
	}

	@Override
	public Properties getinitProp() {
		return null;
	}

	@Override
	public void setProp(Properties prop) {
	}

}
