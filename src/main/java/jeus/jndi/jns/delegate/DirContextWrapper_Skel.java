/*
 * Receives remote calls aimed at a DirContextWrapper on the server side and turns each one into a
 * direct Java method call. dispatch first works out which operation is meant: it either maps a
 * per-method hash to an operation number or, when a number is given, checks an interface hash. It
 * then casts the target, reads the arguments from the call's input stream in signature order,
 * releases that stream, invokes the matching wrapper method and writes any result to the result
 * stream. The operations table lists the same methods in the same order as the switch cases, so
 * table index i and case i describe one method.
 */
package jeus.jndi.jns.delegate;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/**
 * Implements the Skeleton contract with no instance fields. The only data shared between calls is
 * the static operations table, and no shown code writes to it after it is built. Every call is
 * therefore handled entirely from its own arguments and the RemoteCall it was given, and nothing
 * carries over from one dispatch to the next.
 */
public final class DirContextWrapper_Skel implements Skeleton {
    /**
     * Signature strings for the remote methods, ordered so that the array index equals the
     * operation number handled by the switch case of the same number in dispatch. For example,
     * index 0 is addToEnvironment, index 5 is close and index 54 is unbind(Name). Within one
     * method name the String-named overloads come before the Name-named ones. Inserting or moving
     * an entry without renumbering both the hash chain and the switch would send calls to the
     * wrong method.
     */
    private static final Operation[] operations = new Operation[]{
            new Operation("java.lang.Object addToEnvironment(java.lang.String, java.lang.Object)"),
            new Operation("void bind(java.lang.String, java.lang.Object)"),
            new Operation("void bind(java.lang.String, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("void bind(javax.naming.Name, java.lang.Object)"),
            new Operation("void bind(javax.naming.Name, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("void close()"),
            new Operation("java.lang.String composeName(java.lang.String, java.lang.String)"),
            new Operation("javax.naming.Name composeName(javax.naming.Name, javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteContext createSubcontext(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext createSubcontext(java.lang.String, javax.naming.directory.Attributes)"),
            new Operation("jeus.jndi.jns.delegate.RemoteContext createSubcontext(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext createSubcontext(javax.naming.Name, javax.naming.directory.Attributes)"),
            new Operation("void destroySubcontext(java.lang.String)"),
            new Operation("void destroySubcontext(javax.naming.Name)"),
            new Operation("javax.naming.directory.Attributes getAttributes(java.lang.String)"),
            new Operation("javax.naming.directory.Attributes getAttributes(java.lang.String, java.lang.String[])"),
            new Operation("javax.naming.directory.Attributes getAttributes(javax.naming.Name)"),
            new Operation("javax.naming.directory.Attributes getAttributes(javax.naming.Name, java.lang.String[])"),
            new Operation("java.util.Hashtable getEnvironment()"),
            new Operation("java.lang.String getNameInNamespace()"),
            new Operation("javax.naming.NameParser getNameParser(java.lang.String)"),
            new Operation("javax.naming.NameParser getNameParser(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchema(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchema(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchemaClassDefinition(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchemaClassDefinition(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration list(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration list(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration listBindings(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration listBindings(javax.naming.Name)"),
            new Operation("java.lang.Object lookup(java.lang.String)"),
            new Operation("java.lang.Object lookup(javax.naming.Name)"),
            new Operation("java.lang.Object lookupLink(java.lang.String)"),
            new Operation("java.lang.Object lookupLink(javax.naming.Name)"),
            new Operation("void modifyAttributes(java.lang.String, int, javax.naming.directory.Attributes)"),
            new Operation("void modifyAttributes(java.lang.String, javax.naming.directory.ModificationItem[])"),
            new Operation("void modifyAttributes(javax.naming.Name, int, javax.naming.directory.Attributes)"),
            new Operation("void modifyAttributes(javax.naming.Name, javax.naming.directory.ModificationItem[])"),
            new Operation("void rebind(java.lang.String, java.lang.Object)"),
            new Operation("void rebind(java.lang.String, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("void rebind(javax.naming.Name, java.lang.Object)"),
            new Operation("void rebind(javax.naming.Name, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("java.lang.Object removeFromEnvironment(java.lang.String)"),
            new Operation("void rename(java.lang.String, java.lang.String)"),
            new Operation("void rename(javax.naming.Name, javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(java.lang.String, java.lang.String, javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(java.lang.String, java.lang.String, java.lang.Object[], javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(java.lang.String, javax.naming.directory.Attributes)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(java.lang.String, javax.naming.directory.Attributes, java.lang.String[])"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(javax.naming.Name, java.lang.String, javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(javax.naming.Name, java.lang.String, java.lang.Object[], javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(javax.naming.Name, javax.naming.directory.Attributes)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(javax.naming.Name, javax.naming.directory.Attributes, java.lang.String[])"),
            new Operation("void unbind(java.lang.String)"),
            new Operation("void unbind(javax.naming.Name)")
    };
    /**
     * Interface hash a caller must send when it names the method by a non-negative operation
     * number. dispatch compares the incoming hash against this same literal value and rejects any
     * difference with SkeletonMismatchException before the target is touched.
     */
    private static final long interfaceHash = 8030442525570826576L;

    /**
     * Handles one incoming call. remote is the exported target, opnum is an operation number or a
     * negative value, and hash is either a method hash (when opnum is negative) or the interface
     * hash. The steps always run in the same order: resolve the operation, cast the target, read
     * all arguments, release the input stream, invoke, then open the result stream and write the
     * return value. Exceptions thrown by the wrapper leave dispatch before any result stream is
     * requested. The deprecation warning is suppressed because Skeleton, RemoteCall and Operation
     * are deprecated parts of java.rmi.server.
     */
    @SuppressWarnings("deprecation")
    public void dispatch(Remote remote, RemoteCall remoteCall, int opnum, long hash) throws Exception {
        // a negative operation number means the call is identified by its method hash
        if (opnum < 0) {
            // Each hash in this chain maps to exactly one operation index. For example, opnum -1
            // with hash 7423587362257126597 becomes opnum 0 and is served as
            // addToEnvironment(String, Object). The tests run top to bottom and the first equal
            // hash wins, so every hash must stay distinct for each index to remain reachable.
            if (hash == 7423587362257126597L) {
                opnum = 0;
            } else if (hash == 2512476498253195943L) {
                opnum = 1;
            } else if (hash == -30300972809130665L) {
                opnum = 2;
            } else if (hash == 4746601859634963434L) {
                opnum = 3;
            } else if (hash == -4398804600262348223L) {
                opnum = 4;
            } else if (hash == -4742752445160157748L) {
                // Operation 5, close, is the first one with no arguments. Its case still releases
                // the input stream before calling the wrapper, which keeps the same order as the
                // cases that read arguments.
                opnum = 5;
            } else if (hash == -397955118207351708L) {
                opnum = 6;
            } else if (hash == -4674196241299859862L) {
                opnum = 7;
            } else if (hash == -3838849795442483085L) {
                // Operations 8 to 11 are the four createSubcontext overloads, in this order:
                // String, String with Attributes, Name, Name with Attributes. Only the forms that
                // take Attributes return a RemoteDirContext.
                opnum = 8;
            } else if (hash == -210058646329817555L) {
                opnum = 9;
            } else if (hash == 3595441390744479346L) {
                opnum = 10;
            } else if (hash == -8131765061828923374L) {
                opnum = 11;
            } else if (hash == -5484013438598057362L) {
                opnum = 12;
            } else if (hash == 1989154285507206592L) {
                opnum = 13;
            } else if (hash == 3181045864810655816L) {
                opnum = 14;
            } else if (hash == 410814444417516571L) {
                opnum = 15;
            } else if (hash == -4788739474327392708L) {
                opnum = 16;
            } else if (hash == -514786288663185891L) {
                opnum = 17;
            } else if (hash == 6831211682874889519L) {
                // Operations 18 and 19, getEnvironment and getNameInNamespace, take no arguments,
                // so their cases read nothing from the input stream.
                opnum = 18;
            } else if (hash == -1194853037862003409L) {
                opnum = 19;
            } else if (hash == 5710977930164118855L) {
                opnum = 20;
            } else if (hash == -8896846450780974690L) {
                opnum = 21;
            } else if (hash == 7043172269728055722L) {
                opnum = 22;
            } else if (hash == 4924056540403069698L) {
                opnum = 23;
            } else if (hash == 747990366156876063L) {
                opnum = 24;
            } else if (hash == -8376529413320383462L) {
                opnum = 25;
            } else if (hash == 8570847880020877062L) {
                opnum = 26;
            } else if (hash == 7104810116164735054L) {
                opnum = 27;
            } else if (hash == 1294376074568096587L) {
                opnum = 28;
            } else if (hash == -4069847848799828692L) {
                opnum = 29;
            } else if (hash == -1898805598492908578L) {
                opnum = 30;
            } else if (hash == -790108502850547550L) {
                opnum = 31;
            } else if (hash == -7059825740248303745L) {
                opnum = 32;
            } else if (hash == -8326898712775774153L) {
                opnum = 33;
            } else if (hash == 6736487743091984510L) {
                // Operations 34 to 37 are the four modifyAttributes overloads. Operations 34 and
                // 36 carry a primitive int that the switch reads with readInt rather than
                // readObject.
                opnum = 34;
            } else if (hash == -7979244894718909438L) {
                opnum = 35;
            } else if (hash == -5186983125517822749L) {
                opnum = 36;
            } else if (hash == -2569121254528243760L) {
                opnum = 37;
            } else if (hash == -129221743250872862L) {
                opnum = 38;
            } else if (hash == -7980719740855633369L) {
                opnum = 39;
            } else if (hash == 8031864381464841478L) {
                opnum = 40;
            } else if (hash == 1114849208032914208L) {
                opnum = 41;
            } else if (hash == -7172282782142951249L) {
                opnum = 42;
            } else if (hash == 2349483723651990964L) {
                opnum = 43;
            } else if (hash == -1948007926874613057L) {
                opnum = 44;
            } else if (hash == -200135757901956425L) {
                // Operations 45 to 52 are the eight search overloads. The four String-named forms
                // come first, followed by the four Name-named forms in the same order, so
                // operation n and operation n plus 4 differ only in the type of the name.
                opnum = 45;
            } else if (hash == 5761432353664650787L) {
                opnum = 46;
            } else if (hash == 2513221634592434700L) {
                opnum = 47;
            } else if (hash == -1515218592776923037L) {
                opnum = 48;
            } else if (hash == 1478273599910079118L) {
                opnum = 49;
            } else if (hash == -7019234525973886167L) {
                opnum = 50;
            } else if (hash == 3030107556438108980L) {
                opnum = 51;
            } else if (hash == -7117251053610014950L) {
                opnum = 52;
            } else if (hash == 7305022919901907578L) {
                opnum = 53;
            } else if (hash == 8176650517119097487L) {
                opnum = 54;
            } else {
                // A negative opnum whose hash matches none of the 55 entries ends here. The call
                // is rejected before the target is cast or any stream is read, released or
                // written.
                throw new UnmarshalException("invalid method hash");
            }
        } else if (hash != 8030442525570826576L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }

        // The cast runs after the operation has been resolved and before any argument is read. A
        // target of any other type stops dispatch with ClassCastException, which this method does
        // not catch.
        DirContextWrapper dirContextWrapper = (DirContextWrapper) remote;
        // Each case reads its own fixed argument list, so the order in which the caller wrote the
        // arguments must match the order read here. Every case ends in break or throw, so no case
        // falls through into the next one.
        switch (opnum) {
            // addToEnvironment reads the property name and then its value. It sends back whatever
            // the wrapper returns as the previous value; that may be null, and writeObject encodes
            // null as a null reference.
            case 0: {
                String propName;
                Object propVal;
                try {
                    // Arguments come off the stream in signature order. Reading them in any other
                    // order would deserialize each value into the wrong variable or fail a cast.
                    ObjectInput inputStream = remoteCall.getInputStream();
                    // If the caller sent a value of another type, the cast throws
                    // ClassCastException. That exception is not one of the two caught below, so it
                    // propagates out of dispatch directly, while the finally block still releases
                    // the stream.
                    propName = (String) inputStream.readObject();
                    propVal = inputStream.readObject();
                } catch (IOException ioexception) {
                    // Stream failures and unknown classes are both reported as UnmarshalException,
                    // with the original exception kept as the cause. The caller therefore sees one
                    // kind of argument-decoding error whatever went wrong underneath.
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    // Releasing in finally frees the input stream on success and on failure alike.
                    // It also happens before the wrapper method runs, so the stream is not held
                    // while the operation executes.
                    remoteCall.releaseInputStream();
                }

                // The wrapper is invoked only after every argument has been read. Any checked or
                // runtime exception it throws leaves dispatch before getResultStream is called, so
                // no normal-return reply is started here.
                Object previous = dirContextWrapper.addToEnvironment(propName, propVal);

                try {
                    // getResultStream(true) opens the stream for a normal return. The returned
                    // value is written into it only after the stream exists, because the reply
                    // header has to come before the value.
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(previous);
                } catch (IOException ioexception) {
                    // A failure while opening the stream or serializing the result is wrapped as
                    // MarshalException. At this point the wrapper call has already run, so its
                    // effect on the environment stays in place even though the caller gets an
                    // error.
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // bind with a String name reads the name and then the object to store. After the
            // wrapper binds them, an empty normal-return reply is sent.
            case 1: {
                String name;
                Object object;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    object = inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.bind(name, object);

                try {
                    // Void operations still request the result stream so that the caller receives
                    // a normal-return reply. Nothing is written into it, and a failure to open it
                    // becomes MarshalException.
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // bind with a String name, the object and Attributes, read in that order. A null
            // Attributes reference written by the caller is read back as null and passed to the
            // wrapper as it is.
            case 2: {
                String name;
                Object object;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    object = inputStream.readObject();
                    // Attributes is the third value on the stream. If a caller wrote only two
                    // values, this read fails, and the resulting IOException surfaces as
                    // UnmarshalException.
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.bind(name, object, attributes);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // Same as operation 1, except that the name arrives as a serialized javax.naming.Name.
            // If the class of that Name cannot be loaded here, readObject throws
            // ClassNotFoundException, which becomes UnmarshalException.
            case 3: {
                Name name;
                Object object;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    object = inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.bind(name, object);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 2: three values are read (name, object, Attributes), and
            // an empty reply is sent after the wrapper binds them.
            case 4: {
                Name name;
                Object object;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    object = inputStream.readObject();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.bind(name, object, attributes);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // close takes no arguments, so the input stream is released without being read. The
            // case has no braces because it declares no local variables.
            case 5:
                remoteCall.releaseInputStream();

                // If close throws, the exception leaves dispatch before the result stream is
                // requested, as with every other wrapper call in this switch.
                dirContextWrapper.close();

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;

            // composeName with String values. The second value read is the prefix, matching the
            // signature order (name, prefix), and the composed String from the wrapper is written
            // back.
            case 6: {
                String name;
                String prefix;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    prefix = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                String composed = dirContextWrapper.composeName(name, prefix);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(composed);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // composeName with Name values. Both arguments are read as Name, and the composed Name
            // returned by the wrapper is serialized back with writeObject.
            case 7: {
                Name name;
                Name prefix;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    prefix = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Name composed = dirContextWrapper.composeName(name, prefix);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(composed);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // createSubcontext with only a String name. Its result type is RemoteContext, unlike
            // operation 9, which also takes Attributes and returns a RemoteDirContext.
            case 8: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteContext remoteContext = dirContextWrapper.createSubcontext(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(remoteContext);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // createSubcontext with a String name and Attributes. The name is read first and then
            // the Attributes, and the RemoteDirContext from the wrapper is written as the return
            // value.
            case 9: {
                String name;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteDirContext remoteDirContext = dirContextWrapper.createSubcontext(name, attributes);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(remoteDirContext);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 8. Exactly one value is read, and a RemoteContext is
            // written back.
            case 10: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteContext remoteContext = dirContextWrapper.createSubcontext(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(remoteContext);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 9. The Name and Attributes are read in that order, and a
            // RemoteDirContext is written back.
            case 11: {
                Name name;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteDirContext remoteDirContext = dirContextWrapper.createSubcontext(name, attributes);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(remoteDirContext);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // destroySubcontext with a String name. One value is read, and the reply carries no
            // return value.
            case 12: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.destroySubcontext(name);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // destroySubcontext with a Name. It behaves like operation 12 except that the name
            // must deserialize as a javax.naming.Name.
            case 13: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.destroySubcontext(name);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getAttributes with only a String name. The single Attributes object the wrapper
            // returns, possibly null, is serialized back whole.
            case 14: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Attributes attributes = dirContextWrapper.getAttributes(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(attributes);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getAttributes with a String name and an array of attribute ids. The array is read as
            // one object, so a null array arrives as null. How a null or empty array is treated is
            // left to the wrapper.
            case 15: {
                String name;
                String[] attrIds;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    attrIds = (String[]) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Attributes attributes = dirContextWrapper.getAttributes(name, attrIds);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(attributes);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 14. One value is read, and the wrapper's Attributes
            // result is written back.
            case 16: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Attributes attributes = dirContextWrapper.getAttributes(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(attributes);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 15. The name is read first and then the String array of
            // ids.
            case 17: {
                Name name;
                String[] attrIds;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    attrIds = (String[]) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Attributes attributes = dirContextWrapper.getAttributes(name, attrIds);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(attributes);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getEnvironment takes no arguments. The table the wrapper returns is serialized as it
            // stands at the moment writeObject runs.
            case 18: {
                remoteCall.releaseInputStream();

                // The raw Hashtable type matches the "java.util.Hashtable getEnvironment()"
                // signature at index 18 of operations.
                Hashtable environment = dirContextWrapper.getEnvironment();

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(environment);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getNameInNamespace takes no arguments. The String the wrapper returns is written
            // back, and a null result is encoded as a null reference.
            case 19: {
                remoteCall.releaseInputStream();

                String nameInNamespace = dirContextWrapper.getNameInNamespace();

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(nameInNamespace);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getNameParser with a String name. The NameParser is sent back with writeObject, so
            // an instance that cannot be serialized surfaces as MarshalException after the wrapper
            // call has completed.
            case 20: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                NameParser nameParser = dirContextWrapper.getNameParser(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(nameParser);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 20. One Name is read, and the NameParser result is
            // written the same way.
            case 21: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                NameParser nameParser = dirContextWrapper.getNameParser(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(nameParser);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getSchema with a String name. The schema comes back typed as RemoteDirContext, and
            // writeObject sends whatever object the wrapper returned.
            case 22: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteDirContext schema = dirContextWrapper.getSchema(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(schema);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 22. The same RemoteDirContext result type is returned.
            case 23: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteDirContext schema = dirContextWrapper.getSchema(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(schema);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // getSchemaClassDefinition with a String name. Like getSchema, its result is a
            // RemoteDirContext written as the return value.
            case 24: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteDirContext schemaClassDefinition = dirContextWrapper.getSchemaClassDefinition(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(schemaClassDefinition);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 24. One Name is read before the input stream is released.
            case 25: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteDirContext schemaClassDefinition = dirContextWrapper.getSchemaClassDefinition(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(schemaClassDefinition);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // list with a String name. The result is a RemoteNamingEnumeration object written in
            // one piece; this method does not walk its elements.
            case 26: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.list(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 26. It returns a RemoteNamingEnumeration in the same way.
            case 27: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.list(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // listBindings with a String name. Its result type is the same RemoteNamingEnumeration
            // as list, and it is written back unchanged.
            case 28: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.listBindings(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 28. One Name is read, and the enumeration is returned.
            case 29: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.listBindings(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // lookup with a String name. The bound object is typed only as Object, so whatever the
            // wrapper returns, including null, is what writeObject attempts to serialize.
            case 30: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                // A lookup that fails in the wrapper throws from here, and no reply is started by
                // this method.
                Object object = dirContextWrapper.lookup(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(object);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 30. The Object result is passed straight to writeObject.
            case 31: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Object object = dirContextWrapper.lookup(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(object);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // lookupLink with a String name. Its handling matches lookup, and the Object result is
            // written back unchanged.
            case 32: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Object object = dirContextWrapper.lookupLink(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(object);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 32. One Name is read, and one Object is written.
            case 33: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Object object = dirContextWrapper.lookupLink(name);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(object);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // modifyAttributes with a String name, an int modification code and Attributes. The
            // three values are read in that order.
            case 34: {
                String name;
                int modOp;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    // The code is a primitive int, so it is read with readInt to match a writeInt
                    // on the sending side; readObject here would misread the stream. This method
                    // does not check its range before passing it on.
                    modOp = inputStream.readInt();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.modifyAttributes(name, modOp, attributes);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // modifyAttributes with a String name and a ModificationItem array. The array is read
            // as a single object, and the reply is empty.
            case 35: {
                String name;
                ModificationItem[] items;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    // If the object on the stream is not a ModificationItem array, this cast
                    // throws ClassCastException, which propagates rather than becoming
                    // UnmarshalException.
                    items = (ModificationItem[]) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.modifyAttributes(name, items);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 34. The Name is read with readObject, the int with
            // readInt, then the Attributes.
            case 36: {
                Name name;
                int modOp;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    modOp = inputStream.readInt();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.modifyAttributes(name, modOp, attributes);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 35. The Name is read first and then the ModificationItem
            // array.
            case 37: {
                Name name;
                ModificationItem[] items;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    items = (ModificationItem[]) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.modifyAttributes(name, items);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // rebind with a String name and an object, read in that order. An empty reply is sent
            // once the wrapper returns.
            case 38: {
                String name;
                Object object;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    object = inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.rebind(name, object);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // rebind with a String name, an object and Attributes. It has the same three-value
            // layout as operation 2.
            case 39: {
                String name;
                Object object;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    object = inputStream.readObject();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.rebind(name, object, attributes);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 38. The Name and the object are read before the stream is
            // released.
            case 40: {
                Name name;
                Object object;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    object = inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.rebind(name, object);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 39. Three values are read in the same order as its String
            // counterpart.
            case 41: {
                Name name;
                Object object;
                Attributes attributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    object = inputStream.readObject();
                    attributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.rebind(name, object, attributes);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // removeFromEnvironment reads one property name. It writes back the value the wrapper
            // reports as removed, which may be null when nothing was set.
            case 42: {
                String propName;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    propName = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                Object previous = dirContextWrapper.removeFromEnvironment(propName);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(previous);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // rename with String names. The first value read is the old name and the second is the
            // new name; swapping them would rename in the opposite direction.
            case 43: {
                String oldName;
                String newName;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    oldName = (String) inputStream.readObject();
                    newName = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.rename(oldName, newName);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 43. It uses the same old-then-new order.
            case 44: {
                Name oldName;
                Name newName;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    oldName = (Name) inputStream.readObject();
                    newName = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.rename(oldName, newName);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // search with a String name, a filter String and SearchControls, read in that order. A
            // RemoteNamingEnumeration is written back.
            case 45: {
                String name;
                String filter;
                SearchControls searchControls;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    filter = (String) inputStream.readObject();
                    searchControls = (SearchControls) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, filter, searchControls);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // search with a String name, a filter expression, its argument array and
            // SearchControls. This is the only String-named search that reads four values.
            case 46: {
                String name;
                String filterExpr;
                Object[] filterArgs;
                SearchControls searchControls;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    filterExpr = (String) inputStream.readObject();
                    // The filter arguments arrive as one Object array. Its elements are
                    // deserialized together with the array, and any class among them that cannot
                    // be loaded becomes UnmarshalException.
                    filterArgs = (Object[]) inputStream.readObject();
                    searchControls = (SearchControls) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, filterExpr, filterArgs, searchControls);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // search with a String name and matching Attributes. Two values are read, and the
            // matching enumeration is returned.
            case 47: {
                String name;
                Attributes matchingAttributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    matchingAttributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, matchingAttributes);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // search with a String name, matching Attributes and the ids of the attributes to
            // return. The ids are read last, as a String array.
            case 48: {
                String name;
                Attributes matchingAttributes;
                String[] attributesToReturn;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                    matchingAttributes = (Attributes) inputStream.readObject();
                    attributesToReturn = (String[]) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, matchingAttributes, attributesToReturn);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 45. It reads a Name, a filter String and SearchControls.
            case 49: {
                Name name;
                String filter;
                SearchControls searchControls;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    filter = (String) inputStream.readObject();
                    searchControls = (SearchControls) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, filter, searchControls);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 46. Four values are read: Name, filter expression, Object
            // array and SearchControls.
            case 50: {
                Name name;
                String filterExpr;
                Object[] filterArgs;
                SearchControls searchControls;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    filterExpr = (String) inputStream.readObject();
                    filterArgs = (Object[]) inputStream.readObject();
                    searchControls = (SearchControls) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, filterExpr, filterArgs, searchControls);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 47. The Name and the matching Attributes are read in that
            // order.
            case 51: {
                Name name;
                Attributes matchingAttributes;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    matchingAttributes = (Attributes) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, matchingAttributes);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // The Name form of operation 48. The returned-attribute ids are read as the third
            // value.
            case 52: {
                Name name;
                Attributes matchingAttributes;
                String[] attributesToReturn;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                    matchingAttributes = (Attributes) inputStream.readObject();
                    attributesToReturn = (String[]) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                RemoteNamingEnumeration enumeration = dirContextWrapper.search(name, matchingAttributes, attributesToReturn);

                try {
                    ObjectOutput output = remoteCall.getResultStream(true);
                    output.writeObject(enumeration);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // unbind with a String name. One value is read, and an empty normal-return reply is
            // sent.
            case 53: {
                String name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (String) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.unbind(name);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // unbind with a Name, the last entry of operations at index 54. Its layout matches
            // operation 53 except for the type of the name.
            case 54: {
                Name name;
                try {
                    ObjectInput inputStream = remoteCall.getInputStream();
                    name = (Name) inputStream.readObject();
                } catch (IOException ioexception) {
                    throw new UnmarshalException("error unmarshalling arguments", ioexception);
                } catch (ClassNotFoundException classnotfoundexception) {
                    throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
                } finally {
                    remoteCall.releaseInputStream();
                }

                dirContextWrapper.unbind(name);

                try {
                    remoteCall.getResultStream(true);
                } catch (IOException ioexception) {
                    throw new MarshalException("error marshalling return", ioexception);
                }
                break;
            }

            // Reached only when a non-negative opnum passes the interface hash check but lies
            // outside 0 to 54. For example, opnum 55 sent with hash 8030442525570826576 ends here.
            // Negative opnums never reach this branch, because the hash chain either sets a value
            // from 0 to 54 or throws.
            default:
                throw new UnmarshalException("invalid method number");
        }

    }

    /**
     * Returns a copy of the table so that callers cannot reorder or replace entries in the shared
     * static array. The copy is shallow, so it holds the same Operation instances in the same
     * order, with index i still matching case i of dispatch.
     */
    public Operation[] getOperations() {
        return operations.clone();
    }
}
