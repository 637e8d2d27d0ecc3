/*
 * Configures Mutiny's runtime infrastructure at startup by handing it the executor, the shutdown
 * context and the context handler that earlier tasks stored in the shared StartupContext. The
 * executor comes from key "proxykey41", so the thread-pool task that stores that key must have run
 * before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        MutinyInfrastructure infrastructure = new MutinyInfrastructure();
        infrastructure.configureMutinyInfrastructure(
                (ExecutorService) context.getValue("proxykey41"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (ContextHandler) context.getValue("proxykey32"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
