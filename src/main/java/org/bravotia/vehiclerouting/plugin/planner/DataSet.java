package org.bravotia.vehiclerouting.plugin.planner;

import java.util.List;

/**
 * A plan as the demo files and the download hold it: its locations, the depot first, and its
 * vehicles.
 */
public record DataSet( String name, List<Location> locations, List<Vehicle> vehicles )
{
	public record Location( Double latitude, Double longitude, String description )
	{
	}

	public record Vehicle( String name, Integer capacity )
	{
	}
}
