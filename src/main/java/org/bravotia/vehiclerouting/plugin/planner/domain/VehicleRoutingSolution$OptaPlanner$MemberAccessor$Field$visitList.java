/*
 * Reads and writes the visitList field of VehicleRoutingSolution directly. The setter casts
 * without checking element types, so any list it receives is stored as a list of visits.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList extends GeneratedMemberAccessor
{
	public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList()
	{
		super( VehicleRoutingSolution.class, "visitList" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (VehicleRoutingSolution) bean ).visitList;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void executeSetter( Object bean, Object value )
	{
		( (VehicleRoutingSolution) bean ).visitList = (List<PlanningVisit>) value;
	}
}
