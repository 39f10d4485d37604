/*
 * Gives a DBSubjectQuery a database connection obtained from a DataSource looked up by JNDI name.
 * It fills the inherited conn and stmt fields, which the DBRealmConverter execute helpers use for
 * their statements and commits. Both connect methods reuse an open connection until close() clears
 * it.
 */
package jeus.security.resource;

import java.security.Principal;
import java.security.acl.Group;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Set;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.util.DBRealmConverter;

/**
 * this class is supposed to be implemented by user.
 */
public class CustomDBSubjectQuery extends DBRealmConverter implements DBSubjectQuery {
	/**
	 * Holds the DataSource from the latest lookup; it is reassigned each time a new connection is
	 * opened.
	 */
	private DataSource ds;

	/**
	 * dsExportName is the JNDI name looked up when a connection is needed; construction itself
	 * touches no database.
	 */
	public CustomDBSubjectQuery(String domain, String dsExportName) {
		domainName = domain;
		this.dsExportName = dsExportName;
	}

	/**
	 * Called at the start of each DBRealmConverter execute helper. It is skipped while conn is
	 * non-null. When it runs it disables auto-commit so the helpers' commit or rollback settles
	 * every statement in a call together, and it creates the shared Statement that executeUpdate
	 * and single-argument executeQuery need.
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
	 * Opens the connection like connect but leaves stmt untouched. This suits work done through
	 * prepareStatement on conn, as the keyed executeQuery and executeUpdateQuery helpers do.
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
	public Subject queryGetSubject(String name) throws ServiceException, jeus.security.base.SecurityException {
		return null;
	}

	@Override
	public Set queryGetSubjectNames() throws ServiceException {
		return null;
	}

	@Override
	public void queryAddSubject(Subject subject) {
	}

	@Override
	public void queryRemoveSubject(Subject subject) {
	}

	@Override
	public void queryAddSubject(Subject subject, boolean localAdd) {
	}

	@Override
	public void queryRemoveSubject(Subject subject, boolean localRemove) {
	}

	@Override
	public void queryRemoveSubject(String name) {
	}

	@Override
	public void querySubjectSave(Subject[] subjects) {
	}

	@Override
	public boolean queryUserExists(String userName) {
		return false;
	}

	@Override
	public boolean queryGroupExist(String groupName) {
		return false;
	}

	@Override
	public void queryAddGroup(Group group) {
	}

	@Override
	public void queryAddUserToGroup(String groupName, Principal principal) throws ServiceException {
	}

	@Override
	public Group queryGetGroup(String groupName) throws ServiceException {
		return null;
	}

	@Override
	public Set queryGetGroupNames() throws ServiceException {
		return null;
	}

	@Override
	public Group[] queryGetGroupList() throws ServiceException {
		return new Group[0];
	}

	@Override
	public void queryRemoveGroup(String groupName) {
	}

	@Override
	public void queryRemoveUserFromGroup(String groupName, Principal principal) {
	}

	@Override
	public boolean queryIsMember(String groupName, Principal principal) throws ServiceException {
		return false;
	}

	@Override
	public Enumeration queryGetMembersFromGroup(String groupName) throws ServiceException {
		return null;
	}

	@Override
	public Properties getinitProp() {
		return null;
	}

	@Override
	public void setProp(Properties prop) {
	}

}
