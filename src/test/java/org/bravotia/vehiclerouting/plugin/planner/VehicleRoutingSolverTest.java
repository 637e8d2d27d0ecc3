/*
 * Tests the vehicle-routing planner three ways: a real solve built from the running application's
 * solver config, the generated solution cloner, and the constraint provider through a
 * ConstraintVerifier. The fixture is one depot shared by two vans, plus four visits. The chain
 * helper wires vehicle-to-visit links by hand, so the cloner and constraint tests start from a
 * known route. The fixtures are instance fields, so under JUnit's default per-method lifecycle
 * each test gets fresh objects and links set in one test do not carry into another.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.TestApplication;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner;
import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.solver.SolverFactory;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.termination.TerminationConfig;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class VehicleRoutingSolverTest
{
	/**
	 * The depot's location is where every route ends; the solve test adds each route's last leg
	 * back to it.
	 */
	private final PlanningDepot depot = new PlanningDepot( new PlanningLocation( 1, 50.8467, 4.3525, "Grand-Place" ) );

	/**
	 * The third argument is the capacity the constraint test checks: two visits on this van cost
	 * 0, three cost 1.
	 */
	private final PlanningVehicle first = new PlanningVehicle( 2, "Van 1", 2, depot );

	private final PlanningVehicle second = new PlanningVehicle( 3, "Van 2", 2, depot );

	/**
	 * Visit ids 4 to 7 match their location ids and do not clash with the depot (1) or the vans
	 * (2, 3).
	 */
	private final List<PlanningVisit> visits = List.of(
			new PlanningVisit( 4, new PlanningLocation( 4, 50.8949, 4.3415, "Atomium" ) ),
			new PlanningVisit( 5, new PlanningLocation( 5, 50.8399, 4.3930, "Cinquantenaire Park" ) ),
			new PlanningVisit( 6, new PlanningLocation( 6, 50.8355, 4.3360, "Brussels-South station" ) ),
			new PlanningVisit( 7, new PlanningLocation( 7, 50.8100, 4.3770, "Bois de la Cambre" ) ) );

	@Test
	void solvesEveryVisitWithinCapacityWithTheScoreOfItsRoutes() throws Exception
	{
		// The application must be running so the Arc container can hand out its SolverConfig bean.
		TestApplication.start();
		// Copying the bean keeps the shared config unchanged; a non-daemon solver with a
		// one-second unimproved limit makes solve return instead of waiting for more problem
		// changes.
		SolverConfig solverConfig = new SolverConfig( Arc.container().instance( SolverConfig.class ).get() )
				.withDaemon( false ).withTerminationConfig( new TerminationConfig().withUnimprovedSecondsSpentLimit( 1L ) );
		// The input has a null score and no visit linked to any van, so every route comes from the
		// solver.
		VehicleRoutingSolution solution = SolverFactory.<VehicleRoutingSolution> create( solverConfig ).buildSolver()
				.solve( new VehicleRoutingSolution( List.of( depot ), List.of( first, second ), visits, null ) );

		int assigned = 0;
		long distance = 0;
		// Recomputes the route length apart from the score calculation by walking each chain from
		// the van through nextVisit and summing each leg.
		for ( PlanningVehicle vehicle : solution.getVehicleList() )
		{
			int routeVisits = 0;
			Standstill previous = vehicle;
			for ( PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit() )
			{
				routeVisits++;
				// Each visit reached from a van must report that same van, or the chain and the
				// vehicle links disagree.
				assertSame( vehicle, visit.getVehicle() );
				distance += previous.getLocation().distanceTo( visit.getLocation() );
				previous = visit;
			}
			// For a van with no visits, previous is still the van itself, so this adds the
			// distance from the van's location to the depot.
			distance += previous.getLocation().distanceTo( depot.getLocation() );
			assertTrue( routeVisits <= vehicle.getCapacity() );
			assigned += routeVisits;
		}
		// The routes hold four visits in total, the size of the visit list.
		assertEquals( 4, assigned );
		// A hard score of 0 means no capacity penalty, and the soft score must equal minus the
		// distance summed above.
		assertEquals( HardSoftLongScore.of( 0, -distance ), solution.getScore() );
	}

	@Test
	void clonerPointsTheChainsAtTheClones()
	{
		// Gives the first van a two-visit chain so the clone has links to check.
		chain( first, visits.get( 0 ), visits.get( 1 ) );
		VehicleRoutingSolution clone = new VehicleRoutingSolution$OptaPlanner$SolutionCloner()
				.cloneSolution( new VehicleRoutingSolution( List.of( depot ), List.of( first, second ), visits, null ) );
		PlanningVehicle clonedFirst = clone.getVehicleList().get( 0 );
		PlanningVisit clonedVisit = clone.getVisitList().get( 1 );
		assertNotSame( first, clonedFirst );
		// The clone's chain must lead to cloned visits; a link still pointing at an original would
		// fail these assertSame checks.
		assertSame( clonedFirst.getNextVisit(), clone.getVisitList().get( 0 ) );
		assertSame( clone.getVisitList().get( 0 ), clonedVisit.getPreviousStandstill() );
		assertSame( clonedFirst, clonedVisit.getVehicle() );
		// The depot is not copied: the clone shares the same instance.
		assertSame( depot, clone.getDepotList().get( 0 ) );
	}

	@Test
	void constraintsPenalizeVisitsOverCapacityAndTheRouteDistance()
	{
		ConstraintVerifier<VehicleRoutingConstraintProvider, VehicleRoutingSolution> verifier = ConstraintVerifier.build(
				new VehicleRoutingConstraintProvider(), VehicleRoutingSolution.class, Standstill.class, PlanningVisit.class );
		// Two visits on a capacity-2 van stay within capacity, so the penalty is 0.
		chain( first, visits.get( 0 ), visits.get( 1 ) );
		verifier.verifyThat( VehicleRoutingConstraintProvider::vehicleCapacity ).given( visits.get( 0 ), visits.get( 1 ) ).penalizesBy( 0 );
		// A third visit on the same van is one over capacity, so the penalty is 1.
		chain( first, visits.get( 0 ), visits.get( 1 ), visits.get( 2 ) );
		verifier.verifyThat( VehicleRoutingConstraintProvider::vehicleCapacity )
				.given( visits.get( 0 ), visits.get( 1 ), visits.get( 2 ) ).penalizesBy( 1 );
		chain( second, visits.get( 3 ) );
		// With only this visit given, its route is depot to visit and back, so the soft score is
		// minus twice the one-way distance.
		long roundTrip = 2 * depot.getLocation().distanceTo( visits.get( 3 ).getLocation() );
		verifier.verifyThat().given( visits.get( 3 ) ).scores( HardSoftLongScore.ofSoft( -roundTrip ) );
	}

	private static void chain( PlanningVehicle vehicle, PlanningVisit... route )
	{
		Standstill previous = vehicle;
		for ( PlanningVisit visit : route )
		{
			previous.setNextVisit( visit );
			visit.setPreviousStandstill( previous );
			visit.setVehicle( vehicle );
			previous = visit;
		}
		previous.setNextVisit( null );
	}
}
