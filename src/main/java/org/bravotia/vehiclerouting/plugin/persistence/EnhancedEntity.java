/*
 * Gives each entity subclass a long id and the state Hibernate keeps on an enhanced entity, with
 * plain getters and setters for the entity entry, the neighbor links and the interceptor. Fields
 * are read and written through $$_hibernate_read_ and $$_hibernate_write_ methods. Reads take the
 * interceptor's value when one is set, and writes record the field name in a tracker that is made
 * only when first needed.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.bytecode.enhance.internal.tracker.NoopCollectionTracker;
import org.hibernate.bytecode.enhance.internal.tracker.SimpleFieldTracker;
import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptable;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.engine.spi.SelfDirtinessTracker;

/**
 * The id the entities share, and the members that Hibernate's bytecode enhancement adds to an
 * entity: its entity entry, its place among the managed entities, its attribute interceptor and
 * the tracker of changed fields.
 */
@MappedSuperclass
public abstract class EnhancedEntity implements ManagedEntity, PersistentAttributeInterceptable, SelfDirtinessTracker
{
	/**
	 * A primitive long, so an entity built with the no-argument constructor has id 0.
	 */
	@Id
	private long id;

	/**
	 * Declared transient, so JPA does not map these fields as columns and Java serialization skips
	 * them.
	 */
	private transient EntityEntry $$_hibernate_entityEntryHolder;

	private transient ManagedEntity $$_hibernate_previousManagedEntity;

	private transient ManagedEntity $$_hibernate_nextManagedEntity;

	private transient PersistentAttributeInterceptor $$_hibernate_attributeInterceptor;

	private transient SimpleFieldTracker $$_hibernate_tracker;

	protected EnhancedEntity()
	{
	}

	protected EnhancedEntity( long id )
	{
		this.id = id;
	}

	public Object $$_hibernate_getEntityInstance()
	{
		return this;
	}

	public EntityEntry $$_hibernate_getEntityEntry()
	{
		return $$_hibernate_entityEntryHolder;
	}

	public void $$_hibernate_setEntityEntry( EntityEntry entry )
	{
		$$_hibernate_entityEntryHolder = entry;
	}

	public ManagedEntity $$_hibernate_getPreviousManagedEntity()
	{
		return $$_hibernate_previousManagedEntity;
	}

	public void $$_hibernate_setPreviousManagedEntity( ManagedEntity entity )
	{
		$$_hibernate_previousManagedEntity = entity;
	}

	public ManagedEntity $$_hibernate_getNextManagedEntity()
	{
		return $$_hibernate_nextManagedEntity;
	}

	public void $$_hibernate_setNextManagedEntity( ManagedEntity entity )
	{
		$$_hibernate_nextManagedEntity = entity;
	}

	public PersistentAttributeInterceptor $$_hibernate_getInterceptor()
	{
		return $$_hibernate_attributeInterceptor;
	}

	public void $$_hibernate_setInterceptor( PersistentAttributeInterceptor interceptor )
	{
		$$_hibernate_attributeInterceptor = interceptor;
	}

	public void $$_hibernate_trackChange( String attributeName )
	{
		// The tracker is made on the first change, so an entity that was never changed carries
		// none.
		if ( $$_hibernate_tracker == null )
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.add( attributeName );
	}

	public String[] $$_hibernate_getDirtyAttributes()
	{
		// With no tracker yet, an empty array is returned, never null.
		return $$_hibernate_tracker == null ? new String[0] : $$_hibernate_tracker.get();
	}

	public boolean $$_hibernate_hasDirtyAttributes()
	{
		// False both when there is no tracker and when the tracker holds no names.
		return $$_hibernate_tracker != null && !$$_hibernate_tracker.isEmpty();
	}

	public void $$_hibernate_clearDirtyAttributes()
	{
		if ( $$_hibernate_tracker != null )
		{
			$$_hibernate_tracker.clear();
		}
	}

	public void $$_hibernate_suspendDirtyTracking( boolean suspend )
	{
		// The tracker is made here too, so a suspension asked for before any change holds for the
		// changes that follow.
		if ( $$_hibernate_tracker == null )
		{
			$$_hibernate_tracker = new SimpleFieldTracker();
		}
		$$_hibernate_tracker.suspend( suspend );
	}

	public CollectionTracker $$_hibernate_getCollectionTracker()
	{
		return NoopCollectionTracker.INSTANCE;
	}

	public long $$_hibernate_read_id()
	{
		// The interceptor's value is stored back in the field, so later reads see it even without
		// an interceptor.
		if ( $$_hibernate_getInterceptor() != null )
		{
			id = $$_hibernate_getInterceptor().readLong( this, "id", id );
		}
		return id;
	}

	public void $$_hibernate_write_id( long id )
	{
		// Writing the value the entity already holds tracks nothing.
		if ( id != this.id )
		{
			$$_hibernate_trackChange( "id" );
		}
		// With an interceptor, the stored value is what writeLong returns. For example, writing 5
		// over 3 tracks id and stores writeLong(this, "id", 3, 5).
		this.id = $$_hibernate_getInterceptor() == null ? id : $$_hibernate_getInterceptor().writeLong( this, "id", this.id, id );
	}
}
