/*
 * Starts the Undertow server at startup from the HTTP and servlet runtime configuration. deploy_0
 * reads three values from the shared StartupContext: the shutdown context, an ExecutorService
 * under "proxykey41" and a DeploymentManager under "proxykey119". It passes them to the recorder's
 * startUndertow and stores the returned handler under "proxykey121". The "proxykey119" value is
 * the one the UndertowBuildStep build task stores, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(httpConfigurationValue);
        // Left empty, so startUndertow receives no hot-deployment wrappers.
        List hotDeploymentWrappers = new ArrayList();

        ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig_2;
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executorService = context.getValue("proxykey41");
        Object deploymentManager = context.getValue("proxykey119");
        // If a key holds a value of another type, the cast throws ClassCastException, and the
        // catch below rethrows it like any other failure.
        Object undertowHandler = recorder.startUndertow((ShutdownContext) shutdownContext, (ExecutorService) executorService,
                (DeploymentManager) deploymentManager, hotDeploymentWrappers, servletRuntimeConfig);
        context.putValue("proxykey121", undertowHandler);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception leaves deploy_0
     * unwrapped and needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }



    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }


}
