package jeus.ejb.client;

/**
 * Interface to invoke EJB local view.
 */
public interface LocalCallInvocationHandler {
    /**
     * invokes the invoke method on the local view.
     *
     * @param appComponentId the application component id
     * @param businessInterface the business interface name
     * @param invocationInfo the invocation arguments
     * @return the result of the invocation
     * @throws Exception
     */
    public Object call(String appComponentId, String businessInterface, Object[] invocationInfo) throws Exception;
}
