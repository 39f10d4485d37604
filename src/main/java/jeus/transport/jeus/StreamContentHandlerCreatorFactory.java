/*
 * Supplies the StreamContentHandlerCreator a JEUS Endpoint is built with.
 */
package jeus.transport.jeus;

import jeus.io.handler.StreamContentHandlerCreator;

public interface StreamContentHandlerCreatorFactory {
    StreamContentHandlerCreator createStreamContentHandlerCreator();
}
