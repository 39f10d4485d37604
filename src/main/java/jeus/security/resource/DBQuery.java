/*
 * Declares a getter for initial properties and a setter for properties.
 */
package jeus.security.resource;

import java.util.Properties;

public interface DBQuery {

    public Properties getinitProp();

    public void setProp(Properties authProp);

}
