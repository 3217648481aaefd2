/*
 * Renders a show page for one opus, handing its head and body to a Sitemesh layout whose name
 * comes from application config. The head sets the page title to the opus title, and the body
 * prints a publication description, a profile link and an edit or view toggle button. Image and
 * record source ids are each listed next to their entry in the `dataResources` map. The profile
 * service URL and the opus uuid are also written into the markup.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_profileHub_opusshow_gsp extends GroovyPage {
    public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/opus/show.gsp" }
    public Object run() {
        Writer expressionOut = getExpressionOut()
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
        createTagBody(1, {->
            printHtmlPart(1)
            // The `layout` meta value picks the Sitemesh layout that wraps this page, so changing
            // `grailsApplication.config.layout` changes the decoration.
            invokeTag('captureMeta','sitemesh',5,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.layout)],-1)
            printHtmlPart(2)
            createTagBody(2, {->
                createTagBody(3, {->
                    expressionOut.print(opus.title)
                    printHtmlPart(3)
                })
                invokeTag('captureTitle','sitemesh',6,[:],3)
            })
            invokeTag('wrapTitleTag','sitemesh',6,[:],2)
            printHtmlPart(4)
        })
        invokeTag('captureHead','sitemesh',7,[:],1)
        printHtmlPart(4)
        createTagBody(1, {->
            printHtmlPart(5)
            expressionOut.print(dataResource.pubDescription)
            printHtmlPart(6)
            expressionOut.print(createLink(mapping: 'viewProfile'))
            printHtmlPart(7)
            // When `edit` is falsy the button links to `editOpus`, otherwise back to `viewOpus`;
            // both pass `opus.uuid` as the route parameter.
            if (!edit) {
                printHtmlPart(8)
                createClosureForHtmlPart(9, 3)
                invokeTag('link','g',47,['class':("btn pull-right"),'mapping':("editOpus"),'params':([uuid: opus.uuid])],3)
                printHtmlPart(10)
            } else {
                printHtmlPart(8)
                createClosureForHtmlPart(11, 3)
                invokeTag('link','g',50,['class':("btn pull-right"),'mapping':("viewOpus"),'params':([uuid: opus.uuid])],3)
                printHtmlPart(10)
            }
            printHtmlPart(12)
            // Each source id is printed and then used as a key into `dataResources`, so the map
            // must be keyed by these ids.
            for (imageSource in (opus.imageSources)) {
                printHtmlPart(13)
                expressionOut.print(imageSource)
                printHtmlPart(14)
                expressionOut.print(dataResources[imageSource])
                printHtmlPart(15)
            }
            printHtmlPart(16)
            for (recordSource in (opus.recordSources)) {
                printHtmlPart(13)
                expressionOut.print(recordSource)
                printHtmlPart(14)
                expressionOut.print(dataResources[recordSource])
                printHtmlPart(15)
            }
            printHtmlPart(17)
            // Writes the service base URL and then the uuid into the markup between static parts
            // 17 to 19.
            expressionOut.print(grailsApplication.config.profile.service.url)
            printHtmlPart(18)
            expressionOut.print(opus.uuid)
            printHtmlPart(19)
        })
        invokeTag('captureBody','sitemesh',104,[:],1)
        printHtmlPart(20)
    }
    public static final Map JSP_TAGS = new HashMap()
    public static final String CONTENT_TYPE = "text/html;charset=UTF-8"
    public static final long LAST_MODIFIED = 1418180483000L
    /**
     * `expressionOut` output is HTML-encoded, while the static parts (`STATIC_CODEC` none) are
     * printed as they are.
     */
    public static final String EXPRESSION_CODEC = "html"
    public static final String STATIC_CODEC = "none"
    public static final String OUT_CODEC = "html"
    public static final String TAGLIB_CODEC = "none"
    protected void init() {
        this.jspTags = JSP_TAGS
    }
}
