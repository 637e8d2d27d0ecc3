/*
 * Reads and writes the package-private id field of PlanningVisit directly, while the base class
 * describes the field by reflection.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class PlanningVisit$OptaPlanner$MemberAccessor$Field$id extends GeneratedMemberAccessor
{
	public PlanningVisit$OptaPlanner$MemberAccessor$Field$id()
	{
		super( PlanningVisit.class, "id" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (PlanningVisit) bean ).id;
	}

	@Override
	public void executeSetter( Object bean, Object value )
	{
		( (PlanningVisit) bean ).id = (Long) value;
	}
}
