/*
 * Registers six proxy classes for Hibernate, mapping each entity class name to a holder that names
 * its proxy class and the single interface org.hibernate.proxy.HibernateProxy. Each entry repeats
 * the same steps: new holder, new interface set, set both, put under the entity name. The finished
 * map goes to PreGeneratedProxies, which the HibernateOrmRecorder takes at construction. The
 * recorder's session factory and session suppliers for "<default>" are then stored under
 * "proxykey81" and "proxykey82".
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        java.util.Map proxyDefinitions = new java.util.HashMap();
        // The holder must be a fresh object per entry, because the map keeps references; reusing
        // one would make every key point at the last class name set.
        PreGeneratedProxies.ProxyClassDetailsHolder holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // TreeSet keeps interface names in natural String order, so a set with several names would
        // iterate alphabetically.
        java.util.Set proxyInterfaces = new java.util.TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(proxyInterfaces);
        // Proxy class names follow two patterns: the entity name plus "$HibernateProxy$" and a
        // suffix, or the entity name plus "HibernateProxy" directly. Both are taken as given here,
        // not derived.
        holder.setClassName(
                "org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$ODcZRW9E");
        proxyDefinitions.put(
                "org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity",
                holder);
        // Reassigning holder and proxyInterfaces to new objects, rather than clearing them, leaves
        // the previous entry's data intact.
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        proxyInterfaces = new java.util.TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(proxyInterfaces);
        holder.setClassName(
                "org.bravotia.vehiclerouting.plugin.persistence.LocationEntityHibernateProxy");
        proxyDefinitions.put(
                "org.bravotia.vehiclerouting.plugin.persistence.LocationEntity",
                holder);
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        proxyInterfaces = new java.util.TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(proxyInterfaces);
        holder.setClassName(
                "org.bravotia.vehiclerouting.plugin.persistence.VehicleEntityHibernateProxy");
        proxyDefinitions.put(
                "org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity",
                holder);
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        proxyInterfaces = new java.util.TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(proxyInterfaces);
        holder.setClassName(
                "org.bravotia.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$JEM9EbZ8");
        proxyDefinitions.put(
                "org.bravotia.vehiclerouting.plugin.persistence.DistanceKey",
                holder);
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        proxyInterfaces = new java.util.TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(proxyInterfaces);
        // Base types from the Panache library are registered exactly like the application's
        // entities.
        holder.setClassName(
                "io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$8SGJnehv");
        proxyDefinitions.put(
                "io.quarkus.hibernate.orm.panache.PanacheEntityBase",
                holder);
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        proxyInterfaces = new java.util.TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(proxyInterfaces);
        holder.setClassName(
                "io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$FQmCB3O5");
        proxyDefinitions.put("io.quarkus.hibernate.orm.panache.PanacheEntity",
                holder);
        // The map is handed over only after all six puts.
        proxies.setProxies(proxyDefinitions);
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(proxies);
        // "<default>" is the same name as the datasource entry registered by the Agroal step.
        context.putValue("proxykey81",
                recorder.sessionFactorySupplier("<default>"));
        context.putValue("proxykey82",
                recorder.sessionSupplier("<default>"));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }
}
