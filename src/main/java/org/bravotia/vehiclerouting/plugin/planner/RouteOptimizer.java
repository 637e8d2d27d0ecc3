/*
 * Every change to the locations or vehicles runs under the optimizer's lock and ends in replan,
 * which stops the former job and solves a VehicleRoutingSolution built from both lists. A remove
 * replans only when something was actually removed. The first location is the depot and the rest
 * are visits. Locations and vehicles take their ids from the one counter lastId.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;

/**
 * Holds the plan in memory and keeps one solving job on it, started again whenever the plan
 * changes. Listeners get the routes on every change and on every better solution.
 */
public class RouteOptimizer
{
	/**
	 * Read once in the constructor and keyed by each data set's name, so of two files with the
	 * same name only the later is kept.
	 */
	private static final List<String> DEMO_FILES = List.of( "demo/brussels.json" );

	private final SolverManager<VehicleRoutingSolution, Long> solverManager;

	private final Map<String, DataSet> demos = new LinkedHashMap<>();

	private final List<PlanningLocation> locations = new ArrayList<>();

	private final List<PlanningVehicle> vehicles = new ArrayList<>();

	/**
	 * A copy-on-write list lets publish iterate while removeListener, which takes no lock, changes
	 * it.
	 */
	private final List<Consumer<RoutingPlan>> listeners = new CopyOnWriteArrayList<>();

	private long lastId;

	/**
	 * volatile because publish reads it on solver threads without holding the optimizer's lock.
	 */
	private volatile long problemId;

	private volatile RoutingPlan plan;

	public RouteOptimizer()
	{
		solverManager = SolverManager.create( Arc.container().instance( SolverConfig.class ).get(),
				Arc.container().instance( SolverManagerConfig.class ).get() );
		ObjectMapper mapper = new ObjectMapper();
		for ( String file : DEMO_FILES )
		{
			try ( InputStream in = RouteOptimizer.class.getClassLoader().getResourceAsStream( file ) )
			{
				DataSet demo = mapper.readValue( in, DataSet.class );
				demos.put( demo.name(), demo );
			}
			catch( IOException e )
			{
				throw new UncheckedIOException( e );
			}
		}
		// The lists are still empty, so the first plan has no depot, vehicles or visits, and no
		// job is started.
		plan = RoutingPlan.of( problem() );
	}

	public Map<String, DataSet> demos()
	{
		return demos;
	}

	public RoutingPlan plan()
	{
		return plan;
	}

	public void addListener( Consumer<RoutingPlan> listener )
	{
		// Adding the listener and sending it the current plan under the listeners lock keeps
		// publish out in between. A new listener therefore neither misses a plan nor gets an older
		// plan after a newer one.
		synchronized ( listeners )
		{
			listeners.add( listener );
			listener.accept( plan );
		}
	}

	public void removeListener( Consumer<RoutingPlan> listener )
	{
		// Not locked, so a listener removed during a publish may still get that plan.
		listeners.remove( listener );
	}

	public synchronized PlanningLocation addLocation( DataSet.Location location )
	{
		PlanningLocation added = location( location );
		locations.add( added );
		replan();
		return added;
	}

	public synchronized boolean removeLocation( long id )
	{
		// && skips replan when no location has that id, so the running job goes on and false is
		// returned.
		return locations.removeIf( location -> location.getId() == id ) && replan();
	}

	public synchronized PlanningVehicle addVehicle( DataSet.Vehicle vehicle )
	{
		PlanningVehicle added = vehicle( vehicle );
		vehicles.add( added );
		replan();
		return added;
	}

	public synchronized boolean removeVehicle( long id )
	{
		return vehicles.removeIf( vehicle -> vehicle.getId() == id ) && replan();
	}

	public synchronized void clear()
	{
		locations.clear();
		vehicles.clear();
		replan();
	}

	/**
	 * Replaces the plan with the data set's, or leaves it as it is when any of its entries is
	 * invalid.
	 */
	public synchronized void load( DataSet dataSet )
	{
		if ( dataSet == null || dataSet.locations() == null || dataSet.vehicles() == null )
		{
			throw new IllegalArgumentException( "A data set needs its locations and vehicles." );
		}
		List<PlanningLocation> loadedLocations = new ArrayList<>();
		for ( DataSet.Location location : dataSet.locations() )
		{
			// lastId advances for each entry converted, even when a later entry is invalid and the
			// load is abandoned.
			loadedLocations.add( location( location ) );
		}
		List<PlanningVehicle> loadedVehicles = new ArrayList<>();
		for ( DataSet.Vehicle vehicle : dataSet.vehicles() )
		{
			loadedVehicles.add( vehicle( vehicle ) );
		}
		locations.clear();
		locations.addAll( loadedLocations );
		vehicles.clear();
		vehicles.addAll( loadedVehicles );
		replan();
	}

	public synchronized DataSet export( String name )
	{
		List<DataSet.Location> exported = new ArrayList<>();
		for ( PlanningLocation location : locations )
		{
			exported.add( new DataSet.Location( location.getLatitude(), location.getLongitude(), location.getDescription() ) );
		}
		List<DataSet.Vehicle> exportedVehicles = new ArrayList<>();
		for ( PlanningVehicle vehicle : vehicles )
		{
			exportedVehicles.add( new DataSet.Vehicle( vehicle.getName(), vehicle.getCapacity() ) );
		}
		return new DataSet( name, exported, exportedVehicles );
	}

	private PlanningLocation location( DataSet.Location location )
	{
		if ( location == null || location.latitude() == null || location.longitude() == null )
		{
			throw new IllegalArgumentException( "A location needs a latitude and a longitude." );
		}
		// For example, a latitude of 91 or a longitude of -180.5 is rejected, while 90 and -180
		// pass.
		if ( Math.abs( location.latitude() ) > 90 || Math.abs( location.longitude() ) > 180 )
		{
			throw new IllegalArgumentException( "The latitude must lie between -90 and 90, the longitude between -180 and 180." );
		}
		return new PlanningLocation( ++lastId, location.latitude(), location.longitude(),
				location.description() == null ? "" : location.description() );
	}

	private PlanningVehicle vehicle( DataSet.Vehicle vehicle )
	{
		if ( vehicle == null || vehicle.capacity() == null || vehicle.capacity() < 1 )
		{
			throw new IllegalArgumentException( "A vehicle needs a capacity of at least 1." );
		}
		long id = ++lastId;
		// A vehicle without a name is named after its id, so id 7 gives "Vehicle 7". Its depot
		// stays null here and is set in problem.
		return new PlanningVehicle( id, vehicle.name() == null ? "Vehicle " + id : vehicle.name(), vehicle.capacity(), null );
	}

	/**
	 * Stops the job on the former plan and solves the new one. The former job may still hand on a
	 * best solution after terminateEarly returns, so only the current job's plans are published.
	 */
	private boolean replan()
	{
		// problemId still holds the former job's id here; terminateEarly is called even if no job
		// was ever started for it.
		solverManager.terminateEarly( problemId );
		long id = ++problemId;
		VehicleRoutingSolution problem = problem();
		publish( id, RoutingPlan.of( problem ) );
		// There is nothing to solve without a vehicle or a visit, and a single location is a depot
		// with no visits, so it starts no job.
		if ( !problem.getVehicleList().isEmpty() && !problem.getVisitList().isEmpty() )
		{
			// The problem finder returns the problem built above, and each best solution the job
			// reports is published under this call's id.
			solverManager.solveAndListen( id, ignored -> problem, best -> publish( id, RoutingPlan.of( best ) ) );
		}
		// Always true, so removeLocation and removeVehicle return true exactly when something was
		// removed.
		return true;
	}

	private VehicleRoutingSolution problem()
	{
		PlanningDepot depot = locations.isEmpty() ? null : new PlanningDepot( locations.get( 0 ) );
		List<PlanningVehicle> planningVehicles = new ArrayList<>();
		for ( PlanningVehicle vehicle : vehicles )
		{
			// Copies that carry the depot, so the stored vehicles keep their null depot.
			planningVehicles.add( new PlanningVehicle( vehicle.getId(), vehicle.getName(), vehicle.getCapacity(), depot ) );
		}
		List<PlanningVisit> visits = new ArrayList<>();
		// Math.min keeps subList valid: with no locations this is subList(0, 0), and with three it
		// is subList(1, 3), which skips the depot.
		for ( PlanningLocation location : locations.subList( Math.min( 1, locations.size() ), locations.size() ) )
		{
			visits.add( new PlanningVisit( location.getId(), location ) );
		}
		return new VehicleRoutingSolution( depot == null ? List.of() : List.of( depot ), planningVehicles, visits, null );
	}

	private void publish( long id, RoutingPlan routingPlan )
	{
		synchronized ( listeners )
		{
			if ( id == problemId )
			{
				plan = routingPlan;
				for ( Consumer<RoutingPlan> listener : listeners )
				{
					listener.accept( routingPlan );
				}
			}
		}
	}
}
