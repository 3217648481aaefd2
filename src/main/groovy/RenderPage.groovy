/*
 * Does the host application's part: sets up Grails' GSP engine with the application's config, URL
 * mappings and tag libraries, then renders an opus page (edit or show) from a JSON model file.
 */
import grails.util.GrailsWebUtil
import grails.web.CamelCaseUrlConverter
import groovy.json.JsonSlurper
import org.codehaus.groovy.grails.commons.StandaloneGrailsApplication
import org.codehaus.groovy.grails.plugins.codecs.StandaloneCodecLookup
import org.codehaus.groovy.grails.plugins.web.ServletsGrailsPluginSupport
import org.codehaus.groovy.grails.plugins.web.taglib.ApplicationTagLib
import org.codehaus.groovy.grails.plugins.web.taglib.SitemeshTagLib
import org.codehaus.groovy.grails.web.mapping.DefaultLinkGenerator
import org.codehaus.groovy.grails.web.mapping.DefaultUrlMappingEvaluator
import org.codehaus.groovy.grails.web.mapping.DefaultUrlMappingsHolder
import org.codehaus.groovy.grails.web.pages.GroovyPageMetaInfo
import org.codehaus.groovy.grails.web.pages.GroovyPageTemplate
import org.codehaus.groovy.grails.web.pages.GroovyPagesMetaUtils
import org.codehaus.groovy.grails.web.pages.StandaloneTagLibraryLookup
import org.codehaus.groovy.grails.web.servlet.GrailsApplicationAttributes
import org.springframework.mock.web.MockServletContext
import org.springframework.web.context.WebApplicationContext
import org.springframework.web.context.support.StaticWebApplicationContext

/**
 * The render method builds a fresh context, tag lookup and mock request on every call, so nothing
 * carries over between calls. The main method is the command-line entry point that prints the
 * result.
 */
class RenderPage {
    /**
     * Maps the page argument to the page class handed to GroovyPageMetaInfo. Any name other than
     * edit or show gives null.
     */
    static final Map PAGES = [edit: gsp_profileHub_opusedit_gsp, show: gsp_profileHub_opusshow_gsp]

    static void main(String[] args) {
        // Here args[0] is the page name and args[1] the path of the JSON model. The print call
        // adds no trailing newline.
        print render(args[0], new JsonSlurper().parse(new File(args[1])) as Map)
    }

    static String render(String page, Map model) {
        def grailsApplication = new StandaloneGrailsApplication()
        // Parsing the Config script makes settings such as profile.service.url readable through
        // grailsApplication.config.
        grailsApplication.config = new ConfigSlurper().parse(Config)
        def codecLookup = new StandaloneCodecLookup()
        codecLookup.afterPropertiesSet()
        def servletContext = new MockServletContext()
        def ctx = new StaticWebApplicationContext(servletContext: servletContext)
        ctx.beanFactory.registerSingleton('grailsApplication', grailsApplication)
        ctx.beanFactory.registerSingleton('codecLookup', codecLookup)
        // Registering the one context under both attributes lets a lookup by either key find the
        // same beans.
        servletContext.setAttribute(GrailsApplicationAttributes.APPLICATION_CONTEXT, ctx)
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, ctx)
        grailsApplication.applicationContext = ctx

        // Evaluating the mappings against ctx gives the holder that resolves named links, such as
        // editOpus to /opus/<uuid>/edit.
        def mappings = new DefaultUrlMappingsHolder(new DefaultUrlMappingEvaluator(ctx).evaluateMappings(UrlMappings.mappings))
        // The tests expect relative hrefs such as /opus/4c1e2a7d-opus, so this base is not put in
        // front of the links these pages make.
        def linkGenerator = new DefaultLinkGenerator('http://localhost:8080')
        linkGenerator.urlMappingsHolder = mappings
        linkGenerator.grailsUrlConverter = new CamelCaseUrlConverter()
        def applicationTagLib = new ApplicationTagLib(grailsApplication: grailsApplication, linkGenerator: linkGenerator, grailsUrlMappingsHolder: mappings)
        // ResourcesTagLib supplies the r namespace. The lookup is initialised before it is
        // registered and used.
        def lookup = new StandaloneTagLibraryLookup(tagLibInstances: [new SitemeshTagLib(), applicationTagLib, new ResourcesTagLib()])
        lookup.afterPropertiesSet()
        ctx.beanFactory.registerSingleton('gspTagLibraryLookup', lookup)
        ServletsGrailsPluginSupport.enhanceServletApi()
        // Binds a mock request to the current thread so that tags needing a request have one. This
        // runs after the context holds its beans.
        GrailsWebUtil.bindMockWebRequest(ctx)

        Class pageClass = PAGES[page]
        def meta = new GroovyPageMetaInfo(pageClass)
        meta.grailsApplication = grailsApplication
        meta.tagLibraryLookup = lookup
        meta.initialize()
        // Routes the page's unknown method calls to the tag lookup, which is how tag calls inside
        // the page resolve.
        GroovyPagesMetaUtils.registerMethodMissingForGSP(pageClass, lookup)
        def writer = new StringWriter()
        // The make call exposes the model's entries to the page, and the output is collected in
        // memory and returned.
        new GroovyPageTemplate(meta).make(model).writeTo(writer)
        writer.toString()
    }
}
