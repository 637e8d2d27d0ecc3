/*
 * Reads and writes the depotList field of VehicleRoutingSolution directly. The setter casts
 * without checking element types, so any list it receives is stored as a list of depots.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList extends GeneratedMemberAccessor
{
	public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList()
	{
		super( VehicleRoutingSolution.class, "depotList" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (VehicleRoutingSolution) bean ).depotList;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void executeSetter( Object bean, Object value )
	{
		( (VehicleRoutingSolution) bean ).depotList = (List<PlanningDepot>) value;
	}
}
