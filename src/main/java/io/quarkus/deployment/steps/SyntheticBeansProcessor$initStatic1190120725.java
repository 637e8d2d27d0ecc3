/*
 * Registers static-init synthetic beans with ArC by collecting five values from the startup
 * context into a map keyed by bean identifier and passing it to initStaticSupplierBeans. The
 * solver config and solver manager config come from "proxykey95" and "proxykey96", which the
 * OptaPlanner task stores, so that task must run earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // Unlike the runtime bean task, no suppliers are created here: each stored value goes into
        // the map as it is, and the map is passed on in a single call.
        HashMap beanSuppliers = new HashMap();
        Object solverManagerConfig = context.getValue("proxykey96");
        beanSuppliers.put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverManagerConfig);
        Object servletContext = context.getValue("proxykey76");
        beanSuppliers.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", servletContext);
        Object solverConfig = context.getValue("proxykey95");
        beanSuppliers.put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverConfig);
        Object jacksonSupport = context.getValue("proxykey72");
        beanSuppliers.put("io_quarkus_jackson_runtime_JacksonSupport_97d170e1550eee4afc0af065b78cda302a97674c", jacksonSupport);
        Object dataSourceSupport = context.getValue("proxykey59");
        beanSuppliers.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        recorder.initStaticSupplierBeans(beanSuppliers);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
