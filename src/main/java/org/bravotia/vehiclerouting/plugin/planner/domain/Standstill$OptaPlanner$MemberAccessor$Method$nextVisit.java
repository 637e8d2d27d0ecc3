/*
 * Goes through the Standstill interface methods, so one accessor serves vehicles and visits; the
 * name starting with get makes the base class resolve a method.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class Standstill$OptaPlanner$MemberAccessor$Method$nextVisit extends GeneratedMemberAccessor
{
	public Standstill$OptaPlanner$MemberAccessor$Method$nextVisit()
	{
		super( Standstill.class, "getNextVisit" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (Standstill) bean ).getNextVisit();
	}

	@Override
	public void executeSetter( Object bean, Object value )
	{
		( (Standstill) bean ).setNextVisit( (PlanningVisit) value );
	}
}
