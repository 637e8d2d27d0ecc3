/*
 * Reads and writes the package-private id field of PlanningVehicle directly, while the base class
 * describes the field by reflection.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class PlanningVehicle$OptaPlanner$MemberAccessor$Field$id extends GeneratedMemberAccessor
{
	public PlanningVehicle$OptaPlanner$MemberAccessor$Field$id()
	{
		super( PlanningVehicle.class, "id" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (PlanningVehicle) bean ).id;
	}

	@Override
	public void executeSetter( Object bean, Object value )
	{
		( (PlanningVehicle) bean ).id = (Long) value;
	}
}
