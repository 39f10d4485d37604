/*
 * Client half of one remote invocation over a Connection. The constructor writes the call header,
 * and the caller then marshals arguments through the data or object output. executeCall flushes
 * those arguments, optionally runs the exchange through the JEUS network message layer, and reads
 * the return header. It then stores a primitive, array, string or object result in the inherited
 * response fields, or rethrows a server exception with a merged stack trace. Streams are created
 * lazily from the connection and cached in inherited fields. An interceptor, when present, sees
 * both the outgoing and incoming streams and shares the context map.
 */
package jeus.rmi.impl.transport;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.util.HashMap;
import java.util.Map;

import jeus.net.helper.MsgSync;
import sun.rmi.runtime.Log;
import jeus.rmi.impl.server.UnicastRef;
import jeus.rmi.impl.transport.net.JeusConnection;
import jeus.rmi.impl.transport.net.help.RMIPropertiesConstant;
import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.InterceptorContextProvider;
import jeus.rmi.spec.RemoteCall;
import jeus.rmi.spec.server.ObjID;
import jeus.util.properties.JeusRMIProperties;

public final class ClientStreamRemoteCall extends RemoteCall implements InterceptorContextProvider {

    /**
     * Holds the exception received from the server for getServerException; it stays null after a
     * normal return.
     */
    protected Exception serverException = null;

    /**
     * Class loader handed to the connection when the object input is first created, so returned
     * objects resolve against it.
     */
    private ClassLoader firstClassLoader;
    /**
     * Per-call map exposed to interceptors through getContext.
     */
    private Map context = new HashMap();

    /**
     * Stores the call's return metadata, then writes the header. With the JEUS network enabled,
     * the connection must be a JeusConnection and an extra leading byte precedes the header; the
     * buffer is initialised only when channels are in use.
     */
    public ClientStreamRemoteCall(Connection conn, ObjID id, int opnum, long hash,
                                  boolean _isSimpleParams, byte _returnTypeNumber,
                                  boolean _isVoidReturn, Method m, ClassLoader _cl)
            throws RemoteException {
        isSimpleParams = _isSimpleParams;
        returnTypeNumber = _returnTypeNumber;
        isVoidReturn = _isVoidReturn;
        method = m;
        firstClassLoader = _cl;
        // IOException is caught first so that stream failures become MarshalException; any other
        // failure, such as a ClassCastException from the connection cast, becomes
        // UnexpectedException.
        try {
            this.conn = conn;
            Transport.transportLog.log(Log.VERBOSE, "write remote call header...");
            if (JeusRMIProperties.USE_JEUS_NETWORK) {
                if (RMIPropertiesConstant.useChannel) {
                    ((JeusConnection) this.conn).intializeBuffer(2);
                }
                dout = getDataOutputStream();
                dout.write(2);
            } else {
                dout = getDataOutputStream();
            }
            // call header: stream type, object id, method hash
            dout.write(80);
            id.write(dout);
            dout.writeLong(hash);
        } catch (IOException e) {
            throw new MarshalException("Error marshaling call header", e);
        } catch (Exception e) {
            throw new UnexpectedException("Unable to set information from CallContext", e);
        }
    }

    /**
     * Lazily obtains and caches the connection's object output; the isWrite flag is not consulted.
     */
    @Override
    public ObjectOutput getOutputStream(boolean isWrite) throws IOException {
        if (out == null) {
            Transport.transportLog.log(Log.VERBOSE, "getting output stream");
            out = conn.getObjectOutput();
        }
        return out;
    }

    @Override
    public DataOutput getDataOutputStream() throws IOException {
        if (dout == null) {
            dout = conn.getDataOutput();
        }
        return dout;
    }

    /**
     * Flushes buffered arguments and releases the connection's output. out is cleared in finally,
     * so a later getOutputStream fetches a fresh stream even when flush or release throws; dout is
     * kept.
     */
    @Override
    public void releaseOutputStream() throws IOException {
        try {
            if (out != null) {
                try {
                    out.flush();
                } finally {
                }
            }
            conn.releaseOutputStream();
        } finally {
            out = null;
        }
    }

    /**
     * The object input is created only when a result or exception needs full deserialization, and
     * it uses firstClassLoader.
     */
    public ObjectInput getInnerInputStream() throws IOException {
        if (in == null) {
            Transport.transportLog.log(Log.VERBOSE, "getting input stream");
            in = conn.getObjectInput(firstClassLoader);
        }
        return in;
    }

    /**
     * Returns the call itself rather than the connection stream, so reads go through this object's
     * own ObjectInput methods.
     */
    @Override
    public ObjectInput getInputStream() throws IOException {
        return this;
    }

    @Override
    public DataInput getDataInputStream() throws IOException {
        if (din == null) {
            din = conn.getDataInput();
        }
        return din;
    }

    /**
     * A client call never writes a result, so this always fails.
     */
    @Override
    public ObjectOutput getResultStream(boolean success) throws IOException,
            StreamCorruptedException {
        throw new StreamCorruptedException("should not be called");
    }

    /**
     * Blocks until the reply arrives. For a void method the return code must be 85, which ends the
     * call normally with no value, or 2; otherwise it must be 1 or 2. Any other code, and any I/O
     * error while reading it, ends in UnmarshalException. Example: a void call answered with 1 is
     * neither 85 nor 2, so it fails as invalid.
     */
    @Override
    public void executeCall() throws Exception {

        DataInputStream rd = null;
        byte returnType;

        // The interceptor writes into the same stream the arguments used: the data output when
        // parameters are simple, and the object output otherwise. It runs before the flush, so its
        // bytes travel with the call.
        ClientInterceptor clientIntercepter = getClientIntercepter();

        if (clientIntercepter != null)
            clientIntercepter.intercept(isSimpleParams ? getDataOutputStream() : getOutputStream(), this);

        releaseOutputStream();

        // 메시지 전송후, 응답을 Blocking으로 기다린다.
        if (JeusRMIProperties.USE_JEUS_NETWORK) {
            // The wait for a reply is bounded by WAIT_TIME_OUT. If waitReply yields anything other
            // than a byte array, that becomes an IOException and then an UnmarshalException.
            MsgSync sync = new MsgSync(JeusRMIProperties.WAIT_TIME_OUT);


            // 메시지 전송
            try {
                ((JeusConnection) conn).write(sync);
                if (Transport.transportLog.isLoggable(Log.BRIEF)) {
                    Transport.transportLog.log(Log.BRIEF, " Call Message Send ");
                }
            } catch (IOException e) {
                throw new MarshalException("Occured Exception during writing call message", e);
            }

            // 결과 수신
            try {
                Object object = sync.waitReply();
                // 호출 결과가 돌아왔다고 간주
                if (!(object instanceof byte[]))
                    throw new IOException("received Exception msg : " + object);
                byte[] resultMsg = (byte[]) object;
                if (Transport.transportLog.isLoggable(Log.BRIEF)) {
                    Transport.transportLog.log(Log.BRIEF, " Result Message is received ");
                }


                // 리시브
                ((JeusConnection) conn).setByteArrayInputStream(resultMsg);
                // Reads the first byte of the reply loaded into the connection just above; only 3
                // is accepted, and any other value rejects the reply.
                int msgType = conn.getDataInput().readByte();

                switch (msgType) {
                    case 3:
                        break;
                    default:
                        throw new IOException("unknown message : " + resultMsg[0]);
                }

            } catch (IOException e) {
                throw new UnmarshalException("Occured Exception during " +
                        "reading call result message", e);
            }

        }

        try {
            // The cast requires the connection's data input to be a DataInputStream. In network
            // mode this continues reading the same reply right after its leading byte.
            rd = (DataInputStream) getDataInputStream();
            byte op = rd.readByte();
            if (isVoidReturn) {
                if (op == 85) {
                    if (clientIntercepter != null)
                        clientIntercepter.afterIntercept(getDataInputStream(), this);
                    return;
                } else if (op != 2) {
                    throw new UnmarshalException("Transport return code " +
                            "invalid: " + op);
                }
            } else if (op != 1
                    && op != 2) {
                if (Transport.transportLog.isLoggable(Log.BRIEF)) {
                    Transport.transportLog.log(Log.BRIEF, "Transport return code invalid: " + op);
                }
                throw new UnmarshalException("Transport return code invalid: " + op);
            }
            returnType = op;
        } catch (UnmarshalException ex) {
            // UnmarshalException is itself an IOException, so it is rethrown here to avoid being
            // wrapped again by the next clause.
            throw ex;
        } catch (IOException e) {
            throw new UnmarshalException("Error unmarshaling return header", e);
        }

        switch (returnType) {
            // value returned
            case 1:
                // returnTypeNumber selects the reader: 1 to 8 are primitives, 9 to 16 are
                // primitive arrays read through the inherited helpers, 17 is a String and 18 is
                // any object. A value outside 1 to 18 reads nothing and leaves every response
                // field untouched.
                switch (returnTypeNumber) {
                    case 1:
                        int_Response_Value = rd.readInt();
                        break;
                    case 2:
                        boolean_Response_Value = rd.readBoolean();
                        break;
                    case 3:
                        byte_Response_Value = rd.readByte();
                        break;
                    case 4:
                        char_Response_Value = rd.readChar();
                        break;
                    case 5:
                        short_Response_Value = rd.readShort();
                        break;
                    case 6:
                        long_Response_Value = rd.readLong();
                        break;
                    case 7:
                        float_Response_Value = rd.readFloat();
                        break;
                    case 8:
                        double_Response_Value = rd.readDouble();
                        break;
                    case 9:
                        int_ARRARY_Response_Value = readIntArray(rd);
                        break;
                    case 10:
                        boolean_ARRARY_Response_Value = readBooleanArray(rd);
                        break;
                    case 11:
                        byte_ARRARY_Response_Value = readByteArray(rd);
                        break;
                    case 12:
                        char_ARRARY_Response_Value = readCharArray(rd);
                        break;
                    case 13:
                        short_ARRARY_Response_Value = readShortArray(rd);
                        break;
                    case 14:
                        long_ARRARY_Response_Value = readLongArray(rd);
                        break;
                    case 15:
                        float_ARRARY_Response_Value = readFloatArray(rd);
                        break;
                    case 16:
                        double_ARRARY_Response_Value = readDoubleArray(rd);
                        break;
                    // String result layout: a null flag byte, where 0 means null; otherwise a
                    // second byte follows. If that byte is 2, modified UTF-8 follows in the data
                    // stream; any other value means a serialized object follows in the object
                    // stream. Example: bytes 1 and 2 followed by UTF data take the readUTF path.
                    case 17: {
                        byte isNull = rd.readByte();
                        if (isNull == 0) {
                            string_Response_Value = null;
                            break;
                        } else {
                            byte _isUTF = rd.readByte();
                            if (_isUTF == 2) {
                                string_Response_Value = rd.readUTF();
                                break;
                            }
                        }
                        getInnerInputStream();
                        string_Response_Value = (String) in.readObject();
                        break;
                    }
                    // Same layout as case 17, but the value is kept as an Object without a cast.
                    case 18: {
                        byte isNull = rd.readByte();
                        if (isNull == 0) {
                            object_Response_Value = null;
                            break;
                        } else {
                            byte _isUTF = rd.readByte();
                            if (_isUTF == 2) {
                                object_Response_Value = rd.readUTF();
                                break;
                            }
                        }
                        getInnerInputStream();
                        object_Response_Value = in.readObject();
                        break;
                    }
                }
                // The interceptor receives the data input positioned just after the decoded value.
                if (clientIntercepter != null)
                    clientIntercepter.afterIntercept(getDataInputStream(), this);
                return;
            // exception returned
            case 2:

                // An exception is always read through the object stream, so full deserialization
                // happens here.
                getInnerInputStream();
                Object ex;
                try {
                    ex = in.readObject();
                } catch (Exception e) {
                    throw new UnmarshalException("Error unmarshaling return", e);
                }
                if (ex instanceof Exception) {
                    if (clientIntercepter != null) {
                        // Interceptor failures are printed and swallowed, so the server's
                        // exception is still the one thrown.
                        try {
                            clientIntercepter.exceptionOccurred((Exception) ex, this);
                        } catch (Throwable t) {
                            // intercept시 호출된 Exception은 throw하지 않고, stack dump.
                            t.printStackTrace();
                        }
                    }
                    // exceptionReceivedFromServer always throws, so this branch never falls
                    // through.
                    exceptionReceivedFromServer((Exception) ex);
                } else {
                    throw new UnmarshalException("Return type not Exception");
                }
        }

        if (Transport.transportLog.isLoggable(Log.BRIEF)) {
            Transport.transportLog.log(Log.BRIEF, "Return code invalid: " + returnType);
        }
        throw new UnmarshalException("Return code invalid: " + returnType);
    }

    /**
     * Records the exception, appends the current client stack after the server frames, and
     * rethrows it. Example: 5 server frames and 12 client frames give 17 frames, with the server
     * frames first at indexes 0 to 4.
     */
    private void exceptionReceivedFromServer(Exception ex) throws Exception {
        serverException = ex;
        // Augment the remote stack trace with local stack trace.
        StackTraceElement[] serverTrace = ex.getStackTrace();
        StackTraceElement[] clientTrace = new Throwable().getStackTrace();
        StackTraceElement[] combinedTrace =
                new StackTraceElement[serverTrace.length + clientTrace.length];
        System.arraycopy(serverTrace, 0, combinedTrace, 0, serverTrace.length);
        System.arraycopy(clientTrace, 0, combinedTrace, serverTrace.length,
                clientTrace.length);
        ex.setStackTrace(combinedTrace);
        if (UnicastRef.clientCallLog.isLoggable(Log.BRIEF)) {
            // The endpoint lookup happens only when BRIEF logging is on.
            Endpoint ep = conn.getChannel().getEndpoint();
            UnicastRef.clientCallLog.log(Log.BRIEF, "outbound call " +
                    "received exception: [" + ep + "] exception: ", ex);
        }
        throw ex;
    }

    public Exception getServerException() {
        return (serverException);
    }

    public Map getContext() {
        return context;
    }
}
