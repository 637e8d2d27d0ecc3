/*
 * Builds the servlet deployment at startup and then boots the servlet container. deploy_0 creates
 * a deployment from fixed sets of static file paths and directories and stores it in the shared
 * StartupContext under "proxykey114". Each later step reads it back from that key to register a
 * filter and its dispatcher mappings, add servlet init parameters, a servlet extension and a
 * session listener, and finally boot the container. The resulting DeploymentManager goes under
 * "proxykey119", where the UndertowBuildStep boot task reads it. A bean container must already be
 * in the context under "proxykey106", and any Throwable is rethrown unchanged through sneakyThrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.undertow.runtime.UndertowHandlersConfServletExtension;

import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

public class UndertowBuildStep$build767851419 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
        // This recorder wraps an empty RuntimeValue, unlike the boot task's recorder, which wraps
        // the HTTP configuration.
        RuntimeValue recorderValue = new RuntimeValue();
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(recorderValue);
        // Paths are relative, with no leading slash. HashSet drops any repeated entry, and its
        // iteration order does not follow the insertion order below.
        Set knownFiles = new HashSet();
  knownFiles.add("static/media/pfbg_768@2x.0099dea3.jpg");
knownFiles.add("static/media/overpass-bold-italic.c0b5bb3c.woff");
knownFiles.add("static/media/overpass-heavy.196bf61d.ttf");
knownFiles.add("static/media/pficon.f907e666.ttf");
knownFiles.add("static/media/fa-solid-900.80c404ff.ttf");
knownFiles.add("static/js/main.e9257116.chunk.js");
knownFiles.add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
knownFiles.add("service-worker.js");
knownFiles.add("static/js/2.1dd4a148.chunk.js.map");
knownFiles.add("static/media/overpass-extralight.7a42efd1.ttf");
knownFiles.add("static/media/overpass-thin.94f49172.woff");
knownFiles.add("static/media/overpass-italic.6a8cb294.eot");
knownFiles.add("static/media/overpass-mono-bold.75f6145e.woff");
knownFiles.add("static/media/overpass-light-italic.df98f835.ttf");
knownFiles.add("static/media/background-filter.2a736c5d.svg");
knownFiles.add("static/media/overpass-bold.d031db25.woff2");
knownFiles.add("static/media/fa-solid-900.27603739.svg");
knownFiles.add("static/media/overpass-mono-regular.96c8503e.eot");
knownFiles.add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
knownFiles.add("if_big_house-home_2222740.png");
knownFiles.add("asset-manifest.json");
knownFiles.add("static/media/overpass-bold-italic.a3014aca.woff2");
knownFiles.add("static/media/RedHatDisplay-Medium.3efbce15.woff");
knownFiles.add("static/media/overpass-regular.f3dbad81.ttf");
knownFiles.add("static/media/RedHatDisplay-Regular.b7abb289.eot");
knownFiles.add("static/media/RedHatDisplay-Medium.ef579f02.eot");
knownFiles.add("static/media/overpass-light.f3914c0c.ttf");
knownFiles.add("static/css/2.89a56f3b.chunk.css");
knownFiles.add("static/js/2.1dd4a148.chunk.js");
knownFiles.add("static/media/RedHatText-Medium.24cf08a2.woff");
knownFiles.add("static/media/overpass-mono-light.326c58fb.eot");
knownFiles.add("static/media/overpass-semibold-italic.d91e16a1.woff2");
knownFiles.add("static/media/RedHatDisplay-Bold.0743d535.eot");
knownFiles.add("static/media/overpass-mono-semibold.404c69d4.woff");
knownFiles.add("static/media/overpass-extralight-italic.85914371.woff2");
knownFiles.add("static/media/overpass-thin.964a9d1d.eot");
knownFiles.add("static/media/overpass-mono-light.3be32ac5.ttf");
knownFiles.add("static/media/pfbg_992@2x.1423e11e.jpg");
knownFiles.add("static/media/pficon.4f40e753.eot");
knownFiles.add("static/media/RedHatText-Regular.1fe9936f.eot");
knownFiles.add("static/css/2.89a56f3b.chunk.css.map");
knownFiles.add("static/media/overpass-semibold-italic.73eb8e6d.eot");
knownFiles.add("static/css/main.da27e9ba.chunk.css");
knownFiles.add("static/media/overpass-italic.5f705c0e.ttf");
knownFiles.add("static/media/overpass-heavy.7fe4082d.eot");
knownFiles.add("static/media/overpass-mono-regular.88c46de6.ttf");
knownFiles.add("precache-manifest.a282672722419285732fb64ae78a3c5e.js");
knownFiles.add("static/media/pfbg_768.c9839717.jpg");
knownFiles.add("static/media/overpass-heavy.33b983b6.woff2");
knownFiles.add("static/media/overpass-mono-semibold.3eade9d0.ttf");
knownFiles.add("static/media/overpass-extrabold-italic.83caef4a.woff");
knownFiles.add("static/media/overpass-extralight.453031be.eot");
knownFiles.add("static/media/overpass-regular.02d9e0ef.woff2");
knownFiles.add("static/media/overpass-mono-bold.433b5c73.eot");
knownFiles.add("static/media/overpass-heavy-italic.9a846a97.woff");
knownFiles.add("static/media/fa-solid-900.5dc01cfc.woff2");
knownFiles.add("static/media/overpass-bold-italic.ad84fcd4.eot");
knownFiles.add("static/media/overpass-extralight.86fd9ea3.woff");
knownFiles.add("static/media/overpass-italic.f45ba39e.woff2");
knownFiles.add("static/media/overpass-extrabold.5174bc0e.ttf");
knownFiles.add("static/media/pfbg_576@2x.b48e77bc.jpg");
knownFiles.add("static/media/overpass-light-italic.5b90b726.woff");
knownFiles.add("static/media/overpass-semibold-italic.e244fb96.woff");
knownFiles.add("static/media/overpass-thin.69bb205a.ttf");
knownFiles.add("static/media/overpass-light-italic.6715ec5e.woff2");
knownFiles.add("static/media/overpass-heavy-italic.fc408a5c.ttf");
knownFiles.add("static/media/overpass-extrabold.b184d3d7.eot");
knownFiles.add("static/media/overpass-italic.0010a44b.woff");
knownFiles.add("static/js/runtime-main.c7df7055.js.map");
knownFiles.add("static/media/overpass-light.b065f905.eot");
knownFiles.add("static/media/pficon.7382cd2e.woff2");
knownFiles.add("static/media/overpass-semibold.5ee7acc2.eot");
knownFiles.add("static/media/pficon.f45433f4.svg");
knownFiles.add("static/media/RedHatDisplay-Regular.c3950820.woff");
knownFiles.add("static/media/overpass-extralight-italic.07d68df8.ttf");
knownFiles.add("static/media/pficon.efcb4963.woff");
knownFiles.add("if_big_house-home_2222740_shadow.png");
knownFiles.add("static/css/main.da27e9ba.chunk.css.map");
knownFiles.add("index.html");
knownFiles.add("static/media/overpass-bold-italic.a7525e62.ttf");
knownFiles.add("static/media/overpass-light-italic.14564a08.eot");
knownFiles.add("static/media/overpass-heavy.42aa590b.woff");
knownFiles.add("static/media/pfbg_576.85341a9c.jpg");
knownFiles.add("static/js/2.1dd4a148.chunk.js.LICENSE.txt");
knownFiles.add("static/media/overpass-extrabold-italic.1120bb04.ttf");
knownFiles.add("static/media/fa-solid-900.2e302fa4.eot");
knownFiles.add("static/media/overpass-semibold.aabbde80.ttf");
knownFiles.add("static/media/RedHatText-Regular.4e6142a1.woff");
knownFiles.add("static/media/overpass-mono-bold.525102cd.ttf");
knownFiles.add("static/media/overpass-mono-semibold.b430c0bc.eot");
knownFiles.add("static/media/pfbg_2000.4f598944.jpg");
knownFiles.add("static/media/overpass-light.c97e1959.woff2");
knownFiles.add("static/media/RedHatText-Medium.8c35089c.eot");
knownFiles.add("static/media/overpass-thin-italic.16380cc4.woff2");
knownFiles.add("static/media/RedHatDisplay-Bold.7f65e7c7.woff");
knownFiles.add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
knownFiles.add("static/media/overpass-extralight.c5791995.woff2");
knownFiles.add("static/media/overpass-mono-regular.cf00f67f.woff");
knownFiles.add("static/media/fa-solid-900.a8eedaad.woff");
knownFiles.add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
knownFiles.add("static/media/overpass-heavy-italic.77a29c6c.woff2");
knownFiles.add("favicon.ico");
knownFiles.add("static/js/runtime-main.c7df7055.js");
knownFiles.add("static/media/overpass-extrabold.6e768ba3.woff2");
knownFiles.add("static/js/main.e9257116.chunk.js.map");
knownFiles.add("static/media/overpass-thin.8c022f6d.woff2");
knownFiles.add("assets/images/optaPlannerLogoDarkBackground200px.png");
knownFiles.add("static/media/overpass-thin-italic.2ad7b693.ttf");
knownFiles.add("static/media/overpass-regular.7b93997b.woff");
knownFiles.add("static/media/overpass-mono-regular.052fe015.woff2");
knownFiles.add("static/media/pfbg_1200.04bbcd23.jpg");
knownFiles.add("static/media/overpass-regular.7053cc87.eot");
knownFiles.add("static/media/overpass-extrabold.1168ce1e.woff");
knownFiles.add("static/media/overpass-mono-bold.6cb4a77b.woff2");
knownFiles.add("static/media/overpass-semibold.ec228a39.woff");
knownFiles.add("static/media/overpass-mono-light.d34d136b.woff2");
knownFiles.add("static/media/overpass-semibold.ca834120.woff2");
knownFiles.add("static/media/overpass-thin-italic.a452cd38.eot");
knownFiles.add("static/media/overpass-light.3875601d.woff");
knownFiles.add("static/media/overpass-thin-italic.849bc426.woff");
knownFiles.add("static/media/overpass-bold.1be69fa3.eot");
knownFiles.add("static/media/overpass-mono-semibold.b199b8f9.woff2");
knownFiles.add("static/media/overpass-extralight-italic.5a7110dd.eot");
knownFiles.add("manifest.json");
knownFiles.add("static/media/overpass-mono-light.773ec666.woff");
knownFiles.add("static/media/overpass-heavy-italic.e171c10c.eot");
knownFiles.add("static/media/overpass-bold.03f13d81.ttf");
knownFiles.add("static/media/overpass-bold.c6179bc8.woff");
// Holds every ancestor directory of each known file, with the empty string standing for the root.
// For example, a file under "static/media" needs both "static/media" and "static", and a root file
// such as "index.html" needs "". Adding a file in a new folder means adding that folder and each
// of its parents here too.
Set knownDirectories = new HashSet();
  knownDirectories.add("");
knownDirectories.add("static/js");
knownDirectories.add("static");
knownDirectories.add("assets");
knownDirectories.add("assets/images");
knownDirectories.add("static/media");
knownDirectories.add("static/css");
        // The launch mode is the constant NORMAL, both here and when the container is booted
        // below.
        LaunchMode launchMode = LaunchMode.NORMAL;
        // The shutdown context is stored under its class name rather than a numbered key, and this
        // method reads it twice from the same key.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // createDeployment receives the string "test", both path sets, the launch mode and the
        // shutdown context, plus "/", "UTF-8" and several null and boolean arguments whose
        // handling lies in the recorder. Every later step casts the returned object to
        // RuntimeValue, so it must be one.
        Object deploymentInfo = recorder.createDeployment("test", knownFiles, knownDirectories, launchMode, (ShutdownContext) shutdownContext, "/", "UTF-8", null, null, true, null, false);
        // Every later step in this method fetches the deployment through this key instead of the
        // local variable, so the key written here and the keys read below must match.
        context.putValue("proxykey114", deploymentInfo);
// Reads back the object just stored, typed as Object until the cast in the registerFilter call.
Object deployment = context.getValue("proxykey114");
// Loaded through the thread's context class loader with initialize set to true, so the class's
// static initializers run here. A missing class raises the checked ClassNotFoundException, which
// the catch below rethrows without wrapping.
Class filter = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true,  Thread.currentThread().getContextClassLoader());
// The bean container has to be stored under "proxykey106" before this task runs; the listener
// registration below reads the same key.
Object filterBeanContainer = context.getValue("proxykey106");
// Registers the filter under the name "javax.ws.rs.core.Application"; the three mapping calls
// below attach to it only because they pass that same name. The returned value is stored under
// "proxykey116".
Object filterRuntime = recorder.registerFilter((RuntimeValue) deployment, "javax.ws.rs.core.Application", filter, true, (BeanContainer) filterBeanContainer, null);
context.putValue("proxykey116", filterRuntime);
RuntimeValue  requestMappingDeployment = (RuntimeValue) context.getValue("proxykey114");
       // The filter is mapped to the servlet named "default" for REQUEST, FORWARD and INCLUDE
       // dispatches only; there is no mapping for ERROR or ASYNC dispatches.
       DispatcherType requestType = DispatcherType.REQUEST;
       recorder.addFilterServletNameMapping(requestMappingDeployment, "javax.ws.rs.core.Application", "default", requestType);
// Same deployment, fetched again from "proxykey114"; only the dispatcher type differs from the
// previous mapping.
RuntimeValue  forwardMappingDeployment = (RuntimeValue) context.getValue("proxykey114");
       DispatcherType forwardType = DispatcherType.FORWARD;
       recorder.addFilterServletNameMapping(forwardMappingDeployment, "javax.ws.rs.core.Application", "default", forwardType);
RuntimeValue  includeMappingDeployment = (RuntimeValue) context.getValue("proxykey114");
       DispatcherType includeType = DispatcherType.INCLUDE;
       recorder.addFilterServletNameMapping(includeMappingDeployment, "javax.ws.rs.core.Application", "default", includeType);
        // Each addServletInitParameter call below sets one named string parameter on the same
        // deployment; this one names the injector factory class.
        RuntimeValue  injectorFactoryDeployment = (RuntimeValue) context.getValue("proxykey114");
       recorder.addServletInitParameter(injectorFactoryDeployment, "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
RuntimeValue  providersDeployment = (RuntimeValue) context.getValue("proxykey114");
       // A single comma-separated string of fully qualified provider class names, passed as one
       // parameter value, so adding or removing a provider means editing this string.
       recorder.addServletInitParameter(providersDeployment, "resteasy.providers", "org.jboss.resteasy.plugins.providers.sse.SseEventProvider,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider");
RuntimeValue  scannedResourcesDeployment = (RuntimeValue) context.getValue("proxykey114");
       // Resource classes are passed the same way, as one comma-separated string of class names.
       recorder.addServletInitParameter(scannedResourcesDeployment, "resteasy.scanned.resources", "org.bravotia.vehiclerouting.plugin.rest.DemoResource,org.bravotia.vehiclerouting.plugin.rest.ServerInfoResource,org.bravotia.vehiclerouting.plugin.rest.VehicleResource,org.bravotia.vehiclerouting.plugin.rest.DataSetDownloadResource,org.bravotia.vehiclerouting.plugin.rest.ClearResource,org.bravotia.vehiclerouting.plugin.rest.RouteEventResource,org.bravotia.vehiclerouting.plugin.rest.LocationResource");
RuntimeValue  builtinProvidersDeployment = (RuntimeValue) context.getValue("proxykey114");
       // The value is the string "false", because init parameters are strings rather than
       // booleans.
       recorder.addServletInitParameter(builtinProvidersDeployment, "resteasy.use.builtin.providers", "false");
RuntimeValue  mappingPrefixDeployment = (RuntimeValue) context.getValue("proxykey114");
       // Uses the same "/" that was passed to createDeployment above.
       recorder.addServletInitParameter(mappingPrefixDeployment, "resteasy.servlet.mapping.prefix", "/");
RuntimeValue  unwrappedExceptionsDeployment = (RuntimeValue) context.getValue("proxykey114");
       // Names a single exception class; more names would be added as a comma-separated string
       // like the lists above.
       recorder.addServletInitParameter(unwrappedExceptionsDeployment, "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
        // A new extension object is created on each deploy call and is attached to the deployment
        // fetched inline from "proxykey114".
        UndertowHandlersConfServletExtension handlersConfExtension = new UndertowHandlersConfServletExtension();
                recorder.addServletExtension((RuntimeValue) context.getValue("proxykey114"), handlersConfExtension);
Object listenerDeployment = context.getValue("proxykey114");
       // Loaded the same way as the filter class, so its static initializers run here and a
       // missing class ends in the catch below.
       Class listener = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true,  Thread.currentThread().getContextClassLoader());
       Object listenerBeanContainer = context.getValue("proxykey106");
      // Uses the bean container from "proxykey106", the same one given to the filter.
      recorder.registerListener((RuntimeValue) listenerDeployment, listener, (BeanContainer) listenerBeanContainer);
Object bootDeployment = context.getValue("proxykey114");
       Object bootBeanContainer = context.getValue("proxykey106");
       // NORMAL again, the same mode the deployment was created with.
       LaunchMode bootLaunchMode = LaunchMode.NORMAL;
       Object bootShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Runs last, after the filter, its mappings, every init parameter, the extension and the
        // listener have been added to the deployment it is given.
        Object deploymentManager = recorder.bootServletContainer((RuntimeValue) bootDeployment, (BeanContainer) bootBeanContainer, bootLaunchMode, (ShutdownContext) bootShutdownContext);
        // The UndertowBuildStep boot task reads this key and casts the value to DeploymentManager.
        context.putValue("proxykey119", deploymentManager);
} catch (Throwable t) {
    // sneakyThrow never returns normally. Writing throw lets the compiler treat the catch block as
    // ending here.
    throw sneakyThrow(t);
}
    }

    /**
     * Returns a new zero-length array on each call, and deploy passes it to deploy_0 as args.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown as it
        // is, keeping its own type and stack trace.
        throw (T) thrown;
    }


}
