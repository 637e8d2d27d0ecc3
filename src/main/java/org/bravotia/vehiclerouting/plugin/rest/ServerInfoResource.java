/*
 * Answers GET /serverInfo with each demo data set's name and visit count, read from the
 * RouteOptimizer bean on every request.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.DataSet;
import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;

/**
 * What a client needs to begin: the demo data sets on offer.
 */
@Path( "/serverInfo" )
public class ServerInfoResource
{
	public record ServerInfo( List<Demo> demos )
	{
	}

	public record Demo( String name, int visits )
	{
	}

	@GET
	@Produces( MediaType.APPLICATION_JSON )
	public ServerInfo serverInfo()
	{
		List<Demo> demos = new ArrayList<>();
		for ( DataSet demo : Arc.container().instance( RouteOptimizer.class ).get().demos().values() )
		{
			// One location of each set is the depot, so 11 locations give 10 visits.
			demos.add( new Demo( demo.name(), demo.locations().size() - 1 ) );
		}
		return new ServerInfo( demos );
	}
}
