/*
 * Fills a buffer wrapper from the endpoint's socket channel and exposes the received bytes through
 * delegating getters and a reusable ByteBufferInputStream. read() pulls what the channel has
 * ready, and the endpoint is told of a disconnect through reportException rather than an exception
 * thrown to the caller.
 */
package jeus.io.impl.nio.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import jeus.io.impl.StreamHandlerImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public class ChannelInputStreamBuffer  {
        protected ReadableByteChannel channel;
    protected AdvancedByteBuffer advancedByteBuffer;
    private ByteBufferInputStream bbis;
    
    protected StreamHandlerImpl endpoint;
    
    protected final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");
    
    public ChannelInputStreamBuffer(StreamHandlerImpl endpoint) {
        this(endpoint, ByteBufferCreator.DEFAULT_BUFFER_SIZE);
    }
    
    protected ChannelInputStreamBuffer(StreamHandlerImpl endpoint, int bufferSize) {
        this.endpoint = endpoint;
        // A Socket has a channel only if it was created through one; a null channel makes
        // readBuffer report a disconnect.
        this.channel = endpoint.getSocket().getChannel();
        this.advancedByteBuffer = new AdvancedByteBuffer(bufferSize);
        this.bbis = new ByteBufferInputStream();
    }    
    
    public void setReadBufferState(){
        advancedByteBuffer.flip();
    }
    
    public void ensureWhileReadingBuffer(int payloadSize){
        advancedByteBuffer.ensureWhileReadingBuffer(payloadSize);
    }
    

    public void get(byte[] b) {
        advancedByteBuffer.get(b);
    }
    
    /**
     * Returns -1 on end of stream, otherwise the wrapper's position after the read rather than the
     * byte count.
     */
    public int read() throws IOException {
        int result = readBuffer(advancedByteBuffer.getByteBuffer());
        if(result<0) return -1;
        return advancedByteBuffer.position();
    }
    
    /**
     * Loops until the channel yields 0 bytes, the buffer fills, or end of stream, updating the
     * endpoint's last read time after every call. If end of stream follows some data, the count is
     * returned and channel is set to null, so the next call reports the disconnect and returns -1.
     */
    protected int readBuffer(ByteBuffer dst) throws IOException
    {
        int totalByte = 0;
        
        if(channel==null){
            endpoint.reportException(new IOException("disconnected"));
            return -1;
        }
        while (true)
        {
            int readByte = channel.read(dst);
            endpoint.setLastReadTime(System.currentTimeMillis());
            
            if (readByte < 0)
            {// disconnected
                if (totalByte > 0)
                {
                    channel = null;
                    return totalByte;
                }
                else
                {
                    endpoint.reportException(new IOException("disconnected"));
                    return readByte;
                }
            }
            else if (readByte == 0)
            {// there is nothing to read. (non-blocking mode)
                return totalByte;
            }
            
            totalByte += readByte;
            
            if (dst.hasRemaining())
            {
                continue;
            }
            else
            {// the buffer is full
                return totalByte;
            }
        }
        
    }    
    
    public int position()
    {
        return advancedByteBuffer.position();
    }
    
    public int readInt()
    {
        return advancedByteBuffer.getInt();
    }
    
    /**
     * The same stream instance is returned on every call, given the wrapper's current buffer each
     * time.
     */
    public InputStream getInputStream(int appMsgLength)
    {
        bbis.setByteBuffer(advancedByteBuffer.getByteBuffer());
        return bbis;
    }
    
    /**
     * Only the buffer wrapper is closed here; the channel is left open.
     */
    public void close(){
        if(logger.isLoggable(JeusMessage_Network._303_LEVEL))
            logger.log(JeusMessage_Network._303_LEVEL, JeusMessage_Network._303, endpoint);
        if(logger.isLoggable(JeusMessage_Network._314_LEVEL))
            logger.log(JeusMessage_Network._314_LEVEL, JeusMessage_Network._314);
        
        if(advancedByteBuffer != null) {
            advancedByteBuffer.close();
            advancedByteBuffer = null;
        }
    }
    
    public void get(byte[] b, int position) {
        advancedByteBuffer.get(b, position);        
    }    

}
