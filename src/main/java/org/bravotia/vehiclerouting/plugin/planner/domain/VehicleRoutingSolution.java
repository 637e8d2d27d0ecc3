/*
 * Holds the problem the solver works on and the score it reports. The fields are package-private,
 * so the accessor and cloner classes in this package reach them without getters.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

/**
 * The plan: one depot, the vehicles that start from it and the visits they make.
 */
@PlanningSolution
public class VehicleRoutingSolution
{
	/**
	 * Problem facts; RoutingPlan and the difficulty weights read only the first entry.
	 */
	@ProblemFactCollectionProperty
	List<PlanningDepot> depotList;

	/**
	 * Both planning entities and a value range, so a vehicle can be the previous standstill of a
	 * visit.
	 */
	@PlanningEntityCollectionProperty
	@ValueRangeProvider( id = "vehicleRange" )
	List<PlanningVehicle> vehicleList;

	/**
	 * Visits are a value range as well, which lets a visit follow another visit.
	 */
	@PlanningEntityCollectionProperty
	@ValueRangeProvider( id = "visitRange" )
	List<PlanningVisit> visitList;

	@PlanningScore
	HardSoftLongScore score;

	public VehicleRoutingSolution()
	{
	}

	public VehicleRoutingSolution( List<PlanningDepot> depotList, List<PlanningVehicle> vehicleList, List<PlanningVisit> visitList, HardSoftLongScore score )
	{
		this.depotList = depotList;
		this.vehicleList = vehicleList;
		this.visitList = visitList;
		this.score = score;
	}

	public List<PlanningDepot> getDepotList()
	{
		return depotList;
	}

	public List<PlanningVehicle> getVehicleList()
	{
		return vehicleList;
	}

	public List<PlanningVisit> getVisitList()
	{
		return visitList;
	}

	public HardSoftLongScore getScore()
	{
		return score;
	}
}
