/*
 * Reads the shipped config/JEUSMain.xml with JAXB, turns its first database entry into a
 * DBDSBindInfo, and tests validation and DataSource creation against it. Each case calls shipped()
 * again to get a fresh descriptor, so a change made in one case does not carry into the next. The
 * file path is resolved against the working directory.
 */
package jeus.jdbc.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.sql.ConnectionPoolDataSource;
import javax.xml.bind.JAXBContext;

import jeus.descriptor.bind.DBDSBindInfoJB;
import jeus.xml.binding.jeusDD.JeusSystemType;

import org.junit.jupiter.api.Test;

class DBDSBindInfoTest {
    /**
     * get(0) takes the first database element and throws if the configuration has none.
     */
    static DBDSBindInfo shipped() throws Exception {
        JeusSystemType system = (JeusSystemType) JAXBContext.newInstance(JeusSystemType.class)
                .createUnmarshaller().unmarshal(new File("config/JEUSMain.xml"));
        return DBDSBindInfoJB.getDBDSBindInfoDescriptor(system.getDatabase().get(0));
    }

    @Test
    void configuredDataSourceBecomesTheDriversDataSource() throws Exception {
        DBDSBindInfo info = shipped();
        info.validate();
        assertEquals(DBDSBindInfo.XADS, info.getDataSourceType());
        info.addDBPropertyValue("NoSuchProperty", "x"); // skipped, as the driver has no setter
        // The type name lets the string "7" reach the driver's int setter; the assertion below
        // reads the 7 back.
        info.addDBPropertyValue("LoginTimeout", "7", "java.lang.Integer");
        // Builds the class named in the descriptor and applies its properties; the cast holds for
        // the shipped driver class.
        ConnectionPoolDataSource ds = (ConnectionPoolDataSource) DataSourceGenerator.getDataSource(info);
        assertEquals(7, ds.getLoginTimeout());
        // A pooled connection opened with the descriptor's own user and password shows that the
        // settings give a working database.
        try (Connection c = ds.getPooledConnection(info.getUser(), info.getPassword()).getConnection();
             ResultSet rs = c.createStatement().executeQuery("select 1")) {
            rs.next();
            assertEquals(1, rs.getInt(1));
        }
    }

    @Test
    void validateRefusesWrongVendorAndMissingFields() throws Exception {
        DBDSBindInfo wrongVendor = shipped();
        wrongVendor.setVendor("Oracle");
        assertThrows(DBDataSourceException.class, wrongVendor::validate);

        DBDSBindInfo noClass = shipped();
        // An empty class name is refused just as a missing one is.
        noClass.setDataSourceClassName("");
        assertThrows(DBDataSourceException.class, noClass::validate);

        DBDSBindInfo noId = shipped();
        noId.setDataSourceId(null);
        assertThrows(DBDataSourceException.class, noId::validate);

        DBDSBindInfo noDriver = shipped();
        // validate is not called here; the unknown class name fails only when the generator tries
        // to build it.
        noDriver.setDataSourceClassName("no.such.Driver");
        assertThrows(DBDataSourceException.class, () -> DataSourceGenerator.getDataSource(noDriver));
    }
}
