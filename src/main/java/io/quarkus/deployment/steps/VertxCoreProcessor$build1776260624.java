/*
 * Configures Vert.x at startup and publishes three suppliers in the shared StartupContext.
 * configureVertx receives the Vert.x configuration, the NORMAL launch mode, the shutdown context,
 * an empty customizer list and the ExecutorService stored under "proxykey41". Its result goes
 * under "proxykey46", and the main and boss suppliers go under "proxykey50" and "proxykey51".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // Left empty, so configureVertx receives no customizers.
        List customizers = new ArrayList();

        LaunchMode launchMode = LaunchMode.NORMAL;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The UndertowBuildStep boot task reads the same key, so both tasks share one executor
        // object.
        Object executorService = context.getValue("proxykey41");
        Object vertxSupplier = recorder.configureVertx(vertxConfiguration, launchMode, (ShutdownContext) shutdownContext, customizers, (ExecutorService) executorService);
        context.putValue("proxykey46", vertxSupplier);

        Object mainSupplier = recorder.mainSupplier();
        context.putValue("proxykey50", mainSupplier);

        Object bossSupplier = recorder.bossSupplier();
        context.putValue("proxykey51", bossSupplier);

    }



    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }


}
