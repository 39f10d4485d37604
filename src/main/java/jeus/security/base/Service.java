package jeus.security.base;

import java.util.Properties;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.security.util.GenericMBean;

/**
Base class for all services.
 */
public abstract class Service extends Properties implements PropertyHolder {

	/** Service is currently destroyed and can be created.*/
	private static final int DESTROYED_STATE = 1;

	/** Service is currently created.*/
	private static final int CREATED_STATE = 2;

	/** Holds the next id to be assigned to a service.*/
	private static int idCounter = 0; 	

	/** Describes current state of the service (any of the above constants). */
	private int state = DESTROYED_STATE;

	/** The MBean wrapping this service, or <tt>null</tt> if no MBean info is available.*/
	private Object bean = null;

	/** The id assigned to this service. */
	private int id = idCounter++;

	/** Description of the service */
	private String description = "No description available";

	/** Domain for this service */
	private Domain domain = null;

	/**
	 * getMBeanInfo is overridable and runs before subclass fields are set, so an override must not
	 * rely on subclass state. A null result leaves the service without an MBean.
	 */
	public Service() 
	{ 
		MBeanInfo info = getMBeanInfo();
		if (info != null)
		{
			this.bean = new GenericMBean(this, info);
		}
	}

	/**
		Retrieve the description of this service.
  @return		The description, never <tt>null</tt>.
	 */
	public String getDescription()
	{
		return description;
	}


	/**
	    Returns a textual representation of this service, ie className(id).
  @return		The name of the service.
	 */
	public String getName() { 
		// Strips the package, giving for example "FooService(3)" for type a.b.FooService with id
		// 3.
		String s = getType().getName();
		return s.substring(s.lastIndexOf('.')+1) + "(" + id + ")"; 
	}

	void setDomain(Domain d)
	{
		this.domain = d;
	}

	public Domain getDomain()
	{
		return domain;
	}

	/** 
		Return the current state of the service.
  @return		A textual state representation of the service, never <tt>null</tt>.
	 */
	public String getState()
	{
		if (isCreated())
		{
			return "Created";
		}
		else
		if (isDestroyed())
		{
			return "Destroyed";
		}
		else
		{
			// Unreachable while state only ever holds the two constants.
			return "Invalid state";
		}
	}


	/**
	    Returns true only if this service is already created.
  @return		True or false, depending on the state of this service.
	 */
	public final boolean isCreated() 
	{
		return state == CREATED_STATE; 
	}

	/**
	    Moves the service from DESTROYED state to CREATED state by calling {@link #doCreate}.
	Does nothing if the service is not in DESTROYED state.

  @exception		ServiceException The service could not be created.
	 */
	public final synchronized void create()
		throws ServiceException, SecurityException
	{
		create( false );
	}

	/**
	    Calls {@link #doCreate} and sets the state to CREATED if the service is destroyed
	or <tt>force</tt> is true.
	 */
	public final synchronized void create( boolean force )
		throws ServiceException, SecurityException
	{
		// force reruns doCreate even when already created; the state changes only after doCreate
		// returns, so an exception leaves the old state.
		if( force || this.isDestroyed() )
		{
			doCreate();
			state = CREATED_STATE;
		}
	}

	/**
	    Moves the service from <tt>CREATED</tt> state to <tt>DESTROYED</tt> state by calling
	<tt>{@link #doDestroy}</tt>. Does nothing if the service is not in <tt>CREATED</tt> state.
	 */
	public final synchronized void destroy()
	{

		// Repeated calls after the first are ignored until the service is created again.
		if( this.isCreated() )
		{
			// doDestroy declares no checked exception, so the state always becomes DESTROYED once
			// it returns.
			doDestroy();
			state = DESTROYED_STATE;
		}
	}

	/**
	    This method returns true if the service is destroyed.
  @return		True or false, depending on the state of the service.
	 */
	public final boolean isDestroyed()
	{
		return state == DESTROYED_STATE;
	}


	/**
	    This method gives access to the bean implementing this service.
  @return		The service bean.
	 */
	public Object getMBean()
	{
		return bean;
	}

	/**
	 * Advertises one read-only State attribute with no operations or notifications; subclasses may
	 * extend this.
	 */
	protected MBeanInfo getMBeanInfo()
	{
		MBeanAttributeInfo state = new MBeanAttributeInfo("State", String.class.getName(),
			"The current state of this service", true, false, false);
		
		return new MBeanInfo(Service.class.getName(),
			getDescription(),
			new MBeanAttributeInfo[] { state },
			null,
			null,
			null);
	}

	/** Return the type of the service. */
	public abstract Class getType();

	/**
		Performs the service specific creation work.

  @exception		Throws {@link jeus.security.base.ServiceException}
  @see		#getType()
	 */
	protected abstract void doCreate()
		throws ServiceException, SecurityException;

	/**
	    Releases the resources allocated during created state.
	 */
	protected abstract void doDestroy();


	/**
	    Register the bean with the given MBean name.
  @param		finalName The name under which the MBean will be registered.
	 */
	public abstract void doRegisterMBean( ObjectName finalName );

	/************************************************************************
	 * Methods for description dumping                                      *
	 ************************************************************************/
	private void dump(StringBuffer buf, int indent)
	{
		indent(buf, indent); buf.append("SERVICE:\n");
		indent(buf, indent); buf.append("  Description: " + getDescription() + "\n");
		indent(buf, indent); buf.append("  Classname: " + getClass().getName() + "\n");
		indent(buf, indent); buf.append("  Type.....: " + getType().getName() + "\n");
		indent(buf, indent); buf.append("  State....: " + getState() + "\n");
		indent(buf, indent); buf.append("  Id....: " + id + "\n");
		// Leaves trailing indentation after the last line, so consecutive dumps start indented.
		indent(buf, indent);
	}

	private void indent(StringBuffer buf, int indent)
	{
		for (int i = 0; i < indent; i++)
			buf.append(" ");
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		dump(buf, 0);
		return buf.toString();
	}

}
