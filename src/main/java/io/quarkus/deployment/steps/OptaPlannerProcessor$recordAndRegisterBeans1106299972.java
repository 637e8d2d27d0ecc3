/*
 * Builds the OptaPlanner solver configuration for the vehicle routing domain at startup and
 * publishes it, with a solver manager config, in the shared StartupContext. It first stores nine
 * member accessors and one solution cloner under "proxykey84" to "proxykey93", then builds the
 * SolverConfig, then reads those ten values back into two maps keyed by class name. The config and
 * both maps go to OptaPlannerRecorder.solverConfigSupplier, whose result is stored as
 * "proxykey95", and the manager config is stored as "proxykey96". The static synthetic-bean task
 * reads both keys, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.optaplanner.core.api.domain.common.DomainAccessType;
import org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig;
import org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicType;
import org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig;
import org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig;
import org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig;
import org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig;
import org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig;
import org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.OptaPlannerRecorder;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner;

public class OptaPlannerProcessor$recordAndRegisterBeans1106299972 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Any Throwable from this block, including the checked ClassNotFoundException that
        // Class.forName can throw, is rethrown unwrapped through sneakyThrow, so deploy needs no
        // throws clause.
        try {
            OptaPlannerRecorder recorder = new OptaPlannerRecorder();

            // Each accessor is wrapped in a RuntimeValue and stored before any map is built,
            // because the lookups further down depend on these keys already being present.
            context.putValue("proxykey84", new RuntimeValue(new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList()));
            context.putValue("proxykey85", new RuntimeValue(new PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill()));
            context.putValue("proxykey86", new RuntimeValue(new PlanningVisit$OptaPlanner$MemberAccessor$Field$id()));
            context.putValue("proxykey87", new RuntimeValue(new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList()));
            context.putValue("proxykey88", new RuntimeValue(new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score()));
            context.putValue("proxykey89", new RuntimeValue(new PlanningVehicle$OptaPlanner$MemberAccessor$Field$id()));
            context.putValue("proxykey90", new RuntimeValue(new Standstill$OptaPlanner$MemberAccessor$Method$nextVisit()));
            context.putValue("proxykey91", new RuntimeValue(new PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle()));
            context.putValue("proxykey92", new RuntimeValue(new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList()));
            context.putValue("proxykey93", new RuntimeValue(new VehicleRoutingSolution$OptaPlanner$SolutionCloner()));
            SolverConfig solverConfig = new SolverConfig();
            // Class.forName with true loads and initializes the class through the current thread's
            // context class loader, so the domain classes must be visible to that loader at
            // startup.
            solverConfig.setSolutionClass(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setDaemon(true);
            // GIZMO access, as opposed to REFLECTION, works with the accessor objects passed in
            // the member accessor map built below.
            solverConfig.setDomainAccessType(DomainAccessType.GIZMO);
            ScoreDirectorFactoryConfig scoreDirectorFactoryConfig = new ScoreDirectorFactoryConfig();
            // ONLY_DOWN tells the solver that assigning more planning variables during
            // initialization never raises the score, and the constraint provider's rules must keep
            // that true.
            scoreDirectorFactoryConfig.setInitializingScoreTrend("ONLY_DOWN");
            scoreDirectorFactoryConfig.setConstraintProviderClass((Class) Class.forName("org.bravotia.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setScoreDirectorFactoryConfig(scoreDirectorFactoryConfig);
            // The two phases run in list order: the construction heuristic builds an initial
            // solution, then local search improves it.
            ArrayList phaseConfigList = new ArrayList(2);
            ConstructionHeuristicPhaseConfig constructionHeuristicPhaseConfig = new ConstructionHeuristicPhaseConfig();
            // First Fit Decreasing takes entities in decreasing difficulty order and puts each one
            // in the best position found at that step.
            constructionHeuristicPhaseConfig.setConstructionHeuristicType(ConstructionHeuristicType.FIRST_FIT_DECREASING);
            phaseConfigList.add(constructionHeuristicPhaseConfig);
            LocalSearchPhaseConfig localSearchPhaseConfig = new LocalSearchPhaseConfig();
            UnionMoveSelectorConfig unionMoveSelectorConfig = new UnionMoveSelectorConfig();
            // Capacity 4 matches the four move selectors added below, and the union selector draws
            // moves from all of them.
            ArrayList moveSelectorConfigList = new ArrayList(4);
            ChangeMoveSelectorConfig changeMoveSelectorConfig = new ChangeMoveSelectorConfig();
            moveSelectorConfigList.add(changeMoveSelectorConfig);
            SwapMoveSelectorConfig swapMoveSelectorConfig = new SwapMoveSelectorConfig();
            moveSelectorConfigList.add(swapMoveSelectorConfig);
            SubChainChangeMoveSelectorConfig subChainChangeMoveSelectorConfig = new SubChainChangeMoveSelectorConfig();
            // With reversing moves enabled, a selected subchain is also tried in reversed order,
            // so a route segment can be flipped as well as moved.
            subChainChangeMoveSelectorConfig.setSelectReversingMoveToo(true);
            moveSelectorConfigList.add(subChainChangeMoveSelectorConfig);
            SubChainSwapMoveSelectorConfig subChainSwapMoveSelectorConfig = new SubChainSwapMoveSelectorConfig();
            // The same reversing option is applied to swaps of two subchains.
            subChainSwapMoveSelectorConfig.setSelectReversingMoveToo(true);
            moveSelectorConfigList.add(subChainSwapMoveSelectorConfig);
            unionMoveSelectorConfig.setMoveSelectorConfigList(moveSelectorConfigList);
            // The same list instance is passed to both setters, so both properties refer to one
            // shared list.
            unionMoveSelectorConfig.setMoveSelectorList(moveSelectorConfigList);
            localSearchPhaseConfig.setMoveSelectorConfig(unionMoveSelectorConfig);
            LocalSearchForagerConfig foragerConfig = new LocalSearchForagerConfig();
            // With an accepted count limit of 1, each step takes the first move the acceptor
            // accepts instead of evaluating every candidate move.
            foragerConfig.setAcceptedCountLimit(1);
            localSearchPhaseConfig.setForagerConfig(foragerConfig);
            LocalSearchAcceptorConfig acceptorConfig = new LocalSearchAcceptorConfig();
            // Late acceptance with size 200 accepts a move whose score is at least the current
            // score or the score from 200 steps earlier; for example, at step 300 a move scoring
            // -55 is accepted if step 100 scored -60, even when the current score is -50.
            acceptorConfig.setLateAcceptanceSize(200);
            localSearchPhaseConfig.setAcceptorConfig(acceptorConfig);
            phaseConfigList.add(localSearchPhaseConfig);
            solverConfig.setPhaseConfigList(phaseConfigList);
            ArrayList entityClassList = new ArrayList(2);
            entityClassList.add(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill", true, Thread.currentThread().getContextClassLoader()));
            entityClassList.add(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setEntityClassList(entityClassList);
            // Keys are the fully qualified accessor class names, and each value is read back from
            // the context key it was stored under above, so key 84 pairs with the visitList
            // accessor, key 85 with previousStandstill, and so on up to key 92.
            HashMap memberAccessorMap = new HashMap();
            Object visitListAccessor = context.getValue("proxykey84");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList", visitListAccessor);
            Object previousStandstillAccessor = context.getValue("proxykey85");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill", previousStandstillAccessor);
            Object visitIdAccessor = context.getValue("proxykey86");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id", visitIdAccessor);
            Object vehicleListAccessor = context.getValue("proxykey87");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList", vehicleListAccessor);
            Object scoreAccessor = context.getValue("proxykey88");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score", scoreAccessor);
            Object vehicleIdAccessor = context.getValue("proxykey89");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id", vehicleIdAccessor);
            Object nextVisitAccessor = context.getValue("proxykey90");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit", nextVisitAccessor);
            Object vehicleAccessor = context.getValue("proxykey91");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle", vehicleAccessor);
            Object depotListAccessor = context.getValue("proxykey92");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList", depotListAccessor);
            // The cloner map has a single entry, the solution cloner stored under "proxykey93".
            HashMap solutionClonerMap = new HashMap();
            Object solutionCloner = context.getValue("proxykey93");
            solutionClonerMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner", solutionCloner);
            // The recorder receives the SolverConfig object and both maps, and its return value,
            // not the SolverConfig itself, is what is stored in the context.
            context.putValue("proxykey95", recorder.solverConfigSupplier(solverConfig, memberAccessorMap, solutionClonerMap));
            // The manager config is a default SolverManagerConfig with no settings changed before
            // it is recorded.
            context.putValue("proxykey96", recorder.solverManagerConfig(new SolverManagerConfig()));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to the type parameter T is unchecked, so no check happens at run time and the
     * original Throwable is thrown as it is; the declared RuntimeException return is never
     * produced and only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
