package jeus.security.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Base for realm stores, holding one shared connection and statements per instance; subclasses
 * supply connect().
 */
public abstract class DBRealmConverter {
	protected Connection conn;
	protected Statement stmt;
	protected PreparedStatement pstmt;
	protected String domainName;
	protected String dsExportName;
	/**
	 * Defaults to oracle unless a subclass sets the vendor.
	 */
	protected String vendor = "oracle";
	protected Properties prop;

	/**
	 * close specified Connection, Statement or PreparedStatement
	 */
	public void close() {
		try {
			if (stmt != null)
				stmt.close();

			if (conn != null)
				conn.close();

			if (pstmt != null)
				pstmt.close();
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}
		} finally {
			stmt = null;
			conn = null;
			pstmt = null;
		}
	}

	abstract protected void connect() throws Exception;

	/**
	 * execute update query
	 * @param String[] sqls query list
	 */
	public void executeUpdate(String[] sqls) {
		int i;
		try {
			connect();
			for (i = 0; i < sqls.length; i++) {
				stmt.executeUpdate(sqls[i]);
			}
			conn.commit();
			close();
		} catch (SQLException e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			// conn may still be null if connect() itself threw, in which case this inner catch
			// absorbs the resulting exception.
			try {
				conn.rollback();
			} catch (Exception ex) {
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
				}
			}

			close();
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			close();
		}
	}

	/**
	 * execute query
	 * @param String sql
	 * @return ResultSet
	 */
	public ResultSet executeQuery(String sql) {
		ResultSet result = null;

		try {
			connect();
			result = stmt.executeQuery(sql);
		} catch (SQLException e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			close();
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			close();
		}

		return result;
	}

	/**
	 * execute query
	 * @param String sql, String keys[]
	 * @return ResultSet
	 */
	public ResultSet executeQuery(String sql, String keys[]) {
		ResultSet result = null;

		try {
			connect();
			pstmt = conn.prepareStatement(sql);
			for (int i = 1; i <= keys.length; i++) {
				pstmt.setString(i, keys[i-1]);
			}
			result = pstmt.executeQuery();
		} catch (SQLException e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			e.printStackTrace();
			close();
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			e.printStackTrace();
			close();
		}

		return result;
	}

	/**
	 * execute update query
	 * @param String sql, String keys[]
	 */
	public void executeUpdateQuery(String sql, String keys[]) {
		try {
			connect();
			pstmt = conn.prepareStatement(sql);
			for (int i = 1; i <= keys.length; i++) {
				pstmt.setString(i, keys[i-1]);
			}
			pstmt.executeUpdate();
			conn.commit();
			close();
		} catch (SQLException e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			e.printStackTrace();
			close();
		} catch (Exception e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, e);
			}

			e.printStackTrace();
			close();
		}
	}

	/**
	 * make query to create table
	 * @param String table, String[] columns, String[] columnsType, String[] primaryKeyColumns
	 * @return String query
	 */
	protected String getCreateQuery(String table, String[] columns, String[] columnsType, String[] primaryKeyColumns) {
		SQLBuilder s = new SQLBuilder();

		s.initCreateTableSQL();
		s.setTableName(table);
		s.beginColumnDeclaration();

		// Primary key columns also get NOT NULL. columnsType must be at least as long as columns.
		for (int i = 0; i < columns.length; i++) {
			s.addColumnDeclaration(columns[i], columnsType[i]);
			for (int j = 0; j < primaryKeyColumns.length; j++) {
				if (columns[i].equals(primaryKeyColumns[j])) {
					s.addNotNullConstraint();
				}
			}
		}

		s.beginPrimaryKeyConstraint();
		for (int i = 0; i < primaryKeyColumns.length; i++) {
			s.addColumnName(primaryKeyColumns[i]);
		}
		s.finishPrimaryKeyConstraint();
		s.finishColumnDeclaration();

		return s.getSQL();
	}

	/**
	 * make query to add data
	 * @param String table, String[] columns, String[] values
	 * @return String query
	 */
	protected String getInsertQuery(String table, String[] columns, String[] values) {
		SQLBuilder s = new SQLBuilder();

		s.initInsertSQL();
		s.setTableName(table);
		s.beginColumnName();
		s.addColumnName(columns);
		s.finishColumnName();
		s.beginValues();
		s.addValueList(columns.length, values);
		s.finishValues();

		return s.getSQL();
	}

	/**
	 * make query to get data
	 * @param String table, String[] columns, String[] whereColumns, String[] values
	 * @return String query
	 */
	protected String getSelectQuery(String table, String[] columns, String[] whereColumns, String[] values) {
		SQLBuilder s = new SQLBuilder();

		s.initSelectSQL();
		s.addColumnName(columns);
		s.beginFromClause();
		s.setTableName(table);
		s.finishFromClause();
		s.beginWhereClause();
		s.addWhereQuestion(whereColumns, values);
		s.finishWhereClause();

		return s.getSQL();
	}

	/**
	 * make query to drop
	 * @param String table
	 * @return String query
	 */
	protected String getDropQuery(String table) {
		SQLBuilder s = new SQLBuilder();

		s.initDeleteTableSQL();
		s.setTableName(table);
		// Appends the cascade constraints clause to the drop statement.
		s.addString("cascade constraints");

		return s.getSQL();
	}

	/**
	 * make query to update
	 * @param String table, String[] columns, String[] columnValues, String[] whereColumns, String[] whereColumnValues
	 * @return String query
	 */
	protected String getUpDateQuery(String table, String[] columns, String[] columnValues, String[] whereColumns, String[] whereColumnValues) {
		SQLBuilder s = new SQLBuilder();

		s.initUpdateSQL();
		s.setTableName(table);
		s.beginSetClause();
		// Starts at index 1, so columns[0] is never set; callers put the key column first.
		for (int i = 1; i < columns.length; i++) {
			s.addSetColumn(columns[i], columnValues[i]);
		}
		s.finishSetClause();

		s.beginWhereClause();
		s.addWhereQuestion(whereColumns, whereColumnValues);
		s.finishWhereClause();

		return s.getSQL();
	}

	/**
	 * make query to delete
	 * @param String table
	 * @return String query
	 */
	protected String getDeleteQuery(String table) {
		SQLBuilder s = new SQLBuilder();

		s.initDeleteSQL();
		s.setTableName(table);

		return s.getSQL();
	}

	/**
	 * make query to delete
	 * @param String table, String[] whereColumns, String[] whereColumnValues
	 * @return String query
	 */
	protected String getDeleteQuery(String table, String[] whereColumns, String[] whereColumnValues) {
		SQLBuilder s = new SQLBuilder();

		s.initDeleteSQL();
		s.setTableName(table);
		s.beginWhereClause();
		s.addWhereQuestion(whereColumns, whereColumnValues);
		s.finishWhereClause();

		return s.getSQL();
	}

}
