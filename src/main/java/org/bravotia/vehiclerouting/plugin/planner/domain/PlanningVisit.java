/*
 * A visit takes its place by pointing back to its previous standstill, and from that one choice
 * follow its vehicle, the anchor, and the previous standstill's nextVisit, the inverse. Distances
 * use the location of the previous standstill and of the anchor vehicle, so both must be set
 * before the distance methods are called.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.lookup.PlanningId;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

/**
 * A location to visit, chained after a vehicle or after another visit.
 */
@PlanningEntity( difficultyWeightFactoryClass = DepotDistanceVisitDifficultyWeightFactory.class )
public class PlanningVisit implements Standstill
{
	@PlanningId
	long id;

	private final PlanningLocation location;

	/**
	 * Values come from both the vehicle and the visit ranges, so a visit can start a route or
	 * follow another visit.
	 */
	@PlanningVariable( graphType = PlanningVariableGraphType.CHAINED, valueRangeProviderRefs = { "vehicleRange", "visitRange" } )
	Standstill previousStandstill;

	@AnchorShadowVariable( sourceVariableName = "previousStandstill" )
	PlanningVehicle vehicle;

	private PlanningVisit nextVisit;

	public PlanningVisit( long id, PlanningLocation location )
	{
		this.id = id;
		this.location = location;
	}

	public long getId()
	{
		return id;
	}

	@Override
	public PlanningLocation getLocation()
	{
		return location;
	}

	public Standstill getPreviousStandstill()
	{
		return previousStandstill;
	}

	public void setPreviousStandstill( Standstill previousStandstill )
	{
		this.previousStandstill = previousStandstill;
	}

	public PlanningVehicle getVehicle()
	{
		return vehicle;
	}

	public void setVehicle( PlanningVehicle vehicle )
	{
		this.vehicle = vehicle;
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

	public long distanceFromPreviousStandstill()
	{
		return previousStandstill.getLocation().distanceTo( location );
	}

	/**
	 * The return leg ends at the depot of the anchor vehicle, not at the previous standstill.
	 */
	public long distanceToDepot()
	{
		return location.distanceTo( vehicle.getLocation() );
	}
}
