/*
 * Keeps a vehicle's name and capacity behind public getters and setters that go through the
 * $$_hibernate_read_ and $$_hibernate_write_ methods. Every setter call that changes a value is
 * therefore tracked and passed to any interceptor. The constructor assigns the fields directly and
 * tracks nothing.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.util.Objects;

import javax.persistence.Entity;

/**
 * A vehicle, in the form Hibernate's bytecode enhancement gives an entity: every field is read
 * and written through the attribute interceptor when one is set, and each change is tracked.
 */
@Entity
public class VehicleEntity extends EnhancedEntity
{
	private String name;

	/**
	 * A primitive int, so it uses the interceptor's readInt and writeInt, and the no-argument
	 * constructor leaves it at 0.
	 */
	private int capacity;

	protected VehicleEntity()
	{
	}

	public VehicleEntity( long id, String name, int capacity )
	{
		super( id );
		this.name = name;
		this.capacity = capacity;
	}

	public long getId()
	{
		return $$_hibernate_read_id();
	}

	public String getName()
	{
		return $$_hibernate_read_name();
	}

	public void setName( String name )
	{
		$$_hibernate_write_name( name );
	}

	public int getCapacity()
	{
		return $$_hibernate_read_capacity();
	}

	public void setCapacity( int capacity )
	{
		$$_hibernate_write_capacity( capacity );
	}

	@Override
	public String toString()
	{
		return "VehicleEntity{id=" + getId() + ", name='" + getName() + "', capacity=" + getCapacity() + "}";
	}

	public String $$_hibernate_read_name()
	{
		if ( $$_hibernate_getInterceptor() != null )
		{
			name = (String) $$_hibernate_getInterceptor().readObject( this, "name", name );
		}
		return name;
	}

	public void $$_hibernate_write_name( String name )
	{
		// Compared with Objects.equals, so setting a null name over a null name tracks nothing.
		if ( !Objects.equals( name, this.name ) )
		{
			$$_hibernate_trackChange( "name" );
		}
		this.name = $$_hibernate_getInterceptor() == null ? name
				: (String) $$_hibernate_getInterceptor().writeObject( this, "name", this.name, name );
	}

	public int $$_hibernate_read_capacity()
	{
		if ( $$_hibernate_getInterceptor() != null )
		{
			capacity = $$_hibernate_getInterceptor().readInt( this, "capacity", capacity );
		}
		return capacity;
	}

	public void $$_hibernate_write_capacity( int capacity )
	{
		// Compared with != because an int cannot be null; setCapacity(4) on a capacity of 4 tracks
		// nothing.
		if ( capacity != this.capacity )
		{
			$$_hibernate_trackChange( "capacity" );
		}
		this.capacity = $$_hibernate_getInterceptor() == null ? capacity
				: $$_hibernate_getInterceptor().writeInt( this, "capacity", this.capacity, capacity );
	}
}
