/*
 * Copies a solution in two passes, so that chain references can point at clones that did not exist
 * yet. First it clones every vehicle and visit into an identity map keyed by the original, then it
 * rewires each clone's links through that map. The depot list, depots, locations and score object
 * are passed to the clone as they are.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;

/**
 * Clones the vehicles and visits, points their chain references at the clones and shares the
 * depots and locations.
 */
public class VehicleRoutingSolution$OptaPlanner$SolutionCloner implements SolutionCloner<VehicleRoutingSolution>
{
	@Override
	public VehicleRoutingSolution cloneSolution( VehicleRoutingSolution original )
	{
		Map<Standstill, Standstill> clones = new IdentityHashMap<>();
		List<PlanningVehicle> vehicleList = new ArrayList<>( original.vehicleList.size() );
		for ( PlanningVehicle vehicle : original.vehicleList )
		{
			PlanningVehicle clone = new PlanningVehicle( vehicle.id, vehicle.getName(), vehicle.getCapacity(), vehicle.getDepot() );
			clones.put( vehicle, clone );
			vehicleList.add( clone );
		}
		List<PlanningVisit> visitList = new ArrayList<>( original.visitList.size() );
		for ( PlanningVisit visit : original.visitList )
		{
			PlanningVisit clone = new PlanningVisit( visit.id, visit.getLocation() );
			clones.put( visit, clone );
			visitList.add( clone );
		}
		for ( Map.Entry<Standstill, Standstill> entry : clones.entrySet() )
		{
			// A null link stays null, since the map has no null key; for a visit the previous
			// standstill and the anchor vehicle are mapped the same way.
			entry.getValue().setNextVisit( (PlanningVisit) clones.get( entry.getKey().getNextVisit() ) );
			if ( entry.getKey() instanceof PlanningVisit )
			{
				PlanningVisit visit = (PlanningVisit) entry.getKey();
				PlanningVisit clone = (PlanningVisit) entry.getValue();
				clone.previousStandstill = clones.get( visit.previousStandstill );
				clone.vehicle = (PlanningVehicle) clones.get( visit.vehicle );
			}
		}
		return new VehicleRoutingSolution( original.depotList, vehicleList, visitList, original.score );
	}
}
