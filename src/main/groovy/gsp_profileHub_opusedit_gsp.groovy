/*
 * Renders the HTML edit page for an opus by writing numbered static markup fragments through
 * printHtmlPart, interleaved with model values (opus, dataResource, dataResources, currentUser,
 * vocab) and configuration values. The sitemesh capture tags collect the head, title and body so
 * that a layout can wrap them. The body shows the opus map settings and upload toggles, lists its
 * image and record sources, and ends with a script block that receives endpoint links, the opus
 * uuid and the profile service URL.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_profileHub_opusedit_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/opus/edit.gsp" }
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
// The layout name comes from grailsApplication.config.layout, so a configuration change swaps the
// decorating layout without touching this page.
invokeTag('captureMeta','sitemesh',6,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.layout)],-1)
printHtmlPart(2)
createTagBody(2, {->
createTagBody(3, {->
expressionOut.print(opus.title)
printHtmlPart(3)
})
invokeTag('captureTitle','sitemesh',7,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',7,[:],2)
printHtmlPart(4)
})
invokeTag('captureHead','sitemesh',12,[:],1)
printHtmlPart(5)
createTagBody(1, {->
printHtmlPart(6)
expressionOut.print(currentUser)
printHtmlPart(7)
createClosureForHtmlPart(8, 2)
invokeTag('link','g',19,['class':("btn "),'mapping':("viewOpus"),'params':([uuid:opus.uuid])],2)
printHtmlPart(9)
expressionOut.print(opus.bannerUrl)
printHtmlPart(10)
expressionOut.print(opus.logoUrl)
printHtmlPart(11)
// The Elvis operator falls back to placeholder text whenever the value is null or empty under
// Groovy truth, and rights and citation below do the same.
expressionOut.print(dataResource.pubDescription ?: 'No description available.')
printHtmlPart(12)
expressionOut.print(dataResource.rights ?: 'No rights statement available.')
printHtmlPart(13)
expressionOut.print(dataResource.citation ?: 'No citation statement available.')
printHtmlPart(14)
expressionOut.print(opus.mapAttribution)
printHtmlPart(15)
expressionOut.print(opus.biocacheUrl)
printHtmlPart(16)
expressionOut.print(opus.biocacheName)
printHtmlPart(17)
expressionOut.print(opus.mapBaseLayer)
printHtmlPart(18)
expressionOut.print(opus.mapPointColour)
printHtmlPart(19)
expressionOut.print(opus.mapDefaultLatitude)
printHtmlPart(20)
expressionOut.print(opus.mapDefaultLongitude)
printHtmlPart(21)
expressionOut.print(opus.mapZoom)
printHtmlPart(22)
// Each upload flag adds its own fragment only when truthy, while part 24 is printed after each
// check whatever its result.
if(opus.enableTaxaUpload) {
printHtmlPart(23)
}
printHtmlPart(24)
if(opus.enableOccurrenceUpload) {
printHtmlPart(25)
}
printHtmlPart(24)
if(opus.enablePhyloUpload) {
printHtmlPart(26)
}
printHtmlPart(24)
if(opus.enableKeyUpload) {
printHtmlPart(27)
}
printHtmlPart(28)
// Image and record loops reuse parts 29 to 31, printing each source id beside the dataResources
// entry stored under that id.
for( imageSource in (opus.imageSources) ) {
printHtmlPart(29)
expressionOut.print(imageSource)
printHtmlPart(30)
expressionOut.print(dataResources[imageSource])
printHtmlPart(31)
}
printHtmlPart(32)
for( recordSource in (opus.recordSources) ) {
printHtmlPart(29)
expressionOut.print(recordSource)
printHtmlPart(30)
expressionOut.print(dataResources[recordSource])
printHtmlPart(31)
}
printHtmlPart(33)
expressionOut.print(vocab)
printHtmlPart(34)
// The closure's output becomes the body of the r:script tag invoked afterward.
createTagBody(2, {->
printHtmlPart(35)
expressionOut.print(createLink(controller: 'opus', action: 'updateUsers'))
printHtmlPart(36)
expressionOut.print(opus.uuid)
printHtmlPart(37)
expressionOut.print(createLink(controller: 'opus', action: 'findUser'))
printHtmlPart(38)
expressionOut.print(opus.uuid)
printHtmlPart(39)
expressionOut.print(grailsApplication.config.profile.service.url)
printHtmlPart(40)
})
invokeTag('script','r',357,[:],2)
printHtmlPart(41)
})
invokeTag('captureBody','sitemesh',360,[:],1)
printHtmlPart(42)
}
public static final Map JSP_TAGS = new HashMap()
protected void init() {
	this.jspTags = JSP_TAGS
}
/**
 * Expressions are HTML-encoded on output, while static parts and tag output use no codec.
 */
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1418180483000L
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'html'
public static final String TAGLIB_CODEC = 'none'
}
