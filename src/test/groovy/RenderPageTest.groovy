/*
 * Renders the edit and show pages from example/opus.json and checks the escaped title, the links
 * built from the named URL mappings, the data-resource lists, the configured service URL, the
 * placeholder texts and the edit toggle. JUnit makes a new instance for each test, so a test that
 * changes model does not affect the others.
 */
import groovy.json.JsonSlurper
import org.junit.Test

class RenderPageTest {
    Map model = new JsonSlurper().parse(new File('example/opus.json')) as Map

    @Test
    void editPagePrintsTheOpusItsSourcesAndLinks() {
        def html = RenderPage.render('edit', model)
        // Expects the angle brackets in the title to be escaped as entities.
        assert html.contains('<title>Flora &lt;of&gt; the North</title>')
        assert html.contains('<a href="/opus/4c1e2a7d-opus" class="btn ">View opus</a>')
        assert html.contains('<li>dr2: Field photos</li>\n</ul>\n<h2>Record sources</h2>\n<ul>\n<li>dr3: Specimen records</li>')
        // No named mapping covers updateUsers or findUser, so these paths follow the default
        // controller/action pattern.
        assert html.contains('var updateUsersUrl = "/opus/updateUsers";\nvar updateUsersOpusUuid = "4c1e2a7d-opus";\nvar findUserUrl = "/opus/findUser"')
        assert html.contains('var profileServiceUrl = "http://localhost:8080/profile-service";\n</script>\n</body>\n</html>')
    }

    @Test
    void showPagePrintsTheOpusItsSourcesAndLinks() {
        def html = RenderPage.render('show', model)
        assert html.contains('<title>Flora &lt;of&gt; the North</title>')
        // The profileId in viewProfile is optional, so without one the link is just /profile.
        assert html.contains('<p>Plants of the northern ranges.</p>\n<a href="/profile">Profiles</a>')
        assert html.contains('<li>dr1: Herbarium images</li>\n<li>dr2: Field photos</li>\n</ul>\n<h2>Record sources</h2>\n<ul>\n<li>dr3: Specimen records</li>')
        assert html.contains('<div data-service-url="http://localhost:8080/profile-service" data-opus-uuid="4c1e2a7d-opus"></div>')
    }

    @Test
    void editPageFallsBackToPlaceholdersOnlyForEmptyTexts() {
        def html = RenderPage.render('edit', model)
        assert html.contains('<p>Plants of the northern ranges.</p>')
        assert html.contains('<p>No rights statement available.</p>')
        assert html.contains('<p>Cite as Flora of the North.</p>')
        // Both null and an empty string fall back to the placeholder, while non-empty rights text
        // is printed as given.
        model.dataResource = [pubDescription: null, rights: 'All rights kept.', citation: '']
        html = RenderPage.render('edit', model)
        assert html.contains('<p>No description available.</p>')
        assert html.contains('<p>All rights kept.</p>')
        assert html.contains('<p>No citation statement available.</p>')
    }

    @Test
    void editPagePrintsOnlyTruthyUploadFlags() {
        assert RenderPage.render('edit', model).contains('<ul>\n<li>Taxa upload</li>\n\n<li>Phylo upload</li>\n\n</ul>')
        // The += builds a merged map. Flags that are false or null are left out, leaving only the
        // blank lines seen in the expected list.
        model.opus += [enableTaxaUpload: false, enableOccurrenceUpload: true, enablePhyloUpload: null, enableKeyUpload: true]
        assert RenderPage.render('edit', model).contains('<ul>\n\n<li>Occurrence upload</li>\n\n<li>Key upload</li>\n</ul>')
    }

    @Test
    void showPageTogglesToEditingOrBackToTheView() {
        assert RenderPage.render('show', model).contains('<p><a href="/opus/4c1e2a7d-opus/edit" class="btn pull-right">Edit</a></p>')
        // With edit set, the toggle links back through viewOpus and its label becomes View.
        model.edit = true
        assert RenderPage.render('show', model).contains('<p><a href="/opus/4c1e2a7d-opus" class="btn pull-right">View</a></p>')
    }
}
