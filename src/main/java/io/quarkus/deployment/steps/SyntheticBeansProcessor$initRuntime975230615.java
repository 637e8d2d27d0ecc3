/*
 * Registers runtime synthetic beans with ArC. It wraps two stored runtime values in suppliers,
 * then maps bean identifiers to values that earlier startup tasks put into the shared
 * StartupContext and passes the map to initRuntimeSupplierBeans. Every value is looked up by key,
 * so the tasks that store those keys, such as the context propagation task for "proxykey49", must
 * have run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // The suppliers are stored under "proxykey98" and "proxykey99" before the map is built,
        // because the map entries for the two routers read them back from the context by those
        // keys.
        context.putValue("proxykey98", recorder
                .createSupplier((RuntimeValue) context.getValue("proxykey65")));
        context.putValue("proxykey99", recorder
                .createSupplier((RuntimeValue) context.getValue("proxykey66")));
        // Each map key is the bean type's name with dots replaced by underscores, followed by a
        // suffix, and each value is the object the source task stored, passed through without a
        // cast.
        HashMap beanSuppliers = new HashMap();
        Object bossEventLoopGroup = context.getValue("proxykey51");
        beanSuppliers.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object vertx = context.getValue("proxykey46");
        beanSuppliers.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object mutinyRouter = context.getValue("proxykey99");
        beanSuppliers.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object sessionFactory = context.getValue("proxykey81");
        beanSuppliers.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", sessionFactory);
        Object managedExecutor = context.getValue("proxykey49");
        beanSuppliers.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object router = context.getValue("proxykey98");
        beanSuppliers.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        Object basicAuthenticationMechanism = context.getValue("proxykey20");
        beanSuppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthenticationMechanism);
        // This value comes from a named key rather than a proxy key and is registered under the
        // java.lang.Object type name.
        Object rawCommandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        beanSuppliers.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", rawCommandLineArgs);
        // The main EventLoopGroup bean. It differs from the boss one only in its identifier suffix
        // and its source key.
        Object mainEventLoopGroup = context.getValue("proxykey50");
        beanSuppliers.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object session = context.getValue("proxykey82");
        beanSuppliers.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", session);
        Object dataSource = context.getValue("proxykey61");
        beanSuppliers.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
        // Registration happens in one call, made once all eleven entries are in the map.
        recorder.initRuntimeSupplierBeans(beanSuppliers);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
