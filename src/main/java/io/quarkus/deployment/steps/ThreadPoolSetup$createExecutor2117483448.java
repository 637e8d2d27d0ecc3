/*
 * Creates the application executor at startup. It uses the thread-pool settings in the static
 * Config.ThreadPoolConfig field, the shutdown context, a thread factory stored as "proxykey34" and
 * a context handler stored as "proxykey32". The tasks that store those two keys must run before
 * this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Everything this step uses comes from the context or from static config, and deploy passes in
     * the empty array built by $quarkus$createArray as args.
     */
    public void deploy_0(StartupContext context, Object[] args) {
        ThreadPoolConfig config = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(config);
        // Stores the executor as "proxykey41", which the Mutiny and context propagation tasks
        // read. The launch mode is fixed to NORMAL.
        context.putValue("proxykey41", recorder.setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                LaunchMode.NORMAL,
                (ThreadFactory) context.getValue("proxykey34"),
                (ContextHandler) context.getValue("proxykey32")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
