package jeus.util.config;

import java.io.Serializable;

/**
 * Base type of the settings objects handed to the factories that build with them (e.g.
 * jeus.transport.TransportConfig).
 */
public abstract class Config implements Serializable {
}
