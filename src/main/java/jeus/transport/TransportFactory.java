package jeus.transport;

import java.io.IOException;

import jeus.util.finder.FactoryFinder;

/**
 * Transport 생성, 관리한다.
 * FactoryFinder를 사용하여 클래스를 Load한다.
 * META-INF/services/jeus/transport/ 아래의 Resource를 사용한다.
 *
 */
public abstract class TransportFactory {
    /**
     * Factory classes are found by name under this resource prefix.
     */
    private static FactoryFinder finder = new FactoryFinder("META-INF/services/jeus/transport/");

    /**
     * 지정된 Transport를 생성한다.
     *
     * @param name
     * @return
     * @throws TransportException
     */
    public static TransportFactory getTransportFactory(String name) throws TransportException {
        // All four lookup and instantiation failures are wrapped as TransportException so callers
        // handle one type.
        try {
            // The cast fails with ClassCastException, not TransportException, if the named class
            // is not a TransportFactory.
            return (TransportFactory) finder.newInstance(name);
        } catch (IllegalAccessException e) {
            throw new TransportException(e);
        } catch (InstantiationException e) {
            throw new TransportException(e);
        } catch (IOException e) {
            throw new TransportException(e);
        } catch (ClassNotFoundException e) {
            throw new TransportException(e);
        }
    }

    /**
     * TransportConfig를 생성한다.
     *
     * @param destination
     * @return
     * @throws TransportException
     */
    public abstract TransportConfig createTransportConfig(String destination) throws TransportException;

    /**
     * 디폴트 TransportConfig를 생성한다.
     *
     * @return
     * @throws TransportException
     */
    public abstract TransportConfig createTransportConfig() throws TransportException;

    /**
     * 지정된 Config로 TransportServer를 생성한다.
     *
     * @param config
     * @return
     * @throws TransportException
     */
    public abstract TransportServer bind(TransportConfig config) throws TransportException;

    /**
     * 지정된 Config로 Transport를 생성한다.
     *
     * @param config
     * @return
     * @throws TransportException
     */
    public abstract Transport connect(TransportConfig config) throws TransportException;
}
