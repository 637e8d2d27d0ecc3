/*
 * Subclasses VehicleEntity as a HibernateProxy. The getters and setters, the $$_hibernate_ field
 * hooks, the Object methods, writeReplace and getHibernateLazyInitializer all forward to
 * InterceptorDispatcher, each with a reflective Method resolved once in the static block. All
 * forwarded calls share one interceptor field that only $$_hibernate_set_interceptor assigns, so
 * it must be called first or each call yields its stub value. The entity-entry, managed-entity
 * chain and dirty-tracking hooks bypass the dispatcher and work on the proxy's own inherited
 * state. Any Throwable is rethrown unchanged through sneakyThrow.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class VehicleEntityHibernateProxy extends VehicleEntity implements HibernateProxy, ProxyConfiguration
{
	// Static Fields

	private static final Method getHibernateLazyInitializerMethod;

	/**
	 * setName and setCapacity are intercepted too, so changes made through the proxy reach the
	 * interceptor instead of writing the inherited fields directly.
	 */
	private static final Method setNameMethod;

	private static final Method getCapacityMethod;

	private static final Method writeIdMethod;

	private static final Method getIdMethod;

	private static final Method setCapacityMethod;

	private static final Method toStringMethod;

	private static final Method equalsMethod;

	private static final Method getNameMethod;

	private static final Method cloneMethod;

	private static final Method hashCodeMethod;

	private static final Method writeNameMethod;

	private static final Method readIdMethod;

	private static final Method readCapacityMethod;

	private static final Method writeReplaceMethod;

	private static final Method readNameMethod;

	private static final Method writeCapacityMethod;

	/**
	 * Every lookup runs once when the class initializes. Any failure, such as a renamed entity
	 * method, escapes the static block, the JVM reports it as ExceptionInInitializerError, and the
	 * class is then unusable.
	 */
	static
	{
		try
		{
			getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod( "getHibernateLazyInitializer" );

			// getMethod suffices because these accessors are public on VehicleEntity. The
			// parameter type must match exactly: String for the name, int.class for capacity.
			setNameMethod = VehicleEntity.class.getMethod( "setName", String.class );

			getCapacityMethod = VehicleEntity.class.getMethod( "getCapacity" );

			writeIdMethod = VehicleEntity.class.getMethod( "$$_hibernate_write_id", long.class );

			getIdMethod = VehicleEntity.class.getMethod( "getId" );

			setCapacityMethod = VehicleEntity.class.getMethod( "setCapacity", int.class );

			toStringMethod = VehicleEntity.class.getMethod( "toString" );

			equalsMethod = Object.class.getMethod( "equals", Object.class );

			getNameMethod = VehicleEntity.class.getMethod( "getName" );

			// Object.clone is protected, hence getDeclaredMethod on Object rather than getMethod.
			cloneMethod = Object.class.getDeclaredMethod( "clone" );

			hashCodeMethod = Object.class.getMethod( "hashCode" );

			writeNameMethod = VehicleEntity.class.getMethod( "$$_hibernate_write_name", String.class );

			readIdMethod = VehicleEntity.class.getMethod( "$$_hibernate_read_id" );

			readCapacityMethod = VehicleEntity.class.getMethod( "$$_hibernate_read_capacity" );

			writeReplaceMethod = HibernateProxy.class.getMethod( "writeReplace" );

			readNameMethod = VehicleEntity.class.getMethod( "$$_hibernate_read_name" );

			writeCapacityMethod = VehicleEntity.class.getMethod( "$$_hibernate_write_capacity", int.class );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	// Instance Methods

	@Override
	public int hashCode()
	{
		try
		{
			// 0 is returned as the stub when no interceptor is set; otherwise the result is cast
			// to Integer and unboxed, so a null from the interceptor would raise
			// NullPointerException.
			return (Integer) InterceptorDispatcher.intercept( this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	@Override
	public boolean equals( Object other )
	{
		try
		{
			// The other object is passed as the single element of the argument array; false is the
			// stub.
			return (Boolean) InterceptorDispatcher.intercept( this, equalsMethod, new Object[] { other }, false, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		try
		{
			return InterceptorDispatcher.intercept( this, cloneMethod, new Object[0], null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public long getId()
	{
		try
		{
			// 0L keeps unboxing from failing when no interceptor is set; with one set, the id is
			// whatever it supplies.
			return (Long) InterceptorDispatcher.intercept( this, getIdMethod, new Object[0], 0L, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public String getName()
	{
		try
		{
			return (String) InterceptorDispatcher.intercept( this, getNameMethod, new Object[0], null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public void setName( String name )
	{
		try
		{
			// A null name is passed on unchanged inside the array; the stub is null because the
			// setter returns nothing.
			InterceptorDispatcher.intercept( this, setNameMethod, new Object[] { name }, null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public int getCapacity()
	{
		try
		{
			return (Integer) InterceptorDispatcher.intercept( this, getCapacityMethod, new Object[0], 0, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public void setCapacity( int capacity )
	{
		try
		{
			// The int is boxed to Integer for the argument array, e.g. 12 becomes Integer 12, and
			// it is forwarded with no range check here.
			InterceptorDispatcher.intercept( this, setCapacityMethod, new Object[] { capacity }, null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	@Override
	public String toString()
	{
		try
		{
			return (String) InterceptorDispatcher.intercept( this, toStringMethod, new Object[0], null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	/**
	 * From here through $$_hibernate_getCollectionTracker the hooks call super and skip the
	 * dispatcher, so the persistence-context links and dirty flags they touch belong to this proxy
	 * and work before any interceptor is set.
	 */
	@Override
	public Object $$_hibernate_getEntityInstance()
	{
		return super.$$_hibernate_getEntityInstance();
	}

	@Override
	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return super.$$_hibernate_getEntityEntry();
	}

	@Override
	public void $$_hibernate_setEntityEntry( EntityEntry entry )
	{
		super.$$_hibernate_setEntityEntry( entry );
	}

	@Override
	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return super.$$_hibernate_getPreviousManagedEntity();
	}

	@Override
	public void $$_hibernate_setPreviousManagedEntity( ManagedEntity entity )
	{
		super.$$_hibernate_setPreviousManagedEntity( entity );
	}

	@Override
	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return super.$$_hibernate_getNextManagedEntity();
	}

	@Override
	public void $$_hibernate_setNextManagedEntity( ManagedEntity entity )
	{
		super.$$_hibernate_setNextManagedEntity( entity );
	}

	@Override
	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return super.$$_hibernate_getInterceptor();
	}

	@Override
	public void $$_hibernate_setInterceptor( PersistentAttributeInterceptor interceptor )
	{
		super.$$_hibernate_setInterceptor( interceptor );
	}

	@Override
	public void $$_hibernate_trackChange( String attributeName )
	{
		super.$$_hibernate_trackChange( attributeName );
	}

	@Override
	public String[] $$_hibernate_getDirtyAttributes()
	{
		return super.$$_hibernate_getDirtyAttributes();
	}

	@Override
	public boolean $$_hibernate_hasDirtyAttributes()
	{
		return super.$$_hibernate_hasDirtyAttributes();
	}

	@Override
	public void $$_hibernate_clearDirtyAttributes()
	{
		super.$$_hibernate_clearDirtyAttributes();
	}

	@Override
	public void $$_hibernate_suspendDirtyTracking( boolean suspend )
	{
		super.$$_hibernate_suspendDirtyTracking( suspend );
	}

	@Override
	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		return super.$$_hibernate_getCollectionTracker();
	}

	public long $$_hibernate_read_id()
	{
		try
		{
			return (Long) InterceptorDispatcher.intercept( this, readIdMethod, new Object[0], 0L, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public void $$_hibernate_write_id( long id )
	{
		try
		{
			// The long id is boxed to Long in the argument array, and the return value of
			// intercept is discarded.
			InterceptorDispatcher.intercept( this, writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public String $$_hibernate_read_name()
	{
		try
		{
			return (String) InterceptorDispatcher.intercept( this, readNameMethod, new Object[0], null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public void $$_hibernate_write_name( String name )
	{
		try
		{
			InterceptorDispatcher.intercept( this, writeNameMethod, new Object[] { name }, null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public int $$_hibernate_read_capacity()
	{
		try
		{
			// Uses 0 as the stub so the Integer cast and unboxing succeed while no interceptor is
			// set.
			return (Integer) InterceptorDispatcher.intercept( this, readCapacityMethod, new Object[0], 0, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public void $$_hibernate_write_capacity( int capacity )
	{
		try
		{
			InterceptorDispatcher.intercept( this, writeCapacityMethod, new Object[] { capacity }, null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	public Object writeReplace()
	{
		try
		{
			// Java serialization calls writeReplace when writing the proxy, so what gets
			// serialized is the object the interceptor returns, or null with no interceptor.
			return InterceptorDispatcher.intercept( this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	// ProxyConfiguration Implementation

	private ProxyConfiguration.Interceptor $$_hibernate_interceptor;

	@Override
	public LazyInitializer getHibernateLazyInitializer()
	{
		try
		{
			return (LazyInitializer) InterceptorDispatcher.intercept( this, getHibernateLazyInitializerMethod, new Object[0], null, $$_hibernate_interceptor );
		}
		catch( Throwable t )
		{
			throw sneakyThrow( t );
		}
	}

	/**
	 * This is the only assignment to the interceptor field that every forwarding method reads; the
	 * field stays null until this runs.
	 */
	public void $$_hibernate_set_interceptor( ProxyConfiguration.Interceptor interceptor )
	{
		this.$$_hibernate_interceptor = interceptor;
	}

	// Instance Constructors

	public VehicleEntityHibernateProxy()
	{
	}

	/**
	 * Fills the inherited entity fields through the VehicleEntity constructor, but the forwarding
	 * getters ask the interceptor rather than reading those fields.
	 */
	public VehicleEntityHibernateProxy( long id, String name, int capacity )
	{
		super( id, name, capacity );
	}

	/**
	 * Throws t as is: T is inferred as RuntimeException at the call sites and the cast is erased,
	 * so checked exceptions escape without a throws clause. The declared return type only lets
	 * callers write throw sneakyThrow(t).
	 */
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T
	{
		throw (T) t;
	}
}
