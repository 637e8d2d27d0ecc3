/*
 * Reads and writes the chained planning variable of PlanningVisit directly; its value is either a
 * PlanningVehicle or another PlanningVisit, so it is typed as Standstill.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill extends GeneratedMemberAccessor
{
	public PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill()
	{
		super( PlanningVisit.class, "previousStandstill" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (PlanningVisit) bean ).previousStandstill;
	}

	@Override
	public void executeSetter( Object bean, Object value )
	{
		( (PlanningVisit) bean ).previousStandstill = (Standstill) value;
	}
}
