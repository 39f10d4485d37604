/*
 * Ignores the config it is given. Each call to createStreamContentHandlerCreator returns a new
 * ContentHandlerCreator, so the created handlers share no state.
 */
package jeus.transport.jeus;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.protocol.message.ContentHandlerCreator;

public class DefaultStreamContentHandlerCreatorFactory implements StreamContentHandlerCreatorFactory {
    public DefaultStreamContentHandlerCreatorFactory(@SuppressWarnings("unused") JEUSTransportConfig config) {
    }

    public StreamContentHandlerCreator createStreamContentHandlerCreator() {
        return new ContentHandlerCreator();
    }
}
