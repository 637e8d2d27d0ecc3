/*
 * Sets up SmallRye context propagation at startup from the shared executor and shutdown context.
 * It then creates a managed executor over that same executor and stores it as "proxykey49". The
 * runtime synthetic-bean task reads that key, so this task must run before it and after the
 * thread-pool task that stores "proxykey41".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        recorder.configureRuntime(
                (ExecutorService) context.getValue("proxykey41"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        context.putValue("proxykey49", recorder
                .initializeManagedExecutor((ExecutorService) context.getValue("proxykey41")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
