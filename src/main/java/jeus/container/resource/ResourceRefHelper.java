/*
 * Writes a resource reference's sharing scope and authentication type as two string properties on
 * a PropertyLinkRef, and reads them back from Properties. The property names and value spellings
 * written by createPropertyLinkRef must match what fetchShareable and fetchAppAuth parse. A null
 * Properties or an absent key yields the defaults: shareable, and container authentication.
 */
package jeus.container.resource;

import java.util.Properties;

import javax.annotation.Resource;

import jeus.jndi.jns.common.PropertyLinkRef;

public class ResourceRefHelper {
    public static final boolean DEFAULT_SHAREABLE = true;
    public static final Resource.AuthenticationType DEFAULT_AUTH_TYPE =
        Resource.AuthenticationType.CONTAINER;

    private static final String SHARING_SCOPE_PROPERTY_NAME = "res-sharing-scope";
    private static final String AUTH_PROPERTY_NAME = "res-auth";
    
    private static final String UNSHARABLE_PROPERTY_VALUE = "Unshareable";
    
    private static final String APP_AUTH_PROPERTY_VALUE = "application";
    
    public static PropertyLinkRef createPropertyLinkRef(String jndiName,
                                                        boolean shareable,
                                                        Resource.AuthenticationType authType) {

        Properties p = new Properties();
        p.setProperty(SHARING_SCOPE_PROPERTY_NAME, shareable ? "Shareable" : UNSHARABLE_PROPERTY_VALUE);
        // Stores the enum constant name, such as CONTAINER, which is the form valueOf in
        // fetchAppAuth accepts.
        p.setProperty(AUTH_PROPERTY_NAME, authType.name());

        return new PropertyLinkRef(jndiName, p);
    }

    public static boolean fetchShareable(Properties props) {
        if (props == null) {
            return DEFAULT_SHAREABLE;
        } else {
            String value = props.getProperty(SHARING_SCOPE_PROPERTY_NAME);
            if (value == null) {
                return DEFAULT_SHAREABLE;
            } else {
                // Only the exact, case-sensitive text Unshareable gives false; any other value,
                // including Shareable or unshareable, counts as shareable.
                boolean result = value.equals(UNSHARABLE_PROPERTY_VALUE) ? false: true;
                return result;
            }
        }
    }

    public static Resource.AuthenticationType fetchAppAuth(Properties props) {
        if (props == null) {
            return DEFAULT_AUTH_TYPE;
        } else {
            String auth = props.getProperty(AUTH_PROPERTY_NAME);
            if (auth == null) {
                return DEFAULT_AUTH_TYPE;
            } else {
                // Enum.valueOf throws IllegalArgumentException for any text that is not a constant
                // name, so the value must be spelled as createPropertyLinkRef writes it.
                return Resource.AuthenticationType.valueOf(auth);
            }
        }
    }
}
