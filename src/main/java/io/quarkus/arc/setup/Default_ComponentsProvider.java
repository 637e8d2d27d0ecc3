/*
 * Registers five beans with the Arc container: a request-scoped CurrentVertxRequest handed out as
 * one shared client proxy, and four Singleton beans whose instances come from suppliers. Each
 * singleton is made by its supplier only when the container's singleton context holds no instance
 * for it yet, and is kept there afterwards. The SolverConfig and SolverManagerConfig beans take
 * their instances from ArcRecorder.supplierMap under their identifiers, and the
 * OptaPlannerRuntimeConfig bean takes its instance from Config, so those must be filled before
 * each bean is first looked up.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

/**
 * The beans that the steps and the application look up: the request-scoped CurrentVertxRequest
 * behind its client proxy, the OptaPlanner runtime config, the solver configs that the OptaPlanner
 * step publishes, and the route optimizer.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // RouteOptimizer's constructor looks up SolverConfig and SolverManagerConfig through the
        // container, so both beans must stay in this list for the optimizer to be created.
        List<InjectableBean<?>> beans = List.of(
                new CurrentVertxRequest_Bean(),
                new Singleton_Bean<>(OptaPlannerRuntimeConfig.class, "org_optaplanner_quarkus_config_OptaPlannerRuntimeConfig",
                        () -> Config.OptaPlannerRuntimeConfig),
                synthetic(SolverConfig.class, "org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c"),
                synthetic(SolverManagerConfig.class, "org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c"),
                new Singleton_Bean<>(RouteOptimizer.class, "org_bravotia_vehiclerouting_plugin_planner_RouteOptimizer", RouteOptimizer::new));
        Set<String> qualifiers = Set.of("javax.enterprise.inject.Any", "javax.enterprise.inject.Default", "javax.inject.Named",
                "javax.enterprise.context.Initialized", "javax.enterprise.context.BeforeDestroyed",
                "javax.enterprise.context.Destroyed", "javax.enterprise.inject.Intercepted");
        return new Components(beans, List.of(), List.of(), Map.of(), List::of, Map.of(), qualifiers);
    }

    /**
     * The supplier map is read inside the lambda, when the instance is first created, not when the
     * bean is built, so the recorder may fill it after getComponents has run. A missing entry
     * makes the call fail with a NullPointerException, and a value of another type fails the cast
     * with a ClassCastException.
     */
    private static <T> Singleton_Bean<T> synthetic(Class<T> type, String identifier) {
        return new Singleton_Bean<>(type, identifier, () -> type.cast(ArcRecorder.supplierMap.get(identifier).get()));
    }

    /**
     * One class in Singleton scope: the container knows the bean by its identifier, and the
     * supplier makes its one instance.
     */
    static final class Singleton_Bean<T> implements InjectableBean<T> {
        private final Class<T> type;
        private final String identifier;
        private final Supplier<T> supplier;

        Singleton_Bean(Class<T> type, String identifier, Supplier<T> supplier) {
            this.type = type;
            this.identifier = identifier;
            this.supplier = supplier;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public Set<Type> getTypes() {
            // Only the exact class and Object, so a lookup by a supertype or an interface of type
            // does not find this bean.
            return Set.of(type, Object.class);
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // Runs the supplier on every call; keeping a single instance is left to the singleton
            // context in get.
            return supplier.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            // The active Singleton context returns the instance it holds for this bean, and calls
            // create with the given context only the first time.
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }

    /**
     * get never returns a real instance: every caller gets the same proxy, and create makes a
     * fresh CurrentVertxRequest for each request context.
     */
    static final class CurrentVertxRequest_Bean implements InjectableBean<CurrentVertxRequest> {
        /**
         * Built with the bean itself, so the proxy can ask ClientProxies for the instance that
         * belongs to this bean.
         */
        private final CurrentVertxRequest_ClientProxy proxy = new CurrentVertxRequest_ClientProxy(this);

        @Override
        public String getIdentifier() {
            return "io_quarkus_vertx_http_runtime_CurrentVertxRequest";
        }

        @Override
        public Set<Type> getTypes() {
            return Set.of(CurrentVertxRequest.class, Object.class);
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return RequestScoped.class;
        }

        @Override
        public Class<?> getBeanClass() {
            return CurrentVertxRequest.class;
        }

        @Override
        public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
            return new CurrentVertxRequest();
        }

        @Override
        public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
            return proxy;
        }
    }

    /**
     * Hands every call on to the instance of the request that is active on the calling thread.
     */
    static final class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {
        private final CurrentVertxRequest_Bean bean;

        CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
            this.bean = bean;
        }

        @Override
        public Object arc_contextualInstance() {
            return ClientProxies.getDelegate(bean);
        }

        @Override
        public InjectableBean<?> arc_bean() {
            return bean;
        }

        /**
         * The delegate is looked up anew on each call rather than kept, since one proxy object
         * serves every request.
         */
        @Override
        public RoutingContext getCurrent() {
            return ClientProxies.getDelegate(bean).getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current) {
            return ClientProxies.getDelegate(bean).setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return ClientProxies.getDelegate(bean).setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return ClientProxies.getDelegate(bean).getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            ClientProxies.getDelegate(bean).setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
