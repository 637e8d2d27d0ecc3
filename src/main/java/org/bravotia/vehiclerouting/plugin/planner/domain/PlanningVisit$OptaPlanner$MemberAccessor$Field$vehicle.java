/*
 * Reads and writes the anchor field of PlanningVisit directly, the vehicle heading the visit's
 * chain, while the base class reads its annotations by reflection.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle extends GeneratedMemberAccessor
{
	public PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle()
	{
		super( PlanningVisit.class, "vehicle" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (PlanningVisit) bean ).vehicle;
	}

	@Override
	public void executeSetter( Object bean, Object value )
	{
		( (PlanningVisit) bean ).vehicle = (PlanningVehicle) value;
	}
}
