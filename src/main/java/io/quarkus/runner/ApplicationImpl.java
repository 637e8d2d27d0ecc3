/*
 * Starts and stops the application around one StartupContext kept in a static field, which carries
 * the values put during class initialization over to doStart. main only hands the arguments to
 * Quarkus.run. doStart reads the configuration first, runs the runtime steps, builds the HTTP
 * router with the servlet handler on its route, and then starts the server. A failure during class
 * initialization closes the context before it is rethrown, while doStart rethrows without closing
 * it; doStop closes the same context.
 */
package io.quarkus.runner;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1262883253;
import io.quarkus.deployment.steps.ArcProcessor$generateResources844392269;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans560149093;
import io.quarkus.deployment.steps.MutinyProcessor$runtimeInit866247078;
import io.quarkus.deployment.steps.OptaPlannerProcessor$recordAndRegisterBeans1106299972;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.UndertowBuildStep$boot761526869;
import io.quarkus.deployment.steps.UndertowBuildStep$build767851419;
import io.quarkus.deployment.steps.UndertowBuildStep$servletContextBean1962634234;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.runtime.VertxRecorder;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Runs the recorded steps: the static-init ones when the class initializes, the runtime ones in
 * doStart, ordered by the context keys each reads and puts.
 */
public class ApplicationImpl extends Application {
    /**
     * Set once in the static initializer and read by doStart and doStop; nothing resets it, so
     * every instance shares one context.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
            // Values are put under key strings that steps and doStart read back with getValue, so
            // a key has to change on both sides at once.
            context.putValue("proxykey32", vertxCoreRecorder.executionContextHandler());
            context.putValue("proxykey34", vertxCoreRecorder.createThreadFactory(LaunchMode.NORMAL));
            context.putValue("proxykey37", new VertxRecorder().currentContextFactory());
            context.putValue("proxykey72", new JacksonSupportRecorder().supplier(Optional.empty()));
            context.putValue("proxykey79", new HibernateOrmRecorder(new PreGeneratedProxies()).initMetadata(List.of(), null, List.of()));
            new SmallRyeContextPropagationRecorder().configureStaticInit(List.of(), List.of());
            // Runs after the puts above, so these steps can read those values; each step's deploy
            // may add values of its own.
            new VertxCoreProcessor$ioThreadDetector1463825589().deploy(context);
            new OptaPlannerProcessor$recordAndRegisterBeans1106299972().deploy(context);
            new AgroalProcessor$generateDataSourceSupportBean1262883253().deploy(context);
            new HibernateOrmCdiProcessor$generateDataSourceBeans560149093().deploy(context);
            new UndertowBuildStep$servletContextBean1962634234().deploy(context);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
            new ArcProcessor$generateResources844392269().deploy(context);
            new UndertowBuildStep$build767851419().deploy(context);
        } catch (Throwable t) {
            // The context is closed before the throwable is rethrown. Because this is a static
            // initializer, the JVM wraps anything that is not an Error in
            // ExceptionInInitializerError, and later uses of ApplicationImpl fail with
            // NoClassDefFoundError.
            context.close();
            throw t;
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        // The context that the static initializer filled, so the values put there are visible to
        // the steps below.
        StartupContext context = STARTUP_CONTEXT;
        context.setCommandLineArguments(args);
        try {
            // Must run first: the Config fields read below stay null until readConfig assigns
            // them.
            Config.readConfig();
            // Each runtime step runs after the ones above it, since it may read what they put in
            // the context.
            new ThreadPoolSetup$createExecutor2117483448().deploy(context);
            new VertxCoreProcessor$build1776260624().deploy(context);
            new MutinyProcessor$runtimeInit866247078().deploy(context);
            new SmallRyeContextPropagationProcessor$build1300494616().deploy(context);
            // Taken from the context, so a step above must have stored it under this key. The cast
            // checks only that it is a Supplier; the Vertx type is not checked until get runs.
            Supplier<Vertx> vertx = (Supplier<Vertx>) context.getValue("proxykey46");
            VertxHttpRecorder httpRecorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, new RuntimeValue<>(Config.HttpConfiguration_2));
            // The router goes into the context for later steps and is also passed straight to
            // finalizeRouter below, where the Mutiny router is read back from its key.
            RuntimeValue<Router> router = httpRecorder.initializeRouter(vertx);
            context.putValue("proxykey65", router);
            context.putValue("proxykey66", httpRecorder.createMutinyRouter(router));
            context.putValue("proxykey20", new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2), Config.HttpBuildTimeConfig)
                    .setupBasicAuth(Config.HttpBuildTimeConfig));
            // No persistence unit is recorded, so the data source is only looked up when its bean is.
            context.putValue("proxykey61", (Supplier<Object>) () -> new AgroalRecorder().agroalDataSourceSupplier("<default>", null).get());
            context.putValue("proxykey74", new LoggingSetupRecorder.ShutdownNotifier());
            // Kept in a local as well as in the context, because finalizeRouter takes it as an
            // argument.
            GracefulShutdownFilter gracefulShutdownFilter = httpRecorder.createGracefulShutdownHandler();
            context.putValue("proxykey123", gracefulShutdownFilter);
            new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
            new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971().deploy(context);
            new UndertowBuildStep$boot761526869().deploy(context);
            new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(context);
            new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey39")));

            // Read only after every step has run; the lambda sets this handler on whatever route
            // finalizeRouter hands it.
            Handler<RoutingContext> servletHandler = (Handler<RoutingContext>) context.getValue("proxykey121");
            httpRecorder.finalizeRouter((BeanContainer) context.getValue("proxykey106"), route -> route.handler(servletHandler),
                    new ArrayList<>(), vertx, null, Optional.empty(), router, (RuntimeValue) context.getValue("proxykey66"), router,
                    "/", "/q/", LaunchMode.NORMAL, false, null, gracefulShutdownFilter, Config.ShutdownConfig,
                    (Executor) context.getValue("proxykey41"));
            // Comes after finalizeRouter, so the server starts with its routes in place; the
            // event-loop thread count is worked out from Config.VertxConfiguration.
            httpRecorder.startServer(vertx, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    LaunchMode.NORMAL, false, true, new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration),
                    List.of(), false);
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.16.6.Final", "agroal, cdi, hibernate-orm, jdbc-h2, mutiny, narayana-jta, optaplanner, resteasy, resteasy-jackson, servlet, smallrye-context-propagation, vertx",
                    List.of("prod"), false, false);
        } catch (Throwable t) {
            // Any failure leaves doStart unwrapped; unlike the static initializer, this path does
            // not close the context.
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the one static context, the one shared with the static initializer and doStart.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "vehicle-routing";
    }

    /**
     * The cast to T is erased, and the caller lets T be inferred as RuntimeException, so no
     * checked exception has to be declared and the throwable leaves unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
