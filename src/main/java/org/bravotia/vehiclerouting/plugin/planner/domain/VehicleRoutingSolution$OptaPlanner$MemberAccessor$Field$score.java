/*
 * Reads and writes the score field of VehicleRoutingSolution directly. The setter casts its value
 * to HardSoftLongScore, the score type the constraint provider penalizes in.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score extends GeneratedMemberAccessor
{
	public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score()
	{
		super( VehicleRoutingSolution.class, "score" );
	}

	@Override
	public Object executeGetter( Object bean )
	{
		return ( (VehicleRoutingSolution) bean ).score;
	}

	@Override
	public void executeSetter( Object bean, Object value )
	{
		( (VehicleRoutingSolution) bean ).score = (HardSoftLongScore) value;
	}
}
