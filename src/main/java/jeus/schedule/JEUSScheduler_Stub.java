/*
 * Forwards calls on the Scheduler interface to a remote object through the inherited RemoteRef,
 * returning what the remote side replies. Each public method picks one of two call paths from the
 * static flag useNewInvoke. One path is a single reflective invoke that passes a cached Method,
 * the boxed arguments and a per-method hash. The other opens a RemoteCall by operation number,
 * writes the arguments to its output stream in parameter order, reads the return value and
 * releases the call with done. The static initializer sets the flag and fills the Method fields
 * once, at class load, and both paths depend on it having run. Every method shares one exception
 * policy: runtime and remote exceptions pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package jeus.schedule;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Date;
import java.util.Hashtable;

/**
 * The class is final and extends RemoteStub, so its RemoteRef lives in the inherited ref field.
 * Every method below dereferences ref, so an instance can make calls only once that reference is
 * set.
 */
public final class JEUSScheduler_Stub extends RemoteStub
  implements Scheduler
{
  /**
   * Operation descriptors for the operation-numbered path, where an entry's array position is the
   * number passed to newCall: cancel is 0, getTimeAfterNow is 1 and the last
   * registerScheduleAtFixedRate overload is 14. Inserting or reordering an entry shifts every
   * later number, and each method below would then name the wrong operation.
   */
  private static final Operation[] operations = { new Operation("void cancel()"), new Operation("java.util.Date getTimeAfterNow(java.util.Date, long)"), new Operation("jeus.schedule.ScheduleController registerSchedule(java.lang.String, long, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(java.lang.String, java.util.Date, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(java.lang.String, java.util.Hashtable, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(java.lang.String, java.util.Hashtable, boolean, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(jeus.schedule.Schedule, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(jeus.schedule.ScheduleListener, long, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(jeus.schedule.ScheduleListener, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(jeus.schedule.ScheduleListener, java.util.Date, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerSchedule(jeus.schedule.ScheduleListener, java.util.Date, boolean)"), new Operation("jeus.schedule.ScheduleController registerScheduleAtFixedRate(java.lang.String, long, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerScheduleAtFixedRate(java.lang.String, java.util.Date, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerScheduleAtFixedRate(jeus.schedule.ScheduleListener, long, long, java.util.Date, long, boolean)"), new Operation("jeus.schedule.ScheduleController registerScheduleAtFixedRate(jeus.schedule.ScheduleListener, java.util.Date, long, java.util.Date, long, boolean)") };

  /**
   * Each newCall below passes this same value as a literal rather than reading the field, so the
   * field and the literals must be kept equal by hand.
   */
  private static final long interfaceHash = -6597610539503789010L;
  /**
   * Fixes the serialized form's version for this stub, which is Serializable through RemoteStub. A
   * stub written by one build can then be read by another build that uses the same value.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Decided once in the static initializer. It is true only when RemoteRef offers invoke(Remote,
   * Method, Object[], long) and every Scheduler method lookup succeeded, and false after any
   * NoSuchMethodException there. Each method reads it on every call to choose its path.
   */
  private static boolean useNewInvoke;
  /**
   * Scheduler methods are looked up once by the static initializer and passed to the reflective
   * invoke; the numeric suffix equals the matching index in operations. Any field not assigned
   * before a fallback stays null, and the methods read these fields only when useNewInvoke is
   * true.
   */
  private static Method $method_cancel_0;
  private static Method $method_getTimeAfterNow_1;
  private static Method $method_registerSchedule_2;
  private static Method $method_registerSchedule_3;
  private static Method $method_registerSchedule_4;
  private static Method $method_registerSchedule_5;
  private static Method $method_registerSchedule_6;
  private static Method $method_registerSchedule_7;
  private static Method $method_registerSchedule_8;
  private static Method $method_registerSchedule_9;
  private static Method $method_registerSchedule_10;
  private static Method $method_registerScheduleAtFixedRate_11;
  private static Method $method_registerScheduleAtFixedRate_12;
  private static Method $method_registerScheduleAtFixedRate_13;
  private static Method $method_registerScheduleAtFixedRate_14;
  /**
   * Class objects cached by the static initializer. Each is loaded through loadClass the first
   * time it is needed there and reused afterwards, so every repeated type name is resolved once.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class schedulerClass;
  static Class dateClass;
  static Class stringClass;
  static Class hashtableClass;
  static Class scheduleClass;
  static Class scheduleListenerClass;

  /**
   * Leaves the inherited ref unset, yet the call methods dereference ref. An instance built this
   * way needs its reference restored, as RemoteObject deserialization does, before any remote
   * call.
   */
  public JEUSScheduler_Stub()
  {
  }

  /**
   * Binds the stub to the given reference, which every call goes through. A null argument here
   * leads to a NullPointerException on the first call, since the methods call ref.invoke or
   * ref.newCall directly.
   */
  public JEUSScheduler_Stub(RemoteRef paramRemoteRef)
  {
    super(paramRemoteRef);
  }

  /**
   * Asks the remote object to cancel. There are no arguments to send and no result to read, so the
   * operation-numbered path only opens the call, runs it and finishes it.
   */
  public void cancel()
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // With no arguments, null stands in for the argument array. The long identifies cancel
        // among the interface's methods to the reference.
        this.ref.invoke(this, $method_cancel_0, null, -5791435866744698102L);
      } else {
        // Operation number 0 selects the first entry of operations; the second long is the
        // interface hash that every method passes.
        RemoteCall localRemoteCall = this.ref.newCall(this, operations, 0, -6597610539503789010L);
        this.ref.invoke(localRemoteCall);
        // Releases the call once invoke has run. With a void method there is no input stream to
        // read before this.
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      // Unchecked exceptions are rethrown as they are, so the final catch never wraps them.
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      // Remote failures propagate unchanged, including MarshalException and UnmarshalException,
      // since both are RemoteException subclasses.
      throw localRemoteException;
    } catch (Exception localException) {
      // cancel declares only RemoteException, so any other checked exception reaching here is
      // wrapped, with the original kept as the cause.
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Resolves a class by name for the static initializer. Its callers pass JVM binary names, such
   * as the array name used for Object[].
   */
  static Class loadClass(String paramString) {
    try {
      // The one-argument Class.forName loads through the class loader of this stub class.
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Turns ClassNotFoundException into NoClassDefFoundError. The initializer's handler catches
      // only NoSuchMethodException, so a missing type makes class initialization fail rather than
      // fall back.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Sends a Date and a long to the remote object and returns the Date it replies with. The
   * declared IllegalArgumentException is unchecked, so it leaves through the RuntimeException
   * catch.
   */
  public Date getTimeAfterNow(Date paramDate, long paramLong)
    throws IllegalArgumentException, RemoteException
  {
    try {
      if (useNewInvoke) {
        // The long is boxed into a Long because the reflective invoke takes an Object array; a
        // call with 3000 sends {paramDate, Long(3000)}. The reply arrives as Object and is cast,
        // so a reply of another type ends in ClassCastException.
        return (Date)this.ref.invoke(this, $method_getTimeAfterNow_1, new Object[] { paramDate, new Long(paramLong) }, -2667018381698804706L);
      }
      // Operation 1 is the getTimeAfterNow entry in operations; this index and that array position
      // must agree.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 1, -6597610539503789010L);
      try
      {
        // Arguments are written in parameter order, the Date with writeObject and the long as a
        // raw primitive. That sequence is this call's wire format, so the reading side must take
        // them back in the same order and kinds.
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramDate);
        localObjectOutput.writeLong(paramLong);
      } catch (IOException localIOException1) {
        // Wrapping the stream failure in MarshalException makes it a RemoteException, which the
        // outer catch lets through unchanged.
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      // Runs the call only after every argument has been written; nothing is written to the output
      // stream after this point.
      this.ref.invoke(localRemoteCall);
      try
      {
        // Reads the single return value. An IOException or a ClassNotFoundException while reading
        // is reported as UnmarshalException.
        return (Date)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        // The finally block releases the call whether the read returned or threw, so no call stays
        // open after the reply is read or reading fails.
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      // getTimeAfterNow declares only IllegalArgumentException and RemoteException, so any other
      // checked exception becomes UnexpectedException, with the original as its cause.
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Registers a schedule named by a String, with three longs, a Date and a flag, and returns the
   * ScheduleController the remote side sends back. On the operation-numbered path this takes two
   * object writes, three long writes and one boolean write.
   */
  public ScheduleController registerSchedule(String paramString, long paramLong1, long paramLong2, Date paramDate, long paramLong3, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // The three longs are boxed as Long and the flag as Boolean. For ("a", 10, 20, d, 30,
        // true) the array is {"a", 10L, 20L, d, 30L, true} in parameter order, and the trailing
        // long is this overload's hash.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_2, new Object[] { paramString, new Long(paramLong1), new Long(paramLong2), paramDate, new Long(paramLong3), new Boolean(paramBoolean) }, 3658485552396264756L);
      }
      // Operation 2. The overloads share a method name, so on this path the index alone tells them
      // apart.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 2, -6597610539503789010L);
      try
      {
        // The order String, long, long, Date, long, boolean mirrors the operation string at index
        // 2. Overload 11 uses the identical order and differs only in its operation number and
        // hash.
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramString);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeObject(paramDate);
        localObjectOutput.writeLong(paramLong3);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        // The reply is cast to ScheduleController. A null reply passes the cast and is returned as
        // null.
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        // Runs after the cast or after either unmarshalling exception, releasing the call in every
        // case.
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same as the previous overload except that the first timing value is a Date. It is written with
   * writeObject instead of writeLong, making the sequence String, Date, long, Date, long, boolean.
   */
  public ScheduleController registerSchedule(String paramString, Date paramDate1, long paramLong1, Date paramDate2, long paramLong2, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // The Dates go into the argument array as they are; only the two longs and the flag are
        // boxed.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_3, new Object[] { paramString, paramDate1, new Long(paramLong1), paramDate2, new Long(paramLong2), new Boolean(paramBoolean) }, 5935626198595025701L);
      }
      // Operation 3 matches the entry with two Date parameters. Passing 2 here would send these
      // arguments under a signature that expects longs.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 3, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramString);
        localObjectOutput.writeObject(paramDate1);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeObject(paramDate2);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        // The cast here has the same null and type behaviour as in the overload above.
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Registers a schedule from a name, a Hashtable and one flag. The table is written with
   * writeObject, so on this path a non-serializable key or value makes the write fail and the call
   * end in MarshalException.
   */
  public ScheduleController registerSchedule(String paramString, Hashtable paramHashtable, boolean paramBoolean)
    throws RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // Sends {name, table, flag} with the flag boxed. IllegalArgumentException is not declared
        // here, though any unchecked exception still passes through.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_4, new Object[] { paramString, paramHashtable, new Boolean(paramBoolean) }, 1311710753100862117L);
      }
      // Operation 4, the three-parameter Hashtable entry; the four-parameter form is 5.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 4, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramString);
        localObjectOutput.writeObject(paramHashtable);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Like the three-argument Hashtable overload, with a second boolean appended.
   */
  public ScheduleController registerSchedule(String paramString, Hashtable paramHashtable, boolean paramBoolean1, boolean paramBoolean2)
    throws RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // For flags true and false the array is {name, table, Boolean(true), Boolean(false)}, in
        // that order.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_5, new Object[] { paramString, paramHashtable, new Boolean(paramBoolean1), new Boolean(paramBoolean2) }, 9060725492803518368L);
      }
      // Operation 5.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 5, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramString);
        localObjectOutput.writeObject(paramHashtable);
        // paramBoolean1 is written before paramBoolean2. Swapping these two writes would swap
        // their meaning on the reading side, with no error to show it.
        localObjectOutput.writeBoolean(paramBoolean1);
        localObjectOutput.writeBoolean(paramBoolean2);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Sends a whole Schedule object and a flag. The Schedule is serialized with writeObject, so
   * everything it references travels with it and must be serializable.
   */
  public ScheduleController registerSchedule(Schedule paramSchedule, boolean paramBoolean)
    throws RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // Sends two arguments: the Schedule as it is and the boxed flag.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_6, new Object[] { paramSchedule, new Boolean(paramBoolean) }, 5700458588359426251L);
      }
      // Operation 6, the only entry whose first parameter is a Schedule.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 6, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramSchedule);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Listener counterpart of the String overload with three longs. The first argument is a
   * ScheduleListener written with writeObject, and the rest of the sequence is unchanged.
   */
  public ScheduleController registerSchedule(ScheduleListener paramScheduleListener, long paramLong1, long paramLong2, Date paramDate, long paramLong3, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // Boxing follows the String version; only the first element of the array differs.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_7, new Object[] { paramScheduleListener, new Long(paramLong1), new Long(paramLong2), paramDate, new Long(paramLong3), new Boolean(paramBoolean) }, -5206950984196658867L);
      }
      // Operation 7.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 7, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramScheduleListener);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeObject(paramDate);
        localObjectOutput.writeLong(paramLong3);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * The shortest listener overload: a listener, one long and a flag.
   */
  public ScheduleController registerSchedule(ScheduleListener paramScheduleListener, long paramLong, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        // With paramLong 5000 and true, this sends {listener, Long(5000), Boolean(true)} and the
        // overload's hash.
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_8, new Object[] { paramScheduleListener, new Long(paramLong), new Boolean(paramBoolean) }, -6033444576640223364L);
      }
      // On this path the call opens operation 8, then writes the listener object, the long 5000
      // and the boolean true.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 8, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramScheduleListener);
        localObjectOutput.writeLong(paramLong);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Listener overload that takes a start Date where overload 7 takes a long, so the sequence is
   * listener, Date, long, Date, long, boolean.
   */
  public ScheduleController registerSchedule(ScheduleListener paramScheduleListener, Date paramDate1, long paramLong1, Date paramDate2, long paramLong2, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_9, new Object[] { paramScheduleListener, paramDate1, new Long(paramLong1), paramDate2, new Long(paramLong2), new Boolean(paramBoolean) }, 7853658642289441764L);
      }
      // Operation 9.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 9, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramScheduleListener);
        localObjectOutput.writeObject(paramDate1);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeObject(paramDate2);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Sends a listener, one Date and a flag. Operation index 10 and the method field with suffix 10
   * both refer to this signature.
   */
  public ScheduleController registerSchedule(ScheduleListener paramScheduleListener, Date paramDate, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        return (ScheduleController)this.ref.invoke(this, $method_registerSchedule_10, new Object[] { paramScheduleListener, paramDate, new Boolean(paramBoolean) }, -8057121402378149271L);
      }
      // Operation 10.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 10, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramScheduleListener);
        localObjectOutput.writeObject(paramDate);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        // The Date argument is written as an object, but the reply is still a ScheduleController,
        // cast as in every register method.
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same arguments and write order as overload 2. Only the operation number 11, its method field
   * and its hash differ, so those three values alone tell the two calls apart.
   */
  public ScheduleController registerScheduleAtFixedRate(String paramString, long paramLong1, long paramLong2, Date paramDate, long paramLong3, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        return (ScheduleController)this.ref.invoke(this, $method_registerScheduleAtFixedRate_11, new Object[] { paramString, new Long(paramLong1), new Long(paramLong2), paramDate, new Long(paramLong3), new Boolean(paramBoolean) }, -4621424755318712668L);
      }
      // Operation 11.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 11, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramString);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeObject(paramDate);
        localObjectOutput.writeLong(paramLong3);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same arguments and write order as overload 3, sent as operation 12 with its own method field
   * and hash.
   */
  public ScheduleController registerScheduleAtFixedRate(String paramString, Date paramDate1, long paramLong1, Date paramDate2, long paramLong2, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        return (ScheduleController)this.ref.invoke(this, $method_registerScheduleAtFixedRate_12, new Object[] { paramString, paramDate1, new Long(paramLong1), paramDate2, new Long(paramLong2), new Boolean(paramBoolean) }, 2958404120348326733L);
      }
      // Operation 12.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 12, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramString);
        localObjectOutput.writeObject(paramDate1);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeObject(paramDate2);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same arguments and write order as overload 7, sent as operation 13.
   */
  public ScheduleController registerScheduleAtFixedRate(ScheduleListener paramScheduleListener, long paramLong1, long paramLong2, Date paramDate, long paramLong3, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        return (ScheduleController)this.ref.invoke(this, $method_registerScheduleAtFixedRate_13, new Object[] { paramScheduleListener, new Long(paramLong1), new Long(paramLong2), paramDate, new Long(paramLong3), new Boolean(paramBoolean) }, -6776504168863159031L);
      }
      // Operation 13.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 13, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramScheduleListener);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeObject(paramDate);
        localObjectOutput.writeLong(paramLong3);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Same arguments and write order as overload 9, sent as operation 14, the last entry in
   * operations.
   */
  public ScheduleController registerScheduleAtFixedRate(ScheduleListener paramScheduleListener, Date paramDate1, long paramLong1, Date paramDate2, long paramLong2, boolean paramBoolean)
    throws IllegalArgumentException, RemoteException, JeusSchedulerException
  {
    try
    {
      if (useNewInvoke) {
        return (ScheduleController)this.ref.invoke(this, $method_registerScheduleAtFixedRate_14, new Object[] { paramScheduleListener, paramDate1, new Long(paramLong1), paramDate2, new Long(paramLong2), new Boolean(paramBoolean) }, 1019536159479747726L);
      }
      // Operation 14; a new entry added to operations would take index 15 and need its own method
      // field.
      RemoteCall localRemoteCall = this.ref.newCall(this, operations, 14, -6597610539503789010L);
      try
      {
        ObjectOutput localObjectOutput = localRemoteCall.getOutputStream();
        localObjectOutput.writeObject(paramScheduleListener);
        localObjectOutput.writeObject(paramDate1);
        localObjectOutput.writeLong(paramLong1);
        localObjectOutput.writeObject(paramDate2);
        localObjectOutput.writeLong(paramLong2);
        localObjectOutput.writeBoolean(paramBoolean);
      } catch (IOException localIOException1) {
        throw new MarshalException("error marshalling arguments", localIOException1);
      }
      this.ref.invoke(localRemoteCall);
      try
      {
        return (ScheduleController)localRemoteCall.getInputStream().readObject();
      } catch (IOException localIOException2) {
        throw new UnmarshalException("error unmarshalling return", localIOException2);
      } catch (ClassNotFoundException localClassNotFoundException) {
        throw new UnmarshalException("error unmarshalling return", localClassNotFoundException);
      }
      finally
      {
        // As in every other method, the call is released here whether the return value was read or
        // unmarshalling failed.
        this.ref.done(localRemoteCall);
      }
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    } catch (Exception localException) {
      throw new UnexpectedException("undeclared checked exception", localException);
    }
  }

  /**
   * Runs once at class load, before any instance can make a call. It probes RemoteRef for the
   * method-based invoke and, if that exists, caches each Scheduler Method that path needs.
   */
  static
  {
    try
    {
      // Use the method-based invoke only when RemoteRef provides it; otherwise fall back to operation calls
      (remoteRefClass!=null?remoteRefClass:(remoteRefClass=loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] { remoteClass!=null?remoteClass:(remoteClass=loadClass("java.rmi.Remote")), methodClass!=null?methodClass:(methodClass=loadClass("java.lang.reflect.Method")), objectArrayClass!=null?objectArrayClass:(objectArrayClass=loadClass("[Ljava.lang.Object;")), Long.TYPE });

      // The flag is set to true before the Method lookups. If any lookup below throws
      // NoSuchMethodException, the catch resets it, so the reflective path is used only when every
      // lookup has succeeded.
      useNewInvoke = true;
      // Each lookup passes the exact parameter types of one overload, with primitives as Long.TYPE
      // and Boolean.TYPE. getMethod therefore returns the overload whose signature matches the
      // stub method that later passes this field.
      $method_cancel_0 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("cancel", new Class[0]);

      $method_getTimeAfterNow_1 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("getTimeAfterNow", new Class[] { dateClass!=null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE });

      // Overloads with the same name differ only in these type arrays. This one is String, long,
      // long, Date, long, boolean, matching operation 2.
      $method_registerSchedule_2 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), Long.TYPE, Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerSchedule_3 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerSchedule_4 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), hashtableClass!=null?hashtableClass:(hashtableClass=loadClass("java.util.Hashtable")), Boolean.TYPE });

      $method_registerSchedule_5 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), hashtableClass!=null?hashtableClass:(hashtableClass=loadClass("java.util.Hashtable")), Boolean.TYPE, Boolean.TYPE });

      $method_registerSchedule_6 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { scheduleClass!=null?scheduleClass:(scheduleClass=loadClass("jeus.schedule.Schedule")), Boolean.TYPE });

      $method_registerSchedule_7 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { scheduleListenerClass!=null?scheduleListenerClass:(scheduleListenerClass=loadClass("jeus.schedule.ScheduleListener")), Long.TYPE, Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerSchedule_8 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { scheduleListenerClass!=null?scheduleListenerClass:(scheduleListenerClass=loadClass("jeus.schedule.ScheduleListener")), Long.TYPE, Boolean.TYPE });

      $method_registerSchedule_9 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { scheduleListenerClass!=null?scheduleListenerClass:(scheduleListenerClass=loadClass("jeus.schedule.ScheduleListener")), dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerSchedule_10 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerSchedule", new Class[] { scheduleListenerClass!=null?scheduleListenerClass:(scheduleListenerClass=loadClass("jeus.schedule.ScheduleListener")), dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Boolean.TYPE });

      // The fixed-rate lookups reuse the type arrays of overloads 2, 3, 7 and 9 with a different
      // method name.
      $method_registerScheduleAtFixedRate_11 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerScheduleAtFixedRate", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), Long.TYPE, Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerScheduleAtFixedRate_12 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerScheduleAtFixedRate", new Class[] { stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")), dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerScheduleAtFixedRate_13 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerScheduleAtFixedRate", new Class[] { scheduleListenerClass!=null?scheduleListenerClass:(scheduleListenerClass=loadClass("jeus.schedule.ScheduleListener")), Long.TYPE, Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });

      $method_registerScheduleAtFixedRate_14 = (schedulerClass!=null?schedulerClass:(schedulerClass=loadClass("jeus.schedule.Scheduler"))).getMethod("registerScheduleAtFixedRate", new Class[] { scheduleListenerClass!=null?scheduleListenerClass:(scheduleListenerClass=loadClass("jeus.schedule.ScheduleListener")), dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, dateClass != null?dateClass:(dateClass=loadClass("java.util.Date")), Long.TYPE, Boolean.TYPE });
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      // Falls back to the operation-numbered path for every method, so the operations array and
      // the interface hash then identify each call.
      useNewInvoke = false;
    }
  }
}
