package jeus.transport;

import jeus.util.config.Config;

/**
 * jeus.transport.Transport를 생성할 때 사용되는 Configuration이다.
 *
 */
public abstract class TransportConfig extends Config {
}
