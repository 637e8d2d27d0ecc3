/*
 * Keeps a location's coordinates as BigDecimal along with a description. Its package-private
 * getters read through the interceptor-aware read methods, and it has no setters, so changes go
 * through the public $$_hibernate_write_ methods.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Entity;

/**
 * A location, in the form Hibernate's bytecode enhancement gives an entity: every field is read
 * and written through the attribute interceptor when one is set, and each change is tracked.
 */
@Entity
public class LocationEntity extends EnhancedEntity
{
	private BigDecimal latitude;

	private BigDecimal longitude;

	private String description;

	protected LocationEntity()
	{
	}

	/**
	 * The fields are assigned directly, so building an entity tracks no change and bypasses any
	 * interceptor.
	 */
	public LocationEntity( long id, BigDecimal latitude, BigDecimal longitude, String description )
	{
		super( id );
		this.latitude = latitude;
		this.longitude = longitude;
		this.description = description;
	}

	/**
	 * Package-private, so only code in this package can use these getters.
	 */
	long getId()
	{
		return $$_hibernate_read_id();
	}

	BigDecimal getLatitude()
	{
		return $$_hibernate_read_latitude();
	}

	BigDecimal getLongitude()
	{
		return $$_hibernate_read_longitude();
	}

	String getDescription()
	{
		return $$_hibernate_read_description();
	}

	@Override
	public String toString()
	{
		// Reads through the getters, so when an interceptor is set, every field is fetched through
		// it.
		return "LocationEntity{id=" + getId() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude()
				+ ", description='" + getDescription() + "'}";
	}

	public BigDecimal $$_hibernate_read_latitude()
	{
		if ( $$_hibernate_getInterceptor() != null )
		{
			latitude = (BigDecimal) $$_hibernate_getInterceptor().readObject( this, "latitude", latitude );
		}
		return latitude;
	}

	public void $$_hibernate_write_latitude( BigDecimal latitude )
	{
		// Objects.equals also handles null: null over null tracks nothing, and a value over null
		// tracks the change. BigDecimal.equals counts the scale, so writing 1.00 over 1.0 is
		// tracked as a change.
		if ( !Objects.equals( latitude, this.latitude ) )
		{
			$$_hibernate_trackChange( "latitude" );
		}
		// Without an interceptor the argument is stored as it is; with one, the value that
		// writeObject returns is stored.
		this.latitude = $$_hibernate_getInterceptor() == null ? latitude
				: (BigDecimal) $$_hibernate_getInterceptor().writeObject( this, "latitude", this.latitude, latitude );
	}

	public BigDecimal $$_hibernate_read_longitude()
	{
		if ( $$_hibernate_getInterceptor() != null )
		{
			longitude = (BigDecimal) $$_hibernate_getInterceptor().readObject( this, "longitude", longitude );
		}
		return longitude;
	}

	public void $$_hibernate_write_longitude( BigDecimal longitude )
	{
		if ( !Objects.equals( longitude, this.longitude ) )
		{
			$$_hibernate_trackChange( "longitude" );
		}
		this.longitude = $$_hibernate_getInterceptor() == null ? longitude
				: (BigDecimal) $$_hibernate_getInterceptor().writeObject( this, "longitude", this.longitude, longitude );
	}

	public String $$_hibernate_read_description()
	{
		if ( $$_hibernate_getInterceptor() != null )
		{
			description = (String) $$_hibernate_getInterceptor().readObject( this, "description", description );
		}
		return description;
	}

	public void $$_hibernate_write_description( String description )
	{
		// The same rule as for latitude: a description equal under Objects.equals tracks nothing.
		if ( !Objects.equals( description, this.description ) )
		{
			$$_hibernate_trackChange( "description" );
		}
		this.description = $$_hibernate_getInterceptor() == null ? description
				: (String) $$_hibernate_getInterceptor().writeObject( this, "description", this.description, description );
	}
}
