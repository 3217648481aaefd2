// The application's URL mappings: the named ones that the opus pages link to, and the default one.
class UrlMappings {
    static mappings = {
        name viewOpus: "/opus/$uuid" { controller = 'opus'; action = 'show' }
        name editOpus: "/opus/$uuid/edit" { controller = 'opus'; action = 'edit' }
        name viewProfile: "/profile/$profileId?" { controller = 'profile'; action = 'show' }
        "/$controller/$action?/$id?"()
    }
}
