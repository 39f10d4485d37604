package jeus.util.logging;

import java.util.Map;
import java.util.logging.Handler;

/**
 * A handler that is set up from a property map (logging presets and the server configuration)
 * and carries a name.
 */
public abstract class JeusHandler extends Handler {

	public abstract void setProperty(Map properties) throws Exception;

	public abstract String getName();

	public abstract void setName(String name);
}
