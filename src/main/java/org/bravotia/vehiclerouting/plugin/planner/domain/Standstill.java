package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.InverseRelationShadowVariable;

/**
 * A place in a chain: a vehicle at its depot, or a visit.
 */
@PlanningEntity
public interface Standstill
{
	PlanningLocation getLocation();

	@InverseRelationShadowVariable( sourceVariableName = "previousStandstill" )
	PlanningVisit getNextVisit();

	void setNextVisit( PlanningVisit nextVisit );
}
