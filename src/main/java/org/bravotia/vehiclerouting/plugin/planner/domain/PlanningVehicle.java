/*
 * Heads a chain of visits: it holds no planning variable itself, and visits attach to it through
 * nextVisit.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.lookup.PlanningId;

/**
 * The anchor of a chain: a vehicle that leaves its depot, makes its visits and comes back.
 */
public class PlanningVehicle implements Standstill
{
	@PlanningId
	long id;

	private final String name;

	private final int capacity;

	private final PlanningDepot depot;

	/**
	 * First visit of the chain, null while the vehicle has none; kept in step with the visits'
	 * previousStandstill.
	 */
	private PlanningVisit nextVisit;

	public PlanningVehicle( long id, String name, int capacity, PlanningDepot depot )
	{
		this.id = id;
		this.name = name;
		this.capacity = capacity;
		this.depot = depot;
	}

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getCapacity()
	{
		return capacity;
	}

	public PlanningDepot getDepot()
	{
		return depot;
	}

	@Override
	public PlanningLocation getLocation()
	{
		// A vehicle stands at its depot, so the first leg of a route is measured from there.
		return depot == null ? null : depot.getLocation();
	}

	@Override
	public PlanningVisit getNextVisit()
	{
		return nextVisit;
	}

	@Override
	public void setNextVisit( PlanningVisit nextVisit )
	{
		this.nextVisit = nextVisit;
	}
}
