/*
 * Holds a fixed point and measures the distances that the score and the route totals are built
 * from.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * A point on the map: the depot or a visit.
 */
public class PlanningLocation
{
	/**
	 * The radius of the sphere the distance assumes.
	 */
	private static final double EARTH_RADIUS_METERS = 6_371_000;

	private final long id;

	private final double latitude;

	private final double longitude;

	private final String description;

	public PlanningLocation( long id, double latitude, double longitude, String description )
	{
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.description = description;
	}

	public long getId()
	{
		return id;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * The great-circle distance in meters, by the haversine formula.
	 */
	public long distanceTo( PlanningLocation other )
	{
		// The deltas are converted to radians because the trigonometric functions of Math take
		// radians.
		double latitudeDelta = Math.toRadians( other.latitude - latitude );
		double longitudeDelta = Math.toRadians( other.longitude - longitude );
		double a = Math.pow( Math.sin( latitudeDelta / 2 ), 2 )
				+ Math.cos( Math.toRadians( latitude ) ) * Math.cos( Math.toRadians( other.latitude ) )
				* Math.pow( Math.sin( longitudeDelta / 2 ), 2 );
		// Twice the arcsine of the root is the central angle; one degree of latitude along a
		// meridian gives 0.017453 rad times the radius, 111195 meters after rounding, and equal
		// points give 0.
		return Math.round( 2 * EARTH_RADIUS_METERS * Math.asin( Math.sqrt( a ) ) );
	}
}
