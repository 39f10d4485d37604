package jeus.connector.pool;

import java.sql.SQLException;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;

/**
 * Creates pool connections; the id is passed through for the new connection to carry.
 */
public interface PhysicalConnectionFactory {
  /**
   * @param phyConnectionPool physical connection pool
   * @param subject pooled connection's subject, normally will be null for the case of general
   *          resource connection and normally will not be null for the case of jdbc connection
   * @param connectionRequestInfo pooled connection request info. normally will be null for the case
   *          of general resource connection and normally will not be null for the case of jdbc
   *          connection
   * @param isDisposable Whether you want to create disposable physical connection or not
   */
  PhysicalConnection createPhysicalConnection(PhysicalConnectionPool phyConnectionPool,
      Subject subject, ConnectionRequestInfo connectionRequestInfo, boolean isDisposable, String id)
      throws ResourceException, SQLException;

  /**
   * @return ManagedConnectionFactory or ConnectionPoolDataSource or XADataSource
   */
  Object getActualPhysicalConnectionFactory();
}
