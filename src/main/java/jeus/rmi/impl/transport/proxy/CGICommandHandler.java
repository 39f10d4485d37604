/*
 * Named CGI command whose execute reports client and server failures separately.
 */
package jeus.rmi.impl.transport.proxy;

interface CGICommandHandler {
    public String getName();
    public void execute(String commandArgs) throws CGIClientException, CGIServerException;
}
