/*
 * Reads and writes the vehicleList field of VehicleRoutingSolution directly. The setter casts
 * without checking element types, so any list it receives is stored as a list of vehicles.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList extends GeneratedMemberAccessor
{
	public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList()
	{
		super( VehicleRoutingSolution.class, "vehicleList" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (VehicleRoutingSolution) bean ).vehicleList;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void executeSetter( Object bean, Object value )
	{
		( (VehicleRoutingSolution) bean ).vehicleList = (List<PlanningVehicle>) value;
	}
}
