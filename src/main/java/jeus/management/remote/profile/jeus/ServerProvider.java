/*
 * Server-side counterpart of the profile provider. Each call returns a new
 * JeusSecurityServerHandler, which keeps the profile name and does not read the environment map.
 */
package jeus.management.remote.profile.jeus;

import com.sun.jmx.remote.generic.ProfileProviderException;
import com.sun.jmx.remote.generic.ProfileServer;
import com.sun.jmx.remote.generic.ProfileServerProvider;

import java.util.Map;

import jeus.management.remote.security.JeusSecurityServerHandler;

public class ServerProvider 
implements ProfileServerProvider
{

    @Override
    public ProfileServer createProfile(String profile, Map environment) throws ProfileProviderException {
        return new JeusSecurityServerHandler(profile, environment);
    }

}
