/*
 * Exposes a session-manager network time tolerance as a constant and, when the class is first
 * initialized, removes a set of session-server keys from the jeusProperties collection inherited
 * from JeusProperties.
 */
package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusSessionManagerProperties extends JeusProperties
{
    /**
     * Read from the jeus.session.networktime.tolerance system property, falling back to 60000 when
     * it is not set.
     */
    public static final long TIME_TOLERANCE = getLongSystemProperty("jeus.session.networktime.tolerance",60000);

    static {
		// These removals run once, at class initialization, and act on a static collection shared
		// with every other JeusProperties subclass.
		jeusProperties.remove("jeus.sessionserver.ascyn");
		jeusProperties.remove("jeus.sessionserver.clientusenio");
		jeusProperties.remove("jeus.sessionserver.usessl");
		jeusProperties.remove("jeus.sessionserver.retrycount");

		jeusProperties.remove("jeus.sessionserver.writequeuelimit");
		jeusProperties.remove("jeus.sessionserver.writequeuerestart");

		jeusProperties.remove("jeus.sessionserver.sessionconsistent");

		jeusProperties.remove("jeus.sessionserver.memory.max");
		jeusProperties.remove("jeus.sessionserver.memory.passivationratio");
		jeusProperties.remove("jeus.sessionserver.memory.enablegc");
		jeusProperties.remove("jeus.sessionserver.recovery.trycount");
		jeusProperties.remove("jeus.sessionserver.io.retry");
	}
}
