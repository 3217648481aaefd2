// The application's settings that the opus pages read through grailsApplication.config.
layout = 'main'
profile.service.url = 'http://localhost:8080/profile-service'
