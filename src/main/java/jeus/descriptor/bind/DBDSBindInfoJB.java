/*
 * Turns a parsed database configuration element into a DBDSBindInfo for the JDBC data source
 * layer, and converts leak-action and destroy-policy settings between their schema values and int
 * codes. getDBDSBindInfoDescriptor copies identity and type fields, builds a Vector of
 * ResourceConfigurationProperty entries through setDBPropertyValue plus each free-form property,
 * decrypts passwords, and then maps connection pool settings when a pool element exists. The leak
 * action uses 0 for no action, 1 for warning, 2 for auto close and 9 for unset or unknown, while
 * the destroy policy uses 0 and 1. All members are static, and the returned object is a plain
 * DBDSBindInfo.
 */
package jeus.descriptor.bind;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import jeus.descriptor.jeusserver.ResourceConfigurationProperty;
import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.jdbc.datasource.DBDataSourceException;
import jeus.security.base.DecryptionException;
import jeus.security.util.EncryptionUtil;
import jeus.util.message.JeusMessage_JDBC;
import jeus.xml.binding.jeusDD.ActionOnResourceLeakType;
import jeus.xml.binding.jeusDD.DatabaseConnectionPoolType;
import jeus.xml.binding.jeusDD.DatabaseType;
import jeus.xml.binding.jeusDD.DestroyPolicyOnCheckQueryType;
import jeus.xml.binding.jeusDD.JdbcConnectionTraceType;
import jeus.xml.binding.jeusDD.TypePropertyType;
import jeus.xml.binding.jeusDD.WaitFreeConnectionType;

public class DBDSBindInfoJB extends DBDSBindInfo
        implements Serializable {

    // Property String
    public final static String PR_DATABASE_NAME = "DatabaseName";
    public final static String PR_DATA_SOURCE_NAME = "DataSourceName";
    public final static String PR_SERVICE_NAME = "ServiceName";
    public final static String PR_DESCRIPTION = "Description";
    public final static String PR_NETWORK_PROTOCOL = "NetworkProtocol";
    public final static String PR_PASSWORD = "Password";
    public final static String PR_PORT_NUMBER = "PortNumber";
    public final static String PR_SERVER_NAME = "ServerName";
    public final static String PR_USER = "User";
    /**
     * This constant is private, but like PR_PORT_NUMBER it makes setDBPropertyValue type the entry
     * as java.lang.Integer.
     */
    private final static String PR_LOGIN_TIMEOUT = "LoginTimeout";
    public final static String PR_DRIVER_TYPE = "DriverType";

    /**
     * Appends one property only when the list is non-null and both name and value contain
     * non-blank text, so absent or blank config fields yield no entry. The value is stored
     * untrimmed. For example, ("PortNumber", "1521") adds an Integer-typed entry, while ("User", "
     * ") adds nothing.
     */
    public static void setDBPropertyValue(Vector propertyList, String givenName,
            String value) {
        if (propertyList == null) {
            return;
        }
        if (givenName == null || givenName.trim().equals("")) {
            return;
        }
        if (value == null || value.trim().equals("")) {
            return;
        }
        ResourceConfigurationProperty citem = new ResourceConfigurationProperty();
        citem.setName(givenName);
        if (givenName.equals(PR_PORT_NUMBER)
                || givenName.equals(PR_LOGIN_TIMEOUT)) {
            citem.setType("java.lang.Integer");
        } else {
            citem.setType("java.lang.String");
        }
        citem.setValue(value);
        propertyList.add(citem);
    }

    public static int convertToStaticInteger(ActionOnResourceLeakType type) {
        if (type == ActionOnResourceLeakType.NO_ACTION) {
            return 0;
        }
        else if (type == ActionOnResourceLeakType.WARNING) {
            return 1;
        }
        else if (type == ActionOnResourceLeakType.AUTO_CLOSE) {
            return 2;
        }
        // Any other value, including null, falls through to 9, the same code used when the leak
        // action is not configured.
        return 9;
    }

    public static DBDSBindInfo getDBDSBindInfoDescriptor(DatabaseType dbt) throws DBDataSourceException {
        DBDSBindInfo dbInfo = new DBDSBindInfo();
        if (dbt.getVendor() != null) {
            dbInfo.setVendor(dbt.getVendor().value());
        }
        // The data source id and JNDI export name fall back on each other. With only an export
        // name of jdbc/x, both become jdbc/x; with neither set, both stay as DBDSBindInfo leaves
        // them.
        if (dbt.isSetExportName() && dbt.isSetDataSourceId()) {
            dbInfo.setDataSourceId(dbt.getDataSourceId());
            dbInfo.setJndiExportName(dbt.getExportName());
        } else if (dbt.isSetDataSourceId()) {
            dbInfo.setDataSourceId(dbt.getDataSourceId());
            dbInfo.setJndiExportName(dbt.getDataSourceId());
        } else if (dbt.isSetExportName()) {
            dbInfo.setDataSourceId(dbt.getExportName());
            dbInfo.setJndiExportName(dbt.getExportName());
        }
        if (dbt.isSetDataSourceTarget()) {
            dbInfo.setDataSourceTargetList(dbt.getDataSourceTarget());
        }
        // Unlike vendor, the data source type is read with no null check, so the element must
        // carry one.
        dbInfo.setDataSourceType(dbt.getDataSourceType().value());
        if (dbt.getDataSourceClassName() != null) {
            dbInfo.setDataSourceClassName(dbt.getDataSourceClassName());
        }
        if (dbt.isSetAutoCommit()) {
            dbInfo.setAutoCommitValue(dbt.isAutoCommit());
            dbInfo.setUseAutoCommitSetting(true);
        }

        Vector newProperty = new Vector();

        // Properties
        setDBPropertyValue(newProperty, PR_DATABASE_NAME, dbt.getDatabaseName());
        setDBPropertyValue(newProperty, PR_DATA_SOURCE_NAME, dbt.getDataSourceName());
        setDBPropertyValue(newProperty, PR_SERVICE_NAME, dbt.getServiceName());
        setDBPropertyValue(newProperty, PR_DESCRIPTION, dbt.getDescription());
        setDBPropertyValue(newProperty, PR_NETWORK_PROTOCOL, dbt.getNetworkProtocol());

        // The Password property keeps the value as configured, while the bind info gets the
        // decrypted form. A decryption failure is reported with the data source id resolved above.
        setDBPropertyValue(newProperty, PR_PASSWORD, dbt.getPassword());
        try {
            dbInfo.setPassword(EncryptionUtil.decryptPassword(dbt.getPassword()));
        } catch (DecryptionException decryptionException) {
            throw new DBDataSourceException(JeusMessage_JDBC._392, dbInfo.getDataSourceId(), decryptionException);
        }

        // Port and login timeout are added only when explicitly set, so no numeric default is
        // turned into a property.
        if (dbt.isSetPortNumber()) {
            setDBPropertyValue(newProperty, PR_PORT_NUMBER,
                    String.valueOf(dbt.getPortNumber()));
        }
        setDBPropertyValue(newProperty, PR_SERVER_NAME, dbt.getServerName());
        setDBPropertyValue(newProperty, PR_USER, dbt.getUser());
        dbInfo.setUser(dbt.getUser());
        setDBPropertyValue(newProperty, PR_DRIVER_TYPE, dbt.getDriverType());
        if (dbt.isSetLoginTimeout()) {
            setDBPropertyValue(newProperty, PR_LOGIN_TIMEOUT,
                    String.valueOf(dbt.getLoginTimeout()));
        }
        // Others
        List pList = dbt.getProperty();
        TypePropertyType prop;
        ResourceConfigurationProperty citem;
        // Free-form properties are copied with their own type and no blank filtering. Because this
        // loop runs after the dedicated fields, a property named user or password, in any letter
        // case, overrides the user and decrypted password set above.
        for (int i = 0; i < pList.size(); i++) {
            prop = (TypePropertyType) pList.get(i);
            citem = new ResourceConfigurationProperty();
            citem.setName(prop.getName());
            citem.setValue(prop.getValue());
            citem.setType(prop.getType());
            newProperty.add(citem);

            if (prop.getName().equalsIgnoreCase("user")) {
                dbInfo.setUser(prop.getValue());
            }
            if (prop.getName().equalsIgnoreCase("password")) {
                try {
                    dbInfo.setPassword(EncryptionUtil.decryptPassword(prop.getValue()));
                } catch (DecryptionException decryptionException) {
                    throw new DBDataSourceException(JeusMessage_JDBC._392, dbInfo.getDataSourceId(), decryptionException);
                }
            }
        }

        dbInfo.setStmtQueryTimeout(dbt.getStmtQueryTimeout());

        // An unset leak action is stored as 9, matching the fallback in convertToStaticInteger.
        if (dbt.isSetActionOnConnectionLeak()) {
            dbInfo
                    .setActionOnConnectionLeak(convertToStaticInteger(dbt.getActionOnConnectionLeak()));
        } else {
            dbInfo.setActionOnConnectionLeak(9);
        }
        // The vector is assigned to the field before mergeDSAccountsProperties is called, so the
        // merge runs on the complete list built above.
        dbInfo.properties = newProperty;
        dbInfo.mergeDSAccountsProperties();

        // Without a connection-pool element, every pool setting below is skipped and keeps the
        // value DBDSBindInfo already holds.
        DatabaseConnectionPoolType cpt = dbt.getConnectionPool();
        if (cpt != null) {
            // DBA delegation is turned on only for a non-empty name; otherwise its three settings
            // stay untouched. The non-transactional delegation flag below, by contrast, is set to
            // false explicitly.
            if (cpt.getDelegationDba() != null
                    && !cpt.getDelegationDba().equals("")) {
                dbInfo.setIsDbaDataSourceUsed(true);
                dbInfo.setDbaDataSourceName(cpt.getDelegationDba());
                dbInfo.setSessionKillTimeout(cpt.getDbaTimeout());
            }

            if (cpt.getDelegationDatasource() != null
                    && !cpt.getDelegationDatasource().equals("")) {
                dbInfo.setNonTxDelegatedDataSourceRequired(true);
                dbInfo.setNonTxDelegatedDataSourceName(cpt
                        .getDelegationDatasource());
            } else {
                dbInfo.setNonTxDelegatedDataSourceRequired(false);
            }
            if (cpt.getPooling() != null) {
                dbInfo.setMax(cpt.getPooling().getMax());
                dbInfo.setMin(cpt.getPooling().getMin());
                dbInfo.setResizingPeriod(cpt.getPooling().getPeriod());
                dbInfo.setStep(cpt.getPooling().getStep());
            }
            // Waiting defaults to false when the element is absent, and the wait time is set only
            // when the element is present.
            WaitFreeConnectionType wfct = cpt.getWaitFreeConnection();
            if (wfct != null) {
                dbInfo.setWaiting(wfct.isEnableWait());
                dbInfo.setWaitTime(wfct.getWaitTime());
            } else {
                dbInfo.setWaiting(false);
            }
            dbInfo.setMaxUseCount(cpt.getMaxUseCount());
            dbInfo.setCheckQuery(cpt.getCheckQuery());
            dbInfo.setCheckQueryTimeout(cpt.getCheckQueryTimeout());
            dbInfo.setCheckQueryClassName(cpt.getCheckQueryClass());
            dbInfo.setCheckQueryPeriod(cpt.getCheckQueryPeriod());
            dbInfo.setValidationRetrialCount(cpt.getCheckQueryRetrialCount());

            // The policy maps to 0 for failed-connection-only and 1 for all-connections; any other
            // value leaves the setting unchanged.
            if (cpt.isSetDestroyPolicyOnCheckQuery()) {
                DestroyPolicyOnCheckQueryType destroyPolicyType = cpt.getDestroyPolicyOnCheckQuery();
                if (destroyPolicyType == DestroyPolicyOnCheckQueryType.FAILED_CONNECTION_ONLY) {
                    dbInfo.setDestroyPolicyOnCheckQuery(0);
                } else if (destroyPolicyType == DestroyPolicyOnCheckQueryType.ALL_CONNECTIONS) {
                    dbInfo.setDestroyPolicyOnCheckQuery(1);
                }
            }

            dbInfo.setStmtCachingSize(cpt.getStmtCachingSize());
            dbInfo.setFetchSize(cpt.getStmtFetchSize());
            dbInfo.setUseSQLTrace(cpt.isUseSqlTrace());

            // Trace flags are copied only when the trace element is present and enabled, so a
            // disabled element leaves both at their current values.
            if (cpt.isSetConnectionTrace()) {
                JdbcConnectionTraceType traceType = cpt.getConnectionTrace();
                if (traceType.isEnabled()) {
                    dbInfo.setUseConnectionTrace(traceType.isGetConnectionTrace());
                    dbInfo.setUseSetAutoCommitTrace(traceType.isAutoCommitTrace());
                }
            }

            dbInfo.setNonValidationInterval(cpt.getNonValidationInterval());
            dbInfo.setKeepConnectionHandleOpen(cpt.isKeepConnectionHandleOpen());
            dbInfo.setInitSql(cpt.getInitSql());
        }
        return dbInfo;
    }

    /**
     * This is the inverse of convertToStaticInteger for codes 0 to 2 only. Code 9, the unset code,
     * has no name and throws like any other number.
     */
    public static String convertActionOnConnectionLeakToString(int type) {
        switch (type) {
        case 0:
            return ActionOnResourceLeakType.NO_ACTION.value();
        case 1:
            return ActionOnResourceLeakType.WARNING.value();
        case 2:
            return ActionOnResourceLeakType.AUTO_CLOSE.value();
        }
        throw new IllegalArgumentException("illegal action type : " + type);
    }

    /**
     * Names match case-insensitively, and an empty string gives 9. A null argument fails every
     * test, since "".equals(null) and equalsIgnoreCase(null) are both false, and ends in the
     * IllegalArgumentException.
     */
    public static int convertActionOnConnectionLeakToInt(String type) {
        if ("".equals(type)) {
            return 9;
        } else if (ActionOnResourceLeakType.NO_ACTION.value().equalsIgnoreCase(type)) {
            return 0;
        } else if (ActionOnResourceLeakType.WARNING.value().equalsIgnoreCase(type)) {
            return 1;
        } else if (ActionOnResourceLeakType.AUTO_CLOSE.value().equalsIgnoreCase(type)) {
            return 2;
        }
        throw new IllegalArgumentException("illegal action name : " + type);
    }

    /**
     * Unlike the leak-action parser, there is no unset code here: an empty or unknown name throws.
     */
    public static int convertDestroyPolicyToInt(String type) {
        if (DestroyPolicyOnCheckQueryType.FAILED_CONNECTION_ONLY.value().equalsIgnoreCase(type)) {
            return 0;
        } else if (DestroyPolicyOnCheckQueryType.ALL_CONNECTIONS.value().equalsIgnoreCase(type)) {
            return 1;
        }
        throw new IllegalArgumentException("illegal policy name : " + type);
    }
}
