/*
 * Turns a solved VehicleRoutingSolution into plain records for clients by walking each vehicle's
 * chain of visits through the nextVisit links. The visits list follows the solution's visit order
 * whether or not a visit is assigned, while each route lists only the locations reached from its
 * vehicle. A vehicle with no visits gets an empty route with distance 0.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import java.util.ArrayList;
import java.util.List;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;

/**
 * The routes as a client sees them: the depot, every visit, and per vehicle its visits in order
 * and the distance of its route in meters.
 */
public record RoutingPlan( PlanningLocation depot, List<PlanningLocation> visits, List<Route> routes, String score )
{
	public record Route( long id, String name, int capacity, long distance, List<PlanningLocation> visits )
	{
	}

	public static RoutingPlan of( VehicleRoutingSolution solution )
	{
		List<PlanningLocation> visits = new ArrayList<>();
		for ( PlanningVisit visit : solution.getVisitList() )
		{
			visits.add( visit.getLocation() );
		}
		List<Route> routes = new ArrayList<>();
		for ( PlanningVehicle vehicle : solution.getVehicleList() )
		{
			List<PlanningLocation> route = new ArrayList<>();
			long distance = 0;
			for ( PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit() )
			{
				route.add( visit.getLocation() );
				// Each leg from the previous standstill counts, and the last visit, the one with
				// no next visit, also adds its way back to the depot: legs of 1000, 500 and a
				// return of 1200 give 2700 meters.
				distance += visit.distanceFromPreviousStandstill() + ( visit.getNextVisit() == null ? visit.distanceToDepot() : 0 );
			}
			routes.add( new Route( vehicle.getId(), vehicle.getName(), vehicle.getCapacity(), distance, route ) );
		}
		// Only the first depot is reported, and it is null when the list is empty.
		return new RoutingPlan( solution.getDepotList().isEmpty() ? null : solution.getDepotList().get( 0 ).getLocation(), visits,
				routes, solution.getScore() == null ? null : solution.getScore().toString() );
	}
}
