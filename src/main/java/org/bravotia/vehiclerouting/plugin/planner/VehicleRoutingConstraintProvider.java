/*
 * Scores a chained routing solution with one hard and two soft constraints over PlanningVisit. The
 * two soft constraints together cover each closed route: every visit pays the leg from its
 * previous standstill, which for the first visit starts at the vehicle's depot, and only the tail
 * of a chain also pays the leg back.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintCollectors;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;

/**
 * Hard: a vehicle takes no more visits than its capacity. Soft: the distance of each route, from
 * the depot through its visits and back, in meters.
 */
public class VehicleRoutingConstraintProvider implements ConstraintProvider
{
	@Override
	public Constraint[] defineConstraints( ConstraintFactory constraintFactory )
	{
		return new Constraint[] {
				vehicleCapacity( constraintFactory ),
				distanceFromPreviousStandstill( constraintFactory ),
				distanceFromLastVisitToDepot( constraintFactory )
		};
	}

	Constraint vehicleCapacity( ConstraintFactory constraintFactory )
	{
		// Visits are counted per vehicle, and only the excess is penalized: capacity 3 with 5
		// visits costs 2 hard.
		return constraintFactory.forEach( PlanningVisit.class )
				.groupBy( PlanningVisit::getVehicle, ConstraintCollectors.count() )
				.filter( ( vehicle, visits ) -> visits > vehicle.getCapacity() )
				.penalizeLong( HardSoftLongScore.ONE_HARD, ( vehicle, visits ) -> visits - vehicle.getCapacity() )
				.asConstraint( "vehicle capacity" );
	}

	Constraint distanceFromPreviousStandstill( ConstraintFactory constraintFactory )
	{
		return constraintFactory.forEach( PlanningVisit.class )
				.penalizeLong( HardSoftLongScore.ONE_SOFT, PlanningVisit::distanceFromPreviousStandstill )
				.asConstraint( "distance from previous standstill" );
	}

	Constraint distanceFromLastVisitToDepot( ConstraintFactory constraintFactory )
	{
		// Only the last visit of a chain has no next visit, so each non-empty route pays its
		// return leg exactly once.
		return constraintFactory.forEach( PlanningVisit.class )
				.filter( visit -> visit.getNextVisit() == null )
				.penalizeLong( HardSoftLongScore.ONE_SOFT, PlanningVisit::distanceToDepot )
				.asConstraint( "distance from last visit to depot" );
	}
}
