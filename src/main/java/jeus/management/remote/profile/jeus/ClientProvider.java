/*
 * Gives the generic JMX connector its client-side security profile. Each createProfile call builds
 * a new JeusSecurityClientHandler, which reads its subject from the supplied environment map.
 */
package jeus.management.remote.profile.jeus;

import com.sun.jmx.remote.generic.ProfileClient;
import com.sun.jmx.remote.generic.ProfileClientProvider;
import com.sun.jmx.remote.generic.ProfileProviderException;

import java.util.Map;

import jeus.management.remote.security.JeusSecurityClientHandler;

public class ClientProvider 
implements ProfileClientProvider {

    @Override
    public ProfileClient createProfile(String profile, Map environment) throws ProfileProviderException {
        return new JeusSecurityClientHandler(profile, environment);
    }

}
