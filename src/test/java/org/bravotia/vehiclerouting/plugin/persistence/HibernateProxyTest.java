/*
 * Checks by hand that the Hibernate proxy classes for the location and vehicle entities forward
 * getters, setters and toString to the entity their ByteBuddyInterceptor holds, and that entities
 * record only the fields whose value changes. Each proxy is created empty and gets its interceptor
 * through $$_hibernate_set_interceptor before any call.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.math.BigDecimal;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.junit.jupiter.api.Test;

class HibernateProxyTest
{
	@Test
	void proxiesAnswerTheirEntitysValuesThroughHibernatesInterceptor()
	{
		LocationEntity location = new LocationEntity( 7, new BigDecimal( "50.8467" ), new BigDecimal( "4.3525" ), "Depot" );
		LocationEntityHibernateProxy locationProxy = new LocationEntityHibernateProxy();
		ByteBuddyInterceptor locationInterceptor = interceptor( LocationEntity.class, 7L, location );
		locationProxy.$$_hibernate_set_interceptor( locationInterceptor );
		assertEquals( 7L, locationProxy.getId() );
		assertEquals( new BigDecimal( "50.8467" ), locationProxy.getLatitude() );
		assertEquals( new BigDecimal( "4.3525" ), locationProxy.getLongitude() );
		assertEquals( "Depot", locationProxy.getDescription() );
		// toString is answered by the entity, so proxy and entity print alike.
		assertEquals( location.toString(), locationProxy.toString() );
		assertSame( locationInterceptor, locationProxy.getHibernateLazyInitializer() );

		VehicleEntity vehicle = new VehicleEntity( 3, "Van", 5 );
		VehicleEntityHibernateProxy vehicleProxy = new VehicleEntityHibernateProxy();
		ByteBuddyInterceptor vehicleInterceptor = interceptor( VehicleEntity.class, 3L, vehicle );
		vehicleProxy.$$_hibernate_set_interceptor( vehicleInterceptor );
		assertEquals( 3L, vehicleProxy.getId() );
		assertEquals( "Van", vehicleProxy.getName() );
		assertEquals( 5, vehicleProxy.getCapacity() );
		// A setter on the proxy changes the entity behind it, as reading the entity directly
		// shows.
		vehicleProxy.setCapacity( 6 );
		assertEquals( 6, vehicle.getCapacity() );
		assertSame( vehicleInterceptor, vehicleProxy.getHibernateLazyInitializer() );
	}

	@Test
	void entitiesTrackOnlyTheFieldsThatChange()
	{
		VehicleEntity vehicle = new VehicleEntity( 3, "Van", 5 );
		// Setting a name to its current value leaves nothing dirty.
		vehicle.setName( "Van" );
		assertArrayEquals( new String[0], vehicle.$$_hibernate_getDirtyAttributes() );
		vehicle.setCapacity( 6 );
		assertArrayEquals( new String[] { "capacity" }, vehicle.$$_hibernate_getDirtyAttributes() );
		vehicle.$$_hibernate_clearDirtyAttributes();
		// With tracking suspended after a clear, a real change is not recorded.
		vehicle.$$_hibernate_suspendDirtyTracking( true );
		vehicle.setName( "Truck" );
		assertEquals( false, vehicle.$$_hibernate_hasDirtyAttributes() );
	}

	/**
	 * As Quarkus's proxy factory sets it up, with the entity loaded.
	 */
	private static ByteBuddyInterceptor interceptor( Class<?> entityClass, long id, Object entity )
	{
		// The entity name, class, proxy interface and id are given; the remaining arguments are
		// left null or false.
		ByteBuddyInterceptor interceptor = new ByteBuddyInterceptor( entityClass.getName(), entityClass,
				new Class[] { HibernateProxy.class }, id, null, null, null, null, false );
		// The proxy's calls are answered from this entity.
		interceptor.setImplementation( entity );
		return interceptor;
	}
}
