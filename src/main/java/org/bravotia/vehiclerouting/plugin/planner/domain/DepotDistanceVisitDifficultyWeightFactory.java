package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionSorterWeightFactory;

/**
 * The farther a visit lies from the depot, the more difficult it is, so the construction heuristic
 * places the far visits first.
 */
public class DepotDistanceVisitDifficultyWeightFactory implements SelectionSorterWeightFactory<VehicleRoutingSolution, PlanningVisit>
{
	@Override
	public Long createSorterWeight( VehicleRoutingSolution solution, PlanningVisit visit )
	{
		return visit.getLocation().distanceTo( solution.getDepotList().get( 0 ).getLocation() );
	}
}
