/*
 * Subclasses LocationEntity as a HibernateProxy: the accessors, the $$_hibernate_ read/write field
 * hooks, the Object methods, writeReplace and getHibernateLazyInitializer forward to
 * InterceptorDispatcher, each passing a reflective Method that the static block resolves once.
 * Every forwarded call reads the same interceptor field, which only $$_hibernate_set_interceptor
 * assigns. That setter must therefore run before use, or each call returns its stub value. The
 * entity-entry, managed-entity chain and dirty-tracking hooks skip the dispatcher and act on the
 * proxy's own inherited state. Any Throwable from the dispatcher is rethrown unchanged through
 * sneakyThrow.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * Extends the entity so it fits wherever a LocationEntity is expected, and implements
 * ProxyConfiguration, whose $$_hibernate_set_interceptor is the only way the interceptor field
 * gets a value.
 */
public class LocationEntityHibernateProxy extends LocationEntity implements HibernateProxy, ProxyConfiguration
{
	// Static Fields

	 private static final Method getHibernateLazyInitializerMethod;

	 /**
	  * Each cached Method tells the interceptor which operation was invoked, as the second
	  * argument of an intercept call, so each field must name the method whose signature the
	  * matching override mirrors.
	  */
	 private static final Method getDescriptionMethod;
	 private static final Method writeDescriptionMethod;
	 private static final Method readDescriptionMethod;

	 private static final Method writeIdMethod;

	 private static final Method equalsMethod;

	 private static final Method cloneMethod;

	 private static final Method writeLongitudeMethod;

	 private static final Method hashCodeMethod;

	 private static final Method readLatitudeMethod;

	 private static final Method readIdMethod;

	 private static final Method getLongitudeMethod;
	 private static final Method readLongitudeMethod;

	 private static final Method getIdMethod;

	 private static final Method toStringMethod;

	 private static final Method writeReplaceMethod;

	 private static final Method writeLatitudeMethod;

	 private static final Method getLatitudeMethod;

	 /**
	  * Resolves every lookup once when the class initializes. A missing method escapes the static
	  * block, the JVM wraps it in ExceptionInInitializerError, and later uses of the class fail
	  * with NoClassDefFoundError.
	  */
	 static
	 {
		  try
		  {
				getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod( "getHibernateLazyInitializer" );

				// getDeclaredMethod is needed for these accessors because they are not public on
				// LocationEntity (the proxy could not override them with package access
				// otherwise), and getMethod only finds public methods.
				getDescriptionMethod = LocationEntity.class.getDeclaredMethod( "getDescription" );
				// getMethod requires the hooks to be public, and the parameter class must match
				// exactly: String for description, BigDecimal for the coordinates.
				writeDescriptionMethod = LocationEntity.class.getMethod( "$$_hibernate_write_description", String.class );
				readDescriptionMethod = LocationEntity.class.getMethod( "$$_hibernate_read_description" );

				// long.class, not Long.class, because the hook takes a primitive; the boxed type
				// would not match and the lookup would throw.
				writeIdMethod = LocationEntity.class.getMethod( "$$_hibernate_write_id", long.class );
	
				equalsMethod = Object.class.getMethod( "equals", Object.class );

				// clone is protected on Object, so only getDeclaredMethod on Object can return it.
				cloneMethod = Object.class.getDeclaredMethod( "clone" );

				writeLongitudeMethod = LocationEntity.class.getMethod( "$$_hibernate_write_longitude", BigDecimal.class );

				hashCodeMethod = Object.class.getMethod( "hashCode" );

				readLatitudeMethod = LocationEntity.class.getMethod( "$$_hibernate_read_latitude" );

				readIdMethod = LocationEntity.class.getMethod( "$$_hibernate_read_id" );

				getLongitudeMethod = LocationEntity.class.getDeclaredMethod( "getLongitude" );
				readLongitudeMethod = LocationEntity.class.getMethod( "$$_hibernate_read_longitude" );

				getIdMethod = LocationEntity.class.getDeclaredMethod( "getId" );

				toStringMethod = LocationEntity.class.getMethod( "toString" );

				writeReplaceMethod = HibernateProxy.class.getMethod( "writeReplace" );

				writeLatitudeMethod = LocationEntity.class.getMethod( "$$_hibernate_write_latitude", BigDecimal.class );

				getLatitudeMethod = LocationEntity.class.getDeclaredMethod( "getLatitude" );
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
		  	// 0 is the stub value the dispatcher returns while no interceptor is set, so the
		  	// Integer cast and unboxing succeed; a null result from an interceptor would instead
		  	// throw NullPointerException on unboxing.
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
		  	// The other object is the single element of the argument array; false is the stub
		  	// result.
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

	 long getId()
	 {
		  try
		  {
		  	// The id comes from whatever the interceptor returns, not from a direct read of the
		  	// inherited field; 0L is the stub.
		  	return (Long) InterceptorDispatcher.intercept( this, getIdMethod, new Object[0], 0L, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 BigDecimal getLatitude()
	 {
		  try
		  {
		  	// BigDecimal needs no unboxing, so a null stub or null interceptor result reaches the
		  	// caller as is.
		  	return (BigDecimal) InterceptorDispatcher.intercept( this, getLatitudeMethod, new Object[0], null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 BigDecimal getLongitude()
	 {
		  try
		  {
		  	return (BigDecimal) InterceptorDispatcher.intercept( this, getLongitudeMethod, new Object[0], null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 String getDescription()
	 {
		  try
		  {
		  	return (String) InterceptorDispatcher.intercept( this, getDescriptionMethod, new Object[0], null, $$_hibernate_interceptor );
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
	  * These ManagedEntity and dirty-tracking hooks call super instead of the dispatcher, so they
	  * read and change state held by this proxy instance and work even with no interceptor set.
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

	 /**
	  * Changes recorded here stay on the proxy; this method does not involve the interceptor.
	  */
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
		  	// The primitive id is boxed to Long inside the argument array, and the result of
		  	// intercept is discarded.
		  	InterceptorDispatcher.intercept( this, writeIdMethod, new Object[] { id }, null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 public BigDecimal $$_hibernate_read_latitude()
	 {
		  try
		  {
		  	return (BigDecimal) InterceptorDispatcher.intercept( this, readLatitudeMethod, new Object[0], null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 public void $$_hibernate_write_latitude( BigDecimal latitude )
	 {
		  try
		  {
		  	InterceptorDispatcher.intercept( this, writeLatitudeMethod, new Object[] { latitude }, null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 public BigDecimal $$_hibernate_read_longitude()
	 {
		  try
		  {
		  	return (BigDecimal) InterceptorDispatcher.intercept( this, readLongitudeMethod, new Object[0], null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 public void $$_hibernate_write_longitude( BigDecimal longitude )
	 {
		  try
		  {
		  	InterceptorDispatcher.intercept( this, writeLongitudeMethod, new Object[] { longitude }, null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 public String $$_hibernate_read_description()
	 {
		  try
		  {
		  	return (String) InterceptorDispatcher.intercept( this, readDescriptionMethod, new Object[0], null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 public void $$_hibernate_write_description( String description )
	 {
		  try
		  {
		  	InterceptorDispatcher.intercept( this, writeDescriptionMethod, new Object[] { description }, null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 /**
	  * Java serialization calls writeReplace, so writing this proxy serializes whatever the
	  * interceptor returns instead, or null when none is set.
	  */
	 public Object writeReplace()
	 {
		  try
		  {
		  	return InterceptorDispatcher.intercept( this, writeReplaceMethod, new Object[0], null, $$_hibernate_interceptor );
		  }
		  catch( Throwable t )
		  {
		  	throw sneakyThrow( t );
		  }
	 }

	 // ProxyConfiguration Implementation

	 private Interceptor $$_hibernate_interceptor;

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
	  * Assigns the field that every intercepted method reads; until this runs it is null and those
	  * methods fall back to their stubs.
	  */
	 public void $$_hibernate_set_interceptor( Interceptor interceptor )
	 {
		  this.$$_hibernate_interceptor = interceptor;
	 }

	 // Instance Constructors

	 public LocationEntityHibernateProxy()
	 {
	 }


	 /**
	  * The values go to the entity constructor and land in inherited fields, but the overridden
	  * getters ask the dispatcher rather than reading those fields directly.
	  */
	 public LocationEntityHibernateProxy( long id, BigDecimal latitude, BigDecimal longitude, String description )
	 {
		  super( id, latitude, longitude, description );
	 }

	 /**
	  * T is inferred as RuntimeException at each call site and the cast is erased, so checked
	  * exceptions pass through undeclared and unwrapped; the return type only lets callers write
	  * throw sneakyThrow(t) so the compiler sees the path end.
	  */
	 @SuppressWarnings( "unchecked" )
	 private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T
	 {
		  throw (T)t;
	 }
}
