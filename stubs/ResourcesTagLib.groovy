/*
 * Stand-in for the resources plugin's tag library (namespace r), which no registry serves:
 * r:script writes its body inside a script element.
 */
@grails.artefact.Artefact('TagLibrary')
class ResourcesTagLib {
    static namespace = 'r'
    Closure script = { attrs, body ->
        out << '<script type="text/javascript">' << body() << '</script>'
    }
}
