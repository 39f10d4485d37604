package jeus.server.resource;

/**
 * It specifies the authentication type of resource manager
 */
public final class ResourceAuthenticationType {
	/**
	 * Conatiner-managed sign-on : signing on to a resource-manager
     * using the authentication data supplied during the creation of the 
     * connection.
	 */
    public static final ResourceAuthenticationType CONTAINER = new ResourceAuthenticationType("container");

	/**
	 * Application-managed sign-on : Connection establishment by the invoking application code
	 */
    public static final ResourceAuthenticationType APPLICATION = new ResourceAuthenticationType("application");
    
    /**
     * Identity is by instance: no equals is defined, so compare with == against CONTAINER or
     * APPLICATION, which valueOf returns.
     */
    private final String name;
    
    /**
     * Public, so extra instances can exist; such an instance is never returned by valueOf and
     * never equals the constants under ==.
     */
    public ResourceAuthenticationType(final String paramName) {
        name = paramName;
    }
    
    /**
	 * Returns name
     * @return name 
	 */
    public String name() {
        return name;
    }
    
    /**
     * It converts a string into ResourceAuthenticationType
     * @param value
     * @return the matching type, or null when value is null or is neither "container" nor "application"
     */
    public static ResourceAuthenticationType valueOf(final String value) {
        if (value == null)
            return null;
        // Matching ignores case, so "Container" and "CONTAINER" both give CONTAINER.
        if (value.equalsIgnoreCase(CONTAINER.name()))
            return CONTAINER;
        if (value.equalsIgnoreCase(APPLICATION.name()))
            return APPLICATION;
        return null;
    }
}
