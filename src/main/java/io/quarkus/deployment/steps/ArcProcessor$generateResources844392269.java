/*
 * Starts the container and then the bean container, passing results between steps only through
 * StartupContext values. deploy_0 reads the shutdown context, "proxykey37" and "proxykey79", so
 * the tasks that store those values must run first. The container goes under "proxykey104" and is
 * read back to build the bean container, which is stored under "proxykey106".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        try {
        ArcRecorder recorder = new ArcRecorder();
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        java.lang.Object currentContextFactory = context.getValue("proxykey37");
        context.putValue("proxykey104",
                recorder.initContainer(
                        (io.quarkus.runtime.ShutdownContext) shutdownContext,
                        (io.quarkus.runtime.RuntimeValue) currentContextFactory));
        // The list is sized for the single listener read from "proxykey79".
        java.util.List list = new java.util.ArrayList(1);
        java.lang.Object beanContainerListener = context.getValue("proxykey79");
        list.add(beanContainerListener);
        // The container is read back from the context rather than from a local variable, so the
        // cast fails with ClassCastException if initContainer returned a different type.
        context.putValue("proxykey106", recorder.initBeanContainer(
                (io.quarkus.arc.ArcContainer) context.getValue(
                        "proxykey104"),
                list));
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves unchanged and undeclared; sneakyThrow
            // always throws, so this throw statement only satisfies Java's return rules.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }
}
